/*
 * Asks for confirmation before deleting the image in Friend_ViewImageActivity. Each tap builds a
 * new Yes/No dialog, and one DeleteViewImageConfirmListener serves both buttons, telling them
 * apart by the button code.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.AlertDialog;
import android.view.View;

	class DeleteViewImageListener implements View.OnClickListener {
	   final Friend_ViewImageActivity activity;

	   DeleteViewImageListener(Friend_ViewImageActivity activity) {
		   this.activity = activity;
	   }

	   @Override
	   public void onClick(View arg0) 
	   { 
			// Passing this gives the confirm listener its path to activity, where deleteImage is
			// called.
			DeleteViewImageConfirmListener deleteListener = new DeleteViewImageConfirmListener(this);

	        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	        alert.setMessage("Do you Want to Delete this Photo?")
	        .setPositiveButton("Yes", deleteListener)
	        .setNegativeButton("No", deleteListener).show();
	   } // onClick	   
	} // DeleteViewImageListener
