package com.cyvatix.plugin;

/**
 * Read-only song metadata returned by {@link PluginContext#queryAllSongs(boolean)}.
 *
 * <p>Includes a convenience {@link #getFullPath()} method.</p>
 */
public class SongInfo {

    /**
     * Immutable: every field is final and only set in the constructor.
     */
    private final String artist;
    private final String title;
    private final String cdid;
    private final String trackNr;
    private final String filename;
    private final String path;
    private final String extension;
    private final String hash;
    private final boolean filler;
    private final int importFormat;

    public SongInfo(String artist, String title, String cdid, String trackNr,
                    String filename, String path, String extension, String hash,
                    boolean filler, int importFormat) {
        // Leaves genre and album null.
        this(artist, title, cdid, trackNr, filename, path, extension, hash,
                filler, importFormat, null, null);
    }

    public SongInfo(String artist, String title, String cdid, String trackNr,
                    String filename, String path, String extension, String hash,
                    boolean filler, int importFormat, String genre, String album) {
        this.artist = artist;
        this.title = title;
        this.cdid = cdid;
        this.trackNr = trackNr;
        this.filename = filename;
        this.path = path;
        this.extension = extension;
        this.hash = hash;
        this.filler = filler;
        this.importFormat = importFormat;
        this.genre = genre;
        this.album = album;
    }

    public String getArtist() { return artist; }
    public String getTitle() { return title; }
    public String getCDID() { return cdid; }
    public String getTrackNr() { return trackNr; }
    public String getFilename() { return filename; }
    public String getPath() { return path; }
    public String getExtension() { return extension; }
    public String getHash() { return hash; }
    public boolean isFiller() { return filler; }
    public int getImportFormat() { return importFormat; }

    /**
     * These are assigned in the 12-argument constructor like the other final fields, despite being
     * declared below the getters.
     */
    private final String genre;
    private final String album;

    /** Returns the song's genre tag, or null if not set. */
    public String getGenre() { return genre; }

    /** Returns the song's album tag, or null if not set. */
    public String getAlbum() { return album; }

    /**
     * Returns the path joined with the filename, adding a "/" separator
     * when the path is non-empty and does not already end with one.
     */
    public String getFullPath() {
        // A null path is treated as empty, so the result is the filename alone. A null filename is
        // appended as "null".
        String p = path != null ? path : "";
        // Accepts either separator as an existing ending but always adds "/". For example,
        // "/music" with "a.mp3" gives "/music/a.mp3", while "C:\Songs\" is left as it is.
        if (!p.isEmpty() && !p.endsWith("/") && !p.endsWith("\\")) {
            p += "/";
        }
        return p + filename;
    }
}
