package com.bravotra.sdk.a;

/**
 * Held in field h of class a and printed there as urlType.
 */
public enum c {
	
	/** The web. */
	WEB, 
	/** The other. */
	OTHER
}
