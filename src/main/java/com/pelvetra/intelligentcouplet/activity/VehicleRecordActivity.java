/*
 * Collects an abnormal vehicle release record: a plate number typed on a popup plate keyboard, an
 * amount, a time from a picker, two photos and remarks, then submits them through
 * VehicleRecordController. The controller supplies the time dialog and the plate formatting and
 * spacing, and it reports picked dates back through onItemClick. The upload result comes back as
 * an EventBus event with code ADD_RELEASE_RECORD. intputChang switches between the plate input
 * layout and a rounded summary view and records isCompleted. The tv_ selectors switch the keyboard
 * between ordinary and new-energy plates, and the commit button stays disabled from submit until
 * the result event.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.base.BaseActivity;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.controller.VehicleRecordController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.ui.widget.ImageSelectLayout;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.CameraUtil;
import com.pelvetra.intelligentcouplet.util.Utils;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.roundview.RoundRelativeLayout;
import com.roundview.RoundTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 车辆异常放行信息登记
 */
public class VehicleRecordActivity extends BaseActivity implements VehicleRecordController.OnDateListener {
    private static final String TITLE = "车辆异常放行信息登记";

    @Bind(R.id.et_remarks)
    EditText etRmarks;

    @Bind(R.id.layout_inputView)
    LinearLayout mLayoutInputView;  //软键盘布局ID

    @Bind(R.id.input_view)
    InputView mInputView; //软键盘View
    private PopupKeyboard mPopupKeyboard; //软键盘控制器

    @Bind(R.id.rlayout_round)
    RoundRelativeLayout mRLayoutRound; //车牌号放行布局

    @Bind(R.id.tv_round)
    RoundTextView mTvRound; //车牌号放行view

    @Bind(R.id.commitBtn)
    Button mCommitBtn; //提交按钮

    @Bind(R.id.et_number)
    EditText mEtNumber; //金额EditText控件

    @Bind(R.id.tv_time)
    TextView mTvTime; //时间选择控件

    @Bind(R.id.rl_image_lift)
    RelativeLayout mImageLiftLayout; //异常图片布局

    @Bind(R.id.image_layout)
    ImageSelectLayout mImageLayout; //图片选择控件

    private VehicleRecordController mController; //控制器
    private TimePickerView mTimeDialog; //选择时间dialog

    @Bind(R.id.linear_layout)
    LinearLayout linearLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Set only by lockNewEnergyProxy when the keyboard reports a plate type change; setSelect
     * reads it to decide whether to lock or unlock the new-energy type.
     */
    private boolean isNewEnergyType;
    /**
     * Mirrors the isCompleted argument of the last intputChang call; checkCommit refuses to submit
     * while it is false.
     */
    private boolean isCompleted; //完整车牌选中状态

    private String carNumberPicPath;//异常车牌号照片
    private String certificatePicPath; //车辆放行凭证照片

    /**
     * Lets setSelect ignore a tap on the selector that is already active; it holds 0 until the
     * first selection is accepted.
     */
    int currentSelectId = 0; //当前选中控件id

    /*
    记录新能源车牌类型的变更
     */
    KeyboardInputController.LockNewEnergyProxy lockNewEnergyProxy = new KeyboardInputController.LockNewEnergyProxy() {
        @Override
        public void setOnClickListener(View.OnClickListener onClickListener) {
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergy) {
            // The keyboard controller calls this when it switches plate type, including switches
            // requested through tryLockNewEnergyType in setSelect.
            isNewEnergyType = isNewEnergy;
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_vehicle_record;
    }

    @Override
    protected void initViewAndData() {
        // The order matters: initData calls intputChang, which shows mPopupKeyboard, and initView
        // is where that keyboard is created.
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Each resource is released and nulled before super.onDestroy; the null checks cover a
        // destroy that happens before initData has created them.
        if (mTimeDialog != null) {
            mTimeDialog.dismiss();
            mTimeDialog = null;
        }

        if (mImageLayout != null) {
            mImageLayout.onDestroy();
            mImageLayout = null;
        }

        if (mController != null) {
            mController.onDestroy();
            mController = null;
        }

        super.onDestroy();
    }

    /**
     * 数据初始化
     */
    private void initData() {

        // The activity passes itself, and it implements VehicleRecordController.OnDateListener;
        // the image layout is given the same controller instance.
        mController = new VehicleRecordController(this);
        mImageLayout.addController(mController);
        //设置初始状态为车牌输入
        intputChang(null, false);

        //初始化时间选择器
        mTimeDialog = mController.getTimeDialog(this);
    }

    private void initView() {
        setToolBarTitleAndBack(toolbar, toolbarTitle, TITLE);
        //初始化软键盘
        mPopupKeyboard = new PopupKeyboard(this);
        //绑定键盘和InputView
        mPopupKeyboard.attach(mInputView, this);
        //显示确定键
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        //关闭自动切换有限键盘
        mPopupKeyboard.getController().setSwitchVerify(false);
        //关闭日志输出
        mPopupKeyboard.getController().setDebugEnabled(false);
        //绑定车牌类型控制器
        mPopupKeyboard.getController().bindLockTypeProxy(lockNewEnergyProxy);

        //添加车牌号输入监听
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            // Partial input is ignored; only a completed plate switches the screen to the summary
            // view.
            @Override
            public void onChanged(String number, boolean isCompleted) {
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // Completion hides the keyboard and input layout and shows the formatted plate in
                // mTvRound.
                intputChang(number, true);
            }
        });


        //选中第一个车牌号0区域
        mInputView.performFirstFieldView();
        // Simulates a tap so tv_1 starts highlighted through onViewClicked and setSelect; this
        // runs before initData, and the tv_1 path does not use mController.
        findViewById(R.id.tv_1).performClick();

        mImageLayout.addListener(new ImageSelectLayout.OnImageSelectLayoutListener() {
            // Request codes 1 (left, vehicle photo) and 2 (right, release certificate) come back
            // through onActivityResult, which forwards them to mImageLayout.
            @Override
            public void onOpenCameraLeft() {
                //  车辆照片
                CameraUtil.openCamera(context, 1);
            }

            @Override
            public void onOpenCameraRight() {
                //  车辆放行凭证
                CameraUtil.openCamera(context, 2);
            }
        });


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the views can be updated
        // directly.
        if (event == null) {
            return;
        }

        if (event.getCode() == MsgConstant.ADD_RELEASE_RECORD) {
            // closeProgress runs before the null check, so the commit button is enabled again even
            // when the event carries no result.
            closeProgress();
            HttpResult<Object> hr = (HttpResult) event.getData();
            if (hr == null) {
                return;
            }
            //  上传成功,跳转成功放行页面
            if (hr.isSuccess()) {
                ActivityUtil.start(context, VehicleRecordSuccessActivity.class);
            } else {
                showToast(hr.msg);
            }
        }
    }

    @OnClick({R.id.tv_round, R.id.rl_select_time, R.id.commitBtn, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.rl_releaseReason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //  完整车牌view，点击后回到车牌输入布局
            case R.id.tv_round:
                // Tapping the plate summary reopens input mode and sets isCompleted to false, so a
                // plate has to be completed again before commit succeeds.
                intputChang(null, false);
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
                setSelect(view);
                break;

            //  选择时间
            case R.id.rl_select_time:
                // A repeated tap within the fast-click window is dropped without toggling
                // anything.
                if (Utils.isFastClick()) {
                    return;
                }
                //  当弹出了软键盘选择时间，点击时间关闭
                if (mPopupKeyboard != null && mPopupKeyboard.isShown()) {
                    // While the plate keyboard is up, the first tap only closes it, and a second
                    // tap is needed to open the picker.
                    mPopupKeyboard.dismiss(this);
                    return;
                }
                //当已经弹出时间选择控件，在点击时间控件,关闭时间控件
                mTimeDialog = mController.getTimeDialog(this);
                if (mTimeDialog != null && !mTimeDialog.isShowing()) {
                    mTimeDialog.show();
                } else {
                    mTimeDialog.dismiss();
                }

                break;
            //  提交
            case R.id.commitBtn:

                //  检测提交数据
                if (checkCommit()) {
                    // The overridden showLoadProgress also disables mCommitBtn, which blocks
                    // duplicate submits until onEventBusCome calls closeProgress.
                    showLoadProgress();
                    //  前缀汉字车牌号
                    String strPreCar = mController.handleStrVehicleRecord(mInputView.getNumber(), 2);

                    String money = mEtNumber.getText().toString().trim(); //额度
                    // The photo paths are kept in fields, in addition to being sent with the
                    // request.
                    carNumberPicPath = mImageLayout.getImagePathLift(); //车牌号路径
                    certificatePicPath = mImageLayout.getImagePathRight(); //凭证照片路径
                    String timeText = mTvTime.getText().toString(); //获取时间
                    String releaseContext = etRmarks.getText().toString();

                    //提交网络请求
                    mController.addReleaseRecord(strPreCar, money, carNumberPicPath, certificatePicPath
                            , timeText, releaseContext);

                }
                break;
            // rl_releaseReason clicks end up here.
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK passes, so cancelled or failed captures leave the selected images
        // unchanged.
        if (resultCode == RESULT_OK) {
            mImageLayout.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * @param number      车牌号
     * @param isCompleted number 是否完整
     */
    private void intputChang(String number, boolean isCompleted) {
        //车牌输入完成
        if (isCompleted) {
            // The keyboard is closed before the layouts are swapped; the later isShown check
            // dismisses it again only if it is still visible.
            mPopupKeyboard.dismiss(this);
            mLayoutInputView.setVisibility(View.GONE);
            mRLayoutRound.setVisibility(View.VISIBLE);
            //求取间隔
            int spacingVal = mController.getTextSpacing(number);
            mTvRound.getDelegate().setSpacing(spacingVal);//设置间距
            mTvRound.setText(mController.handleStrVehicleRecord(number, 1)); //设置车牌文本
            if (mPopupKeyboard.isShown()) {
                mPopupKeyboard.dismiss(this);
            }
        } else { //车牌输入
            mLayoutInputView.setVisibility(View.VISIBLE);
            mRLayoutRound.setVisibility(View.GONE);
            // Input mode always brings the keyboard back up, for example after tv_round is tapped
            // or when tv_5 switches to new-energy.
            mPopupKeyboard.show(this);
        }
        this.isCompleted = isCompleted;
    }


    /*
    提交前校验输入
     */
    private boolean checkCommit() {
        //  检查车牌号
        String strNumber = mInputView.getNumber();

        // Checks run in screen order, and the first failure shows its toast and stops the rest.
        if (!isCompleted) {
            showToast("请输入完整车牌号");
            return false;
        }

        String strPlateNumber = mController.handleStrVehicleRecord(strNumber, 2);
        if (TextUtils.isEmpty(strPlateNumber)) {
            showToast("请输入正确车牌号");
            return false;
        }

        // The mode-2 formatted plate must be at least 8 characters, so a 7-character result is
        // rejected even when the keyboard reported it complete.
        if (strPlateNumber.length() < 8) {
            showToast("请输入正确车牌号");
            return false;
        }

        //  检查金额
        String andrNum = mEtNumber.getText().toString().trim();
        // The amount is trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(andrNum)) {
            showToast("请输入金额");
            return false;
        }

        //  检查时间
        String timeText = (String) mTvTime.getText();
        // mTvTime stays empty until onItemClick sets a date.
        if (TextUtils.isEmpty(timeText)) {
            showToast("请选择时间");
            return false;
        }

        //  检查照片
        String liftPath = mImageLayout.getImagePathLift();
        String rightPath = mImageLayout.getImagePathRight();
        // Both the vehicle photo and the certificate photo are required.
        if (TextUtils.isEmpty(liftPath) || TextUtils.isEmpty(rightPath)) {
            showToast("未选择图片");
            return false;
        }
        //  检查备注
        String releaseReason = etRmarks.getText().toString();
        // Remarks are checked without trimming, and commit sends the same untrimmed text.
        if (TextUtils.isEmpty(releaseReason)) {
            showToast(getString(R.string.please_InputNotes));
            return false;
        }

        return true;

    }

    /**
     * 选择控件 记录当前控件ID，不重复选择
     *
     * @param v
     */
    private void setSelect(View v) {
        if (v == null) {
            return;
        }
        // Re-tapping the active selector does nothing, so the keyboard is not locked or reset a
        // second time.
        if (v.getId() == currentSelectId) {
            return;
        }
        // Once a new-energy plate is complete, selector taps are ignored until plate input is
        // reopened through tv_round.
        if (isNewEnergyType && isCompleted) {
            return;
        }

        if (linearLayout != null && linearLayout.getChildCount() > 0) {

            int count = linearLayout.getChildCount();
            // Every TextView child gets its selected state and color set before the type check, so
            // only the tapped child, now the only selected one, can trigger a lock change.
            for (int i = 0; i < count; i++) {
                View childAt = linearLayout.getChildAt(i);
                if (childAt instanceof TextView) {
                    TextView textView = (TextView) childAt;
                    if (textView.getId() == v.getId()) {
                        currentSelectId = textView.getId();
                        textView.setSelected(true);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.wlv_fine_line_color));
                        textView.setSelected(false);
                    }
                    // Example: tapping tv_5 on an ordinary plate resets to input mode and locks
                    // the new-energy type; tapping any selector while isNewEnergyType is true
                    // unlocks it.
                    if (textView.isSelected() && textView.getId() == R.id.tv_5 && !isNewEnergyType) {

                        intputChang(null, false);
                        mPopupKeyboard.getController().tryLockNewEnergyType(true);
                    } else if (textView.isSelected() && isNewEnergyType) {
                        mPopupKeyboard.getController().tryLockNewEnergyType(false);
                    }

                }

            }

        }
        // v is marked selected even if it was not found among linearLayout's children.
        v.setSelected(true);


    }


    @Override
    public void onItemClick(String dateStr) {
        // Empty date strings are ignored, so the previously shown time remains.
        if (!TextUtils.isEmpty(dateStr)) {
            mTvTime.setText(dateStr);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes the plate keyboard, and only a press made while it is hidden
            // reaches the default handling.
            if (mPopupKeyboard != null && mPopupKeyboard.isShown()) {
                mPopupKeyboard.dismiss(context);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void showLoadProgress() {
        super.showLoadProgress();
        // Paired with closeProgress below, so the button is enabled only while no upload is
        // pending.
        mCommitBtn.setEnabled(false);
    }

    @Override
    protected void closeProgress() {
        super.closeProgress();
        // Called from onEventBusCome when the release record result arrives.
        mCommitBtn.setEnabled(true);
    }
}
