package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK, an outside ad service that is not rebuilt here. It has only
 * the members that SecondActivity calls, and shows, loads and counts no ad.
 */
public class StartAppAd
{
	public StartAppAd(Context context)
	{
	}

	public static void init(Activity activity, String developerId, String appId)
	{
	}

	public static void showSlider(Activity activity)
	{
	}

	public void showAd()
	{
	}

	public void loadAd()
	{
	}

	public void onBackPressed()
	{
	}

	public void onResume()
	{
	}

	public void onPause()
	{
	}
}
