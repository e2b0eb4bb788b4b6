/*
 * Maps PostMaterialItemDaoBean objects to rows of the POST_MATERIAL_ITEM_DAO_BEAN table for
 * greenDAO's AbstractDao, which runs the SQL and calls these methods to convert between beans and
 * rows. Each of the twelve fields has one fixed position, shared by the Properties ordinals, the
 * createTable column order, the bind indexes in both bindValues overloads (position plus one) and
 * the cursor offsets in both readEntity overloads. Apart from the auto-incremented _id key, every
 * column except NEEDNUM is nullable TEXT, so most bean fields may be null. NEEDNUM is a NOT NULL
 * integer that is always bound. updateKeyAfterInsert copies the generated key back into the bean.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemDaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POST_MATERIAL_ITEM_DAO_BEAN".
*/
public class PostMaterialItemDaoBeanDao extends AbstractDao<PostMaterialItemDaoBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this same name, so the two must agree.
     */
    public static final String TABLENAME = "POST_MATERIAL_ITEM_DAO_BEAN";

    /**
     * Properties of entity PostMaterialItemDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key is a boxed Long, so it alone can be null to show the bean has not been
         * inserted yet.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        public final static Property Procode = new Property(1, String.class, "procode", false, "PROCODE");
        public final static Property Proname = new Property(2, String.class, "proname", false, "PRONAME");
        /**
         * NUM is stored as TEXT, while NEEDNUM below is a NOT NULL integer, so the two are bound
         * and read with different statement and cursor calls.
         */
        public final static Property Num = new Property(3, String.class, "num", false, "NUM");
        public final static Property Neednum = new Property(4, int.class, "neednum", false, "NEEDNUM");
        public final static Property DbId = new Property(5, String.class, "dbId", false, "DB_ID");
        public final static Property Unit = new Property(6, String.class, "unit", false, "UNIT");
        public final static Property WorkId = new Property(7, String.class, "workId", false, "WORK_ID");
        public final static Property Typecode = new Property(8, String.class, "typecode", false, "TYPECODE");
        public final static Property Proid = new Property(9, String.class, "proid", false, "PROID");
        public final static Property Batchid = new Property(10, String.class, "batchid", false, "BATCHID");
        public final static Property Batchcode = new Property(11, String.class, "batchcode", false, "BATCHCODE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session.
     */
    public PostMaterialItemDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also passes daoSession to the base class.
     */
    public PostMaterialItemDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists true makes the CREATE do nothing when the table already exists; with
        // false, SQLite reports an error instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the eleven TEXT columns has a NOT NULL constraint, which is what lets bindValues
        // leave null fields unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"POST_MATERIAL_ITEM_DAO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                "\"PROCODE\" TEXT," + // 1: procode
                "\"PRONAME\" TEXT," + // 2: proname
                "\"NUM\" TEXT," + // 3: num
                "\"NEEDNUM\" INTEGER NOT NULL ," + // 4: neednum
                "\"DB_ID\" TEXT," + // 5: dbId
                "\"UNIT\" TEXT," + // 6: unit
                "\"WORK_ID\" TEXT," + // 7: workId
                "\"TYPECODE\" TEXT," + // 8: typecode
                "\"PROID\" TEXT," + // 9: proid
                "\"BATCHID\" TEXT," + // 10: batchid
                "\"BATCHCODE\" TEXT);"); // 11: batchcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_MATERIAL_ITEM_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PostMaterialItemDaoBean entity) {
        // Eleven of the twelve parameters are bound only when non-null, so without clearing, a
        // reused statement could keep the previous entity's value in a skipped slot.
        stmt.clearBindings();
 
        // When no is null, parameter 1 stays NULL and SQLite picks the _id.
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
 
        String procode = entity.getProcode();
        if (procode != null) {
            stmt.bindString(2, procode);
        }
 
        String proname = entity.getProname();
        if (proname != null) {
            stmt.bindString(3, proname);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(4, num);
        }
        // NEEDNUM (ordinal 4) is the only parameter bound unconditionally, at index 5.
        stmt.bindLong(5, entity.getNeednum());
 
        String dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindString(6, dbId);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }
 
        String workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindString(8, workId);
        }
 
        String typecode = entity.getTypecode();
        if (typecode != null) {
            stmt.bindString(9, typecode);
        }
 
        String proid = entity.getProid();
        if (proid != null) {
            stmt.bindString(10, proid);
        }
 
        String batchid = entity.getBatchid();
        if (batchid != null) {
            stmt.bindString(11, batchid);
        }
 
        String batchcode = entity.getBatchcode();
        if (batchcode != null) {
            // BATCHCODE, ordinal 11, fills the last parameter, index 12.
            stmt.bindString(12, batchcode);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to one
     * binding order must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PostMaterialItemDaoBean entity) {
        // Needed here for the same statement-reuse reason as in the other overload.
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
 
        String procode = entity.getProcode();
        if (procode != null) {
            stmt.bindString(2, procode);
        }
 
        String proname = entity.getProname();
        if (proname != null) {
            stmt.bindString(3, proname);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(4, num);
        }
        stmt.bindLong(5, entity.getNeednum());
 
        String dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindString(6, dbId);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(7, unit);
        }
 
        String workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindString(8, workId);
        }
 
        String typecode = entity.getTypecode();
        if (typecode != null) {
            stmt.bindString(9, typecode);
        }
 
        String proid = entity.getProid();
        if (proid != null) {
            stmt.bindString(10, proid);
        }
 
        String batchid = entity.getBatchid();
        if (batchid != null) {
            stmt.bindString(11, batchid);
        }
 
        String batchcode = entity.getBatchcode();
        if (batchcode != null) {
            stmt.bindString(12, batchcode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset+0 is the _id column; SQL NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PostMaterialItemDaoBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+11; e.g. offset 3 gives PROCODE from column 4 and
        // BATCHCODE from column 14. Each TEXT column is null-checked so an SQL NULL becomes a Java
        // null, while NEEDNUM is read with getInt unchecked because its column is NOT NULL.
        PostMaterialItemDaoBean entity = new PostMaterialItemDaoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // procode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // proname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // num
            cursor.getInt(offset + 4), // neednum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dbId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // unit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // workId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // typecode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // proid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // batchid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // batchcode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostMaterialItemDaoBean entity, int offset) {
        // Uses the same mapping as the constructor form, written through setters into an existing
        // bean; the two must be edited together.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNeednum(cursor.getInt(offset + 4));
        entity.setDbId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUnit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWorkId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypecode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBatchid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBatchcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PostMaterialItemDaoBean entity, long rowId) {
        // rowId is the new _id value, since _id is the INTEGER PRIMARY KEY; after this the bean
        // reports a key.
        entity.setNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PostMaterialItemDaoBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PostMaterialItemDaoBean entity) {
        // Calls getNo() on entity without a check, so it needs a non-null bean; true once an _id
        // is set.
        return entity.getNo() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Consistent with the setter-based readEntity, which overwrites an existing bean's fields.
        return true;
    }
    
}
