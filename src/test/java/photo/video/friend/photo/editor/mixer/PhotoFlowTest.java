/*
 * Drives the photo flow through real activities: home's camera and gallery buttons, the crop
 * screen's done, skip and back, and the editor's change-photo round trip. asked takes each result
 * request, and shadowOf(...).receiveResult feeds the answer back into the activity that made it.
 * RealMedia restores the framework's getBitmap so the picked JPEGs are really decoded. Media
 * answers the call the camera path makes to the media provider. The activities pass the photo
 * along in EditorImageStore's static imageUri and imageBitmap, which the tests set and read
 * directly.
 */
package photo.video.friend.photo.editor.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoFlowTest.RealMedia.class)
public class PhotoFlowTest {
	/**
	 * Content Uri that Media answers every call with; the camera test expects it as EXTRA_OUTPUT,
	 * so the capture intent must carry the provider's answer, not the temp file's own Uri.
	 */
	static final Uri OUT = Uri.parse("content://media/external/file/1");
	/**
	 * Last argument Media.call received; static because Robolectric builds the provider itself,
	 * and reset in setUp since a static keeps its value from an earlier test.
	 */
	static String scanned;

	/** Robolectric answers getBitmap with a blank 100x100; Android decodes the Uri's stream. */
	@Implements(MediaStore.Images.Media.class)
	public static class RealMedia {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver cr, Uri uri) {
			// The @Direct method runs the framework's own body past this shadow; calling
			// MediaStore.Images.Media.getBitmap here instead would land back in this method
			// without end.
			return reflector(Real.class).getBitmap(cr, uri);
		}
	}

	@ForType(MediaStore.Images.Media.class)
	interface Real {
		@Static @Direct Bitmap getBitmap(ContentResolver cr, Uri uri);
	}

	/** The media provider, which Android asks to turn the camera's file Uri into a content Uri. */
	public static class Media extends ContentProvider {
		/**
		 * Ignores method and extras: any call records arg in scanned and answers with OUT under
		 * Intent.EXTRA_STREAM; the camera test then expects arg to be the temp file's path.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, OUT);
			return out;
		}
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Before
	public void setUp() {
		Host.phone();
		scanned = null;
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	static Uri picked(int color) throws Exception {
		// The color's int, negative for opaque colors, is part of the name, so each color gets its
		// own 400x300 file in the app's files directory.
		return Uri.fromFile(Host.photo(new File(Host.app().getFilesDir(), "p" + color + ".jpg"), 400, 300, color));
	}

	static Friend_CropImageActivity crop(boolean fromMain, int color) throws Exception {
		// The crop screen takes its photo from EditorImageStore.imageUri, as the intent carries
		// only isFromMain, so the Uri is set before opening.
		EditorImageStore.imageUri = picked(color);
		Intent i = new Intent(Host.app(), Friend_CropImageActivity.class).putExtra("isFromMain", fromMain);
		return Host.open(Friend_CropImageActivity.class, i);
	}

	static Bitmap shown(Activity editor) {
		// Tests compare the result by identity, to prove the editor shows the stored bitmap and
		// not a copy.
		return ((BitmapDrawable) ((Friend_PhotoEditorActivity) editor).imgEdit.getDrawable()).getBitmap();
	}

	static void near(int want, int got) {
		// Shifts 0, 8 and 16 pick blue, green and red; alpha is not compared. JPEG shifts colors,
		// so each may be 12 off: want 0xFFFF0000, got 0xFFF50308 passes with 10, 3 and 8.
		for (int s = 0; s < 24; s += 8) {
			assertEquals(want >> s & 255, got >> s & 255, 12);
		}
	}

	/** How many of this process's file handles are open on the file. */
	static long handles(File file) throws Exception {
		// Descriptor links point at resolved paths, so a path through a linked folder must be
		// resolved to match; /proc/self/fd exists only on Linux.
		Path real = file.toPath().toRealPath();
		try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(real);
				} catch (Exception e) {
					return false;
				}
			}).count();
		}
	}

	static IntentForResult asked(Activity a, int code) {
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(code, r.requestCode);
		return r;
	}

	@Test
	public void cameraDoneGivesEditorTheCroppedPhoto() throws Exception {
		Friend_StartHomeActivity home = Host.open(Friend_StartHomeActivity.class);
		home.btnCamera.performClick();
		Intent camera = asked(home, 1).intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
		assertEquals(temp.getPath(), scanned);
		assertEquals(OUT, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// The picture is written only after the request, and the result carries null data since
		// the photo lives in the output file.
		Host.photo(temp, 400, 300, Color.RED);
		shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
		assertTrue(home.isFinishing());
		Friend_CropImageActivity crop = (Friend_CropImageActivity) Host.next(home);
		// The crop screen must have closed every handle it opened on the temp file.
		assertEquals(0, handles(temp));
		crop.btnDone.performClick();
		Bitmap cut = EditorImageStore.imageBitmap;
		assertTrue(cut.getWidth() < crop.bitmap.getWidth() && cut.getHeight() < crop.bitmap.getHeight());
		near(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
		assertSame(cut, shown(Host.next(crop)));
	}

	@Test
	public void gallerySkipGivesEditorTheWholePhoto() throws Exception {
		Friend_StartHomeActivity home = Host.open(Friend_StartHomeActivity.class);
		home.btnGallery.performClick();
		IntentForResult pick = asked(home, 1);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked(Color.BLUE)));
		Friend_CropImageActivity crop = (Friend_CropImageActivity) Host.next(home);
		crop.btnSkip.performClick();
		Bitmap whole = EditorImageStore.imageBitmap;
		// Skip keeps the whole photo, scaled to 750 wide with its ratio: 300 x 750 / 400 = 562.5,
		// truncated to 562; 375, 281 is its centre.
		assertEquals(750, whole.getWidth());
		assertEquals(562, whole.getHeight());
		near(Color.BLUE, whole.getPixel(375, 281));
		assertSame(whole, shown(Host.next(crop)));
	}

	@Test
	public void homeStaysOnCancelledOrEmptyResults() throws Exception {
		Friend_StartHomeActivity home = Host.open(Friend_StartHomeActivity.class);
		home.btnCamera.performClick();
		// A cancelled camera and an OK gallery result with null data must both leave home open
		// with nothing started.
		shadowOf(home).receiveResult(asked(home, 1).intent, Activity.RESULT_CANCELED, null);
		home.btnGallery.performClick();
		shadowOf(home).receiveResult(asked(home, 1).intent, Activity.RESULT_OK, null);
		assertFalse(home.isFinishing());
		assertNull(Host.started(home));
		home.btnGallery.performClick();
		Uri uri = picked(Color.BLUE);
		shadowOf(home).receiveResult(asked(home, 1).intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(uri, EditorImageStore.imageUri);
		assertEquals("gallery", Host.started(home).getStringExtra("camera"));
	}

	@Test
	public void cropBackReturnsWhereItCameFrom() throws Exception {
		Friend_CropImageActivity crop = crop(true, Color.RED);
		crop.imageViewBack.performClick();
		assertTrue(crop.isFinishing());
		Intent home = Host.started(crop);
		assertEquals(Friend_StartHomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		crop = crop(false, Color.RED);
		crop.onBackPressed();
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		assertNull(Host.started(crop));
	}

	@Test
	public void unreadablePickGoesBackAsBackDoes() throws Exception {
		// gone.jpg is never written, so the crop screen cannot read it and finishes at once,
		// opening home as back does.
		EditorImageStore.imageUri = Uri.fromFile(new File(Host.app().getFilesDir(), "gone.jpg"));
		Intent i = new Intent(Host.app(), Friend_CropImageActivity.class).putExtra("isFromMain", true);
		Friend_CropImageActivity crop = Host.open(Friend_CropImageActivity.class, i);
		assertTrue(crop.isFinishing());
		assertEquals(Friend_StartHomeActivity.class.getName(), Host.started(crop).getComponent().getClassName());
	}

	@Test
	public void cropSkipFromEditorReturnsWholePhoto() throws Exception {
		Friend_CropImageActivity crop = crop(false, Color.RED);
		crop.btnSkip.performClick();
		// Opened from the editor, skip hands back the crop screen's own bitmap object and
		// RESULT_OK instead of opening the editor.
		assertSame(crop.bitmap, EditorImageStore.imageBitmap);
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		assertTrue(crop.isFinishing());
		assertNull(Host.started(crop));
	}

	@Test
	public void changeReplacesThePhoto() throws Exception {
		EditorImageStore.imageBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Friend_PhotoEditorActivity editor = Host.open(Friend_PhotoEditorActivity.class);
		editor.btnChooseImage.performClick();
		Intent pick = asked(editor, 99).intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(editor).getNextStartedActivityForResult());
		editor.btnChooseImage.performClick();
		pick = asked(editor, 99).intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked(Color.BLUE)));
		// An OK pick requests the crop screen with code 98 and isFromMain false; the default given
		// is true, so a missing extra fails.
		Intent next = asked(editor, 98).intent;
		assertFalse(Host.started(editor).getBooleanExtra("isFromMain", true));
		Friend_CropImageActivity crop = Host.open(Friend_CropImageActivity.class, next);
		crop.btnDone.performClick();
		assertTrue(crop.isFinishing());
		assertNull(Host.started(crop));
		// Passing next back to receiveResult delivers the crop's result code and intent under
		// request code 98, the code next was started with.
		shadowOf(editor).receiveResult(next, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		Bitmap now = shown(editor);
		assertSame(EditorImageStore.imageBitmap, now);
		near(Color.BLUE, now.getPixel(now.getWidth() / 2, now.getHeight() / 2));
	}
}
