/*
 * Caches a row's logo image view and title text view.
 */
package photo.video.friend.photo.editor.mixer;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView logo;
	TextView title;

	ViewHolder() {
	}
}
