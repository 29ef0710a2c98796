/*
 * Shows the image the editor just saved and offers back, share and delete. The picture comes from
 * the static Friend_PhotoEditorActivity.savedBitmap, and deletion uses
 * Friend_PhotoEditorActivity.savedUri, so the editor must set both before this screen starts. The
 * ImagePath extra is only stored in imagePath. Back, whether from the system key or from btnBack,
 * shows a loaded interstitial or else goes to the start screen.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Friend_ShareImageActivity extends Activity {

	String imagePath;
	ImageView imageView, btnShare, btnDelete;
	ImageView btnBack;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		loadAds();
		imageView = (ImageView) findViewById(R.id.iv_image);
		btnShare = (ImageView) findViewById(R.id.btnShare);
		btnDelete = (ImageView) findViewById(R.id.btnDelete);
		imagePath = getIntent().getStringExtra("ImagePath");
		imageView.setImageBitmap(Friend_PhotoEditorActivity.savedBitmap);
		btnBack = (ImageView) findViewById(R.id.btnBack);
		
		btnBack.setOnClickListener(new ShareBackClickListener(this));
		btnShare.setOnClickListener(new ShareImageListener(this));
		btnDelete.setOnClickListener(new DeleteImageListener(this));
	}

    
	private void loadAds() {
		AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		// Load ads into Banner Ads
		adView.loadAd(new AdRequest.Builder().build());
		// The interstitial starts loading at creation so that it may be ready by the time
		// onBackPressed checks isLoaded.
		interstitialAd = new InterstitialAd(this);
		  interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		  interstitialAd.setAdListener(new AdToStartAppListener(this));
		  
		  interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	

	/**
	 * Deletes the file behind savedUri. On success it shows a toast and reopens
	 * Friend_StartHomeActivity with CLEAR_TOP, so the activities above it are dropped. A missing
	 * file or a failed delete only logs, and the activity finishes either way.
	 */
	public void deleteImage() {

		String imgPath = Friend_PhotoEditorActivity.savedUri.getPath();

    	File fdelete = new File(imgPath);
		if (fdelete.exists()) {
			if (fdelete.delete()) {
                 
                Log.e("-->", "file Deleted :" + imgPath);
                Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_LONG).show();              
                finish();
                Intent i = new Intent(Friend_ShareImageActivity.this,Friend_StartHomeActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);		
				startActivity(i);
        		
            } else {
                Log.e("-->",  "file not Deleted :" + imgPath);
            }
		}
		
		finish();

	}
	
	@Override
	public void onBackPressed() {
		// When no ad is loaded, the start screen opens directly and this activity finishes.
		if(interstitialAd.isLoaded())
	  	  {
	  		  // The activity stays open while the ad shows; what happens when the ad closes is up
	  		  // to the AdToStartAppListener attached in loadAds.
	  		  interstitialAd.show();
	  	  }else{
	  		  startActivity(new Intent(Friend_ShareImageActivity.this,Friend_StartAppActivity.class));
	  	  		finish();
	  	  }
	}
}
