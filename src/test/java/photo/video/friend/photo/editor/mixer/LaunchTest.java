/*
 * Tests the splash screen's permission flow and its timed start. launch opens Splash and checks
 * that it asked for camera, write storage and read storage in that order. answer feeds the results
 * for those three, where 0 means granted and -1 means denied.
 */
package photo.video.friend.photo.editor.mixer;

import static android.Manifest.permission.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
	/**
	 * The order matters, because answer passes its results in this same order.
	 */
	static final String[] ALL = {CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
	Splash splash;

	@Before
	public void setUp() {
		Host.phone();
	}

	void launch() {
		splash = Host.open(Splash.class);
		assertEquals(Arrays.asList(ALL), Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
	}

	void answer(int... results) {
		// The request code is taken from the last request, so answers always match the request
		// they reply to.
		splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, ALL, results);
	}

	void startsAfterTenSeconds() {
		// Nine seconds and then one more pins the delay between nine and ten seconds.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertNull(Host.started(splash));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(Friend_StartAppActivity.class.getName(), Host.started(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void grantedOpensStartScreenAfterTenSeconds() {
		launch();
		// Granting in the shadow app before answering makes later permission checks agree with the
		// results given.
		shadowOf(Host.app()).grantPermissions(ALL);
		answer(0, 0, 0);
		startsAfterTenSeconds();
	}

	@Test
	public void grantedBeforeLaunchAsksNothing() {
		shadowOf(Host.app()).grantPermissions(ALL);
		splash = Host.open(Splash.class);
		// When everything is granted before launch, no request is made at all.
		assertNull(shadowOf(splash).getLastRequestedPermission());
		startsAfterTenSeconds();
	}

	@Test
	public void deniedWithRationaleOkAsksAgainCancelCloses() {
		launch();
		// Rationale is turned on only for read storage, the permission denied next, which leads to
		// the explanation dialog.
		shadowOf(Host.app().getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
		// The first request is kept to prove that OK makes a new one.
		Object asked = shadowOf(splash).getLastRequestedPermission();
		answer(0, 0, -1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertNotSame(asked, shadowOf(splash).getLastRequestedPermission());
		assertFalse(splash.isFinishing());
		// Everything is denied the second time, and Cancel then closes the splash without starting
		// anything.
		answer(-1, -1, -1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertTrue(splash.isFinishing());
		assertNull(Host.started(splash));
	}

	@Test
	public void deniedWithoutRationaleToastsAndStartsNothing() {
		launch();
		// Camera is denied with no rationale set, so only a toast shows, with no dialog, and
		// nothing starts even after ten seconds.
		answer(-1, 0, 0);
		assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(Host.started(splash));
		assertFalse(splash.isFinishing());
	}
}
