/*
 * Mutable holder for one ad's title, description, image link, location, landing link and mode.
 * Setters store values as given with no checks, and the getters smooth over unset fields, so
 * callers never need a null check.
 */
package com.bravotra.sdk.a;

import com.bravotra.sdk.Mode;

public final class AdItem {

	private String title;
	private String description;

	private String imageUrl;
	/**
	 * Unset coordinates read as 0.0, which a caller can't tell apart from a real position at 0, 0.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
	private String landingUrl;

	private Mode mode;

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * A null mode is replaced by Mode.LIVE on first read, and the replacement is stored.
	 */
	public final Mode getMode() {
		// Reading the mode has a side effect: it writes LIVE into the field. A later setMode(null)
		// clears it again until the next read.
		if(mode == null) {
			mode = Mode.LIVE;
		}
		return this.mode;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public final void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}

	/**
	 * The string getters return "" instead of null. Latitude and longitude default to 0.0.
	 */
	public final String getTitle() {
		// Both a field that was never set and one set to null come back as "", so callers can't
		// tell "unset" from "empty".
		return this.title != null ? this.title : "";
	}

	public final String getDescription() {
		return this.description != null ? this.description : "";
	}
	
	public final String getImageUrl() {
		return this.imageUrl != null ? this.imageUrl : "";
	}
	
	public final double getLatitude() {
		return this.latitude;
	}
	
	public final double getLongitude() {
		return this.longitude;
	}

	public final String getLandingUrl() {
		return this.landingUrl != null ? this.landingUrl : "";
	}
}
