/*
 * Shows a completed payment from the PayResult passed as the "data" extra, putting amount, pay
 * order number and payee into the labels. The confirm button closes only this screen, while the
 * toolbar's navigation action also closes the other screens of the payment flow.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay;

import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.PayResult;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion.SuggestionActivity;
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil;

/*
 *  支付成功界面
 */

public class PaySuccessActivity extends BaseActivity {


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
    @BindView(R.id.commitBtn)
    Button commitBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews() {
        setupToolbar(toolbar, toolbarTitle, "支付成功");


        Intent intent = getIntent();
        if (intent != null) {
            // With no "data" extra the labels keep their layout text, and the listeners below are
            // still attached.
            PayResult payResult = intent.getParcelableExtra("data");
            if (payResult != null) {
                tvPayCost.setText("¥" + payResult.reAmount);
                // Here tvCost holds the pay order number and tvTitle the payee; the amount goes to
                // tvPayCost.
                tvCost.setText("订单号：" + payResult.payOrderNum);
                tvTitle.setText("收款方：" + payResult.payee);

                LogUtil.d("来了，老弟：" + "¥=" + payResult.reAmount + "订单号：=" + payResult.payOrderNum + "收款方：=" + payResult.payee);
            }
        }

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After finishing itself, the back arrow asks ActivityNavigator to finish the
                // completion, suggestion, pay and pay-fail screens, passing their simple class
                // names.
                finish();
                ActivityNavigator.finishActivityByName(CompleteActivity.class.getSimpleName());
                ActivityNavigator.finishActivityByName(SuggestionActivity.class.getSimpleName());
                ActivityNavigator.finishActivityByName(PayActivity.class.getSimpleName());
                ActivityNavigator.finishActivityByName(PayFailActivity.class.getSimpleName());
            }
        });
    }


}
