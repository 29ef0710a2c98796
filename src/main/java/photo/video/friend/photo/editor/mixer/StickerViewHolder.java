/*
 * Keeps a sticker cell's image and border views, with the adapter that made it, in the cell's tag.
 */
package photo.video.friend.photo.editor.mixer;

import android.widget.ImageView;
import android.widget.LinearLayout;

	public class StickerViewHolder 
	{
	    ImageView icon;
	    LinearLayout border;
	    final StickerGridAdapter adapter;

		public StickerViewHolder(StickerGridAdapter adapter) {
			this.adapter = adapter;
		}
	}
