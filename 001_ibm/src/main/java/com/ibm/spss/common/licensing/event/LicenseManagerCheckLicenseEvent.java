package com.ibm.spss.common.licensing.event;

import com.ibm.spss.common.licensing.LicenseInfo;

import java.util.HashMap;

/**
 * The class <code>LicenseManagerCheckLicenseEvent</code> is created by LicenseManager when the user has been authenticated.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerEvent
 */
@SuppressWarnings("serial")
public class LicenseManagerCheckLicenseEvent extends LicenseManagerEvent {
    /**
     * The map is held by reference, not copied; the key is the feature name and the value is its
     * license state.
     */
    private HashMap<String, LicenseInfo> licensedFeatures;
    private String transactionID;

    /**
     * The constructor to contruct the event.
     * 
     * @param licenseFeatures     The license features returned from the authentication process.
     * @param ibmID               The IBM ID of the registered user on behalf of the Product ID.
     * @param iUI                 The IUI of the registered user on behalf of the Product ID and the IBM ID.
     * @param transactionID       The associated transaction Id.
     */
    public LicenseManagerCheckLicenseEvent(HashMap<String, LicenseInfo> licenseFeatures, String ibmID, String iUI, String transactionID) {
        // The event is tagged as a license check so listeners can route it apart from an
        // activation that carries the same data.
        super(LicenseManagerResponseEventType.CHECK_USER_LICENSE, ibmID, iUI);
        this.licensedFeatures = licenseFeatures;
        // The owning dialog accepts this event only when the ID equals the one it generated for
        // its latest request.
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
     * Returns the license feature returned from the authentication process.
     *
     * @return                  The licensed features.
     */
    public HashMap<String, LicenseInfo> getLicensedFeatures() {
        // This returns the same map instance the constructor received, which may be null.
        return licensedFeatures;
    }

}
