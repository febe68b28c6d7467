/*
 * Runs the game as a full-screen Android activity. onCreate builds a fixed-size frame buffer and
 * the view, graphics, painter, input and touch objects, then takes the first screen from
 * getStartScreen. Static fields give other classes the running instance and the scale factors. The
 * lifecycle callbacks hold a wake lock while the activity is resumed and pass pause and resume on
 * to the view and the current screen, while setScreen swaps screens in place.
 */
package com.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.game.core.Game;
import com.game.core.Graphics;
import com.game.core.Input;
import com.game.core.Painter;
import com.game.core.Screen;
import com.game.core.TouchInput;


public abstract class GameActivity extends Activity implements Game 
{
	GameView view;
	Input input;
	TouchInput touch;
	Graphics graphics;
	Painter painter;
	PowerManager.WakeLock wakeLock;
	Screen screen;

	public static float scaleX;
	public static float scaleY;
	/**
	 * Both this field and activity are set to this in onCreate; Screen's constructor reads
	 * instance, so no Screen can be built before onCreate runs.
	 */
	public static GameActivity  instance;
	public static Activity activity;
	
	/**
	 * Created in onCreate before loadAd first runs; calling loadAd earlier would throw
	 * NullPointerException.
	 */
	public static InterstitialAd interstitial;

	final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
	
	@Override
	public Input getInput() {
		return input;
	}

	/**
	 * The old screen gets onPause and then onDispose. The new screen gets onResume and one update
	 * with zero delta, which runs its onTick and handles the pending touch events, before it
	 * becomes current.
	 */
	@Override
	public void setScreen(Screen newScreen) {
		if (newScreen == null)
			throw new IllegalArgumentException("Screen must not be null");

		screen.onPause();
		this.screen.onDispose();
		newScreen.onResume();
		newScreen.update(0);
		this.screen = newScreen;
	}

	@Override
	public TouchInput getTouch() {
		return touch;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	public Screen getScreen() {
		return screen;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int frameBufferWidth;
		int frameBufferHeight;

		activity = this;
		instance = this;
		// Must be set before getStartScreen below, because screen constructors reach the game
		// through this static field.
		Screen.game = this;
		interstitial = new InterstitialAd (this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.setAdListener(new InterstitialListener (this));

		loadAd ();
		
		// Android requires window features to be requested before setContentView, which comes
		// later.
		requestWindowFeature (Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		boolean isPortrait = getResources().getConfiguration().orientation == 
				Configuration.ORIENTATION_PORTRAIT;

		// The logical resolution is 360x600 in portrait and 600x360 in landscape.
		frameBufferWidth =  isPortrait? 360:600;
		frameBufferHeight = isPortrait? 600:360;
		// Maps display pixels to logical units; for example, a 720-pixel-wide portrait display
		// gives scaleX 360/720 = 0.5.
		scaleX = (float) frameBufferWidth / getWindowManager().getDefaultDisplay().getWidth();
		scaleY = (float) frameBufferHeight/ getWindowManager().getDefaultDisplay().getHeight();

		// Dividing back by the scale gives the display's own pixel size, 360/0.5 = 720 wide in
		// that example, truncated by the int cast.
		Bitmap frameBuffer = Bitmap.createBitmap((int)(frameBufferWidth/scaleX), 
				(int)(frameBufferHeight/scaleY), Bitmap.Config.RGB_565);

		view = new GameView (this, frameBuffer);
		graphics = new AssetGraphics (getAssets(), frameBuffer);
		painter = new GameRenderer (this); 
		input = new AndroidInput (this);

		touch = new TouchHandler (this, view, scaleX, scaleY);
		// Graphics, input and touch are all assigned above, so the start screen's constructor can
		// use them.
		screen = getStartScreen();

		setContentView(view);
		// Created here, but acquired only in onResume and released in onPause, which keeps those
		// two calls paired.
		wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK, 
				"MyGame");
	}

	@Override
	public void onPause() {
		super.onPause();
		wakeLock.release();
		view.pause();
		screen.onPause();
		// The screen is disposed only when the activity is finishing, not on an ordinary pause.
		if (isFinishing())
			screen.onDispose();
	}

	@Override
	public void onResume() {
		super.onResume();
		wakeLock.acquire();
		screen.onResume();
		view.resume();
	}
}
