/*
 * Connects the Painter calls to the activity's current screen, passing the elapsed seconds to both
 * update and draw.
 */
package com.game.activity;

import com.game.core.Painter;

// Renders a frame: the current screen updates, then the screen that is current after it draws.
public class GameRenderer implements Painter {

	final GameActivity game;

	public GameRenderer (GameActivity game)
	{
		this.game = game;
	}

	@Override
	public void paint (float deltaTime)
	{
		game.screen.update(deltaTime);
		game.screen.draw(deltaTime);
	}
}
