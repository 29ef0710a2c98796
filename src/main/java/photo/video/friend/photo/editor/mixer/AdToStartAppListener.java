package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

	class AdToStartAppListener extends a_2 {
		final Friend_ShareImageActivity activity;

		AdToStartAppListener(Friend_ShareImageActivity activity) {
			super();
			this.activity = activity;
		}

		/**
		 * Both a() overrides are left empty, so only c() leads anywhere.
		 */
		@Override
		public void a(int errorCode) {
		}

		@Override
		public void a() {
		}
		
		/**
		 * Opens the start screen and finishes this activity, so back does not return to the share
		 * screen.
		 */
		@Override
		public void c()
		{
	        Intent intent = new Intent(activity.getApplicationContext(), Friend_StartAppActivity.class);

	        activity.startActivity(intent); 
		    
			activity.finish();
		} // c
	} // AdToStartAppListener
