/*
 * Shows an exit screen with a banner ad and a grid of other apps fetched from a server. onCreate
 * sets up the window, the ad and the image loader. If a network is up it then runs
 * ShuffleLoadTask; otherwise it hides the ad and shows an alert. fetchApps posts this app's
 * package name, parses the returned "data" array and fills appList, and showApps binds a given
 * list to the grid with a click listener. Pressing back ends the whole process instead of
 * returning to an earlier screen.
 */
package photo.video.friend.photo.editor.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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

@SuppressLint({"NewApi"})
public class ExitActivity extends Activity {
	Context ctx;
	protected ImageLoader imageLoader;
	ArrayList<PhotoItem> appList;
	GridView gvAppList;
	String packageName;
	TextView noButton;
	String responseText;
	AdView adView;
	ArrayList<PhotoItem> shuffledApps;
	ArrayList drawnIndices;
	ViewHolder viewHolder;
	PhotoGridAdapter adapter;
	DisplayImageOptions options;
	Handler handler;
	String url;

	public ExitActivity() {
		this.appList = new ArrayList<PhotoItem>();
		this.shuffledApps = new ArrayList<PhotoItem>();
		// fetchApps returns at once when this is empty.
		this.url = "http://www.exit-apps.example/VideoExit/videoexit.php";
		this.handler = new ExitHandler(this);
		this.imageLoader = ImageLoader.getInstance();
	}

	void showApps(final ArrayList<PhotoItem> arrayList) {
		// A list size is never negative, so an empty list still gets an adapter and leaves the
		// grid empty.
		if (0 <= arrayList.size()) {
			this.gvAppList = (GridView)this.findViewById(R.id.gvAppList);
			this.gvAppList.setAdapter(new PhotoGridAdapter(this, this, R.layout.video_exit_playstore_item, arrayList));
			// The listener gets the same list as the adapter, so a clicked position indexes the
			// item shown there.
			this.gvAppList.setOnItemClickListener(new LinkItemClickListener(this, arrayList));
		}
	}

	// Fetches the promoted app list from the server, skipping this app's own entry
	final void fetchApps() {
		if (this.url.equals("")) {
			return;
		}
		final DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
		// Lifts the thread policy so the blocking HTTP call below is not rejected if this runs on
		// the main thread.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		final HttpPost httpPost = new HttpPost(this.url);
		try {
			final ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>(3);
			list.add(new BasicNameValuePair("packagename", this.ctx.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(list));
			try {
				// Any failure here is swallowed, and responseText keeps its earlier value, which
				// is null on the first call, so the method returns below.
				this.responseText = EntityUtils.toString(defaultHttpClient.execute(httpPost).getEntity());
			}
			catch (Exception ex) {
				ex.toString();
			}
			if (this.responseText == null) {
				return;
			}
			// Expects an object whose "data" array holds objects with AppName, PkgName and
			// AppIcon. A missing key throws JSONException, which ends the loop but keeps the items
			// already added.
			final JSONArray jsonArray = new JSONObject(this.responseText).getJSONArray("data");
			for (int n = 0; n < jsonArray.length(); ++n) {
				final JSONObject jsonObject = jsonArray.getJSONObject(n);
				final String name = jsonObject.getString("AppName");
				final String label = jsonObject.getString("PkgName");
				final String thumbPath = jsonObject.getString("AppIcon");
				this.packageName = this.getApplicationContext().getPackageName().trim();
				// Only exact matches are skipped: this app's name is trimmed here, but PkgName is
				// not.
				if (!label.equals(this.packageName)) {
					final PhotoItem item = new PhotoItem();
					item.setName(name);
					item.setLabel(label);
					item.setThumbPath(thumbPath);
					// appList is never cleared here, so a second fetch appends the same entries
					// again.
					this.appList.add(item);
					// Hands the growing list to PhotoItem after every add.
					PhotoItem.setPhotoList(this.appList);
				}
			}
		}
		catch (JSONException e) {
			e.toString();
		}
		catch (IOException e) {
			e.toString();
		}
	}

	private void setupAd() {
		this.adView = (AdView)this.findViewById(R.id.google_ad_banner);
		this.adView.loadAd(new AdRequest.Builder().build());
	}

	public void showAlert(final String s) {
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setTitle("Alert !");
		alert.setMessage(s);
		alert.setCancelable(false);
		// The dialog cannot be cancelled, so this button is its only way out.
		alert.setButton("OK", new ExitDialogDismissListener(this, alert));
		alert.show();
	}

	public boolean isNetworkAvailable() {
		final ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is only connecting gives false, because it must also report connected and
		// available.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
	}

	@Override
	public void onBackPressed() {
		this.moveTaskToBack(true);
		// The process dies here, so System.exit and finish only run if the kill has not yet taken
		// effect.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
		this.finish();
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.video_exit_playstore);
		// fetchApps reads the package name through ctx, so this must be set before that runs.
		this.ctx = this;
		this.setupAd();
		this.noButton = (TextView)this.findViewById(R.id.btnNo);
		this.noButton.setOnClickListener(new ExitStartAppListener(this));
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// icon128 stands in while an icon loads, when its URI is empty and when loading fails.
		// RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
		this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon128).showImageForEmptyUri(R.drawable.icon128).showImageOnFail(R.drawable.icon128).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		if (this.isNetworkAvailable()) {
			this.adView.setVisibility(View.VISIBLE);
			new ShuffleLoadTask(this).execute(new Void[0]);
		}
		else {
			this.adView.setVisibility(View.GONE);
			this.showAlert("Please Connect Internet !!!!");
		}
	}
}
