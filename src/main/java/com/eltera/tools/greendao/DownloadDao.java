/*
 * Maps Download entities to rows of the DOWNLOAD SQLite table for greenDAO's AbstractDao, which
 * drives the insert, load and update paths and calls the overrides below. Writing goes through
 * bindValues, reading goes through readKey and the two readEntity methods, and after an insert
 * updateKeyAfterInsert copies the row id the database chose back into the entity. Properties,
 * createTable, bindValues and readEntity all share one column order. Ordinal n is cursor offset n
 * and statement parameter n+1, so a column that is added or moved must be changed in all four
 * places together.
 */
package com.eltera.tools.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD".
*/
public class DownloadDao extends AbstractDao<Download, Long> {

    public static final String TABLENAME = "DOWNLOAD";

    /**
     * Properties of entity Download.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key, and its column name _id differs from
         * the property name id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Mimetype = new Property(3, String.class, "mimetype", false, "MIMETYPE");
        public final static Property Created = new Property(4, Long.class, "created", false, "CREATED");
        public final static Property Totle_size = new Property(5, Long.class, "totle_size", false, "TOTLE_SIZE");
        public final static Property Range = new Property(6, Long.class, "range", false, "RANGE");
        public final static Property State = new Property(7, Integer.class, "state", false, "STATE");
        public final static Property Save_path = new Property(8, String.class, "save_path", false, "SAVE_PATH");
    };


    public DownloadDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call can run on every open without failing on an existing table;
        // true gives CREATE TABLE IF NOT EXISTS "DOWNLOAD" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT NOT NULL ," + // 1: url
                "\"NAME\" TEXT," + // 2: name
                "\"MIMETYPE\" TEXT," + // 3: mimetype
                "\"CREATED\" INTEGER," + // 4: created
                "\"TOTLE_SIZE\" INTEGER," + // 5: totle_size
                "\"RANGE\" INTEGER," + // 6: range
                "\"STATE\" INTEGER," + // 7: state
                "\"SAVE_PATH\" TEXT);"); // 8: save_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the statement fails when the table is missing; true turns that case
        // into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Download entity) {
        // Statements are reused across entities and null fields below are skipped rather than
        // bound, so clearing first is what leaves a skipped parameter NULL instead of holding the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one above the Properties ordinal: ordinal 0 (id) is
            // parameter 1 and ordinal 8 (save_path) is parameter 9.
            stmt.bindLong(1, id);
        }
        // The entity must carry a URL before it is written, since this value is bound with no null
        // check, matching the NOT NULL column.
        stmt.bindString(2, entity.getUrl());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String mimetype = entity.getMimetype();
        if (mimetype != null) {
            stmt.bindString(4, mimetype);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(5, created);
        }
 
        Long totle_size = entity.getTotle_size();
        if (totle_size != null) {
            stmt.bindLong(6, totle_size);
        }
 
        Long range = entity.getRange();
        if (range != null) {
            stmt.bindLong(7, range);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            // The Integer state is widened to long because SQLiteStatement binds integers only as
            // long; readEntity narrows it back with getInt.
            stmt.bindLong(8, state);
        }
 
        String save_path = entity.getSave_path();
        if (save_path != null) {
            stmt.bindString(9, save_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0; a NULL _id reads as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Download readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's column order, and every nullable column is tested
        // with isNull first so that a NULL becomes null rather than a primitive default.
        Download entity = new Download( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mimetype
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // created
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // totle_size
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // range
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // state
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // save_path
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Download entity, int offset) {
        // Refills an existing instance in place using the same offset layout as the constructor
        // form, so a caller can reuse one object across rows.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMimetype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTotle_size(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRange(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSave_path(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Download entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it into the entity lets a later
        // update or delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Download entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this entity, not only insert and
        // delete them.
        return true;
    }
    
}
