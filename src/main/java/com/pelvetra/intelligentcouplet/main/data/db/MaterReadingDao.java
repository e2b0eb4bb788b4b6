/*
 * Maps MaterReading objects to the MATER_READING table for greenDAO. All eleven columns are
 * nullable TEXT and the entity has no primary key, so the DAO's key type is Void: readKey, getKey
 * and updateKeyAfterInsert return null, and hasKey returns false. Writes bind each non-null field
 * to its 1-based parameter, and reads take each column by cursor offset, both in Properties order.
 * Any reordering must therefore be applied together to Properties, CREATE TABLE, both bindValues
 * overloads and both readEntity methods.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.MaterReading;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATER_READING".
*/
public class MaterReadingDao extends AbstractDao<MaterReading, Void> {

    /**
     * This must match the table name written literally in createTable and dropTable below;
     * renaming one requires renaming the others.
     */
    public static final String TABLENAME = "MATER_READING";

    /**
     * Properties of entity MaterReading.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is marked as the primary key, so rows have only SQLite's hidden rowid, which
         * this DAO never reads or exposes.
         */
        public final static Property ProjectId = new Property(0, String.class, "projectId", false, "PROJECT_ID");
        public final static Property RecordMonths = new Property(1, String.class, "recordMonths", false, "RECORD_MONTHS");
        public final static Property EquipmentId = new Property(2, String.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property MeterName = new Property(3, String.class, "meterName", false, "METER_NAME");
        public final static Property RecordDates = new Property(4, String.class, "recordDates", false, "RECORD_DATES");
        /**
         * CurrentNumber, like every other field, is stored as text; this DAO does not parse or
         * check any value.
         */
        public final static Property CurrentNumber = new Property(5, String.class, "currentNumber", false, "CURRENT_NUMBER");
        public final static Property ReadingUrl = new Property(6, String.class, "readingUrl", false, "READING_URL");
        public final static Property MrLongitude = new Property(7, String.class, "mrLongitude", false, "MR_LONGITUDE");
        public final static Property MrLatitude = new Property(8, String.class, "mrLatitude", false, "MR_LATITUDE");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        /**
         * Ordinal 10 is the last column: it is read at offset + 10 and bound at index 11.
         */
        public final static Property Digit = new Property(10, String.class, "digit", false, "DIGIT");
    }


    public MaterReadingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session passes a config whose identity scope is already set; the one-argument
     * constructor has no session.
     */
    public MaterReadingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept, along with its rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has a NOT NULL, UNIQUE or key constraint, so duplicate rows and rows with
        // every field null are stored exactly as given.
        db.execSQL("CREATE TABLE " + constraint + "\"MATER_READING\" (" +
                "\"PROJECT_ID\" TEXT," + // 0: projectId
                "\"RECORD_MONTHS\" TEXT," + // 1: recordMonths
                "\"EQUIPMENT_ID\" TEXT," + // 2: equipmentId
                "\"METER_NAME\" TEXT," + // 3: meterName
                "\"RECORD_DATES\" TEXT," + // 4: recordDates
                "\"CURRENT_NUMBER\" TEXT," + // 5: currentNumber
                "\"READING_URL\" TEXT," + // 6: readingUrl
                "\"MR_LONGITUDE\" TEXT," + // 7: mrLongitude
                "\"MR_LATITUDE\" TEXT," + // 8: mrLatitude
                "\"TYPE\" TEXT," + // 9: type
                "\"DIGIT\" TEXT);"); // 10: digit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored reading. With ifExists false, a missing table makes
        // execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATER_READING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaterReading entity) {
        // Statements are reused, so the bindings must be cleared first. Any parameter left unbound
        // afterwards inserts NULL, so a null field never inherits the previous entity's value.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null. An empty string is still bound as a value,
        // so it stays distinct from NULL when read back.
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(1, projectId);
        }
 
        String recordMonths = entity.getRecordMonths();
        if (recordMonths != null) {
            stmt.bindString(2, recordMonths);
        }
 
        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(3, equipmentId);
        }
 
        String meterName = entity.getMeterName();
        if (meterName != null) {
            stmt.bindString(4, meterName);
        }
 
        String recordDates = entity.getRecordDates();
        if (recordDates != null) {
            stmt.bindString(5, recordDates);
        }
 
        String currentNumber = entity.getCurrentNumber();
        if (currentNumber != null) {
            stmt.bindString(6, currentNumber);
        }
 
        String readingUrl = entity.getReadingUrl();
        if (readingUrl != null) {
            stmt.bindString(7, readingUrl);
        }
 
        String mrLongitude = entity.getMrLongitude();
        if (mrLongitude != null) {
            stmt.bindString(8, mrLongitude);
        }
 
        String mrLatitude = entity.getMrLatitude();
        if (mrLatitude != null) {
            stmt.bindString(9, mrLatitude);
        }
 
        // For example, type has ordinal 9 in Properties, so it goes to parameter 10 here.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String digit = entity.getDigit();
        if (digit != null) {
            stmt.bindString(11, digit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MaterReading entity) {
        // Uses the same bindings as the DatabaseStatement overload above; the two must stay in
        // step.
        stmt.clearBindings();
 
        String projectId = entity.getProjectId();
        if (projectId != null) {
            stmt.bindString(1, projectId);
        }
 
        String recordMonths = entity.getRecordMonths();
        if (recordMonths != null) {
            stmt.bindString(2, recordMonths);
        }
 
        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(3, equipmentId);
        }
 
        String meterName = entity.getMeterName();
        if (meterName != null) {
            stmt.bindString(4, meterName);
        }
 
        String recordDates = entity.getRecordDates();
        if (recordDates != null) {
            stmt.bindString(5, recordDates);
        }
 
        String currentNumber = entity.getCurrentNumber();
        if (currentNumber != null) {
            stmt.bindString(6, currentNumber);
        }
 
        String readingUrl = entity.getReadingUrl();
        if (readingUrl != null) {
            stmt.bindString(7, readingUrl);
        }
 
        String mrLongitude = entity.getMrLongitude();
        if (mrLongitude != null) {
            stmt.bindString(8, mrLongitude);
        }
 
        String mrLatitude = entity.getMrLatitude();
        if (mrLatitude != null) {
            stmt.bindString(9, mrLatitude);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
 
        String digit = entity.getDigit();
        if (digit != null) {
            stmt.bindString(11, digit);
        }
    }

    /**
     * Without a key column there is nothing to read, so every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MaterReading readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first, so a NULL cell becomes a null field. offset
        // is where this entity's columns start; with offset 0, for example, type comes from column
        // 9 and digit from column 10.
        MaterReading entity = new MaterReading( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // projectId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordMonths
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // equipmentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meterName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // recordDates
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // currentNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // readingUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mrLongitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mrLatitude
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // digit
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaterReading entity, int offset) {
        // Overwrites every field of the existing object, setting a field to null where its cell is
        // NULL, so no value from the object's earlier state survives.
        entity.setProjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRecordMonths(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEquipmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecordDates(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrentNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReadingUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMrLongitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMrLatitude(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDigit(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MaterReading entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MaterReading entity) {
        // Because this returns null for every entity, lookups, deletes and identity-scope caching
        // that go by key have nothing to use. Stored readings can be found only through queries on
        // the Properties columns.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MaterReading entity) {
        // Always false, so greenDAO's save() treats each MaterReading as unsaved and inserts a new
        // row rather than updating an existing one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
