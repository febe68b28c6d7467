/*
 * Guards show with isLoaded, so running it with no ad ready does nothing.
 */
package com.game.core;

import com.game.activity.GameActivity;

// Runs on the UI thread: shows the interstitial when one is loaded.
public class AdRunnable implements Runnable {

	public AdRunnable (Screen screen)
	{
	}

	@Override
	public void run ()
	{
		if (GameActivity.interstitial.isLoaded())
			GameActivity.interstitial.show();
	}
}
