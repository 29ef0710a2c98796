/*
 * Declares an empty public class with no members.
 */
package photo.video.friend.photo.editor.mixer;

public class PlaceholderHolder {
}
