package com.ibm.statistics.webreport;

/**
 * Marks where the web report classes are deployed. SaveReport and DeleteReport look up the URL
 * of this class and cut it at "WEB-INF" to find the root of the web application, whose temp
 * folder holds the saved reports; so it lies beside them, in WEB-INF/classes or in a jar of
 * WEB-INF/lib.
 */
public final class CheckServer {

	/**
	 * The class is only located through its URL; nothing creates an instance.
	 */
	private CheckServer() {
	}
}
