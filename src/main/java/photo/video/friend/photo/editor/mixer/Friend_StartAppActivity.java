/*
 * Start screen with start, creation and rate buttons, a banner, two interstitials and an optional
 * strip of other apps fetched from a server. onCreate must run first, because it sets context and
 * configures the ImageLoader singleton and the imageOptions that the rest relies on. When
 * isNetworkAvailable is true it starts LoadRandomItemsTask. fetchApps fills appList from the
 * server's JSON, and showLinks puts a given list into a grid inside link_layout. The two
 * interstitials share one unit id but carry different listeners, and requestAds reloads both.
 */
package photo.video.friend.photo.editor.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Friend_StartAppActivity extends Activity{
	
	ImageView btnStart, btnRate,btnCreation;
	
	/**
	 * Endpoint that fetchApps posts this app's package name to; it answers with a JSON object
	 * whose data array lists apps.
	 */
	String videoFrontUrl = "http://apps.example/PhotoMixerVideoEditorZone/VideoHome/videofront.php";
	
	
	InterstitialAd interstitialAd;
	  InterstitialAd secondInterstitialAd; 
	   
	@SuppressLint("NewApi")
	ArrayList appList = new ArrayList();
	ArrayList linkIndices;
	ArrayList linkItems = new ArrayList();
	BottomViewHolder linkHolder;
	String response, packageName;
	GridView linkGrid;
	Handler handler = new StartAppHandler(this);
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	  DisplayImageOptions imageOptions;
	private Context context;

	  @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_startapp);
			setupAds();
	        
	
			btnStart = (ImageView) findViewById(R.id.btnStart);
			btnStart.setOnClickListener(new HomeClickListener(this));

			btnCreation = (ImageView) findViewById(R.id.btnCreation);
			btnCreation.setOnClickListener(new CreationClickListener(this));

			btnRate = (ImageView) findViewById(R.id.btnRate);
			btnRate.setOnClickListener(new RateClickListener(this));
			
			
			context = this;
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			// Loading, empty-URI and failure states all show icon128. Images are cached in memory
			// and on disk and are decoded as RGB_565, which takes two bytes per pixel instead of
			// four.
			imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon128)
					.showImageForEmptyUri(R.drawable.icon128).showImageOnFail(R.drawable.icon128).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
			

			if (isNetworkAvailable()) {
				new LoadRandomItemsTask(this).execute();
			}
		}
	  
	  /**
	   * Inflates video_front_link_layout into link_layout, makes that layout visible, and binds
	   * list to its grid with BottomIconAdapter and LinkItemClickListener. The size check holds
	   * for any list because index is 0, so an empty list still shows the strip. Each call adds
	   * another inflated view to link_layout.
	   */
	  final void showLinks(ArrayList list) {
			int index = 0;
			if (index <= list.size()) {
				RelativeLayout layout = (RelativeLayout) findViewById(R.id.link_layout);
				layout.setVisibility(View.VISIBLE);
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View localView = inflater.inflate(R.layout.video_front_link_layout, null);
				layout.addView(localView);
				GridView localGridView = (GridView) localView
						.findViewById(R.id.bottom_gridview);
				localGridView.setAdapter(new BottomIconAdapter(this, context,
						R.layout.video_front_listitem, list));
				localGridView.setOnItemClickListener(new LinkItemClickListener(
						this, list));

			}
		}
	  
	  private void setupAds() {
		  AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		  // Load ads into Banner Ads
		  adView.loadAd(new AdRequest.Builder().build());
			
			interstitialAd = new InterstitialAd(this);
			  interstitialAd.setAdUnitId(getString(R.string.google_full_id));
			  // The first interstitial uses AdToCreationListener and the second uses
			  // AdToHomeListener, so the choice of which ad to show decides which listener handles
			  // its events.
			  interstitialAd.setAdListener(new AdToCreationListener(this));
			  
			  interstitialAd.loadAd(new AdRequest.Builder().build()); 
			  //=============== Second Interstitial Ad =================
			  secondInterstitialAd = new InterstitialAd(this);
			  secondInterstitialAd.setAdUnitId(getString(R.string.google_full_id));
			  secondInterstitialAd.setAdListener(new AdToHomeListener(this));
		        
			  secondInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
	  
	  /**
	   * Posts packagename as a form field and parses the reply. It does blocking network I/O on
	   * the calling thread, so it belongs off the main thread. An IOException or JSONException
	   * ends it quietly, and any entries already added stay in place.
	   */
	  final void fetchApps() {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(videoFrontUrl);
			try {
				ArrayList nameValuePairs = new ArrayList(3);
				nameValuePairs.add(new BasicNameValuePair("packagename", this.context.getPackageName()));
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				try {
					this.response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
				} catch (Exception e) {
					e.toString();
				}
				// Nothing to parse when the request failed
				if (this.response == null) {
					return;
				}
				Log.i("Response : ", this.response);
				JSONArray apps = new JSONObject(this.response)
						.getJSONArray("data");

				// Each entry needs AppName, PkgName and AppIcon, and an entry whose PkgName equals
				// this app's package is skipped. For example, three entries where one is this app
				// give two new PhotoItems.
				for (int j = 0; j < apps.length(); j++) {
					JSONObject json = apps.getJSONObject(j);
					String name = json.getString("AppName");
					String label = json.getString("PkgName");
					String thumbPath = json.getString("AppIcon");

					this.packageName = this.getApplicationContext().getPackageName().trim();
					if (!label.equals(packageName)) {
						PhotoItem itemImage = new PhotoItem();
						itemImage.setName(name);
						itemImage.setLabel(label);
						itemImage.setThumbPath(thumbPath);
						this.appList.add(itemImage);
						PhotoItem.setPhotoList(appList);
					}			
				}
			} catch (JSONException | IOException e) {
				e.toString();
			}
		}
	  
	  
	  /**
	   * Each load allows one show, so calling this lets both interstitials be shown again.
	   */
	  protected void requestAds() {
		 
		  interstitialAd.loadAd(new AdRequest.Builder().build());
		  
		  secondInterstitialAd.loadAd(new AdRequest.Builder().build());
	  }
	  
	  
	  /**
	   * True only when an active network exists and reports itself connecting-or-connected,
	   * available and connected; with no active network it returns false.
	   */
	  public boolean isNetworkAvailable() {
			ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
			return (activeNetwork != null
					&& activeNetwork.isConnectedOrConnecting() && connManager
						.getActiveNetworkInfo().isAvailable() && connManager
						.getActiveNetworkInfo().isConnected());
		}
	  @Override
	  public void onBackPressed() {
	  	
	  	  // Back opens ExitActivity and finishes, so this screen is not kept underneath it.
	  	  startActivity(new  Intent(Friend_StartAppActivity.this, ExitActivity.class));
	  	finish();
	  }
}
