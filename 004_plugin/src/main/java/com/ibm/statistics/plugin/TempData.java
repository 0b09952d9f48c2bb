/*
 * Pairs a byte buffer with a length, keeping the given array reference.
 */
package com.ibm.statistics.plugin;

class TempData {
	public byte[] tdata;
	public int tlen;

	public TempData(byte[] data, int len) {
		tdata = data;
		tlen = len;
	}
}
