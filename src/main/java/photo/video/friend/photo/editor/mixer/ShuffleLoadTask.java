/*
 * On a background thread, fetches the exit activity's app list and builds a randomly ordered copy
 * of it. The result is written straight into the activity's shuffledApps and drawnIndices fields.
 * Then it posts message 0 to the activity's handler, even when the list is empty, or message 99 if
 * any exception is thrown. The post-execute step only forwards to the base class.
 */
package photo.video.friend.photo.editor.mixer;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class ShuffleLoadTask extends AsyncTask {
    final ExitActivity activity;

    ShuffleLoadTask(ExitActivity exitActivity) {
        super();
        this.activity = exitActivity;
    }

    protected Void loadShuffled(Void... voids) {
        try {
            this.activity.fetchApps();
            // For an empty list both result fields keep their previous values, yet message 0 is
            // still posted.
            if (this.activity.appList.size() > 0) {
                Random random = new Random();
                this.activity.shuffledApps = new ArrayList(this.activity.appList.size());
                this.activity.drawnIndices = new ArrayList(this.activity.appList.size());
                int index = 0;
                // Draws random indices until each is taken once; drawnIndices holds the drawn
                // indices, shuffledApps the items in that order, e.g. size 3 may give 2, 0, 1.
                while (index < this.activity.appList.size()) {
                    int position = random.nextInt(this.activity.appList.size());
                    // Already-drawn indices are drawn again until a new one comes up, so the loop
                    // ends only after every index has been used.
                    if (!this.activity.drawnIndices.contains(position)) {
                        this.activity.drawnIndices.add(position);
                        this.activity.shuffledApps.add(this.activity.appList.get(position));
                        index++;
                    }
                }
            }
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(0));
        } catch (Exception e) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
        }
        return null;
    }


    protected void deliverResult(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The raw AsyncTask passes Object[], which is cast to Void[] for loadShuffled.
        return loadShuffled((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((Void) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
