/*
 * Starts Friend_StartAppActivity, then finishes the exit activity so it is taken off the back
 * stack.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;
import android.view.View;

class ExitStartAppListener implements View.OnClickListener {

    final ExitActivity activity;

    ExitStartAppListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Friend_StartAppActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

}
