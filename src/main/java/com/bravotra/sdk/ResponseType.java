package com.bravotra.sdk;

/**
 * The type of an ad response, held by com.bravotra.sdk.a.Response: a text ad or an image banner.
 */
public enum ResponseType {

	/** The text. */
	TEXT,
	/** The image. */
	IMAGE
}
