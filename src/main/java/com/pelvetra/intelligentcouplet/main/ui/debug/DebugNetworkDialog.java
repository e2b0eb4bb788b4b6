package com.pelvetra.intelligentcouplet.main.ui.debug;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.network.record.HttpRecordEntity;
import com.pelvetra.intelligentcouplet.main.data.network.record.HttpRecorder;
import com.pelvetra.intelligentcouplet.main.ui.debug.adapter.DebugNetworkAdapter;

/**
 * The debug panel's network entry: the environment in use and the recent HTTP exchanges; a tap
 * opens one of them in full.
 */
public class DebugNetworkDialog extends Dialog {

    public DebugNetworkDialog(Context context) {
        super(context, R.style.PrivacyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_debug_network);
        ((TextView) findViewById(R.id.tv_debug_env)).setText(DebugEnvironment.getInstance().getEnvironmentName() + "环境");
        RecyclerView recyclerView = findViewById(R.id.rv_debug_network);
        DebugNetworkAdapter adapter = new DebugNetworkAdapter(getContext(), R.layout.item_debug_network, HttpRecorder.getRecords());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DebugNetworkRecordActivity.start(getContext(), (HttpRecordEntity) adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
