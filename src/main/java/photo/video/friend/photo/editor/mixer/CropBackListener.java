/*
 * Sends clicks on its view to the crop activity's onBackPressed, matching the system back key.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;

class CropBackListener implements View.OnClickListener {
    final Friend_CropImageActivity activity;

    CropBackListener(Friend_CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
