/*
 * Click listener for the editor's back button. It passes the tap to the editor's own
 * onBackPressed, so both ways out share one path.
 */
package photo.video.friend.photo.editor.mixer;

import android.view.View;

class EditorBackListener implements View.OnClickListener {
    final Friend_PhotoEditorActivity editor;

    EditorBackListener(Friend_PhotoEditorActivity photoEditorActivity) {
        editor = photoEditorActivity;
    }

    @Override
    public void onClick(View v) {
        // The on-screen back button behaves the same as the system back key.
        editor.onBackPressed();
    }
}
