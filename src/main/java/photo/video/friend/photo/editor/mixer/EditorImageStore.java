/*
 * The fields are static, so every screen sees one shared set of values, which lasts until it is
 * reassigned. setImage writes only imageBitmap and leaves imageUri, currentImage and previousImage
 * untouched.
 */
package photo.video.friend.photo.editor.mixer;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Hands the picked image and its bitmaps between home, crop and the editor.
 */
public class EditorImageStore {
	public static Uri imageUri;
	public static Bitmap imageBitmap;
	public static Bitmap currentImage;
	public static Bitmap previousImage;

	/** Sets the image the editor shows. */
	public static void setImage(Bitmap bitmap) {
		imageBitmap = bitmap;
	}
}
