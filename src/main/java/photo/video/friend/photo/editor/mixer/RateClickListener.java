/*
 * Rate button on the start screen. It builds the store details URL and opens it with ACTION_VIEW.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

	class RateClickListener implements View.OnClickListener {
	   final Friend_StartAppActivity activity;

	   RateClickListener(Friend_StartAppActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   // Opens this app's store page.
		   activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				   "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
	   } // onClick
	} // RateClickListener
