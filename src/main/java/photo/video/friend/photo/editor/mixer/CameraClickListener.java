/*
 * Starts the system camera from the home screen and tells it to write its picture to temp.jpg.
 * isFromCamera is set before the launch, and the picture comes back to the activity under
 * cameraRequestCode.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

	class CameraClickListener implements View.OnClickListener {
	   final Friend_StartHomeActivity activity;

	   CameraClickListener(Friend_StartHomeActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   // The camera writes temp.jpg where the crop screen reads it.
		   activity.isFromCamera = true;
		   File temp;
		   // With external storage mounted, the file goes at its root; otherwise it goes in the
		   // app's private files directory. The path therefore depends on the storage state at the
		   // moment of the tap.
		   if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			   temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
		   } else {
			   temp = new File(activity.getFilesDir(), "temp.jpg");
		   }
		   Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		   intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
		   activity.startActivityForResult(intent, activity.cameraRequestCode);
	   } // onClick
	} // CameraClickListener
