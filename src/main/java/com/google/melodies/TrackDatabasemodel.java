/*
 * Carries one track's name and lyrics between the screens and the helper, which fill it from query
 * columns or form fields and read it back when building SQL.
 */
package com.google.melodies;

public class TrackDatabasemodel {
    String TrackName;
    String Lyrics;
    public TrackDatabasemodel(String TrackName,String Lyrics){
        this.TrackName=TrackName;
        this.Lyrics=Lyrics;

    }
    public String getTrackName(){
        return TrackName;
    }
    public void setTrackName(String TrackName){
        this.TrackName=TrackName;
    }
    public String getLyrics(){
        return Lyrics;
    }
    public void setLyrics(String Lyrics){
        this.Lyrics=Lyrics;
    }
}
