package unnamed;

/**
 * One audio file of the device's media store, as the ringtone list shows it.
 */
public class SongItem {
    private final long id;
    private final String title;
    private final String artist;
    private final long albumId;
    private final String path;
    private final String album;

    public SongItem(long id, String title, String artist, long albumId, String path, String album) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.albumId = albumId;
        this.path = path;
        this.album = album;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
