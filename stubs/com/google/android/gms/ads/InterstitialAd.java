// Stand-in for the Google Mobile Ads SDK: an ad service is not rebuilt here.
// There is no network: loadAd marks the ad loaded, and show() shows nothing and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		loaded = false;
		if(listener != null)
		{
			listener.onAdClosed();
		}
	}
}
