/*
 * Holds one photo's path, name, label and thumbnail path, each starting as an empty string rather
 * than null. Two static lists, photoList and selectedList, can be read and replaced by any code in
 * the process.
 */
package photo.video.friend.photo.editor.mixer;

import java.util.ArrayList;

public class PhotoItem {
	String path = "";
	String name = "";
	String label = "";
	String thumbPath = "";

	public static ArrayList getPhotoList() {
		return PhotoItem.photoList;
	}
	public static void setPhotoList(ArrayList photoList) {
		PhotoItem.photoList = photoList;
	}
	public static ArrayList getSelectedList() {
		return PhotoItem.selectedList;
	}
	public static void setSelectedList(ArrayList sl) {
		PhotoItem.selectedList = sl;
	}
	/**
	 * The setters swap in a new list for every caller; references taken earlier still point at the
	 * old one.
	 */
	public static ArrayList photoList = new ArrayList();
	public static ArrayList selectedList = new ArrayList();

	public void setPath(String path) {
		this.path = path;
	}

	public void setThumbPath(String path) {
		this.thumbPath = path;
	}

	public String getPath() {
		return path;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}
}
