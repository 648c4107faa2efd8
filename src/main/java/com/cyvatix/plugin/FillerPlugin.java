package com.cyvatix.plugin;

/**
 * Extension for plugins that manage the filler (background music) playlist.
 *
 * <p>
 * Filler plugins add songs via {@link PluginContext#addToFillerPlaylist(String)}
 * when notified through {@link #onFillerPlaylistLow(int)}.
 * </p>
 */
public interface FillerPlugin extends QUPPlugin {

    /**
     * Called when the filler playlist is running low.
     * Implementations should add songs to the filler playlist.
     *
     * @param currentSize the current number of songs in the filler playlist
     */
    void onFillerPlaylistLow(int currentSize);

    /**
     * Called when a filler song has finished playing.
     *
     * @param song the song that just finished
     */
    void onFillerSongEnded(SongInfo song);

    /**
     * Returns the minimum number of songs to keep in the filler playlist.
     * Default is 3.
     *
     * @return minimum filler buffer size
     */
    default int getMinQueueDepth() {
        // Implementations can override this to keep a larger or smaller buffer than three songs.
        return 3;
    }

    /**
     * Returns {@code true} if this plugin should actively provide filler songs.
     * Default is {@code true}.
     */
    default boolean isActiveFillerSource() {
        // Implementations that only want the song-ended callbacks can override this to return
        // false.
        return true;
    }
}
