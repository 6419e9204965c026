package com.bravotra.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.bravotra.sdk.i;
import com.bravotra.sdk.j;

public class AdDataTest {

	@Test
	public void clickTypesAreParsedFromTextInAnyCase() {
		assertEquals(b.INAPP, b.a("inapp"));
		assertEquals(b.BROWSER, b.a("Browser"));
		assertNull(b.a("web"));
		assertNull(b.a(null));
	}

	@Test
	public void adItemTextIsNeverNullAndItsModeIsLiveByDefault() {
		d item = new d();
		assertEquals("", item.a());
		assertEquals("", item.b());
		assertEquals("", item.d());
		assertEquals("", item.g());
		assertEquals(j.LIVE, item.c());
	}

	@Test
	public void responsePrintsItsFields() {
		a response = new a();
		response.a(i.IMAGE);
		response.a(320);
		response.b(50);
		response.a("http://example.com/banner.png");
		response.a(b.BROWSER);
		response.c(30);
		response.a(true);
		assertEquals("Response [refresh=30, type=IMAGE, bannerWidth=320, bannerHeight=50, text=null, "
				+ "imageUrl=http://example.com/banner.png, clickType=BROWSER, clickUrl=null, urlType=null, "
				+ "scale=true, skipPreflight=false]", response.toString());
	}
}
