package com.pelvetra.intelligentcouplet.knowledge;

import static com.pelvetra.intelligentcouplet.message.StandInLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.knowledge.ui.KnowledgeMainActivity;
import com.pelvetra.intelligentcouplet.main.StandIn;
import com.pelvetra.intelligentcouplet.knowledge.ui.detail.KnowledgeDetailActivity;
import com.pelvetra.intelligentcouplet.knowledge.ui.list.SearchKnowledgeActivity;
import com.pelvetra.intelligentcouplet.message.StandInLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The knowledge base against the stand-in: categories, search, detail and like. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInLogin.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryOpensItsItems() throws Exception {
        KnowledgeMainActivity main = Robolectric.buildActivity(KnowledgeMainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycle_head);
        waitUntil(() -> row(grid, 1) != null);
        assertEquals("安全规范", text(row(grid, 1), R.id.text));

        row(grid, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        SearchKnowledgeActivity list = Robolectric.buildActivity(SearchKnowledgeActivity.class, open).setup().get();
        RecyclerView items = list.findViewById(R.id.recycleview);
        waitUntil(() -> items.getAdapter().getItemCount() == 2 && row(items, 1) != null);
        assertEquals("配电房操作规范", text(row(items, 0), R.id.tv_title));
        assertEquals("高处作业安全规范", text(row(items, 1), R.id.tv_title));
    }

    @Test
    public void searchFindsAnItemByItsTitle() throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        SearchKnowledgeActivity search = Robolectric.buildActivity(SearchKnowledgeActivity.class,
                intent.setClassName("com.pelvetra.intelligentcouplet", SearchKnowledgeActivity.class.getName())).setup().get();
        RecyclerView items = search.findViewById(R.id.recycleview);
        EditText box = search.findViewById(R.id.orderNoEt);

        // a blank search sends nothing and the list stays empty
        box.setText("   ");
        search.findViewById(R.id.search_btn).performClick();
        StandInLogin.waitUntil(() -> true);
        assertTrue(row(items, 0) == null || row(items, 0).findViewById(R.id.tv_title) == null);

        box.setText("下水道");
        search.findViewById(R.id.search_btn).performClick();
        waitUntil(() -> row(items, 0) != null && row(items, 0).findViewById(R.id.tv_title) != null);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("下水道堵塞的疏通方法", text(row(items, 0), R.id.tv_title));
    }

    @Test
    public void searchResultsStayAfterALike() throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        SearchKnowledgeActivity search = Robolectric.buildActivity(SearchKnowledgeActivity.class,
                intent.setClassName("com.pelvetra.intelligentcouplet", SearchKnowledgeActivity.class.getName())).setup().get();
        RecyclerView items = search.findViewById(R.id.recycleview);
        // the text is searched without the spaces around it
        ((EditText) search.findViewById(R.id.orderNoEt)).setText(" 下水道 ");
        search.findViewById(R.id.search_btn).performClick();
        waitUntil(() -> row(items, 0) != null && row(items, 0).findViewById(R.id.tv_title) != null);
        row(items, 0).performClick();
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();

        detail.findViewById(R.id.ll_like).performClick();

        // the search behind repeats with the like counted, not the list of all items
        waitUntil(() -> row(items, 0) != null && row(items, 0).findViewById(R.id.tv_title) != null
                && text(row(items, 0), R.id.tv_knowledge_info).endsWith(" 1赞"));
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("下水道堵塞的疏通方法", text(row(items, 0), R.id.tv_title));
    }

    @Test
    public void detailOpensAndALikeIsCounted() throws Exception {
        KnowledgeMainActivity main = Robolectric.buildActivity(KnowledgeMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycleview);
        // newest first: item 4 (no likes yet)
        waitUntil(() -> row(list, 1) != null && row(list, 1).findViewById(R.id.tv_title) != null);
        assertEquals("配电房操作规范", text(row(list, 1), R.id.tv_title));
        int rows = list.getAdapter().getItemCount();
        row(list, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();

        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, open).setup().get();
        TextView likes = detail.findViewById(R.id.tv_like);
        assertEquals("赞", likes.getText().toString());

        detail.findViewById(R.id.ll_like).performClick();

        waitUntil(() -> "1".equals(likes.getText().toString()));
        assertEquals("1", server.valueOf("knowledge", "4", "thumbs"));
        // the list behind reloads with the like counted, its rows replaced
        waitUntil(() -> row(list, 1) != null && text(row(list, 1), R.id.tv_knowledge_info).endsWith(" 1赞"));
        assertEquals(rows, list.getAdapter().getItemCount());
    }
}
