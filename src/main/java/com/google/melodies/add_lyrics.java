/*
 * Adds a new track and keeps an unsaved draft across visits. On open, showLyrics restores the
 * draft unless it was already saved, and Save inserts the fields into RealTable. onPause writes
 * the current fields to the draft row each time the screen leaves the foreground, including after
 * Save finishes it.
 */
package com.google.melodies;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

//Add lyrics page
public class add_lyrics extends AppCompatActivity {
    EditText name,lyrics;
    Button Save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lyrics);

        name=findViewById(R.id.trackName_et);
        lyrics=findViewById(R.id.Lyrics_et);
        Save=findViewById(R.id.Save_btn);

        // Must follow the findViewById calls, since it writes into both fields.
        showLyrics();

        Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String first=name.getText().toString();

                if(first.contains("'")){
                    first=first.replace("'","`");
                }
                String second=lyrics.getText().toString();

                if(second.contains("'")){

                    second=second.replace("'","`");
                }
                TrackDatabasemodel model=new TrackDatabasemodel(first,second);
                new TrackDatabaseHelper(add_lyrics.this).AddInRealTable(model);
                Toast.makeText(add_lyrics.this, "Saved", Toast.LENGTH_SHORT).show();
                finish();

            }
        });

    }
public void showLyrics(){

    TrackDatabaseHelper helper=new TrackDatabaseHelper(add_lyrics.this);
    Boolean query=helper.SearchForResultsinBothTables();
    // A false result means a draft exists whose lyrics are not in RealTable; on true the helper
    // has already deleted the draft.
    if(query!=true){
        name.setText(helper.ShowLyrics().getTrackName());
        lyrics.setText(helper.ShowLyrics().getLyrics());
    }
}
    @Override
    protected void onPause() {

        // After Save, this stores the saved text as the draft. On the next open its lyrics match a
        // RealTable row, so the draft is cleared rather than shown.
        String first=name.getText().toString();
        if(first.contains("'")){
            first=first.replace("'","`");
        }
        String second=lyrics.getText().toString();

        if(second.contains("'")){

            second=second.replace("'","`");
        }
        TrackDatabasemodel model=new TrackDatabasemodel(first,second);
        new TrackDatabaseHelper(this).AddOrUpdateInfo(model);

        super.onPause();
    }
}
