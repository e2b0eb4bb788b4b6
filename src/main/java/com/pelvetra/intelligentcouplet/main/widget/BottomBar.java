/*
 * Drives a three-tab bottom bar (home, messages, mine) that highlights the chosen tab and reports
 * clicks to a BottomItemClickListener. Views are looked up in onFinishInflate, so the bar must be
 * inflated from XML before any other method runs. selectedId records the current tab so a repeated
 * click is dropped. init marks home without a callback, while selectTab and selectMainTab go
 * through performClick and so through onClick and the listener.
 */
package com.pelvetra.intelligentcouplet.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.listener.BottomItemClickListener;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    private Context context;

    private LinearLayout mainLayout;
    private TextView mainText;

    private View messageLayout;
    private TextView messageText;
    private TextView unreadBadge;


    private LinearLayout mineLayout;
    private TextView mineText;

    /**
     * onClick calls this on every tab change, so it must be set before the first click.
     */
    private BottomItemClickListener clickListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setBottomBarClickListener(BottomItemClickListener listener) {
        this.clickListener = listener;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mainLayout = (LinearLayout) findViewById(R.id.frag_main_ll);
        mainLayout.setOnClickListener(this);
        messageLayout = findViewById(R.id.frag_message_ll);
        messageLayout.setOnClickListener(this);
        mineLayout = (LinearLayout) findViewById(R.id.frag_mine_ll);
        mineLayout.setOnClickListener(this);
        mainText = (TextView) findViewById(R.id.frag_main);
        messageText = (TextView) findViewById(R.id.frag_messageTv);
        mineText = (TextView) findViewById(R.id.frag_mine);
        unreadBadge = (TextView) findViewById(R.id.tv_msg_num);
    }

    public void setUnreadNum(int unreadNum) {
        //小于等于0不显示
        unreadBadge.setText(unreadNum > 99 ? "99+" : ""+unreadNum);
        unreadBadge.setVisibility(unreadNum > 0 ? VISIBLE : GONE);
    }

    /**
     * Id of the highlighted tab, or -1 before any selection; onClick compares against it to skip
     * repeated clicks.
     */
    int selectedId = -1;

    @Override
    public void onClick(View v) {
        if (selectedId == v.getId()) {
            return;
        }
        selectedId = v.getId();
        // All tabs are cleared and the listener told before the new tab is highlighted, so only
        // one tab ends up bold and selected.
        resetTabs();
        clickListener.onBottomItemClick(v.getId());
        int id = v.getId();
        if (id == R.id.frag_main_ll) {
            mainLayout.setSelected(true);
            mainText.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (id == R.id.frag_message_ll) {
            messageLayout.setSelected(true);
            messageText.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (id == R.id.frag_mine_ll) {
            mineLayout.setSelected(true);
            mineText.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private void resetTabs() {
        mainLayout.setSelected(false);
        mainText.setTypeface(Typeface.DEFAULT);
        messageLayout.setSelected(false);
        messageText.setTypeface(Typeface.DEFAULT);
        mineLayout.setSelected(false);
        mineText.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Marks the home tab as the selected one, without a click callback: the screen shows the home
     * fragment first.
     */
    public void init() {
        resetTabs();
        selectedId = R.id.frag_main_ll;
        mainLayout.setSelected(true);
        mainText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void selectMainTab() {
        findViewById(R.id.frag_main_ll).performClick();
    }

    /**
     * Indexes 0, 1 and 2 map to home, messages and mine, and other values do nothing. A click on
     * the tab already selected is ignored by onClick.
     */
    public void selectTab(int index){
        if(index == 0){
            findViewById(R.id.frag_main_ll).performClick();
        }else if(index == 1){
            findViewById(R.id.frag_message_ll).performClick();
        }else if(index == 2){
            findViewById(R.id.frag_mine_ll).performClick();
        }
    }
}
