/*
 * Tap handler for the creations grid. It stores the tapped position on the activity, then asks the
 * activity to open that image.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;
import android.widget.AdapterView;

class MyItemClickListener implements AdapterView.OnItemClickListener {
    final Friend_MyCreationGridActivity activity;

    MyItemClickListener(Friend_MyCreationGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // FullAdListener reads the kept position when the ad closes.
        activity.pastPosition = position;
        // The position is stored first, so anything openImage triggers sees the current value.
        activity.openImage(position);
    }
}
