package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

	class AdToHomeListener extends a_2 {
		final Friend_StartAppActivity activity;

		AdToHomeListener(Friend_StartAppActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void a(int errorCode) {
		}

		@Override
		public void a() {
		}

		/**
		 * Opens the home screen, then calls requestAds. The start activity is kept, not finished.
		 */
		@Override
		public void c()
		{
	        Intent intent = new Intent(activity.getApplicationContext(), Friend_StartHomeActivity.class);

	        activity.startActivity(intent); 
	   		activity.requestAds();
		} // c
	} // AdToHomeListener
