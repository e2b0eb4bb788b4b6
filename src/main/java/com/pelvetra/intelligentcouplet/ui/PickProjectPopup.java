/*
 * Wraps CustomListPopupWindow for picking a project from a fixed list and sets up the anchor
 * TextView that opens it. setDefaultText shows the first project and records its id as the
 * application's current project. getPopupWindow toggles the list: it creates a fresh popup for
 * each opening and opens one only when there is more than one project. The dismiss listener
 * restores the host window's alpha and clears the popup field, which lets the next toggle open the
 * list again.
 */
package com.pelvetra.intelligentcouplet.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.MyApplication;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.LoginInfo;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.List;

/**
 * 选择项目popupwindow
 */

public class PickProjectPopup implements CustomListPopupWindow.OnItemClickListener {
    private Activity context;
    /**
     * Passed straight to each new popup, so it must be set before the popup opens for taps to
     * reach it.
     */
    private CustomListPopupWindow.OnItemClickListener listener;
    private CustomListPopupWindow popupWindow;
    private List<LoginInfo.ProjectList> projectList = null;

    public PickProjectPopup(Activity context, List<LoginInfo.ProjectList> projectList) {
        this.context = context;
        this.projectList = projectList;
    }

    public void setOnItemClickListener(CustomListPopupWindow.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void callBack(LoginInfo.ProjectList projectList) {

    }

    private void showPopwindow(View view) {
        if (projectList == null) {
            return;
        }
        // A new popup is made for each opening, and creating it already dims the host window, so
        // the dismiss handler has to undo that.
        popupWindow = new CustomListPopupWindow(context, projectList, listener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.backgroundAlpha(1f);
                closePopupWindow();
            }
        });

        popupWindow.getWidth();
        popupWindow.getHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screew = context.getResources().getDisplayMetrics().widthPixels;

        // The popup is half the screen wide, so this offset puts its left edge at a quarter of the
        // screen and centres it. On a 1080-pixel screen with the anchor at x = 200 the offset is
        // 70, which gives a left edge at 270 and a right edge at 810.
        popupWindow.showAsDropDown(view, screew / 4 - location[0], Utils.dip2Px(5));

    }

    public void getPopupWindow(View view) {
        // A non-null field means the popup is open. Dismissing it runs the dismiss listener, which
        // nulls the field so the next call opens the list again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return;
        } else {
            if (projectList != null && projectList.size() > 1) {
                showPopwindow(view);
            }
        }

    }

    /**
     * 关闭popupWindow
     */
    public void closePopupWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void setDefaultText(TextView view) {

        if (projectList != null && projectList.size() > 0) {

            // A single project gets no dropdown arrow because getPopupWindow does not open the
            // list for one entry.
            if (projectList.size() == 1) {
                view.setText(projectList.get(0).getItemName());
                context.getResources().getDrawable(R.drawable.project_select);
                view.setCompoundDrawables(null, null, null, null);
            } else if (projectList.size() > 1) {
                view.setText(projectList.get(0).getItemName());
                Drawable nav_up = context.getResources().getDrawable(R.drawable.project_select);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                view.setCompoundDrawables(null, null, nav_up, null);
            }

            // Only the first project's id is recorded here, and choosing another project later is
            // left to the item listener.
            MyApplication.getInstance().projectId = projectList.get(0).getId();
        }


    }

    /**
     * A linear search that returns the first project with this id, or null when there is none or
     * no list.
     */
    public LoginInfo.ProjectList getProject(int projectId) {
        if (projectList == null) {
            return null;
        }
        LoginInfo.ProjectList temp = null;
        for (int i = 0; i < projectList.size(); i++) {
            if (projectId == projectList.get(i).getId()) {
                temp = projectList.get(i);
                break;
            }
        }

        return temp;
    }

    private int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }

        return windowPos;
    }

}
