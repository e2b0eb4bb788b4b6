/*
 * Shows the signed-in user's account details, read from the application-wide PersonalDetails, and
 * lets the user change the head portrait, open the role list, open account cancellation or sign
 * out. A new portrait takes this path: showPhotoPicker opens the album or the camera,
 * onActivityResult passes the chosen Uri to ClipImageActivity, and an event with code 2 carrying a
 * file path sets imageFile and calls initLayout. initLayout compresses the file and calls
 * uploadImage, which uploads it through the presenter and then binds the first returned value as
 * the head portrait. The MODIFY_USER_PIC event closes the progress, writes the new URL into shared
 * state and posts SYNC_HEAD_SHOW and REFRESH_INTEGRAL, which the same handler redraws from.
 * Sign-out sends presenter.logout and handles the reply as FINISH_LOGIN.
 */
package com.pelvetra.intelligentcouplet.mine.ui.accountsetting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.AccountSettingsBinding;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.AttachmentBean;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.PersonalDetails;
import com.pelvetra.intelligentcouplet.main.data.bean.UserPicResp;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.mine.presenter.MinePresenter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.callback.UploadCallback;
import com.pelvetra.intelligentcouplet.module_common.ui.ClipImageActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.AnalyticsUtils;
import com.pelvetra.intelligentcouplet.module_common.util.CameraUtil;
import com.pelvetra.intelligentcouplet.module_common.util.CryptUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.image.ImageCompressor;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:账号设置
 */
public class AccountSettingsActivity extends BaseActivity {
    /**
     * The base class's binding cast to this screen's type in initViews; it stays null until then,
     * so nothing that touches views may run earlier.
     */
    private AccountSettingsBinding accountBinding;
    /**
     * Snapshot of MyApplication's personalDetails, taken on each loadUserInfo call.
     */
    private PersonalDetails personalDetails;
    private MinePresenter presenter;
    /**
     * The picker dialog currently shown, or null; dismissPhotoPicker clears it so later calls,
     * such as the one in onDestroy, do nothing.
     */
    private PhotoPickerDialog photoPickerDialog;
    /**
     * Image file built from the path carried by event code 2; initLayout returns early while it is
     * null.
     */
    private File imageFile;
    /**
     * Rebuilt as new one-element lists by each initLayout call: imagePaths holds the compressed
     * file's path and imageNames that file's digest, at the same index.
     */
    List<String> imagePaths;
    List<String> imageNames;
    /**
     * Path of the uncompressed image; uploadImage only checks it to know that an image was picked.
     */
    String imagePath;// 对应的图片路径
    /**
     * Copied from personalDetails on every load; roleNames is also shown in roleText.
     */
    private String projectNames = "";
    private String roleNames = "";
    /**
     * Sign-out taps counted over this activity's lifetime; the count is never reset.
     */
    private int clickCount = 0;
    public static final int CROP_SMALL_PICTURE = 2;

    /**
     * The binding must be cast before setImmersiveFlags, because that method and loadUserInfo both
     * use accountBinding.
     */
    @Override
    protected void initViews() {
        accountBinding = (AccountSettingsBinding) binding;
        setImmersiveFlags();
        loadUserInfo();
    }

    /**
     * Reloads from the shared PersonalDetails so values changed while this screen was stopped
     * appear when the user returns.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //刷新
        loadUserInfo();
    }

    /**
     * Sets the title, creates the presenter used by the later upload and logout calls, and wires
     * every row; the username, environment and relationship rows get listeners with empty bodies,
     * so tapping them does nothing.
     */
    private void setImmersiveFlags() {
        setGeneralTitle("账号设置");
        presenter = new MinePresenter(context);
        accountBinding.headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPicker();
            }
        });
        accountBinding.roleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(AccountSettingsActivity.this,
                        AllProjectRoleActivity.class);
            }
        });
        accountBinding.usernameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        accountBinding.environmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        accountBinding.relationshipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        accountBinding.logOffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(AccountSettingsActivity.this,
                        LogOffActivity.class);
            }
        });
        accountBinding.signOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                presenter.logout();
                // Every tap sends a logout request whose reply comes back as FINISH_LOGIN;
                // separately, the third tap leaves at once. For example, taps 1 and 2 only send
                // requests, tap 3 sends one and calls loginOutWithEvent, and taps 4 and later do
                // not match the check.
                clickCount++;
                if (clickCount == 3) {
                    loginOutWithEvent("我的页-帐号设置页-登录页");
                }
            }
        });
    }

    /**
     * Returns without touching any view when there is no PersonalDetails, so the text already on
     * screen stays.
     */
    private void loadUserInfo() {
        personalDetails = MyApplication.getInstance().personalDetails;
        if (personalDetails == null) {
            return;
        }
        accountBinding.accountText.setText(personalDetails.getAccount());
        // The job number is read from MyApplication rather than from personalDetails.
        accountBinding.jobNumText.setText(MyApplication.getInstance().getJobNum());
        accountBinding.usernameText.setText(personalDetails.getUsername());
        accountBinding.sexText.setText(personalDetails.getSex());
        projectNames = personalDetails.getProjectNames();
        roleNames = personalDetails.getRoleNames();
        accountBinding.roleText.setText(roleNames);
        accountBinding.departmentText.setText(personalDetails.getDepartmentName());
        // The portrait URL is loaded with two drawable fallbacks; the second one is picked by
        // isMale().
        int sex_res = personalDetails.isMale() ? R.drawable.mine_fragment_default_male_icon :
                R.drawable.mine_fragment_default_female_icon;
        ImageLoader.loadHeadImage(context, personalDetails.getHeadPortraitUrl(),
                accountBinding.headImage, R.drawable.common_default_user_icon, sex_res);
    }

    /**
     * 显示图片选择器对话框
     */
    private void showPhotoPicker() {
        // A new dialog is built on every call and replaces the stored reference.
        photoPickerDialog = new PhotoPickerDialog(this);
        photoPickerDialog.setAlumButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also clears the reference, so no dialog remains when the picker
                // or camera returns.
                dismissPhotoPicker();
                //相册请求码为 3
                CameraUtil.openAlbum(AccountSettingsActivity.this, 3);
            }
        });
        photoPickerDialog.setCameraButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoPicker();
                // The camera result is handled as request code 1 in onActivityResult, which reads
                // the photo from CameraUtil.photoFile.
                CameraUtil.openCamera(AccountSettingsActivity.this);
            }
        });
        photoPickerDialog.show();
    }

    /**
     * Can be called any number of times; after the first call the field is null and nothing
     * happens.
     */
    private void dismissPhotoPicker() {
        if (photoPickerDialog != null) {
            photoPickerDialog.dismiss();
            photoPickerDialog = null;
        }
    }

    /**
     * 图片剪切
     */
    private void startClip(Uri imageUri) {
        ClipImageActivity.start(this, imageUri);
    }

    /**
     * For example, a picked file /x/a.jpg sets imagePath to that path; imagePaths then gets the
     * compressed copy's path and imageNames its digest, and the upload starts.
     */
    protected void initLayout() {
        if (imageFile == null) {
            return;
        }
        imagePath = imageFile.getAbsolutePath();
        imagePaths = new ArrayList<>();
        imageNames = new ArrayList<>();
        File files = ImageCompressor.compress(imagePath);
        imagePaths.add(files.getAbsolutePath());
        imageNames.add(CryptUtil.getFileDigest(files));
        uploadImage();
    }


    /**
     * The progress shown here is closed right away on failure, but on success only when the
     * MODIFY_USER_PIC event arrives after binding.
     */
    private void uploadImage() {
        if (imagePath == null || TextUtils.isEmpty(imagePath)) {
            showShortToast("请选择图片");
            return;
        }
        // Passes a copy of the field, so the upload holds its own list.
        List<String> imagePaths = new ArrayList<>();
        imagePaths.addAll(this.imagePaths);
        //网络请求
        showProgress("图片上传中...");
        presenter.uploadImages(imagePaths, new UploadCallback() {
            @Override
            public void onFailure(String code, String message) {
                ToastUtils2.show(message);
                closeProgress();
            }

            @Override
            public void onSuccess(Object data) {
                // The first entry of getOther() on the upload result is the value bound to the
                // user.
                AttachmentBean bean = (AttachmentBean) data;
                //图片上传成功 绑定到用户
                presenter.bindHeadPortrait(bean.getOther().get(0));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //拍照
                    startClip(Uri.fromFile(CameraUtil.photoFile));
                    break;

                case 3:
                    //相册
                    if (data == null) {
                        return;
                    }
                    // Only the first selected item is cropped.
                    startClip(Matisse.obtainResult(data).get(0));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread so the cases can update views; a null event only shows the
     * no_load_data toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event != null) {
            switch (event.getCode()) {
                case 2://选择头像
                    String path = (String) event.getData();
                    if (!TextUtils.isEmpty(path)) {
                        imageFile = new File(path);
                        initLayout();
                    }
                    break;
                case MsgConstant.MODIFY_USER_PIC:
                    //上传头像
                    closeProgress();
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        // Requires a successful result with non-null data before casting that data
                        // to UserPicResp.
                        if (result != null && result.isSuccess() && result.data != null) {
                            //EventBus发送消息 更新个人用户数据
                            if (MyApplication.getInstance().personalDetails != null)
                                MyApplication.getInstance().personalDetails
                                        .setHeadPortraitUrl(((UserPicResp) result.data).getImgPath());
                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.SYNC_HEAD_SHOW,
                                    ((UserPicResp) result.data).getImgPath()));
                            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.REFRESH_INTEGRAL, result));
                            MyApplication.getInstance().currentInfo.loginInfo.setHeadPortrialUrl(
                                    ((UserPicResp) result.data).getImgPath());
                            //提示
                            showShortToast(getString(R.string.head_upload_success));
                        } else {
                            showShortToast(ErrorMessageUtil.getResultMessage(result));
                        }
                    } else {
                        showShortToast(ErrorMessageUtil.getMessage(getString(R.string.head_upload_fail)));
                    }
                    break;
                case MsgConstant.SYNC_HEAD_SHOW://头像绑定用户
                    if (event.getData() != null) {
                        // Loads the posted path with the male default drawable whatever the user's
                        // sex.
                        ImageLoader.loadImage(context, (String) event.getData(), accountBinding.headImage, R.drawable.mine_fragment_default_male_icon);
                    }
                    break;
                case MsgConstant.FINISH_LOGIN://注销登录
                    if (event.getData() != null) {
                        HttpResult result = (HttpResult) event.getData();
                        // Only a successful reply leaves the screen; a failure shows the message
                        // for result.status.
                        if (result != null && result.isSuccess()) {//退出成功
                            loginOutWithEvent("我的页-帐号设置页-登录页");

                        } else {
                            showShortToast(ErrorMessageUtil.getStatusMessage(result.status));
                        }
                    } else {
                        showShortToast(getString(R.string.no_load_data));
                    }
                    break;
                // Reloads from personalDetails, which the MODIFY_USER_PIC case updated first, so
                // the new portrait URL is drawn.
                case MsgConstant.REFRESH_INTEGRAL:
                    //刷新界面信息
                    if (event.getData() != null) {
                        loadUserInfo();
                    }
                    break;

            }
        } else {
            //提示
            showShortToast(getString(R.string.no_load_data));
        }
    }

    /**
     * 事件追踪
     */
    @Override
    public void goGIO(String trackingName) {
        super.goGIO(trackingName);
    }

    @Override
    public void zhuGeIO(String urlName) {
        super.zhuGeIO(urlName);
        // Records a page view, a click on the portrait and a fixed successful result for that
        // click, each with the given urlName.
        AnalyticsUtils.trackPage("我的页-帐号设置页", "二", urlName);
        AnalyticsUtils.trackClick("点击头像", "我的页-帐号设置页", "二", urlName);
        //结果埋点
        AnalyticsUtils.trackResult("点击头像", "我的页-帐号设置页", "二", "成功", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    /**
     * Dismisses any open picker so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPhotoPicker();
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    /**
     * Returning true here is what lets initViews cast binding to AccountSettingsBinding.
     */
    @Override
    public boolean isUsingBinding() {
        return true;
    }
}
