/*
 * Drives one activity at a time through static state. start builds MainActivity and waits for the
 * menu, halt stops the frame loop so tests step the screens themselves, touch and tap inject
 * events through the real view, and stop tears everything down. Every helper reads controller, so
 * start must come first.
 */
package pack.popstar;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.game.activity.GameActivity;
import com.game.activity.GameView;
import com.game.core.Screen;

// Starts the launcher activity and plays it through its view, as a player would.
public class Play {

	public static ActivityController<MainActivity> controller;

	// Starts the app and waits until its frame loop has loaded the assets and shows the menu.
	public static MainActivity start ()
	{
		// setup runs the lifecycle up to resume.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		await (() -> screen () instanceof PlayScreen);
		return controller.get();
	}

	public static void await (BooleanSupplier condition)
	{
		// Fails with an assertion after 30 seconds.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean())
		{
			assertTrue ("timed out", System.currentTimeMillis() < end);
			// Runs work posted to the main thread on each pass, then yields so that the loop
			// thread can progress.
			ShadowLooper.idleMainLooper();
			Thread.yield();
		}
	}

	public static Screen screen ()
	{
		return controller.get().getScreen();
	}

	public static GameView view ()
	{
		// The game view is taken to be the first child of the content frame.
		return (GameView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	// Stops the frame loop, so that the test runs the frames itself.
	public static void halt ()
	{
		view ().pause();
	}

	// Sends a touch at a logical position to the game's view.
	public static void touch (int action, int x, int y)
	{
		// Divides by the scale so that TouchHandler's multiplication restores the logical
		// position.
		view ().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / GameActivity.scaleX, y / GameActivity.scaleY, 0));
	}

	// A press and release at a logical position, then one frame's update on the halted loop.
	public static void tap (int x, int y)
	{
		touch (MotionEvent.ACTION_DOWN, x, y);
		touch (MotionEvent.ACTION_UP, x, y);
		// Only update runs, not draw, so the touches are handled but the frame buffer stays
		// unchanged.
		screen ().update(0);
	}

	public static void stop ()
	{
		controller.pause().stop().destroy();
	}
}
