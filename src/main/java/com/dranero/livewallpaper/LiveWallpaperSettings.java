/*
 * Builds the settings screen from R.xml.settings, the same file the engine loads defaults from, so
 * row keys match what it reads.
 */
package com.dranero.livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dranero.bmwlight.free.R;

/**
 * The wallpaper's settings screen, opened by the wallpaper picker.
 */
public class LiveWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
