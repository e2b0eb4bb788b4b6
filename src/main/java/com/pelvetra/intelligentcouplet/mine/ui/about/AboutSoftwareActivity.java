/*
 * Shows the app's about screen: the current version name, a default about text, an image that
 * opens a popup, and a label that starts an update check. Update results arrive on the main thread
 * through onEventBusCome; an event of type 5379 carrying an HttpResult whose data is a VersionInfo
 * replaces the about text with that version's description. Download progress arrives through
 * onProgressListener, which lazily creates an UpdateDialog, updates its percentage, a text label
 * and a drawable level, and dismisses it once progress reaches 100 percent.
 */
package com.pelvetra.intelligentcouplet.mine.ui.about;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.controller.CheckUpdateController;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.VersionInfo;
import com.pelvetra.intelligentcouplet.main.ui.dialog.UpdateDialog;
import com.pelvetra.intelligentcouplet.mine.controller.MineController;
import com.pelvetra.intelligentcouplet.module_common.base.BaseUpdateActivity;
import com.pelvetra.intelligentcouplet.module_common.util.StatusBarUtils;
import com.pelvetra.intelligentcouplet.module_common.widget.popup.CommonPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于软件
 */
public class AboutSoftwareActivity extends BaseUpdateActivity {
    /**
     * Assigned a new MineController each time setImmersiveFlags runs.
     */
    public MineController controller;
    /**升级弹窗*/
    private UpdateDialog updateDialog;

    /**
     * ButterKnife fills these fields from the layout returned by getLayoutId; they are
     * package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.versionCodeTv)
    TextView versionCodeTv;
    @BindView(R.id.iv_showDownload)
    ImageView ivShowDownload;
    @BindView(R.id.updateContent)
    TextView updateContent;
    //检查新版本
    @BindView(R.id.check_update)
    TextView checkUpdate;

    @BindView(R.id.iv_image_clip_left)
    ImageView mClipLeftImageView;

    @BindView(R.id.showTv)
    TextView showTv;

    /**
     * Created on the first check-update tap and reused for every later tap.
     */
    private CheckUpdateController checkUpdateController;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_software;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    private void initLayout() {
        setGeneralTitle("关于软件");
        ivShowDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because the popup window, not a view group, hosts
                // this content.
                View layoutView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.show_download_pop, null);
                CommonPopupWindow window = new CommonPopupWindow(AboutSoftwareActivity.this);
                window.setContentView(layoutView);
                window.setFocusable(true);
                // Centered in the window that holds ivShowDownload, with zero offsets.
                window.showAtLocation(ivShowDownload, Gravity.CENTER,0,0);
            }
        });

        checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUpdateController == null) {
                    checkUpdateController = new CheckUpdateController();
                }
                checkUpdateController.checkUpdate(uuid, 1);
            }
        });
    }

    /**
     * 获取版本信息
     */
    private void setImmersiveFlags() {
        String versionName = StatusBarUtils.getVersionName(getApplicationContext());
        versionCodeTv.setText("当前版本V" + versionName);
        controller = new MineController();
        // This default text stays until an event of type 5379 supplies a version description.
        updateContent.setText(getResources().getString(R.string.about_app));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        // The base handler runs first, then the progress indicator is closed for any non-null
        // event, whatever its type.
        super.onEventBusCome(event);
        if (event != null) {
            closeProgress();
            int eventType = event.getType();
            switch (eventType) {
                case 5379:
                    HttpResult result = (HttpResult) event.getData();
                    // Both result and its data must be non-null; the cast then requires the data
                    // to be a VersionInfo.
                    if (result != null && result.data != null) {
                        VersionInfo info = (VersionInfo) result.data;
                        updateContent.setText(info.getDescription());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onProgressListener(float progress, boolean isFinish) {
        // progress is a fraction from 0 to 1: for 0.456, number is 45 (truncated from 45.6) and
        // the drawable level becomes 4560.
        int number = (int) (progress * 100);
        if (updateDialog == null) {
            updateDialog = UpdateDialog.create(this);
        }
        // At 100 percent the dialog is dismissed and the method returns before the show call, so
        // it is not shown again and the label keeps its last value.
        if (number >= 100) {
            updateDialog.dismiss();
            return;
        }
        // show is called only when the dialog is hidden, so repeated callbacks do not stack show
        // calls.
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
        updateDialog.setProgress(number);
        showTv.setText("版本更新进度（" +number + "%）");
        // Drawable levels run from 0 to 10000, so scaling by 10000 maps progress 0..1 onto the
        // full range.
        mClipLeftImageView.getDrawable().setLevel((int) (progress * 10000.0F));
    }

    @Override
    public void onUpdateView(boolean isLoadSucceed) {
        // Any current dialog is dismissed and replaced with a fresh one, so the next progress
        // callback starts on a new dialog.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = UpdateDialog.create(this);
    }

    @Override
    public void goGIO(String object) {
        super.goGIO(object);
    }

    @Override
    protected boolean isRegisterEventBus2() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity's window.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }
}
