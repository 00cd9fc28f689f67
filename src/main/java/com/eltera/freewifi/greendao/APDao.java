/*
 * Maps the AP entity to an SQLite table named AP with ten columns, for the greenDAO library.
 * Properties, the CREATE TABLE text, the bind indexes in bindValues and the cursor offsets in both
 * readEntity methods all share one column order, id first and update_time last, so a column added
 * or moved must change in every place at once. Inserts and updates go through bindValues and reads
 * through readEntity. The row id SQLite assigns on insert comes back to the entity through
 * updateKeyAfterInsert.
 */
package com.eltera.freewifi.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class APDao extends AbstractDao<AP, Long> {
    public static final String TABLENAME = "AP";

    /**
     * Each property's first argument is its column position. It equals the cursor offset used in
     * readEntity and is one less than its bind index in bindValues. Only Id is flagged as the
     * primary key, and it lives in the _id column.
     */
    public static class Properties {

        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bssid = new Property(1, String.class, "bssid", false, "BSSID");
        public final static Property Ssid = new Property(2, String.class, "ssid", false, "SSID");
        public final static Property Pwd = new Property(3, String.class, "pwd", false, "PWD");
        public final static Property Security = new Property(4, Integer.class, "security", false, "SECURITY");
        public final static Property Longitude = new Property(5, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(6, String.class, "latitude", false, "LATITUDE");
        /**
         * Shared is a Boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property Shared = new Property(7, Boolean.class, "shared", false, "SHARED");
        public final static Property Connect_count = new Property(8, Integer.class, "connect_count", false, "CONNECT_COUNT");
        /**
         * DBWifiService fills this from System.currentTimeMillis on every insert and update.
         */
        public final static Property Update_time = new Property(9, Long.class, "update_time", false, "UPDATE_TIME");
    }

    public APDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds the DAO through this constructor, so the DAO belongs to that session.
     */
    public APDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid, so a row
        // inserted with a NULL id is given a new number.
        db.execSQL("CREATE TABLE " + constraint + "\"AP\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BSSID\" TEXT," + // 1: bssid
                "\"SSID\" TEXT," + // 2: ssid
                "\"PWD\" TEXT," + // 3: pwd
                "\"SECURITY\" INTEGER," + // 4: security
                "\"LONGITUDE\" TEXT," + // 5: longitude
                "\"LATITUDE\" TEXT," + // 6: latitude
                "\"SHARED\" INTEGER," + // 7: shared
                "\"CONNECT_COUNT\" INTEGER," + // 8: connect_count
                "\"UPDATE_TIME\" INTEGER);"); // 9: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AP\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AP entity) {
        // The statement can be reused for many entities. Clearing first makes each null field,
        // which is left unbound below, go in as SQL NULL instead of a value left from an earlier
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so each index is the property position plus one. A
            // null id stays NULL so the table assigns one.
            stmt.bindLong(1, id);
        }

        String bssid = entity.getBssid();
        if (bssid != null) {
            stmt.bindString(2, bssid);
        }

        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(3, ssid);
        }

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(4, pwd);
        }

        Integer security = entity.getSecurity();
        if (security != null) {
            stmt.bindLong(5, security);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(7, latitude);
        }

        Boolean shared = entity.getShared();
        if (shared != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(8, shared ? 1L : 0L);
        }

        Integer connect_count = entity.getConnect_count();
        if (connect_count != null) {
            stmt.bindLong(9, connect_count);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(10, update_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, hence offset + 0. A
        // NULL _id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AP readEntity(Cursor cursor, int offset) {
        // offset is where this entity's ten columns start in the cursor, so column i is read at
        // offset + i. Each NULL column becomes a null field rather than 0 or false, and shared
        // reads back true for any nonzero value.
        AP entity = new AP( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bssid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ssid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pwd
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // security
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // longitude
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latitude
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // shared
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // connect_count
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AP entity, int offset) {
        // Refills an existing instance in place using the same offsets as the constructor form
        // above, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBssid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSsid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPwd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSecurity(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLatitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShared(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setConnect_count(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(AP entity, long rowId) {
        // rowId is the value SQLite returned for the new row. Because _id is the rowid, writing it
        // into the entity lets later update calls find that same row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AP entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows update() on this table, which DBWifiService.insertAP relies on
        // when the BSSID already exists.
        return true;
    }

}
