package com.bravotra.sdk;

/**
 * The type of an ad response, held by com.bravotra.sdk.a.a: a text ad or an image banner.
 */
public enum i {

	/** The text. */
	TEXT,
	/** The image. */
	IMAGE
}
