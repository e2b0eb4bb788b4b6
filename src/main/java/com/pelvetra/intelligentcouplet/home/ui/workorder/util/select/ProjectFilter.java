package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select;

import android.text.TextUtils;

import com.byd.lib_base.ResultCallback;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Narrows the project list of the picker to the names that contain the search text (all of them
 * for an empty text) and hands the result to the callback.
 */
public class ProjectFilter {
    private final ResultCallback<List<GetUserProjectResp.Project>> callback;
    private List<GetUserProjectResp.Project> data = new ArrayList<>();

    public ProjectFilter(ResultCallback<List<GetUserProjectResp.Project>> callback) {
        this.callback = callback;
    }

    public void setData(List<GetUserProjectResp.Project> data) {
        this.data = data == null ? new ArrayList<GetUserProjectResp.Project>() : data;
    }

    public void filter(String text) {
        List<GetUserProjectResp.Project> result = new ArrayList<>();
        for (GetUserProjectResp.Project project : data) {
            if (TextUtils.isEmpty(text) || (project.getProjectName() != null && project.getProjectName().contains(text))) {
                result.add(project);
            }
        }
        callback.onResult(result);
    }
}
