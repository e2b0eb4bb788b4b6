/*
 * Dialog that shows a list of projects given by the caller, lets the user mark one and reports it
 * on confirm. A row tap stores its position in selectedIndex and redraws the list, so only that
 * row shows the check icon. Confirm with nothing chosen shows a toast and keeps the dialog open;
 * otherwise it passes projects.get(selectedIndex) to the listener, if one is set, and dismisses.
 * The dialog registers on the event bus in its constructor, then unbinds its views and unregisters
 * when it is detached.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;

import java.util.List;

public class SelectOrderProjectDialog extends BaseDialog {

    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.tvTitle)
    TextView titleTV;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    /**
     * The confirmed item is taken from this list at the index the adapter reported for the tapped
     * row.
     */
    private final List<GetUserProjectResp.Project> projects;

    private StatusQuickAdapter<GetUserProjectResp.Project, BaseViewHolder> adapter;

    /**
     * -1 means nothing is chosen yet; confirm refuses while it stays -1.
     */
    private int selectedIndex = -1;

    public interface ProjectSelectListener {
        void onProjectSelected(GetUserProjectResp.Project project);
    }

    /**
     * May stay null; confirm then just dismisses without reporting.
     */
    public ProjectSelectListener listener;

    public void setListener(ProjectSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbinder.unbind();
        EventBusHelper.getInstance().unregister(this);
    }

    public SelectOrderProjectDialog(Context context, List<GetUserProjectResp.Project> projects) {
        super(context);
        EventBusHelper.getInstance().register(this);

        setContentView(R.layout.dialog_select_order_status);
        unbinder = ButterKnife.bind(this);

        // Tapping outside closes the dialog without reporting a choice.
        setCanceledOnTouchOutside(true);

        this.projects = projects;

        initView();
        initAdapter();
    }

    private void initView() {
        titleTV.setText("请选择项目");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initAdapter() {
        adapter = new StatusQuickAdapter<GetUserProjectResp.Project, BaseViewHolder>(R.layout.item_dialog_select_area_view) {

            @Override
            protected void convert(BaseViewHolder helper, GetUserProjectResp.Project item) {
                convertProject(helper, item);
            }

            protected void convertProject(BaseViewHolder helper, GetUserProjectResp.Project item) {
                helper.setText(R.id.tvName, item.getProjectName());
                ImageView imgSelect = helper.getView(R.id.imgSelect);
                // Visibility is decided on every bind because rows are recycled; only the row
                // whose position equals selectedIndex shows the icon.
                if (helper.getBindingAdapterPosition() == selectedIndex) {
                    imgSelect.setVisibility(View.VISIBLE);
                } else {
                    imgSelect.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectOrderProjectDialog.this.selectedIndex = position;
                // A full refresh is needed so the row checked before loses its icon: moving from
                // row 2 to row 5 redraws both.
                SelectOrderProjectDialog.this.adapter.notifyDataSetChanged();
            }
        });

        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(projects);

    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnConfirm:
                // Shows a toast and leaves the dialog open so the user can still pick.
                if (this.selectedIndex == -1) {
                    ToastUtils2.showToast("请选择项目");
                    return;
                }

                if (this.listener != null) {
                    this.listener.onProjectSelected(projects.get(selectedIndex));
                }

                dismiss();

                break;

            case R.id.btnCancel:

                dismiss();

                break;
        }

    }

}
