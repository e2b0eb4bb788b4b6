/*
 * Hosts four tab fragments in one container and switches between them when BottomBar items are
 * clicked. It also routes activity results from the GPS, QR-scan and push-plugin flows. Each tab
 * click builds one FragmentTransaction: it hides every fragment that exists, adds the chosen one
 * under a fixed tag the first time, shows it and commits. initUI looks fragments up by those same
 * tags so that instances restored by the FragmentManager are reused instead of added again. The
 * JPush plugin object created in initViewAndData gets every onStart and onStop, plus
 * onActivityResult for request code 10001.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.controller.MainController;
import com.pelvetra.intelligentcouplet.fragment.HomeFragment;
import com.pelvetra.intelligentcouplet.fragment.KnowledgeFragment;
import com.pelvetra.intelligentcouplet.fragment.MyFragment;
import com.pelvetra.intelligentcouplet.fragment.MyTeamFragment;
import com.pelvetra.intelligentcouplet.listener.IBottomBarChangeListener;
import com.pelvetra.intelligentcouplet.ui.BottomBar;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.HashMap;

/**
 * 主页面
 */

public class MainActivity extends BaseUpdateActivity implements IBottomBarChangeListener {

    private BottomBar mBottomBar;

    private HomeFragment mHomeFragment;
    private KnowledgeFragment mKnowledgeFragment;
    private MyTeamFragment mMyTeamFragment;
    private MyFragment mMyFragment;

    /**
     * onActivityResult reruns Utils.initGPS when a result arrives with this request code.
     */
    private static final  int GPS_RESULT = 0; //开启GPS请求码

    private MainController mainController;
    /**
     * onStart, onStop and onActivityResult all dereference this, so it must be set by
     * initViewAndData before they run.
     */
    private JPluginPlatformInterface pHuaweiPushInterface;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewAndData() {

        initUI();

        Utils.initGPS(this);

        mainController = new MainController(this);

        pHuaweiPushInterface = new JPluginPlatformInterface(MyApplication.getContext());

    }

    private void initUI() {
        mBottomBar = (BottomBar) findViewById(R.id.bottom_bar);
        mBottomBar.setBottomBarClickListener(this);
        FragmentManager fm = getSupportFragmentManager();
        // The tags here must match the ones used in onBottomItemClick. Otherwise a restored
        // fragment is missed and a duplicate is added on the next click.
        mHomeFragment = (HomeFragment) fm.findFragmentByTag("home");
        mMyTeamFragment = (MyTeamFragment) fm.findFragmentByTag("team");
        mKnowledgeFragment = (KnowledgeFragment) fm.findFragmentByTag("knowledge");
        mMyFragment = (MyFragment) fm.findFragmentByTag("mine");
        mBottomBar.defaultShow();
    }

    @Override
    public void onBottomItemClick(int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides everything first, so after the commit only the chosen fragment is visible. The
        // photo item re-shows home, and an id outside the cases leaves every fragment hidden.
        hideFragment(transaction);
        switch (id) {
            case R.id.frag_main_ll:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    // A fragment is created and added only once, on its first selection. Later
                    // clicks only show it.
                    transaction.add(R.id.top_bar, mHomeFragment, "home");
                }
                transaction.show(mHomeFragment);
                break;
            case R.id.frag_order_ll:
                if (mMyTeamFragment == null) {
                    mMyTeamFragment = new MyTeamFragment();
                    transaction.add(R.id.top_bar, mMyTeamFragment, "team");
                }
                transaction.show(mMyTeamFragment);
                break;
            case R.id.frag_knowledge_ll:
                if (mKnowledgeFragment == null) {
                    mKnowledgeFragment = new KnowledgeFragment();
                    transaction.add(R.id.top_bar, mKnowledgeFragment, "knowledge");
                }
                transaction.show(mKnowledgeFragment);
                break;
            case R.id.frag_mine_ll:
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    transaction.add(R.id.top_bar, mMyFragment, "mine");
                }
                transaction.show(mMyFragment);
                break;
            // The photo item has no fragment. It restores the home tab and opens PhotoActivity
            // only when permissionList contains "YD_GR_BS"; otherwise it shows a no-permission
            // tip.
            case R.id.frag_photo_ll:
                if (MyApplication.getInstance().permissionList.contains("YD_GR_BS")) {
                    mBottomBar.defaultShow();
                    transaction.show(mHomeFragment);
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put("ENTER_TYPE", 0);
                    ActivityUtil.skipAnotherActivity(this, PhotoActivity.class, extras);
                    // Gives PhotoActivity a slide-in from the bottom, with 0 meaning no exit
                    // animation for this screen.
                    overridePendingTransition(R.anim.slide_bottom_in, 0);
                } else {
                    mBottomBar.defaultShow();
                    transaction.show(mHomeFragment);
                    tipShort(getString(R.string.no_have_permission));
                }
                break;
        }
        // A single commit applies the hides, the optional add and the show together.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mKnowledgeFragment != null) {
            transaction.hide(mKnowledgeFragment);
        }
        if (mMyTeamFragment != null) {
            transaction.hide(mMyTeamFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Three request codes are handled: GPS_RESULT (0) reruns GPS setup, 10 reads a scan
        // result, and 10001 goes to the push plugin. Any other code is ignored after super.
        if (requestCode == GPS_RESULT) {

            Utils.initGPS(this);

        } else if(requestCode == 10){
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 passes result_string to analyseQCode and 2 shows a failure tip.
                // Bundle.getInt returns 0 for a missing key, so a bundle without the key does
                // nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    mainController.analyseQCode(this, result);
                } else if (bundle.getInt("result_type") == 2) {
                    tipShort("\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25");
                }
            }
        } else if (requestCode == 10001 ){
            pHuaweiPushInterface.onActivityResult(this, requestCode, resultCode, data);
        }
    }
    /**
     * Overrides BaseUpdateActivity's hook with an empty body, so update notices have no effect on
     * this screen.
     */
    @Override
    void onUpdateView(boolean isUpdate) {

    }

    /**
     * Empty as well, so update progress is not shown here.
     */
    @Override
    void onProgressListener(float progress, boolean isUpdate) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards the lifecycle event to the push plugin after the base class has run.
        pHuaweiPushInterface.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        pHuaweiPushInterface.onStop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handled by esitBy2Click. super.onKeyDown is never called, and every
            // key returns false.
            esitBy2Click();
        }
        return false;
    }

}
