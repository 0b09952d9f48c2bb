package com.ibm.spss.common.licensing.event;

/**
 * Implementers must provide every callback, even the unused ones; the login dialog leaves several
 * empty. Events are only created when the matching step succeeds or, for product updates, returns.
 */
public interface LicenseManagerEventListener {

    /**
     * Gets called when an IBM Id session has been successfully activated.
     *
     * @param event       Event passed in containing activate info.
     * @see LicenseManagerActivateEvent
     */
    public void userActivated(LicenseManagerActivateEvent event);

    /**
     * Gets called when an IBM Id session has been successfully deactivated.
     *
     * @param event       Event passed in containing deactivate info.
     * @see LicenseManagerDeactivateEvent
     */
    public void userDeactivated(LicenseManagerDeactivateEvent event);

    /**
     * Gets called when an IBM Id has been successfully authenticated.
     *
     * @param event       Event passed in containing authentication info.
     * @see LicenseManagerAuthenticationEvent
     */
    public void userAuthenticated(LicenseManagerAuthenticationEvent event);

    /**
     * Gets called after user feature is checked after being authenticated.
     *
     * @param event       Event passed in containing updated license feature info.
     * @see LicenseManagerCheckLicenseEvent
     */
    public void licenseFeatureChecked(LicenseManagerCheckLicenseEvent event);

    /**
     * Gets called after the product ID and version are checked against the product update service.
     *
     * @param event       Event passed in containing product update info.
     * @see LicenseManagerProductUpdateEvent
     */
    public void productUpdateAvailable(LicenseManagerProductUpdateEvent event);

}
