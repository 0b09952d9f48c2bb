package com.ibm.spss.common.licensing.event;

/**
 * The class <code>LicenseManagerDeactivateEvent</code> is created by LicenseManager when IBM Id user deactivates the IBM Id session.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerEvent
 */
@SuppressWarnings("serial")
public class LicenseManagerDeactivateEvent extends LicenseManagerEvent {
    /**
     * This is the only extra state beyond the identity held by the base class.
     */
    private String transactionID;
    
    /**
     * The constructor to contruct the event.
     * 
     * @param ibmID          The IBM ID of the registered user on behalf of the Product ID.
     * @param iUI            The IUI of the registered user on behalf of the Product ID and the IBM ID.
     * @param transactionID  The associated transaction Id.
     */
    public LicenseManagerDeactivateEvent(String ibmID, String iUI, String transactionID) {
        // The identity is passed up so listeners can tell which user's session ended.
        super(LicenseManagerResponseEventType.DEACTIVATE, ibmID, iUI);
        this.transactionID = transactionID;
    }

    /**
     * Returns the transaction ID of the deactivate request.
     *
     * @return                The transaction ID.
     */
    public String getTransactionID() {
        // The value is whatever the producer passed and may be null.
        return transactionID;
    }

}
