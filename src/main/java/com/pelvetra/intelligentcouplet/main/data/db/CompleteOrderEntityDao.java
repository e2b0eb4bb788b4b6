/*
 * Maps CompleteOrderEntity objects to rows of the COMPLETE_ORDER_ENTITY SQLite table by filling in
 * the hooks that greenDAO's AbstractDao calls for inserts, updates, loads and key handling. The
 * column order is set by the Properties ordinals. createTable declares the columns in that order,
 * bindValues writes them to 1-based statement parameters (ordinal plus one), and readEntity and
 * readKey read them from 0-based cursor positions counted from an offset. The Long Id stored in
 * "_id" is the key; when it is left null, SQLite assigns a row id, which updateKeyAfterInsert
 * copies back into the entity. A session given to the two-argument constructor is passed to each
 * entity the DAO attaches.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COMPLETE_ORDER_ENTITY".
*/
public class CompleteOrderEntityDao extends AbstractDao<CompleteOrderEntity, Long> {

    /**
     * The same table name appears quoted in createTable and dropTable, so a rename must change all
     * three places.
     */
    public static final String TABLENAME = "COMPLETE_ORDER_ENTITY";

    /**
     * Properties of entity CompleteOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal. It must match the column position in
         * createTable and the cursor offset in both readEntity methods, and plus one it gives the
         * bind index in both bindValues methods. The fourth argument marks the primary key.
         */
        public final static Property Reason = new Property(0, String.class, "reason", false, "REASON");
        public final static Property BuilederName = new Property(1, String.class, "builederName", false, "BUILEDER_NAME");
        public final static Property Cost = new Property(2, double.class, "cost", false, "COST");
        public final static Property Iswarranty = new Property(3, int.class, "iswarranty", false, "ISWARRANTY");
        public final static Property Userid = new Property(4, int.class, "userid", false, "USERID");
        /**
         * This is the only property flagged as primary key. It maps to "_id", and readKey reads it
         * at offset + 5.
         */
        public final static Property Id = new Property(5, Long.class, "Id", true, "_id");
        public final static Property ProductName = new Property(6, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property ItemId = new Property(8, int.class, "itemId", false, "ITEM_ID");
        public final static Property RepairInfo = new Property(9, String.class, "repairInfo", false, "REPAIR_INFO");
        public final static Property MaterialInfo = new Property(10, String.class, "materialInfo", false, "MATERIAL_INFO");
        public final static Property ActionId = new Property(11, int.class, "actionId", false, "ACTION_ID");
        public final static Property ProductModelName = new Property(12, String.class, "productModelName", false, "PRODUCT_MODEL_NAME");
        /**
         * Boxed types such as Long here and the String fields become nullable columns. Primitive
         * types such as Cost, Iswarranty, Userid, ItemId and ActionId become NOT NULL columns.
         */
        public final static Property CompleteTime = new Property(13, Long.class, "completeTime", false, "COMPLETE_TIME");
    }

    /**
     * Set only by the two-argument constructor and null otherwise. attachEntity hands this value
     * to every attached entity.
     */
    private DaoSession daoSession;


    /**
     * With this constructor daoSession stays null, so attached entities receive a null session.
     */
    public CompleteOrderEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompleteOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the IF NOT EXISTS prefix, running creation on a database that already has the table
        // causes no error. Without it, the CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert with
        // that parameter left NULL gets a new id assigned. The NOT NULL columns match the
        // primitive fields, which are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETE_ORDER_ENTITY\" (" + //
                "\"REASON\" TEXT," + // 0: reason
                "\"BUILEDER_NAME\" TEXT," + // 1: builederName
                "\"COST\" REAL NOT NULL ," + // 2: cost
                "\"ISWARRANTY\" INTEGER NOT NULL ," + // 3: iswarranty
                "\"USERID\" INTEGER NOT NULL ," + // 4: userid
                "\"_id\" INTEGER PRIMARY KEY ," + // 5: Id
                "\"PRODUCT_NAME\" TEXT," + // 6: productName
                "\"TOKEN\" TEXT," + // 7: token
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 8: itemId
                "\"REPAIR_INFO\" TEXT," + // 9: repairInfo
                "\"MATERIAL_INFO\" TEXT," + // 10: materialInfo
                "\"ACTION_ID\" INTEGER NOT NULL ," + // 11: actionId
                "\"PRODUCT_MODEL_NAME\" TEXT," + // 12: productModelName
                "\"COMPLETE_TIME\" INTEGER);"); // 13: completeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quoting the name keeps it identical to the identifier used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETE_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompleteOrderEntity entity) {
        // Clearing first means that any nullable field skipped below is bound as NULL. Without it,
        // a reused statement would keep the value bound for the previous entity at that index.
        stmt.clearBindings();
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(1, reason);
        }
 
        String builederName = entity.getBuilederName();
        if (builederName != null) {
            stmt.bindString(2, builederName);
        }
        // Primitive fields cannot be null, so they are bound without a check, matching their NOT
        // NULL columns.
        stmt.bindDouble(3, entity.getCost());
        stmt.bindLong(4, entity.getIswarranty());
        stmt.bindLong(5, entity.getUserid());
 
        // A null Id leaves parameter 6 as NULL, so SQLite picks the row id on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(6, Id);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(7, productName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        stmt.bindLong(9, entity.getItemId());
 
        String repairInfo = entity.getRepairInfo();
        if (repairInfo != null) {
            stmt.bindString(10, repairInfo);
        }
 
        String materialInfo = entity.getMaterialInfo();
        if (materialInfo != null) {
            stmt.bindString(11, materialInfo);
        }
        stmt.bindLong(12, entity.getActionId());
 
        String productModelName = entity.getProductModelName();
        if (productModelName != null) {
            stmt.bindString(13, productModelName);
        }
 
        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(14, completeTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompleteOrderEntity entity) {
        // This overload targets Android's SQLiteStatement directly, while the previous one targets
        // greenDAO's DatabaseStatement wrapper. Both must bind the same field to the same index,
        // or rows written through one path would be read back shuffled.
        stmt.clearBindings();
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(1, reason);
        }
 
        String builederName = entity.getBuilederName();
        if (builederName != null) {
            stmt.bindString(2, builederName);
        }
        stmt.bindDouble(3, entity.getCost());
        stmt.bindLong(4, entity.getIswarranty());
        stmt.bindLong(5, entity.getUserid());
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(6, Id);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(7, productName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
        stmt.bindLong(9, entity.getItemId());
 
        String repairInfo = entity.getRepairInfo();
        if (repairInfo != null) {
            stmt.bindString(10, repairInfo);
        }
 
        String materialInfo = entity.getMaterialInfo();
        if (materialInfo != null) {
            stmt.bindString(11, materialInfo);
        }
        stmt.bindLong(12, entity.getActionId());
 
        String productModelName = entity.getProductModelName();
        if (productModelName != null) {
            stmt.bindString(13, productModelName);
        }
 
        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(14, completeTime);
        }
    }

    @Override
    protected final void attachEntity(CompleteOrderEntity entity) {
        super.attachEntity(entity);
        // The entity receives whatever daoSession holds, which is null when the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The column is the offset plus Id's ordinal 5. For example, with offset 0 it reads column
        // 5, and when this table's columns start at 14 in a joined row it reads column 19. A NULL
        // value gives a null key.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public CompleteOrderEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinals 0 to 13 in order. Nullable columns are checked with isNull
        // so they become null, while primitive columns are read directly, relying on their NOT
        // NULL declaration.
        CompleteOrderEntity entity = new CompleteOrderEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // reason
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // builederName
            cursor.getDouble(offset + 2), // cost
            cursor.getInt(offset + 3), // iswarranty
            cursor.getInt(offset + 4), // userid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // Id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.getInt(offset + 8), // itemId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // repairInfo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // materialInfo
            cursor.getInt(offset + 11), // actionId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // productModelName
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // completeTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompleteOrderEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same positions and
        // null handling as the overload that builds a new entity.
        entity.setReason(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBuilederName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCost(cursor.getDouble(offset + 2));
        entity.setIswarranty(cursor.getInt(offset + 3));
        entity.setUserid(cursor.getInt(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setProductName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemId(cursor.getInt(offset + 8));
        entity.setRepairInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaterialInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setActionId(cursor.getInt(offset + 11));
        entity.setProductModelName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCompleteTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CompleteOrderEntity entity, long rowId) {
        // The rowId that SQLite returns for the insert becomes the entity's Id. For example,
        // inserting an entity whose Id is null and receiving rowId 7 sets Id to 7, after which
        // hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CompleteOrderEntity entity) {
        // Returns null both for a null entity and for an entity whose Id has not been set yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompleteOrderEntity entity) {
        // Requires a non-null entity, unlike getKey. Returns true once Id is set, either by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table can be updated by key.
        return true;
    }
    
}
