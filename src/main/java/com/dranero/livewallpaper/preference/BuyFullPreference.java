/*
 * When clicked, opens a market details page for a fixed package id, and shows a short message
 * instead when no activity can handle that link.
 */
package com.dranero.livewallpaper.preference;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.widget.Toast;

public class BuyFullPreference extends Preference {
	
	/**
	 * Context given at construction, kept because onClick starts the activity and shows the toast
	 * with it.
	 */
	private Context context;
	
	public BuyFullPreference(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * @see android.preference.Preference#Preference(Context, AttributeSet)
	 */
	public BuyFullPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * @see android.preference.Preference#Preference(Context, AttributeSet, int)
	 */
	public BuyFullPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	@Override
	protected void onClick() {
		super.onClick();
		
		Uri uri = Uri.parse("market://details?id=com.example.bmwlight.full");
		try{
			context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
		}catch(ActivityNotFoundException anf){
			Toast.makeText(context, "Market not installed.", 10).show();
		}
	}

}
