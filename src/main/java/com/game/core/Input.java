/*
 * Makes playable Sounds from asset names; AndroidInput backs it with a SoundPool.
 */
package com.game.core;

public interface Input {

	Sound newSound (String asset);
}
