/*
 * Ad callback for the creations grid that ties the closing of the interstitial to opening the
 * viewer.
 */
package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * When the interstitial closes, opens the viewer on the tapped picture and asks for the next ad.
 */
class FullAdListener extends AdListener {
    final Friend_MyCreationGridActivity activity;

    FullAdListener(Friend_MyCreationGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Friend_ViewImageActivity.class);
        // pastPosition must index fPath when the ad closes; MyItemClickListener stores it on every
        // grid tap.
        intent.putExtra("imgPath", activity.fPath.get(activity.pastPosition));
        activity.startActivity(intent);
        activity.reloadAd();
    }
}
