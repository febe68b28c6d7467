/*
 * Plays hand-made boards through real touches to check popping, falling, column closing, ignored
 * taps, game end, the record and ad pacing. Each test opens a game from the menu with the loop
 * halted and then swaps in a board, so results don't depend on the random deal.
 */
package pack.popstar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.game.activity.GameActivity;
import com.game.activity.InterstitialListener;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	NewGameScreen game;
	int adsClosed;

	@After
	public void stop ()
	{
		Play.stop();
	}

	// A board where no two touching stars share a colour, but for the stars of colour 0 at
	// the given cells.
	static int[][] board (int... cells)
	{
		int[][] board = new int[10][12];
		for (int c = 0; c < 10; c++)
			for (int r = 0; r < 12; r++)
				board[c][r] = (c + r) % 5 + 1;
		for (int i = 0; i < cells.length; i += 2)
			board[cells[i]][cells[i + 1]] = 0;
		return board;
	}

	// Opens a game from the menu on the given board, the frame loop halted.
	void open (int[][] board)
	{
		Play.start();
		Play.halt();
		Play.tap(175, 410);
		game = (NewGameScreen) Play.screen();
		// The screen keeps the left edge it computed, which tapStar assumes is 5.
		game.board = board;
	}

	// Taps the star at a column and row; row 0 is the bottom row.
	void tapStar (int column, int row)
	{
		// Aims at the cell's centre for 35-pixel cells, e.g. column 0, row 5 gives (22, 398).
		Play.tap(5 + column * 35 + 17, 590 - row * 35 - 17);
	}

	@Test
	public void groupPopsStarsFallAndEmptyColumnClosesUp ()
	{
		// All of column 0 plus the bottom of column 1 forms a group of 13. Column 0 empties and
		// closes up, and column 1 loses its bottom star.
		int[][] before = board (0, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 8, 0, 9, 0, 10, 0, 11, 1, 0);
		open (before);
		tapStar (0, 5);
		assertEquals(13 * 13 * 5, game.score);
		for (int r = 0; r < 11; r++)
			assertEquals(before[1][r + 1], game.board[0][r]);
		assertEquals(-1, game.board[0][11]);
		for (int c = 2; c < 10; c++)
			assertArrayEquals(before[c], game.board[c - 1]);
		// The last column is now empty.
		assertEquals(-1, game.board[9][0]);
	}

	@Test
	public void loneStarAndTouchOffBoardDoNothing ()
	{
		open (board ());
		// (6, 6) is a lone star, (180, 595) is below BOTTOM and (2, 300) is left of the board edge
		// at 5.
		tapStar (6, 6);
		Play.tap(180, 595);
		Play.tap(2, 300);
		assertEquals(0, game.score);
		assertArrayEquals(board (), game.board);
	}

	// The first game ends with a record and no ad; the second, lower, keeps the record and
	// shows the ad, whose closing loads the next.
	@Test
	public void gameEndsKeepHighScoreAndShowEverySecondAd ()
	{
		// Three colour-0 stars on the top row form the only group, so popping them ends the game
		// at 3 * 3 * 5 = 45.
		open (board (0, 11, 1, 11, 2, 11));
		GameData.adCounter = 0;
		// Wraps the real listener to count closes while keeping its reload of the next ad.
		GameActivity.interstitial.setAdListener(new InterstitialListener (Play.controller.get())
		{
			@Override
			public void onAdClosed ()
			{
				adsClosed++;
				super.onAdClosed();
			}
		});
		tapStar (0, 11);
		assertTrue(game.gameOver && game.newRecord);
		assertEquals(45, game.getPrefInt(game.getSaveKey()));
		assertEquals(45, GameData.highScore);
		assertEquals(0, adsClosed);

		// (110, 345) lies inside the new-game button, which spans 50 to 170 by 325 to 365.
		Play.tap(110, 345);
		assertNotSame(game, Play.screen());
		game = (NewGameScreen) Play.screen();
		// A two-star group scores 20, below the record of 45.
		game.board = board (0, 11, 1, 11);
		tapStar (0, 11);
		assertTrue(game.gameOver);
		assertFalse(game.newRecord);
		assertEquals(45, game.getPrefInt(game.getSaveKey()));
		assertEquals(1, adsClosed);
		// The listener reloaded an ad after the close.
		assertTrue(GameActivity.interstitial.isLoaded());

		// (250, 345) lies inside the menu button, which spans 190 to 310.
		Play.tap(250, 345);
		assertTrue(Play.screen() instanceof PlayScreen);
	}
}
