package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.PayResult;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.LogUtils;

/*
 *  支付成功界面
 */

public class PaySuccessActivity extends BaseActivity {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_pay_cost)
    TextView tvPayCost;
    @Bind(R.id.commitBtn)
    Button commitBtn;


    @Override
    protected int getLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViewAndData() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, "支付成功");


        Intent intent = getIntent();
        if (intent != null) {
            // The PayResult is the one PayActivity parcels under "data" when payOrderState is 1.
            // Without it, the views keep their layout text.
            PayResult payResult = intent.getParcelableExtra("data");
            if (payResult != null) {
                tvPayCost.setText("¥" + payResult.reAmount);
                // The layout views are reused: tvCost shows the order number and tvTitle shows the
                // payee.
                tvCost.setText("订单号：" + payResult.payOrderNum);
                tvTitle.setText("收款方：" + payResult.payee);

                LogUtils.d("来了，老弟：" + "¥=" + payResult.reAmount + "订单号：=" + payResult.payOrderNum + "收款方：=" + payResult.payee);
            }
        }

        // The confirm button closes only this screen.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Set after setToolBarTitleAndBack, so this listener is the one in effect on the toolbar.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Back also closes the earlier payment-flow screens by simple class name, not just
                // this one.
                ActivityUtil.finishActivity(CompleteActivity.class.getSimpleName());
                ActivityUtil.finishActivity(SuggestionActivity.class.getSimpleName());
                ActivityUtil.finishActivity(PayActivity.class.getSimpleName());
                ActivityUtil.finishActivity(PayFailActivity.class.getSimpleName());
            }
        });
    }


}
