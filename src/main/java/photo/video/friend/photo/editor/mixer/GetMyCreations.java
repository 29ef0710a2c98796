package photo.video.friend.photo.editor.mixer;

import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Lists the pictures the editor saved into fPath, newest first, and gives the grid an adapter.
 */
class GetMyCreations extends AsyncTask<Void, Void, Void> {
    final Friend_MyCreationGridActivity activity;

    GetMyCreations(Friend_MyCreationGridActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<String> paths = new ArrayList<String>();
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.folder_name));
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or unreadable. The path list then
        // stays empty, so the grid shows nothing instead of failing.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a gives descending order: a file modified at
                    // 2,000,000,000 ms comes before one at 1,000,000,000 ms.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                // Subfolders are skipped, so a folder that holds only a subfolder still gives an
                // empty grid.
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        // fPath is replaced, not appended to, so each run shows the folder as it is now.
        activity.fPath = paths;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.gridViewImages.setAdapter(new ArrayAdapter<String>(activity, R.layout.creation_item, activity.fPath) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused; a new creation_item is inflated only when convertView
                // is null.
                View row = convertView != null ? convertView
                        : activity.getLayoutInflater().inflate(R.layout.creation_item, parent, false);
                activity.imageLoader.displayImage("file://" + getItem(position), (ImageView) row.findViewById(R.id.imgCreation));
                return row;
            }
        });
    }
}
