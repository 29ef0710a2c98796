/*
 * Drives a launch from start to finish under Robolectric and records what shows. Host supplies the
 * network, the storage and the opening of screens. Each step waits for the effects of the one
 * before it on the main looper.
 */
package photo.video.friend.photo.editor.mixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part of starting the app (not one of the tests): with the network connected and storage
 * mounted, it starts the launcher activity, answers the permission request with Allow, lets the
 * splash's delay pass, then prints the screen showing and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Application app = Host.app();
		Host.online();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		// The launcher activity comes from the package manager, so the run follows whatever the
		// manifest marks as the launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Host.open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		// The permissions are read from the launcher's last request, so the grant matches exactly
		// what was asked for.
		String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
		shadowOf(app).grantPermissions(asked);
		// A zero-filled int array makes every result PERMISSION_GRANTED, whose value is 0.
		screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked,
				new int[asked.length]);
		// Ten seconds of fake main-looper time covers the splash delay; LaunchTest shows that the
		// start screen opens at ten seconds and not at nine.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// The screen started after the splash is opened in its place.
		screen = Host.next(screen);
		// Lets the link list and its icons arrive.
		Host.await(() -> false);

		View root = screen.getWindow().getDecorView();
		// setup() has laid out the decor view, so its size gives the size of the picture. NATIVE
		// graphics mode makes draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG ignores the quality argument; 100 is passed anyway.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing: " + screen.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
	}
}
