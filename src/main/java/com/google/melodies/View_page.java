/*
 * Shows the name and lyrics of the track whose list index was last stored, read through
 * LyricsReadyForView. Both fields are empty when no index is stored or it no longer matches a row.
 */
package com.google.melodies;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

//view page to view lyrics of the clicked track
public class View_page extends AppCompatActivity {

    TextView Name,Lyrics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_page);
        Name=findViewById(R.id.name_txtV);
        Lyrics=findViewById(R.id.lyrics_txtV);

        TrackDatabaseHelper helper=new TrackDatabaseHelper(View_page.this);
        String Track_Name=helper.LyricsReadyForView().getTrackName();
        String Lyrics_txt=helper.LyricsReadyForView().getLyrics();
        Name.setText(Track_Name);
        Lyrics.setText(Lyrics_txt);

    }
}
