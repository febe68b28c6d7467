/*
 * Links the ad SDK's close callback to the given activity, whose loadAd requests the following ad.
 */
package com.game.activity;

import com.google.android.gms.ads.AdListener;

// Loads the next interstitial when one closes.
public class InterstitialListener extends AdListener {

	final GameActivity game;

	public InterstitialListener (GameActivity game)
	{
		this.game = game;
	}

	@Override
	public void onAdClosed ()
	{
		game.loadAd();
	}
}
