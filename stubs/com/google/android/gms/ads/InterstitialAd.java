// Stand-in for Google Mobile Ads' InterstitialAd (not served here): loadAd marks an ad loaded;
// show shows a loaded ad once and reports it closed to the listener. No network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	AdListener listener;
	boolean loaded;

	public InterstitialAd (Context context)
	{
	}

	public void setAdUnitId (String adUnitId)
	{
	}

	public void setAdListener (AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd (AdRequest request)
	{
		// Loaded at once here; the real SDK loads asynchronously over the network.
		loaded = true;
	}

	public boolean isLoaded ()
	{
		return loaded;
	}

	public void show ()
	{
		if (loaded)
		{
			loaded = false;
			listener.onAdClosed();
		}
	}
}
