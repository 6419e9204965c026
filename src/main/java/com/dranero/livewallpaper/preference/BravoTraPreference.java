/*
 * Shows a fixed inflated layout in place of the standard preference row; construction goes
 * straight to Preference.
 */
package com.dranero.livewallpaper.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranero.bmwlight.free.R;

public class BravoTraPreference extends Preference {


	/**
	 * @see android.preference.Preference#Preference(Context, AttributeSet)
	 */
	public BravoTraPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @see android.preference.Preference#Preference(Context, AttributeSet, int)
	 */
	public BravoTraPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Inflates with a null parent, so layout parameters from the layout's root element are not
	 * applied to the returned view.
	 */
	@Override
	protected View onCreateView(ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return li.inflate(R.layout.ads_preference, null);
	}
}
