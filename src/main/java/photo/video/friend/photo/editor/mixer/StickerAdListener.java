package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

//After finishing Ad open sticker view.
	class StickerAdListener extends AdListener {

	    final Friend_PhotoEditorActivity editor;



		StickerAdListener(Friend_PhotoEditorActivity photoEditorActivity) {
	        editor=photoEditorActivity;
	    }

	    @Override
	    public void onAdLoaded() {

	    }

	    @Override
	    public void onAdFailedToLoad(int i) {
	    }

	    @Override
	    public void onAdClosed() {
	        final Intent intent = new Intent(editor,Friend_StickerGridActivity.class);
			intent.putExtra("folderName", editor.images[0]);
			// The result returns to the editor under REQUEST_STICKER. The folder comes from
			// editor.images[0], which must be non-empty.
			editor.startActivityForResult(intent, Friend_PhotoEditorActivity.REQUEST_STICKER);
			editor.reloadAd();
	    }
	}
