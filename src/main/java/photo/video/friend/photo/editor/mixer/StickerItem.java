/*
 * Holds a sticker's image path and a selected flag that picks its display options and decides
 * whether tapping it returns it.
 */
package photo.video.friend.photo.editor.mixer;

	public class StickerItem
	{
	    public String path;
	    public Boolean selected;
	    
	    public StickerItem(String assetPath, Boolean selected) 
	    {
	    	path = assetPath;
	    	this.selected = selected;
	    }  
	}
