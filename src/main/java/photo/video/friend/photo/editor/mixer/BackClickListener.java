/*
 * Click listener that sends a tap on its view to the Friend_ViewImageActivity's onBackPressed, as
 * the Back key would.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;

	class BackClickListener implements View.OnClickListener {
	   final Friend_ViewImageActivity activity;

	   BackClickListener(Friend_ViewImageActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   activity.onBackPressed();
	   } // onClick
	} // View.OnClickListener
