/* Stand-in for the commerce server's class, which can't be had here. */
package com.ibm.commerce.ras;

public class ECMessage {

	public static final ECMessage _INF_TEXT = new ECMessage("{0}");

	public final String text;

	public ECMessage(String text) {
		this.text = text;
	}
}
