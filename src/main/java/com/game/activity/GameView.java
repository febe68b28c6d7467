/*
 * Owns the render thread. resume starts a loop that runs until pause clears running and joins it,
 * so the two calls must alternate. Each pass measures the elapsed time, renders through the
 * activity's painter and stretches the frame buffer over the surface.
 */
package com.game.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceView;

// The content view: its frame loop renders each frame through the activity's painter into the
// frame buffer, then shows the frame buffer on the surface when the surface gives a canvas.
public class GameView extends SurfaceView implements Runnable {

	final GameActivity game;
	final Bitmap frameBuffer;
	final Rect dest = new Rect ();
	Thread loop;
	/**
	 * Volatile so that the loop thread sees the write that pause makes.
	 */
	volatile boolean running;

	public GameView (GameActivity game, Bitmap frameBuffer)
	{
		super (game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	public void resume ()
	{
		running = true;
		loop = new Thread (this);
		loop.start();
	}

	@Override
	public void run ()
	{
		long start = System.nanoTime();
		while (running)
		{
			long now = System.nanoTime();
			// Nanoseconds to seconds; the first frame gets almost zero.
			float deltaTime = (now - start) / 1000000000.0f;
			start = now;
			game.painter.paint(deltaTime);

			Canvas canvas = getHolder().lockCanvas();
			// lockCanvas gives null while there is no surface, and that frame is dropped.
			if (canvas != null)
			{
				// The clip bounds cover the surface, so the buffer is stretched to fill it.
				canvas.getClipBounds(dest);
				canvas.drawBitmap(frameBuffer, null, dest, null);
				getHolder().unlockCanvasAndPost(canvas);
			}
		}
	}

	public void pause ()
	{
		running = false;
		try
		{
			loop.join();
		}
		catch (InterruptedException e)
		{
			// Keeps the interrupt flag for the caller; the loop may still be running then.
			Thread.currentThread().interrupt();
		}
	}
}
