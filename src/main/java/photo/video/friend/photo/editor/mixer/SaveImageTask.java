/*
 * Runs the photo editor's save off the main thread behind a non-cancelable progress dialog, then
 * tells the media scanner about the result and moves to the share screen. onPreExecute creates
 * editor.progressDialog and onSaveFinished dismisses it, so those steps must run in that order.
 * doInBackground returns null, so onSaveFinished always receives null and works only from
 * editor.savedFile and editor.savePath.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

class SaveImageTask extends AsyncTask<Void, Void, Bitmap> {

    final Friend_PhotoEditorActivity editor;

    SaveImageTask(Friend_PhotoEditorActivity photoEditorActivity) {
        editor=photoEditorActivity;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        editor.saveImage();
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap resultBit) {
        onSaveFinished(resultBit);
    }

    protected void onSaveFinished(Bitmap resultBit) {

        // From KitKat on, only the saved file is scanned. Older versions get a mounted broadcast
        // for the whole external storage root, which triggers a full rescan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(Uri.fromFile(editor.savedFile));
            editor.sendBroadcast(scanFileIntent);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://"+ Environment.getExternalStorageDirectory()));
            editor.sendBroadcast(intent);
        }

        if (editor.savePath != null) {
            // If the share interstitial is loaded, the ad is shown and the editor stays open;
            // otherwise the share screen opens at once and the editor finishes.
            if(editor.shareInterstitial.isLoaded())
            editor.shareInterstitial.show();
            else
          {
        	  Intent i = new Intent(editor.getApplicationContext(),Friend_ShareImageActivity.class);
              i.putExtra("ImagePath", editor.savePath);
              editor.startActivity(i);
             
              editor.finish();
          }
		}
        editor.progressDialog.dismiss();

    }

    @Override
    protected void onPreExecute() {     
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setIndeterminateDrawable(editor.getResources().getDrawable(R.drawable.progress));  
        editor.progressDialog.setInverseBackgroundForced(true);

        editor.progressDialog.setMessage("Processing...");
        editor.progressDialog.setCanceledOnTouchOutside(false);
        editor.progressDialog.setCancelable(false); 
        editor.progressDialog.show();
    }

}
