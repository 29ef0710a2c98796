package photo.video.friend.photo.editor.mixer;

import android.os.Handler;
import android.os.Message;

	// Handler for messages about the loaded app list
	class ExitHandler extends Handler
	{
		final ExitActivity activity;

		ExitHandler(ExitActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message message) 
		{
		   // Only code 0 is handled, and apps are shown only when shuffledApps is not empty.
		   switch (message.what) {
           case 0:
        	   if (activity.shuffledApps.size() > 0)
        		   activity.showApps(activity.shuffledApps);
        	   break;	
		   } // switch
		} // handleMessage 
			
	} // ExitHandler
