/*
 * Turns asset names into playable sounds: each call loads the file into the one shared pool and
 * returns a Sound that replays that sample id, with at most 20 streams playing at once.
 */
package com.game.activity;

import android.media.SoundPool;

import java.io.IOException;

import com.game.core.Input;
import com.game.core.Sound;

// Makes sounds from asset files, played through one SoundPool.
public class AndroidInput implements Input {

	final GameActivity game;
	final SoundPool pool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidInput (GameActivity game)
	{
		this.game = game;
	}

	@Override
	public Sound newSound (String asset)
	{
		final int id;
		try
		{
			id = pool.load(game.getAssets().openFd(asset), 1);
		}
		catch (IOException e)
		{
			throw new RuntimeException ("Couldn't load sound " + asset, e);
		}
		return new Sound ()
		{
			@Override
			public void play ()
			{
				// Both channels at full volume, priority 0, no loop, normal rate.
				pool.play(id, 1, 1, 0, 0, 1);
			}
		};
	}
}
