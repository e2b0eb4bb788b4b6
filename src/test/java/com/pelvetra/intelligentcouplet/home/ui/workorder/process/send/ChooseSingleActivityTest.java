package com.pelvetra.intelligentcouplet.home.ui.workorder.process.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.logic.workorder.OrderActionRepository;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.ProcessingStandIn;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.OrderAcitonSendSing;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonBean;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sending (dispatching) an order to the member picked on the choose screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSingleActivityTest {
    private ProcessingStandIn standIn;
    private PersonBean chosen;
    private HttpResult<?> sent;

    @Before
    public void setUp() throws Exception {
        standIn = new ProcessingStandIn();
        standIn.login("13800000001", "Passw0rd1");
        EventBusHelper.getInstance().register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.getInstance().unregister(this);
        standIn.stop();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        if (message.getCode() == 67393) {
            chosen = (PersonBean) message.getData();
        } else if (message.getCode() == 4134) {
            sent = (HttpResult<?>) message.getData();
        }
    }

    @Test
    public void sentOrderReachesThePersonPickedFromTheTeam() throws Exception {
        // order 1 waits to be grabbed (status 3); the send is action 4
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSingleActivity.class)
                .putExtra("actionId", 4).putExtra("workId", "1").putExtra("postSourceID", 1);
        final ChooseSingleActivity activity = Robolectric.buildActivity(ChooseSingleActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.man_recycleView);
        ProcessingStandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(ProcessingStandIn.clickRow(list, "李经理"));
        ProcessingStandIn.waitUntil(() -> chosen != null);
        assertEquals("李经理", chosen.getUsername());

        // the dispatch the chosen person goes into (action 4, reply 4134)
        OrderAcitonSendSing req = new OrderAcitonSendSing();
        req.setSendee(chosen.getId());
        req.setOpinion("请尽快处理");
        new OrderActionRepository(activity).submitAction(4, 1, req);
        ProcessingStandIn.waitUntil(() -> sent != null);

        assertEquals("4", standIn.order(1).get("orderStatus").getAsString());
        assertEquals("2", standIn.order(1).get("currentHandleID").getAsString());
    }
}
