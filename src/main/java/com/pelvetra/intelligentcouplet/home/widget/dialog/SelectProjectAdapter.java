/*
 * Binds projects to rows with their name and tags each row view with its project. The select
 * marker is shown only on the row whose project id matches selectedProjectId.
 */
package com.pelvetra.intelligentcouplet.home.widget.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;

import java.util.List;

public class SelectProjectAdapter extends BaseQuickAdapter<GetUserProjectResp.Project, BaseViewHolder> {
    /**
     * Starts at 0, so a project with id 0 shows as selected until another id is set.
     */
    private int selectedProjectId;

    public SelectProjectAdapter(Context context, int layoutResId, List<GetUserProjectResp.Project> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetUserProjectResp.Project item) {
        convertProject(holder, item);
    }

    private Context context;

    protected void convertProject(BaseViewHolder holder, GetUserProjectResp.Project item) {

        holder.itemView.setTag(item);

        holder.setText(R.id.name, item.getProjectName());
        if (item.getProjectId() == selectedProjectId) {
            holder.setGone(R.id.select, true);

        } else {
            holder.setGone(R.id.select, false);

        }
    }

    public void setSelectedProjectId(int selectedProjectId) {
        // Does not refresh the list; the new id applies as rows are next bound, for example after
        // notifyDataSetChanged.
        this.selectedProjectId = selectedProjectId;
    }
}
