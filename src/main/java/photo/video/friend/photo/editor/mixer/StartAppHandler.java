package photo.video.friend.photo.editor.mixer;

import android.os.Handler;
import android.os.Message;

	// Handler for messages from the random items loader task
	class StartAppHandler extends Handler
	{
		final Friend_StartAppActivity activity;

		StartAppHandler(Friend_StartAppActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message message) 
		{
		   // Only code 0 is handled, so 99, which is sent when loading fails, does nothing. Links
		   // are shown only when at least one was picked.
		   switch (message.what) {
           case 0:
        	   if (activity.linkItems.size() > 0)
        		   activity.showLinks(activity.linkItems);
        	   break;	
		   } // switch
		} // handleMessage 
			
	} // StartAppHandler
