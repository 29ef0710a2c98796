/*
 * Sends btnBack clicks to the share screen's onBackPressed, so on-screen back and the system key
 * follow one path.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {

    final Friend_ShareImageActivity shareActivity;




    ShareBackClickListener(Friend_ShareImageActivity shareImageActivity) {
        shareActivity=shareImageActivity;
    }

    @Override
    public void onClick(View v) {
        shareActivity.onBackPressed();
    }

}
