/*
 * Lets the user pick a backend environment for debugging. initViews builds an ordered map from tab
 * name to EnvConfig out of the DebugEnvironment singleton and adds one tab per entry. Selecting a
 * tab shows that config's URLs in UrlAdapter, masked only for "PRO". The save button stores the
 * chosen name and config, finishes all activities and ends the process.
 */
package com.pelvetra.intelligentcouplet.main.ui.debug;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.ui.debug.adapter.UrlAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class SceneModifyActivity extends BaseActivity implements View.OnClickListener {
    String TAG = SceneModifyActivity.class.getSimpleName();
    private UrlAdapter urlAdapter;
    private EnvConfig selectedConfig;
    private String selectedEnv;
    /**
     * Insertion order fixes the tab order and keeps the loop index i equal to each tab's position.
     */
    private LinkedHashMap<String, EnvConfig> envConfigs;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SceneModifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_modify;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected void initViews() {
        envConfigs = new LinkedHashMap<>();
        envConfigs.put("SIT", DebugEnvironment.getInstance().getSitConfig());
        envConfigs.put("DEV", DebugEnvironment.getInstance().getDevConfig());
        envConfigs.put("UAT", DebugEnvironment.getInstance().getUatConfig());
        envConfigs.put("GRAY", DebugEnvironment.getInstance().getGrayConfig());
        envConfigs.put("PRO", DebugEnvironment.getInstance().getProConfig());
        envConfigs.put("Local", DebugEnvironment.getInstance().getLocalConfig());
        envConfigs.put("120:48080", DebugEnvironment.getInstance().getServer120Config());
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        urlAdapter = new UrlAdapter();
        recyclerView.setAdapter(urlAdapter);
        // The listener is registered before any tab is added, so the selections made while tabs
        // are built already fill the list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                LogUtil.d(TAG, (Object) tab.getText().toString());
                LogUtil.d(TAG, envConfigs.get(tab.getText().toString()));
                // Tab text is the map key, so this lookup finds the config the tab was made from.
                selectedConfig = envConfigs.get(tab.getText().toString());
                selectedEnv = tab.getText().toString();
                // The comparison is exact and case-sensitive: only "PRO" is masked.
                urlAdapter.setMasked(TextUtils.equals("PRO", selectedEnv));
                urlAdapter.setNewData(DebugEnvironment.getInstance().getAllUrlConfig(selectedConfig));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LogUtil.d(TAG, (Object) (envConfigs.size() + "____" + envConfigs.toString()));
        int i = 0;
        for (Map.Entry<String, EnvConfig> entry : envConfigs.entrySet()) {
            TabLayout.Tab tab = tabLayout.newTab();

            tab.setText(entry.getKey());
            LogUtil.d(TAG, (Object) entry.getKey());
            // TabLayout selects the first tab added to an empty layout, so "SIT" starts out
            // selected and stays so when the current environment matches no name.
            tabLayout.addTab(tab);

            if (TextUtils.equals(entry.getKey(), DebugEnvironment.getInstance().getCurrentEnv())) {
                // select the tab of the environment currently in use
                tabLayout.getTabAt(i).select();


            }
            i++;
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // selectedEnv and selectedConfig come from the last tab selection; the first tab
                // is always selected during initViews.
                DebugEnvironment.getInstance().saveConfig(selectedEnv, selectedConfig);
                ActivityNavigator.finishAllActivities();
                // Every activity is finished first, so the app closes completely once the choice
                // is saved.
                System.exit(0);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
