/*
 * Shows a crop screen that loads one image, scales it so its longer side is 750 pixels and shows
 * it in a CropImageView. The image comes from EditorImageStore.imageUri when that is set, and
 * otherwise from temp.jpg on external storage or in the app's files. init attaches the back, skip
 * and done listeners. Back returns to Friend_StartHomeActivity when the screen was launched with
 * isFromMain, and otherwise just finishes. The screen stays on while this activity lives.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class Friend_CropImageActivity extends Activity {
	Bitmap bitmap;
	ImageView btnDone;
	ImageView btnSkip;
	CropImageView cropImageView;
	InterstitialAd exitAd;
	/**
	 * Set from the isFromMain extra in onCreate; it stays false when the extra is absent.
	 */
	Boolean fromMain;
	ImageView imageViewBack;
	String path;
	Bitmap previewBitmap;
	int sHeight;
	int sWidth;
	private File temp;
	TextView textViewTitle;
	Uri uri;

	public Friend_CropImageActivity() {
		this.fromMain = false;
	}

	private void setupAd() {
		final AdView adView = (AdView)this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		this.exitAd = new InterstitialAd(this);
		this.exitAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.exitAd.loadAd(new AdRequest.Builder().build());
	}

	public Bitmap scaleBitmapToFix(final Bitmap bitmap, final int longSide) {
		final float ratio = bitmap.getWidth() / (float)bitmap.getHeight();
		// Example: 1500x1000 gives ratio 1.5 and becomes 750x500. Square images take the second
		// branch: 1000x1000 becomes 750x750.
		if (ratio > 1.0f) {
			return Bitmap.createScaledBitmap(bitmap, longSide, (int)(longSide / ratio), true);
		}
		// Example: 1000x1500 gives ratio about 0.667 and becomes 500x750. Images smaller than 750
		// on their long side are scaled up, not left alone.
		return Bitmap.createScaledBitmap(bitmap, (int)(ratio * longSide), longSide, true);
	}

	public Bitmap getBitmap(final Uri uri) throws IOException {
		return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
	}

	void init() {
		this.cropImageView = (CropImageView)this.findViewById(R.id.cropImageView);
		this.cropImageView.setFixedAspectRatio(false);
		new Handler().postDelayed(new CropAspectRunnable(this), 500L);
		this.btnDone = (ImageView)this.findViewById(R.id.btnDone);
		this.btnSkip = (ImageView)this.findViewById(R.id.iv_Skip);
		this.imageViewBack = (ImageView)this.findViewById(R.id.imageViewBack);
		this.textViewTitle = (TextView)this.findViewById(R.id.textViewTitle);
		this.imageViewBack.setOnClickListener(new CropBackListener(this));
		this.btnSkip.setOnClickListener(new CropConfirmOriginalListener(this));
		this.btnDone.setOnClickListener(new CropConfirmCroppedListener(this));
	}

	@Override
	public void onBackPressed() {
		if (this.fromMain) {
			this.finish();
			final Intent intent = new Intent(this, Friend_StartHomeActivity.class);
			// CLEAR_TOP together with NEW_TASK returns to an existing home screen instead of
			// stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
		}
		else {
			this.finish();
		}
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		// onCreate runs super.onCreate only after the content and bitmap are set up, and each
		// return path reaches a super.onCreate call.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setContentView(R.layout.activity_crop_image);
		this.setupAd();
		this.init();
		final DisplayMetrics displayMetrics = this.getApplicationContext().getResources().getDisplayMetrics();
		this.sWidth = displayMetrics.widthPixels;
		this.sHeight = displayMetrics.heightPixels;
		this.fromMain = this.getIntent().getBooleanExtra("isFromMain", false);
		if (EditorImageStore.imageUri != null) {
			this.uri = EditorImageStore.imageUri;
			try {
				this.bitmap = this.getBitmap(this.uri);
				// Copied into a mutable ARGB_8888 bitmap for the cropper.
				this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}
			catch (IOException ex) {
				// An image that can't be read leaves nothing to crop: this screen goes back as
				// back does.
				ex.printStackTrace();
				// super.onCreate must still run before this early return, as it does at the end of
				// the normal path.
				super.onCreate(bundle);
				this.onBackPressed();
				return;
			}
		}
		else {
			// Uses the same temp.jpg location rule as the editor screen: external storage when
			// mounted, the app files directory otherwise.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				this.temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
			}
			else {
				this.temp = new File(this.getFilesDir(), "temp.jpg");
			}
			this.bitmap = BitmapUtils.decodeSampledFile(this.temp, this.sHeight, this.sWidth);
			this.bitmap = BitmapUtils.applyFileOrientation(this.temp, this.bitmap);
			this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}
		this.bitmap = this.scaleBitmapToFix(this.bitmap, 750);
		this.cropImageView.setImageBitmap(this.bitmap);
		super.onCreate(bundle);
	}

	@Override
	protected void onDestroy() {
		// Clears the keep-screen-on flag that onCreate set.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}
}
