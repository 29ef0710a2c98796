/*
 * On confirm, passes the activity's uncropped bitmap to EditorImageStore as both the stored and
 * current image. From the main screen it clears previousImage and opens the editor; otherwise it
 * returns RESULT_OK. Either way it shows the exit ad once it has loaded.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CropConfirmOriginalListener implements View.OnClickListener {
    final Friend_CropImageActivity activity;

    CropConfirmOriginalListener(Friend_CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's bitmap field rather than the crop view's output.
        EditorImageStore.setImage(this.activity.bitmap);
        EditorImageStore.currentImage = this.activity.bitmap;
        // From main, previousImage is cleared and the editor opens with isFromMain; otherwise
        // RESULT_OK goes back to the caller.
        if (this.activity.fromMain) {
            EditorImageStore.previousImage = null;
            this.activity.finish();
            Intent i = new Intent(this.activity, Friend_PhotoEditorActivity.class);
            i.putExtra("isFromMain", true);
            this.activity.startActivity(i);
        } else {
            this.activity.setResult(Activity.RESULT_OK, new Intent());
            this.activity.finish();
        }
        if (this.activity.exitAd.isLoaded()) {
            this.activity.exitAd.show();
        }
    }
}
