package com.cyvatix.plugin;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Provides access to CyvaTix application services for plugins.
 *
 * <p>All interaction with the host application goes through methods on this
 * interface. Implementations are provided by the host application.</p>
 */
public interface PluginContext {

    // ========== Song Import ==========

    /**
     * Imports a song into the library.
     *
     * @param song the song import descriptor
     * @return true if the song was successfully imported
     */
    boolean importSong(SongImport song);

    /**
     * Checks whether a song is already in the library.
     *
     * @param externalId the external catalog ID (e.g., Jellyfin item ID)
     * @return true if the song exists
     */
    boolean isSongInLibrary(String externalId);

    /**
     * Returns the library ID for an imported song, or null if not found.
     *
     * @param externalId the external catalog ID
     * @return the library's internal song ID, or null
     */
    String getSongHashByExternalId(String externalId);

    // ========== Catalog ==========

    /**
     * Registers catalog entries for importable songs.
     *
     * @param entries list of catalog entries to register
     */
    void registerCatalog(List<CatalogEntry> entries);

    /** Removes all registered catalog entries. */
    void clearCatalog();

    // ========== UI Hooks ==========

    /**
     * Registers a media selector tab (e.g., for Plex, Jellyfin).
     *
     * @param name the tab name
     * @param tab  the JPanel to display as the tab content
     */
    void registerMediaTab(String name, JPanel tab);

    /**
     * Registers a kiosk tab (e.g., for Plex, Jellyfin).
     *
     * @param title the tab title
     * @param tab   the panel to display
     */
    void registerKioskTab(String title, JPanel tab);

    // ========== Queue Management ==========

    /**
     * Adds a song to the queue for the given singer.
     *
     * @param songHash   the song's library ID
     * @param singerHash the singer's library ID
     * @return true if the song was queued
     */
    boolean queueSong(String songHash, String singerHash);

    // ========== Plugin Data ==========

    /**
     * Returns the plugin's private data directory.
     *
     * @return a directory the plugin can use for its own data
     */
    File getPluginDataDir();

    /**
     * Returns a logger for the plugin.
     *
     * @return a Logger instance
     */
    Logger getLogger();

    // ========== UI Feedback ==========

    /**
     * Shows a themed in-app notification.
     *
     * @param message the notification text
     * @param isError true for error styling
     */
    void showNotification(String message, boolean isError);

    /**
     * Shows a themed in-app Yes/No confirmation dialog.
     *
     * @param message the question to ask
     * @param title   the dialog title bar text
     * @return true if the user clicked Yes
     */
    boolean showConfirmDialog(String message, String title);

    // ========== File Dialogs ==========

    /**
     * Opens a themed file picker dialog with no filters.
     *
     * @param parent the parent component of the dialog
     * @param title  the dialog title
     * @return the selected file, or null if cancelled
     */
    File openFile(Component parent, String title);

    /**
     * Opens a themed file picker dialog with filters and a starting directory.
     *
     * @param parent     the parent component of the dialog
     * @param title      the dialog title
     * @param startDir   the folder the dialog opens in
     * @param filters    file type filters
     * @return the selected file, or null if cancelled
     */
    File openFile(Component parent, String title, String startDir, FileFilterSpec... filters);

    /**
     * Opens a multi-select file picker dialog.
     *
     * @param parent  the parent component of the dialog
     * @param title   the dialog title
     * @param filters file type filters
     * @return list of selected files
     */
    List<File> openFiles(Component parent, String title, FileFilterSpec... filters);

    /**
     * Opens a folder picker dialog.
     *
     * @param parent   the parent component of the dialog
     * @param title    the dialog title
     * @param startDir the folder the dialog opens in
     * @return the selected folder, or null if cancelled
     */
    File openFolder(Component parent, String title, String startDir);

    /**
     * Opens a themed save file dialog.
     *
     * @param parent   the parent component of the dialog
     * @param title    the dialog title
     * @param defaultFilename default filename
     * @param filters  file type filters
     * @return the selected file path, or null if cancelled
     */
    File saveFile(Component parent, String title, String defaultFilename, FileFilterSpec... filters);

    // ========== Version / Compatibility ==========

    /**
     * Returns the full application version string.
     */
    String getAppVersion();

    /**
     * Returns the major version number of the application.
     */
    int getAppMajorVersion();

    // ========== Skin / Styling ==========

    /**
     * Returns the current skin's color palette, keyed by color name
     * (e.g. "panelBg", "panelBgDark", "panelBorder", "textPrimary", "textDim", "accent").
     */
    Map<String, Color> getSkinColors();

    /**
     * Returns the current list font size from the skin.
     */
    int getListFontSize();

    /**
     * Applies the standard themed list style to a JTable.
     */
    void applyStandardListStyle(JTable table);

    /**
     * Adds a list style toggle to the given popup menu.
     */
    void addListStyleToggle(JPopupMenu menu);

    // ========== Song Library Access ==========

    /**
     * Returns all songs in the library.
     *
     * @param includeFillers if true, filler songs are included in the result
     * @return list of song info objects
     */
    List<SongInfo> queryAllSongs(boolean includeFillers);

    /**
     * Removes a song from the library by its hash.
     *
     * @param hash the song's library ID
     * @return true if the song was found and removed
     */
    boolean removeSongByHash(String hash);

    /**
     * Re-imports a song from updated path data.
     *
     * @param oldHash   the old library ID
     * @param path      the new directory path
     * @param filename  the new filename (with extension)
     * @param cdid      the disc ID
     * @param format    the import format code
     * @return true if re-imported successfully
     */
    boolean reimportSong(String oldHash, String path, String filename, String cdid, int format);

    /** Triggers a song file list refresh in the library. */
    void refreshFileList();

    /**
     * Adds a song to the filler playlist.
     *
     * @param songHash the song's path or external ID
     * @return true if added successfully
     */
    boolean addToFillerPlaylist(String songHash);

    /**
     * Adds multiple songs to the filler playlist at once.
     *
     * @param songHashes list of song paths/IDs
     * @return number of songs successfully added
     */
    int addToFillerPlaylist(List<String> songHashes);

    /**
     * Returns the current number of songs in the filler playlist.
     */
    int getFillerPlaylistSize();

    /**
     * Returns the current index into the filler playlist (current song position).
     */
    int getFillerPlaylistIndex();

    /** Clears all songs from the filler playlist. */
    void clearFillerPlaylist();

    /** Returns true if a filler song is currently playing. */
    boolean isFillerPlaying();

    /**
     * Returns a list of all filler database paths.
     */
    List<String> getFillerDatabasePaths();

    /**
     * Updates the genre tag of a song in the library.
     *
     * @param songHash library ID of the song
     * @param genre    new genre string
     * @return true if updated successfully
     */
    boolean updateSongGenre(String songHash, String genre);

    /**
     * Updates genre tags for multiple songs.
     *
     * @param updates map of song hash/ID → new genre value
     * @return number of songs successfully updated
     */
    int updateSongGenres(Map<String, String> updates);

    /**
     * Updates the genre tag of a song in a filler database.
     *
     * @param songPath full path to the filler song
     * @param genre    new genre string
     * @return true if updated successfully
     */
    boolean updateFillerGenre(String songPath, String genre);

    // ========== Plugin Database ==========

    /**
     * Returns a database connection for the plugin.
     *
     * @return a JDBC Connection
     */
    Connection getPluginDatabase();

    // ========== Library Refresh ==========

    /**
     * Triggers a refresh of the media library.
     */
    void refreshMediaLibrary();
}
