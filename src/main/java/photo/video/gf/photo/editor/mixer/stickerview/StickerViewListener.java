package photo.video.gf.photo.editor.mixer.stickerview;

/**
 * Callbacks from a sticker view to the screen that holds it.
 */
public interface StickerViewListener {

    /** The delete handle was touched. */
    void deleteSticker();

    /** The sticker itself was touched. */
    void selectSticker(Friend_StickerViews stickerView);

    /** Called right after selectSticker for the same touch. */
    void bringToFront(Friend_StickerViews stickerView);
}
