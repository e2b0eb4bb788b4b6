package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/activity_account_settings.xml: the views the screens read. */
public abstract class AccountSettingsBinding extends ViewDataBinding {

    public final TextView accountText;
    public final TextView departmentText;
    public final View environmentLayout;
    public final ImageView headImage;
    public final View headLayout;
    public final TextView jobNumText;
    public final View logOffLayout;
    public final View relationshipLayout;
    public final View roleLayout;
    public final TextView roleText;
    public final TextView sexText;
    public final View signOutLayout;
    public final View usernameLayout;
    public final TextView usernameText;

    protected AccountSettingsBinding(Object component, View root) {
        super(component, root, 0);
        this.accountText = root.findViewById(R.id.account_text);
        this.departmentText = root.findViewById(R.id.department_text);
        this.environmentLayout = root.findViewById(R.id.environment_layout);
        this.headImage = root.findViewById(R.id.head_image);
        this.headLayout = root.findViewById(R.id.head_layout);
        this.jobNumText = root.findViewById(R.id.job_num_text);
        this.logOffLayout = root.findViewById(R.id.log_off_layout);
        this.relationshipLayout = root.findViewById(R.id.relationship_layout);
        this.roleLayout = root.findViewById(R.id.role_layout);
        this.roleText = root.findViewById(R.id.role_text);
        this.sexText = root.findViewById(R.id.sex_text);
        this.signOutLayout = root.findViewById(R.id.sign_out_layout);
        this.usernameLayout = root.findViewById(R.id.username_layout);
        this.usernameText = root.findViewById(R.id.username_text);
    }
}
