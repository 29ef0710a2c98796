package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

	class AdToCreationListener extends a_2 {
		final Friend_StartAppActivity activity;

		AdToCreationListener(Friend_StartAppActivity activity) {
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
		 * Opens the creations grid, then calls requestAds. The start activity is not finished and
		 * stays underneath.
		 */
		@Override
		public void c()
		{
	        Intent intent = new Intent(activity.getApplicationContext(), Friend_MyCreationGridActivity.class);

	        activity.startActivity(intent);  
	        activity.requestAds();
		} // c
	} // AdToCreationListener
