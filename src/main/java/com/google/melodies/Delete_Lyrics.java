/*
 * Lists every saved track name and deletes a track when its row is long-pressed. The pressed index
 * is first written to the Position table. The helper then maps that index back to a RealTable ID
 * and deletes that row. Finally the same index is removed from the in-memory list, so the adapter
 * stays aligned with the table's row order.
 */
package com.google.melodies;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Delete_Lyrics extends AppCompatActivity {
    ListView listView;
    ArrayList TrackNames;
    ArrayAdapter TrackNamesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete__lyrics);
        listView=findViewById(R.id.listview);

        TrackDatabaseHelper helper=new TrackDatabaseHelper(this);
        TrackNames=helper.SearchAlldata();
        TrackNamesAdapter=new ArrayAdapter(this,android.R.layout.simple_list_item_1,TrackNames);
        listView.setAdapter(TrackNamesAdapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // Delete_Track_details reads the stored index, so it must be stored first. For
                // example, pressing index 1 of [A, B, C] deletes B's row and leaves [A, C].
                ViewOnPageDatabaseModel model=new ViewOnPageDatabaseModel(position);
                new TrackDatabaseHelper(Delete_Lyrics.this).storePositionOfClickedList(model);
                new TrackDatabaseHelper(Delete_Lyrics.this).Delete_Track_details();
                TrackNames.remove(position);
                TrackNamesAdapter.notifyDataSetChanged();

                return false;
            }

        });


    }
}
