package com.ibm.statistics.plugin;

import java.util.ArrayList;

/**
 * <detail>This exception class wraps the error code and the corresponding error
 * message from the spssjava properties files for language-specific error messages.
 * </detail>
 *
 */
public class StatsException extends Exception {
	private static final long serialVersionUID = -5596423397878824918L;
	private int errorCode = 0;
	private String errMessage = "";

	/**
	 * Constructs a StatsException object with the supplied error code.
	 * <p>{@link com.ibm.statistics.plugin.ErrorCode} contains a list of all error codes.</p>
	 *            
	 * @param value the error code
	 */
	public StatsException(int value) {
		super();
		errorCode = value;
		// The message file is chosen by the current output language at construction time, not when
		// getMessage() is called.
		PropertyReader pr = new PropertyReader(getErrorPropertiesFile());
		ArrayList<String> list = new ArrayList<String>();
		pr.getAllKeys(list);
		// Any key ending in "_" plus the code matches; if several match, the last one iterated
		// wins, and if none match the message stays empty.
		for (String re : list) {
			// Suffix matching means code 5 matches "X_5" but not "X_15", because the underscore
			// anchors it.
			if (re.endsWith("_" + value)) {
				errMessage = pr.getValue(re);
			}
		}
	}

	/**
	 * <detail> This method returns the error code which raised the
	 * StatsException. </detail>
	 * 
	 * @return error code as int
	 */
	public int getErrorCode() {
		return this.errorCode;
	}

	/**
	 * <detail> This method returns the error message for the given language. To
	 * set the output language, please use
	 * com.ibm.statistics.plugin.StatsUtil.
	 * setOutputLanguage(OutputLanguages type). </detail>
	 * 
	 * @return the error message as String
	 */
	@Override
	public String getMessage() {
		return this.errMessage;
	}

	private String getErrorPropertiesFile() {

		String lang = "/lang/"; //$NON-NLS-1$

		OutputLanguages outputLanguages = XDAPI.getCurrentOLang();

		// Any language not listed keeps the bare "/lang/" path with no file name.
		switch (outputLanguages) {
		case GERMAN:
			lang += "spssjava_de.properties"; //$NON-NLS-1$
			break;
		case SPANISH:
			lang += "spssjava_es.properties"; //$NON-NLS-1$
			break;
		case FRENCH:
			lang += "spssjava_fr.properties"; //$NON-NLS-1$
			break;
		case KOREAN:
			lang += "spssjava_ko.properties"; //$NON-NLS-1$
			break;
		case SCHINESE:
			lang += "spssjava_zh_CN.properties"; //$NON-NLS-1$
			break;
		case TCHINESE:
			lang += "spssjava_zh_TW.properties"; //$NON-NLS-1$
			break;
		case ITALIAN:
			lang += "spssjava_it.properties"; //$NON-NLS-1$
			break;
		case ENGLISH:
			lang += "spssjava.properties"; //$NON-NLS-1$
			break;
		case POLISH:
			lang += "spssjava_pl.properties"; //$NON-NLS-1$
			break;
		case RUSSIAN:
			lang += "spssjava_ru.properties"; //$NON-NLS-1$
			break;
		case JAPANESE:
			lang += "spssjava_ja.properties"; //$NON-NLS-1$
			break;
		case BPORTUGU:
			lang += "spssjava_pt_BR.properties"; //$NON-NLS-1$
			break;
		default:
			break;
		}
		// Only the English file ships; a language without its own file reads that one.
		return (StatsException.class.getResource(lang) != null) ? lang : "/lang/spssjava.properties"; //$NON-NLS-1$

	}
}
