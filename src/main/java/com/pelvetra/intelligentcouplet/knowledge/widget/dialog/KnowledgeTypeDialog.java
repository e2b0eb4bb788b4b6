/*
 * Shows a dialog pinned to the right edge at full height, with a list of top-level knowledge types
 * on the left and a two-column grid of the chosen type's sub-tags on the right. Tapping a left row
 * swaps the grid's data to that type's sub-tags, loads the type icon into ivType and moves the
 * single highlighted row. Tapping a grid cell opens the search screen for that sub-tag's id. Both
 * click handlers share knowledgeTypes and subTags, and onCreate must call setupAdapters before
 * initData, because initData feeds secondAdapter.
 */
package com.pelvetra.intelligentcouplet.knowledge.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.knowledge.ui.list.SearchKnowledgeActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;

import java.util.List;

public class KnowledgeTypeDialog extends Dialog {

    @BindView(R.id.leftRv)
    RecyclerView leftRv;
    @BindView(R.id.rightRv)
    RecyclerView rightRv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    /**
     * Holds the view bindings; it is released when the dialog leaves its window and rebuilt in
     * onStart, so a dialog shown again gets fresh bindings.
     */
    Unbinder unbinder;
    public KnowledgeTypeDialog(Context context) {
        super(context);
    }
    private BaseQuickAdapter firstAdapter;
    private BaseQuickAdapter secondAdapter;
    /**
     * Indexed by left-list adapter position, so it must be the same list, in the same order, that
     * is handed to firstAdapter.
     */
    List<KnowledgeType> knowledgeTypes;
    /**
     * The sub-tag list currently shown in the right grid; grid click positions index into it.
     */
    private List<KnowledgeType.KnlKnowledgeSubTagListBean> subTags;
    private ImageLoader imageLoader;
    private ActivityHelper helper;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_type);
        unbinder = ButterKnife.bind(this);

        // Full-height, content-width window with right gravity, so the dialog sits as a panel
        // against the right edge.
        Window win = this.getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.drawable.bg_white_r12_left);
            WindowManager.LayoutParams wl = win.getAttributes();
            if (wl != null) {
                wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                wl.gravity = Gravity.RIGHT;
            }
            win.setWindowAnimations(R.style.RightAnimStyle);
        }
        this.setCanceledOnTouchOutside(true);
        setupAdapters();
        // Must run after setupAdapters, because it uses secondAdapter; it also creates the
        // imageLoader that grid binding and left-row clicks depend on.
        initData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset pair with onStart, which binds again only when this reference
        // is null; this keeps unbind from running twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    private void setupAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        leftRv.setLayoutManager(layoutManager);
        firstAdapter = new StatusQuickAdapter(R.layout.knowledge_type_first_item) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                KnowledgeType knowledgeType = (KnowledgeType) item;

                bindFirstItem(helper, knowledgeType);
            }

            // Skips rows with no type or no top-level tag, leaving the recycled view's previous
            // content as it was. The flag picks both the text size (15sp when flagged, 13sp
            // otherwise) and the selected state, so the row layout can style the highlighted type.
            protected void bindFirstItem(BaseViewHolder helper, KnowledgeType knowledgeType) {
                if (knowledgeType == null)
                    return;
                if (knowledgeType.getKnlKnowledgeSupTag() == null)
                    return;
                helper.setText(R.id.tv_title, knowledgeType.getKnlKnowledgeSupTag().getName());
                TextView title = (TextView) helper.getView(R.id.tv_title);
                if (knowledgeType.flag) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
                title.setSelected(knowledgeType.flag);
            }
        };
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (knowledgeTypes != null) {
                    // The grid's data and the icon are refreshed even when the tapped row is
                    // already highlighted; only the highlight step is skipped.
                    subTags = knowledgeTypes.get(position).getKnlKnowledgeSubTagList();
                    secondAdapter.setNewData(subTags);
                    if (knowledgeTypes.get(position).getKnlKnowledgeSupTag() != null)
                        imageLoader.loadTypeIcon(knowledgeTypes.get(position).getKnlKnowledgeSupTag().getName(), ivType);
                    if (knowledgeTypes.get(position).flag)
                        return;

                    // Clears every other flag and redraws only the rows that changed, so at most
                    // one row stays highlighted. For example, with row 0 flagged and row 2 tapped,
                    // rows 0 and 2 are redrawn.
                    for (int i = 0; i < knowledgeTypes.size(); i++) {
                        KnowledgeType t = knowledgeTypes.get(i);
                        if (t.flag) {
                            t.flag = false;
                            firstAdapter.notifyItemChanged(i);
                        }
                    }
                    knowledgeTypes.get(position).flag = true;
                    firstAdapter.notifyItemChanged(position);
                }
            }
        });
        leftRv.setAdapter(firstAdapter);
        firstAdapter.setNewData(knowledgeTypes);

        // Two columns for the sub-tag grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rightRv.setLayoutManager(gridLayoutManager);

        secondAdapter = new StatusQuickAdapter(R.layout.knowledge_type_item) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                KnowledgeType.KnlKnowledgeSubTagListBean knowledgeType = (KnowledgeType.KnlKnowledgeSubTagListBean) item;

                bindSecondItem(holder, knowledgeType);
            }

            protected void bindSecondItem(BaseViewHolder holder, KnowledgeType.KnlKnowledgeSubTagListBean knowledgeType) {
                if (knowledgeType == null)
                    return;
                holder.setText(R.id.tv_subclass, knowledgeType.getName());
                // Each sub-tag's icon is chosen by its name, not its id.
                imageLoader.loadSubclassIcon((ImageView) holder.getView(R.id.iv_subclass), knowledgeType.getName());
            }
        };
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The guard skips navigation when the grid has no data; the position indexes
                // subTags, the list last given to secondAdapter.
                if (subTags != null && subTags.size() > 0) {
                    SearchKnowledgeActivity.navTo(helper,callback,2, subTags.get(position).getId());
                }
            }
        });
        rightRv.setAdapter(secondAdapter);
    }

    ActivityHelper.ResultListener callback;
    private void initData() {
        activity = getOwnerActivity();
        // The helper wraps the dialog's owner activity and is what the sub-tag click passes to the
        // search screen for navigation.
        helper = new ActivityHelper(activity);
        imageLoader = new ImageLoader(getContext());
        // Fills the grid with the first type's sub-tags without changing any flag, so the left
        // highlight follows whatever flags the list already carries.
        if (knowledgeTypes != null && knowledgeTypes.size() > 0) {
            subTags = knowledgeTypes.get(0).getKnlKnowledgeSubTagList();
            secondAdapter.setNewData(subTags);
        }
    }
}
