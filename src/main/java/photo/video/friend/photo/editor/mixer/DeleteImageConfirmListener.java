/*
 * Answers the delete dialog of Friend_ShareImageActivity: Yes calls the activity's deleteImage
 * through the DeleteImageListener that built this listener, while No or any other button does
 * nothing and the dialog closes.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.DialogInterface;

	class DeleteImageConfirmListener implements DialogInterface.OnClickListener {
	    final DeleteImageListener listener;

	    DeleteImageConfirmListener(DeleteImageListener listener) {
	    	this.listener = listener;
	    }

	    public void onClick(DialogInterface dialog, int which) 
	    {
	    	switch (which)
	    	{
		        case DialogInterface.BUTTON_POSITIVE:
		        	listener.activity.deleteImage();
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            break;
	    	}
	    }

	}
