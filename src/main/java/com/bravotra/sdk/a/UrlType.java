package com.bravotra.sdk.a;

/**
 * Held by Response as urlType.
 */
public enum UrlType {
	
	/** The web. */
	WEB, 
	/** The other. */
	OTHER
}
