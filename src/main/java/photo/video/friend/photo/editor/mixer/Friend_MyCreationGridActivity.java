/*
 * Shows a grid of saved creations with banner and interstitial ads. onCreate sets up the ads, the
 * StartApp SDK and an image loader with a weak memory cache. It then starts GetMyCreations and
 * wires the back button and grid clicks. A tapped item opens Friend_ViewImageActivity with its
 * path from fPath, unless a loaded interstitial is shown in its place.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

public class Friend_MyCreationGridActivity extends Activity {
	public static AppCallbacks sharedCallback;
	ImageLoader imageLoader;
	int pastPosition;
	ImageView btnBack;
	ArrayList<String> fPath;
	GridView gridViewImages;
	InterstitialAd interstitialAd;
	private StartAppAd startAppAd;

	public Friend_MyCreationGridActivity() {
		// Built in the constructor with this activity, before onCreate runs.
		this.startAppAd = new StartAppAd(this);
	}

	final void openImage(final int position) {
		// When the interstitial is loaded the tap only shows the ad, and the image is not opened
		// here.
		if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
			this.interstitialAd.show();
		}
		else {
			final Intent intent = new Intent(this, Friend_ViewImageActivity.class);
			// position must be a valid index into fPath, which has to be filled before any click.
			intent.putExtra("imgPath", this.fPath.get(position));
			this.startActivity(intent);
		}
	}

	private void initImageLoader() {
		Log.d("test", "init image loader");
		// WeakMemoryCache lets the garbage collector reclaim cached thumbnails. Every display
		// fades in over 100 ms and decodes to RGB_565.
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.getApplicationContext()).memoryCache(new WeakMemoryCache())
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(100)).build()).build();
		this.imageLoader = ImageLoader.getInstance();
		this.imageLoader.init(config);
	}

	private void setupAd() {
		final AdView adView = (AdView)this.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder().build());
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(this.getString(R.string.google_full_id));
		this.interstitialAd.setAdListener(new FullAdListener(this));
		this.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	protected void reloadAd() {
		// Needs setupAd to have created interstitialAd first.
		this.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.startAppAd.loadAd();
		this.startAppAd.onBackPressed();
		this.finish();
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_mycreation_grid);
		this.setupAd();
		StartAppSDK.init(this, this.getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		this.initImageLoader();
		this.gridViewImages = (GridView)this.findViewById(R.id.gvCreationImages);
		// Started before the listeners are attached; both are in place before onCreate returns.
		new GetMyCreations(this).execute();
		this.btnBack = (ImageView)this.findViewById(R.id.btn_back);
		this.btnBack.setOnClickListener(new CreationBackListener(this));
		this.gridViewImages.setOnItemClickListener(new MyItemClickListener(this));
	}
}
