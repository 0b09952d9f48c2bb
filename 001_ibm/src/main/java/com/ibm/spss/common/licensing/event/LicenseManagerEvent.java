package com.ibm.spss.common.licensing.event;

/**
 * The base class <code>LicenseManagerEvent</code> is created by LicenseManager when IBM Id user activates or deactivates an IBM Id session.
 *
 * @see com.ibm.spss.common.licensing.event.LicenseManagerActivateEvent
 * @see com.ibm.spss.common.licensing.event.LicenseManagerDeactivateEvent
 */
@SuppressWarnings("serial")
public abstract class LicenseManagerEvent {
    /**
     * The three fields are set once in the constructor and have no setters, so an event's identity
     * and type stay fixed after creation.
     */
    private String ibmid;
    private String IUI;
    private LicenseManagerResponseEventType eventType;

    /**
     * The constructor to contruct the event.
     *
     * @param eventType         Type of event.
     * @param ibmID             The IBM ID of the registered user on behalf of the Product ID.
     * @param iUI               The IUI of the registered user on behalf of the Product ID and the IBM ID.
     */
    protected LicenseManagerEvent(LicenseManagerResponseEventType eventType, String ibmID, String iUI) {
        // Subclasses choose the type, so the tag reflects what the subclass passes rather than the
        // runtime class.
        this.eventType = eventType;
        this.ibmid = ibmID;
        // The field is named IUI while the parameter is iUI, so no this. prefix is needed here.
        IUI = iUI;
    }

    /**
     * Gets the IBM Id associated with this event.
     *
     * @return                  IBM Id
     */
    public String getIBMId() {
        // This is null for events built without a user, such as a product update.
        return ibmid;
    }

    /**
     * Returns the associated IUI for this event.
     *
     * @return                  IUI.
     */
    public String getIUI() {
        return IUI;
    }

    /**
     * Gets the Even Type.
     *
     * @return                  Event type.
     */
    public LicenseManagerResponseEventType getEventType() {
        // Switching on this value is the intended way to dispatch; adding a subclass means adding
        // a constant too.
        return eventType;
    }

    /**
     * An enum of all the possible LicenseManagerEvent subclass event types.
     */
    public enum LicenseManagerResponseEventType {
        /** The event is of type <code>LicenseManagerActivateEvent</code>. */
        ACTIVATE,
        /** The event is of type <code>LicenseManagerAuthenticationEvent</code>. */
        AUTHENTICATE,
        /** The event is of type <code>LicenseManagerCheckLicenseEvent</code>. */
        CHECK_USER_LICENSE,
        /** The event is of type <code>LicenseManagerDeactivateEvent</code>. */
        DEACTIVATE,
        /** The event is of type <code>LicenseManagerProductUpdateEvent</code>. */
        PRODUCT_UPDATE,
        /** The event is of type <code>LicenseManagerReactivateEvent</code>. */
        REACTIVATE,
    };
}
