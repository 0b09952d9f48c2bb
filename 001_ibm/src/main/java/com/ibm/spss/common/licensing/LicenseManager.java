package com.ibm.spss.common.licensing;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.spss.common.licensing.event.LicenseManagerActivateEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerAuthenticationEvent;
import com.ibm.spss.common.licensing.event.LicenseManagerEventListener;
import com.ibm.spss.common.licensing.resources.LicensingResUtil;
import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.engine.Engine;
import com.teamdev.jxbrowser.navigation.LoadResult;
import com.teamdev.jxbrowser.navigation.LoadUrlParams;
import com.teamdev.jxbrowser.net.HttpHeader;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Holds the browser the sign-in dialog shows and talks to the licence server through it.
 * <p>
 * A page of the licence server that answers with a JSON object naming "ibmid" (and "iui") tells
 * that the user has signed in: the listeners get userAuthenticated. The answer to an activation
 * request (a POST made through loadURL) gives the listeners userActivated with every requested
 * feature: NOT_LICENSED when the server refused the request (HTTP 401 or 403), UNKNOWN for any
 * other answer or when no answer came. No answer is read here as a grant, so no feature ends
 * licensed. Events reach the listeners on the Swing event thread.
 * <p>
 * The licence server address is the system property licensing.server.url; no address is set by
 * default, so without it every load fails and nothing is licensed.
 */
public class LicenseManager {

    public static final String LICENSE_SERVER_URL_PROPERTY = "licensing.server.url";

    public static final HttpHeader HTTP_HEADER_JSON = HttpHeader.of("Content-Type", "application/json");

    private static final String JSON_TRANSACTION_ID = "transactionID";
    private static final String JSON_ACTION = "action";
    private static final String JSON_FEATURES = "features";
    private static final String JSON_IBMID = "ibmid";
    private static final String JSON_IUI = "iui";

    private static final LicensingLogger LOGGER = new LicensingLogger();

    private final Browser browser;
    /**
     * Copy-on-write, so a listener added while fire walks the list on the Swing thread causes no
     * ConcurrentModificationException.
     */
    private final List<LicenseManagerEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Written by load callbacks and read when an activation event is built; volatile makes the
     * latest sign-in visible. Both stay null until a sign-in answer is seen.
     */
    private volatile String ibmId;
    private volatile String iui;

    public LicenseManager() {
        browser = Engine.newInstance().newBrowser();
        // Registered before any load is possible, so no answer is missed.
        browser.navigation().addLoadListener(this::loadFinished);
    }

    public static String getLicenseServerURL() {
        // Empty when the property is unset. loadFinished tests for that, because startsWith("")
        // would match every URL.
        return System.getProperty(LICENSE_SERVER_URL_PROPERTY, "");
    }

    public static String generateTransactionID() {
        return UUID.randomUUID().toString();
    }

    /**
     * The activation request: the transaction ID and the features (products) asked for.
     */
    public static JSONObject createActivateRequest(String transactionID, List<String> products) {
        JSONObject request = new JSONObject();
        request.put(JSON_TRANSACTION_ID, transactionID);
        request.put(JSON_ACTION, "activate");
        JSONArray features = new JSONArray();
        // A null product list sends an empty features array, and the activation event then names
        // no features.
        if (products != null) {
            features.addAll(products);
        }
        request.put(JSON_FEATURES, features);
        return request;
    }

    public static LicensingLogger getLogger() {
        return LOGGER;
    }

    public Browser getBrowser() {
        return browser;
    }

    public void addLicenseManagerEventListener(LicenseManagerEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Loads the request in the manager's browser; its answer raises the listeners' events.
     */
    public void loadURL(LoadUrlParams params) {
        browser.navigation().loadUrl(params);
    }

    private void loadFinished(LoadResult result) {
        // A failed load is logged but still handled below, so an activation POST with no answer
        // still reaches the listeners as UNKNOWN.
        if (result.error() != null) {
            LOGGER.logWarning(String.format(LicensingResUtil.getString("IDS_ERROR_LOAD_FAILED"), result.params().url(),
                    result.error()));
        }
        // Post data marks a request made through loadURL. activationAnswered checks that it really
        // is an activation.
        if (result.params().postData() != null) {
            activationAnswered(result.params().postData(), result.statusCode());
        } else if (result.statusCode() == 200 && !getLicenseServerURL().isEmpty()
                && result.url().startsWith(getLicenseServerURL())) {
            // Only 200 answers from the licence server address are tried as sign-in answers.
            signInAnswered(result.body());
        }
    }

    private void signInAnswered(String body) {
        JSONObject answer;
        try {
            answer = JSONObject.parse(body);
        } catch (IOException | RuntimeException e) {
            // an ordinary page of the sign-in flow
            return;
        }
        // A JSON answer without a string "ibmid" is not a sign-in. Any earlier sign-in is kept.
        if (!(answer.get(JSON_IBMID) instanceof String)) {
            return;
        }
        ibmId = (String) answer.get(JSON_IBMID);
        // "iui" is optional: empty when it is absent or not a string.
        iui = answer.get(JSON_IUI) instanceof String ? (String) answer.get(JSON_IUI) : "";
        LOGGER.logTrace(String.format(LicensingResUtil.getString("IDS_TRACE_SIGNED_IN"), ibmId));
        final LicenseManagerAuthenticationEvent event = new LicenseManagerAuthenticationEvent(ibmId, iui);
        fire(listener -> listener.userAuthenticated(event));
    }

    private void activationAnswered(String postData, int statusCode) {
        JSONObject request;
        try {
            request = JSONObject.parse(postData);
        } catch (IOException e) {
            return;
        }
        // POSTs other than activations are ignored, and no event is fired for them.
        if (!"activate".equals(request.get(JSON_ACTION))) {
            return;
        }
        String transactionID = (String) request.get(JSON_TRANSACTION_ID);
        LOGGER.logTrace(String.format(LicensingResUtil.getString("IDS_TRACE_ACTIVATION_ANSWER"), statusCode, transactionID));
        // Even a 200 answer gives UNKNOWN, because the body is never read here.
        LicenseInfo.LicenseStatus status = (statusCode == 401 || statusCode == 403)
                ? LicenseInfo.LicenseStatus.NOT_LICENSED : LicenseInfo.LicenseStatus.UNKNOWN;
        HashMap<String, LicenseInfo> features = new HashMap<>();
        Object requested = request.get(JSON_FEATURES);
        if (requested instanceof JSONArray) {
            for (Object feature : (JSONArray) requested) {
                // String.valueOf turns non-string entries into keys too ("null" for a null entry).
                // A repeated feature leaves one entry.
                features.put(String.valueOf(feature), new LicenseInfo(status));
            }
        }
        // ibmId and iui are null when no sign-in was seen before this answer.
        final LicenseManagerActivateEvent event = new LicenseManagerActivateEvent(features, ibmId, iui, transactionID);
        fire(listener -> listener.userActivated(event));
    }

    private void fire(final Consumer<LicenseManagerEventListener> call) {
        // Listeners run later on the Swing event thread, not inside the load callback. Events keep
        // the order in which they were fired.
        SwingUtilities.invokeLater(() -> {
            for (LicenseManagerEventListener listener : listeners) {
                call.accept(listener);
            }
        });
    }

    /**
     * The library's log, on java.util.logging: traces at FINE, warnings at WARNING.
     */
    public static class LicensingLogger {
        /**
         * Set this logger to FINE to see the traces.
         */
        private final Logger logger = Logger.getLogger("com.ibm.spss.common.licensing");

        public void logTrace(String message) {
            logger.log(Level.FINE, message);
        }

        public void logWarning(String message) {
            logger.log(Level.WARNING, message);
        }
    }
}
