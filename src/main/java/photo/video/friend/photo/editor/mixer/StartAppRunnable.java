/*
 * Reaches the splash through the listener's splash field; only while adShown is set does it clear
 * the flag, start Friend_StartAppActivity and finish the splash, so later runs do nothing.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

class StartAppRunnable implements Runnable {
    final SplashAdListener host;

    StartAppRunnable(SplashAdListener splashAdListener) {
        this.host = splashAdListener;
    }

    @Override
    public void run() {
        if (this.host.splash.adShown) {
            Intent intent = new Intent(this.host.splash, Friend_StartAppActivity.class);
            this.host.splash.adShown = false;
            this.host.splash.startActivity(intent);
            this.host.splash.finish();
        }
    }
}
