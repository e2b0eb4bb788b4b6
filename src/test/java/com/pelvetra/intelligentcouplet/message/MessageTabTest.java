package com.pelvetra.intelligentcouplet.message;

import static com.pelvetra.intelligentcouplet.message.StandInLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.ui.MessageCenterActivity;
import com.pelvetra.intelligentcouplet.message.ui.list.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The message tab (the fragment MainActivity shows, here in the message centre screen) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    private StandInServer server;
    private MessageCenterActivity center;

    @Before
    public void setUp() throws Exception {
        server = StandInLogin.startSignedIn();
        center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View row(int position) {
        RecyclerView list = center.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private boolean badgeShown(int position, String count) {
        View row = row(position);
        if (row == null) {
            return false;
        }
        TextView badge = row.findViewById(R.id.num_count);
        return badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString());
    }

    private boolean badgeHidden(int position) {
        View row = row(position);
        return row != null && row.findViewById(R.id.num_count).getVisibility() == View.GONE;
    }

    @Test
    public void tabShowsTheGroupsWithTheirUnreadCounts() throws Exception {
        waitUntil(() -> badgeShown(0, "1") && badgeShown(1, "1") && badgeShown(2, "1"));

        assertEquals("工单提醒", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
        assertEquals("消息广播", ((TextView) row(1).findViewById(R.id.title)).getText().toString());
        assertEquals("12月消防演练通知", ((TextView) row(1).findViewById(R.id.content)).getText().toString());
        assertEquals("告警事件", ((TextView) row(2).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void openingAMessageMarksItReadAndTheCountDrops() throws Exception {
        waitUntil(() -> badgeShown(1, "1"));
        row(1).findViewById(R.id.msg_content).performClick();
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());

        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitUntil(() -> "1".equals(server.valueOf("messages", "3", "readStatus")) && badgeHidden(1));
        waitUntil(() -> badgeShown(0, "1"));
    }

    @Test
    public void allReadClearsEveryCount() throws Exception {
        waitUntil(() -> badgeShown(0, "1"));

        center.findViewById(R.id.image2).performClick();

        waitUntil(() -> badgeHidden(0) && badgeHidden(1) && badgeHidden(2));
        assertEquals("1", server.valueOf("messages", "1", "readStatus"));
        assertEquals("1", server.valueOf("messages", "4", "readStatus"));
    }
}
