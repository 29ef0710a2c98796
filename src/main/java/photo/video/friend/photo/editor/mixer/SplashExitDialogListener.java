/*
 * Handles the splash permission dialog's buttons by their index, ignoring any button other than
 * the two shown below.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {
    final Splash activity;

    SplashExitDialogListener(Splash splash) {
        this.activity = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // The negative button closes the splash.
            case DialogInterface.BUTTON_NEGATIVE:
                // Only a hint to the runtime; finish runs regardless.
                System.gc();
                this.activity.finish();
                return;
            // The positive button asks for the permissions again.
            case DialogInterface.BUTTON_POSITIVE:
                this.activity.requestPermissions();
                return;
            default:
                return;
        }
    }
}
