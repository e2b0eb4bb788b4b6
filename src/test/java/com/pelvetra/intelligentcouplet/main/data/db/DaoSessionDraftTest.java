package com.pelvetra.intelligentcouplet.main.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UserArrEntityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The local drafts store: a draft saved through DBManager is read back in another session, opened
 * the way DBManager opens it (DevOpenHelper on "intelligentcouplet.db", DaoMaster,
 * createAllTables, newSession).
 */
@RunWith(RobolectricTestRunner.class)
public class DaoSessionDraftTest {

    private static final String DB_NAME = "intelligentcouplet.db";

    private static DaoSession openSession(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        return daoMaster.newSession();
    }

    @Test
    public void completionDraftIsReadBackWithItsUsersAndItems() {
        Context context = RuntimeEnvironment.getApplication();
        DBManager.init(context);

        CompleteOrderEntity draft = new CompleteOrderEntity("leak", "Wang", 120.5, 1, 7, 42L,
                "pump", "tok", 3, "replaced seal", "seal x1", 15057, "P-200", 1700000000000L);
        DBManager.getInstance().insertCompleteOrder1(draft, Arrays.asList(
                new UserArrEntityBean(null, 7L, 60, 42L), new UserArrEntityBean(null, 8L, 40, 42L)),
                Arrays.asList(new ItemarrEntityBean(null, 42L, 3, 2), new ItemarrEntityBean(null, 99L, 4, 1)));

        // read back in a new session, as DBManager.getCompleteOrder1 queries it
        DaoSession other = openSession(context);
        List<CompleteOrderEntity> found = other.getCompleteOrderEntityDao().queryBuilder()
                .where(CompleteOrderEntityDao.Properties.Id.eq(42)).list();
        assertEquals(1, found.size());
        CompleteOrderEntity read = found.get(0);
        assertEquals("replaced seal", read.getRepairInfo());
        assertEquals(120.5, read.getCost(), 0.0);
        assertEquals(15057, read.getActionId());
        assertEquals(Long.valueOf(1700000000000L), read.getCompleteTime());
        assertEquals(2, read.getUserArr().size());
        assertEquals(60, read.getUserArr().get(0).getRatio());
        // only the item row whose workId is the draft's key belongs to it
        assertEquals(1, read.getItemarr().size());
        assertEquals(2, read.getItemarr().get(0).getHasnum());
    }

    @Test
    public void openingAFileOfAnOlderSchemaDropsTheStoredDrafts() {
        Context context = RuntimeEnvironment.getApplication();
        DaoSession session = openSession(context);
        session.getUserArrEntityBeanDao().insert(new UserArrEntityBean(null, 7L, 100, 42L));
        session.getDatabase().execSQL("PRAGMA user_version = " + (DaoMaster.SCHEMA_VERSION - 1));
        ((SQLiteDatabase) session.getDatabase().getRawDatabase()).close();

        DaoSession reopened = openSession(context);
        assertNotNull(reopened.getUserArrEntityBeanDao());
        assertTrue(reopened.getUserArrEntityBeanDao().loadAll().isEmpty());
    }
}
