/*
 * Opens an existing SQLite file by name and version through SQLiteOpenHelper, and leaves onCreate
 * and onUpgrade empty, so all tables must already be in the file.
 */
package com.Syleria.fuelcalculation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the tank database that MainActivity copies from R.raw.fortuity on first start. The bundled
 * file already holds the tables and version 1, so there is nothing to create or upgrade here.
 */
public class MyHelper extends SQLiteOpenHelper {

    public MyHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * When the named file is missing, the helper creates an empty database and calls this, which
     * adds nothing, so later queries find no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
