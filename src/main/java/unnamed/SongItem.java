package unnamed;

/**
 * One audio file of the device's media store, as the ringtone list shows it. The list needs only
 * the title and the path; the other columns it passes are not kept.
 */
public class SongItem {
    private final String title;
    private final String path;

    /**
     * id, artist, albumId and album are accepted so callers can pass a whole row, then dropped.
     */
    public SongItem(long id, String title, String artist, long albumId, String path, String album) {
        this.title = title;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
