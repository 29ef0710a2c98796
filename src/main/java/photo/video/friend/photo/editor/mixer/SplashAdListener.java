package photo.video.friend.photo.editor.mixer;

import com.google.android.gms.ads.a_2;

/**
 * Shows the splash interstitial once it has loaded, and opens the start screen when it closes.
 */
class SplashAdListener extends a_2 {
    final Splash splash;

    SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void a() {
        splash.interstitialAd.g();
    }

    @Override
    public void c() {
        new StartAppRunnable(this).run();
    }
}
