/*
 * Tests the saved-pictures path: the creations grid, the single-picture viewer, its share button
 * and its delete dialog. The pictures are real JPEGs written by Host.photo into the app's folder
 * with chosen widths and modification times, so order and identity can be checked by path and by
 * decoded width.
 */
package photo.video.friend.photo.editor.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListAdapter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
	File folder;

	@Before
	public void setUp() {
		Host.phone();
		folder = new File(Environment.getExternalStorageDirectory(), Host.app().getString(R.string.folder_name));
		File[] old = folder.listFiles();
		// Files are removed first because File.delete cannot remove a directory that is not empty.
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		folder.delete();
	}

	/**
	 * Every picture is 30 px high. The width tells pictures apart after decoding, and the time
	 * sets their order in the grid.
	 */
	File saved(String name, int width, long time) throws Exception {
		File file = Host.photo(new File(folder, name), width, 30, Color.BLUE);
		file.setLastModified(time);
		return file;
	}

	ListAdapter grid(Friend_MyCreationGridActivity creations) {
		// The main looper is idled first, so the adapter set after loading is in place before it
		// is read.
		Host.idle();
		return creations.gridViewImages.getAdapter();
	}

	Friend_ViewImageActivity viewer(File file) {
		return Host.open(Friend_ViewImageActivity.class, new Intent(Host.app(), Friend_ViewImageActivity.class).putExtra("imgPath", file.getPath()));
	}

	@Test
	public void gridShowsSavedPicturesNewestFirstAndTapOpensTheViewer() throws Exception {
		// Times one second apart make the order certain: b.jpg is newer and must come first.
		File older = saved("a.jpg", 40, 1_000_000_000L);
		File newer = saved("b.jpg", 50, 2_000_000_000L);
		Friend_MyCreationGridActivity creations = Host.open(Friend_MyCreationGridActivity.class);
		ListAdapter adapter = grid(creations);
		assertEquals(2, adapter.getCount());
		assertEquals(newer.getAbsolutePath(), adapter.getItem(0));
		// Position 1 holds the older picture. A decoded width of 40 proves the viewer loaded that
		// file and not the newer one, whose width is 50.
		creations.gridViewImages.performItemClick(null, 1, 1);
		Friend_ViewImageActivity viewer = (Friend_ViewImageActivity) Host.next(creations);
		assertEquals(older.getAbsolutePath(), viewer.imagePath);
		assertEquals(40, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());
		creations.btnBack.performClick();
		assertTrue(creations.isFinishing());
	}

	@Test
	public void emptyOrMissingFolderGivesAnEmptyGrid() {
		// First there is no folder at all, and listFiles gives null. Then there is a folder
		// holding only a subfolder, which is still empty because only files count.
		assertEquals(0, grid(Host.open(Friend_MyCreationGridActivity.class)).getCount());
		new File(folder, "sub").mkdirs();
		assertEquals(0, grid(Host.open(Friend_MyCreationGridActivity.class)).getCount());
	}

	@Test
	public void shareHandsThePictureToAChooser() throws Exception {
		File file = saved("a.jpg", 40, 1_000_000_000L);
		Friend_ViewImageActivity viewer = viewer(file);
		viewer.btnShare.performClick();
		// Share wraps an ACTION_SEND in a chooser, and the inner intent carries the file's Uri as
		// EXTRA_STREAM.
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/**
	 * Opens the delete dialog, presses one of its buttons, then idles so the choice takes effect.
	 */
	void answer(Friend_ViewImageActivity viewer, int button) {
		viewer.btnDelete.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		Host.idle();
	}

	@Test
	public void deleteRemovesOnlyThatPictureOnYesAndKeepsItOnNo() throws Exception {
		File shown = saved("a.jpg", 40, 1_000_000_000L);
		File other = saved("b.jpg", 50, 2_000_000_000L);
		// savedUri points at the other file, which checks that delete removes the picture shown
		// and not the last one saved.
		Friend_PhotoEditorActivity.savedUri = Uri.fromFile(other);
		Friend_ViewImageActivity viewer = viewer(shown);
		// No keeps the file and the viewer. Yes then deletes only the file shown, starts the grid
		// and finishes the viewer.
		answer(viewer, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shown.exists());
		assertFalse(viewer.isFinishing());
		answer(viewer, DialogInterface.BUTTON_POSITIVE);
		assertFalse(shown.exists());
		assertTrue(other.exists());
		assertEquals(Friend_MyCreationGridActivity.class.getName(), Host.started(viewer).getComponent().getClassName());
		assertTrue(viewer.isFinishing());
	}
}
