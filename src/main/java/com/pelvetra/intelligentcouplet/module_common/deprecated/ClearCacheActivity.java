/*
 * Shows the app's cache size and lets the user clear it. setImmersiveFlags reads the size from
 * CacheUtil into cacheSumTv once, at startup. The clear button is wired by the binding to
 * onViewClicked, which opens a confirm dialog. The dialog's positive button calls
 * CacheUtil.clearCache and sets the label to "0k" without measuring the cache again.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.util.CacheUtil;

public class ClearCacheActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.cacheSumTv)
    TextView cacheSumTv;
    @BindView(R.id.clearCacheBtn)
    Button clearCacheBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_cache;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();

    }

    @Override
    protected boolean isRegisterEventBus2() {
        return false;
    }


    private void initLayout() {

        // The toolbar becomes the action bar; its own title is cleared so only toolbar_title's
        // text appears.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title.setText("清理缓存");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClearCacheActivity.this.finish();
            }
        });

    }

    private void setImmersiveFlags() {

        try {
            // If getCacheSize throws, the exception is printed and the label keeps its layout
            // text.
            String cacheSum = CacheUtil.getCacheSize(getApplicationContext());
            cacheSumTv.setText(cacheSum);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.clearCacheBtn)
    public void onViewClicked(View view) {
        // Only clearCacheBtn is routed here, so the switch has a single real case.
        switch (view.getId()) {
            case R.id.clearCacheBtn:

                showClearCacheDialog();
                break;
            default:
        }
    }


    private void showClearCacheDialog() {


        AlertDialog.Builder builder  = new AlertDialog.Builder(this);
        builder.setMessage("确认要清除缓存吗？");
        // The negative button only dismisses; nothing is cleared.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CacheUtil.clearCache(getApplicationContext());
                // The label is set directly rather than by calling getCacheSize again after
                // clearing.
                cacheSumTv.setText("0k");
                dialog.dismiss();
            }
        });

        builder.show();
    }
}
