package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

	class ShareViewImageListener implements View.OnClickListener {
	   final Friend_ViewImageActivity activity;

	   ShareViewImageListener(Friend_ViewImageActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
		   	// The URL is built from the running app's package name, and the subject is the app
		   	// name followed directly by this URL, with no separator.
		   	String url ="https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName();
		    Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,(activity.getResources().getString(R.string.app_name)+url));
			File file = new File(activity.imagePath);
			Uri uri = Uri.fromFile(file);
			sendIntent.setType("image/jpg");
			sendIntent.putExtra(Intent.EXTRA_STREAM, uri);  
		    activity.startActivity(Intent.createChooser(sendIntent, "Share Image"));
	   } // onClick	   
	} // ShareViewImageListener
