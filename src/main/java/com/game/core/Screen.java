/*
 * Base class for game screens. update runs onTick and then sends each queued touch event to the
 * handler that matches its type; the other hooks do nothing until a subclass overrides them. It
 * also wraps the activity's private preferences for saving integers and builds the save key from
 * shared game settings.
 */
package com.game.core;

import android.content.SharedPreferences;

import java.util.List;

import com.game.activity.GameActivity;
import pack.popstar.GameData;

public class Screen {

	SharedPreferences prefs;

	public static Game game;
	
	boolean active ;

	public Screen ()
	{
		// Mode 0 is Context.MODE_PRIVATE, and GameActivity.instance must already be set.
		prefs = GameActivity.instance.getPreferences(0);
		active = true;
	}
	
	public int getPrefInt (String key)
	{
		// A missing key reads as 0.
		return prefs.getInt(key, 0);
	}

	// Posts the ad task to the UI thread on every second call.
	public void tickAds ()
	{
		GameData.adCounter++;
		if (GameData.adCounter % 2 == 0)
		{
		       GameActivity.instance.runOnUiThread(
					new AdRunnable(this)
					);
		}
	}

	public void putPrefInt (String key, int value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public void update(float deltaTime) {

		onTick();

		List<TouchEvent> events = game.getTouch().getTouchEvents();
		for (int i = 0, len = events.size(); i< len; i++)
		{
			TouchEvent e = events.get(i);
			// Type 0 is down, 1 is up and 2 is move; any other type is ignored.
			if (e.type == 0) 
				onTouchDown(e);
		
			if (e.type == 1)
				onTouchUp(e);

			if (e.type == 2)
				onTouchMove (e);
		}
	}
	
	public boolean containsTouch (TouchEvent event, Rect rec)
	{
		// The comparisons are strict, so a touch exactly on an edge counts as outside: with rec.x
		// 75, x 75 misses and x 76 hits.
		return event.x > rec.x && event.x < rec.x  + rec.width && 
				event.y > rec.y && event.y < rec.y + rec.height;
	}
	
	public void onTouchDown (TouchEvent event)
	{

	}

	public void onTouchUp (TouchEvent event)
	{

	}

	public void onTouchMove (TouchEvent event)
	{

	}
	
	public void onTick ()
	{
		
	}

	public void draw (float deltaTime)
	{

	}

	public void onPause ()
	{

	}

	public void onResume ()
	{

	}

	public void onDispose ()
	{

	}

	public  void onShow ()
	{

	}

	public String getSaveKey ()
	{
		// For example, savedata1 + 10 + false + true gives savedata110falsetrue, so each grid size
		// and flag combination keeps its own entry.
		return GameData.scoreKeyBase + GameData.gridSize + GameData.optionFlags[1] +
				GameData.optionFlags[2];
	}


}
