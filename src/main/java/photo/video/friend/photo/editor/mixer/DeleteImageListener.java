/*
 * Asks for confirmation before deleting the image in Friend_ShareImageActivity. Each tap builds a
 * new Yes/No dialog, and one DeleteImageConfirmListener serves both buttons, telling them apart by
 * the button code.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.AlertDialog;
import android.view.View;

	class DeleteImageListener implements View.OnClickListener {
	   final Friend_ShareImageActivity activity;

	   DeleteImageListener(Friend_ShareImageActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
			// Passing this gives the confirm listener its path to activity.
			DeleteImageConfirmListener deleteListener = new DeleteImageConfirmListener(this);

	        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	        alert.setMessage("Delete this Photo?")
	        .setPositiveButton("Yes", deleteListener)
	        .setNegativeButton("No", deleteListener).show();
	   }
	  
	} // DeleteImageListener
