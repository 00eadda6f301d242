/*
 * Shows every saved track name; a tap opens the lyrics viewer and a long-press opens the editor.
 * Both handlers first write the pressed index to the Position table, because the opened screen
 * reads that index in its onCreate to find the row. The index matches RealTable's order because
 * the names come from SearchAlldata.
 */
package com.google.melodies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

//View page shows list of track names
public class View_lyrics extends AppCompatActivity {
    ListView listView;
    ArrayList TrackNames;
    ArrayAdapter TrackNamesAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_lyrics);

        listView=findViewById(R.id.listview);

        TrackDatabaseHelper helper=new TrackDatabaseHelper(this);
        TrackNames=helper.SearchAlldata();
        TrackNamesAdapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,TrackNames);
        listView.setAdapter(TrackNamesAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ViewOnPageDatabaseModel model = new ViewOnPageDatabaseModel(position);
                // The index is stored before startActivity, so the viewer reads this index rather
                // than an earlier one.
                new TrackDatabaseHelper(View_lyrics.this).storePositionOfClickedList(model);



                Intent intent=new Intent(View_lyrics.this,View_page.class);
                startActivity(intent);

            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ViewOnPageDatabaseModel model = new ViewOnPageDatabaseModel(position);
                new TrackDatabaseHelper(View_lyrics.this).storePositionOfClickedList(model);

                Intent intent = new Intent(View_lyrics.this, EditEntries.class);
                startActivity(intent);

                // Returning true consumes the long-press, so the tap listener does not also open
                // the viewer.
                return true;
            }
        });





    }

}
