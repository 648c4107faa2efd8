package com.cyvatix.plugin;

import java.io.File;

/**
 * Extension for plugins that respond to playback events.
 *
 * <p>Playback listeners are notified when songs start and stop playing.
 * They may also provide video files for a song.</p>
 */
public interface PlaybackListenerPlugin extends QUPPlugin {

    /**
     * Called when a song starts playing.
     * 
     * @param event the playback event with song and singer info
     */
    void onSongStarted(PlaybackEvent event);
    
    /**
     * Called when a song stops playing.
     */
    void onSongEnded();
    
    /**
     * Called before the next song starts, giving the plugin a chance
     * to prepare.
     * 
     * @param event the upcoming song event
     */
    default void onNextSongPrefetch(PlaybackEvent event) {
        // Default: no-op
    }
    
    /**
     * Returns a video file for the given song, if available.
     * 
     * @param songHash the song's hash
     * @return the video file, or null if not available
     */
    default File getVideoForSong(String songHash) {
        // The default provides no video, so callers must handle a null result.
        return null;
    }
    
    /**
     * Returns true if this plugin provides video content.
     */
    default boolean isVideoProvider() {
        // Plugins that override getVideoForSong should also override this to return true.
        return false;
    }
}
