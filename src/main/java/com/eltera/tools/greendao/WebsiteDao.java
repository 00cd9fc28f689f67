/*
 * Maps Website objects to the ten-column WEBSITE table for greenDAO. One order is shared by the
 * Properties ordinals, the CREATE TABLE columns, the 1-based bind slots in bindValues and the
 * cursor offsets in both readEntity methods; a column added to one must be added to all of them at
 * the same position. Inserts and updates go through bindValues, loads go through readKey and
 * readEntity, and updateKeyAfterInsert writes the assigned row id back into the entity.
 */
package com.eltera.tools.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "WEBSITE".
*/
public class WebsiteDao extends AbstractDao<Website, Long> {

    public static final String TABLENAME = "WEBSITE";

    /**
     * Properties of entity Website.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property's column is _id; the others are upper-case names with underscores, such
         * as ICON_URL for iconUrl.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property IconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property ClassName = new Property(5, String.class, "className", false, "CLASS_NAME");
        public final static Property Taid = new Property(6, String.class, "taid", false, "TAID");
        public final static Property OrderId = new Property(7, Integer.class, "orderId", false, "ORDER_ID");
        public final static Property Editable = new Property(8, Boolean.class, "editable", false, "EDITABLE");
        public final static Property AdType = new Property(9, Integer.class, "adType", false, "AD_TYPE");
    };


    public WebsiteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With false the statement fails on a database that already has a WEBSITE table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column the SQLite row id, so an insert with a null id
        // gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"WEBSITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"ICON_URL\" TEXT," + // 3: iconUrl
                "\"TYPE\" INTEGER," + // 4: type
                "\"CLASS_NAME\" TEXT," + // 5: className
                "\"TAID\" TEXT," + // 6: taid
                "\"ORDER_ID\" INTEGER," + // 7: orderId
                "\"EDITABLE\" INTEGER," + // 8: editable
                "\"AD_TYPE\" INTEGER);"); // 9: adType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEBSITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Website entity) {
        // The statement is reused for every website, so its bindings are cleared first; each null
        // field then binds as NULL instead of the value from the previous website.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Slot numbers are the Properties ordinal plus one: type has ordinal 4 and binds at
            // slot 5.
            stmt.bindLong(5, type);
        }
 
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(6, className);
        }
 
        String taid = entity.getTaid();
        if (taid != null) {
            stmt.bindString(7, taid);
        }
 
        Integer orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(8, orderId);
        }
 
        Boolean editable = entity.getEditable();
        if (editable != null) {
            // editable is stored as 1 for true and 0 for false.
            stmt.bindLong(9, editable ? 1L: 0L);
        }
 
        Integer adType = entity.getAdType();
        if (adType != null) {
            // The last slot is 10, matching the ten columns.
            stmt.bindLong(10, adType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Website readEntity(Cursor cursor, int offset) {
        // Each column is tested for NULL first, so an empty column gives a null field rather than
        // 0, false or an empty string.
        Website entity = new Website( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconUrl
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // className
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // taid
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // orderId
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // editable
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // adType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Website entity, int offset) {
        // Refills an existing object in place; every field is overwritten, so a NULL column clears
        // what the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setClassName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setEditable(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setAdType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Website entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes address
        // this row: a website inserted with a null id and given row 7 now has id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Website entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows updates to existing WEBSITE rows as well as inserts.
        return true;
    }
    
}
