/*
 * Stand-in for the picker library's builder settings (not served by any registry), written from
 * the app's calls: the setters shared by the option and time builders of both API generations.
 * Each returns the concrete builder, so build() gives that builder's picker.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;

public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {

    protected final PickerOptions options;

    protected BasePickerBuilder(Context context) {
        options = new PickerOptions(context);
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return self();
    }

    public B setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return self();
    }

    public B setTitleText(String titleText) {
        options.titleText = titleText;
        return self();
    }

    public B setTitleBgColor(int color) {
        options.titleBgColor = color;
        return self();
    }

    /** Background of the wheels. */
    public B setBgColor(int color) {
        options.bgColor = color;
        return self();
    }

    public B setCancelColor(int color) {
        options.cancelColor = color;
        return self();
    }

    public B setSubmitColor(int color) {
        options.submitColor = color;
        return self();
    }

    public B setContentTextSize(int sp) {
        options.textSizeContent = sp;
        return self();
    }

    public B setTextColorCenter(int color) {
        options.textColorCenter = color;
        return self();
    }

    public B setTextColorOut(int color) {
        options.textColorOut = color;
        return self();
    }

    public B setDividerColor(int color) {
        options.dividerColor = color;
        return self();
    }

    public B setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return self();
    }

    public B isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return self();
    }

    public B setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return self();
    }

    /** true shows the picker in the middle of the screen rather than at its bottom. */
    public B isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return self();
    }

    public B showAnim(boolean showAnim) {
        options.showAnim = showAnim;
        return self();
    }

    public B setLayoutGravity(int gravity) {
        options.layoutGravity = gravity;
        return self();
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public B setType(boolean[] type) {
        options.type = type;
        return self();
    }

    public B setDate(Calendar date) {
        options.date = date;
        return self();
    }

    public B setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return self();
    }
}
