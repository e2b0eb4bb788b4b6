package com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderActionComplete;
import com.pelvetra.intelligentcouplet.main.data.db.CompleteOrderBeanDao;
import com.pelvetra.intelligentcouplet.main.data.db.DBManager;
import com.pelvetra.intelligentcouplet.main.data.db.DaoMaster;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Without a network the completion is kept as a local draft that a new database session reads back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCompletionDraftTest {
    private ProcessingStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000001", "Passw0rd1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the app's database made before the test's own session opens the file (else both create the tables)
        DBManager.getInstance();
    }

    @After
    public void tearDown() {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        standIn.stop();
    }

    private static List<CompleteOrderBean> draftsOf(int workId) {
        // a session of its own on the app's database file
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "intelligentcouplet.db", null);
        try {
            return new DaoMaster(helper.getWritableDatabase()).newSession().getCompleteOrderBeanDao().queryBuilder()
                    .where(CompleteOrderBeanDao.Properties.WorkId.eq(workId)).list();
        } finally {
            // an open session each poll would hold the file against the app's own write
            helper.close();
        }
    }

    @Test
    public void completionWithoutNetworkIsKeptAsDraft() throws Exception {
        OrderActionComplete complete = new OrderActionComplete();
        complete.setWorkId(5);
        complete.setRepairInfo("更换水管接头");
        EventBusHelper.getInstance().postSticky(EventMessage.create(MsgConstant.COMPLETE_TO_SUGGESTION, complete));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestionActivity.class)
                .putExtra("serviceType", 1).putExtra("postWay", 1);
        final SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        suggestion.nameEt.performClick();
        final SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class,
                shadowOf(suggestion).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pad.findViewById(com.pelvetra.intelligentcouplet.R.id.save_button).performClick();
        ProcessingStandIn.waitUntil(pad::isFinishing);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        suggestion.commitBtn.performClick();

        ProcessingStandIn.waitUntil(() -> draftsOf(5).size() == 1);
        CompleteOrderBean draft = draftsOf(5).get(0);
        assertEquals("更换水管接头", draft.getRepairInfo());
        assertEquals(2, draft.getDegree());
        // nothing reached the back end
        assertEquals("9", standIn.order(5).get("orderStatus").getAsString());
    }
}
