/*
 * A loaded sample; each call to play starts a new playback of it.
 */
package com.game.core;

public interface Sound {

	void play ();
}
