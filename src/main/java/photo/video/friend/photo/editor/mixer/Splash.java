/*
 * Splash screen that obtains camera and storage permissions, then starts an interstitial load and
 * a delayed start. On API 23 and later, requestPermissions asks for whatever is missing. loadAd
 * then runs either at once, when nothing is missing, or from onRequestPermissionsResult once all
 * three permissions are granted. Below API 23 it loads straight away, since permissions are
 * granted at install. loadAd hands control to SplashAdListener and to SplashStartRunnable, which
 * is posted for 10 seconds later.
 */
package photo.video.friend.photo.editor.mixer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Splash extends Activity {
	
	
	 private static final int permissionRequestCode = 102;
	 /**
	  * Set to true as soon as loadAd starts, before the ad has loaded.
	  */
	 boolean adShown=false;
	   InterstitialAd interstitialAd;
	   
	 /**
	  * Both buttons share one listener, which tells them apart by the which argument.
	  */
	 private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
			new AlertDialog.Builder(this)
					.setMessage(message)
					.setPositiveButton("OK", okListener)
					.setNegativeButton("Cancel", okListener)
					.create()
					.show();
		}
	 private void loadAd() {
		// Create an Interstitial Ad and set it to your InterstitialAd object
		   interstitialAd = new InterstitialAd(this);
		     interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		     interstitialAd.loadAd(new AdRequest.Builder().build());
		     adShown=true;
		     interstitialAd.setAdListener(new SplashAdListener(this));
		     final Handler handler = new Handler();
		     Runnable r = new SplashStartRunnable(this);
		     // The runnable runs 10000 ms after loadAd whether or not the ad loads.
		     handler.postDelayed(r, 10000);

	                       
	 }
	 
		
	 /**
	  * Returns true only when camera, write storage and read storage are all already granted.
	  * Otherwise it requests just the missing ones under permissionRequestCode and returns false,
	  * and the outcome arrives later in onRequestPermissionsResult. For example, with only camera
	  * denied, the request holds CAMERA alone.
	  */
	 public boolean requestPermissions() {
		 
			// This is how you check for if a permission has been granted
			int camera = ContextCompat.checkSelfPermission(this,
					Manifest.permission.CAMERA);
			int writeStorage = ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readStorage = ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_EXTERNAL_STORAGE);
			
			List<String> listPermissionsNeeded = new ArrayList<String>();
			if (camera != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.CAMERA);
			}
			if (writeStorage != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded
						.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (readStorage != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded
						.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}

			boolean result = false;
			if (listPermissionsNeeded.isEmpty()) {
				result = true;
			} else {

				ActivityCompat.requestPermissions(this, listPermissionsNeeded
						.toArray(new String[listPermissionsNeeded.size()]),
						permissionRequestCode);
			}
			return result;

		}
	
	 /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	// Window features and flags are set before setContentView, which is required for
	    	// requestWindowFeature to apply.
	    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		     getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.splash);
	        
			if (Build.VERSION.SDK_INT >= 23) {
		          // When permissions are missing, loadAd is left to onRequestPermissionsResult.
		          if (requestPermissions()){
		        		loadAd();
		        		}
			}
			else
			{
				loadAd();
			}
			
			
	 }
	    @Override
	    public void onRequestPermissionsResult(int requestCode,
	    		 String permissions[], int[] grantResults) {
	    	 
	    	 
	    	  switch (requestCode) {
	    	    case permissionRequestCode:
	    	        {
	    	        	
	            // Initial map values are PERMISSION_GRANTED
	            Map<String, Integer> perms = new HashMap<String, Integer>();
	            // A permission absent from the results counts as granted.
	            perms.put(Manifest.permission.CAMERA,
					PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            
	                // Fill with actual results from user
	                if (grantResults.length > 0) {
	                    // This is reached only with non-empty results, so an interrupted request
	                    // that delivers empty arrays does nothing. Each returned result is laid
	                    // over the defaults. For example, a request for CAMERA alone that is
	                    // denied leaves the two storage entries granted and CAMERA denied, so the
	                    // check below fails.
	                    for (int i = 0; i < permissions.length; i++)
	                        perms.put(permissions[i], grantResults[i]);

	                    // Check for camera and storage permissions
	                    if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
	    						&& perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
	    						&& perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
	    					// All three permissions are granted, so loading starts here, since
	    					// onCreate skipped it.
	    					loadAd();
	    					Toast.makeText(Splash.this,
	    							"Please wait App Start...",
	    							Toast.LENGTH_LONG).show();

	                        // All Permissions Granted
	                    } else {
	                        // Permission Denied
	                    	 if (ActivityCompat.shouldShowRequestPermissionRationale(
	                                 this, Manifest.permission.CAMERA) || 
	                            		ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
	                             || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) { 
	                    		 // At least one permission has a rationale, meaning it was denied
	                    		 // without "don't ask again". OK asks again through
	                    		 // requestPermissions, whose new result comes back to this method,
	                    		 // and Cancel finishes the splash.
	                    		 showPermissionDialog("Storage Permission required for this app",
	    									new DialogInterface.OnClickListener() {
	    										@Override
	    										public void onClick(DialogInterface dialog,
	    												int which) {
	    											if (which == DialogInterface.BUTTON_POSITIVE) {
	    												requestPermissions();
	    											}
	    											if (which == DialogInterface.BUTTON_NEGATIVE) {
	    												finish();
	    											}
	    										}
	    									});
	                    	 }
	                    	 else
	                    	 {
	                    		 // No rationale exists for any of the three, as after a permanent
	                    		 // denial, so a new request would show no prompt. The user is
	                    		 // pointed to settings, and the splash stays open without loading.
	                    		 Toast.makeText(Splash.this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show(); 
	                    	 }
	                        
	                    }
	                }
	            }
	        }
	    }
	}
