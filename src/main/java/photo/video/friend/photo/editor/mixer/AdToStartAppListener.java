package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

	class AdToStartAppListener extends AdListener {
		final Friend_ShareImageActivity activity;

		AdToStartAppListener(Friend_ShareImageActivity activity) {
			super();
			this.activity = activity;
		}

		/**
		 * The load and failure events are left empty, so only onAdClosed() leads anywhere.
		 */
		@Override
		public void onAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onAdLoaded() {
		}
		
		/**
		 * Opens the start screen and finishes this activity, so back does not return to the share
		 * screen.
		 */
		@Override
		public void onAdClosed()
		{
	        Intent intent = new Intent(activity.getApplicationContext(), Friend_StartAppActivity.class);

	        activity.startActivity(intent); 
		    
			activity.finish();
		} // onAdClosed
	} // AdToStartAppListener
