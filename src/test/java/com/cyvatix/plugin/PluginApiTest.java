/*
 * Checks plain API types by their observable results: FileFilterSpec extension normalization and
 * copying, SongInfo path joining, PlaybackEvent text, and the default methods of FillerPlugin and
 * PlaybackListenerPlugin, seen through anonymous classes that override only init and the event
 * callbacks.
 */
package com.cyvatix.plugin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PluginApiTest {

    @Test
    void fileFilterSpecNormalizesExtensionsAndHandsOutCopies() {
        // The expected result shows the rules: each extension is trimmed and given exactly one
        // "*." prefix, so "mp3", ".wav" and " *.aac " all end up as "*.ext", while "*.*" is kept
        // as it is.
        FileFilterSpec spec = new FileFilterSpec("Audio Files", "mp3", ".wav", " *.aac ", "*.*");
        assertArrayEquals(new String[] {"*.mp3", "*.wav", "*.aac", "*.*"}, spec.extensions());

        // Writing into a returned array must not change the spec, so extensions() must hand out a
        // separate copy on each call.
        spec.extensions()[0] = "*.exe";
        assertEquals("*.mp3", spec.extensions()[0]);

        // A null extension fails at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new FileFilterSpec("Bad", "mp3", null));
    }

    @Test
    void songInfoFullPathAddsSeparatorOnlyWhenNeeded() {
        assertEquals("/music/a.mp3", song("/music", "a.mp3").getFullPath());
        // A trailing slash or backslash already serves as the separator, so no second one is
        // added.
        assertEquals("/music/a.mp3", song("/music/", "a.mp3").getFullPath());
        assertEquals("C:\\Songs\\a.mp3", song("C:\\Songs\\", "a.mp3").getFullPath());
        // A null or empty path yields the bare filename.
        assertEquals("a.mp3", song(null, "a.mp3").getFullPath());
        assertEquals("a.mp3", song("", "a.mp3").getFullPath());
    }

    @Test
    void playbackEventPrintsSingerTitleAndHash() {
        assertEquals("Ann - Song [abc]", new PlaybackEvent("Ann", "Song", "abc").toString());
    }

    @Test
    void pluginDefaults() {
        FillerPlugin filler = new FillerPlugin() {
            public void init(PluginContext context) { }
            public void onFillerPlaylistLow(int currentSize) { }
            public void onFillerSongEnded(SongInfo song) { }
        };
        // Expected defaults: a minimum queue depth of 3, an active filler source, no video for any
        // hash, and not a video provider.
        assertEquals(3, filler.getMinQueueDepth());
        assertTrue(filler.isActiveFillerSource());

        PlaybackListenerPlugin listener = new PlaybackListenerPlugin() {
            public void init(PluginContext context) { }
            public void onSongStarted(PlaybackEvent event) { }
            public void onSongEnded() { }
        };
        assertNull(listener.getVideoForSong("abc"));
        assertFalse(listener.isVideoProvider());
    }

    /**
     * Only path and filename vary between calls; every other SongInfo field is fixed.
     */
    private static SongInfo song(String path, String filename) {
        return new SongInfo("Artist", "Title", "CD1", "01", filename, path, "mp3", "h", false, 0);
    }
}
