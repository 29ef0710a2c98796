package photo.video.friend.photo.editor.mixer;

// Placeholder Class
public final class Placeholder { // final, can not be extend
}
