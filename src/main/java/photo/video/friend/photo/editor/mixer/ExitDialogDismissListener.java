/*
 * Dismisses the AlertDialog given at construction on any button press; the dialog and button
 * passed to onClick are not consulted.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismissListener implements DialogInterface.OnClickListener {

    final ExitActivity activity;
    private final AlertDialog dialog;

    ExitDialogDismissListener(ExitActivity exitActivity, AlertDialog alertDialog) {
        this.activity = exitActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
