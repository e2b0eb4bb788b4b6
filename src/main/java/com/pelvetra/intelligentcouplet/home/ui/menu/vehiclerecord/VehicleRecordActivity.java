/*
 * Form for recording a vehicle released despite an exception. It collects a licence plate, an
 * amount, a time, two photos and remarks, and submits them through VehicleRecordPresenter. The
 * plate is typed on a popup plate keyboard. When input completes, the form switches to a rounded
 * read-only plate display, and plateComplete records that state for validation. The submit result
 * comes back as an EventBus message handled in onEventBusCome, which closes the progress and opens
 * the success screen or shows the server message. The order of calls in initViews matters: the
 * keyboard is set up before initLayout calls setRoundMode, which shows that keyboard.
 */
package com.pelvetra.intelligentcouplet.home.ui.menu.vehiclerecord;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.byd.lib_base.widget.RoundRelativeLayout;
import com.byd.lib_base.widget.RoundTextView;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.home.presenter.ActionNavigator;
import com.pelvetra.intelligentcouplet.home.mvp.presenter.VehicleRecordPresenter;
import com.pelvetra.intelligentcouplet.home.widget.ImageSelectLayout;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleRecordActivity extends BaseActivity
        implements VehicleRecordPresenter.OnItemSelectListener {

    private TimePickerView timePicker;
    private VehicleRecordPresenter presenter;

    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.commitBtn)
    Button mCommitBtn;
    @BindView(R.id.image_layout)
    ImageSelectLayout mImageLayout;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_image_lift)
    RelativeLayout mImageLiftLayout;
    @BindView(R.id.tv_round)
    RoundTextView mTvRound;
    @BindView(R.id.rlayout_round)
    RoundRelativeLayout mRLayoutRound;
    @BindView(R.id.et_remarks)
    EditText etRmarks;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.layout_inputView)
    LinearLayout mLayoutInputView;
    @BindView(R.id.input_view)
    InputView mInputView;

    /**
     * Updated only through keyboardListener's onNumberTypeChanged; selectTab reads it to decide
     * whether to forward tab clicks to the keyboard.
     */
    private boolean keyboardShown;
    private PopupKeyboard keyboardHelper;
    /**
     * Listener handed over by the keyboard controller through keyboardListener; selectTab calls it
     * to pass a tab click on to the keyboard.
     */
    View.OnClickListener clickListener;
    /**
     * True only while the rounded plate display is showing; validateInput refuses to submit while
     * it is false.
     */
    private boolean plateComplete;
    private String imagePathLift;
    private String imagePathRight;

    @Override
    protected void initViews() {
        setImmersiveFlags();
        initLayout();
        ActionNavigator actionNavigator = new ActionNavigator(context);
        // Errors from attaching the navigator are only printed, so the form still works without
        // it.
        try {
            actionNavigator.attach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Resources are released before the base class's teardown: the picker is dismissed, the
        // image layout is released and the presenter is detached, each only if it is still set.
        if (timePicker != null) {
            timePicker.dismiss();
            timePicker = null;
        }
        if (mImageLayout != null) {
            mImageLayout.release();
            mImageLayout = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_record;
    }

    private void initLayout() {
        presenter = new VehicleRecordPresenter(this);
        mImageLayout.setImagePicker(presenter);
        // Starts in editing mode, with the input view and the popup keyboard showing.
        setRoundMode(null, false);
        timePicker = presenter.createTimePicker(this);
    }

    private void setImmersiveFlags() {
        setGeneralTitle("车辆异常放行信息登记");
        keyboardHelper = new PopupKeyboard(this);
        keyboardHelper.attach(mInputView, this);
        keyboardHelper.getKeyboardEngine().setHideOKKey(false);
        keyboardHelper.getController().setSwitchVerify(false);
        keyboardHelper.getController().setDebugEnabled(false);

        // Lets the keyboard controller hand its click listener to this activity and report
        // number-type changes back to it.
        keyboardHelper.getController().bindLockTypeProxy(keyboardListener);
        keyboardHelper.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String plateNumber, boolean isChanged) {

            }

            @Override
            public void onCompleted(String plateNumber, boolean isRunning) {
                // A full plate switches the form to the rounded display and marks the plate as
                // complete.
                setRoundMode(plateNumber, true);
            }
        });
        mInputView.performFirstFieldView();

        // Selects the first tab at startup through its normal click handling.
        findViewById(R.id.tv_1).performClick();
        mImageLayout.addListener(new ImageSelectLayout.ImageSelectListener() {
            @Override
            public void onLeftClick() {
                // Request codes 1 and 2 tell the two photo slots apart when the camera result
                // arrives in onActivityResult.
                CameraUtil.openCamera(context, 1);
            }

            @Override
            public void onRightClick() {
                CameraUtil.openCamera(context, 2);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        // Only submit results are handled; other event codes are ignored, so the progress stays
        // open for them.
        if (eventMessage == null || eventMessage.getCode() != VehicleRecordPresenter.EVENT_SUBMIT) {
            return;
        }
        // Closing the progress also re-enables the commit button, through the override of
        // closeProgress.
        closeProgress();
        HttpResult httpResult = (HttpResult) eventMessage.getData();
        if (httpResult == null) {
            return;
        }
        if (httpResult.isSuccess()) {
            ActivityNavigator.start(context, VehicleRecordSuccessActivity.class);
        } else {
            showToast(httpResult.msg);
        }
    }

    @OnClick({2131298304, 2131298305, 2131298306, 2131298307, 2131298308, 2131298309, 2131296740, 2131298421,
            2131297903, 2131297908})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitBtn:
                if (validateInput()) {
                    showLoadProgress();
                    // The plate is sent in format 2, the same format validateInput checks.
                    String licensePlate = presenter.formatPlate(mInputView.getNumber(), 2);
                    String fineMoney = mEtNumber.getText().toString().trim();
                    imagePathLift = mImageLayout.getImagePathLift();
                    imagePathRight = mImageLayout.getImagePathRight();
                    String enterTime = mTvTime.getText().toString();
                    String remarks = etRmarks.getText().toString();
                    presenter.submit(licensePlate, fineMoney, imagePathLift, imagePathRight, enterTime, remarks);
                }
                break;
            case R.id.rl_select_time:
                //判断是否频繁操作
                if (DensityUtil.isFastClick()) {
                    return;
                }
                // While the keyboard is open, the first tap only closes it; a second tap opens the
                // picker.
                if (keyboardHelper != null && keyboardHelper.isShown()) {
                    keyboardHelper.dismiss(this);
                } else {
                    // A fresh picker is created on each tap, replacing the one built in
                    // initLayout.
                    timePicker = presenter.createTimePicker(this);
                    if (null != timePicker && !timePicker.isShowing()) {
                        timePicker.show();
                    } else {
                        timePicker.dismiss();
                    }
                }
                break;
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
                selectTab(view);
                break;
            case R.id.tv_round:
                // Tapping the rounded plate returns to editing: the input view and keyboard
                // reappear and plateComplete becomes false.
                setRoundMode(null, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are passed to the image layout; errors it throws appear as a
        // toast instead of closing the screen.
        if (resultCode == Activity.RESULT_OK) {
            try {
                mImageLayout.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Switches between the two plate states. With enable true, it hides the keyboard and input
     * view, and shows the plate in format 1 on a rounded view whose corner radius comes from the
     * presenter. With enable false, it shows the input view and keyboard again. In both cases
     * plateComplete is set to enable.
     */
    private void setRoundMode(String plateNumber, boolean enable) {
        if (enable) {
            keyboardHelper.dismiss(this);
            mLayoutInputView.setVisibility(View.GONE);
            mRLayoutRound.setVisibility(View.VISIBLE);
            int roundId = presenter.getRoundRadius(plateNumber);
            mTvRound.getDelegate().setCornerRadius((float) roundId);
            mTvRound.setText(presenter.formatPlate(plateNumber, 1));
            if (keyboardHelper.isShown()) {
                keyboardHelper.dismiss(this);
            }
        } else {
            mLayoutInputView.setVisibility(View.VISIBLE);
            mRLayoutRound.setVisibility(View.GONE);
            keyboardHelper.show(this);
        }
        plateComplete = enable;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. The order
     * is: plate complete, formatted plate non-empty and at least 8 characters, amount, time, both
     * photos, and remarks. For example, a formatted plate of 7 characters is rejected even when
     * plateComplete is true.
     */
    private boolean validateInput() {
        String inputText = mInputView.getNumber();
        if (!plateComplete) {
            showToast("请输入完整车牌号");
            return false;
        }
        String licensePlate = presenter.formatPlate(inputText, 2);
        if (TextUtils.isEmpty(licensePlate)) {
            showToast("请输入正确车牌号");
            return false;
        }
        if (licensePlate.length() <8) {
            showToast("请输入正确车牌号");
            return false;
        }
        if (TextUtils.isEmpty(mEtNumber.getText().toString().trim())) {
            showToast("请输入金额");
            return false;
        }
        if (TextUtils.isEmpty((String) mTvTime.getText())) {
            showToast("请选择时间");
            return false;
        }
        String up = mImageLayout.getImagePathLift();
        String down = mImageLayout.getImagePathRight();
        if (TextUtils.isEmpty(up) || TextUtils.isEmpty(down)) {
            showToast("未选择图片");
            return false;
        }
        if (TextUtils.isEmpty(etRmarks.getText().toString())) {
            showToast(getString(R.string.please_InputNotes));
            return false;
        }
        return true;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Highlights the tapped tab in white and dims the others. Tapping the tab already selected
     * does nothing, and so does any tab tap while keyboardShown and plateComplete are both true.
     * Choosing tv_5 while keyboardShown is false returns to editing and forwards the click to the
     * keyboard's listener. Any selected tab is forwarded the same way while keyboardShown is true.
     */
    private void selectTab(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == mSelectedId) {
            return;
        }
        if (keyboardShown && plateComplete) {
            return;
        }
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            int childCount = linearLayout.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View item = linearLayout.getChildAt(i);
                if (item instanceof TextView) {
                    TextView tv = (TextView) item;
                    if (tv.getId() == view.getId()) {
                        mSelectedId = tv.getId();
                        tv.setSelected(true);
                        tv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.wlv_fine_line_color));
                        tv.setSelected(false);
                    }

                    if (tv.isSelected() && tv.getId() == R.id.tv_5 && !keyboardShown) {
                        setRoundMode(null, false);
                        clickListener.onClick(tv);
                    } else if (tv.isSelected() && keyboardShown) {
                        clickListener.onClick(tv);
                    }
                }
            }
        }
        view.setSelected(true);
    }

    /**
     * Id of the highlighted tab; 0 until the first selection, so the first tap on any tab is
     * always handled.
     */
    int mSelectedId = 0;

    @Override
    public void onItemClick(String time) {
        // Empty times from the picker are ignored, and the previous time is kept.
        if (!TextUtils.isEmpty(time)) {
            mTvTime.setText(time);
        }
    }

    KeyboardInputController.LockNewEnergyProxy keyboardListener =
            new KeyboardInputController.LockNewEnergyProxy() {
        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void onNumberTypeChanged(boolean opened) {
            keyboardShown = opened;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the open plate keyboard; only when it is hidden does back reach the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyboardHelper != null && keyboardHelper.isShown()) {
            keyboardHelper.dismiss(context);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoadProgress() {
        super.showLoadProgress();
        // The commit button stays disabled while a submit is pending, so it cannot be sent twice.
        mCommitBtn.setEnabled(false);
    }

    @Override
    public void closeProgress() {
        super.closeProgress();
        mCommitBtn.setEnabled(true);
    }

    @Override
    public void goGIO(String location) {
        super.goGIO(location);

    }

    @Override
    public void zhuGeIO(String location) {
        super.zhuGeIO(location);
        // Records a page view, a click event and a success result, all for the same page name and
        // level with the given location.
        AnalyticsUtils.trackPageView("首页-异常方行页-信息登记页", "三", location);
        AnalyticsUtils.trackEvent("点击某一项目", "首页-异常方行页-信息登记页", "三", location);
        AnalyticsUtils.trackEventResult("点击某一项目", "首页-异常方行页-信息登记页", "三", "成功", "");
    }
}
