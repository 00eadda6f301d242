package com.google.melodies;

/**
 * Position of the list item pressed in View_lyrics or Delete_Lyrics, stored by the database helper.
 */
public class ViewOnPageDatabaseModel {
    int Position;
    public ViewOnPageDatabaseModel(int Position){
        this.Position=Position;
    }
    public int getPosition(){
        return Position;
    }
}
