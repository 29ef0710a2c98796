package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Friend_StickerGridActivity extends Activity {

	GridView stickerGrid;
	String[] stickerFiles;
	String[] stickerFolders;
	ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();
	StickerGridAdapter stickerAdapter;
	int selectedIndex = 0;
	DisplayMetrics metrics;
	int screenWidth, screenHeight;
	public static Bitmap previewBitmap;
	ImageLoader imageLoader;
	DisplayImageOptions thumbOptions, fullOptions;
	String folderName;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stickergrid);
		setupAds();
        stickers.clear();
		AssetManager am = getAssets();
		try {
	        stickerFolders = am.list("Sticker");
	    	} catch (IOException ex) {
	    	       }
		
		folderName = getIntent().getStringExtra("folderName");
		

		imageLoader = ImageLoader.getInstance();
		// Configures the ImageLoader singleton before any grid cell asks it for an image.
		initImageLoader();

		stickerGrid = (GridView) findViewById(R.id.gvStickers);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		
		stickerFiles = listAssetFiles("Sticker/" + stickerFolders[0]);
		for (String strFile : stickerFiles) {
			stickers.add(new StickerItem("assets://" + strFile, true));
		}
		File stickerDir = new File(this.getFilesDir()+"/Sticker/"+folderName);

	       if (!stickerDir.exists()) {
	           stickerDir.mkdirs();
	       }

	       stickerAdapter = new StickerGridAdapter(this, this);
			stickerGrid.setAdapter(stickerAdapter);

			stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
	}
	
private void setupAds() {
		  AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		  // Load ads into Banner Ads
		  adView.loadAd(new AdRequest.Builder().build());
		}

	/**
	 * Lists an asset path and returns each entry prefixed with that path. For example,
	 * Sticker/set1 with entries a.png and b.png gives Sticker/set1/a.png and Sticker/set1/b.png.
	 * An empty listing comes back as it is, and an IOException returns null.
	 */
	private String[] listAssetFiles(String path) {

		String[] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				// This is a folder
				for (int i = 0; i < list.length; ++i) {
					list[i] = path + "/" + list[i];
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	private void initImageLoader() {
		// thumbOptions loads without scaling and with no loading placeholder. Both option sets
		// decode as ARGB_4444, which uses half the memory of ARGB_8888.
		thumbOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).imageScaleType(ImageScaleType.NONE)
				.showImageOnLoading(0).bitmapConfig(Bitmap.Config.ARGB_4444).build();

		fullOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).imageScaleType(ImageScaleType.EXACTLY)
	    .bitmapConfig(Bitmap.Config.ARGB_4444).build();

		// fullOptions becomes the singleton's default, with a weak-reference memory cache that
		// lets bitmaps be reclaimed under memory pressure.
		ImageLoader.getInstance().init(
			new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(fullOptions)
				.memoryCache(new WeakMemoryCache()).build());
	}

}
