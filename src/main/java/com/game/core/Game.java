/*
 * What screens reach through their game: sounds, touches, graphics and screen switching.
 */
package com.game.core;

public interface Game {

	Input getInput ();

	void setScreen (Screen newScreen);

	TouchInput getTouch ();

	Graphics getGraphics ();

	Screen getStartScreen ();
}
