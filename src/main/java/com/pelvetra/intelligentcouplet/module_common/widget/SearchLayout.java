/*
 * A search bar with two faces: a collapsed row showing the last typed text or a prompt string, and
 * an expanded row with an edit field and a search button. Tapping the collapsed row expands it and
 * focuses the field. The search button or any editor action hands the typed text to the single
 * registered listener, and every edit also reports the trimmed text to it. Calling switchView with
 * TYPE_DEFAULT collapses the bar again and copies the field's current text into the collapsed row,
 * so the field keeps its text across both states.
 */
package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;
import com.byd.lib_base.widget.RoundLinearLayout;

public class SearchLayout extends FrameLayout implements View.OnClickListener {
    /**
     * These are the values accepted by switchView and setSearchState; any other value leaves both
     * rows as they are.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_SEARCH = 2;
    /**
     * Kept for the string lookups in searchClick and switchView.
     */
    private final Context context;
    private RoundLinearLayout defaultLayout;
    private RoundLinearLayout searchLayout;
    private EditText orderNoEt;
    private TextView mTvSearch;
    
    /**
     * Null until addSearchListener is called; until then searches are dropped silently and edits
     * are not reported.
     */
    private OnClickSearchListener mSearchListener;

    public interface OnClickSearchListener {
        void onClickSearchContent(String key);

        void onTextChanged(String key);
    }

    /** The name the current screens implement. */
    public interface SearchListener extends OnClickSearchListener {
    }

    public SearchLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    /**
     * 初始化控件
     */
    private void initLayout() {
        // The layout is inflated into this frame itself, so the findViewById calls below search
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.simple_search_layout, this);
        mTvSearch= (TextView) findViewById(R.id.searchTv);
        defaultLayout = (RoundLinearLayout) findViewById(R.id.ll_default);
        searchLayout = (RoundLinearLayout) findViewById(R.id.ll_search_layout);
        defaultLayout.setOnClickListener(this);
        orderNoEt = (EditText) findViewById(R.id.orderNoEt);

        findViewById(R.id.search_btn).setOnClickListener(this);
        // Any editor action, including the keyboard's search or done key, runs the same search as
        // the button; returning true consumes the event.
        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                searchClick();
                return true;
            }
        });

        orderNoEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        orderNoEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchListener != null) {
                    // The text is trimmed on every change, so "ab " and "ab" reach the listener as
                    // the same key.
                    mSearchListener.onTextChanged(s.toString().trim());
                }
            }
        });
        // Starts collapsed; the field is still empty here, so the collapsed row shows the prompt
        // string.
        switchView(TYPE_DEFAULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_default:
                switchView(TYPE_SEARCH);
                break;
            case R.id.search_btn:
                searchClick();
                break;
        }
    }

    /**
     * 搜索
     */
    private void searchClick() {
        // Unlike afterTextChanged, this passes the text untrimmed, and a field holding only spaces
        // counts as not empty.
        if (mSearchListener == null) return;
        String orderNo = orderNoEt.getText().toString();
        if (!TextUtils.isEmpty(orderNo)) {
            mSearchListener.onClickSearchContent(orderNo);
        } else {
            // An empty field shows the prompt string as a toast, with 1000 as its time, instead of
            // searching.
            ToastUtil.setToatBytTime(MyApplication.getContext(),context.getString(R.string.simple_search_title), 1000);
        }
    }

    public void switchView(int type) {
        if (type == TYPE_DEFAULT) {
            searchLayout.setVisibility(GONE);
            defaultLayout.setVisibility(VISIBLE);

            String text = orderNoEt.getText().toString();
            if (TextUtils.isEmpty(text)) {
                text = context.getString(R.string.simple_search_title);
            }
            mTvSearch.setText(text);
        } else if (type == TYPE_SEARCH) {
            defaultLayout.setVisibility(GONE);
            searchLayout.setVisibility(VISIBLE);
            // Focus moves to the field so typing can start at once.
            orderNoEt.requestFocus();
        }

    }

    /**
     * Behaves the same as switchView.
     */
    public void setSearchState(int type) {
        switchView(type);
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void addSearchListener(OnClickSearchListener listener) {
        mSearchListener = listener;
    }
}
