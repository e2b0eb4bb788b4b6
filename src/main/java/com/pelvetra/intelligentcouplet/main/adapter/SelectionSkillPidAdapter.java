/*
 * Shows parent skills as rows that can open a paged child list, with one shared
 * SelectionSkillAdapter serving as the child list for every row and holding the selection.
 * toggleExpand picks a parent, resets paging and asks the PidLoadListener for the first page. The
 * caller then passes the results to setSkills, which replaces or appends the child data and
 * rebinds the selected row.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SelectionSkillPidAdapter extends BaseQuickAdapter<SelectSkillResp.skillList, BaseViewHolder> {

    public interface PidLoadListener {
        void requestRefresh(String pageId, String pid);

        void requestLoadMore(String pageId, String pid);
    }

    private SelectionSkillAdapter skillAdapter;
    private PidLoadListener pidListener;
    /**
     * Starts at -1 so the first toggleExpand always counts as choosing a new parent.
     */
    private int selectedPosition = -1;
    private boolean expanded;
    private String selectedId = "0";
    /**
     * Page token for the next request; "0" means the next setSkills call replaces the child data
     * instead of appending to it.
     */
    private String pageId;

    @Override
    protected void convert(BaseViewHolder helper, SelectSkillResp.skillList item) {
        bindPid(helper, item);
    }

    public SelectionSkillPidAdapter(PidLoadListener pidListener, SelectionSkillAdapter.SelectionChangeListener listener) {
        super(R.layout.item_select_skill);
        skillAdapter = new SelectionSkillAdapter(listener);
        this.pidListener = pidListener;
    }

    protected void bindPid(BaseViewHolder helper, SelectSkillResp.skillList item) {
        helper.setText(R.id.NameTv, item.getSkillName());
        // The child area is visible only on the selected row while expanded is false, and that
        // row's arrow is then turned 90 degrees.
        helper.setGone(R.id.refreshLayout, helper.getAdapterPosition() == selectedPosition && !expanded);
        ImageView iv_more = helper.getView(R.id.iv_more);
        iv_more.setRotation((helper.getAdapterPosition() == selectedPosition && !expanded) ? 90 : 0);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Every row gets the same child adapter, and the layout manager that cannot scroll leaves
        // scrolling to the outer list.
        recyclerView.setAdapter(skillAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        SmartRefreshLayout refreshLayout = helper.getView(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageId = "0";
                pidListener.requestRefresh(pageId, selectedId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pidListener.requestLoadMore(pageId, selectedId);

            }
        });
        // Both gestures start disabled on each bind.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    public List<SelectSkillResp.skillList> getSelectedSkills() {
        return skillAdapter.getSelectedSkills();
    }

    public void setSkills(List<SelectSkillResp.skillList> dataSource, String pid) {
        // Example: toggleExpand sets pageId to "0", so setSkills(list, "1") replaces the child
        // data and stores "1". A later load-more then requests page "1", and its setSkills call
        // appends.
        if (TextUtils.equals("0", this.pageId)){
            skillAdapter.setNewData(dataSource);
        }else{
            skillAdapter.addData(dataSource);
        }
        this.pageId = pid;
        notifyItemChanged(selectedPosition);
    }

    public void toggleExpand(int position) {
        this.pageId = "0";
        if (selectedPosition != position) {
            expanded = false;
            // Switching to another parent clears expanded, so the new row shows its child area,
            // and requests page "0" for that parent's id.
            selectedId = "" + getData().get(position).getId();
            selectedPosition = position;
            pidListener.requestRefresh(pageId, selectedId);
        } else {
            // Clicking the already selected parent again flips its child list.
            expanded = !expanded;
        }
    }
}
