package com.ibm.spss.common.licensing.event;

import com.ibm.spss.common.licensing.LicenseInfo;

import java.util.HashMap;

/**
 * The class <code>LicenseManagerActivateEvent</code> is created by LicenseManager when IBM Id user activates the IBM Id session.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerEvent
 */
@SuppressWarnings("serial")
public class LicenseManagerActivateEvent extends LicenseManagerEvent {
    /**
     * The map is kept by reference and returned as is, so changes made by the producer or a
     * listener are visible to every holder of this event.
     */
    private HashMap<String, LicenseInfo> licensedFeatures;
    private String transactionID;

    /**
     * The constructor to contruct the event.
     * 
     * @param licenseFeatures     The license features returned from the activation.
     * @param ibmID               The IBM ID of the registered user on behalf of the Product ID.
     * @param iUI                 The IUI of the registered user on behalf of the Product ID and the IBM ID.
     * @param transactionID       The associated transaction Id.
     */
    public LicenseManagerActivateEvent(HashMap<String, LicenseInfo> licenseFeatures, String ibmID, String iUI, String transactionID) {
        // The type tag lets listeners tell events apart without instanceof checks; a listener
        // relies on it matching this subclass.
        super(LicenseManagerResponseEventType.ACTIVATE, ibmID, iUI);
        this.licensedFeatures = licenseFeatures;
        // Listeners compare this ID with the one they sent, to drop responses that belong to an
        // older request.
        this.transactionID = transactionID;
    }

    /**
     * Returns the transaction ID of the activate request.
     *
     * @return                  The transaction ID.
     */
    public String getTransactionID() {
        return transactionID;
    }

    /**
     * Returns the license features returned from the activation.
     *
     * @return                  The license features.
     */
    public HashMap<String, LicenseInfo> getLicensedFeatures() {
        // This may be null if the producer passed null, so callers should check before reading
        // entries.
        return licensedFeatures;
    }

}
