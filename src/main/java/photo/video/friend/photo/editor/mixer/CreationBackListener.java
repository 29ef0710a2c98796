/*
 * Click listener for the creations grid's back button. It passes the tap to the activity's own
 * onBackPressed, so both ways out share one path.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;

class CreationBackListener implements View.OnClickListener {
    final Friend_MyCreationGridActivity activity;

    CreationBackListener(Friend_MyCreationGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The on-screen back button behaves the same as the system back key.
        activity.onBackPressed();
    }
}
