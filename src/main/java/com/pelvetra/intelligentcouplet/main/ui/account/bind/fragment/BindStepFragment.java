package com.pelvetra.intelligentcouplet.main.ui.account.bind.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.presenter.BindStaffPresenter;
import com.pelvetra.intelligentcouplet.main.ui.account.bind.BindStaffActivity;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One step of staff binding, shown under the ID card field of BindStaffActivity: a message and,
 * where the step allows it, a bind button. A bound account logs in again.
 */
public abstract class BindStepFragment extends Fragment {

    protected TextView messageView;
    protected TextView bindButton;
    private BindStaffPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_step, container, false);
        messageView = view.findViewById(R.id.tv_bind_message);
        bindButton = view.findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindStaffActivity activity = (BindStaffActivity) getActivity();
                if (presenter == null) {
                    presenter = new BindStaffPresenter(activity);
                }
                activity.showProgress("正在绑定...");
                presenter.bindStaff(activity.cardId, activity.telephone);
            }
        });
        initStep((BindStaffActivity) getActivity());
        return view;
    }

    protected abstract void initStep(BindStaffActivity activity);

    @Override
    public void onStart() {
        super.onStart();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage message) {
        if (message.getCode() != 8249 || !(getActivity() instanceof BindStaffActivity)) {
            return;
        }
        BindStaffActivity activity = (BindStaffActivity) getActivity();
        activity.closeProgress();
        HttpResult result = (HttpResult) message.getData();
        if (result == null) {
            ToastUtil.show("绑定失败!");
        } else if (result.isSuccess()) {
            ToastUtil.show("绑定成功，请重新登录");
            activity.logout();
        } else {
            ToastUtil.show(result.msg);
        }
    }
}
