package com.ibm.spss.common.licensing.resources;

import java.net.URL;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

/**
 * Static utility methods for the LM Common Library.
 *
 */

public class LicensingResUtil {
    /**
     * The bundle is cached lazily by getLabels and replaced by setLocale. The static fields are
     * not synchronized.
     */
    private static ResourceBundle sLicensingResBundle = null;
    /**
     * This stays null until the first getSPSSLocale call or until setSPSSLocale is called.
     */
    private static Locale sIBMLocale = null;

    /**
     * Sets the embedded client's locale, which might differ from the current locale used in the VM.
     *
     * @param locale            The locale to be set on the client.
     */
    public static void setLocale(Locale locale) {
        // The label bundle is replaced, but the JVM default locale is left unchanged, so getLocale
        // can disagree with the bundle in use.
        sLicensingResBundle = getBundle(LicensingResBundle.getDefaultResourceBundleName(), locale);
    }

    /**
     * Gets the embedded client locale.
     *
     * @return                  The locale used on the client.
     */
    public static Locale getLocale() {
        // This reports the JVM default, not the locale given to setLocale.
        return Locale.getDefault();
    }

    /**
     * Gets a client resource bundle.
     *
     * @param bundleName        The resource bundle name.
     * @param locale            The locale to be used.
     * @return                  The resource bundle.
     */
    public static ResourceBundle getBundle(String bundleName, Locale locale) {
        ResourceBundle bundle = null;
        String theName = bundleName;
        Locale theLocale = null;

        // A null or empty name falls back to the library's default bundle.
        if (theName == null || theName.equals("")) {
            theName = LicensingResBundle.getDefaultResourceBundleName();
        }
        if (locale == null) {
            theLocale = Locale.getDefault();
        } else {
            theLocale = locale;
        }
        // A lookup failure is printed and null is returned, so callers of getLabels can get a null
        // bundle.
        try {
            bundle = ResourceBundle.getBundle(theName, theLocale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * Gets a string resource.
     *
     * @param name              Name of the string resource.
     * @return                  The resource.
     */
    public static String getString(String name) {
        // If the labels bundle is null, the inner call catches the exception and returns null.
        return getString(getLabels(), name);
    }

    /**
     * Gets a hotkey accelerator access key.
     *
     * @param name              Name of the access key.
     * @return                  The access key.
     */
    public static Integer getAccessKey(String name) {
        return getAccessKey(getLabels(), name);
    }

    /**
     * Gets a hotkey accelerator.
     *
     * @param name              Name of the accelerator resource.
     * @return                  The accelerator.
     */
    public static KeyStroke getShortcut(String name) {
        ResourceBundle labels = getLabels();
        KeyStroke accel = null;

        // The cast throws ClassCastException if the resource exists but is not a KeyStroke; a
        // missing key gives null.
        accel = (KeyStroke) getObject(name, labels);
        return accel;
    }

    /**
     * Gets a string resource.
     *
     * @param bundle            The resource bundle.
     * @param name              Name of the string resource.
     * @return                  The resource.
     */
    public static String getString(ResourceBundle bundle, String name) {
        String value = null;

        // Any failure, including a null bundle or a missing key, yields null instead of an
        // exception.
        try {
            value = bundle.getString(name);
        } catch (Exception e) {
            // missing resource yields null
        }
        return value;
    }

    /**
     * Gets an object resource.
     *
     * @param name              Name of the object resource.
     * @param bundle            The resource bundle.
     * @return                  The resource.
     */
    public static Object getObject(String name, ResourceBundle bundle) {
        Object theObject = null;

        // A null bundle or a missing key gives null; callers must handle that.
        try {
            theObject = bundle.getObject(name);
        } catch (Exception e) {
            // missing resource yields null
        }
        return theObject;
    }

    /**
     * Gets the label resource bundle for the embedded client.
     *
     * @return                  The label resource bundle.
     */
    public static ResourceBundle getLabels() {
        // The first call loads the default bundle for the default locale. A failed load stays null
        // and is retried on the next call.
        if (sLicensingResBundle == null) {
            sLicensingResBundle = getBundle(null, null);
        }
        return sLicensingResBundle;
    }

    /**
     * Gets the client image resource.
     *
     * @param file              Name of the image file.
     * @return                  The image.
     */
    public static URL getImageResource(String file) {
        String folder = LicensingResBundle.getImageFolder();
        // The names are concatenated directly, so the folder value must end with its own
        // separator.
        String path = (folder + file);
        return getImageResourceFullPath(path);
    }

    /**
     * Gets the client full image resource path.
     *
     * @param path              The full path of the image file including the name.
     * @return                  The image.
     */
    public static URL getImageResourceFullPath(String path) {
        URL url = null;

        if (path != null) {
            // The path is resolved against the classpath, so it must not start with a slash.
            url = LicensingResUtil.class.getClassLoader().getResource(path);
        }
        return url;
    }

    /**
     * Gets a hotkey accelerator access key.
     *
     * @param bundle            The resource bundle.
     * @param name              Name of the access key.
     * @return                  The access key.
     */
    public static Integer getAccessKey(ResourceBundle bundle, String name) {
        // The cast fails if the resource is not an Integer.
        return (Integer) getObject(name, bundle);
    }

    /**
     * Gets an URL resource.
     * @param bundle            The resource bundle.
     * @param name               Name of the URL resource name.
     *
     * @return                   The URL resource name.
     */
    public static URL getImageURL(ResourceBundle bundle, String name) {
        URL url = null;

        url = getSystemURL(bundle, name);
        return url;
    }

    /**
     * Normalize a value to use the '.' as the decimal separator and '-' as the minus sign.
     *
     * @param value             The value to be normalized.
     * @return                  The normalized value.
     */
    public static String removeLocale(String value) {
        // The value is normalized twice, first with the JVM default symbols and then with the
        // customer locale. For example, "-1,5" under a comma locale becomes "-1.5".
        Locale currentLocale = Locale.getDefault();
        String result = value;
        result = LicensingResUtil.replaceDecimalSymbols(currentLocale, result);
        result = LicensingResUtil.replaceDecimalSymbols(LicensingResUtil.getSPSSLocale(), result);
        return result;
    }

    /**
     * Make a value to use a locale.
     *
     * @param value             The value to be normalized.
     * @return                  The normalized value.
     */
    public static String addLocale(String value) {
        // This is the reverse of removeLocale, using only the customer locale. For example, "-1.5"
        // becomes "-1,5" under a comma-decimal locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LicensingResUtil.getSPSSLocale());
        String result = null;
        String normalizedValue = null;

        if (value != null) {
            normalizedValue = value;
            if (symbols.getDecimalSeparator() != '.') {
                normalizedValue = value.replace('.', symbols.getDecimalSeparator());
            }
            if (symbols.getMinusSign() != '-') {
                normalizedValue = normalizedValue.replace('-', symbols.getMinusSign());
            }
            // The trim is applied only after replacement; a null input returns null.
            result = normalizedValue.trim();
        }
        return result;
    }

    /**
    * Gets the customer locale setting.
    *
    * @return                  The customer locale.
     */
    public static Locale getSPSSLocale() {

        // Without an explicit setting, the first call captures the JVM default, and later changes
        // to that default are not picked up.
        if (sIBMLocale == null) {
            sIBMLocale = Locale.getDefault();
        }
        return sIBMLocale;
    }

    /**
     * Sets the locale for the client's operations.
     *
     * @param ibmLocale        The customer's current Locale setting.
     *
     */
    public static void setSPSSLocale(Locale ibmLocale) {
        // Passing null makes the next getSPSSLocale call fall back to the current JVM default.
        sIBMLocale = ibmLocale;
    }
    private static URL getSystemURL(ResourceBundle bundle, String key) {
        // ResourceBundle.getString throws on a missing key rather than returning null, so this
        // method can throw.
        String value = bundle.getString(key);

        if (value != null) {
            return LicensingResUtil.class.getClassLoader().getResource(value);
        }
        return null;
    }

    private static String replaceDecimalSymbols(Locale locale, String value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        String normalizedValue = value;

        // Nothing changes when the locale already uses '.', so a locale-specific minus sign is
        // left alone in that case.
        if (value != null && symbols.getDecimalSeparator() != '.' &&
            (value.indexOf(symbols.getDecimalSeparator()) > -1 || value.indexOf(symbols.getMinusSign()) > -1)) {
            normalizedValue = value.replace(symbols.getDecimalSeparator(), '.');
            normalizedValue = normalizedValue.replace(symbols.getMinusSign(), '-');
            normalizedValue = normalizedValue.trim();
        }
        return normalizedValue;
    }
}
