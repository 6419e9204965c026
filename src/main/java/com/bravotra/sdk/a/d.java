package com.bravotra.sdk.a;

import com.bravotra.sdk.j;

public final class d {

	private String a;
	private String b;

	private String e;
	private double f = 0.0;
	private double g = 0.0;
	private String d;

	private j c;

	public final void a(j mode) {
		this.c = mode;
	}

	/**
	 * A null mode is replaced by j.LIVE on first read, and the replacement is stored.
	 */
	public final j c() {
		if(c == null) {
			c = j.LIVE;
		}
		return this.c;
	}

	public final void a(String title) {
		this.a = title;
	}

	public final void b(String description) {
		this.b = description;
	}

	public final void c(String imageUrl) {
		this.e = imageUrl;
	}

	public final void a(double latitude) {
		this.f = latitude;
	}

	public final void b(double longitude) {
		this.g = longitude;
	}

	public final void d(String landingUrl) {
		this.d = landingUrl;
	}

	/**
	 * The string getters return "" instead of null. Latitude and longitude default to 0.0.
	 */
	public final String a() {
		return this.a != null ? this.a : "";
	}

	public final String b() {
		return this.b != null ? this.b : "";
	}
	
	public final String d() {
		return this.e != null ? this.e : "";
	}
	
	public final double e() {
		return this.f;
	}
	
	public final double f() {
		return this.g;
	}

	public final String g() {
		return this.d != null ? this.d : "";
	}
}
