package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

	class CreationClickListener implements View.OnClickListener {
	   final Friend_StartAppActivity activity;

	   CreationClickListener(Friend_StartAppActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   // When d() is true, only g() is called. The creations grid is opened here only
		   // otherwise.
		   if (activity.interstitialAd.d())
		    	activity.interstitialAd.g();
		   else
		    	activity.startActivity(new Intent(activity, Friend_MyCreationGridActivity.class));    
	   } // onClick
	} // CreationClickListener
