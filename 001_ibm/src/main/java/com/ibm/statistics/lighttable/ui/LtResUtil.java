package com.ibm.statistics.lighttable.ui;

import com.ibm.statistics.lighttable.resources.LtResBundle;
import com.spss.uitools.res.UIToolResUtil;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

/**
 * Resource helper methods for use with the lighttable editor resources.
 * 
 * The keys for the properties of the labels and menu items of the resource bundle
 * are built from a base key and one of the suffixes below, for example:
 * 
 * <pre>
 * <code>
 * Undo_LABEL=Undo
 * Undo_KEY=...
 * Undo_IMAGE=...
 * </code>
 * </pre>
 */
public class LtResUtil {
    
    // key prefixes and suffixes must match the values and naming convention of the properties file
    
    /** label */
    static final String LABEL_SUFFIX = "_LABEL";
    
    /** mnemonic */
    static final String KEY_SUFFIX = "_KEY";
    
    /** accelerator */
    static final String SHORTCUT_SUFFIX = "_SHORTCUT";
    
    /** tooltip */
    static final String TOOLTIP_SUFFIX = "_TOOLTIP";
    
    /** icon for small toolbar button */
    static final String IMAGE_SUFFIX = "_IMAGE";

    /** icon for large toolbar button */
    static final String LARGE_IMAGE_SUFFIX = "_LARGEIMAGE";
        
    /** menu label */
    static final String MENU_SUFFIX = "_MENU";

    /** speech label: used with A11Y to read a label on-demand if different than button description */
    static final String SPEECH_SUFFIX = "_SPEECH";

    /** the resource bundle instance for labels */
    private static ResourceBundle sUiLabels = null;
    
    /**
     * Read once when the class loads; setLocale does not change it.
     */
    private static Locale sSpssLocale = null;
    
    static {
        // Bundle is loaded once at class load with the JVM default locale; every lookup below
        // reads this field.
        sUiLabels = getBundle(LtResBundle.getDefaultResourceBundleName(), getLocale());
        sSpssLocale = UIToolResUtil.getSPSSLocale();
    }
    
    static String copyright() {
        return "\n\n(C) Copyright IBM Corp. 1989, 2013.\n\n"; //$NON-NLS-1$
    }
    
    /**
     * Set the locale of the editor. If not set, the default (JVM) locale is used.
     * 
     * @param locale The default locale
     */
    public static void setLocale(Locale locale) {
        // Replaces the shared bundle for all later lookups; if loading fails the field becomes
        // null and every lookup returns null.
        sUiLabels = getBundle(LtResBundle.getDefaultResourceBundleName(), locale);
    }    
    
    /**
     * Get the resource bundle of the specified name
     * 
     * @param resBundleName The name of the resource bundle
     * @param locale The locale; the default locale is used if null
     * @return The resource bundle, or null if not found
     */
    public static ResourceBundle getBundle(String resBundleName, Locale locale) {
        // Null or empty names return null without attempting a load.
        if (resBundleName == null || resBundleName.equals(""))
            return null;
        ResourceBundle bundle = null;
        String name = resBundleName;
        Locale localeToUse;
        try {
            if (locale == null) {
                localeToUse = Locale.getDefault();
            }
            else {
                localeToUse = locale;                
            }
            bundle = ResourceBundle.getBundle(name, localeToUse);
        }
        catch(Exception e) {
            e.printStackTrace();
        }       
        return bundle;
    }
    
    /**
     * Get the default locale for display
     * 
     * @return The default locale
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }
    
    public static Locale getSpssLocale() {
        return sSpssLocale;
    }
    
    /**
     * Get the object corresponding to the specified key
     * 
     * @param key The key to use: should be found in the resource bundle
     * @return The resource object (Integer, String, etc)
     */
    public static Object getObject(String key) {
        // Any lookup failure, including a missing key, a wrong type or a null bundle, yields null
        // instead of an exception.
        Object obj = null;
        try { 
            obj = sUiLabels.getObject(key); 
        }
        catch (Exception e) {
            // missing resource: return null
        }
        return obj;
    }
    
    /**
     * Get the string corresponding to the specified key
     * 
     * @param key The key to use: should be found in the resource bundle
     * @return The corresponding string resource
     */
    public static String getString(String key) {
        String value = null;
        try {
            value = sUiLabels.getString(key); 
        }
        catch (Exception e) {
            // missing resource: return null
        }
        return value;
    }
    
    /**
     * Get the Keystroke object for the specified key
     * 
     * @param key The key to use for look-up of the key stroke: should be found in the resource bundle
     * @return The corresponding key stroke resource
     */
    public static KeyStroke getShortcut(String key) {
        // Throws ClassCastException if the resource under the shortcut key is not a KeyStroke; a
        // missing one returns null.
        KeyStroke ks = (KeyStroke) getObject(key + SHORTCUT_SUFFIX);
        return ks;
    }
    
    /**
     * Get the tooltip string for the specified key
     * 
     * @param key The key to use for look-up of the tooltip: should be found in the resource bundle
     * @return The corresponding tooltip resource
     */
    public static String getTooltip(String key) {
        String msg = getString(key + TOOLTIP_SUFFIX);
        return msg;
    }
    
    /**
     * Get the label for the specified key
     * 
     * @param key The key to use for look-up of the label: should be found in the resource bundle
     * @return The corresponding label resource
     */
    public static String getActionLabel(String key) {
        String label = getString(key + LABEL_SUFFIX);
        return label;
    }
    
    /**
     * Get the icon image for the specified key
     * 
     * @param key The key to use for look-up of the image: should be found in the resource bundle
     * @return The corresponding image resource URL
     */
    public static URL getImageURL(String key) {
        URL url = getSystemURL(key + IMAGE_SUFFIX);
        return url;
    }    
    
    /**
     * Get the large icon image for the specified key
     * 
     * @param key The key to use for look-up of the large image: should be found in the resource bundle
     * @return The corresponding large image resource URL
     */
    public static URL getLargeImageURL(String key) {
        URL url = getSystemURL(key + LARGE_IMAGE_SUFFIX);
        return url;        
    }
    
    /**
     * Get the menu label for the specified key 
     * 
     * @param key The key to use for look-up of the menu label: should be found in the resource bundle
     * @return The corresponding menu label
     */
    public static String getMenu(String key) {
        String menuLabel = getString(key + MENU_SUFFIX);
        return menuLabel;
    }    
    
    /**
     * Get the access key for the specified key 
     * 
     * @param key The key to use for look-up of the key: should be found in the resource bundle
     * @return The corresponding access key (as an Integer)
     */
    public static Integer getAccessKey(String key) {
        Integer accKey = null;
        // Throws ClassCastException if the stored mnemonic is not an Integer.
        accKey = (Integer) getObject(key + KEY_SUFFIX);
        return accKey;
    }
    
    /**
     * Return the URL for the image of the given name
     * 
     * @param imageName The name of the image
     * @return The URL of the image located within the resource bundle's specified directory
     */
    public static URL getImageResource(String imageName) {
        URL url = null;
        if (imageName != null) {
            // The image path is the bundle's image directory plus the name, resolved on the class
            // path; returns null if not found.
            url = LtResUtil.class.getClassLoader().getResource(LtResBundle.getImageResourceFullPath() + imageName);
        }
        return url;
    }
    
    /**
     * Return the current default resource bundle 
     * 
     * @return The resource bundle
     */
    public static ResourceBundle getDefaultResourceBundle() {
        return sUiLabels;
    }
    
    /**
     * Utility method: gives URL of file according to key that points to a system resource (menu icon, etc.)
     */
    private static URL getSystemURL(String key) {
        // The resource value is a class path location, not an image name, so no image directory is
        // prepended here.
        String fileName = getString(key);
        if (fileName != null) {
            URL url = LtResUtil.class.getClassLoader().getResource(fileName);
            return url;
        }
        else {
            return null;
        }
    }    
}
