/*
 * Keeps a bottom row's icon and label views so each row looks them up only once.
 */
package photo.video.friend.photo.editor.mixer;

import android.widget.ImageView;
import android.widget.TextView;

	class BottomViewHolder 
	{    
	    ImageView icon;
	    TextView name;
	}
