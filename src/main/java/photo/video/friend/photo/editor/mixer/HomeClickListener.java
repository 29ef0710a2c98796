package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

	class HomeClickListener implements View.OnClickListener {
	   final Friend_StartAppActivity activity;

	   HomeClickListener(Friend_StartAppActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   // When an ad is loaded, it is only shown and no screen is opened from here.
		   if (activity.secondInterstitialAd.isLoaded())
		    	activity.secondInterstitialAd.show();
		   else
		    	// go to StartHome Activity
		        activity.startActivity(new Intent(activity, Friend_StartHomeActivity.class));  	   
	   } // onClick
	} // HomeClickListener
