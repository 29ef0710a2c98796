/*
 * Runs an editor screen that shows the cropped image, lets the user pick a new one through gallery
 * and crop, layers stickers on top, and saves the result. A gallery pick goes to
 * Friend_CropImageActivity through EditorImageStore.imageUri, and the crop result is read back
 * from EditorImageStore.imageBitmap. A sticker result adds a Friend_StickerViews over the frame
 * and selects it, so only one sticker is in edit mode. Saving draws the whole frame into a bitmap,
 * trims transparent edges, writes a JPEG into the folder_name directory and asks the media scanner
 * to index it.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import photo.video.gf.photo.editor.mixer.stickerview.Friend_StickerViews;

public class Friend_PhotoEditorActivity extends Activity {

    /**
     * Public static, so the last saved image's URI and bitmap outlive this activity.
     */
    public static Uri savedUri;
    public static Bitmap savedBitmap;
    ImageView btnBack, btnChooseImage, btnSave, btnSticker;
    String tag = Friend_PhotoEditorActivity.class.getSimpleName();



    // Crops the bitmap to the bounds of its non-transparent pixels
    public static Bitmap trimTransparent(Bitmap bmpSrc) {
        int width = bmpSrc.getWidth();
        int height = bmpSrc.getHeight();

        int minX, minY, maxX, maxY;
        // -1 means no edge has been found yet, and each outer loop stops once its own bound is
        // set.
        minX = minY = -1;
        maxX = maxY = -1;

        //minX
        for (int x = 0; x < width && minX == -1; x++) {
            for (int y = 0; y < height; y++) {
                // Only the all-zero value counts as empty, so a pixel with zero alpha but non-zero
                // colour bits still counts as content.
                if (bmpSrc.getPixel(x, y) != 0) {
                    minX = x;
                    break;
                }
            }
        }

        //maxX
        for (int x = width - 1; x >= 0 && maxX == -1; x--) {
            for (int y = 0; y < height; y++) {
                if (bmpSrc.getPixel(x, y) != 0) {
                    maxX = x;
                    break;
                }
            }
        }

        //minY
        for (int y = 0; y < height && minY == -1; y++) {
            for (int x = 0; x < width; x++) {
                if (bmpSrc.getPixel(x, y) != 0) {
                    minY = y;
                    break;
                }
            }
        }

        //maxY
        for (int y = height - 1; y >= 0 && maxY == -1; y--) {
            for (int x = 0; x < width; x++) {
                if (bmpSrc.getPixel(x, y) != 0) {
                    maxY = y;
                    break;
                }
            }
        }

        // Example: a 10x10 bitmap with content only in columns 2 to 5 and rows 3 to 4 gives
        // createBitmap(src, 2, 3, 4, 2). A fully blank bitmap leaves all four bounds at -1, and
        // createBitmap throws on the negative origin.
        return Bitmap.createBitmap(bmpSrc, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    private void scanMedia(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    private void selectSticker(Friend_StickerViews sticker) {
        // Takes the previous sticker out of edit mode so only the new one shows its controls.
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    private void setupAds() {
        AdView adView = (AdView) findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
        this.stickerInterstitial = new InterstitialAd(this);
        this.stickerInterstitial.setAdUnitId(getString(R.string.google_full_id));
        this.stickerInterstitial.setAdListener(new StickerAdListener(this));
        this.stickerInterstitial.loadAd(new AdRequest.Builder().build());
        // Both interstitials share one unit id; they differ only in their listeners.
        this.shareInterstitial = new InterstitialAd(this);
        this.shareInterstitial.setAdUnitId(getString(R.string.google_full_id));
        this.shareInterstitial.setAdListener(new ShareAdListener(this));
        this.shareInterstitial.loadAd(new AdRequest.Builder().build());
    }

    private void addSticker() {
        Friend_StickerViews sticker = new Friend_StickerViews(this);
        // Friend_StickerGridActivity.previewBitmap must already hold the chosen sticker when the
        // sticker result arrives.
        sticker.setBitmap(Friend_StickerGridActivity.previewBitmap);
        sticker.setOperationListener(new StickerActionListener(this, sticker));
        // Each sticker fills the frame and is added after the earlier ones, so newer stickers draw
        // on top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.frame.addView(sticker, layoutParams);
        this.stickerViews.add(sticker);
        selectSticker(sticker);
    }

    final boolean saveImage() {
        // The file lands in folderName under external storage and is named by the current time in
        // milliseconds. If getSaveDirectory could not create that folder, opening the stream fails
        // and the method returns false.
        this.savePath = Environment.getExternalStorageDirectory() + "/" + this.folderName + "/Image_" + System.currentTimeMillis() + ".jpg";
        this.savedFile = new File(this.savePath);
        if (this.savedFile.exists()) {
            this.savedFile.delete();
        }
        boolean success;
        try {
            // postInvalidate only schedules a redraw; the cache built next captures what the frame
            // currently draws.
            this.frame.postInvalidate();
            this.frame.setDrawingCacheEnabled(true);
            this.frame.buildDrawingCache();
            // The bitmap is taken before the cache is disabled and destroyed.
            Bitmap bitmap = Bitmap.createBitmap(this.frame.getDrawingCache());
            this.frame.setDrawingCacheEnabled(false);
            this.frame.destroyDrawingCache();
            savedBitmap = bitmap;
            // Both statics are updated before the write, so they hold the new values even if the
            // write fails.
            savedUri = Uri.parse("file://" + this.savedFile.getPath());
            try (FileOutputStream fileOutputStream = new FileOutputStream(this.savedFile)) {
                // The trimmed bitmap is both written to the file and kept in savedBitmap.
                savedBitmap = trimTransparent(savedBitmap);
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            MediaScannerConnection.scanFile(this, new String[]{this.savedFile.getAbsolutePath()}, new String[]{"image/jpg"}, null);
            scanMedia(this.savedFile);
            success = true;
        } catch (Exception e) {
            e.toString();
            success = false;
        }
        return success;
    }

    /**
     * Returns folderName under external storage, falling back to the storage root when the folder
     * cannot be created.
     */
    private File getSaveDirectory() {
        File file = Environment.getExternalStorageDirectory();
        if (file == null) {
            file = Environment.getExternalStorageDirectory();
        } else {
            File file2 = new File(file, this.folderName);
            if (!file2.exists() && !file2.mkdirs()) {
                file2 = Environment.getExternalStorageDirectory();
            }
            file = file2;
        }
        return file;
    }

    protected void reloadAd() {
        // Reloads only the sticker interstitial; the share interstitial is not reloaded here.
        this.stickerInterstitial.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the current image and stickers stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    this.uri = data.getData();
                    // Friend_CropImageActivity reads its image from this static. Passing
                    // isFromMain false makes its back press just finish.
                    EditorImageStore.imageUri = this.uri;
                    Intent intent = new Intent(this, Friend_CropImageActivity.class);
                    intent.putExtra("isFromMain", false);
                    intent.putExtra("camera", "gallery");
                    startActivityForResult(intent, REQUEST_CROP);
                    return;
                case REQUEST_CROP :
                    // Expects the crop screen to have left its result in
                    // EditorImageStore.imageBitmap.
                    this.imgEdit.setImageBitmap(EditorImageStore.imageBitmap);
                    return;
                case REQUEST_STICKER :
                    addSticker();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this activity; Friend_StartAppActivity is then
        // opened in its place.
        startActivity(new Intent(this, Friend_StartAppActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_editor);
        setupAds();

        // saveImage and getSaveDirectory both build paths from folderName, so it must be set
        // first.
        this.folderName = getResources().getString(R.string.folder_name);
        this.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
        this.sHeight = this.displayMetrics.heightPixels;
        this.sWidth = this.displayMetrics.widthPixels;
        // The returned directory is discarded; the call is made only so the folder exists before
        // saving.
        getSaveDirectory();
        this.btnBack = (ImageView) findViewById(R.id.btn_back);
        this.imgEdit = (ImageView) findViewById(R.id.imgEdit);
        this.btnChooseImage = (ImageView) findViewById(R.id.btnChooseImage);
        this.btnSticker = (ImageView) findViewById(R.id.btnSticker);
        this.btnSave = (ImageView) findViewById(R.id.btnSave);
        this.frame = (FrameLayout) findViewById(R.id.frame);
        this.imgEdit.setImageBitmap(EditorImageStore.imageBitmap);
        this.stickerViews = new ArrayList();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.temp = new File(Environment.getExternalStorageDirectory(), "temp2.jpg");
        } else {
            this.temp = new File(getFilesDir(), "temp2.jpg");
        }
        try {
            // Lists the asset names under "Sticker"; on failure images stays null.
            this.images = getAssets().list("Sticker");
        } catch (IOException e) {
            e.toString();
        }
        this.btnBack.setOnClickListener(new EditorBackListener(this));
        this.btnChooseImage.setOnClickListener(new EditorChooseListener(this));
        this.btnSticker.setOnClickListener(new EditorStickerListener(this));
        this.btnSave.setOnClickListener(new EditorSaveListener(this));
    }


    /**
     * These request codes tell onActivityResult which screen returned a result.
     */
    public static final int REQUEST_CROP = 98;
    public static final int REQUEST_STICKER = 4;
    public static final int REQUEST_GALLERY = 99;

    DisplayMetrics displayMetrics;
    FrameLayout frame;
    String[] images;
    ImageView imgEdit;
    InterstitialAd stickerInterstitial;
    InterstitialAd shareInterstitial;
    ProgressDialog progressDialog;
    Friend_StickerViews selectedSticker;
    ArrayList stickerViews;
    Uri uri;
    int sWidth;
    int sHeight;
    Bitmap workBitmap;
    boolean saved;
    String savePath;
    Bitmap bitmap;
    File savedFile;
    String folderName;
    File temp;
    static String mFolderPath = "";
    int from_btn = 0;
    int position;
    int pos;
    int invar;
}
