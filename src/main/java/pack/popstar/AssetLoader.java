/*
 * A background thread that loads most of the UI sprites into static GameData fields. It also sets
 * the save key names and the default option flags. LoadingScreen starts it after computing
 * cellWidth and shadowPadding, then waits for threadDone before moving on. Consecutive cuts from
 * one sheet share edges: a call's third or fourth argument matches the next call's first or
 * second.
 */
package pack.popstar;

import com.game.core.Graphics;

public class AssetLoader extends Thread
{
	/**
	 * The volatile threadDone flag is how the loading screen learns that this thread has finished.
	 */
	final LoadingScreen owner;
	public AssetLoader(final LoadingScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run () {
		// Does nothing if loading has already finished.
		if (!owner.threadDone)
		{
			final Graphics gfx = LoadingScreen.game.getGraphics();
			
				GameData.plusMinusFirst = gfx.loadSubImage("wplusmin.png", 0, 0, 39, 36, 24, 24);
				GameData.plusMinusSecond = gfx.loadSubImage("wplusmin.png", 39, 0, 78, 36, 24, 24);
				GameData.plusMinusThird = gfx.loadSubImage("wplusmin.png", 78, 0, 111, 36, 24, 24);
				GameData.plusMinusFourth = gfx.loadSubImage("wplusmin.png", 111, 0, 144, 36, 24, 24);

				// Ten rows, each 50 pixels tall: row i spans i*50 to (i+1)*50, so row 3 covers 150
				// to 200, and each is scaled to 100x38.
				for (int i = 0; i < 10; i++)
				{
					GameData.optionSprites[i] = gfx.loadSubImage("woptions3.png", 0, i*50, 195, (i+1)*50, 100, 38);  
				}

				// These four fields point at the first four array entries instead of loading them
				// again.
				GameData.firstOptionSprite = GameData.optionSprites[0]; 
				GameData.secondOptionSprite = GameData.optionSprites[1];
				GameData.thirdOptionSprite = GameData.optionSprites[2];
				GameData.fourthOptionSprite = GameData.optionSprites[3]; 

				GameData.blackButton = gfx.loadImage("btblack.png", 100.0F, 48.0F);      
				GameData.blueButton = gfx.loadImage("btblue.png", 100.0F, 48.0F);   

				// PlayScreen reads this through getSaveKey, which happens only after threadDone is
				// set.
				GameData.scoreKeyBase = "savedata1";

				// resundo.png is a 2x2 grid of 372x104 cells.
				GameData.resUndoTopLeft = gfx.loadSubImage("resundo.png", 0, 0, 372, 104, 130, 40);
				GameData.resUndoTopRight = gfx.loadSubImage("resundo.png", 372, 0, 744, 104, 130, 40);

				GameData.resUndoBottomLeft = gfx.loadSubImage("resundo.png", 0, 104, 372, 208, 130, 40);
				GameData.resUndoBottomRight = gfx.loadSubImage("resundo.png", 372, 104, 744, 208, 130, 40);

				GameData.highLabel = gfx.loadImage("high.png", 85.0F, 23.0F);
				GameData.scoreLabel = gfx.loadImage("score.png", 65.0F, 20.0F);

				GameData.gameEndPanel = gfx.loadImage ("gameend.png", 285.0F, 155.0F);
				GameData.newGameButton = gfx.loadImage ("newgame.png", 120.0F, 40.0F);
				GameData.endMenuButton = gfx.loadImage ("endmenu.png", 120.0F, 40.0F);
				GameData.newRecordSprite = gfx.loadImage ("newrecord.png", 93.0F, 45.0F);
				
				GameData.perfectKey = "saveperfect";
				GameData.massiveKey = "savemassive";
				GameData.breakthroughKey = "savebreakthru";
				
				// All six flags start true and then flag 1 is cleared; flags 1 and 2 feed
				// getSaveKey, so the default key ends in falsetrue.
				for (int i = 0; i < 6; i++)
					GameData.optionFlags[i] = true;
				
				GameData.optionFlags[1] = false;
				
				// The left column, 0 to 378, holds the idle states and the right column, 378 to
				// 757, the pressed states, each in four 108-pixel rows.
				GameData.newGameIdle = gfx.loadSubImage("squarenu3.png", 0, 0, 378, 108, 200, 60);
				GameData.highScoreIdle = gfx.loadSubImage("squarenu3.png", 0, 108, 378, 216, 200, 60);
				GameData.exitIdle = gfx.loadSubImage("squarenu3.png", 0, 216, 378, 324, 200, 60);
				GameData.smallButtonIdle = gfx.loadSubImage("squarenu3.png", 0, 324, 378, 432, 180, 50);

				GameData.newGamePressed = gfx.loadSubImage("squarenu3.png", 378, 0, 757, 108, 200, 60);
				GameData.highScorePressed = gfx.loadSubImage("squarenu3.png", 378, 108, 757, 216, 200, 60);
				GameData.exitPressed = gfx.loadSubImage("squarenu3.png", 378, 216, 757, 324, 200, 60);
				GameData.smallButtonPressed = gfx.loadSubImage("squarenu3.png", 378, 324, 757, 432, 180, 50);
				
				// Sized from cellWidth plus shadowPadding, both set before this thread starts;
				// gridSize 10 gives 35 + 7 = 42.
				GameData.squareShadow = gfx.loadImage("squareshadow.png", GameData.cellWidth + GameData.shadowPadding, GameData.cellWidth + GameData.shadowPadding);    
				GameData.yellowShadow = gfx.loadImage("shadowyl.png", GameData.cellWidth + GameData.shadowPadding, GameData.cellWidth + GameData.shadowPadding);       
			// Set last, so the loading screen never moves on while fields are still being filled.
			owner.threadDone = true;
		}   
	}
}
