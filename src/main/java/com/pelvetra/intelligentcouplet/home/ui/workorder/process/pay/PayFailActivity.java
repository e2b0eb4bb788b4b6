/*
 * Shows a failed payment and offers two ways on. initViews reads cost, pay order id, order id and
 * pay way from the Intent and fills the amount and order labels. onViewClicked either just closes
 * the screen for offline payment or opens PayActivity again with the same order id, cost and pay
 * way to retry online.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay;

import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion.SuggestionActivity;

import java.util.HashMap;

/*
 *  支付失败界面
 */

public class PayFailActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_pay_cost)
    TextView tvPayCost;
    @BindView(R.id.btn_offline_pay)
    Button btnOfflinePay;
    @BindView(R.id.btn_online_pay)
    Button btnOnlinePay;

    private String cost;
    private String payOrderId;
    private int orderId;
    private int payWay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fail;
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, toolbarTitle, "支付失败");

        if (getIntent() != null) {
            cost = getIntent().getStringExtra("COST");
            payOrderId = getIntent().getStringExtra("PAY_ORDER_ID");
            orderId = getIntent().getIntExtra("ORDER_ID", 0);
            payWay = getIntent().getIntExtra("PAY_WAY", 0);

            // Both amount labels are set only for a non-empty cost and otherwise keep their layout
            // text.
            if (!TextUtils.isEmpty(cost)) {
                tvPayCost.setText("¥" + cost);
                tvCost.setText("实际金额: " + cost + "元");
            }

            // Set even when PAY_ORDER_ID is absent, in which case it reads "订单号：null"; a timeout
            // from PayActivity passes an empty string, leaving only the prefix.
            tvTitle.setText("订单号：" + payOrderId);
        }

    }

    @OnClick({R.id.btn_offline_pay, R.id.btn_online_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_offline_pay:
                finish();
                break;
            case R.id.btn_online_pay:
                // These keys match what PayActivity.initVar reads, so the new screen requests a
                // fresh pay order for the same work order.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("ORDER_ID", orderId);
                hashMap.put("COST", cost);
                hashMap.put("PAY_WAY", payWay);
                ActivityNavigator.go(context, PayActivity.class, true, -1, hashMap, 0);

                break;
        }
    }
}
