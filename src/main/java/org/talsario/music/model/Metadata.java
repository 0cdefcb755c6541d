package org.talsario.music.model;

/**
 * The tags read from a track's file. Fields the file doesn't hold stay null or 0.
 */
public class Metadata {

    public String title;
    public String artistName;
    public String albumName;
    public String albumArtistName;
    public String genre;
    public String mimeType;
    public int trackNumber;
    public int discNumber;
    public int year;
    /** Milliseconds. */
    public long duration;

}
