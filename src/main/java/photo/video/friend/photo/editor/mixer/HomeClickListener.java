package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

	class HomeClickListener implements View.OnClickListener {
	   final Friend_StartAppActivity activity;

	   HomeClickListener(Friend_StartAppActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   // When d() is true, only g() is called and no screen is opened from here.
		   if (activity.secondInterstitialAd.d())
		    	activity.secondInterstitialAd.g();
		   else
		    	// go to StartHome Activity
		        activity.startActivity(new Intent(activity, Friend_StartHomeActivity.class));  	   
	   } // onClick
	} // HomeClickListener
