/*
 * Lets the game side drain touches that the UI thread has queued; TouchHandler implements it.
 */
package com.game.core;

import java.util.List;

public interface TouchInput {

	// The events since the last call.
	List<TouchEvent> getTouchEvents ();
}
