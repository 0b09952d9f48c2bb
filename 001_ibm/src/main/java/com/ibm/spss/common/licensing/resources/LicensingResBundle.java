package com.ibm.spss.common.licensing.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle for the licensing library's texts. Trace and error texts are String.format
 * patterns; the sign-out dialog text is a MessageFormat pattern ({0} the user, {1} the product).
 */
public class LicensingResBundle extends ListResourceBundle {
    /**
     * Looked up by key through LicensingResUtil. The String.format texts must keep their argument
     * order, e.g. the activation answer takes the status code (%d) and then the transaction (%s).
     * The MessageFormat text needs a literal apostrophe doubled.
     */
    static final Object[][] contents = new Object[][] {
        {"IDS_TRACE_SENDING_JSON",                  "Sending JSON: %s"},
        {"IDS_TRACE_SIGNED_IN",                     "Signed in as %s"},
        {"IDS_TRACE_ACTIVATION_ANSWER",             "Activation answer %d for transaction %s"},
        {"IDS_ERROR_INVALID_TRANSACTIONID_RECEIVED", "A licence answer for an unknown transaction was ignored."},
        {"IDS_ERROR_LOAD_FAILED",                   "Could not load %s: %s"},
        {"IDS_SIGN_OUT_PROGRESS_DIALOG_TITLE",      "Signing Out"},
        {"IDS_SIGN_OUT_PROGRESS_DIALOG",            "Signing out {0} from {1}..."},
    };

    // Get the Default Resource Bundle Name.
    public static String getDefaultResourceBundleName() {
        // Must equal this class's fully qualified name, so a bundle lookup by this name finds it
        // and its locale variants.
        return "com.ibm.spss.common.licensing.resources.LicensingResBundle";
    }

    // Get the folder of the images, relative to the class path
    public static String getImageFolder() {
        // Ends with '/' so an image file name can be appended directly.
        return "com/ibm/spss/common/licensing/resources/images/";
    }

    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
