/*
 * Item-click handler for an app-link list. The list is raw, so the entry at the tapped position is
 * cast to PhotoItem, and its label is appended to the store details URL, which opens with
 * ACTION_VIEW.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

	/**
	 * Opens the store page of the tapped app; a PhotoItem's label holds its package name.
	 */
	class LinkItemClickListener implements AdapterView.OnItemClickListener {
		final Activity activity;
		final ArrayList list;

		LinkItemClickListener(Activity activity, ArrayList list) {
			this.activity = activity;
			this.list = list;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The list must hold PhotoItem entries in the same order as the adapter, because
			// position indexes it directly.
			PhotoItem item = (PhotoItem) list.get(position);
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					"https://play.google.com/store/apps/details?id=" + item.getLabel())));
		}
	} // LinkItemClickListener
