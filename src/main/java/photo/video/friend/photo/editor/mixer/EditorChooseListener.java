/*
 * Lets the editor pick a new image by firing an ACTION_PICK intent. The picked image returns to
 * the editor under REQUEST_GALLERY.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

class EditorChooseListener implements View.OnClickListener {
    final Friend_PhotoEditorActivity editor;

    EditorChooseListener(Friend_PhotoEditorActivity photoEditorActivity) {
        editor = photoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        // The picked image comes back to onActivityResult, which sends it through the crop screen.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        editor.startActivityForResult(intent, Friend_PhotoEditorActivity.REQUEST_GALLERY);
    }
}
