/*
 * Implements the core drawing calls on a Canvas over the given frame-buffer bitmap. Images are
 * decoded from the assets and resized to display pixels once, at load time. Drawing then places
 * each sprite by its logical size, and the canvas transform maps it back to roughly its stored
 * pixel size.
 */
package com.game.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

import com.game.core.Graphics;
import com.game.core.Sprite;

// Loads sprites from the assets and draws on the frame buffer. Its canvas is scaled by the
// inverse of GameActivity.scaleX and scaleY, so callers draw in the 360x600 logical frame.
public class AssetGraphics implements Graphics {

	final AssetManager assets;
	final Canvas canvas;
	/**
	 * Shared by fillRect, which sets its colour on every call; text paints come from newPaint
	 * instead.
	 */
	final Paint paint = new Paint();

	public AssetGraphics (AssetManager assets, Bitmap frameBuffer)
	{
		this.assets = assets;
		canvas = new Canvas (frameBuffer);
		// Logical coordinates are divided by the scale, e.g. with scaleX 1.125, logical x 180
		// lands on pixel 160.
		canvas.scale(1 / GameActivity.scaleX, 1 / GameActivity.scaleY);
	}

	Bitmap decode (String file)
	{
		try (InputStream in = assets.open(file))
		{
			// BitmapFactory returns null for data it can't decode; the try closes the stream
			// either way.
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			throw new RuntimeException ("Couldn't load asset " + file, e);
		}
	}

	// The bitmap gets the display size of width x height logical pixels.
	Sprite scale (Bitmap bitmap, float width, float height)
	{
		// Pixels are stored at display size while the reported size stays logical, truncated to
		// int, e.g. width 35 at scaleX 1.125 gives a 31-pixel-wide bitmap that still reports 35.
		return new Sprite (Bitmap.createScaledBitmap(bitmap, (int) (width / GameActivity.scaleX),
				(int) (height / GameActivity.scaleY), true), (int) width, (int) height);
	}

	@Override
	public Sprite loadImage (String file, float width, float height)
	{
		return scale (decode (file), width, height);
	}

	@Override
	public Sprite loadSubImage (String file, int left, int top, int right, int bottom, int width, int height)
	{
		// The crop is in the source image's own pixels, with right and bottom exclusive, before
		// any scaling.
		return scale (Bitmap.createBitmap(decode (file), left, top, right - left, bottom - top), width, height);
	}

	@Override
	public Paint newPaint (int textSize, int color)
	{
		Paint p = new Paint (Paint.ANTI_ALIAS_FLAG);
		// Text size is in logical units, because drawText goes through the same scaled canvas.
		p.setTextSize(textSize);
		p.setColor(color);
		return p;
	}

	@Override
	public void fillRect (int x, int y, int width, int height, int color)
	{
		paint.setColor(color);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawImage (Sprite sprite, float x, float y)
	{
		// A null source rect takes the whole bitmap, and the destination uses the sprite's logical
		// size.
		canvas.drawBitmap(sprite.bitmap, null, new RectF (x, y, x + sprite.getWidth(), y + sprite.getHeight()), null);
	}

	@Override
	public void drawText (String text, int x, int y, Paint paint)
	{
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public void clear (int color)
	{
		canvas.drawColor(color);
	}
}
