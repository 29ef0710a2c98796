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
		   // When an ad is loaded, it is only shown. The creations grid is opened here only
		   // otherwise.
		   if (activity.interstitialAd.isLoaded())
		    	activity.interstitialAd.show();
		   else
		    	activity.startActivity(new Intent(activity, Friend_MyCreationGridActivity.class));    
	   } // onClick
	} // CreationClickListener
