/*
 * Binds PhotoItem entries into rows for the exit activity's list. The first time a row is shown,
 * it is inflated from layoutResId and its logo and title views are cached in a ViewHolder stored
 * as the row's tag; recycled rows read that tag back. The thumbnail path goes to the activity's
 * imageLoader and the name becomes the title text.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class PhotoGridAdapter extends ArrayAdapter {

    final ExitActivity activity;
    Context context;
    /**
     * Replaced by the constructor's list, the same one the base adapter is given.
     */
    ArrayList items = new ArrayList();
    int layoutResId;

    public PhotoGridAdapter(ExitActivity exitActivity, Context context, int layoutResId, ArrayList items) {
        super(context, layoutResId, items);
        this.activity = exitActivity;
        this.layoutResId = layoutResId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context is cast to Activity for its inflater, so any other context type fails
            // here; attachToRoot is false so the list attaches the row itself.
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
            this.activity.viewHolder = new ViewHolder();
            this.activity.viewHolder.logo = (ImageView) row.findViewById(R.id.imglogo);
            this.activity.viewHolder.title = (TextView) row.findViewById(R.id.txtname);
            row.setTag(this.activity.viewHolder);
        } else {
            this.activity.viewHolder = (ViewHolder) row.getTag();
        }
        // The list is raw, so each element is cast to PhotoItem at bind time.
        PhotoItem item = (PhotoItem) this.items.get(position);

        // The holder lives in the activity's viewHolder field, so it only refers to the row being
        // bound right now.
        this.activity.imageLoader.displayImage(item.getThumbPath(), this.activity.viewHolder.logo);
        this.activity.viewHolder.title.setText(item.getName());
        return row;
    }
}
