/*
 * Background task that has Friend_StartAppActivity fetch its app list, then picks up to three
 * distinct random entries into activity.linkItems and their positions into activity.linkIndices.
 * The result goes through activity.handler: code 0 after a normal run, code 99 if anything throws.
 * onPostExecute only passes through deliverResult to the superclass.
 */
package photo.video.friend.photo.editor.mixer;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

	class LoadRandomItemsTask extends AsyncTask<Void, Void, Void>
	{
		final Friend_StartAppActivity activity;

		LoadRandomItemsTask(Friend_StartAppActivity activity) {
			super();
			this.activity = activity;
		}

        protected void onPreExecute()
        {
        	super.onPreExecute();
        }

		protected Void loadItems(Void... params)
		{
			try
			{
				activity.fetchApps();
 
				final int maxLinks = 3; // number of distinct random apps to pick
				// With no apps, linkItems and linkIndices keep their earlier values and code 0 is
				// still sent.
				if (activity.appList.size() > 0)
				{
					Random random = new Random();
					
					activity.linkItems = new ArrayList<PhotoItem>(maxLinks);
					activity.linkIndices = new ArrayList<Integer>(maxLinks);

					int ind = 0;
					// The loop is also bounded by the list size, so a list of two yields two items
					// instead of drawing repeats forever.
					while (ind < maxLinks && ind < activity.appList.size())
					{
						int index = random.nextInt(activity.appList.size());
					    // A repeated index is drawn again without advancing ind; with 10 apps,
					    // draws of 4, 4, 7, 1 keep 4, 7 and 1.
					    if (activity.linkIndices.contains(index))
					        continue;
					    
					    activity.linkIndices.add(index);
						PhotoItem app = (PhotoItem) activity.appList.get(index);
						activity.linkItems.add(app);
						ind++;
					} // while
				}
				activity.handler.sendMessage(activity.handler.obtainMessage(0));
			}
			catch (Exception ex)
			{
				activity.handler.sendMessage(activity.handler.obtainMessage(99));
			}
			return null;
		} // loadItems

        protected void deliverResult(Void result)
        {
            super.onPostExecute(result);
        } // deliverResult

        @Override
        protected Void doInBackground(Void... params) {
        	return loadItems(params);
        }
	
        @Override
        protected void onPostExecute(Void result) 
        {
            deliverResult(result);
        }  
        
	} // LoadRandomItemsTask
