/*
 * The main menu screen. Building it recomputes the cell layout, reloads the star sprites at that
 * size, reads the saved high score and places three MenuButtons stacked 65 pixels apart. Each
 * touch handler passes the event to all three buttons. draw paints the background, title, buttons
 * and a version label, and onTick reloads the shadow once.
 */
package pack.popstar;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.core.Graphics;
import com.game.core.Screen;
import com.game.core.TouchEvent;

public class PlayScreen extends Screen {

	/**
	 * Always three buttons, indexes 0 to 2, and every handler loops over all three.
	 */
	MenuButton[] buttons;

	String status;

	boolean shadowDone;
	int shadowTimer = 0;

	Paint scorePaint;
	Paint versionPaint;

	public PlayScreen() {
		super ();
		
		// Allocated before initLayout, which fills it.
		buttons = new MenuButton [3];

		
		initLayout ();
		final Graphics g = game.getGraphics();
		g.clear(Color.BLACK);

		scorePaint = g.newPaint (14, Color.YELLOW);
		versionPaint = g.newPaint (16, Color.WHITE);
	}
	
	@Override
	public void onTouchDown (TouchEvent e)
	{
		for (int i = 0; i < 3; i++)
			buttons[i].onTouchDown(e);
	}

	// Reloads the square shadow a few frames after the menu appears.
	@Override
	public void onTick ()
	{
		if (!shadowDone)
		{
			shadowTimer++;
			// Fires on the third tick, since the timer must exceed 2; shadowDone keeps it from
			// repeating.
			if (shadowTimer > 2)
			{
				GameData.squareShadow = game.getGraphics().loadImage("squareshadow.png", 
						GameData.cellWidth + GameData.shadowPadding, 
				 	 GameData.cellWidth + GameData.shadowPadding);
				shadowTimer = 0;
				shadowDone = true;
			}
		}
	}

	@Override
	public void draw (float deltaTime) {

		Graphics g = game.getGraphics();

		g.fillRect(0, 0, 400, 600, Color.BLACK);
		g.drawImage (GameData.menuBackground, 0.0F, 0.0F);
		g.drawImage (GameData.menuTitle, 0.0F, 0.0F);

		for (int i = 0; i < 3; i++)
			buttons[i].draw(g);
		
		g.drawText("ver 1.0", 15, 585, versionPaint);
	}
	
	@Override
	public void onTouchUp (TouchEvent e)
	{
		for (int i = 0; i < 3; i++)
			buttons[i].onTouchUp(e);
	}
	
	@Override
	public void onTouchMove (TouchEvent e)
	{
		for (int i = 0; i < 3; i++)
			buttons[i].onTouchMove(e);
	}

	@Override
	public void onShow () {

	}

	public void initLayout ()
	{
		// Recomputed from the current gridSize, so the star sprites below are cut at that size; a
		// gridSize of 0 throws.
		GameData.cellWidth = 350/ GameData.gridSize;
		GameData.cellHeight = GameData.cellWidth;
		GameData.rowCount = 440/ GameData.cellHeight;
		GameData.shadowPadding = (int) (GameData.cellWidth * 0.2);

		final Graphics gfx = game.getGraphics();
		int breaks[] = new int[] {0, 178, 356, 533};

		for (int i = 0; i < 3; i++)
		{
			GameData.starSprites[i] = gfx.loadSubImage("starsimg2.png", breaks[i], 0, breaks[i+1], 178, GameData.cellWidth, GameData.cellHeight);
			GameData.starSprites[i+3] = gfx.loadSubImage("starsimg2.png", breaks[i], 178, breaks[i+1], 356, GameData.cellWidth, GameData.cellHeight);
		}

		// The key depends on gridSize and two option flags, so each setting has its own stored
		// high score, and a missing one reads as 0.
		GameData.highScore = getPrefInt (getSaveKey ());

		status = "" ;

		// The buttons sit at x 75 and y 380, 445 and 510.
		buttons[0] = new MenuButton (this, 1, GameData.newGameIdle, GameData.newGamePressed);
		buttons[0].setPosition (75, 380);
		
		buttons[1] = new MenuButton (this, 2, GameData.highScoreIdle, GameData.highScorePressed);
		buttons[1].setPosition (75, 380 + 65);

		buttons[2] = new MenuButton (this, 3, GameData.exitIdle, GameData.exitPressed);
		buttons[2].setPosition (75, 380 + 65 + 65);
	}
}
