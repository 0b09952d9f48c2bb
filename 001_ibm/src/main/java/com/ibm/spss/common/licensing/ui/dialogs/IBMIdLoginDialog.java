package com.ibm.spss.common.licensing.ui.dialogs;

import com.ibm.json.java.JSONObject;
import com.ibm.spss.common.licensing.LicenseInfo;
import com.ibm.spss.common.licensing.LicenseManager;
import com.ibm.spss.common.licensing.event.LicenseManagerActivateEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerAuthenticationEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerCheckLicenseEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerDeactivateEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerEventListener;
import com.ibm.spss.common.licensing.event.LicenseManagerProductUpdateEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerReactivateEvent;
import com.ibm.spss.common.licensing.resources.LicensingResUtil;
import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.browser.callback.CreatePopupCallback;
import com.teamdev.jxbrowser.browser.callback.OpenPopupCallback;
import com.teamdev.jxbrowser.cookie.Cookie;
import com.teamdev.jxbrowser.logging.Level;
import com.teamdev.jxbrowser.logging.Logger;
import com.teamdev.jxbrowser.navigation.LoadUrlParams;
import com.teamdev.jxbrowser.view.swing.BrowserView;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The dialog listens to LicenseManager. An authentication event starts a license request, and the
 * matching response stores the features and hides the dialog.
 */
public class IBMIdLoginDialog extends JDialog implements LicenseManagerEventListener {

    // The LicenseManager instance that embeds the IBM Id login dialog within the application.
    private LicenseManager licenseMgr;

    private Browser browser;

    // Flag that gets updated when user has successfully authenticated using an IBM Id against the Licensing Cloud.
    private boolean authenticated = false;
    /**
     * These start empty rather than null, so the getters return "" before authentication.
     */
    private String ibmid = "";
    private String IUI = "";
    private List<String> featureList;
    private String transactionID;

    /**
     * This stays null until a matching response arrives, and the license queries below treat null
     * as "not licensed" or "unknown".
     */
    private HashMap<String, LicenseInfo> licensedFeaturesMap = null;

    CardLayout mCardLayout;
    public static final String MAIN_PAGE = "MAIN_PAGE";
    public static final String BLANK_PAGE = "BLANK_PAGE";
    JPanel mCardLayoutPanel;

    /**
     * Contstructor to initialize the login dialog.
     *
     * @param owner      The parent of the login Dialog.
     * @param title      The title of the dialog window.
     * @param licMgr     The LicenseManager instance used by the Dialog.
     * @param features   List of features that requires user authentication. Returned back as map using LicenseManagerActivateEvent.
     */
    public IBMIdLoginDialog(Dialog owner, String title, LicenseManager licMgr, List<String> features) {
        this(owner, title, null, licMgr, features);
    }

    /**
     * Contstructor to initialize the login dialog.
     *
     * @param owner      The parent of the login Dialog.
     * @param title      The title of the dialog window.
     * @param licMgr     The LicenseManager instance used by the Dialog.
     * @param features   List of features that requires user authentication. Returned back as map using LicenseManagerActivateEvent.
     */
    public IBMIdLoginDialog(Frame owner, String title, LicenseManager licMgr, List<String> features) {
        this(owner, title, null, licMgr, features);
    }

    /**
     * Contstructor to initialize the login dialog.
     *
     * @param owner      The parent of the login Dialog.
     * @param title      The title of the dialog window.
     * @param url        The url of the actual login page.
     * @param licMgr     The LicenseManager instance used by the Dialog.
     * @param features   List of features that requires user authentication. Returned back as map using LicenseManagerActivateEvent.
     */
    public IBMIdLoginDialog(Dialog owner, String title, String url, LicenseManager licMgr, List<String> features) {
        // The dialog is created non-modal here; initializeComponents then sets DOCUMENT_MODAL.
        super(owner, title, false);
        licenseMgr = licMgr;
        // A null manager leaves the browser null, and initializeComponents then fails when it uses
        // it.
        browser = licenseMgr != null?licenseMgr.getBrowser():null;
        featureList = features;

        // A null or empty URL falls back to the license server URL.
        if (url == null || url.length() == 0) {
            url = LicenseManager.getLicenseServerURL();
        }

        initializeComponents(url);
    }

    /**
     * Contstructor to initialize the login dialog.
     *
     * @param owner      The parent of the login Dialog.
     * @param title      The title of the dialog window.
     * @param url        The url of the actual login page.
     * @param licMgr     The LicenseManager instance used by the Dialog.
     * @param features   List of features that requires user authentication. Returned back as map using LicenseManagerActivateEvent.
     */
    public IBMIdLoginDialog(Frame owner, String title, String url, LicenseManager licMgr, List<String> features) {
        // This mirrors the Dialog-owner constructor.
        super(owner, title, false);

        licenseMgr = licMgr;
        browser = licenseMgr != null?licenseMgr.getBrowser():null;
        featureList = features;

        if (url == null || url.length() == 0) {
            url = LicenseManager.getLicenseServerURL();
        }

        initializeComponents(url);
    }

    /**
     * Use this method to get the reference to the Browser instance used by the IBMIdLoginDialog.
     *
     * @return   Browser instance.
     */
    public Browser getBrowser() {
        return browser;
    }

    /**
     * Initializes all the UI components of the Dialog; called by the constructor.
     *
     * @param url        The url of the page to be displayed on the login page.
     */
    protected void initializeComponents(String url) {
        setResizable(false);
        // Document modality blocks only windows in the owner's hierarchy while the dialog is
        // visible.
        setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
        // Popups are handled and cookies are cleared before the first load, so no earlier session
        // is reused by the login page.
        addPopupHandler();
        clearCache();

        // Create the BrowserView to display the browser UI within the LoginDialog.
        BrowserView view = BrowserView.newInstance(browser);
        mCardLayout = new CardLayout();
        // need a panel to embed the browser view as well as control browser visibility
        mCardLayoutPanel = new JPanel(mCardLayout);

        // The browser view and a white blank card share one panel, so the page can be hidden
        // without removing the view.
        mCardLayoutPanel.add(view, MAIN_PAGE);

        JPanel blankpanel = new JPanel();
        blankpanel.setBackground(Color.white);
        mCardLayoutPanel.add(blankpanel, BLANK_PAGE);
        mCardLayout.show(mCardLayoutPanel, MAIN_PAGE);

        add(mCardLayoutPanel, BorderLayout.CENTER);

        // Center the LoginDialog on the screen
        setSize(800, 600);
        // A null argument centres the dialog on the screen.
        setLocationRelativeTo(null);

        // Load the provided url within the Browser UI.
        browser.navigation().loadUrl(url);
    }

    /**
     * Clears any stored cookies of the Browser instance.
     */
    public void clearCache() {
        // Cookies are cleared from the engine shared through the manager, so other users of that
        // browser lose them too.
        if (browser != null) {
            browser.engine().cookieStore().cookies();
            browser.engine().cookieStore().deleteAll();
        }
    }

    /* Send an Activate request with transactionid
     * and products list, get licenses in Response
     * Called by event handler for Authenticate event
     * */

    private void doAuthUserLicenseCheck(List<String> products) {

        // create a new transaction ID for this request
        transactionID = LicenseManager.generateTransactionID();
        // The transaction ID is stored before sending, so the response handler can reject replies
        // to older requests.
        JSONObject postObj = LicenseManager.createActivateRequest(transactionID, products);

        LicenseManager.getLogger().logTrace(String.format(LicensingResUtil.getString("IDS_TRACE_SENDING_JSON"), postObj.toString()));

        // setup post
        LoadUrlParams params = LoadUrlParams.newBuilder(LicenseManager.getLicenseServerURL())
            .postData(postObj.toString()).addExtraHeader(LicenseManager.HTTP_HEADER_JSON).build();
        // The request goes through the manager's browser, which then raises the activate or
        // check-license event.
        licenseMgr.loadURL(params);
    }

    public List<Cookie> getStoredCookies() {
        // This throws if the browser is null.
        return browser.engine().cookieStore().cookies(LicenseManager.getLicenseServerURL());
    }
    /**
     * Adds a CreatePopupCallback and OpenPopupCallback to the browser to handle browser popup.
     */
    private void addPopupHandler() {

        // Popups are created, and the opened popup browser is requested before proceeding, so
        // login pages that open popups keep working.
        browser.set(CreatePopupCallback.class,
            (CreatePopupCallback) params -> CreatePopupCallback.Response.create());

        browser.set(OpenPopupCallback.class,
            (OpenPopupCallback) params -> {
            params.popupBrowser();
            return OpenPopupCallback.Response.proceed();
        });
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public String getIBMId() {
        return ibmid;
    }

    public String getIUI() {
        return IUI;
    }

    public static void enableLogging(boolean enable) {
        Level logLevel = enable? Level.ALL : Level.OFF;
        // This sets the global logging level of the browser library, affecting every browser
        // instance.
        Logger.level(logLevel);
    }

    /* (non-Javadoc)
     * @see com.ibm.spss.common.licensing.event.LicenseManagerEventListener#userDeactivated(com.ibm.spss.common.licensing.event.LicenseManagerDeactivateEvent)
     */
    @Override
    public void userDeactivated(LicenseManagerDeactivateEvent event) {
        // no-op
    }

    /* (non-Javadoc)
     * @see com.ibm.spss.common.licensing.event.LicenseManagerEventListener#userActivated(com.ibm.spss.common.licensing.event.LicenseManagerActivateEvent)
     */
    @Override
    public void userActivated(LicenseManagerActivateEvent event) {
        // Replies whose ID does not match the latest request are logged and ignored, leaving the
        // stored features untouched.
        if (!isCurrentTransaction(event.getTransactionID())) {
            LicenseManager.getLogger().logWarning(LicensingResUtil.getString("IDS_ERROR_INVALID_TRANSACTIONID_RECEIVED"));
            return;
        }

        // Store the licensed features returned by the activation
        licensedFeaturesMap = event.getLicensedFeatures();

        // Hiding the dialog releases a caller that is blocked on the modal dialog.
        setVisible(false);
    }

    /*
     * Handles a reactivation event; nothing to do here.
     */
    public void userReactivated(LicenseManagerReactivateEvent event) {
        // no-op
    }

    /* (non-Javadoc)
     * @see com.ibm.spss.common.licensing.event.LicenseManagerEventListener#userAuthenticated(com.ibm.spss.common.licensing.event.LicenseManagerAuthenticationEvent)
     */
    @Override
    public void userAuthenticated(LicenseManagerAuthenticationEvent event) {
        // store the user status once authentication has succeeded.
        ibmid = event.getIBMId();
        // The flag is set as soon as authentication succeeds, before any license result arrives.
        IUI = event.getIUI();
        authenticated = true;

        // The blank card hides the server page while the license request runs.
        mCardLayout.show(mCardLayoutPanel, BLANK_PAGE);

        // This issues a new transaction ID, so only the reply to this request is accepted.
        doAuthUserLicenseCheck(featureList);
    }

    /* (non-Javadoc)
     * @see com.ibm.spss.common.licensing.event.LicenseManagerEventListener#licenseFeatureChecked(com.ibm.spss.common.licensing.event.LicenseManagerCheckLicenseEvent)
     */
    @Override
    public void licenseFeatureChecked(LicenseManagerCheckLicenseEvent event) {
        if (!isCurrentTransaction(event.getTransactionID())) {
            LicenseManager.getLogger().logWarning(LicensingResUtil.getString("IDS_ERROR_INVALID_TRANSACTIONID_RECEIVED"));
            return;
        }

        // The flag is set again here, so a license check alone also marks the user as
        // authenticated.
        authenticated = true;

        // Store the licensed features returned by the license check
        licensedFeaturesMap = event.getLicensedFeatures();

        setVisible(false);
    }

    @Override
    public void productUpdateAvailable(LicenseManagerProductUpdateEvent event) {
        //no-op
    }

    private boolean isCurrentTransaction(String eventTransactionID) {
        // A null current ID never matches, so events arriving before any request are ignored.
        return transactionID != null && transactionID.equals(eventTransactionID);
    }

    /**
     * This returns false before any result arrives, and for features missing from the result.
     */
    public boolean isFeatureLicensed(String featureName) {

        if (licensedFeaturesMap == null) {
            // error
            return false;
        }

        LicenseInfo licenseInfo = licensedFeaturesMap.get(featureName);
        if (licenseInfo == null) {
            // not in entitlement list
            return false;
        } else {
            // valid
            return licenseInfo.isLicensed();
        }
    }

    /**
     * A missing map or feature gives UNKNOWN rather than null.
     */
    public LicenseInfo.LicenseStatus getLicenseStatus(String featureName) {

        if (licensedFeaturesMap == null) {
            return LicenseInfo.LicenseStatus.UNKNOWN;
        }

        LicenseInfo licenseInfo = licensedFeaturesMap.get(featureName);
        if (licenseInfo == null) {
            // not in entitlement list
            return LicenseInfo.LicenseStatus.UNKNOWN;
        } else {
            // valid
            return licenseInfo.getLicenseStatus();
        }
    }
}
