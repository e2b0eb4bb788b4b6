/*
 * Exists only to show a confirm dialog for clearing the cache. The dialog opens as soon as the
 * views are set up, and either button finishes the activity; confirming also clears the cache and
 * shows a toast.
 */
package com.pelvetra.intelligentcouplet.module_common.ui;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.util.CacheUtil;
import com.pelvetra.intelligentcouplet.module_common.widget.dialog.CommonDialog2;

public class CleanCacheDialogProxyActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_proxy_layout;
  }

  @Override
  public boolean isUsingBinding() {
    return true;
  }

  @Override
  protected void initViews() {
    CommonDialog2.show(
       this, "清理缓存", "缓存可以更流畅，确定要清理吗？", "取消", "清理", new CommonDialog2.ConfirmListener() {

          @Override
          public void onCancel() {
            // Keeps the dialog's default cancel behaviour before closing this activity.
            super.onCancel();
            finish();
          }
          @Override
          protected void onConfirm() {
            // Uses the application context because this activity finishes right afterwards.
            CacheUtil.clearCache(getApplicationContext());
            ToastUtils2.show("清理成功！");
            finish();
          }
        });
  }
}
