package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.skill;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;

import java.util.ArrayList;
import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

/**
 * One parent skill in the authentication dialog: a header that folds its sub-skills in and out
 * (they are loaded on the first unfold), and the sub-skills, each marked when selected. The
 * section id is the parent skill's id.
 */
public class SkillSection extends Section {

    public interface OnSkillItemListener {
        void onHeaderClick(SkillSection section);

        void onItemClick(SkillSection section, int itemPosition);
    }

    private final String sectionId;
    private final String skillName;
    private List<SelectSkillResp.skillList> skillList;
    private final OnSkillItemListener listener;
    private boolean expanded = false;

    public SkillSection(String sectionId, String skillName, List<SelectSkillResp.skillList> skillList, OnSkillItemListener listener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_auth_section_item)
                .headerResourceId(R.layout.item_auth_section_header)
                .build());
        this.sectionId = sectionId;
        this.skillName = skillName;
        setSkillList(skillList);
        this.listener = listener;
    }

    public String getSectionId() {
        return sectionId;
    }

    public List<SelectSkillResp.skillList> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SelectSkillResp.skillList> skillList) {
        this.skillList = skillList != null ? skillList : new ArrayList<SelectSkillResp.skillList>();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getContentItemsTotal() {
        return expanded ? skillList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tv_section_title)).setText(skillName);
        holder.itemView.setSelected(expanded);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeaderClick(SkillSection.this);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectSkillResp.skillList skill = skillList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_section_item)).setText(skill.getSkillName());
        holder.itemView.findViewById(R.id.iv_section_check).setSelected(skill.isOpt());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(SkillSection.this, position);
                }
            }
        });
    }
}
