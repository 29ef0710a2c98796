/*
 * On confirm, takes the crop view's cropped image, keeps it in the activity's previewBitmap and
 * hands it to EditorImageStore through both setImage and currentImage. If the activity came from
 * the main screen, the photo editor is started with isFromMain set; otherwise the activity
 * finishes with RESULT_OK. In both cases the exit ad is shown afterwards if it has loaded.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CropConfirmCroppedListener implements View.OnClickListener {
    final Friend_CropImageActivity activity;

    CropConfirmCroppedListener(Friend_CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void onClick(View v) {
        Friend_CropImageActivity cropImageActivity = this.activity;
        // The crop is read once, so the store and previewBitmap hold the same bitmap object.
        cropImageActivity.previewBitmap = cropImageActivity.cropImageView.getCroppedImage();
        EditorImageStore.setImage(this.activity.previewBitmap);
        EditorImageStore.currentImage = this.activity.previewBitmap;
        if (this.activity.fromMain) {
            this.activity.finish();
            Intent i = new Intent(this.activity, Friend_PhotoEditorActivity.class);
            i.putExtra("isFromMain", true);
            this.activity.startActivity(i);
            this.activity.finish();
        } else {
            // RESULT_OK with an empty intent; the image itself goes through EditorImageStore.
            this.activity.setResult(Activity.RESULT_OK, new Intent());
            this.activity.finish();
        }
        // Checked after the navigation calls; an ad that has not loaded is simply skipped.
        if (this.activity.exitAd.isLoaded()) {
            this.activity.exitAd.show();
        }
    }
}
