package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

// Activity Interfaces implementations

	class ShareImageListener implements View.OnClickListener {
	   final Friend_ShareImageActivity activity;

	   ShareImageListener(Friend_ShareImageActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
			 // Shares the image at activity.imagePath through a chooser. The subject is the app
			 // name directly followed by this app's store link.
			 Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			 sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,(activity.getResources().getString(R.string.app_name)+"https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName()));
			 File file = new File(activity.imagePath);
			 Uri uri = Uri.fromFile(file);
			 // The type is declared as jpg whatever the file is.
			 sendIntent.setType("image/jpg");
			 sendIntent.putExtra(Intent.EXTRA_STREAM, uri);  
			 activity.startActivity(Intent.createChooser(sendIntent, "Share Image"));
	   }
	  
	} // ShareImageListener
