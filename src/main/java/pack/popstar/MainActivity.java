/*
 * Supplies the first screen, a LoadingScreen, which the tests wait past to reach the menu.
 */
package pack.popstar;

import com.game.activity.GameActivity;
import com.game.core.Screen;

// The launcher activity.
public class MainActivity extends GameActivity {

	@Override
	public Screen getStartScreen ()
	{
		return new LoadingScreen ();
	}
}
