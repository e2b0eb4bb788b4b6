/*
 * Gives activities a shared title bar: setTitleView finds the back button, forward button and
 * title text inside R.id.title_layout, and the other methods show or hide those buttons and set
 * the title's text or colour. Every click on this listener goes through onClickBack to
 * onClickBackCallBack, which does nothing unless a subclass overrides it.
 */
package com.evlenor.iot.fhh.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;

public class BaseActivety extends AppCompatActivity implements View.OnClickListener{
    private Button returnBtn;
    private Button forwardBtn;
    private TextView titleText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * 获取title View
     */
    protected void setTitleView() {
        // Call this after setContentView. Until it runs the three fields are null, so the show
        // methods do nothing and the setTitle overrides cannot be used.
        View titleLayout = findViewById(R.id.title_layout);
        returnBtn = (Button) titleLayout.findViewById(R.id.button_backward);
        forwardBtn = (Button) titleLayout.findViewById(R.id.button_forward);
        titleText = (TextView)titleLayout.findViewById(R.id.text_title);
    }

    /**
     * 显示返回按钮
     */
    protected void showReturnBtn(boolean isShow) {
        if (returnBtn != null) {
            // INVISIBLE keeps the button's space in the bar, so the title does not move when the
            // button is hidden.
            if (isShow)
                returnBtn.setVisibility(View.VISIBLE);
            else
                returnBtn.setVisibility(View.INVISIBLE);
        }
    }

    protected void showForwardBtn(boolean isShow) {
        if (forwardBtn != null) {
            if (isShow)
                forwardBtn.setVisibility(View.VISIBLE);
            else
                forwardBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setTitle(int titleId) {
       titleText.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
       titleText.setText(title);
    }

    @Override
    public void setTitleColor(int textColor) {
        titleText.setTextColor(textColor);
    }
    public void onClickBackCallBack(){
    }
    protected void onClickBack(){
        onClickBackCallBack();
    }
    protected void onClickForwardCallBack(){

    }
    protected void onClickForward(){
        onClickForwardCallBack();
    }

    @Override
    public void onClick(View v) {
        // Every click lands here whatever view v is, so each one is treated as a back press.
        onClickBack();
    }

}
