/*
 * Lists projects by name. bindProject also stores the Project on the row view as its tag, so code
 * holding only the view can get it back.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;

/**
 * 项目选项列表适配器
 */
public class ProjectPickAdapter extends StatusQuickAdapter {
    public ProjectPickAdapter() {
        super(R.layout.item_project_pick);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GetUserProjectResp.Project project = (GetUserProjectResp.Project) item;
        bindProject(helper, project);
    }

    protected void bindProject(BaseViewHolder holder, GetUserProjectResp.Project project) {
        // Kept as the view tag so a click handler given the view can call getTag and cast it to
        // GetUserProjectResp.Project.
        holder.itemView.setTag(project);
        holder.setText(R.id.project_name, project.getProjectName());

    }


}
