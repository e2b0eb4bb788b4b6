package com.pelvetra.intelligentcouplet.main.ui.account.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvetra.intelligentcouplet.module_common.widget.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetra.intelligentcouplet.R;

public class UserAuthenticationActivity_ViewBinding implements Unbinder {
  private UserAuthenticationActivity target;

  public UserAuthenticationActivity_ViewBinding(final UserAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.rgOrganize = Utils.findRequiredViewAsType(source, R.id.rg_organize, "field 'rgOrganize'", RadioGroup.class);
    target.organizeProperty = Utils.findRequiredViewAsType(source, R.id.organize_property, "field 'organizeProperty'", RadioButton.class);
    target.organizeMajor = Utils.findRequiredViewAsType(source, R.id.organize_major, "field 'organizeMajor'", RadioButton.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt, "field 'phoneNumberEt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.sexTV = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTV'", TextView.class);
    target.jobNumberEt = Utils.findRequiredViewAsType(source, R.id.jobNumberEt, "field 'jobNumberEt'", EditText.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEt'", EditText.class);
    target.identityCardEt = Utils.findRequiredViewAsType(source, R.id.identityCardEt, "field 'identityCardEt'", EditText.class);
    target.userAddressEt = Utils.findRequiredViewAsType(source, R.id.userAddressEt, "field 'userAddressEt'", EditText.class);
    target.itemnameTv = Utils.findRequiredViewAsType(source, R.id.itemnameTv, "field 'itemnameTv'", TextView.class);
    target.tvMajorRoal = Utils.findRequiredViewAsType(source, R.id.roalnameTv, "field 'tvMajorRoal'", TextView.class);
    target.tvMajorDepartment = Utils.findRequiredViewAsType(source, R.id.departmentnameTv, "field 'tvMajorDepartment'", TextView.class);
    target.skillTv = Utils.findRequiredViewAsType(source, R.id.skillTv, "field 'skillTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addLayout = Utils.findRequiredView(source, R.id.addLayout, "field 'addLayout'");
    target.layoutStep1 = Utils.findRequiredView(source, R.id.layout_step1, "field 'layoutStep1'");
    target.layoutStepProperty = Utils.findRequiredView(source, R.id.layout_step_property, "field 'layoutStepProperty'");
    target.layoutStepMajor = Utils.findRequiredView(source, R.id.layout_step_major, "field 'layoutStepMajor'");
    target.layoutProjectInfo = Utils.findRequiredView(source, R.id.layout_project_info, "field 'layoutProjectInfo'");
    target.switchProjectInfo = Utils.findRequiredViewAsType(source, R.id.switch_project_info, "field 'switchProjectInfo'", SwitchButton.class);
    view = source.findViewById(R.id.organize_property);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.organize_major);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_sex);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.addLayout);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_next);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.submitMajorBtn);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.submitBtn);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.itemnameTv);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.roalnameTv);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.departmentnameTv);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.skillTv);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    UserAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgOrganize = null;
    target.organizeProperty = null;
    target.organizeMajor = null;
    target.phoneNumberEt = null;
    target.submitBtn = null;
    target.sexTV = null;
    target.jobNumberEt = null;
    target.userNameEt = null;
    target.identityCardEt = null;
    target.userAddressEt = null;
    target.itemnameTv = null;
    target.tvMajorRoal = null;
    target.tvMajorDepartment = null;
    target.skillTv = null;
    target.recyclerView = null;
    target.addLayout = null;
    target.layoutStep1 = null;
    target.layoutStepProperty = null;
    target.layoutStepMajor = null;
    target.layoutProjectInfo = null;
    target.switchProjectInfo = null;
  }
}
