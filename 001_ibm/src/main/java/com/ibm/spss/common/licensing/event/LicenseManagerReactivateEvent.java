package com.ibm.spss.common.licensing.event;

import com.ibm.spss.common.licensing.LicenseInfo;

import java.util.HashMap;

/**
 * The class <code>LicenseManagerReactivateEvent</code> is created by LicenseManager when IBM Id user reactivates the IBM Id session.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerEvent
 */

@SuppressWarnings("serial")
public class LicenseManagerReactivateEvent extends LicenseManagerEvent {
    /**
     * The fields mirror the check-license event, holding features by reference plus the request
     * ID.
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
    public LicenseManagerReactivateEvent(HashMap<String, LicenseInfo> licenseFeatures, String ibmID, String iUI, String transactionID) {
        super(LicenseManagerResponseEventType.REACTIVATE, ibmID, iUI);
        this.licensedFeatures = licenseFeatures;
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
        // This returns the constructor's map unchanged, which may be null.
        return licensedFeatures;
    }

}
