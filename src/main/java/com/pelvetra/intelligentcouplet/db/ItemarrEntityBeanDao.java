/*
 * Maps ItemarrEntityBean objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The bindValues pair writes an entity's
 * fields into a prepared statement in column order, and readKey and the readEntity pair read them
 * back from a cursor starting at a caller-given column offset. The "_id" column is the key and is
 * held in the entity's no field. A query filtering on WORK_ID is built once, cached in a field and
 * reused per thread to list the rows that share one workId.
 */
package com.pelvetra.intelligentcouplet.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.bean.ItemarrEntityBean;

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
         * Each ordinal (0 to 3) is the column's position: bind indexes are ordinal + 1 and cursor
         * reads use offset + ordinal, so this list, createTable, bindValues and readEntity must
         * keep the same order.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        public final static Property WorkId = new Property(1, Long.class, "workId", false, "WORK_ID");
        /**
         * itemid and hasnum are primitive ints, so their columns are NOT NULL and always bound; no
         * and workId are Long and may be stored as NULL.
         */
        public final static Property Itemid = new Property(2, int.class, "itemid", false, "ITEMID");
        public final static Property Hasnum = new Property(3, int.class, "hasnum", false, "HASNUM");
    }

    /**
     * Stays null until the first call to _queryCompleteOrderEntity_Itemarr builds it; later calls
     * reuse it.
     */
    private Query<ItemarrEntityBean> completeOrderEntity_ItemarrQuery;

    public ItemarrEntityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ItemarrEntityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "ITEMARR_ENTITY_BEAN"
        // (...), so running it against an existing table causes no SQL error.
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
        // Clearing first stops values bound for an earlier entity on a reused statement from
        // leaking into this one; a null no or workId is then left unbound, which SQLite stores as
        // NULL, and a NULL _id makes SQLite assign a new one.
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

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type; the two
     * must stay identical.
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

    @Override
    public ItemarrEntityBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so a NULL comes back as null rather than as a
        // number; the int columns are NOT NULL and read directly.
        ItemarrEntityBean entity = new ItemarrEntityBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // workId
            cursor.getInt(offset + 2), // itemid
            cursor.getInt(offset + 3) // hasnum
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same column mapping as the constructor path
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, ItemarrEntityBean entity, int offset) {
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItemid(cursor.getInt(offset + 2));
        entity.setHasnum(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ItemarrEntityBean entity, long rowId) {
        // Copies the generated row id into the entity, so a later update or delete of this object
        // can find its row.
        entity.setNo(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemarrEntityBean entity) {
        // Tolerates a null entity by returning null; hasKey below calls getNo directly and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ItemarrEntityBean entity) {
        return entity.getNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "itemarr" to-many relationship of CompleteOrderEntity. */
    public List<ItemarrEntityBean> _queryCompleteOrderEntity_Itemarr(Long workId) {
        // The lock only covers building the shared query once; forCurrentThread then hands each
        // thread its own copy, so setParameter here does not disturb queries running on other
        // threads.
        synchronized (this) {
            if (completeOrderEntity_ItemarrQuery == null) {
                QueryBuilder<ItemarrEntityBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; setParameter fills it on each call, so for
                // workId 7 the list holds every row whose WORK_ID is 7.
                queryBuilder.where(Properties.WorkId.eq(null));
                completeOrderEntity_ItemarrQuery = queryBuilder.build();
            }
        }
        Query<ItemarrEntityBean> query = completeOrderEntity_ItemarrQuery.forCurrentThread();
        query.setParameter(0, workId);
        return query.list();
    }

}
