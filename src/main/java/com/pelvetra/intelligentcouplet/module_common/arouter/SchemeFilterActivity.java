/*
 * Activity with no screen of its own. It passes the incoming intent's data URI to ARouter for
 * navigation.
 */
package com.pelvetra.intelligentcouplet.module_common.arouter;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 路由管理协议界面
 */
public class SchemeFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();

        ARouter.getInstance().build(uri).navigation();

        // Finishes at once, so this activity does not stay in the back stack.
        finish();
    }
}
