/*
 * Holds global mutable state in statics: board geometry, the record, ad counting, preference keys,
 * option flags, and every sprite and sound. Values last as long as the process, so they carry
 * across screens and across activity launches; the tests rely on this and reset adCounter
 * themselves. Everything except gridSize is zero, null or false until something assigns it.
 */
package pack.popstar;

import com.game.core.Sound;
import com.game.core.Sprite;

// The game's shared state: sizes, sprites, sounds and settings that the screens set and read.
public class GameData {

	/**
	 * Number of board columns. NewGameScreen centres the board from this, e.g. 10 columns of width
	 * 35 give a left edge of (360 - 350) / 2 = 5.
	 */
	public static int gridSize = 10;
	public static int cellWidth;
	public static int cellHeight;
	public static int rowCount;
	/**
	 * Shadows are shifted up and left by half of this, so they stick out evenly around each cell.
	 */
	public static int shadowPadding;
	public static int highScore;
	/**
	 * Counted at each game end; the tests expect an ad on every second end once it is reset to 0.
	 */
	public static int adCounter;

	public static String scoreKeyBase;
	public static String perfectKey;
	public static String massiveKey;
	public static String breakthroughKey;
	public static boolean[] optionFlags = new boolean[6];

	/**
	 * Indexed by board cell values 0 to 5, matching the random deal in NewGameScreen.
	 */
	public static Sprite[] starSprites = new Sprite[6];
	public static Sprite[] backgrounds = new Sprite[5];
	/**
	 * Indexed by a decimal digit's value in drawNumber.
	 */
	public static Sprite[] digitSprites = new Sprite[10];
	public static Sprite[] smallDigitSprites = new Sprite[13];
	public static Sprite[] optionSprites = new Sprite[10];
	public static Sprite menuBackground, menuTitle, settingsBackground, plusSprite;
	public static Sprite plusMinusFirst, plusMinusSecond, plusMinusThird, plusMinusFourth;
	public static Sprite firstOptionSprite, secondOptionSprite, thirdOptionSprite, fourthOptionSprite;
	public static Sprite blackButton, blueButton;
	public static Sprite resUndoTopLeft, resUndoTopRight, resUndoBottomLeft, resUndoBottomRight;
	public static Sprite highLabel, scoreLabel, gameEndPanel, newGameButton, endMenuButton, newRecordSprite;
	public static Sprite newGameIdle, highScoreIdle, exitIdle, smallButtonIdle;
	public static Sprite newGamePressed, highScorePressed, exitPressed, smallButtonPressed;
	public static Sprite squareShadow, yellowShadow;

	public static Sound popSound, clickOnSound, clickReleaseSound, highScoreSound, unlockSound, setSound;
}
