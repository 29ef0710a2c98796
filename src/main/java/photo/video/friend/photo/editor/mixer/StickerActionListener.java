/*
 * Callback created for one sticker view; it keeps that view so deleteSticker can remove it from
 * both editor.stickerViews and editor.frame. selectSticker moves edit mode from
 * editor.selectedSticker, which must be non-null, to the given view. bringToFront only reorders
 * stickerViews: with [A, B, C], bringToFront(A) gives [B, C, A], while bringToFront(C) leaves the
 * list unchanged.
 */
package photo.video.friend.photo.editor.mixer;

import photo.video.gf.photo.editor.mixer.stickerview.Friend_StickerViews;
import photo.video.gf.photo.editor.mixer.stickerview.StickerViewListener;

//Sticker Action Listener

class StickerActionListener implements StickerViewListener {

    final Friend_PhotoEditorActivity editor;
    private final Friend_StickerViews stickerView;

    StickerActionListener(Friend_PhotoEditorActivity photoEditorActivity, Friend_StickerViews drawSticker) {
        this.editor=photoEditorActivity;
        this.stickerView=drawSticker;
    }

    @Override
    public void deleteSticker() {
        editor.stickerViews.remove(stickerView);
        editor.frame.removeView(stickerView);
    }

    @Override
    public void selectSticker(Friend_StickerViews stickerView) {
        editor.selectedSticker.setInEdit(false);
        editor.selectedSticker = stickerView;
        editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void bringToFront(Friend_StickerViews stickerView) {
        int index = editor.stickerViews.indexOf(stickerView);
        if(index != editor.stickerViews.size()-1) {
            editor.stickerViews.add(editor.stickerViews.remove(index));
        }
    }
}
