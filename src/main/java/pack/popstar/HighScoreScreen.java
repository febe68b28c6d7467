/*
 * Shows the stored record over the menu background with one button. Releasing a touch on the
 * button plays a click and returns to the menu screen.
 */
package pack.popstar;

import com.game.core.Graphics;
import com.game.core.Rect;
import com.game.core.Screen;
import com.game.core.TouchEvent;

public class HighScoreScreen extends Screen {

	Rect menuBounds = new Rect (120, 400, 120, 40);

	@Override
	public void onTouchUp (TouchEvent e)
	{
		if (containsTouch (e, menuBounds))
		{
			GameData.clickReleaseSound.play();
			game.setScreen(new PlayScreen ());
		}
	}

	@Override
	public void draw (float deltaTime)
	{
		Graphics g = game.getGraphics();
		g.drawImage(GameData.menuBackground, 0, 0);
		g.drawImage(GameData.highLabel, 137, 230);
		// Reuses NewGameScreen's digit drawer, which spaces digits 14 logical pixels apart.
		NewGameScreen.drawNumber (g, GameData.highScore, 150, 280);
		g.drawImage(GameData.endMenuButton, menuBounds.x, menuBounds.y);
	}
}
