/*
 * Maps RepairInfo objects to the fourteen-column REPAIR_INFO table for greenDAO. Properties fixes
 * each field's column index and name, and createTable and dropTable run the DDL. The bindValues
 * overloads copy an entity into statement slots 1 to 14, and the readEntity overloads rebuild or
 * refill one from a cursor at a given column offset. After an insert, the new row id is copied
 * into the entity. Null strings and boxed fields map to NULL, while the int fields are always
 * written.
 */
package com.elmelix.bigimg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPAIR_INFO".
*/
public class RepairInfoDao extends AbstractDao<RepairInfo, Long> {

    /**
     * Holds the same table name that the DDL below spells out inline.
     */
    public static final String TABLENAME = "REPAIR_INFO";

    /**
     * Properties of entity RepairInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 must match the CREATE TABLE column order and the cursor offsets in
         * readEntity. Each bind slot is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        public final static Property Tid = new Property(2, String.class, "tid", false, "TID");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property ZoomInPath = new Property(5, String.class, "zoomInPath", false, "ZOOM_IN_PATH");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property Format = new Property(8, String.class, "format", false, "FORMAT");
        public final static Property Min = new Property(9, String.class, "min", false, "MIN");
        public final static Property X2 = new Property(10, int.class, "x2", false, "X2");
        public final static Property Noise = new Property(11, int.class, "noise", false, "NOISE");
        public final static Property AppKey = new Property(12, String.class, "appKey", false, "APP_KEY");
        /**
         * STATE is an int column, so queries compare it against the numeric codes listed on
         * RepairInfo.
         */
        public final static Property State = new Property(13, int.class, "state", false, "STATE");
    }


    public RepairInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form, so the DAO is tied to that session and its identity scope.
     */
    public RepairInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive int fields (width, height, x2, noise and state) get NOT NULL columns,
        // while the String and Long fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"TID\" TEXT," + // 2: tid
                "\"PATH\" TEXT," + // 3: path
                "\"URL\" TEXT," + // 4: url
                "\"ZOOM_IN_PATH\" TEXT," + // 5: zoomInPath
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"FORMAT\" TEXT," + // 8: format
                "\"MIN\" TEXT," + // 9: min
                "\"X2\" INTEGER NOT NULL ," + // 10: x2
                "\"NOISE\" INTEGER NOT NULL ," + // 11: noise
                "\"APP_KEY\" TEXT," + // 12: appKey
                "\"STATE\" INTEGER NOT NULL );"); // 13: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from throwing when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairInfo entity) {
        // Clears old bindings first. On a reused statement, a slot skipped for a null field would
        // otherwise keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Without an id, slot 1 stays NULL and SQLite assigns the next key. With an id,
        // insertOrReplace replaces the row with that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(3, tid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String zoomInPath = entity.getZoomInPath();
        if (zoomInPath != null) {
            stmt.bindString(6, zoomInPath);
        }
        // Primitives are bound unconditionally, so an unset width or height is saved as 0.
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(9, format);
        }
 
        // Each slot number is one higher than the column ordinal: min is ordinal 9 and binds to
        // slot 10.
        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(10, min);
        }
        stmt.bindLong(11, entity.getX2());
        stmt.bindLong(12, entity.getNoise());
 
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(13, appKey);
        }
        // state is last, at slot 14, which matches the table's fourteen columns.
        stmt.bindLong(14, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairInfo entity) {
        // Mirrors the DatabaseStatement overload slot for slot, so keep both in step when adding a
        // column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(3, tid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String zoomInPath = entity.getZoomInPath();
        if (zoomInPath != null) {
            stmt.bindString(6, zoomInPath);
        }
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(9, format);
        }
 
        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(10, min);
        }
        stmt.bindLong(11, entity.getX2());
        stmt.bindLong(12, entity.getNoise());
 
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(13, appKey);
        }
        stmt.bindLong(14, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. For example, offset 3 reads the id from column 3 when this
        // table's columns start there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RepairInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that NULL stays null instead of becoming 0 from
        // getLong. The NOT NULL int columns are read with getInt directly.
        RepairInfo entity = new RepairInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zoomInPath
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // format
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // min
            cursor.getInt(offset + 10), // x2
            cursor.getInt(offset + 11), // noise
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // appKey
            cursor.getInt(offset + 13) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RepairInfo entity, int offset) {
        // Writes the same fourteen columns, at the same offsets as the reader above, into an
        // existing object in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZoomInPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setFormat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setX2(cursor.getInt(offset + 10));
        entity.setNoise(cursor.getInt(offset + 11));
        entity.setAppKey(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RepairInfo entity, long rowId) {
        // The row id equals _id because _id is an INTEGER PRIMARY KEY, so the entity can then be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RepairInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RepairInfo entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument. A null id
        // means the entity has not been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() change existing rows by key.
        return true;
    }
    
}
