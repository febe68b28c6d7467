/*
 * Keeps the logical size apart from the bitmap's pixel size, because drawImage places sprites by
 * logical size and lets the canvas scale them.
 */
package com.game.core;

import android.graphics.Bitmap;

// A bitmap at display resolution with its size in logical pixels.
public class Sprite {

	public final Bitmap bitmap;
	final int width;
	final int height;

	public Sprite (Bitmap bitmap, int width, int height)
	{
		this.bitmap = bitmap;
		this.width = width;
		this.height = height;
	}

	public int getWidth ()
	{
		return width;
	}

	public int getHeight ()
	{
		return height;
	}
}
