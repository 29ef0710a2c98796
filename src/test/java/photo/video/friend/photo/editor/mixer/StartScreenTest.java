/*
 * Tests the start screen: its buttons, its back key, and the grid of other apps, which shows only
 * while a network is up. Host.serve and the network state are set before the activity opens, and
 * Host.idle lets its loading run. store checks each link that is opened against the Play store
 * page of a package.
 */
package photo.video.friend.photo.editor.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
	/**
	 * Names the grid may show, each mapped to the package its store link must name.
	 */
	static final Map<String, String> OTHERS = Map.of("Photo Collage Maker", "com.example.collage", "Photo Frames",
			"com.example.frames", "Sticker Studio", "com.example.stickers", "Blur Background", "com.example.blur");

	@Before
	public void setUp() {
		Host.phone();
	}

	// Robolectric reports a connected network unless told otherwise.
	static void offline() {
		// With no active network info, the app finds no connection.
		shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static String opened(Activity from) {
		return Host.started(from).getComponent().getClassName();
	}

	static void store(Activity from, String pkg) {
		Intent view = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The data string must be the store details page with pkg as the id parameter.
		assertEquals("https://play.google.com/store/apps/details?id=" + pkg, view.getDataString());
	}

	/** The names shown in a grid of n apps, once each row's icon has arrived. */
	static Set<String> shown(GridView grid, int n, int icon, int name) throws Exception {
		Set<String> names = new HashSet<>();
		// The set is refilled on each check, so only the latest state counts; a row whose icon is
		// still null is left out. The check therefore passes only when all n rows exist and each
		// shows an icon, and two rows with one name never reach n.
		assertTrue(Host.await(() -> {
			names.clear();
			for (int i = 0; i < grid.getChildCount(); i++) {
				View row = grid.getChildAt(i);
				if (((ImageView) row.findViewById(icon)).getDrawable() != null) {
					names.add(((TextView) row.findViewById(name)).getText().toString());
				}
			}
			return grid.getChildCount() == n && names.size() == n;
		}));
		return names;
	}

	/** Taps the grid's last row and expects that app's store page. */
	static void tap(Activity from, GridView grid, int name) {
		// performItemClick takes the row view, its position and, here, the position again as id.
		int last = grid.getChildCount() - 1;
		grid.performItemClick(grid.getChildAt(last), last, last);
		// A name missing from OTHERS gives a null package, so the expected link ends in id=null
		// and fails.
		store(from, OTHERS.get(((TextView) grid.getChildAt(last).findViewById(name)).getText().toString()));
	}

	@Test
	public void buttonsOpenHomeCreationsStoreAndBackTheExit() {
		Activity start = Host.open(Friend_StartAppActivity.class);
		start.findViewById(R.id.btnStart).performClick();
		assertEquals(Friend_StartHomeActivity.class.getName(), opened(start));
		start.findViewById(R.id.btnCreation).performClick();
		assertEquals(Friend_MyCreationGridActivity.class.getName(), opened(start));
		start.findViewById(R.id.btnRate).performClick();
		// Rate links to this app's own package.
		store(start, start.getPackageName());
		start.onBackPressed();
		assertEquals(ExitActivity.class.getName(), opened(start));
		assertTrue(start.isFinishing());
	}

	@Test
	public void offlineShowsNoLinks() throws Exception {
		Host.serve();
		offline();
		Activity start = Host.open(Friend_StartAppActivity.class);
		Host.idle();
		assertEquals(View.GONE, start.findViewById(R.id.link_layout).getVisibility());
	}

	@Test
	public void onlineShowsThreeOtherAppsAndTapOpensStore() throws Exception {
		Host.serve();
		Host.online();
		Friend_StartAppActivity start = Host.open(Friend_StartAppActivity.class);
		Host.idle();
		// appList holds four entries, but the grid must show three, all with names from OTHERS.
		assertEquals(4, start.appList.size());
		assertEquals(View.VISIBLE, start.findViewById(R.id.link_layout).getVisibility());
		GridView grid = start.findViewById(R.id.bottom_gridview);
		assertTrue(OTHERS.keySet().containsAll(shown(grid, 3, R.id.bottom_icon, R.id.bottom_name)));
		tap(start, grid, R.id.bottom_name);
	}
}
