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
            // -2 is the dialog's negative button, which closes the splash.
            case -2:
                System.gc();
                this.activity.finish();
                return;
            // -1 is the positive button, which asks for the permissions again.
            case -1:
                this.activity.requestPermissions();
                return;
            default:
                return;
        }
    }
}
