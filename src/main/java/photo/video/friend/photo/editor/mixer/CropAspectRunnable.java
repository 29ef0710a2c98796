/*
 * When run, applies the crop activity's current sWidth and sHeight as the crop view's aspect
 * ratio.
 */
package photo.video.friend.photo.editor.mixer;

class CropAspectRunnable implements Runnable {
    final Friend_CropImageActivity activity;

    CropAspectRunnable(Friend_CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override
    public void run() {
        this.activity.cropImageView.setAspectRatio(this.activity.sWidth, this.activity.sHeight);
    }
}
