package com.cyvatix.plugin;

/**
 * Song import descriptor that a plugin builds and passes to
 * {@link PluginContext#importSong(SongImport)}.
 */
public class SongImport {

    /**
     * Immutable: every field is final and only set in the constructor.
     */
    private final String artist;
    private final String title;
    private final String cdid;
    private final String filename;
    private final String path;
    private final int importFormat;
    /**
     * Kept as given so that a later lookup by this ID matches the string the plugin supplied.
     */
    private final String externalId;

    /**
     * Every argument is stored exactly as passed. Nothing checks for null, for empty strings or
     * for the range of importFormat.
     */
    public SongImport(String artist, String title, String cdid, String filename,
                      String path, int importFormat, String externalId) {
        this.artist = artist;
        this.title = title;
        this.cdid = cdid;
        this.filename = filename;
        this.path = path;
        this.importFormat = importFormat;
        this.externalId = externalId;
    }

    public String getArtist() { return artist; }
    public String getTitle() { return title; }
    public String getCDID() { return cdid; }
    public String getFilename() { return filename; }
    public String getPath() { return path; }
    public int getImportFormat() { return importFormat; }

    /**
     * Returns the external catalog ID that {@link PluginContext#isSongInLibrary(String)} and
     * {@link PluginContext#getSongHashByExternalId(String)} look up later.
     */
    public String getExternalId() { return externalId; }
}
