/*
 * Edits the track chosen on the list screen. The fields are filled from the RealTable row at the
 * stored list position, and Save writes both fields back to that row and closes the screen. It
 * relies on the list screen having stored the position before starting it.
 */
package com.google.melodies;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

//edit page
public class EditEntries extends AppCompatActivity {
    EditText Name,Lyrics;
    Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_entries);
        Name=findViewById(R.id.trackName_et);
        Lyrics=findViewById(R.id.Lyrics_et);
        save=findViewById(R.id.Save_btn);

        TrackDatabaseHelper helper=new TrackDatabaseHelper(EditEntries.this);
        // The track shown is the RealTable row at the stored list position. If no position is
        // stored, both fields stay empty.
        String TrackName=helper.LyricsReadyForView().getTrackName();
        String Lyrics_txt=helper.LyricsReadyForView().getLyrics();
        Name.setText(TrackName);
        Lyrics.setText(Lyrics_txt);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackDatabasemodel model=new TrackDatabasemodel("","");

                String first=Name.getText().toString();

                // The helper puts these values inside single-quoted SQL literals, so each
                // apostrophe becomes a backtick. For example, "don't" is saved as "don`t" and
                // shown that way later.
                if(first.contains("'")){
                    first=first.replace("'","`");
                }
                String second=Lyrics.getText().toString();

                if(second.contains("'")){

                    second=second.replace("'","`");
                }
                model.setTrackName(first);
                model.setLyrics(second);
                // EditLyrics resolves the row again from the stored position at save time. With no
                // stored position it updates ID 0, which matches no row.
                new TrackDatabaseHelper(EditEntries.this).EditLyrics(model);
                finish();
            }
        });
    }
}
