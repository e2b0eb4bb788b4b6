/*
 * Lets the user choose a matter type from a two-level list. initViews first sets up the toolbar
 * and layout managers, then builds the two adapters and asks DispatchController for the types. The
 * reply arrives later as an EventBus event, which stores the list in segments and fills the left
 * list. Tapping a left row moves that entry's child list into subSegments and the right list.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.controller.workorder.DispatchController;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterTypeSegment;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description : 事件类型
 */
public class MaintenanceTypeActivity extends BaseActivity {
    @BindView(R.id.leftRv)
    RecyclerView leftRv;
    @BindView(R.id.rightRv)
    RecyclerView rightRv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Top-level types from the latest successful reply. It stays null until one arrives, which the
     * left click handler checks.
     */
    private List<MatterTypeSegment> segments;
    private BaseRecyclerAdapter<MatterTypeSegment> leftAdapter;
    private BaseRecyclerAdapter<MatterTypeSegment> rightAdapter;
    private List<MatterTypeSegment> subSegments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_type;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        // setSupportActionBar must come first, because only after it does getSupportActionBar()
        // return this toolbar's action bar for the next lines to configure.
        setSupportActionBar(toolbar);//设置toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is emptied; the screen's title text goes into toolbarTitle
        // instead.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow closes the screen without setting any result.
                finish();
            }
        });

        toolbarTitle.setText("请选择类型");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        leftRv.setLayoutManager(manager);
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rightRv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds the left list and asks for the project's types (4354). Tapping a row passes that
     * entry's getList() to rightAdapter.
     */
    private void setImmersiveFlags() {
        leftAdapter = newTypeAdapter();
        leftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // For no entry or a null entry at the tapped position (the empty list's row), a
                // toast is shown and the right list keeps its previous contents.
                if (segments != null && position < segments.size() && segments.get(position) != null) {
                    // The child list is shown as it is; a null or empty child list is passed to
                    // setItems unchanged.
                    subSegments = segments.get(position).getList();
                    rightAdapter.setItems(subSegments);
                } else {
                    showShortToast("上级为空");
                }

            }
        });
        leftRv.setAdapter(leftAdapter);
        // Created before the request is sent; it shows nothing until a left row is tapped.
        rightAdapter = newTypeAdapter();
        rightRv.setAdapter(rightAdapter);
        // No result is read here. The left list is filled only when onEventBusCome receives a
        // MATTER_TYPE_ACTION_RESULT event.
        new DispatchController(this).loadReportTypes();
    }

    /** A list of type names (both lists). */
    private BaseRecyclerAdapter<MatterTypeSegment> newTypeAdapter() {
        // Each call returns a separate adapter, so filling one list leaves the other untouched.
        return new BaseRecyclerAdapter<MatterTypeSegment>(this, R.layout.choose_project_rv_item) {
            @Override
            public void convert(BaseViewHolder2 holder, MatterTypeSegment dataEntity, int position, boolean isScrolling) {
                if (dataEntity == null) {
                    return;
                }
                holder.setText(R.id.contentTv, dataEntity.getTypeName());
            }
        };
    }

    /**
     * Delegates to the base handler, then fills the left list from a successful type reply (4354).
     * The annotation has EventBus deliver events on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Events with other codes, with no data, or with a failed result reach only the base
        // handler.
        if (event.getCode() == MsgConstant.MATTER_TYPE_ACTION_RESULT && event.getData() != null && ((HttpResult) event.getData()).isSuccess()) {
            // The new list replaces segments wholesale, while the right list keeps its current
            // items until the next left tap.
            segments = (List<MatterTypeSegment>) ((HttpResult) event.getData()).data;
            leftAdapter.setItems(segments);
        }
    }
}
