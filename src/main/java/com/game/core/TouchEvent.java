/*
 * A mutable record that TouchHandler fills, one per touch.
 */
package com.game.core;

// type 0 is down, 1 up and 2 move; x and y are logical units.
public class TouchEvent {

	public int type;
	public int x;
	public int y;
}
