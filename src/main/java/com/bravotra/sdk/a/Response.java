/*
 * Mutable bean for one ad response: its type, banner size, text or image link, click handling,
 * refresh and flags. Each value is stored field by field and read back unchanged, and toString
 * prints every field in a fixed order. Unlike AdItem, no getter here replaces null: an unset
 * object field reads as null, an int as 0 and a boolean as false.
 */
package com.bravotra.sdk.a;

import com.bravotra.sdk.ResponseType;

/**
 * Ad response data.
 */
public final class Response {

	/**
	 * Stored as given. Nothing here checks or interprets the number, and it is 0 until set.
	 */
	private int refresh;
	
	private ResponseType type;
    private int bannerWidth;
    private int bannerHeight;
    private String text;
    private String imageUrl;
    private ClickType clickType;
    private String clickUrl;
    /**
     * Nothing in this class assigns urlType, so it stays null and toString prints urlType=null, as
     * AdDataTest expects.
     */
    private UrlType urlType;
    /**
     * Written only by setScale and read only by toString.
     */
    private boolean scale;
    private boolean skipPreflight;

    /**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public final ResponseType getType() {
		// Returns null when setType was never called.
		return this.type;
	}
	
	/**
	 * Sets the type.
	 * 
	 * @param type
	 *            the new type
	 */
	public final void setType(ResponseType type) {
		this.type = type;
	}
	
	/**
	 * Gets the banner width.
	 * 
	 * @return the banner width
	 */
	public final int getBannerWidth() {
		return this.bannerWidth;
	}
	
	/**
	 * Sets the banner width.
	 * 
	 * @param bannerWidth
	 *            the new banner width
	 */
	public final void setBannerWidth(int bannerWidth) {
		// No range check: zero or negative widths are stored and returned as they are.
		this.bannerWidth = bannerWidth;
	}
	
	/**
	 * Gets the banner height.
	 * 
	 * @return the banner height
	 */
	public final int getBannerHeight() {
		return this.bannerHeight;
	}
	
	/**
	 * Sets the banner height.
	 * 
	 * @param bannerHeight
	 *            the new banner height
	 */
	public final void setBannerHeight(int bannerHeight) {
		this.bannerHeight = bannerHeight;
	}
	
	/**
	 * Gets the text.
	 * 
	 * @return the text
	 */
	public final String getText() {
		return this.text;
	}
	
	/**
	 * Sets the text.
	 * 
	 * @param text
	 *            the new text
	 */
	public final void setText(String text) {
		this.text = text;
	}
	
	/**
	 * Gets the image url.
	 * 
	 * @return the image url
	 */
	public final String getImageUrl() {
		return this.imageUrl;
	}
	
	/**
	 * Sets the image url.
	 * 
	 * @param imageUrl
	 *            the new image url
	 */
	public final void setImageUrl(String imageUrl) {
		// The link is kept as a plain string with no parsing or validation.
		this.imageUrl = imageUrl;
	}
	
	/**
	 * Gets the click type.
	 * 
	 * @return the click type
	 */
	public final ClickType getClickType() {
		return this.clickType;
	}
	
	/**
	 * Sets the click type.
	 * 
	 * @param clickType
	 *            the new click type
	 */
	public final void setClickType(ClickType clickType) {
		// May hold null, for example when a caller passes on ClickType.fromName's result for
		// unknown text.
		this.clickType = clickType;
	}
	
	/**
	 * Gets the click url.
	 * 
	 * @return the click url
	 */
	public final String getClickUrl() {
		return this.clickUrl;
	}
	
	/**
	 * Sets the click url.
	 * 
	 * @param clickUrl
	 *            the new click url
	 */
	public final void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}
	
	
	/**
	 * Sets the refresh.
	 * 
	 * @param refresh
	 *            the new refresh
	 */
	public final void setRefresh(int refresh) {
		this.refresh = refresh;
	}
	
	/**
	 * Sets the scale.
	 */
	public final void setScale(boolean scale) {
		this.scale = scale;
	}
	
	/**
	 * Gets the refresh.
	 * 
	 * @return the refresh
	 */
	public final int getRefresh() {
		return this.refresh;
	}
	
	/**
	 * Sets whether the preflight is skipped.
	 */
	public final void setSkipPreflight(boolean skipPreflight) {
		this.skipPreflight = skipPreflight;
	}

	/**
	 * Gets whether the preflight is skipped.
	 */
	public final boolean isSkipPreflight() {
		// False unless setSkipPreflight(true) was called.
		return skipPreflight;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Also prints urlType and scale, which have no getters.
		return "Response [refresh=" + this.refresh + ", type=" + this.type + ", bannerWidth=" + this.bannerWidth
				+ ", bannerHeight=" + this.bannerHeight + ", text=" + this.text + ", imageUrl=" + this.imageUrl
				+ ", clickType=" + this.clickType + ", clickUrl=" + this.clickUrl + ", urlType=" + this.urlType
				+ ", scale=" + this.scale + ", skipPreflight=" + this.skipPreflight + "]";
	}
}
