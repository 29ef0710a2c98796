/*
 * Full-screen viewer for a saved image whose file path arrives in the imgPath extra, with back,
 * share and delete buttons wired to listener classes. The path read in onCreate is kept in
 * imagePath, and that is the file deleteImage removes. The screen also shows a banner, initialises
 * the StartApp SDK and uses a StartApp ad on back.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

public class Friend_ViewImageActivity extends Activity {

	String imagePath;
	ImageView imageView, btnBack, btnShare, btnDelete;
	Bitmap bitmap;
	private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        setupAds();
        
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);  
        StartAppAd.disableSplash();

        imageView = (ImageView)findViewById(R.id.imgView);
        imagePath = getIntent().getStringExtra("imgPath");
		// The decoded bitmap is copied into a mutable ARGB_8888 bitmap, so the displayed image can
		// be drawn on after loading and keeps full colour depth.
		bitmap = BitmapFactory.decodeFile(imagePath);
		bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setImageBitmap(bitmap);
        btnBack = (ImageView)findViewById(R.id.btnBack);
        btnShare = (ImageView)findViewById(R.id.btnShare);
        btnDelete = (ImageView)findViewById(R.id.btnDelete);
        btnBack.setOnClickListener(new BackClickListener(this));
        btnShare.setOnClickListener(new ShareViewImageListener(this));
        btnDelete.setOnClickListener(new DeleteViewImageListener(this));
    }
    
	private void setupAds() {
		AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		// Load ads into Banner Ads
		adView.loadAd(new AdRequest.Builder().build());
	}


	/**
	 * Deletes the imgPath file shown here. On success it reopens Friend_MyCreationGridActivity
	 * with the activities above it cleared. This activity finishes in every case.
	 */
	public void deleteImage() {

		String imgPath = imagePath;

    	File fdelete = new File(imgPath);
		if (fdelete.exists()) {
			if (fdelete.delete()) {
                 
                Log.e("-->", "file Deleted :" + imgPath);
                Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_LONG).show();              
                finish();
                Intent i = new Intent(Friend_ViewImageActivity.this,Friend_MyCreationGridActivity.class);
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
			// The StartApp ad is loaded and handed the back press after super.onBackPressed has
			// already started finishing the activity.
			super.onBackPressed();
			startAppAd.loadAd();
			startAppAd.onBackPressed();
			finish();

    }

	
}
