/*
 * Inflates a title layout into this LinearLayout and styles its single TextView from XML
 * attributes: text, an optional red star drawable after the text, color and size. The public
 * setters later change that same TextView.
 */
package com.pelvetra.intelligentcouplet.module_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;

public class StarTitleLayout extends LinearLayout {

    private boolean star_visible;

    private TextView title;

    public StarTitleLayout(Context context) {
        this(context, null);
    }

    public StarTitleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with a null parent, so the root's layout_* attributes are not applied; the view
        // is then added as this layout's only child.
        View myView=LayoutInflater.from(context).inflate(R.layout.title_star_layout,null);
        this.addView(myView);

       title = (TextView) myView.findViewById(R.id.title_tv);

       // Values are read by index into the StarTitleLayout styleable array: 0 is the star flag, 1
       // the text, 2 the color, 3 the size.
       TypedArray t=context.obtainStyledAttributes(attrs, R.styleable.StarTitleLayout, 0, 0);
        star_visible=t.getBoolean(0,false);
        if (title != null) {
            title.setText(t.getString(1));
            if(star_visible) {
                Drawable drawable = getResources().getDrawable(R.drawable.red_star);
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its intrinsic width and height first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                title.setCompoundDrawables(null, null, drawable, null);
            }else {
                title.setCompoundDrawables(null, null, null, null);
            }

            // Checking hasValue leaves the layout's own color and size in place when the attribute
            // is absent.
            if (t.hasValue(2)) {
                int textColor = t.getColor(2, Color.BLACK);
                title.setTextColor(textColor);
            }
            if (t.hasValue(3)) {
                int textSize = t.getDimensionPixelSize(3, 30);
                // The size is already in pixels, so it is set with COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        t.recycle();
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed in the if.
     */
    public void setStarVisible(Boolean isVisible){
        if(isVisible){
            Drawable drawable = getResources().getDrawable(R.drawable.red_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            title.setCompoundDrawables(null, null, drawable, null);
        }else {
            title.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setText(String text){
        this.title.setText(text);
    }

    public void setTextColor(int color){
        this.title.setTextColor(color);
    }
    /**
     * The one-argument setTextSize takes sp, not pixels as the XML size does; for example, 30 here
     * means 30sp.
     */
    public void setTextSize(float size){
        this.title.setTextSize(size);
    }
}
