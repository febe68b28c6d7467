/*
 * Robolectric tests that start the real activity and check the menu through frame-buffer pixels
 * and the current screen. Most tests halt the frame loop after start so that they can run frames
 * and updates by hand. Positions are logical, and pixel converts them to buffer pixels.
 */
package com.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import com.game.core.Sprite;
import pack.popstar.GameData;
import pack.popstar.NewGameScreen;
import pack.popstar.Play;
import pack.popstar.PlayScreen;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	GameActivity activity;

	@After
	public void stop ()
	{
		// Tears the activity down after every test, whether it passes or fails.
		Play.stop();
	}

	// The frame's colour at a logical position, where the menu's buttons are blue when idle
	// and orange while pressed.
	int pixel (int x, int y)
	{
		// Inverts the canvas scale, e.g. logical 80 at scaleX 1.125 reads pixel 71.
		return activity.view.frameBuffer.getPixel((int) (x / GameActivity.scaleX), (int) (y / GameActivity.scaleY));
	}

	boolean blue (int x, int y)
	{
		// Thresholds rather than an exact colour, so anti-aliased edges still count as blue.
		return Color.blue(pixel (x, y)) > 180 && Color.red(pixel (x, y)) < 80;
	}

	// The app's start: loading, then the menu, whose frame is written to target/menu.png.
	@Test
	public void startShowsMenu () throws IOException
	{
		activity = Play.start();
		// Waits on the live loop until all three buttons are drawn, then halts it so the frame
		// stays fixed while it is saved and read.
		Play.await(() -> blue (80, 410) && blue (80, 475) && blue (80, 540));
		Play.halt();
		try (FileOutputStream out = new FileOutputStream ("target/menu.png"))
		{
			activity.view.frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(320, activity.view.frameBuffer.getWidth());
		// y 300 lies above the buttons, where nothing may be blue.
		assertFalse(blue (80, 300));
	}

	@Test
	public void buttonPressesReleasesAndCancels ()
	{
		activity = Play.start();
		Play.halt();
		Play.touch(MotionEvent.ACTION_DOWN, 80, 475);
		// With the loop halted, paint runs one update and draw on the test thread, handling the
		// queued press before the check.
		activity.painter.paint(0);
		assertTrue(Color.red(pixel (80, 475)) > 200);

		// Dragged off, the press is cancelled: a release back on the button does nothing.
		Play.touch(MotionEvent.ACTION_MOVE, 80, 300);
		Play.touch(MotionEvent.ACTION_UP, 80, 475);
		activity.painter.paint(0);
		assertTrue(blue (80, 475));
		// The screen is still the menu, so the cancelled release did not act.
		assertTrue(activity.getScreen() instanceof PlayScreen);

		// tap runs only an update, which is enough to change screens.
		Play.tap(80, 410);
		assertTrue(activity.getScreen() instanceof NewGameScreen);
	}

	@Test
	public void shadowReloadsOnThirdTick ()
	{
		activity = Play.start();
		Play.halt();
		// A fresh menu with its own tick count; the shadow sprite is replaced on its third update
		// and not before.
		PlayScreen menu = new PlayScreen ();
		Sprite shadow = GameData.squareShadow;
		menu.update(0);
		menu.update(0);
		assertSame(shadow, GameData.squareShadow);
		menu.update(0);
		assertNotSame(shadow, GameData.squareShadow);
	}

	@Test
	public void exitKillsProcess ()
	{
		activity = Play.start();
		Play.halt();
		Play.tap(80, 540);
		// Robolectric records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void pauseAndResumeStopAndRestartLoopAndWakeLock ()
	{
		activity = Play.start();
		Play.controller.pause();
		assertFalse(activity.wakeLock.isHeld());
		// The loop is no longer alive, so pause has joined it before returning.
		assertFalse(activity.view.loop.isAlive());
		Play.controller.resume();
		assertTrue(activity.wakeLock.isHeld());
		assertTrue(activity.view.loop.isAlive());
	}
}
