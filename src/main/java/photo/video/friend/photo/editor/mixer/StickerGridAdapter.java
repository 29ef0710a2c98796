/*
 * Backs the sticker grid of Friend_StickerGridActivity, reading stickers, selectedIndex,
 * imageLoader and both display options from that activity. A change to the activity's list shows
 * only after notifyDataSetChanged. Cells are square, a quarter of the screen width wide, and each
 * keeps a StickerViewHolder in its tag so recycled cells skip inflation.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

	class StickerGridAdapter extends BaseAdapter 
	{
		final Friend_StickerGridActivity gridActivity;
		private LayoutInflater inflater = null;
	    public Activity activity;
	    int itemSize;
	    
	    public StickerGridAdapter(Friend_StickerGridActivity gridActivity, Activity a) 
	    {
	        super();
	        this.gridActivity = gridActivity;
	        activity = a;
	        inflater = activity.getLayoutInflater();
	        // Integer division: a 1080-pixel-wide screen gives 270-pixel cells, and 1081 pixels
	        // also gives 270.
	        itemSize = activity.getResources().getDisplayMetrics().widthPixels/4;
	    }

	    public int getCount() {
	    	return gridActivity.stickers.size();
	    }

	    public Object getItem(int position) {
	        return gridActivity.stickers.get(position);
	    }

	    public long getItemId(int position) {
	        return position;
	    }
	    
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        View vi=convertView;
	        StickerViewHolder stickerVH = null;
	        
	        if (convertView==null)
	        {
	        	stickerVH  = new StickerViewHolder(this);
	            // Inflated without a parent, so the cell size comes from the
	            // AbsListView.LayoutParams set next.
	            vi = inflater.inflate(R.layout.sub_sticker_imge_raw, null);
	            vi.setLayoutParams(new AbsListView.LayoutParams(itemSize,itemSize));
	            stickerVH.border = (LinearLayout) vi.findViewById(R.id.ll_border); 
	            stickerVH.icon = (ImageView)vi.findViewById(R.id.ivpip_tiny);
	            stickerVH.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);          
	            vi.setTag(stickerVH );
	        }
	        else
	        	stickerVH = (StickerViewHolder)vi.getTag();
	        
			StickerItem item = gridActivity.stickers.get(position);	
			// The cell at selectedIndex is marked; a recycled cell loses an old mark.
			stickerVH.border.setBackgroundColor(position == gridActivity.selectedIndex
					? activity.getResources().getColor(R.color.sticker_selected) : Color.TRANSPARENT);
			// A selected item is shown with thumbOptions, any other with fullOptions; both come
			// from the activity.
			if (item.selected)
			 gridActivity.imageLoader.displayImage(item.path, stickerVH.icon, gridActivity.thumbOptions);
	        else
			 gridActivity.imageLoader.displayImage(item.path, stickerVH.icon, gridActivity.fullOptions);
	        return vi;
	    } // getView
	} // StickerGridAdapter
