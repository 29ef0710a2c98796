/*
 * When the ad closes, it opens Friend_ShareImageActivity with editor.savePath as ImagePath and
 * finishes the editor. This is the same hand-off SaveImageTask makes when no ad is loaded.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

//After finishing the Ad, it opens the share screen

class ShareAdListener extends AdListener {

    final Friend_PhotoEditorActivity editor;

    ShareAdListener(Friend_PhotoEditorActivity photoEditorActivity) {
        editor=photoEditorActivity;
    }

    @Override
    public void onAdLoaded() {


    }

    /**
     * A failed load does nothing here.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
    	  Intent i = new Intent(editor.getApplicationContext(),Friend_ShareImageActivity.class);
          i.putExtra("ImagePath", editor.savePath);
          editor.startActivity(i);
         
          editor.finish();
    }
}
