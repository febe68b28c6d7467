/*
 * Called once per frame with the seconds since the previous frame.
 */
package com.game.core;

// Renders one frame: the current screen's update and draw.
public interface Painter {

	void paint (float deltaTime);
}
