package photo.video.friend.photo.editor.mixer;

/**
 * The type of Friend_MyCreationGridActivity.sharedCallback.
 */
public interface AppCallbacks {
}
