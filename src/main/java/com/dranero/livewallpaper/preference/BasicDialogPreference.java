/*
 * Adds nothing to DialogPreference: both constructors pass the context, XML attributes and, in
 * one, a default style straight to the superclass.
 */
package com.dranero.livewallpaper.preference;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class BasicDialogPreference extends DialogPreference {
	
	public BasicDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BasicDialogPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

}
