/*
 * The drawing calls that screens use. Loading returns Sprites sized in logical pixels, and colours
 * are packed ARGB ints.
 */
package com.game.core;

import android.graphics.Paint;

// Callers draw in the 360x600 logical frame; sizes and positions are logical pixels.
public interface Graphics {

	Sprite loadImage (String file, float width, float height);

	/**
	 * The crop box is in source-image pixels, while width and height are logical.
	 */
	Sprite loadSubImage (String file, int left, int top, int right, int bottom, int width, int height);

	Paint newPaint (int textSize, int color);

	void fillRect (int x, int y, int width, int height, int color);

	void drawImage (Sprite sprite, float x, float y);

	void drawText (String text, int x, int y, Paint paint);

	void clear (int color);
}
