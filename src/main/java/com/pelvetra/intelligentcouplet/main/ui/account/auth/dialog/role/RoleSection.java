package com.pelvetra.intelligentcouplet.main.ui.account.auth.dialog.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRoleResp;

import java.util.ArrayList;
import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

/**
 * One role type in the authentication dialog: a header with the type name that folds its roles
 * in and out, and the roles, each marked when selected.
 */
public class RoleSection extends Section {

    public interface OnRoleItemListener {
        void onHeaderClick(RoleSection section);

        void onItemClick(RoleSection section, int itemPosition);
    }

    private final String typeName;
    private final List<SelectRoleResp.roleList> roleList;
    private final OnRoleItemListener listener;
    private boolean expanded = true;

    public RoleSection(String typeName, List<SelectRoleResp.roleList> roleList, OnRoleItemListener listener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_auth_section_item)
                .headerResourceId(R.layout.item_auth_section_header)
                .build());
        this.typeName = typeName;
        this.roleList = roleList != null ? roleList : new ArrayList<SelectRoleResp.roleList>();
        this.listener = listener;
    }

    public List<SelectRoleResp.roleList> getRoleList() {
        return roleList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getContentItemsTotal() {
        return expanded ? roleList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tv_section_title)).setText(typeName);
        holder.itemView.setSelected(expanded);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeaderClick(RoleSection.this);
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
        SelectRoleResp.roleList role = roleList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_section_item)).setText(role.getRoleName());
        holder.itemView.findViewById(R.id.iv_section_check).setSelected(role.isOpt());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(RoleSection.this, position);
                }
            }
        });
    }
}
