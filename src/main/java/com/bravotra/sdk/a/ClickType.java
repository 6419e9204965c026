/*
 * Where an ad click opens: in the app or in the browser. fromName parses it from text.
 */
package com.bravotra.sdk.a;

public enum ClickType {

	/** The inapp. */
	INAPP, 
	/** The browser. */
	BROWSER;

	/**
	 * Case-insensitive match on the constant name. Unknown or null input returns null rather than
	 * throwing.
	 */
	public static ClickType fromName(String name) {
		for (ClickType type : values()) {
			// equalsIgnoreCase(null) is false, so null falls through.
			if (type.name().equalsIgnoreCase(name))
				return type;
		}
		return null;
	}
}
