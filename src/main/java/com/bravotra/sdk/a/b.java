package com.bravotra.sdk.a;

public enum b {

	/** The inapp. */
	INAPP, 
	/** The browser. */
	BROWSER;

	/**
	 * Case-insensitive match on the constant name. Unknown or null input returns null rather than
	 * throwing.
	 */
	public static b a(String name) {
		for (b bs : values()) {
			if (bs.name().equalsIgnoreCase(name))
				return bs;
		}
		return null;
	}
}
