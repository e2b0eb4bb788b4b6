/*
 * Shows how a work order's pay is split among its participants. `start` packs the total, the
 * payout percentage and a copy of the participant list into the Intent. `initViews` reads them
 * back, works out the usable amount and gives it, with the list, to `ProfitDistributionAdapter`
 * for editing. When the screen closes, `finish` posts the adapter's edited list as a sticky event
 * with code 8216, so the caller receives the new percentages.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.profit;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.ManArrBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单报酬分配
 */
public class ProfitDistributionActivity extends BaseActivity {


    private List<ManArrBean> dataList;
    private RecyclerView recyclerView;
    private ProfitDistributionAdapter adapter;
    private TextView proportionTv;
    private TextView totalRemunerationTv;
    private TextView usableRemunerationTv;

    private double totalRemuneration;
    private int payProportion;
    private double usableRemuneration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_distributon;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    public static void start(Context from, double totalRemuneration, int payProportion, List<ManArrBean> dataList) {
        Intent intent = new Intent(from, ProfitDistributionActivity.class);
        // `dataList` must be non-null. It is copied into an `ArrayList` so it can travel as a
        // Serializable extra, which also needs `ManArrBean` to be serializable.
        intent.putExtra("data_list", new ArrayList<>(dataList));
        intent.putExtra("totalRemuneration", totalRemuneration);
        intent.putExtra("payProportion", payProportion);
        from.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Unchecked cast of the extra written by `start`. The two number extras fall back to 0
        // when absent.
        dataList = (List<ManArrBean>) getIntent().getSerializableExtra("data_list");
        totalRemuneration = getIntent().getDoubleExtra("totalRemuneration", 0);
        payProportion = getIntent().getIntExtra("payProportion", 0);
        // The usable amount is the total scaled by the percentage, in double arithmetic: a total
        // of 250.0 at 40 gives 250.0 / 100 * 40 = 100.0.
        usableRemuneration = totalRemuneration / 100 * payProportion;
        setGeneralTitle("工单报酬分配");
        proportionTv = findViewById(R.id.tv_proportion);
        totalRemunerationTv = findViewById(R.id.tv_total_remuneration);
        usableRemunerationTv = findViewById(R.id.tv_usable_remuneration);

        proportionTv.setText(payProportion + "%");
        totalRemunerationTv.setText(String.format("%.2f", totalRemuneration) + "元");
        usableRemunerationTv.setText(String.format("%.2f", usableRemuneration) + "元");

        recyclerView = findViewById(R.id.recyclerview);
        // The adapter gets the usable amount, not the total, so each row's money is a share of
        // what may actually be paid out.
        adapter = new ProfitDistributionAdapter(usableRemuneration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setNewData(dataList);
    }

    @Override
    public void finish() {
        // The post is sticky, so a subscriber that registers after it still gets the list. It runs
        // on every close that goes through `finish`.
        EventBusHelper.getInstance().postSticky(EventMessage.create(8216, (Object) adapter.getData()));
        super.finish();
    }
}
