/*
 * Tests stickers on the editor over a 600x600 gray photo. add() runs the sticker-grid round trip
 * with request code 4 and hands the grid's result back. at() maps a point in a sticker's own
 * coordinates to frame coordinates through its stickerMatrix; these tests use 0,0 as the delete
 * handle, 96,96 as the scale-rotate handle and 48,48 as the middle. touch() feeds gestures to
 * editor.frame, and pixel() reads what a view draws.
 */
package photo.video.friend.photo.editor.mixer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import photo.video.gf.photo.editor.mixer.stickerview.Friend_StickerViews;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
	Friend_PhotoEditorActivity editor;

	@Before
	public void setUp() {
		Host.phone();
		Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GRAY);
		EditorImageStore.imageBitmap = photo;
		editor = Host.open(Friend_PhotoEditorActivity.class);
	}

	// Sticker button, then a tap on the grid at the position; returns the grid.
	Friend_StickerGridActivity add(int position) {
		editor.btnSticker.performClick();
		IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(4, asked.requestCode);
		Friend_StickerGridActivity grid = Host.open(Friend_StickerGridActivity.class, asked.intent);
		// No row view is passed, so the tap goes by position, which is also given as the id.
		grid.stickerGrid.performItemClick(null, position, position);
		// Handing back the very intent the editor started delivers the result under request code
		// 4.
		shadowOf(editor).receiveResult(asked.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		Host.idle();
		return grid;
	}

	Friend_StickerViews last() {
		// The list's last entry is the newest sticker or, as the tap test shows, the one selected
		// last.
		return (Friend_StickerViews) editor.stickerViews.get(editor.stickerViews.size() - 1);
	}

	static float[] at(Friend_StickerViews s, float x, float y) {
		float[] p = {x, y};
		s.stickerMatrix.mapPoints(p);
		return p;
	}

	// Down at the first point, moves through the others, up at the last.
	static void touch(View v, float[]... points) {
		for (int i = 0; i < points.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < points.length - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[i][0], points[i][1], 0));
		}
	}

	static int pixel(View v, float[] p) {
		// Coordinates are truncated, not rounded; a point outside the view makes getPixel throw
		// IllegalArgumentException.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b.getPixel((int) p[0], (int) p[1]);
	}

	// The red delete handle shows on the top-left corner.
	static boolean inEdit(Friend_StickerViews s) {
		return pixel(s, at(s, 0, 0)) == Color.RED;
	}

	static void near(float x, float y, float[] p) {
		assertEquals(x, p[0], 0.5);
		assertEquals(y, p[1], 0.5);
	}

	static void near(int color, int actual) {
		// Alpha is ignored; the channel differences must sum below 40, e.g. 15 + 10 + 5 = 30
		// passes.
		assertTrue(Math.abs(Color.red(color) - Color.red(actual)) + Math.abs(Color.green(color) - Color.green(actual))
				+ Math.abs(Color.blue(color) - Color.blue(actual)) < 40);
	}

	@Test
	public void gridReturnsTheTappedStickerToTheEditorInEdit() throws Exception {
		Friend_StickerGridActivity grid = add(2);
		String[] files = grid.getAssets().list("Sticker/basic");
		assertEquals(Friend_StickerGridActivity.class.getName(), grid.getIntent().getComponent().getClassName());
		assertEquals("basic", grid.getIntent().getStringExtra("folderName"));
		// Position 2 must be files[2] in the order list returns.
		assertEquals(files.length, grid.stickerGrid.getAdapter().getCount());
		Bitmap sticker = BitmapFactory.decodeStream(grid.getAssets().open("Sticker/basic/" + files[2]));
		assertTrue(sticker.sameAs(Friend_StickerGridActivity.previewBitmap));
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		assertTrue(grid.isFinishing());
		Friend_StickerViews s = last();
		assertEquals(1, editor.stickerViews.size());
		assertSame(editor.frame, s.getParent());
		assertEquals(editor.frame.getWidth(), s.getWidth());
		assertEquals(editor.frame.getHeight(), s.getHeight());
		// The sticker's own pixel at 48,60 shows where stickerMatrix maps that point.
		assertEquals(sticker.getPixel(48, 60), pixel(s, at(s, 48, 60)));
		assertSame(s, editor.selectedSticker);
		assertTrue(inEdit(s));
	}

	@Test
	public void tapSelectsOneStickerAndTakesTheOtherOutOfEdit() {
		add(0);
		Friend_StickerViews circle = last();
		add(1);
		Friend_StickerViews diamond = last();
		assertTrue(inEdit(diamond));
		assertFalse(inEdit(circle));
		float[] m = at(circle, 48, 48);
		// A drag from the circle's centre 100 px left, then a plain tap at that centre; afterwards
		// the circle is selected, in edit and last in the list, and the diamond has left edit.
		touch(editor.frame, m, new float[] {m[0] - 100, m[1]}, new float[] {m[0] - 100, m[1]});
		touch(editor.frame, m, m);
		assertSame(circle, editor.selectedSticker);
		assertTrue(inEdit(circle));
		assertFalse(inEdit(diamond));
		assertSame(circle, editor.stickerViews.get(1));
	}

	@Test
	public void dragMovesHandleScalesAndRotatesDeleteRemoves() {
		add(0);
		Friend_StickerViews s = last();
		float[] m = at(s, 48, 48);
		touch(editor.frame, m, new float[] {m[0] + 30, m[1] + 20}, new float[] {m[0] + 30, m[1] + 20});
		near(m[0] + 30, m[1] + 20, m = at(s, 48, 48));
		float[] h = at(s, 96, 96);
		// twice reflects the centre m through handle h, doubling their distance; turned is twice
		// rotated 90 degrees about m. With m = 100,100 and h = 148,148, twice is 196,196 and
		// turned is 4,196.
		float[] twice = {2 * h[0] - m[0], 2 * h[1] - m[1]};
		float[] turned = {m[0] - (twice[1] - m[1]), m[1] + (twice[0] - m[0])};
		touch(editor.frame, h, twice, turned, turned);
		// The middle stays put and the handle ends at turned, so the sticker was scaled 2x and
		// turned 90 degrees about its middle.
		near(m[0], m[1], at(s, 48, 48));
		near(turned[0], turned[1], at(s, 96, 96));
		float[] x = at(s, 0, 0);
		touch(editor.frame, x, x);
		assertTrue(editor.stickerViews.isEmpty());
		assertNull(s.getParent());
	}

	@Test
	public void savedPictureHoldsTheStickerWithoutHandles() {
		add(0);
		Friend_StickerViews s = last();
		float[][] points = {at(s, 48, 48), at(s, 0, 0), at(s, 96, 96)};
		editor.btnSave.performClick();
		Host.idle();
		assertEquals(editor.getString(R.string.folder_name), editor.savedFile.getParentFile().getName());
		Bitmap saved = BitmapFactory.decodeFile(editor.savedFile.getPath());
		for (int i = 0; i < 3; i++) {
			// Frame points become picture points by subtracting imgEdit's left and top; the middle
			// must match the sticker, while both handle spots show the gray photo, so the handles
			// are not saved.
			near(i == 0 ? Friend_StickerGridActivity.previewBitmap.getPixel(48, 48) : Color.GRAY, saved.getPixel((int) points[i][0] - editor.imgEdit.getLeft(), (int) points[i][1] - editor.imgEdit.getTop()));
		}
	}
}
