/*
 * The first screen. It waits two updates, derives the cell layout, starts AssetLoader and then
 * loads the star sprites, backgrounds, sounds and digits on the calling thread. It switches to
 * PlayScreen only once its own loading and the thread are both done. Drawing only fills the screen
 * with white.
 */
package pack.popstar;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.core.Graphics;
import com.game.core.Screen;
import com.game.core.Sound;

public class LoadingScreen extends Screen {

	Paint paint;
	int frames;
	boolean assetsLoaded;
	/**
	 * volatile because AssetLoader writes it from its own thread and update reads it.
	 */
	volatile boolean threadDone;
	boolean loaderStarted;

	public LoadingScreen ()
	{
		frames = 0;
		paint = game.getGraphics().newPaint(12, Color.BLACK);
	}

	@Override
	public void onPause ()
	{

	}

	@Override
	public void onShow ()
	{

	}

	@Override
	public void update (float deltaTime)
	{
		// Loading begins on the third call; the first two only count.
		if (frames < 2)
		{
			frames++;
		}
		else
		{
			if (!loaderStarted)
			{
				// AssetLoader sizes the shadows from these, so they are set before it starts.
				// Example: gridSize 10 gives cellWidth 35, rowCount 440/35 = 12 and
				// shadowPadding 7. A gridSize of 0 throws ArithmeticException.
				GameData.cellWidth = 350/ GameData.gridSize;
				GameData.cellHeight = GameData.cellWidth;
				GameData.rowCount = 440/ GameData.cellHeight;
				GameData.shadowPadding = (int) (GameData.cellWidth * 0.2);

				new AssetLoader (this).start();
				// Makes sure the thread is started only once across later updates.
				loaderStarted = true;
			}

			if (!assetsLoaded)
			{
				final Graphics gfx = game.getGraphics();

					// Column edges in starsimg2.png: three columns, 0-178, 178-356 and 356-533, in
					// two 178-pixel rows. The top row fills starSprites 0 to 2 and the bottom row
					// fills 3 to 5.
					int breaks[] = new int[] {0, 178, 356, 533};

					for (int i = 0; i < 3; i++)
					{
						GameData.starSprites[i] = gfx.loadSubImage("starsimg2.png", breaks[i], 0, breaks[i+1], 178, GameData.cellWidth, GameData.cellHeight);
						GameData.starSprites[i+3] = gfx.loadSubImage("starsimg2.png", breaks[i], 178, breaks[i+1], 356, GameData.cellWidth, GameData.cellHeight);
					}

					// Index 0 uses the menu background; indexes 1 to 4 load bgs2.jpg to bgs5.jpg.
					GameData.backgrounds[0] = gfx.loadImage("bgm2.jpg", 360.0F, 600.0F);
					for (int i = 1; i < 5; i++)
						GameData.backgrounds[i] = gfx.loadImage("bgs" + (i+1) + ".jpg", 360.0F, 600.0F);

					GameData.menuBackground = gfx.loadImage("bgm2.jpg", 360.0F, 600.0F);
					GameData.menuTitle = gfx.loadImage("menupopstar.png", 360.0F, 600.0F);
					GameData.settingsBackground = gfx.loadImage("settingbg2.png", 360.0F, 600.0F);
					
					GameData.popSound = loadSound ("poke2");
					GameData.clickOnSound = loadSound ("clickon");
					GameData.clickReleaseSound = loadSound ("clickrelease");
					GameData.highScoreSound = loadSound ("highs");
					GameData.unlockSound = loadSound ("unlock");
					GameData.setSound = loadSound ("set");

					// Large digits come from n0.png to n9.png; small ones are 25-pixel cuts of
					// wnums.png, so digit 4 spans 100 to 125.
					for (int i = 0; i < 10; i++)
					{
						GameData.digitSprites[i] = gfx.loadImage("n"+i+".png", 14.0F, 22.0F);
						GameData.smallDigitSprites[i] = gfx.loadSubImage("wnums.png", i*25, 0, (i+1)*25, 36, 16, 20);
					}

					// Indexes 10 to 12 hold wider 29-pixel images after the ten small digits.
					GameData.smallDigitSprites[10] = gfx.loadImage("w10.png", 29.0F, 20.0F);
					GameData.smallDigitSprites[11] = gfx.loadImage("w11.png", 29.0F, 20.0F);
					GameData.smallDigitSprites[12] = gfx.loadImage("w12.png", 29.0F, 20.0F);
					
					GameData.plusSprite = gfx.loadImage("plus.png", 16.0F, 16.0F);

				// Because this is set in the same call, the block runs once even while the thread
				// is still loading.
				assetsLoaded = true;
			}

			// Checked on every update until both are true; PlayScreen uses sprites from both
			// loaders.
			if (assetsLoaded && threadDone)
				game.setScreen(new PlayScreen ());
		}
	}

	public Sound loadSound (final String name)
	{
		// Appends .mp3, and sounds come from the Input object, not from Graphics.
		return game.getInput().newSound(name + ".mp3");
	}

	@Override
	public void draw (float deltaTime)
	{
		Graphics g = game.getGraphics();
		g.fillRect(0, 0, 400, 700, Color.WHITE );
	}

	@Override
	public void onResume ()
	{

	}

	@Override
	public void onDispose () {

	}
}
