/*
 * Stores CompleteOrderBean objects in the SQLite table COMPLETE_ORDER_BEAN through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues methods copy an
 * entity's 25 fields into statement parameters 1 to 25, and the readEntity methods copy cursor
 * columns offset+0 to offset+24 back into an entity. The Property ordinals, the column order in
 * the CREATE TABLE text, the bind indexes (always ordinal+1) and the cursor offsets (ordinal) form
 * one shared layout, so adding, removing or reordering a field means changing all four together.
 * The key is the Long "no", stored in "_id"; updateKeyAfterInsert writes it back once SQLite
 * assigns it.
 */
package com.pelvetra.intelligentcouplet.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.bean.CompleteOrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMPLETE_ORDER_BEAN".
 */
public class CompleteOrderBeanDao extends AbstractDao<CompleteOrderBean, Long> {

    /**
     * Holds the same table name that createTable and dropTable spell out again as literals, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "COMPLETE_ORDER_BEAN";

    /**
     * Properties of entity CompleteOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and it maps to "_id". Each
         * ordinal here is the cursor offset used in readEntity, and ordinal+1 is the bind index;
         * for example, Reason has ordinal 1, is read at offset+1 and is bound at index 2.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        public final static Property Reason = new Property(1, String.class, "reason", false, "REASON");
        public final static Property BuilederName = new Property(2, String.class, "builederName", false, "BUILEDER_NAME");
        /**
         * Fields declared with primitive types (double, int) have NOT NULL columns in createTable
         * and are bound without a null check. Long and String fields have nullable columns.
         */
        public final static Property Cost = new Property(3, double.class, "cost", false, "COST");
        public final static Property Iswarranty = new Property(4, int.class, "iswarranty", false, "ISWARRANTY");
        public final static Property Userid = new Property(5, int.class, "userid", false, "USERID");
        public final static Property WorkId = new Property(6, int.class, "workId", false, "WORK_ID");
        public final static Property ProductName = new Property(7, String.class, "productName", false, "PRODUCT_NAME");
        public final static Property Token = new Property(8, String.class, "token", false, "TOKEN");
        public final static Property ItemId = new Property(9, int.class, "itemId", false, "ITEM_ID");
        public final static Property RepairInfo = new Property(10, String.class, "repairInfo", false, "REPAIR_INFO");
        public final static Property MaterialInfo = new Property(11, String.class, "materialInfo", false, "MATERIAL_INFO");
        public final static Property ActionId = new Property(12, int.class, "actionId", false, "ACTION_ID");
        public final static Property ProductModelName = new Property(13, String.class, "productModelName", false, "PRODUCT_MODEL_NAME");
        public final static Property ImgList = new Property(14, String.class, "imgList", false, "IMG_LIST");
        /**
         * CompleteTime is a Long, not an int, so unlike the other numeric fields it can be null.
         * It is null-checked on both the write and the read path.
         */
        public final static Property CompleteTime = new Property(15, Long.class, "completeTime", false, "COMPLETE_TIME");
        public final static Property Opinion = new Property(16, String.class, "Opinion", false, "OPINION");
        public final static Property Degree = new Property(17, int.class, "degree", false, "DEGREE");
        public final static Property IsRepeat = new Property(18, int.class, "isRepeat", false, "IS_REPEAT");
        public final static Property SignImg = new Property(19, String.class, "signImg", false, "SIGN_IMG");
        public final static Property IsPaid = new Property(20, int.class, "isPaid", false, "IS_PAID");
        public final static Property ReferencedCost = new Property(21, String.class, "referencedCost", false, "REFERENCED_COST");
        public final static Property ActualCost = new Property(22, String.class, "actualCost", false, "ACTUAL_COST");
        public final static Property ActualMaterialCost = new Property(23, String.class, "actualMaterialCost", false, "ACTUAL_MATERIAL_COST");
        public final static Property ActualLaborCost = new Property(24, String.class, "actualLaborCost", false, "ACTUAL_LABOR_COST");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session passed to the superclass.
     */
    public CompleteOrderBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also gives the superclass the DaoSession that owns this DAO.
     */
    public CompleteOrderBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing; with false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT on "_id" lets SQLite assign the key when the row is
        // inserted with a NULL "_id". The NOT NULL columns are exactly the ones backed by
        // primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETE_ORDER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                "\"REASON\" TEXT," + // 1: reason
                "\"BUILEDER_NAME\" TEXT," + // 2: builederName
                "\"COST\" REAL NOT NULL ," + // 3: cost
                "\"ISWARRANTY\" INTEGER NOT NULL ," + // 4: iswarranty
                "\"USERID\" INTEGER NOT NULL ," + // 5: userid
                "\"WORK_ID\" INTEGER NOT NULL ," + // 6: workId
                "\"PRODUCT_NAME\" TEXT," + // 7: productName
                "\"TOKEN\" TEXT," + // 8: token
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 9: itemId
                "\"REPAIR_INFO\" TEXT," + // 10: repairInfo
                "\"MATERIAL_INFO\" TEXT," + // 11: materialInfo
                "\"ACTION_ID\" INTEGER NOT NULL ," + // 12: actionId
                "\"PRODUCT_MODEL_NAME\" TEXT," + // 13: productModelName
                "\"IMG_LIST\" TEXT," + // 14: imgList
                "\"COMPLETE_TIME\" INTEGER," + // 15: completeTime
                "\"OPINION\" TEXT," + // 16: Opinion
                "\"DEGREE\" INTEGER NOT NULL ," + // 17: degree
                "\"IS_REPEAT\" INTEGER NOT NULL ," + // 18: isRepeat
                "\"SIGN_IMG\" TEXT," + // 19: signImg
                "\"IS_PAID\" INTEGER NOT NULL ," + // 20: isPaid
                "\"REFERENCED_COST\" TEXT," + // 21: referencedCost
                "\"ACTUAL_COST\" TEXT," + // 22: actualCost
                "\"ACTUAL_MATERIAL_COST\" TEXT," + // 23: actualMaterialCost
                "\"ACTUAL_LABOR_COST\" TEXT);"); // 24: actualLaborCost
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error instead of
        // being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETE_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompleteOrderBean entity) {
        // Null fields are skipped rather than bound, so this reset is what makes their parameters
        // NULL. Without it, a reused statement would keep the previous entity's value at that
        // index and write it into this row.
        stmt.clearBindings();

        // A null key leaves parameter 1 unbound (NULL), which lets the AUTOINCREMENT column pick
        // the row id. updateKeyAfterInsert then copies that id back.
        Long no = entity.getNo();
        if (no != null) {
            // SQLite parameters are 1-based, so each bind index is the Property ordinal plus one.
            stmt.bindLong(1, no);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(2, reason);
        }

        String builederName = entity.getBuilederName();
        if (builederName != null) {
            stmt.bindString(3, builederName);
        }
        // Primitive getters cannot return null, so cost, iswarranty, userid and workId are always
        // bound. This matches their NOT NULL columns.
        stmt.bindDouble(4, entity.getCost());
        stmt.bindLong(5, entity.getIswarranty());
        stmt.bindLong(6, entity.getUserid());
        stmt.bindLong(7, entity.getWorkId());

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(8, productName);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
        stmt.bindLong(10, entity.getItemId());

        String repairInfo = entity.getRepairInfo();
        if (repairInfo != null) {
            stmt.bindString(11, repairInfo);
        }

        String materialInfo = entity.getMaterialInfo();
        if (materialInfo != null) {
            stmt.bindString(12, materialInfo);
        }
        stmt.bindLong(13, entity.getActionId());

        String productModelName = entity.getProductModelName();
        if (productModelName != null) {
            stmt.bindString(14, productModelName);
        }

        String imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(15, imgList);
        }

        // Bound with bindLong like the other numeric fields, but only when set. An unset
        // completeTime is stored as NULL.
        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(16, completeTime);
        }

        String Opinion = entity.getOpinion();
        if (Opinion != null) {
            stmt.bindString(17, Opinion);
        }
        stmt.bindLong(18, entity.getDegree());
        stmt.bindLong(19, entity.getIsRepeat());

        String signImg = entity.getSignImg();
        if (signImg != null) {
            stmt.bindString(20, signImg);
        }
        // isPaid is an int, so it is always bound. Its neighbours signImg and referencedCost stay
        // NULL when unset.
        stmt.bindLong(21, entity.getIsPaid());

        String referencedCost = entity.getReferencedCost();
        if (referencedCost != null) {
            stmt.bindString(22, referencedCost);
        }

        String actualCost = entity.getActualCost();
        if (actualCost != null) {
            stmt.bindString(23, actualCost);
        }

        String actualMaterialCost = entity.getActualMaterialCost();
        if (actualMaterialCost != null) {
            stmt.bindString(24, actualMaterialCost);
        }

        String actualLaborCost = entity.getActualLaborCost();
        if (actualLaborCost != null) {
            // Index 25 is the last parameter, so the statement this runs against must list all 25
            // columns in the Properties order.
            stmt.bindString(25, actualLaborCost);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement directly. Any change to the column layout has to be made identically in both
     * methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompleteOrderBean entity) {
        // The same reset as the other overload, needed for the same reason: skipped null fields
        // must end up NULL.
        stmt.clearBindings();

        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(2, reason);
        }

        String builederName = entity.getBuilederName();
        if (builederName != null) {
            stmt.bindString(3, builederName);
        }
        stmt.bindDouble(4, entity.getCost());
        stmt.bindLong(5, entity.getIswarranty());
        stmt.bindLong(6, entity.getUserid());
        stmt.bindLong(7, entity.getWorkId());

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(8, productName);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(9, token);
        }
        stmt.bindLong(10, entity.getItemId());

        String repairInfo = entity.getRepairInfo();
        if (repairInfo != null) {
            stmt.bindString(11, repairInfo);
        }

        String materialInfo = entity.getMaterialInfo();
        if (materialInfo != null) {
            stmt.bindString(12, materialInfo);
        }
        stmt.bindLong(13, entity.getActionId());

        String productModelName = entity.getProductModelName();
        if (productModelName != null) {
            stmt.bindString(14, productModelName);
        }

        String imgList = entity.getImgList();
        if (imgList != null) {
            stmt.bindString(15, imgList);
        }

        Long completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(16, completeTime);
        }

        String Opinion = entity.getOpinion();
        if (Opinion != null) {
            stmt.bindString(17, Opinion);
        }
        stmt.bindLong(18, entity.getDegree());
        stmt.bindLong(19, entity.getIsRepeat());

        String signImg = entity.getSignImg();
        if (signImg != null) {
            stmt.bindString(20, signImg);
        }
        stmt.bindLong(21, entity.getIsPaid());

        String referencedCost = entity.getReferencedCost();
        if (referencedCost != null) {
            stmt.bindString(22, referencedCost);
        }

        String actualCost = entity.getActualCost();
        if (actualCost != null) {
            stmt.bindString(23, actualCost);
        }

        String actualMaterialCost = entity.getActualMaterialCost();
        if (actualMaterialCost != null) {
            stmt.bindString(24, actualMaterialCost);
        }

        String actualLaborCost = entity.getActualLaborCost();
        if (actualLaborCost != null) {
            stmt.bindString(25, actualLaborCost);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor row, not only at
        // column 0. A NULL "_id" yields a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CompleteOrderBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the CompleteOrderBean
        // constructor's parameter order. A mismatch between two parameters of the same type would
        // compile but put values into the wrong fields.
        CompleteOrderBean entity = new CompleteOrderBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reason
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // builederName
            cursor.getDouble(offset + 3), // cost
            cursor.getInt(offset + 4), // iswarranty
            cursor.getInt(offset + 5), // userid
            cursor.getInt(offset + 6), // workId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // productName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token
            cursor.getInt(offset + 9), // itemId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // repairInfo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // materialInfo
            cursor.getInt(offset + 12), // actionId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // productModelName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // imgList
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // completeTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Opinion
            cursor.getInt(offset + 17), // degree
            cursor.getInt(offset + 18), // isRepeat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // signImg
            cursor.getInt(offset + 20), // isPaid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // referencedCost
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // actualCost
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // actualMaterialCost
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // actualLaborCost
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompleteOrderBean entity, int offset) {
        // Fills an existing object instead of creating one. Every field is overwritten, including
        // the key, so no stale values from the entity's previous state remain.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReason(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBuilederName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCost(cursor.getDouble(offset + 3));
        entity.setIswarranty(cursor.getInt(offset + 4));
        entity.setUserid(cursor.getInt(offset + 5));
        entity.setWorkId(cursor.getInt(offset + 6));
        entity.setProductName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemId(cursor.getInt(offset + 9));
        entity.setRepairInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMaterialInfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setActionId(cursor.getInt(offset + 12));
        entity.setProductModelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImgList(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Mirrors the nullable write in bindValues: a NULL column gives a null completeTime
        // instead of a number.
        entity.setCompleteTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setOpinion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDegree(cursor.getInt(offset + 17));
        entity.setIsRepeat(cursor.getInt(offset + 18));
        entity.setSignImg(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Read directly with getInt because IS_PAID is a NOT NULL column backed by an int field.
        entity.setIsPaid(cursor.getInt(offset + 20));
        entity.setReferencedCost(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setActualCost(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setActualMaterialCost(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Offset+24 is the last column this DAO reads, so a query feeding this method must supply
        // at least 25 columns starting at offset.
        entity.setActualLaborCost(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }

    @Override
    protected final Long updateKeyAfterInsert(CompleteOrderBean entity, long rowId) {
        // Writes the row id SQLite assigned into the entity's key. Later updates and deletes
        // through getKey then address this row; for example, an entity inserted with no == null
        // that receives row id 7 ends up with no == 7.
        entity.setNo(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CompleteOrderBean entity) {
        // A null entity produces a null key instead of a dereference.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompleteOrderBean entity) {
        // Reports true once "no" is set, either by the caller before insert or by
        // updateKeyAfterInsert afterwards.
        return entity.getNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant true, so every CompleteOrderBean is treated as updateable, whatever its field
        // values.
        return true;
    }

}
