package com.ibm.statistics.plugin;

/**
 * Enumerates twelve output language constants that carry no fields or methods.
 */
public enum OutputLanguages {
	ENGLISH,
	FRENCH,
	GERMAN,
	ITALIAN,
	JAPANESE,
	KOREAN,
	POLISH,
	RUSSIAN,
	SCHINESE,
	SPANISH,
	TCHINESE,
	BPORTUGU
}
