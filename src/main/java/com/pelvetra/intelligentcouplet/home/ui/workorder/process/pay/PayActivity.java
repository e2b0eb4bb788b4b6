/*
 * Shows a QR code for paying a work order and routes the outcome to a success or failure screen.
 * initViews reads cost, order id and pay way from the Intent and asks a PayController for a pay
 * order; its answers come back as EventMessages handled on the main thread in onEventBusCome. A
 * good PAY_ORDER answer draws the QR code, shows the pay order number and cost, and asks for the
 * payment result. PAY_RESULT leads to PaySuccessActivity, PayFailActivity or nothing, and
 * PAY_TIME_OUT leads to the fail screen.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.process.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PayOrder;
import com.pelvetra.intelligentcouplet.main.data.bean.PayResult;

import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.complete.CompleteActivity;
import com.pelvetra.intelligentcouplet.home.ui.workorder.process.suggestion.SuggestionActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import java.util.HashMap;
import java.util.Hashtable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *  支付扫码二维码
 */

public class PayActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.ivw_code)
    ImageView ivwCode;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    /**
     * Kept as the string from the Intent, shown with a ¥ prefix and handed unchanged to the fail
     * screen.
     */
    private String cost;

    private PayController payController;
    /**
     * Both default to 0 when the Intent lacks ORDER_ID or PAY_WAY, and those zeros are still sent
     * to getPayOrder.
     */
    private int orderId;
    private int payWay;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {

        initView();

        initVar();
    }

    protected void initView() {
        setupToolbar(toolbar, toolbarTitle, "扫码支付");

    }


    protected void initVar() {

        if (getIntent() != null) {
            cost = getIntent().getStringExtra("COST");
            orderId = getIntent().getIntExtra("ORDER_ID", 0);
            payWay = getIntent().getIntExtra("PAY_WAY", 0);
        }

        // Held in a field because onDestroy must reach the same controller to stop its timer.
        payController = new PayController(context);

        //开始生成支付连接
        payController.getPayOrder(orderId, payWay, cost);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payController.stopTimer();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        if (event != null) {
            // The progress indicator is closed for any non-null event, including codes this switch
            // does not handle.
            closeProgress();
            switch (event.getCode()) {

                case MsgConstant.PAY_ORDER: {
                    if (event.getData() != null) {
                        @SuppressWarnings("unchecked")
                        HttpResult<PayOrder> httpResult = (HttpResult<PayOrder>) event.getData();
                        if (httpResult != null) {
                            String code = httpResult.status;
                            if (code != null) {
                                // Only status "1" counts as success; any other status shows its
                                // prompt and then falls through to jumpToFail(""), as do a null
                                // result, null data or a null status.
                                if (code.equals("1")) {

                                    // Returning here is the only way past the fail screen: status
                                    // "1" with an empty pay info makes genPayInfo return false,
                                    // and the user lands on PayFailActivity with no pay order
                                    // number.
                                    if (genPayInfo(httpResult.data)) return;
                                } else {
                                    showShortToast(ErrorMessageUtil.getPrompt(code));
                                }
                            }
                        }
                    }

                    jumpToFail("");
                }
                break;

                case MsgConstant.PAY_RESULT: {
                    PayResult payResult = null;
                    if (event.getData() != null) {
                        @SuppressWarnings("unchecked")
                        HttpResult<PayResult> payResultHttpResult = (HttpResult<PayResult>) event.getData();
                        if (payResultHttpResult != null) {
                            String reCode = payResultHttpResult.status;
                            if (reCode != null) {
                                if (reCode.equals("1")) {
                                    payResult = payResultHttpResult.data;
                                    if (payResult != null) {
                                        int payStatus = payResult.payOrderState;
                                        // State 1 opens the success screen with the PayResult as
                                        // its "data" extra and finishes this screen; 2 changes
                                        // nothing; 3 opens the fail screen with the pay order
                                        // number; any other value is ignored.
                                        if (payStatus == 1) {
                                            Intent intent = new Intent(context, PaySuccessActivity.class);
                                            intent.putExtra("data", payResult);
                                            startActivity(intent);
                                            finish();
                                        } else if (payStatus == 2) {
                                            //仍在处理中，继续轮询
                                        } else if (payStatus == 3) {
                                            //跳转到支付失败页面
                                            jumpToFail(payResult == null ? "" : payResult.payOrderNum);
                                        }
                                    }
                                } else {
                                    // On this branch payResult is still null, so the fail screen
                                    // receives an empty pay order number.
                                    showShortToast(ErrorMessageUtil.getPrompt(reCode));
                                    //跳转到支付失败页面
                                    jumpToFail(payResult == null ? "" : payResult.payOrderNum);
                                }
                            }
                        }
                    }

                }
                break;

                case MsgConstant.PAY_TIME_OUT: {
                    jumpToFail("");
                }

                break;

            }

        }
    }

    /**
     * Opens PayFailActivity with the very keys it reads back, so its retry can restart this screen
     * for the same order. Then asks ActivityNavigator to finish the completion and suggestion
     * screens by their simple class names.
     */
    private void jumpToFail(String payOrderNum) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("ORDER_ID", orderId);
        hashMap.put("COST", cost);
        hashMap.put("PAY_WAY", payWay);
        hashMap.put("PAY_ORDER_ID", payOrderNum);
        ActivityNavigator.go(context, PayFailActivity.class, true, -1, hashMap, 0);

        ActivityNavigator.finishActivityByName(CompleteActivity.class.getSimpleName());
        ActivityNavigator.finishActivityByName(SuggestionActivity.class.getSimpleName());
    }

    /**
     * Returns true only for a non-null payOrder with non-empty pay info, and only then fills the
     * views and requests the result. A false return leaves the views untouched and the caller
     * opens the fail screen.
     */
    private boolean genPayInfo(PayOrder payOrder) {
        if (payOrder != null) {
            //开始生成二维码
            String payInfo = payOrder.getPayinfo();
            if (!TextUtils.isEmpty(payInfo)) {
                // drawn once the view is laid out: an answer that comes before the first layout finds it 0 x 0
                ivwCode.post(() -> createQRcodeImage(payInfo));

                tvOrderNo.setText("支付单号：" + payOrder.getPayOrderNum());

                if (!TextUtils.isEmpty(cost)) {
                    tvCost.setText("¥" + cost);
                }

                //开始轮询支付
                payController.getPayResult(payOrder.getPayOrderNum());


                return true;
            }
        }
        return false;
    }

    /*
     * 生成二维码
     */
    private void createQRcodeImage(String content) {
        int width = ivwCode.getWidth();
        int height = ivwCode.getHeight();
        Bitmap bitmap;
        if (content != null) {
            try {
                if ("".equals(content) || content.length() < 1) {
                    return;
                }
                //配置参数
                @SuppressWarnings("rawtypes")
                Hashtable<EncodeHintType, String> hints = new Hashtable<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                QRCodeWriter codeWriter = new QRCodeWriter();
                // The matrix is requested at the view's own pixel size, with UTF-8 as the
                // character set for the content.
                BitMatrix bitMatrix = codeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                int[] pixels = new int[width * height];

                //下面这里按照二维码的算法，逐个生成二维码的图片，
                //两个for循环是图片横列扫描的结果
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Each cell becomes one pixel in row-major order, opaque black when set
                        // and opaque white otherwise; in a 300-pixel-wide view, cell (x=2, y=1)
                        // lands at index 1 * 300 + 2 = 302.
                        if (bitMatrix.get(x, y))
                            pixels[y * width + x] = 0xff000000;
                        else
                            pixels[y * width + x] = 0xffffffff;
                    }
                }

                //生成二维码图片的格式，使用ARGB_8888
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                ivwCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // The failure is only printed, which leaves the ImageView empty while the order
                // number, cost and result request still go ahead.
                e.printStackTrace();
            }
        }
    }


}
