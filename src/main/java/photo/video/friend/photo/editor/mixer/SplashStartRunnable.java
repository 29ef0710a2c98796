/*
 * When run, and only if the splash's adShown flag is set, clears the flag, starts
 * Friend_StartAppActivity and finishes the splash, so a repeated run does nothing.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

class SplashStartRunnable implements Runnable {
    final Splash activity;

    SplashStartRunnable(Splash splash) {
        this.activity = splash;
    }

    @Override
    public void run() {
        if (this.activity.adShown) {
            Intent intent = new Intent(this.activity, Friend_StartAppActivity.class);
            this.activity.adShown = false;
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }
}
