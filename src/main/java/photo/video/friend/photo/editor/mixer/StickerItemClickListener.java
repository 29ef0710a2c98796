/*
 * Handles a tap in the sticker grid. Every tap moves the highlight to the tapped cell and redraws
 * the grid. Only for an item flagged selected does it decode the bitmap into the static
 * previewBitmap, set RESULT_OK and close the activity.
 */
package photo.video.friend.photo.editor.mixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.InputStream;

				// Activity Interfaces implementations
				class StickerItemClickListener implements AdapterView.OnItemClickListener 
			    {
					final Friend_StickerGridActivity activity;

					StickerItemClickListener(Friend_StickerGridActivity activity) {
						this.activity = activity;
					}

					public void onItemClick(AdapterView parent, View v, int position, long id) 
			        {
						StickerItem item = activity.stickers.get(position);	
						String stickerName = new File(item.path).getName();
											
				    	activity.selectedIndex = position;
						activity.stickerAdapter.notifyDataSetChanged();
						if (item.selected)
						{
							// Decodes the asset with the same position in stickerFiles;
							// try-with-resources closes the stream.
							try (InputStream stream = activity.getAssets().open(activity.stickerFiles[position]))
							{
								Friend_StickerGridActivity.previewBitmap = BitmapFactory.decodeStream(stream);
							}
							catch (Exception e)
							{
								Friend_StickerGridActivity.previewBitmap = BitmapFactory.decodeFile(item.path.replace("file://", ""));
							}
							activity.setResult(Activity.RESULT_OK, new Intent()); 
							activity.finish();
						}
			        } // onItemClick
			    } // StickerItemClickListener
