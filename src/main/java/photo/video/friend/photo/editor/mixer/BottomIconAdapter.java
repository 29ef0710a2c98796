/*
 * Fills one list row per PhotoItem with its thumbnail and name for Friend_StartAppActivity.
 * getView inflates layoutId only when no recycled row is given, keeps a BottomViewHolder in the
 * row's tag, and binds through activity.linkHolder, a field shared with the activity. The holder
 * lookup and the binding for a row must therefore happen in the same call. Thumbnails are loaded
 * through the activity's imageLoader.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

	// Adapters
	class BottomIconAdapter extends ArrayAdapter<PhotoItem>
	{
		final Friend_StartAppActivity activity;
		Context context = null;
		int	layoutId = 0;
		ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();
		
		public BottomIconAdapter(Friend_StartAppActivity activity, Context ctx, int layoutResourceId, ArrayList<PhotoItem> appList) 
		{
			super(ctx, layoutResourceId, appList);
			this.activity = activity;
			layoutId = layoutResourceId;
			context = ctx;
			items = appList;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View row = convertView;

			if (row == null)
			{
	            // The cast needs ctx to be an Activity; any other Context throws
	            // ClassCastException here.
	            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	            // With attachToRoot false, the list adds the row itself and parent only supplies
	            // layout params.
	            row = inflater.inflate(layoutId, parent, false);
	            
	            // The holder is kept on activity.linkHolder, so it refers to this call's row only
	            // until the next getView. Each row builds its holder once, then reuses it from its
	            // tag.
	            activity.linkHolder = new BottomViewHolder();
	            activity.linkHolder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
	            activity.linkHolder.name = (TextView) row.findViewById(R.id.bottom_name);
	             
	            row.setTag(activity.linkHolder);
	         }
	         else
	         {
	             // A recycled row already carries its holder, so findViewById is skipped.
	             activity.linkHolder = (BottomViewHolder) row.getTag();
	         }
			
			// position indexes items, the same list handed to the superclass, so it stays below
			// getCount().
			PhotoItem imageMedia = items.get(position);
	        activity.imageLoader.displayImage(imageMedia.getThumbPath(), activity.linkHolder.icon);
	        activity.linkHolder.name.setText(imageMedia.getName());
						
			return row;
		} // getView
	} // BottomIconAdapter
