/*
 * Tests saving from the editor and the share screen that follows. Each test's editor opens on a
 * 600x400 all-green photo. save() taps save, runs pending work with Host.idle, checks that the
 * editor finishes and returns the share screen it opened. That screen's imagePath names the
 * written JPEG, which the tests decode, share and delete.
 */
package photo.video.friend.photo.editor.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
	Friend_PhotoEditorActivity editor;

	@Before
	public void setUp() {
		Host.phone();
		Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		EditorImageStore.imageBitmap = photo;
		editor = Host.open(Friend_PhotoEditorActivity.class);
	}

	Friend_ShareImageActivity save() throws Exception {
		editor.btnSave.performClick();
		Host.idle();
		assertTrue(editor.isFinishing());
		return (Friend_ShareImageActivity) Host.next(editor);
	}

	/**
	 * Checks that from is finishing and that the activity it started is of the given type.
	 */
	static void opened(Class<?> type, android.app.Activity from) {
		assertTrue(from.isFinishing());
		assertEquals(type.getName(), Host.started(from).getComponent().getClassName());
	}

	@Test
	public void saveWritesThePictureAsJpeg() throws Exception {
		File file = new File(save().imagePath);
		File dir = new File(Environment.getExternalStorageDirectory(), Host.app().getString(R.string.folder_name));
		assertEquals(dir, file.getParentFile());
		// File names are Image_ plus digits, such as Image_42.jpg.
		assertTrue(file.getName().matches("Image_\\d+\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(file));
		// The JPEG has the image view's size, not the 600x400 source's.
		assertEquals(editor.imgEdit.getWidth(), jpeg.getWidth());
		assertEquals(editor.imgEdit.getHeight(), jpeg.getHeight());
		int c = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
		// JPEG tolerance: red plus blue within 16 of 0, green within 8 of 255.
		assertEquals(0, Color.red(c) + Color.blue(c), 16);
		assertEquals(255, Color.green(c), 8);
	}

	@Test
	public void shareSendsTheSavedFile() throws Exception {
		Friend_ShareImageActivity share = save();
		BitmapDrawable shown = (BitmapDrawable) share.imageView.getDrawable();
		// The share screen shows the same bitmap object the editor kept in savedBitmap.
		assertSame(Friend_PhotoEditorActivity.savedBitmap, shown.getBitmap());
		share.btnShare.performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The type is the literal "image/jpg", and the stream is a file Uri to the saved path.
		assertEquals("image/jpg", send.getType());
		assertEquals(Uri.fromFile(new File(share.imagePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAsksThenNoKeepsAndYesRemoves() throws Exception {
		Friend_ShareImageActivity share = save();
		File file = new File(share.imagePath);
		share.btnDelete.performClick();
		// No on the confirmation keeps the file and the share screen; Yes deletes the file, shows
		// the toast and opens home.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle();
		assertTrue(file.exists());
		assertFalse(share.isFinishing());
		share.btnDelete.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertFalse(file.exists());
		assertEquals("Delete Successfully..", ShadowToast.getTextOfLatestToast());
		opened(Friend_StartHomeActivity.class, share);
	}

	@Test
	public void backOpensStartScreen() throws Exception {
		Friend_ShareImageActivity share = save();
		share.btnBack.performClick();
		opened(Friend_StartAppActivity.class, share);
		// A new editor is needed, since the first one finished on save.
		editor = Host.open(Friend_PhotoEditorActivity.class);
		editor.btnBack.performClick();
		opened(Friend_StartAppActivity.class, editor);
	}
}
