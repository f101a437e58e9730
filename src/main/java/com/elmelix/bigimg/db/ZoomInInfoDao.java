/*
 * Maps ZoomInInfo objects to rows of the SQLite table ZOOM_IN_INFO and back, using greenDAO's
 * AbstractDao with a Long key. The ordinals in Properties, the column order in createTable, the
 * 1-based bind slots in bindValues and the cursor offsets in readEntity all follow the same
 * sequence, so changing one column means changing all four. On insert, a null id leaves the key to
 * SQLite, and updateKeyAfterInsert copies the generated row id back into the entity. ZoomInUtil
 * reaches this class through the DaoSession.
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
 * DAO for table "ZOOM_IN_INFO".
*/
public class ZoomInInfoDao extends AbstractDao<ZoomInInfo, Long> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ZOOM_IN_INFO";

    /**
     * Properties of entity ZoomInInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position, its cursor offset and its bind index minus one,
         * and Id is the only key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        /**
         * Properties with a primitive int type map to NOT NULL columns, while Long and String
         * properties map to nullable columns.
         */
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Tid = new Property(3, String.class, "tid", false, "TID");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property ZoomInPath = new Property(6, String.class, "zoomInPath", false, "ZOOM_IN_PATH");
        public final static Property Width = new Property(7, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(8, int.class, "height", false, "HEIGHT");
        public final static Property Format = new Property(9, String.class, "format", false, "FORMAT");
        public final static Property Min = new Property(10, String.class, "min", false, "MIN");
        public final static Property X2 = new Property(11, int.class, "x2", false, "X2");
        public final static Property Noise = new Property(12, int.class, "noise", false, "NOISE");
        public final static Property AppKey = new Property(13, String.class, "appKey", false, "APP_KEY");
        public final static Property State = new Property(14, int.class, "state", false, "STATE");
    }


    public ZoomInInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant lets the base DAO work with the session that created it.
     */
    public ZoomInInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) runs CREATE TABLE IF NOT EXISTS, so calling it again
        // on an existing table does nothing; with false, SQLite fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZOOM_IN_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER," + // 1: time
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TID\" TEXT," + // 3: tid
                "\"PATH\" TEXT," + // 4: path
                "\"URL\" TEXT," + // 5: url
                "\"ZOOM_IN_PATH\" TEXT," + // 6: zoomInPath
                "\"WIDTH\" INTEGER NOT NULL ," + // 7: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 8: height
                "\"FORMAT\" TEXT," + // 9: format
                "\"MIN\" TEXT," + // 10: min
                "\"X2\" INTEGER NOT NULL ," + // 11: x2
                "\"NOISE\" INTEGER NOT NULL ," + // 12: noise
                "\"APP_KEY\" TEXT," + // 13: appKey
                "\"STATE\" INTEGER NOT NULL );"); // 14: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, SQLite raises an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZOOM_IN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoomInInfo entity) {
        // Nullable fields below are skipped rather than bound to NULL, so clearing first keeps
        // values from the previous entity bound to this statement out of the skipped slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // generates the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        // Primitive fields are always bound, which satisfies their NOT NULL columns.
        stmt.bindLong(3, entity.getType());
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String zoomInPath = entity.getZoomInPath();
        if (zoomInPath != null) {
            stmt.bindString(7, zoomInPath);
        }
        // Width has ordinal 7, so it goes to bind slot 8 here and is read from cursor offset + 7.
        stmt.bindLong(8, entity.getWidth());
        stmt.bindLong(9, entity.getHeight());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(10, format);
        }
 
        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(11, min);
        }
        stmt.bindLong(12, entity.getX2());
        stmt.bindLong(13, entity.getNoise());
 
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(14, appKey);
        }
        stmt.bindLong(15, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoomInInfo entity) {
        // Same binding order as the DatabaseStatement overload for the raw Android statement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
        stmt.bindLong(3, entity.getType());
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String zoomInPath = entity.getZoomInPath();
        if (zoomInPath != null) {
            stmt.bindString(7, zoomInPath);
        }
        stmt.bindLong(8, entity.getWidth());
        stmt.bindLong(9, entity.getHeight());
 
        String format = entity.getFormat();
        if (format != null) {
            stmt.bindString(10, format);
        }
 
        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(11, min);
        }
        stmt.bindLong(12, entity.getX2());
        stmt.bindLong(13, entity.getNoise());
 
        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(14, appKey);
        }
        stmt.bindLong(15, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so a null _id yields null instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ZoomInInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the ZoomInInfo constructor order, and offset shifts every index when
        // this entity's columns do not start at cursor column 0.
        ZoomInInfo entity = new ZoomInInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zoomInPath
            cursor.getInt(offset + 7), // width
            cursor.getInt(offset + 8), // height
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // format
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // min
            cursor.getInt(offset + 11), // x2
            cursor.getInt(offset + 12), // noise
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // appKey
            cursor.getInt(offset + 14) // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoomInInfo entity, int offset) {
        // Fills an existing object in place with the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZoomInPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWidth(cursor.getInt(offset + 7));
        entity.setHeight(cursor.getInt(offset + 8));
        entity.setFormat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMin(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setX2(cursor.getInt(offset + 11));
        entity.setNoise(cursor.getInt(offset + 12));
        entity.setAppKey(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ZoomInInfo entity, long rowId) {
        // rowId is the id SQLite assigned on insert, so the in-memory entity gains the key it was
        // inserted without.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZoomInInfo entity) {
        // A null entity yields null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ZoomInInfo entity) {
        // Expects a non-null entity; a null id means the entity has not been stored with a key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks this entity type as updatable for the base DAO.
        return true;
    }
    
}
