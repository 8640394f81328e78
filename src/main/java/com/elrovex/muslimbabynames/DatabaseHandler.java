/*
 * Stores favourite names with their meanings in one SQLite table of two text columns, opened
 * through SQLiteOpenHelper. Each write method opens a writable database, makes one insert or
 * delete and closes it again, and getAllInfo reads every row back as a joined string. The table
 * has no key, so adding the same name twice stores two rows.
 */
package com.elrovex.muslimbabynames;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite names, with their meanings, in SQLite.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favourites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVOURITES = "favourites";
    private static final String KEY_NAME = "name";
    private static final String KEY_MEANING = "meaning";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both columns are plain TEXT with no key or constraint, so nothing stops duplicate names.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (" + KEY_NAME + " TEXT, " + KEY_MEANING + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addPerson(NameInfo nameInfo) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, nameInfo.name);
        values.put(KEY_MEANING, nameInfo.meaning);
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_FAVOURITES, null, values);
        db.close();
    }

    public void deletePerson(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // The name goes in as a bound argument, so quotes in it can't change the WHERE clause;
        // every row whose name is equal is removed, duplicates included.
        db.delete(TABLE_FAVOURITES, KEY_NAME + " = ?", new String[]{name});
        db.close();
    }

    /**
     * Every favourite as "name_meaning", the form of a decoded line of the name files.
     */
    public List<String> getAllInfo() {
        List<String> favourites = new ArrayList<String>();
        SQLiteDatabase db = getReadableDatabase();
        // No ORDER BY is given, so the list comes back in whatever order SQLite returns the rows.
        Cursor cursor = db.query(TABLE_FAVOURITES, new String[]{KEY_NAME, KEY_MEANING}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Column indexes follow the array passed to query, so 0 is the name and 1 the meaning;
            // Adam with "The first man" gives "Adam_The first man".
            favourites.add(cursor.getString(0) + "_" + cursor.getString(1));
        }
        cursor.close();
        db.close();
        return favourites;
    }
}
