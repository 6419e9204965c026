package com.bravotra.sdk;

/**
 * The mode of an ad item, held by com.bravotra.sdk.a.AdItem, which reads a missing mode as LIVE.
 */
public enum Mode {

	/** The live. */
	LIVE
}
