/*
 * Opens the SQLite store through DaoMaster.DevOpenHelper; onUpgrade only passes on to the parent,
 * so an upgrade behaves exactly as the parent's does.
 */
package com.eltera.tools.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class CustomOpenHelper extends DaoMaster.DevOpenHelper {
    public CustomOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory facory) {
        super(context, name, facory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
