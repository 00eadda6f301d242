/*
 * Stores lyrics in the SQLite file Lyrics.db, which has three tables. RealTable holds saved
 * tracks, Position holds one row (ID 1) with the list index last pressed, and Track holds one
 * draft row (ID 1) for the add screen. Screens store an index with storePositionOfClickedList
 * before opening a screen that calls LyricsReadyForView, EditLyrics or Delete_Track_details. Each
 * of these maps the index to a RealTable ID through IdAtPosition, in the same row order
 * SearchAlldata lists names. The draft is written by AddOrUpdateInfo, read by ShowLyrics and
 * cleared by SearchForResultsinBothTables.
 */
package com.google.melodies;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class TrackDatabaseHelper extends SQLiteOpenHelper {

    public static final String POSITION_Table="Position";
    public static final String ID_POSITION="ID";
    public static final String POSITION_COLUMN="Position";
    public static final String ID_REAL="ID";
    public static final String REALTABLE="RealTable";
    public static final String TRACK_NAME_COLUMN_REAL="TrackName";
    public static final String TRACK_LYRICS_COLUMN_REAL="TrackLyrics";
    public static final String TRACK_INFO_EDIT_TABLE="Track";
    public static final String ID_COLUMN="ID";
    public static final String TRACK_NAME_COLUMN="TrackName";
    public static final String LYRICS_COLUMN="Lyrics";


    public TrackDatabaseHelper(Context context) {
        super(context, "Lyrics.db", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the cursor indices used below: 0 is ID, 1 is the name, and 2 is the
        // lyrics or the stored position.
        String POSITION_table="CREATE TABLE Position(ID INTEGER PRIMARY KEY AUTOINCREMENT, Position Integer)";
        String REALTABLE="CREATE TABLE RealTable(ID INTEGER PRIMARY KEY AUTOINCREMENT, TrackName TEXT, TrackLyrics TEXT)";
        String TRACK_EDIT ="CREATE TABLE "+ TRACK_INFO_EDIT_TABLE+" (ID INTEGER PRIMARY KEY AUTOINCREMENT, TrackName TEXT, Lyrics TEXT)";

        db.execSQL(POSITION_table);
        db.execSQL(REALTABLE);
        db.execSQL(TRACK_EDIT);


    }

    /**
     * Runs only when the version passed to the constructor is raised above the stored one. It
     * drops all three tables and recreates them empty, so saved tracks and the draft are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Position");
        db.execSQL("DROP TABLE IF EXISTS RealTable");
        db.execSQL("DROP TABLE IF EXISTS " + TRACK_INFO_EDIT_TABLE);
        onCreate(db);
    }


    public void AddInRealTable(TrackDatabasemodel model){

        SQLiteDatabase db=this.getWritableDatabase();
        // Values are joined into the statement inside single quotes; the screens swap apostrophes
        // for backticks before calling.
        String query="INSERT INTO RealTable(TrackName,TrackLyrics)VALUES('"+model.getTrackName()+"','"+model.getLyrics()+"')";

        db.execSQL(query);
        db.close();

    }

    /**
     * Upserts the single draft row. The first call inserts it with an explicit ID 1 and later
     * calls overwrite that row, so the Track table never holds more than one row.
     */
    public void AddOrUpdateInfo(TrackDatabasemodel model){

        SQLiteDatabase db = this.getWritableDatabase();
        String query1 = "SELECT*FROM " + TRACK_INFO_EDIT_TABLE + " WHERE " + ID_COLUMN + " = 1";
        Cursor c = db.rawQuery(query1, null);

        if (c.moveToFirst()) {
            String query3 = "UPDATE " + TRACK_INFO_EDIT_TABLE + " SET " +
                    TRACK_NAME_COLUMN + "='" + model.getTrackName() + "', " +
                    LYRICS_COLUMN + " = '" + model.getLyrics() + "' " +
                    "WHERE " + ID_COLUMN + "=1";

            db.execSQL(query3);
            db.close();
        }
        else {

            String query2 = "INSERT INTO " + TRACK_INFO_EDIT_TABLE+" ("+ ID_COLUMN +","+ TRACK_NAME_COLUMN +","+LYRICS_COLUMN+")"+
                    "VALUES(1, '"+ model.getTrackName() +"', '"+ model.getLyrics() +"')";

            db.execSQL(query2);
            db.close();
        }

        c.close();
    }

    /**
     * Returns the draft's name and lyrics, or two empty strings when no draft row exists.
     */
    public TrackDatabasemodel ShowLyrics() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT*FROM " + TRACK_INFO_EDIT_TABLE + " WHERE " + ID_COLUMN + "=1";
        Cursor c = db.rawQuery(query, null);

        TrackDatabasemodel model = new TrackDatabasemodel("","");

        if (c.moveToFirst()) {
            model.setLyrics(c.getString(2));
            model.setTrackName(c.getString(1));

        }

        c.close();
        return model;
    }

    /**
     * Returns false only when a draft exists and no RealTable row has the same lyrics; otherwise
     * it deletes any draft and returns true. For example, a draft whose lyrics were just saved
     * matches and is cleared, while a draft whose lyrics were never saved is kept.
     */
    public Boolean SearchForResultsinBothTables(){
        Boolean query_result=true;
        SQLiteDatabase db = this.getWritableDatabase();
        String editLyricsQuery="SELECT*FROM "+TRACK_INFO_EDIT_TABLE+" WHERE " +ID_COLUMN+"=1";
        Cursor c = db.rawQuery(editLyricsQuery, null);

        if (c.moveToFirst()) {
            String allDataQuery="SELECT "+ TRACK_LYRICS_COLUMN_REAL +" FROM "+REALTABLE + " WHERE " +TRACK_LYRICS_COLUMN_REAL+"='"+c.getString(2)+"'";
            Cursor d=db.rawQuery(allDataQuery,null);
            if(!d.moveToFirst()){
                query_result=false;
            }

            d.close();
        }
        c.close();
        if(query_result==true){
            String Delete_query="DELETE FROM "+TRACK_INFO_EDIT_TABLE+" WHERE "+ID_COLUMN+"=1";
            db.execSQL(Delete_query);

            db.close();
        }

        return query_result;
    }
    /**
     * Returns track names in cursor order. List index i is later mapped back to its row by
     * IdAtPosition.
     */
    public ArrayList SearchAlldata(){

        ArrayList Names;
        Names=new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String query="SELECT*FROM "+REALTABLE;
        Cursor rs=db.rawQuery(query,null);

        // On an empty table moveToFirst fails and the cursor is already after the last row, so the
        // loop is skipped and an empty list is returned.
        rs.moveToFirst();

        while(rs.isAfterLast()==false)
        {

            Names.add(rs.getString(1));

            rs.moveToNext();
        }

        rs.close();
        db.close();
        return Names;
    }
    /**
     * Resolves the stored index to a RealTable row. If no index is stored, or the index is past
     * the end, the lookup uses ID 0, which no AUTOINCREMENT row has, and empty strings come back.
     */
    public TrackDatabasemodel LyricsReadyForView(){
        SQLiteDatabase db = this.getWritableDatabase();
        String query_id="SELECT*FROM "+ POSITION_Table+ " WHERE "+  ID_POSITION+"=1";
        Cursor positionRow=db.rawQuery(query_id,null);
        String query;
        if(positionRow.moveToFirst()) {

             query = "SELECT*FROM " + REALTABLE + " WHERE " + ID_REAL + " = " + IdAtPosition(db, positionRow.getInt(1));
        }
        else{
             query = "SELECT*FROM " + REALTABLE + " WHERE " + ID_REAL + " = " + 0;

        }
        TrackDatabasemodel model=new TrackDatabasemodel("","");
        Cursor rs=db.rawQuery(query,null);
        if(rs.moveToFirst()){
        model.setTrackName(rs.getString(1));
        model.setLyrics(rs.getString(2));}
        positionRow.close();
        rs.close();
        db.close();
        return model;
    }
    /**
     * Returns the ID of the RealTable row at this list position in SearchAlldata's order, or 0
     * (no row) past the end.
     */
    private int IdAtPosition(SQLiteDatabase db, int position){
        // The offset is bound as a parameter; for index 2 the cursor skips two rows and returns
        // the third row's ID.
        Cursor c=db.rawQuery("SELECT "+ID_REAL+" FROM "+REALTABLE+" LIMIT 1 OFFSET ?",new String[]{String.valueOf(position)});
        int id=c.moveToFirst()?c.getInt(0):0;
        c.close();
        return id;
    }

    /**
     * Keeps a single row: in a fresh table the first insert gets ID 1, after which the lookup
     * finds it and the update overwrites it.
     */
    public void storePositionOfClickedList(ViewOnPageDatabaseModel model){
        SQLiteDatabase db=this.getWritableDatabase();

        String query="SELECT*FROM "+POSITION_Table+" WHERE "+ID_POSITION+" = 1";
        Cursor c=db.rawQuery(query,null);
        if(c.moveToFirst()){
            // The quoted digits land in an INTEGER column, so SQLite stores them as an integer and
            // getInt reads them back.
            String query2="UPDATE "+ POSITION_Table+" SET "+POSITION_COLUMN+"='"+model.getPosition()+"'";
            db.execSQL(query2);
        }
        else{
        String query3="INSERT INTO Position (Position)VALUES('"+model.getPosition()+"')";
        db.execSQL(query3);
        }
        c.close();
        db.close();
    }

    public void EditLyrics(TrackDatabasemodel model){
        int id;
        SQLiteDatabase db=this.getWritableDatabase();
        String query_id="SELECT*FROM "+ POSITION_Table+ " WHERE "+  ID_POSITION+"=1";
        Cursor positionRow=db.rawQuery(query_id,null);
        if(positionRow.moveToFirst())
            id=IdAtPosition(db, positionRow.getInt(1));
        else
            id=0;
        positionRow.close();

        // Uses the same mapping as LyricsReadyForView, so it updates the row that was shown.
        String query="UPDATE "+ REALTABLE +" SET "+TRACK_NAME_COLUMN_REAL+" = " +"'"+ model.getTrackName()+"'" +", "+TRACK_LYRICS_COLUMN_REAL +" = " +"'"+model.getLyrics() +"'"+ "WHERE "+ID_REAL+"="+id;
        db.execSQL(query);
        db.close();

    }

    /**
     * Deletes the RealTable row at the stored index. Later rows shift down one index in
     * SearchAlldata's order, so the caller must drop the same index from its list.
     */
    public void Delete_Track_details(){
        SQLiteDatabase db=this.getWritableDatabase();

        String query_id="SELECT*FROM "+ POSITION_Table+" WHERE "+ID_POSITION+"= 1";
        Cursor positionRow=db.rawQuery(query_id,null);
        String query;
        int id;
        if(positionRow.moveToFirst()){

            id=IdAtPosition(db, positionRow.getInt(1));
        }
        else{
            id=0;
        }
        positionRow.close();

         // Uses the same mapping. With no stored position, ID 0 deletes nothing.
         query="DELETE FROM "+REALTABLE+ " WHERE "+ID_REAL+" = "+id;

        db.execSQL(query);
        db.close();

    }

}
