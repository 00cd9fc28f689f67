/*
 * Opens the database through DaoMaster.DevOpenHelper; its upgrade hook only passes through to the
 * parent, so upgrades behave exactly as the parent's do.
 */
package com.eltera.freewifi.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class CustomWifiOpenHelper extends DaoMaster.DevOpenHelper {
    public CustomWifiOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
