package com.pelvetra.intelligentcouplet.main.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The environment screen opens on the environment in use; only production's addresses are masked. */
@RunWith(RobolectricTestRunner.class)
public class SceneModifyActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    private static String firstUrl(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("APP接口环境", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        return ((TextView) row.itemView.findViewById(R.id.tv_url)).getText().toString();
    }

    @Test
    public void opensOnTheEnvironmentInUseAndMasksOnlyProduction() {
        SceneModifyActivity scene = Robolectric.buildActivity(SceneModifyActivity.class).setup().get();
        TabLayout tabs = scene.findViewById(R.id.tab_layout);
        RecyclerView list = scene.findViewById(R.id.recycler_view);
        assertEquals("Local", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals(server.baseUrl(), firstUrl(list));

        tabs.getTabAt(4).select();
        assertEquals("PRO", tabs.getTabAt(4).getText().toString());
        assertTrue(firstUrl(list).contains("***"));
    }
}
