/*
 * Interstitial ad listener for Friend_StartAppActivity: load and failure events do nothing, and
 * closing the ad opens Friend_StartHomeActivity.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

	class AdToHomeListener extends AdListener {
		final Friend_StartAppActivity activity;

		AdToHomeListener(Friend_StartAppActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onAdLoaded() {
		}

		@Override
		public void onAdClosed()
		{
	        Intent intent = new Intent(activity.getApplicationContext(), Friend_StartHomeActivity.class);

	        activity.startActivity(intent); 
	   		// Runs after startActivity, so activity.requestAds() is called each time an ad is
	   		// dismissed.
	   		activity.requestAds();
		} // onAdClosed
	} // AdToHomeListener
