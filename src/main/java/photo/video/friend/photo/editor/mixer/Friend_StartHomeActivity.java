/*
 * Home screen where the user picks a camera shot or a gallery image. Either result hands off to
 * Friend_CropImageActivity through EditorImageStore.imageUri and then finishes this screen. It
 * also shows a banner and initialises the StartApp SDK, whose ad is used on back.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Friend_StartHomeActivity extends Activity {

    /**
     * Both request codes are 1, so onActivityResult tells camera from gallery by isFromCamera
     * alone, and that flag must be true before a camera result arrives.
     */
    final int cameraRequestCode = 1;
	final int galleryRequestCode = 1;
	public boolean isFromCamera = false, isFromGallery = false;
	ImageView btnCamera,btnGallery;
	private StartAppAd startAppAd = new StartAppAd(this);
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_home);
		setupAds();
		
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);  
        StartAppAd.disableSplash();
        
		btnCamera = (ImageView) findViewById(R.id.btnCamera);
		btnGallery = (ImageView) findViewById(R.id.btnGallery);
		
		btnCamera.setOnClickListener(new CameraClickListener(this));
		btnGallery.setOnClickListener(new GalleryClickListener(this));
	}
	
	private void setupAds() {
		  AdView adView = (AdView) findViewById(R.id.google_ad_banner);
		  // Load ads into Banner Ads
		  adView.loadAd(new AdRequest.Builder().build());
		}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
		
		if (isFromCamera) {
			isFromCamera = false;
			if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
                // A camera result gives no URI here: imageUri is cleared and the crop screen
                // receives camera=cameraimage instead.
                EditorImageStore.imageUri = null;
				Intent intent = new Intent(Friend_StartHomeActivity.this,Friend_CropImageActivity.class);
                intent.putExtra("isFromMain", true);
                intent.putExtra("camera", "cameraimage");
                startActivity(intent);
                finish();		
            }

		} else {
			
			if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
				// A gallery result without data is ignored, and this screen stays open.
				if(resultIntent!=null){ 
					 EditorImageStore.imageUri = resultIntent.getData();
					Intent intent = new Intent(Friend_StartHomeActivity.this,Friend_CropImageActivity.class);
	                intent.putExtra("isFromMain", true);
	                intent.putExtra("camera", "gallery");
	                startActivity(intent);
	                finish();	
		}
		}
		}
	}
	@Override
    public void onBackPressed() {
			// super.onBackPressed finishes the activity; after that the StartApp ad is loaded and
			// handed the back press.
			super.onBackPressed();
			startAppAd.loadAd();
			startAppAd.onBackPressed();

    }
}
