/*
 * Checks that a record written to preferences survives a full restart and reaches
 * GameData.highScore. It also checks that the high-score screen leaves only through its menu
 * button.
 */
package pack.popstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	@After
	public void stop ()
	{
		Play.stop();
	}

	// A score stored as a finished game stores it is shown after the app restarts.
	@Test
	public void showsStoredHighScoreAndReturnsToMenu ()
	{
		Play.start();
		// Writes the value with the screen's preference helpers under the same key a finished game
		// uses.
		Play.screen().putPrefInt(Play.screen().getSaveKey(), 345);
		Play.stop();

		Play.start();
		Play.halt();
		// (175, 475) is the menu's high-score button.
		Play.tap(175, 475);
		assertTrue(Play.screen() instanceof HighScoreScreen);
		assertEquals(345, GameData.highScore);
		// (20, 420) is outside the button, which spans x 120 to 240, so the screen stays.
		Play.tap(20, 420);
		assertTrue(Play.screen() instanceof HighScoreScreen);
		Play.tap(180, 420);
		assertTrue(Play.screen() instanceof PlayScreen);
	}
}
