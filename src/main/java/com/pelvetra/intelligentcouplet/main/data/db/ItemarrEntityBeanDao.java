/*
 * Maps ItemarrEntityBean objects to the ITEMARR_ENTITY_BEAN table for greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor offsets all
 * follow the same order (no, workId, itemid, hasnum), so changing one means changing all of them.
 * The key is the nullable Long no, which SQLite assigns on insert and which is written back into
 * the entity. WORK_ID links rows to a parent, and the cached query at the end lists the rows for
 * one workId.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.ItemarrEntityBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "ITEMARR_ENTITY_BEAN".
*/
public class ItemarrEntityBeanDao extends AbstractDao<ItemarrEntityBean, Long> {

    public static final String TABLENAME = "ITEMARR_ENTITY_BEAN";

    /**
     * Properties of entity ItemarrEntityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id. Ordinals double as cursor offsets, so for example
         * Hasnum at ordinal 3 is read from offset + 3 and bound at index 4.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        public final static Property WorkId = new Property(1, Long.class, "workId", false, "WORK_ID");
        /**
         * itemid and hasnum are primitive ints, so their columns are NOT NULL and both are always
         * bound.
         */
        public final static Property Itemid = new Property(2, int.class, "itemid", false, "ITEMID");
        public final static Property Hasnum = new Property(3, int.class, "hasnum", false, "HASNUM");
    }

    /**
     * Built lazily on first use and reused afterwards; building it is guarded by synchronizing on
     * this DAO.
     */
    private Query<ItemarrEntityBean> completeOrderEntity_ItemarrQuery;

    public ItemarrEntityBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session passes a config whose identity scope is already set; the one-argument
     * constructor has no session.
     */
    public ItemarrEntityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is, so running setup again does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMARR_ENTITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                "\"WORK_ID\" INTEGER," + // 1: workId
                "\"ITEMID\" INTEGER NOT NULL ," + // 2: itemid
                "\"HASNUM\" INTEGER NOT NULL );"); // 3: hasnum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMARR_ENTITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemarrEntityBean entity) {
        // Statements are reused from one entity to the next, so old bindings must be cleared;
        // otherwise a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null no stays unbound, so NULL is inserted into _id and SQLite assigns the next key.
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
 
        Long workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindLong(2, workId);
        }
        stmt.bindLong(3, entity.getItemid());
        stmt.bindLong(4, entity.getHasnum());
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above does, since both write the same
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemarrEntityBean entity) {
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
 
        Long workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindLong(2, workId);
        }
        stmt.bindLong(3, entity.getItemid());
        stmt.bindLong(4, entity.getHasnum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ItemarrEntityBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor. The two nullable Long
        // columns are checked with isNull so that NULL becomes null rather than 0.
        ItemarrEntityBean entity = new ItemarrEntityBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // workId
            cursor.getInt(offset + 2), // itemid
            cursor.getInt(offset + 3) // hasnum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ItemarrEntityBean entity, int offset) {
        // Refills an existing object in place, using the same column mapping as the constructing
        // readEntity.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItemid(cursor.getInt(offset + 2));
        entity.setHasnum(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ItemarrEntityBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id is the key; storing it lets later
        // updates or deletes find the row. For example, rowId 7 sets no to 7.
        entity.setNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ItemarrEntityBean entity) {
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ItemarrEntityBean entity) {
        // An entity whose no is still null has not been inserted yet, so this returns false.
        return entity.getNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "itemarr" to-many relationship of CompleteOrderEntity. */
    public List<ItemarrEntityBean> _queryCompleteOrderEntity_Itemarr(Long workId) {
        // Only the one-time build is locked, so threads arriving together on first use still
        // create a single query.
        synchronized (this) {
            if (completeOrderEntity_ItemarrQuery == null) {
                QueryBuilder<ItemarrEntityBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real workId is set on each call below.
                queryBuilder.where(Properties.WorkId.eq(null));
                completeOrderEntity_ItemarrQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the query, so setting the
        // parameter does not disturb other threads using the shared query.
        Query<ItemarrEntityBean> query = completeOrderEntity_ItemarrQuery.forCurrentThread();
        query.setParameter(0, workId);
        // Lists the rows whose WORK_ID equals workId.
        return query.list();
    }

}
