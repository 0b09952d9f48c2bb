package com.ibm.spss.common.licensing.event;

/**
 * The class <code>LicenseManagerAuthenticationEvent</code> is created by LicenseManager when an IBM ID has been authenticated.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerEvent
 */

@SuppressWarnings("serial")
public class LicenseManagerAuthenticationEvent extends LicenseManagerEvent {

    /**
     * The constructor to contruct the event.
     * 
     * @param ibmId     The IBM ID of the registered user on behalf of the Product ID.
     * @param iui       The IUI of the registered user on behalf of the Product ID and the IBM ID.
     */
    public LicenseManagerAuthenticationEvent(String ibmId, String iui) {
        // An authentication event carries only the identity and no transaction ID, so a listener
        // cannot match it to a specific request.
        super(LicenseManagerResponseEventType.AUTHENTICATE, ibmId, iui);
    }
}
