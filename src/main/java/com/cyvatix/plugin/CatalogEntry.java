/*
 * Holds one song's artist, title and external ID as final fields; the constructor stores the three
 * values as given, and each getter returns its value unchanged.
 */
package com.cyvatix.plugin;

/**
 * One importable song that a plugin registers with
 * {@link PluginContext#registerCatalog(java.util.List)}.
 */
public class CatalogEntry {

    private final String artist;
    private final String title;
    private final String externalId;

    public CatalogEntry(String artist, String title, String externalId) {
        this.artist = artist;
        this.title = title;
        this.externalId = externalId;
    }

    public String getArtist() { return artist; }
    public String getTitle() { return title; }
    public String getExternalId() { return externalId; }
}
