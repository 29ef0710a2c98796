/*
 * Holds a compile-time DEBUG switch, currently set to true.
 */
package photo.video.friend.photo.editor.mixer;

public final class AppConfig {

	public static final boolean DEBUG = true;
}
