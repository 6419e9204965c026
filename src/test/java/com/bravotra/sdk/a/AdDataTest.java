/*
 * Plain JUnit tests of the ad data classes: parsing of click types, defaults for unset fields, and
 * the exact toString text. They need no Android runtime.
 */
package com.bravotra.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.bravotra.sdk.Mode;
import com.bravotra.sdk.ResponseType;

public class AdDataTest {

	@Test
	public void clickTypesAreParsedFromTextInAnyCase() {
		assertEquals(ClickType.INAPP, ClickType.fromName("inapp"));
		assertEquals(ClickType.BROWSER, ClickType.fromName("Browser"));
		// "web" names a UrlType constant, not a ClickType, so it parses to null.
		assertNull(ClickType.fromName("web"));
		assertNull(ClickType.fromName(null));
	}

	@Test
	public void adItemTextIsNeverNullAndItsModeIsLiveByDefault() {
		// A fresh item with no setter called checks only the getters' fallbacks.
		AdItem item = new AdItem();
		assertEquals("", item.getTitle());
		assertEquals("", item.getDescription());
		assertEquals("", item.getImageUrl());
		assertEquals("", item.getLandingUrl());
		assertEquals(Mode.LIVE, item.getMode());
	}

	@Test
	public void responsePrintsItsFields() {
		Response response = new Response();
		response.setType(ResponseType.IMAGE);
		response.setBannerWidth(320);
		response.setBannerHeight(50);
		response.setImageUrl("http://example.com/banner.png");
		response.setClickType(ClickType.BROWSER);
		response.setRefresh(30);
		response.setScale(true);
		// Unset fields show as null and false, and urlType is null because nothing in Response
		// sets it.
		assertEquals("Response [refresh=30, type=IMAGE, bannerWidth=320, bannerHeight=50, text=null, "
				+ "imageUrl=http://example.com/banner.png, clickType=BROWSER, clickUrl=null, urlType=null, "
				+ "scale=true, skipPreflight=false]", response.toString());
	}
}
