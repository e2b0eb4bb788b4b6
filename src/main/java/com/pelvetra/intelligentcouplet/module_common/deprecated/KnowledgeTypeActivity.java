/*
 * Shows a two-pane picker of knowledge types: the left list holds the parent types passed in
 * through navTo, and the right grid holds the sub tags of whichever parent is selected. initViews
 * builds both adapters in initLayout, then setImmersiveFlags creates the ActivityHelper and
 * preselects the first parent. The subTags field is shared. The left click handler and the
 * preselection write it, and the right click handler reads it to find the tapped tag's id, which
 * goes to SearchKnowledgeActivity.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.module_common.util.ImageLoader;
import com.pelvetra.intelligentcouplet.knowledge.ui.list.SearchKnowledgeActivity;
import com.pelvetra.intelligentcouplet.main.data.bean.KnowledgeType;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 知识类型
 */

public class KnowledgeTypeActivity extends BaseActivity {
    @BindView(R.id.leftRv)
    RecyclerView leftRv;
    @BindView(R.id.rightRv)
    RecyclerView rightRv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;

    private BaseRecyclerAdapter<KnowledgeType> leftAdapter;
    private BaseRecyclerAdapter<KnowledgeType.KnlKnowledgeSubTagListBean> rightAdapter;
    /**
     * Replaced by the intent extra in initLayout. getParcelableArrayListExtra gives null when the
     * extra is absent, so later code checks for null and not only for emptiness.
     */
    ArrayList<KnowledgeType> datas = new ArrayList<>();


    /**
     * Holds the list currently given to rightAdapter, so a position from the right grid indexes it
     * directly.
     */
    private List<KnowledgeType.KnlKnowledgeSubTagListBean> subTags;
    private ActivityHelper presenter;

    /**
     * Starts nothing for a null activity or a null or empty list. The list is cast to ArrayList
     * for the Parcelable extra, so callers must pass an ArrayList, or the cast throws
     * ClassCastException.
     */
    public static void navTo(Activity activity,
                             List<KnowledgeType> dataList) {
        if (activity != null && dataList != null&&dataList.size()>0) {
            Intent intent = new Intent(activity, KnowledgeTypeActivity.class);
            intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) dataList);
            activity.startActivity(intent);
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_type;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            datas = intent.getParcelableArrayListExtra("datas");
        }
        setupToolbar(toolbar,toolbarTitle,"文章列表");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        leftRv.setLayoutManager(layoutManager);
        leftAdapter = new BaseRecyclerAdapter<KnowledgeType>(this, R.layout.knowledge_type_first_item) {

            @Override
            public void convert(BaseViewHolder2 holder, KnowledgeType dataEntity, int position, boolean isScrolling) {
                // Rows without a parent tag are left unfilled.
                if (dataEntity == null || dataEntity.getKnlKnowledgeSupTag() == null) {
                    return;
                }
                holder.setText(R.id.tv_title, dataEntity.getKnlKnowledgeSupTag().getName());
            }
        };
        leftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (datas != null) {
                    // subTags is written before it is handed to rightAdapter, so the right click
                    // handler indexes the same list. For example, tapping left row 1 shows
                    // datas.get(1)'s sub tags, and a right tap at 0 then opens the first of them.
                    subTags = datas.get(position).getKnlKnowledgeSubTagList();
                    KnowledgeType.KnlKnowledgeSupTagBean supTag = datas.get(position).getKnlKnowledgeSupTag();
                    // A missing parent tag blanks the header instead of leaving the previous
                    // parent's name in it.
                    tvType.setText(supTag != null ? supTag.getName() : "");
                    rightAdapter.setItems(subTags);
                }
            }
        });
        leftRv.setAdapter(leftAdapter);
        // The left list is filled before rightAdapter exists. The right side is filled later by
        // setImmersiveFlags, which therefore has to run after initLayout.
        leftAdapter.setItems(datas);


        // Sub tags are laid out three per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(KnowledgeTypeActivity.this.context, 3);
        rightRv.setLayoutManager(mLayoutManager);
        rightAdapter = new BaseRecyclerAdapter<KnowledgeType.KnlKnowledgeSubTagListBean>(this, R.layout.knowledge_type_item) {
            @Override
            public void convert(BaseViewHolder2 holder, KnowledgeType.KnlKnowledgeSubTagListBean dataEntity, int position, boolean isScrolling) {
                if (dataEntity == null) {
                    return;
                }
                holder.setText(R.id.tv_title, dataEntity.getName());
            }
        };
        rightAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (subTags != null && subTags.size() > 0) {
                    // Passes the tapped tag's id along with the helper and the listener; the value
                    // 2 is passed through unchanged.
                    SearchKnowledgeActivity.navTo(presenter,dataListener,2,subTags.get(position).getId());
                }
            }
        });
        rightRv.setAdapter(rightAdapter);

    }



    /**
     * Given to SearchKnowledgeActivity.navTo. Its onResult does nothing, so any result coming back
     * from that screen is dropped.
     */
    ActivityHelper.ResultListener dataListener = new ActivityHelper.ResultListener() {
        @Override
        public void onResult(int requestCode, Intent data) {

        }
    };

    private void setImmersiveFlags() {
        // Creates the helper that the right grid's click handler passes to
        // SearchKnowledgeActivity.
        presenter = new ActivityHelper(this);
        mController = new ImageLoader(this);
        // show the sub tags of the first type by default
        if (datas != null && datas.size() > 0) {
            subTags = datas.get(0).getKnlKnowledgeSubTagList();
            if (datas.get(0).getKnlKnowledgeSupTag() != null) {
                tvType.setText(datas.get(0).getKnlKnowledgeSupTag().getName());
            }
            rightAdapter.setItems(subTags);
        }

    }



}
