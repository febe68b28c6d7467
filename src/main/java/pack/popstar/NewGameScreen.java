/*
 * Plays one round: a touch on the board finds the same-coloured group joined through the four side
 * neighbours. A group of two or more is removed for n*n*5 points, the stars above fall, and empty
 * columns close up. When no two touching stars share a colour, the round ends, a higher score is
 * saved under the screen's save key and the ad counter ticks. Only then do the two end buttons
 * respond.
 */
package pack.popstar;

import java.util.Arrays;
import java.util.Random;

import com.game.core.Graphics;
import com.game.core.Rect;
import com.game.core.Screen;
import com.game.core.TouchEvent;

public class NewGameScreen extends Screen {

	// The board's bottom edge; the score row is above the board.
	static final int BOTTOM = 590;

	// board[column][row] holds an index into GameData.starSprites, or -1 when the cell is empty.
	// Row 0 is the bottom row.
	int[][] board;
	/**
	 * x of the board's left edge, centring gridSize columns in the 360-wide frame.
	 */
	int left;
	int score;
	boolean gameOver;
	/**
	 * Set only when this round beat the record; draw then shows the badge.
	 */
	boolean newRecord;

	Rect newGameBounds = new Rect (50, 325, 120, 40);
	Rect menuBounds = new Rect (190, 325, 120, 40);

	public NewGameScreen ()
	{
		// Sized from GameData here, so gridSize, rowCount and cellWidth must be set before any
		// screen is built.
		board = new int[GameData.gridSize][GameData.rowCount];
		Random random = new Random ();
		for (int[] column : board)
			for (int row = 0; row < column.length; row++)
				column[row] = random.nextInt(6);
		left = (360 - GameData.gridSize * GameData.cellWidth) / 2;
	}

	@Override
	public void onTouchDown (TouchEvent e)
	{
		// The x < left check has to come first, because division truncates toward zero: x = left -
		// 3 would give column 0. Touches right of or above the board fall through to the range
		// test below.
		if (gameOver || e.x < left || e.y > BOTTOM)
			return;
		int column = (e.x - left) / GameData.cellWidth;
		// Rows count up from BOTTOM, e.g. with 35-pixel cells y 556 gives (590 - 556) / 35 = 0,
		// the bottom row.
		int row = (BOTTOM - e.y) / GameData.cellHeight;
		// Cells emptied by earlier pops hold -1 and can't start a group.
		if (column >= board.length || row >= board[0].length || board[column][row] < 0)
			return;

		boolean[][] group = new boolean[board.length][board[0].length];
		int n = mark (group, column, row, board[column][row]);
		// A lone star marks only itself, gives 1 and is ignored.
		if (n < 2)
			return;
		GameData.popSound.play();
		// The score grows with the square of the group size: 2 stars give 20, 13 give 845.
		score += n * n * 5;

		// Stars above fall into the gaps, and a column left empty closes up to the left.
		int[][] next = new int[board.length][board[0].length];
		// to is the next column to fill. It advances only past columns that kept a star, so empty
		// columns close up to the left and the trailing columns stay all -1.
		int to = 0;
		for (int c = 0; c < board.length; c++)
		{
			Arrays.fill(next[c], -1);
			int r2 = 0;
			for (int r = 0; r < board[c].length; r++)
				if (board[c][r] >= 0 && !group[c][r])
					next[to][r2++] = board[c][r];
			if (r2 > 0)
				to++;
		}
		board = next;

		if (!hasMoves ())
		{
			gameOver = true;
			if (score > GameData.highScore)
			{
				// Saved only when strictly higher, so a tie keeps the old record and shows no
				// badge.
				putPrefInt (getSaveKey (), score);
				GameData.highScore = score;
				GameData.highScoreSound.play();
				newRecord = true;
			}
			tickAds ();
		}
	}

	// Marks the connected group of this colour that holds the cell, and returns its size.
	int mark (boolean[][] group, int column, int row, int colour)
	{
		// A recursive flood fill over the four neighbours. Bounds are checked before indexing, and
		// the visited test stops it revisiting cells. The depth can reach the group size, which is
		// at most columns times rows.
		if (column < 0 || row < 0 || column >= board.length || row >= board[0].length
				|| group[column][row] || board[column][row] != colour)
			return 0;
		group[column][row] = true;
		return 1 + mark (group, column - 1, row, colour) + mark (group, column + 1, row, colour)
				+ mark (group, column, row - 1, colour) + mark (group, column, row + 1, colour);
	}

	// True while two touching stars share a colour.
	boolean hasMoves ()
	{
		// Checks only the right and upper neighbours, which still covers every touching pair once.
		// An empty neighbour's -1 can never equal a star's colour.
		for (int c = 0; c < board.length; c++)
			for (int r = 0; r < board[c].length; r++)
				if (board[c][r] >= 0 && ((c + 1 < board.length && board[c + 1][r] == board[c][r])
						|| (r + 1 < board[c].length && board[c][r + 1] == board[c][r])))
					return true;
		return false;
	}

	@Override
	public void onTouchUp (TouchEvent e)
	{
		// A new NewGameScreen deals a fresh random board.
		if (gameOver && containsTouch (e, newGameBounds))
			game.setScreen(new NewGameScreen ());
		else if (gameOver && containsTouch (e, menuBounds))
			game.setScreen(new PlayScreen ());
	}

	@Override
	public void draw (float deltaTime)
	{
		Graphics g = game.getGraphics();
		g.drawImage(GameData.backgrounds[0], 0, 0);
		g.drawImage(GameData.scoreLabel, 10, 120);
		drawNumber (g, score, 80, 120);
		g.drawImage(GameData.highLabel, 180, 119);
		drawNumber (g, GameData.highScore, 270, 120);

		// Shadows go down in the first pass, so that no shadow covers a star.
		int pad = GameData.shadowPadding / 2;
		for (int pass = 0; pass < 2; pass++)
			for (int c = 0; c < board.length; c++)
				for (int r = 0; r < board[c].length; r++)
					if (board[c][r] >= 0)
					{
						int x = left + c * GameData.cellWidth;
						// y is the cell's top edge, e.g. row 0 with 35-pixel cells starts at 555
						// and ends at BOTTOM.
						int y = BOTTOM - (r + 1) * GameData.cellHeight;
						if (pass == 0)
							g.drawImage(GameData.squareShadow, x - pad, y - pad);
						else
							g.drawImage(GameData.starSprites[board[c][r]], x, y);
					}

		if (gameOver)
		{
			// The end panel is drawn over the board with the final score and both buttons.
			g.drawImage(GameData.gameEndPanel, 37, 220);
			drawNumber (g, score, 150, 275);
			g.drawImage(GameData.newGameButton, newGameBounds.x, newGameBounds.y);
			g.drawImage(GameData.endMenuButton, menuBounds.x, menuBounds.y);
			if (newRecord)
				g.drawImage(GameData.newRecordSprite, 133, 165);
		}
	}

	static void drawNumber (Graphics g, int value, int x, int y)
	{
		String digits = String.valueOf(value);
		// Subtracting '0' turns each character into its digit, e.g. 845 draws 8, 4 and 5 at x, x +
		// 14 and x + 28.
		for (int i = 0; i < digits.length(); i++)
			g.drawImage(GameData.digitSprites[digits.charAt(i) - '0'], x + i * 14, y);
	}
}
