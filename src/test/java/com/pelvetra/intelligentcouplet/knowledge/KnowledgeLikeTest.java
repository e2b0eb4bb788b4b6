package com.pelvetra.intelligentcouplet.knowledge;

import static com.pelvetra.intelligentcouplet.message.StandInLogin.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.knowledge.ui.detail.KnowledgeDetailActivity;
import com.pelvetra.intelligentcouplet.message.StandInLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A knowledge item opened by its id and liked already: a like is not sent again (its own class: the
 * page drops taps closer than 500 ms to the last tap anywhere, so it keeps clear of the other like test).
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeLikeTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInLogin.startSignedIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void detailOpenedByIdRefusesASecondLike() throws Exception {
        // item 3 is liked already by this user and one more
        Intent open = new Intent().setClassName("com.pelvetra.intelligentcouplet", KnowledgeDetailActivity.class.getName())
                .putExtra("id", "3");
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, open).setup().get();
        TextView likes = detail.findViewById(R.id.tv_like);
        waitUntil(() -> "2".equals(likes.getText().toString()));

        detail.findViewById(R.id.ll_like).performClick();
        assertEquals("您已点赞", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        assertEquals("2", likes.getText().toString());
        assertEquals("[1,2]", server.valueOf("knowledge", "3", "likedBy"));
    }
}
