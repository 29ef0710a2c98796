/*
 * Ad callback for the splash interstitial. The ad is shown as soon as it finishes loading. When it
 * closes, a StartAppRunnable built with this listener is run directly on the calling thread, not
 * posted.
 */
package photo.video.friend.photo.editor.mixer;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the splash interstitial once it has loaded, and opens the start screen when it closes.
 */
class SplashAdListener extends AdListener {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded() {
        splash.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {
        new StartAppRunnable(this).run();
    }
}
