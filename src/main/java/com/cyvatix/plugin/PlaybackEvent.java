/*
 * Holds the singer and song details passed to playback listeners as a mutable bean, filled through
 * its constructors and setters and summarised by toString.
 */
package com.cyvatix.plugin;

/**
 * Event data for playback notifications.
 */
public class PlaybackEvent {
    
    private String singerName;
    private String singerHash;
    private String songTitle;
    private String songArtist;
    private String songHash;
    private String songPath;
    private String songFilename;
    private int songLength;
    private int pitchTweak;
    private int tempoTweak;
    
    public PlaybackEvent() {
    }
    
    /**
     * Sets only the singer name, song title and song hash. Every other String field stays null and
     * the int fields stay 0 until a setter is called.
     */
    public PlaybackEvent(String singerName, String songTitle, String songHash) {
        this.singerName = singerName;
        this.songTitle = songTitle;
        this.songHash = songHash;
    }
    
    // Getters and setters
    public String getSingerName() { return singerName; }
    public void setSingerName(String singerName) { this.singerName = singerName; }
    
    public String getSingerHash() { return singerHash; }
    public void setSingerHash(String singerHash) { this.singerHash = singerHash; }
    
    public String getSongTitle() { return songTitle; }
    public void setSongTitle(String songTitle) { this.songTitle = songTitle; }
    
    public String getSongArtist() { return songArtist; }
    public void setSongArtist(String songArtist) { this.songArtist = songArtist; }
    
    public String getSongHash() { return songHash; }
    public void setSongHash(String songHash) { this.songHash = songHash; }
    
    public String getSongPath() { return songPath; }
    public void setSongPath(String songPath) { this.songPath = songPath; }
    
    public String getSongFilename() { return songFilename; }
    public void setSongFilename(String songFilename) { this.songFilename = songFilename; }
    
    /**
     * Starts at 0 unless set, like the pitch and tempo fields below, so 0 can mean either "not
     * provided" or an actual zero value.
     */
    public int getSongLength() { return songLength; }
    public void setSongLength(int songLength) { this.songLength = songLength; }
    
    public int getPitchTweak() { return pitchTweak; }
    public void setPitchTweak(int pitchTweak) { this.pitchTweak = pitchTweak; }
    
    public int getTempoTweak() { return tempoTweak; }
    public void setTempoTweak(int tempoTweak) { this.tempoTweak = tempoTweak; }
    
    @Override
    public String toString() {
        // Unset fields appear as the text "null". For example, an event built with the no-argument
        // constructor prints "null - null [null]".
        return singerName + " - " + songTitle + " [" + songHash + "]";
    }
}
