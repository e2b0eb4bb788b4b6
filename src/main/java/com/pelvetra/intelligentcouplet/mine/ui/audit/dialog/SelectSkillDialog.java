/*
 * Shows a dialog for choosing skills from a tree fetched through AuditRepository and writes the
 * chosen leaves into the shared AuditProjectReq. setupAdapter sends the first request, and the
 * reply arrives as an event with code 8201. That reply is appended to skills and then filtered by
 * the search text into the top-level adapter. Each expanded row builds a nested list for its
 * children through setupChildList, which calls itself for deeper levels. Every tap reruns a
 * recursive scan for selected leaves to decide whether Confirm is shown. Confirm posts event 8208
 * with the filled request; Cancel reopens SelectRoleDialog with the same request.
 */
package com.pelvetra.intelligentcouplet.mine.ui.audit.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditProjectReq;
import com.pelvetra.intelligentcouplet.main.data.bean.AuditSkill;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.mine.repository.AuditRepository;
import com.pelvetra.intelligentcouplet.mine.adapter.AreaProjectAdapter;
import com.pelvetra.intelligentcouplet.module_common.adapter.StatusQuickAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:选择技能
 *
 */
public class SelectSkillDialog extends BaseDialog
{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    Unbinder unbinder;

    /**
     * Top-level adapter; its data is either skills itself or filteredSkills, depending on the
     * current search text.
     */
    private StatusQuickAdapter skillAdapter;
    /**
     * Stays null until the user types, so the first request is sent with a null keyword.
     */
    private String searchKeyword;

    private AuditRepository skillRepository;
    /**
     * The whole fetched tree; selection flags live on these objects, so every nested adapter and
     * every scan shares them.
     */
    private List<AuditSkill> skills = new ArrayList<>();
    /**
     * Reused for every filter pass and handed to the adapter, so it is cleared in place rather
     * than replaced.
     */
    private List<AuditSkill> filteredSkills = new ArrayList<>();

    /**
     * Scratch result of checkHasSelection, which only ever sets it to true; callers must reset it
     * to false before each scan.
     */
    private boolean hasSelection = false;
    /**
     * The request object handed in by the previous dialog, changed in place and passed on to the
     * next one.
     */
    private AuditProjectReq auditProject;

    public SelectSkillDialog(@NonNull Context context, AuditProjectReq auditProject)
    {
        super(context);
        this.auditProject = auditProject;

        // Registration comes before the request in setupAdapter, so the reply event cannot arrive
        // while the dialog is not yet listening.
        EventBusHelper.getInstance().register(this);

        setContentView(R.layout.dialog_select_project_view);
        unbinder = ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // initViews installs a refresh listener that uses skillAdapter and skillRepository, which
        // exist only after setupAdapter; this is fine because a refresh can fire only after the
        // constructor has returned.
        initViews();

        setupAdapter();
    }


    private void initViews()
    {
        tvTitle.setText("请选择技能");
        btnCancel.setText("返回");
        // Confirm stays hidden until a scan finds a selected leaf.
        btnConfirm.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                if (skills != null)
                {
                    // Replies are appended to skills, so the old list is emptied first; otherwise
                    // a refresh would show each skill twice.
                    skills.clear();
                    skillAdapter.notifyDataSetChanged();
                }

                // The current search text goes with the request, so a refresh after typing asks
                // the server for matching skills.
                skillRepository.requestSkills(searchKeyword);
            }
        });
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // Only pull-to-refresh is used; there is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        editSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                searchKeyword = editable.toString();

                // Filtering runs locally on every edit; the server sees the keyword only on the
                // next refresh.
                filterSkills();
            }
        });
    }


    /**
     * 过滤数据
     */
    private void filterSkills()
    {
        // Every selection in the whole tree is dropped first, so no hidden item stays selected
        // while the visible list changes.
        clearSelection(skills);

        if (TextUtils.isEmpty(searchKeyword))
        {
            skillAdapter.setNewData(skills);
            return;
        }

        filteredSkills.clear();

        for (AuditSkill skill : skills)
        {
            // Only top-level names are matched, as a case-sensitive substring test, and children
            // are not searched. For example, with top-level items Welding and Wiring, the keyword
            // Wi keeps only Wiring, and the keyword wi keeps neither.
            if (skill.getText().contains(searchKeyword))
            {
                filteredSkills.add(skill);
            }
        }

        skillAdapter.setNewData(filteredSkills);
    }


    private void setupAdapter()
    {
        skillAdapter = new StatusQuickAdapter(R.layout.item_dialog_select_skill_view)
        {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object auditSkill)
            {
                bindSkill(baseViewHolder, (AuditSkill) auditSkill);
            }

            protected void bindSkill(@NonNull BaseViewHolder baseViewHolder, AuditSkill item)
            {
                baseViewHolder.setText(R.id.tvName, item.getText());

                RecyclerView recyclerView = baseViewHolder.itemView.findViewById(R.id.itemRecyclerView);
                // On a top-level row the select flag means expanded: the child list is shown and
                // the arrow is turned 90 degrees.
                if (item.isSelect())
                {
                    recyclerView.setVisibility(View.VISIBLE);

                    View imgOpenList = baseViewHolder.itemView.findViewById(R.id.imgOpenList);
                    imgOpenList.setRotation(90);
                } else
                {
                    View imgOpenList = baseViewHolder.itemView.findViewById(R.id.imgOpenList);
                    imgOpenList.setRotation(0);

                    recyclerView.setVisibility(View.GONE);
                }

                List<AuditSkill> children = item.getChildren();
                if (children != null && children.size() > 0)
                {
                    // A new child adapter is built on every bind, so the nested list always
                    // reflects the current child data.
                    setupChildList(children, recyclerView);
                }
            }
        };
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
            {
                List<AuditSkill> lists = skillAdapter.getData();

                AuditSkill item = lists.get(i);

                for (int index = 0; index < lists.size(); index++)
                {
                    AuditSkill area = lists.get(index);

                    // First every other expanded top-level row is collapsed and redrawn, so at
                    // most one top-level item stays open.
                    if (area.isSelect() && !area.getId().equals(item.getId())) //选中了, 但不是当前点击的那一项
                    {
                        area.setSelect(!area.isSelect());
                        skillAdapter.notifyItemChanged(index);
                    }
                }

                // The old state is read before clearSelection wipes the whole tree. Toggling from
                // that saved value makes a tap close an open row and open a closed one. Any leaf
                // choices made earlier are lost.
                boolean isSelect = item.isSelect();
                clearSelection(lists);

                item.setSelect(!isSelect);

                skillAdapter.notifyItemChanged(i);

                hasSelection = false;
                checkHasSelection(lists);
                // After the full clear, only the tapped item can be selected, so Confirm appears
                // only when that item is a top-level skill with no children that has just been
                // selected.
                if (hasSelection)
                {
                    btnConfirm.setVisibility(View.VISIBLE);
                } else
                {
                    btnConfirm.setVisibility(View.GONE);
                }
            }
        });

        skillAdapter.hideLoading();
        mRecyclerView.setAdapter(skillAdapter);

        skillRepository = new AuditRepository();
        // The reply arrives later through onEventBusCome; until then the list is empty.
        skillRepository.requestSkills(searchKeyword);
    }

    /**
     * 递归设置子节点
     *
     * @param children
     */
    private void setupChildList(List<AuditSkill> children, RecyclerView recyclerView)
    {
        AreaProjectAdapter<AuditSkill> adapter = new AreaProjectAdapter<AuditSkill>()
        {
            @Override
            protected View onCreateItemView(@NonNull ViewGroup parent, int viewType)
            {
                return LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_select_skill_view, parent, false);
            }

            @Override
            protected void onBindItemView(View itemView, AuditSkill item, int position)
            {
                TextView textView = itemView.findViewById(R.id.tvName);
                textView.setText(item.getText());

                RecyclerView childRecyclerView = itemView.findViewById(R.id.itemRecyclerView);

                ImageView imgSelect = itemView.findViewById(R.id.imgSelect);
                ImageView imgOpenList = itemView.findViewById(R.id.imgOpenList);

                List<AuditSkill> children = item.getChildren();
                if (children != null && children.size() > 0) //仍有子节点
                {
                    // Each child that has its own children gets its own nested adapter, which
                    // nests the tree one RecyclerView per level.
                    setupChildList(children, childRecyclerView);

                    imgOpenList.setVisibility(View.VISIBLE);
                } else
                {
                    imgOpenList.setVisibility(View.INVISIBLE);
                    // The tick is shown only on leaves; for a branch, select means its list is
                    // expanded.
                    imgSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                }

                itemView.setOnClickListener(view ->
                {
                    if (children != null && children.size() > 0) //有子节点的则展开列表
                    {
                        // The visibility is set directly from the flag before it is toggled, so
                        // the list opens or closes at once without a rebind.
                        childRecyclerView.setVisibility(item.isSelect() ? View.GONE : View.VISIBLE);

                        boolean isSelect = item.isSelect();

                        // Opening or closing a branch clears every flag in the tree, including
                        // leaf choices and ancestor flags, before this branch takes the opposite
                        // of its old state.
                        clearSelection(skills);

                        item.setSelect(!isSelect);
                    } else //无子节点的则选中此节点
                    {
                        // Leaves toggle on their own without clearing others, so several leaves
                        // can be selected together until a branch or top-level row is tapped.
                        item.setSelect(!item.isSelect());
                    }

                    ((AreaProjectAdapter) recyclerView.getTag()).notifyItemChanged(position);

                    hasSelection = false;
                    // The scan runs over the whole tree rather than this level, because selected
                    // leaves may sit in other branches.
                    checkHasSelection(skills);
                    if (hasSelection)
                    {
                        btnConfirm.setVisibility(View.VISIBLE);
                    } else
                    {
                        btnConfirm.setVisibility(View.GONE);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The tag lets click handlers inside the rows find this adapter without holding a
        // reference to it.
        recyclerView.setTag(adapter);

        adapter.setData(children);
    }

    private void clearSelection(List<AuditSkill> lists)
    {
        // Null and empty lists end the recursion, which walks the tree depth-first.
        if (lists != null && lists.size() > 0)
        {
            for (AuditSkill skill : lists)
            {
                skill.setSelect(false);

                clearSelection(skill.getChildren());
            }
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnCancel:

                // The same request object goes back to the role dialog, so values already set on
                // it are kept when the user steps back.
                showRoleDialog(auditProject);

                dismiss();
                break;

            case R.id.btnConfirm:

                confirmSelection();
                break;
        }
    }


    /**
     * 确定选中
     */
    private void confirmSelection()
    {
        // Both fields are rebuilt from scratch on each confirm, so earlier choices are not added
        // twice.
        auditProject.setBdskills("");
        auditProject.setSkillsName("");

        // The full tree is scanned rather than the filtered list; filterSkills clears every flag
        // on each edit, so a filtered-out item cannot still be selected.
        collectSelected(skills);

        if (TextUtils.isEmpty(auditProject.getBdskills()))
        {
            showMessage("请选择技能");
            return;
        }

        // Each collected entry ends with a separator, so the last character is cut off. For
        // example, leaves 3 named A and 7 named B give 3,7, which becomes 3,7, and A/B/, which
        // becomes A/B. The empty check above makes sure there is at least one entry to cut.
        auditProject.setBdskills(auditProject.getBdskills().substring(0, auditProject.getBdskills().length() - 1));

        auditProject.setSkillsName(auditProject.getSkillsName().substring(0, auditProject.getSkillsName().length() - 1));

        Log.d("==========", "选择的数据 mAuditProject = " + auditProject);

        // Code 8208 carries the filled request to whatever listener handles the chosen skills.
        EventBusHelper.getInstance().post(EventMessage.create(8208, auditProject));

        dismiss();
    }

    private void collectSelected(List<AuditSkill> lists)
    {
        if (lists != null)
        {
            for (AuditSkill skill : lists)
            {
                List<AuditSkill> children = skill.getChildren();
                /**
                 * 选中的数据不是全路径, 只是叶子节点的数据
                 */
                if (skill.isSelect() && (children == null || children.size() == 0))
                {
                    // Entries are added in depth-first order, in list order, so ids and names stay
                    // lined up by position.
                    auditProject.setBdskills(auditProject.getBdskills() + skill.getId() + ",");

                    auditProject.setSkillsName(auditProject.getSkillsName() + skill.getText() + "/");
                }

                collectSelected(children);
            }
        }
    }

    private void checkHasSelection(List<AuditSkill> lists)
    {
        if (lists != null)
        {
            for (AuditSkill skill : lists)
            {
                List<AuditSkill> children = skill.getChildren();
                /**
                 * 选中的数据不是全路径, 只是叶子节点的数据
                 */
                if (skill.isSelect() && (children == null || children.size() == 0))
                {
                    hasSelection = true;
                }

                checkHasSelection(children);
            }
        }
    }

    @Override
    public void onEventBusCome(EventMessage message)
    {
        super.onEventBusCome(message);

        // Code 8201 is the reply to requestSkills. Both refresh and load-more indicators are
        // stopped even though load more is turned off.
        if (message.getCode() == 8201)
        {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();

            HttpResult<List<AuditSkill>> result = (HttpResult<List<AuditSkill>>) message.getData();
            // The reply is appended, which relies on onRefresh having emptied skills first. The
            // filter pass then reapplies the current search text and clears any selection.
            skills.addAll(result.data);
            filterSkills();
        }
    }


    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // The binding throws if it is unbound twice, so this must run only once for each dialog
        // instance.
        unbinder.unbind();

        // Unregistering here stops replies that arrive after the dialog closes from reaching views
        // that have just been set to null.
        EventBusHelper.getInstance().unregister(this);
    }

    private void showRoleDialog(AuditProjectReq auditProject)
    {
        SelectRoleDialog dialog = new SelectRoleDialog(getContext(), auditProject);

        dialog.show();
    }
}
