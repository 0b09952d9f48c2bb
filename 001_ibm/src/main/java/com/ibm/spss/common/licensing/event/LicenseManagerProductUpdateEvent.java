package com.ibm.spss.common.licensing.event;

import com.ibm.spss.common.licensing.ProductUpdateInfo;

/**
 * The class <code>LicenseManagerProductUpdateEvent</code> is created by LicenseManager when product update check returns results or error.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerEvent
 */
@SuppressWarnings("serial")
public class LicenseManagerProductUpdateEvent extends LicenseManagerEvent {
    /**
     * A product update has no user, so only this ID and the result are kept.
     */
    private String transactionID;
    private ProductUpdateInfo updateInfo;
    
    /**
     * The constructor to contruct the event.
     * 
     * @param transactionID     The associated transaction ID.
     * @param updateInfo        The product update info returned from product update check.
     */
    public LicenseManagerProductUpdateEvent(String transactionID, ProductUpdateInfo updateInfo) {
        // The identity is passed as null, so getIBMId and getIUI return null for this event.
        super(LicenseManagerResponseEventType.PRODUCT_UPDATE, null, null);
        this.transactionID = transactionID;
        // The result may describe an error rather than an update, as the class comment notes.
        this.updateInfo = updateInfo;
    }

    /**
     * Returns the transaction ID of the product update request.
     *
     * @return                The transaction ID.
     */
    public String getTransactionID() {
        return transactionID;
    }

    /**
     * Returns a data object containing the product update returned from the service.
     *
     * @return                The ProductUpdateInfo.
     */
    public ProductUpdateInfo getProductUpdateInfo() {
        return updateInfo;
    }
}
