package com.pelvetra.intelligentcouplet.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.listener.IBottomBarChangeListener;

/**
 * Bottom tab bar. Its child views exist only after onFinishInflate, and a listener must be set
 * before the first click because onClick calls it without a null check.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {
	private Context context;
	private IBottomBarChangeListener mListener;
	private LinearLayout frag_main_ll;
	private LinearLayout frag_knowledge_ll;
	private LinearLayout frag_order_ll;
	private LinearLayout frag_mine_ll;
	private LinearLayout frag_photo_ll;

	private TextView mHomeTv;
	private ImageView mHomeIv;
	private TextView mOrderTv;
	private ImageView mOrderIv;
	private TextView mMatterTv;
	private ImageView mMatterIv;
	private TextView mMimeTv;
	private ImageView mMimeIv;
	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setBottomBarClickListener(IBottomBarChangeListener listener){
		this.mListener = listener;
	}

	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
				frag_main_ll = (LinearLayout) findViewById(R.id.frag_main_ll);
				frag_main_ll.setOnClickListener(this);

				frag_order_ll = (LinearLayout)findViewById(R.id.frag_order_ll);
				frag_order_ll.setOnClickListener(this);

				frag_knowledge_ll = (LinearLayout) findViewById(R.id.frag_knowledge_ll);
				frag_knowledge_ll.setOnClickListener(this);


				frag_mine_ll = (LinearLayout) findViewById(R.id.frag_mine_ll);
				frag_mine_ll.setOnClickListener(this);

				frag_photo_ll = (LinearLayout) findViewById(R.id.frag_photo_ll);
				frag_photo_ll.setOnClickListener(this);
				mHomeIv = (ImageView) findViewById(R.id.frag_main_iv);
				mHomeTv = (TextView) findViewById(R.id.frag_main);
				mOrderIv = (ImageView)findViewById(R.id.frag_order_iv);
				mOrderTv = (TextView)findViewById(R.id.frag_orderTv);
				mMatterIv = (ImageView) findViewById(R.id.frag_knowledage_iv);
				mMatterTv = (TextView) findViewById(R.id.frag_knowledgeTv);
				mMimeIv  = (ImageView) findViewById(R.id.frag_mine_iv);
				mMimeTv = (TextView) findViewById(R.id.frag_mine);
	}
    /**
     * -1 means no tab is selected yet, so the first click is never skipped.
     */
    int mCurrentTabId = -1;
	@Override
	public void onClick(View v) {
        // Re-clicking the current tab is ignored, except the photo tab, which fires every time.
        if (mCurrentTabId==v.getId() && v.getId()!=R.id.frag_photo_ll){
            return;
        }
        mCurrentTabId = v.getId();
		// The photo tab leaves the previous tab highlighted and gets no selected state of its own.
		if (mCurrentTabId!=R.id.frag_photo_ll) {
            //重置底部按钮样式
            indicate();
        }
		mListener.onBottomItemClick(v.getId());
        switch (v.getId()) {
            case R.id.frag_main_ll:
                // The home tab uses a plain color; the other tabs use the drawable background.
                setBackgroundColor(getResources().getColor(R.color.tab_bg));
                mHomeIv.setSelected(true);
                mHomeTv.setSelected(true);
                break;
            case R.id.frag_order_ll:
                setBackground(getResources().getDrawable(R.drawable.tab_bg));
                mOrderIv.setSelected(true);
                mOrderTv.setSelected(true);
                break;
            case R.id.frag_knowledge_ll:
                setBackground(getResources().getDrawable(R.drawable.tab_bg));
                mMatterIv.setSelected(true);
                mMatterTv.setSelected(true);
                break;
            case R.id.frag_mine_ll:
                setBackground(getResources().getDrawable(R.drawable.tab_bg));
                mMimeIv.setSelected(true);
                mMimeTv.setSelected(true);
                break;
        }
	}

	/**
	 * Clears the selected state of the four regular tabs and their icons and labels; the photo tab
	 * is not included.
	 */
	private void indicate() {
        frag_main_ll.setSelected(false);
        mHomeIv.setSelected(false);
        mHomeTv.setSelected(false);

        frag_order_ll.setSelected(false);
        mOrderIv.setSelected(false);
        mOrderTv.setSelected(false);

        frag_knowledge_ll.setSelected(false);
        mMatterIv.setSelected(false);
        mMatterTv.setSelected(false);

        frag_mine_ll.setSelected(false);
        mMimeIv.setSelected(false);
        mMimeTv.setSelected(false);
	}

	public void defaultShow() {
		// performClick goes through onClick, so the listener is notified just as for a tap.
		findViewById(R.id.frag_main_ll).performClick();
	}
}
