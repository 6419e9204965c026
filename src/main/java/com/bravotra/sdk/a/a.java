package com.bravotra.sdk.a;

import com.bravotra.sdk.i;

/**
 * Ad response data.
 */
public final class a {

	/**
	 * Refresh value, written by c(int) and read by h().
	 */
	private int i;
	
	/**
	 * The setters share short names and differ only by parameter type: a(i) sets type, a(int)
	 * width, a(String) image URL, a(b) click type, and a(boolean) scale.
	 */
	private i a;
    private int b;
    private int c;
    private String d;
    private String e;
    private b f;
    private String g;
    private c h;
    private boolean j;
    private boolean k;

    /**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	public final i a() {
		return this.a;
	}
	
	/**
	 * Sets the type.
	 * 
	 * @param type
	 *            the new type
	 */
	public final void a(i type) {
		this.a = type;
	}
	
	/**
	 * Gets the banner width.
	 * 
	 * @return the banner width
	 */
	public final int b() {
		return this.b;
	}
	
	/**
	 * Sets the banner width.
	 * 
	 * @param bannerWidth
	 *            the new banner width
	 */
	public final void a(int bannerWidth) {
		this.b = bannerWidth;
	}
	
	/**
	 * Gets the banner height.
	 * 
	 * @return the banner height
	 */
	public final int c() {
		return this.c;
	}
	
	/**
	 * Sets the banner height.
	 * 
	 * @param bannerHeight
	 *            the new banner height
	 */
	public final void b(int bannerHeight) {
		this.c = bannerHeight;
	}
	
	/**
	 * Gets the text.
	 * 
	 * @return the text
	 */
	public final String e() {
		return this.d;
	}
	
	/**
	 * Sets the text.
	 * 
	 * @param text
	 *            the new text
	 */
	public final void b(String text) {
		this.d = text;
	}
	
	/**
	 * Gets the image url.
	 * 
	 * @return the image url
	 */
	public final String d() {
		return this.e;
	}
	
	/**
	 * Sets the image url.
	 * 
	 * @param imageUrl
	 *            the new image url
	 */
	public final void a(String imageUrl) {
		this.e = imageUrl;
	}
	
	/**
	 * Gets the click type.
	 * 
	 * @return the click type
	 */
	public final b f() {
		return this.f;
	}
	
	/**
	 * Sets the click type.
	 * 
	 * @param clickType
	 *            the new click type
	 */
	public final void a(b clickType) {
		this.f = clickType;
	}
	
	/**
	 * Gets the click url.
	 * 
	 * @return the click url
	 */
	public final String g() {
		return this.g;
	}
	
	/**
	 * Sets the click url.
	 * 
	 * @param clickUrl
	 *            the new click url
	 */
	public final void c(String clickUrl) {
		this.g = clickUrl;
	}
	
	
	/**
	 * Sets the refresh.
	 * 
	 * @param refresh
	 *            the new refresh
	 */
	public final void c(int refresh) {
		this.i = refresh;
	}
	
	/**
	 * Sets the scale.
	 */
	public final void a(boolean scale) {
		this.j = scale;
	}
	
	/**
	 * Gets the refresh.
	 * 
	 * @return the refresh
	 */
	public final int h() {
		return this.i;
	}
	
	/**
	 * Sets whether the preflight is skipped.
	 */
	public final void b(boolean skipPreflight) {
		this.k = skipPreflight;
	}

	/**
	 * Gets whether the preflight is skipped.
	 */
	public final boolean i() {
		return k;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Prints field h as urlType and j as scale, alongside the fields that have getters.
		return "Response [refresh=" + this.i + ", type=" + this.a + ", bannerWidth=" + this.b
				+ ", bannerHeight=" + this.c + ", text=" + this.d + ", imageUrl=" + this.e
				+ ", clickType=" + this.f + ", clickUrl=" + this.g + ", urlType=" + this.h
				+ ", scale=" + this.j + ", skipPreflight=" + this.k + "]";
	}
}
