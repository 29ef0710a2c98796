package photo.video.friend.photo.editor.mixer;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

//After finishing Ad open sticker view.
	class StickerAdListener extends a_2 {

	    final Friend_PhotoEditorActivity editor;



		StickerAdListener(Friend_PhotoEditorActivity photoEditorActivity) {
	        editor=photoEditorActivity;
	    }

	    @Override
	    public void a() {

	    }

	    @Override
	    public void a(int i) {
	    }

	    @Override
	    public void c() {
	        final Intent intent = new Intent(editor,Friend_StickerGridActivity.class);
			intent.putExtra("folderName", editor.images[0]);
			// The result returns to the editor under request code 4. The folder comes from
			// editor.images[0], which must be non-empty.
			editor.startActivityForResult(intent, 4);
			editor.reloadAd();
	    }
	}
