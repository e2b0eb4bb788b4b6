/*
 * Hosts a BrowserFragment full-screen, set up from the launching Intent's "title", "url" and
 * "hideToolBar" extras. initViews reads the extras first and only then builds the toolbar and adds
 * the fragment, because both need those values. Back presses from the toolbar arrow or the system
 * go first to the fragment's page. If the page does not take them, they go to a listener the
 * fragment may install through BrowserCallback, and only then do they close the activity. An event
 * bus message shows or hides a search button, which passes taps to the fragment.
 */
package com.pelvetra.intelligentcouplet.module_common.h5;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.BrowserBinding;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

public class BrowserActivity extends BaseActivity implements BrowserCallback {

    /**
     * Created in setImmersiveFlags and null before then, which is why both back handlers check it.
     */
    private BrowserFragment fragment;
    private String title;
    private String url;
    /**
     * A value of 1 hides the toolbar; any other value shows it, including the default 0 when the
     * extra is absent.
     */
    private int hideToolbarFlag;
    private BrowserBinding binding;
    private View.OnClickListener backPressedListener;
    private ImageView searchImage;

    @Override
    protected int getLayoutId() {
        return R.layout.h5_browser_activity;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        // Narrows the base class's binding so that the toolbar layout can be reached by field.
        binding = (BrowserBinding) super.binding;
        BrowserSetup.setup(this);
        // Must run before setImmersiveFlags, which reads title, url and hideToolbarFlag.
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        Intent intent = getIntent();
        // With no Intent the fields stay null and 0, so the toolbar is shown with an empty title.
        if (intent == null) return;
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        hideToolbarFlag = intent.getIntExtra("hideToolBar", 0);
    }

    private void setImmersiveFlags() {
        if (hideToolbarFlag == 1) {
            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            Toolbar toolbar = binding.toolbarLayout.findViewById(R.id.toolbar);
            setImmersiveBarHeight(toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is blanked so that the text appears only in the
            // toolbar_title view.
            getSupportActionBar().setTitle("");
            ((TextView) binding.toolbarLayout.findViewById(R.id.toolbar_title)).setText(title);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Follows the same three steps as onBackPressed, except that the last step
                    // finishes the activity directly.
                    if (fragment != null && fragment.handleBackPressed()) {
                        // 返回已由网页处理
                    } else if (backPressedListener != null) {
                        backPressedListener.onClick(null);
                    } else {
                        finish();
                    }
                }
            });


            View viewById = binding.toolbarLayout.findViewById(R.id.close_img);
            // The close icon ends the activity at once and skips the page's back handling.
            viewById.setVisibility(View.VISIBLE);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        }
        // The fragment is created whether or not the toolbar is hidden, and it receives all Intent
        // extras plus the url.
        fragment = BrowserFragment.newInstance(getIntent() != null ? getIntent().getExtras() : null, url);
        fragment.setToolbarCallback(this);

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();

        searchImage = findViewById(R.id.image1);
        searchImage.setImageResource(R.drawable.ic_search_yuanti);

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.goSearch();
            }
        });
        // Stays hidden until an event with code 10011 asks for it.
        searchImage.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        ((TextView) binding.toolbarLayout.findViewById(R.id.toolbar_title)).setText(title);
    }


    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        switch (eventMessage.getCode()) {
            case 10011:
                // The data must be an Integer: 1 shows the search button and any other value hides
                // it.
                int searchButton = (int) eventMessage.getData();
                searchImage.setVisibility(searchButton==1?View.VISIBLE:View.GONE);
                break;
        }
    }

    @Override
    public void setBackPressedClickListener(View.OnClickListener listener) {
        backPressedListener = listener;
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed returns true when the page consumed the press, and then nothing else
        // happens.
        if (fragment != null && fragment.handleBackPressed()) {
            // 返回已由网页处理
        } else if (backPressedListener != null) {
            backPressedListener.onClick(null);
        } else {
            super.onBackPressed();
        }
    }

  @Override
  public void goGIO(String msg) {
    super.goGIO(msg);
  }

}
