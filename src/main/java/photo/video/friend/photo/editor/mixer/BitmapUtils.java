/*
 * Loads bitmaps at a reduced size and puts them upright, mirrored or cropped. Every decoder runs a
 * bounds-only pass to learn the size, derives a sample size, then opens the source again for the
 * pixel decode. Rotation is read from MediaStore for URIs or from EXIF for files. The methods that
 * apply it store the unrotated width and height in the shared static fields.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	/**
	 * Static, so the value comes from whichever orientation call ran last; holds the size before
	 * any rotation.
	 */
	static int lastHeight;
	static int lastWidth;

	/**
	 * Yields -1 unless the query returns exactly one row; otherwise that row's orientation in
	 * degrees.
	 */
	public static int getExifOrientation(Context context, Uri contentUri) {
		int exifOrientation;
		Cursor cursor = context.getContentResolver().query(contentUri, new String[]{Media.ORIENTATION}, null, null, null);
		if (cursor.getCount() != 1) {
			exifOrientation = -1;
		} else {
			cursor.moveToFirst();
			exifOrientation = cursor.getInt(0);
		}
		cursor.close();
		return exifOrientation;
	}

	/**
	 * The loop stops at the first power of two where either halved side, divided by it, no longer
	 * exceeds its request, keeping both decoded sides at or above the request.
	 */
	public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			// Example: 3000x2000 with a 700x500 request: halves 1500x1000; at 1 and 2 both still
			// exceed, at 4 1000/4 = 250 fails, so 4.
			while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}

	/**
	 * Decodes with a sample size derived from the upright size against maxSize, then turns the
	 * result upright; IOException propagates if a stream cannot be opened.
	 */
	public static Bitmap loadScaledBitmap(Context context, Uri contentUri, int maxSize) throws IOException {
		InputStream bmpInputStream = context.getContentResolver().openInputStream(contentUri);
		Options decoderOptions = new Options();
		// Bounds only: no pixels are allocated, but the stream is consumed, which is why it is
		// reopened further down.
		decoderOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bmpInputStream, null, decoderOptions);
		bmpInputStream.close();

		int exifOrientation = getExifOrientation(context, contentUri);
		int preScaledWidth = decoderOptions.outWidth;
		int preScaledHeight = decoderOptions.outHeight;
		// A quarter-turn swaps the sides, so the check uses the dimensions as they will be shown.
		if (exifOrientation == 90 || exifOrientation == 270) {
			preScaledWidth = decoderOptions.outHeight;
			preScaledHeight = decoderOptions.outWidth;
		}

		Bitmap bitmap;
		bmpInputStream = context.getContentResolver().openInputStream(contentUri);
		if (preScaledWidth <= maxSize && preScaledHeight <= maxSize) {
			bitmap = BitmapFactory.decodeStream(bmpInputStream);
		} else {
			Options scaledOptions = new Options();
			// Example: 2000x3000 with maxSize 800 gives max(2.5, 3.75) = 3.75, truncated to a
			// sample size of 3.
			float scale = Math.max(((float) preScaledWidth) / ((float) maxSize), ((float) preScaledHeight) / ((float) maxSize));
			scaledOptions.inSampleSize = (int) scale;
			bitmap = BitmapFactory.decodeStream(bmpInputStream, null, scaledOptions);
		}
		bmpInputStream.close();

		// Values 0 and -1 leave the bitmap as decoded.
		if (exifOrientation > 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate((float)exifOrientation);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}

		return bitmap;
	}

	/**
	 * Each path ends in a mutable ARGB_8888 copy, rotated or not; the size fields are recorded
	 * only when one row is found.
	 */
	public static Bitmap applyUriOrientation(Context context, Uri contentUri, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		Cursor cur = context.getContentResolver().query(contentUri, new String[]{Media.ORIENTATION}, null, null, null);
		if (cur.getCount() == 1) {
			cur.moveToFirst();
			int rotate = cur.getInt(0);
			lastWidth = bitmap.getWidth();
			lastHeight = bitmap.getHeight();
			if (rotate > 0) {
				matrix.preRotate((float)rotate);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, lastWidth, lastHeight, matrix, false);
			}
		}
		cur.close();
		return bitmap.copy(Bitmap.Config.ARGB_8888, true);
	}

    /**
     * The first decode only measures; inJustDecodeBounds is reset so the second returns pixels.
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
    
    /**
     * Takes EXIF orientation values; 2 to 8 build a matrix of rotations and horizontal mirrors,
     * anything else returns the input as is.
     */
    public static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 1:
                return bitmap;

            case 2:
                matrix.setScale(-1, 1);
                break;

            case 3:
                matrix.setRotate(180);
                break;

            case 4:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;

            case 5:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;

            case 6:
                matrix.setRotate(90);
                break;

            case 7:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;

            case 8:
                matrix.setRotate(-90);
                break;

            default:
                return bitmap;
        }
        try {
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The caller's bitmap is recycled here, so only the returned bitmap may be used
            // afterwards.
            bitmap.recycle();
            bitmap = rotatedBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }
    
    /*
     * Scales the bitmap to cover the required size and crops the overflow evenly on both sides.
     */
	public static Bitmap centerCropBitmap(Bitmap bitmap,
			int requiredHeight, int requiredWidth) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();

		// Example: 300x600 into 150x150 gives scales 0.5 and 0.25; 0.5 yields 150x300 at top -75,
		// so 75 rows are cut top and bottom.
		float xScale = (float) requiredWidth / width;
		float yScale = (float) requiredHeight / height;
		float scale = Math.max(xScale, yScale);

		float scaledWidth = scale * width;
		float scaledHeight = scale * height;
		float left = (requiredWidth - scaledWidth) / 2;
		float top = (requiredHeight - scaledHeight) / 2;

		RectF targetRect = new RectF(left, top, left + scaledWidth, top
				+ scaledHeight);

		// The canvas clips whatever part of targetRect falls outside this requiredWidth by
		// requiredHeight bitmap.
		Bitmap dest = Bitmap
				.createBitmap(requiredWidth, requiredHeight, bitmap.getConfig());
		Canvas canvas = new Canvas(dest);

		canvas.drawBitmap(bitmap, null, targetRect, null);
		return dest;
	}
	
	/**
	 * Height comes before width here; returns null when the file is missing or can't be read.
	 */
	public static Bitmap decodeSampledFile(File file, int reqHeight, int reqWidth) {

		try {

			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream stream = new FileInputStream(file);
			BitmapFactory.decodeStream(stream, null, o);
			stream.close();

			// Find the correct scale value. It should be the power of 2.
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true) {
				// Example: 2400x1600 with reqWidth 500, reqHeight 500: 1200x800, then 600x400; 400
				// is below 500, so scale stays 2.
				if (width_tmp / 2 < reqWidth || height_tmp / 2 < reqHeight) {
					break;
				}
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			stream = new FileInputStream(file);
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, o2);
			stream.close();
			return bitmap;
		} catch (IOException e) {
		}
		return null;
	}
	
	public static Bitmap applyFileOrientation(File file, Bitmap bitmap) {
		try {
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_UNDEFINED);
			// Flip tags and NORMAL never exceed 1, so only ROTATE_90, 180 and 270 reach the
			// rotation.
			int angel = 0;
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				angel = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				angel = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				angel = 270;
				break;
			case ExifInterface.ORIENTATION_NORMAL:
				angel = 1;
				break;
			default:
				break;
			}
			Matrix matrix = new Matrix();
			lastWidth = bitmap.getWidth();
			lastHeight = bitmap.getHeight();
			if (angel > 1) {
				matrix.preRotate((float) angel);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, lastWidth,
						lastHeight, matrix, false);
			}
			// Mutable ARGB_8888 copy either way; an IOException from reading EXIF returns null.
			return bitmap.copy(Bitmap.Config.ARGB_8888, true);

		} catch (IOException ignored) {
		}
		return null;
	}
}
