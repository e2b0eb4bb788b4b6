/*
 * Hosts a single KnowledgeFragment as the whole content of this activity.
 */
package com.pelvetra.intelligentcouplet.knowledge.ui;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class KnowledgeMainActivity extends BaseActivity {

    @Override
    protected void initViews() {
        KnowledgeFragment fragment = new KnowledgeFragment();
        // Adds a new fragment into fragment_container each time initViews runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).show(fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_main;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
