/*
 * A menu button with idle and pressed sprites. A touch-down inside its bounds plays a click and
 * shows the pressed sprite, and moving out cancels the press. Releasing inside plays the release
 * sound and carries out the numbered action. setPosition must run before draw or any touch call,
 * since bounds starts out null.
 */
package pack.popstar;

import com.game.core.Graphics;
import com.game.core.Rect;
import com.game.core.Sprite;
import com.game.core.TouchEvent;

public class MenuButton {

	final PlayScreen screen;
	Sprite pressedSprite;
	Sprite idleSprite;
	Sprite currentSprite;
	Rect bounds ;
	/**
	 * 1 opens NewGameScreen, 2 opens HighScoreScreen and 3 kills the process; any other value does
	 * nothing on release.
	 */
	int action;
	boolean pressed;

	public MenuButton (final PlayScreen screen, int action,
			final Sprite idleSprite, final Sprite pressedSprite)
	{
		this.screen = screen;
		this.action = action;
		currentSprite = idleSprite;
		this.idleSprite = idleSprite;
		this.pressedSprite = pressedSprite;
	}

	void setPosition (int x, int y)
	{
		// The hit area takes its size from the idle sprite, which is current at that point.
		bounds = new Rect (x, y, currentSprite.getWidth(), currentSprite.getHeight());
	}

	void draw (Graphics g)
	{
		g.drawImage(currentSprite, bounds.x, bounds.y);
	}

	void onTouchDown (TouchEvent e)
	{
		if (screen.containsTouch(e, bounds))
		{
			GameData.clickOnSound.play();
			pressed = true;
			currentSprite = pressedSprite;
		}
	}

	void onTouchUp (TouchEvent e)
	{
		// Only a press that began on this button can fire it.
		if (pressed)
		{
			if (screen.containsTouch(e, bounds))
			{
				
					GameData.clickReleaseSound.play();
					if (action == 1)
						PlayScreen.game.setScreen(new NewGameScreen ());
					else if (action == 2)
						PlayScreen.game.setScreen(new HighScoreScreen ());
					else if (action == 3)
						android.os.Process.killProcess(android.os.Process.myPid());
			}
			// Reset even when the release is outside the button, so the next touch starts fresh.
			pressed = false;
			currentSprite = idleSprite;
		}
	}

	void onTouchMove (TouchEvent e)
	{
		if (pressed)
		{
			if (!screen.containsTouch (e, bounds))
			{
				pressed = false;
				currentSprite = idleSprite;
			}
		}
	}
}
