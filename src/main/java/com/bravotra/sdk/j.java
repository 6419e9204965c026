package com.bravotra.sdk;

/**
 * The mode of an ad item, held by com.bravotra.sdk.a.d, which reads a missing mode as LIVE.
 */
public enum j {

	/** The live. */
	LIVE
}
