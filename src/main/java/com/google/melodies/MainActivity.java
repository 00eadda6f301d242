/*
 * Shows the home layout and links each of its three buttons to a separate page through one shared
 * helper, which captures the target class inside a click listener.
 */
package com.google.melodies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

//home page, opens the add, view and delete pages
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.add_btn, add_lyrics.class);
        open(R.id.view_btn, View_lyrics.class);
        open(R.id.delete_btn, Delete_Lyrics.class);
    }

    /**
     * The page class is final so the anonymous listener can capture it, and each click builds a
     * new explicit Intent.
     */
    private void open(int button, final Class<?> page){
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, page));
            }
        });
    }
}
