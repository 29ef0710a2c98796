/*
 * Static helpers that shape the phone the app runs on: network state, mounted storage, inline
 * background tasks, opening activities through Robolectric, and advancing main-looper time. They
 * keep no fields, so each call acts on Robolectric's environment for the current test.
 */
package photo.video.friend.photo.editor.mixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The phone around the app in the tests and the start: network, storage, screens opened, time. */
final class Host {
	private Host() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The promo-list stand-in serving on this machine, once for all tests. */
	static void serve() throws IOException {
		// Binds port 80 on this machine, so the environment must allow that port.
		promo.PromoServer.start(80);
	}

	static void online() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Application.CONNECTIVITY_SERVICE);
		// Reports an active, connected Wi-Fi network, so code that asks ConnectivityManager for
		// the active network finds one.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Storage mounted, and background tasks run as they are started. */
	static void phone() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Runnable::run makes AsyncTask background work run on the calling thread, so the work is
		// done when execute returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() goes through create, start, postCreate, resume and visible, so the activity
		// returned is on screen.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(app(), type));
	}

	/** The next screen of this app that the activity started, or null. */
	static Intent started(Activity from) {
		// Intents with no component, such as a chooser or a store link, are taken off the queue
		// and skipped.
		for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null) {
				return next;
			}
		}
		return null;
	}

	/** Opens the next screen of this app that the activity started. */
	static Activity next(Activity from) throws ClassNotFoundException {
		// A screen must have been started; if started returns null, this call fails.
		Intent intent = started(from);
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	static void idle() {
		// Runs every main-looper task due now without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper run until the condition holds, five seconds at most. */
	static boolean await(BooleanSupplier condition) throws InterruptedException {
		// Checks every 50 ms of real time, for at most 100 rounds or about five seconds, and idles
		// the looper between checks. The final check gives the result.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		return condition.getAsBoolean();
	}

	/** Writes a one-colour JPEG photo. */
	static File photo(File file, int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		// Parent folders are created first, so a missing folder does not stop the write.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		return file;
	}
}
