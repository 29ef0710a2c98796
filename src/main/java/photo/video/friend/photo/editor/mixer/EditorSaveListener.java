/*
 * Save button handler for the editor. It takes the selected sticker, if there is one, out of edit
 * mode, then runs a SaveImageTask for that editor.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;

class EditorSaveListener implements View.OnClickListener {
    final Friend_PhotoEditorActivity editor;

    EditorSaveListener(Friend_PhotoEditorActivity photoEditorActivity) {
        editor = photoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        // The selected sticker leaves edit first, so its handles stay out of the picture.
        if (editor.selectedSticker != null) {
            editor.selectedSticker.setInEdit(false);
        }
        // A new task is built on each tap because an AsyncTask instance can be executed only once.
        new SaveImageTask(editor).execute();
    }
}
