/*
 * Shows a searchable list of projects in a popup half the screen wide and hands the tapped project
 * to a callback. Construction inflates the layout, fills the adapter from the given list, keeps a
 * separate full copy for searching and dims the host activity's window at once. Each edit of the
 * search box runs ProjectFilter, which builds a matching list from the full copy. It then replaces
 * both the shown data and the list that item clicks index into, so positions stay in step with
 * what is displayed. Whoever shows the popup has to restore the window alpha when it closes.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.PopupWindow;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.adapter.BaseRecyclerHolder;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.ui.decoration.RecycleViewDivider;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomListPopupWindow extends PopupWindow {

    private List<LoginInfo.ProjectList> projectLists = new ArrayList<>();
    /**
     * A full copy taken at construction and not changed afterwards. Filtering always searches it,
     * so clearing the search brings every project back.
     */
    private List<LoginInfo.ProjectList> filterProjectLists = new ArrayList<>();
    /**
     * Must be an Activity because backgroundAlpha changes its window.
     */
    private Activity mContext;
    private View rootView;
    private OnItemClickListener mItemCallBack;
    public BaseRecyclerAdapter<LoginInfo.ProjectList> mAdapter = null;
    private RecyclerView recyclerView;
    private EditText etSearch;
    private ProjectFilter mFilter;

    public CustomListPopupWindow(Activity context, List<LoginInfo.ProjectList> projectLists, OnItemClickListener itemClick) {

        mContext = context;
        this.projectLists = projectLists;
        mItemCallBack = itemClick;
        mFilter = new ProjectFilter();
        initPop();
    }

    int popupWidth, popupHeight;


    /**
     * 初始化数据
     */
    private void initPop() {

        rootView = LayoutInflater.from(mContext).inflate(R.layout.list_popupwindow, null);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.man_recycleView);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        int killBigWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // Half the screen width, for example 540 pixels on a 1080-pixel screen.
        this.setWidth(killBigWidth / 2);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //在这里设置了半透明的背景颜色
        backgroundAlpha(0.5f);

        popupWidth = rootView.getMeasuredWidth();
        popupHeight = rootView.getMeasuredHeight();

        this.setContentView(rootView);

        mAdapter = new BaseRecyclerAdapter<LoginInfo.ProjectList>(mContext, R.layout.item_list_popupwindow) {
            @Override
            public void convert(BaseRecyclerHolder holder, LoginInfo.ProjectList item, int position, boolean isScrolling) {
                if (item != null) {
                    holder.setText(R.id.projectNameTv, item.getItemName());

                }
            }
        };


        recyclerView.addItemDecoration(new RecycleViewDivider(MyApplication.getContext(), 0, 2, Utils.getResources().getColor(R.color.divide_gray_color)));//添加画线
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (mItemCallBack != null) {
                    // projectLists is replaced by each filter result, so the position refers to
                    // the currently shown list, not to the original one.
                    LoginInfo.ProjectList temp = projectLists.get(position);
                    mItemCallBack.callBack(temp);
                }
            }
        });

        // A null or empty list leaves both the adapter and the search copy empty, so searching
        // finds nothing.
        if (projectLists != null && projectLists.size() > 0) {
            mAdapter.changeDataSource(projectLists);
            filterProjectLists.addAll(projectLists);

        }

        etSearch = (EditText) rootView.findViewById(R.id.nameEt);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the filter on every change of the text, and the results arrive later
                // through publishResults.
                mFilter.filter(s.toString() == null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Rounds to the nearest pixel: 10 at density 3.0 gives (int)(30 + 0.5) = 30, and 10.5 at
     * density 1.5 gives (int)(15.75 + 0.5) = 16.
     */
    private int dp2Px(Context context, float px) {
        float sc = context.getResources().getDisplayMetrics().density;
        return (int) (px * sc + 0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. The popup has its own window, so the
        // activity beneath it is dimmed and 1f restores full opacity.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }



    public interface OnItemClickListener {
        void callBack(LoginInfo.ProjectList projectList);
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so only
     * publishResults touches the adapter.
     */
    class ProjectFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            final String filterString = constraint.toString();

            List<LoginInfo.ProjectList> filterList = new ArrayList<>();

            if (filterString.isEmpty()) {
                // An empty query returns the full copy itself rather than a new list, so
                // projectLists then refers to the same list object as filterProjectLists.
                filterList = filterProjectLists;
            } else {
                // search the full list, not the currently shown results
                for (LoginInfo.ProjectList temp : filterProjectLists) {
                    String projectName = temp.getItemName();
                    // A case-sensitive substring match: the query "A" matches "Area A" but not
                    // "area a".
                    if (projectName.contains(filterString)) {
                        filterList.add(temp);
                    }
                }

            }

            filterResults.values = filterList;
            filterResults.count = filterList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            projectLists = (List<LoginInfo.ProjectList>) results.values;
            if (results.count >= 0) {
                mAdapter.changeDataSource(projectLists);
            }
        }
    }
}
