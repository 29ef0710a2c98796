/*
 * Home-screen gallery button. It marks the activity as gallery-sourced, then asks an image picker
 * for one picture, which returns under galleryRequestCode.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

	class GalleryClickListener implements View.OnClickListener {
	   final Friend_StartHomeActivity activity;

	   GalleryClickListener(Friend_StartHomeActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   // The flag is set before the launch, so it is already in place when the result arrives.
		   activity.isFromGallery = true;
		   Intent intent = new Intent(Intent.ACTION_PICK);
		   intent.setType("image/*");
		   activity.startActivityForResult(intent, activity.galleryRequestCode);
	   } // onClick
	} // GalleryClickListener
