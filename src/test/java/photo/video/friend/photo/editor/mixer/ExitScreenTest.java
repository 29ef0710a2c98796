/*
 * Tests the exit screen online and offline. The online case starts the local promo server on a
 * connected network, compares the app names in the grid with StartScreenTest.OTHERS and taps one.
 * The offline case checks the alert, the empty grid, and that No goes back to the start screen.
 */
package photo.video.friend.photo.editor.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitScreenTest {
	@Before
	public void setUp() {
		Host.phone();
	}

	@Test
	public void onlineShowsAllOtherAppsAndTapOpensStore() throws Exception {
		Host.serve();
		Host.online();
		ExitActivity exit = Host.open(ExitActivity.class);
		// Idling lets the app list load into the grid before it is read.
		Host.idle();
		GridView grid = exit.findViewById(R.id.gvAppList);
		assertEquals(StartScreenTest.OTHERS.keySet(), StartScreenTest.shown(grid, 4, R.id.imglogo, R.id.txtname));
		// No alert may appear while online.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		StartScreenTest.tap(exit, grid, R.id.txtname);
	}

	@Test
	public void offlineAlertsAndNoReturnsToStart() {
		StartScreenTest.offline();
		ExitActivity exit = Host.open(ExitActivity.class);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling after OK shows that closing the alert leaves the grid empty.
		Host.idle();
		assertFalse(alert.isShowing());
		assertEquals(0, ((GridView) exit.findViewById(R.id.gvAppList)).getCount());
		// No must open Friend_StartAppActivity and finish the exit screen.
		exit.findViewById(R.id.btnNo).performClick();
		assertEquals(Friend_StartAppActivity.class.getName(), StartScreenTest.opened(exit));
		assertTrue(exit.isFinishing());
	}
}
