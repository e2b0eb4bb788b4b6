/*
 * A project picker dialog that lists projects in a RecyclerView and shows a search bar only when
 * there are more than 8. Typing filters the list by a substring match on each project name, and
 * the clear button empties the text, which filters again. The caller supplies the full list, the
 * selected project id and the row click listener. The adapter stores the selected id and uses it
 * to choose the visibility of each row's select marker.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.list;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.SelectProjectDialogBinding;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectDialog extends BaseDialog {
    private Context context;

    private SelectProjectDialogBinding  binding;
    private ProjectAdapter adapter;
    private List<GetUserProjectResp.Project> projects;

    /**
     * Last trimmed keyword that was applied; it starts null, so the first text change always
     * filters.
     */
    private String lastKeyword;

    // above this many projects the search bar is shown
    private final int scrollThreshold = 8;

    public SelectProjectDialog(Context context) {
        super(context);

        // The application context is kept for the layout manager and adapter, while inflation uses
        // the context that was passed in.
        this.context = context.getApplicationContext();
        binding = (SelectProjectDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.select_project_dialog, null, false);
        setContentView(binding.getRoot());

        initViews();
    }

    private void initViews() {
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                filterProjects();
            }
        });

        binding.clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchEdit.setText("");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ProjectAdapter(context, R.layout.select_project_item, null);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Example: for projects "Alpha" and "Beta" and the text " Be ", the trimmed "Be" matches only
     * "Beta"; the match is case-sensitive. An empty keyword keeps every project with a non-empty
     * name. It returns false, without touching the adapter, when the keyword is unchanged.
     */
    private boolean filterProjects() {
        Editable filterText = binding.searchEdit.getText();
        String filterStr = filterText != null ? filterText.toString() : "";
        if (filterStr != null) {
            filterStr = filterStr.trim();
        }

        if (filterStr.equals(lastKeyword)) {
            return false;
        }
        lastKeyword = filterStr;

        List<GetUserProjectResp.Project> filteredLis = new ArrayList<>();
        if (projects != null && !projects.isEmpty()) {
            for (GetUserProjectResp.Project project : projects) {
                String name = project.getProjectName();
                if (!TextUtils.isEmpty(name) && name.contains(filterStr)) {
                    filteredLis.add(project);
                }
            }
        }
        adapter.setNewData(filteredLis);
        return true;
    }

    /**
     * Shows the full list unfiltered and does not reset lastKeyword, so the same keyword typed
     * again is skipped.
     */
    public void setProjects(List<GetUserProjectResp.Project> projects) {
        this.projects = projects;
        adapter.setNewData(projects);

        if ((projects != null ? projects.size() : 0) > scrollThreshold) {
            binding.searchBar.setVisibility(View.VISIBLE);
        } else {
            binding.searchBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the id, so call this before the rows bind; rows already bound are not redrawn.
     */
    public void setSelectedProjectId(int projectId) {
        adapter.setSelectedProjectId(projectId);
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * A raw-typed adapter: convert casts each item to a Project, so the data must hold only
     * Project objects.
     */
    public static class ProjectAdapter extends BaseQuickAdapter {
        private int selectedProjectId;

        private Context context;

        public ProjectAdapter(Context context, int layoutResId, List<GetUserProjectResp.Project> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindProject(helper, (GetUserProjectResp.Project) item);
        }

        protected void bindProject(BaseViewHolder helper, GetUserProjectResp.Project project) {
            // Tags the row with its project so a click handler can read it back from the view.
            helper.itemView.setTag(project);

            helper.setText(R.id.name, project.getProjectName());
            // The marker's visibility depends on whether the id equals selectedProjectId, which is
            // 0 until it is set.
            if (project.getProjectId() == selectedProjectId) {
                helper.setGone(R.id.select, true);
            } else {
                helper.setGone(R.id.select, false);
            }
        }

        public void setSelectedProjectId(int selectedProjectId) {
            this.selectedProjectId = selectedProjectId;
        }
    }
}
