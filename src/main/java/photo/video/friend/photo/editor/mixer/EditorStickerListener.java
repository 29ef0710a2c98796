/*
 * Sticker button handler. When stickerInterstitial has loaded, it shows the ad; otherwise it opens
 * the sticker grid directly and expects the result under REQUEST_STICKER.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

class EditorStickerListener implements View.OnClickListener {
    final Friend_PhotoEditorActivity editor;

    EditorStickerListener(Friend_PhotoEditorActivity photoEditorActivity) {
        editor = photoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        // A loaded ad opens the grid through StickerAdListener when it closes.
        if (editor.stickerInterstitial.isLoaded()) {
            editor.stickerInterstitial.show();
        } else {
            Intent intent = new Intent(editor, Friend_StickerGridActivity.class);
            // The grid gets images[0] as its folderName extra, so images must hold at least one
            // entry.
            intent.putExtra("folderName", editor.images[0]);
            editor.startActivityForResult(intent, Friend_PhotoEditorActivity.REQUEST_STICKER);
        }
    }
}
