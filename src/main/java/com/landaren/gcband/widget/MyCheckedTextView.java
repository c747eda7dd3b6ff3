/*
 * A TextView that toggles its checked state on every click, recolours its text to match and then
 * passes the click on to an optional listener. It installs itself as its own click listener in the
 * constructor. Outside code should therefore register through setClickListener, since
 * setOnClickListener would replace the toggling.
 */
package com.landaren.gcband.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 带选择功能的TextView
 * Checkable
 */
public class MyCheckedTextView extends AppCompatTextView implements Checkable{

    private int highlightColor = Color.parseColor("#45627DDE");
    private int backgroundColor = Color.parseColor("#E9E9E9");
    private int uncheckedTextColor = Color.parseColor("#333333");
    private int checkedTextColor = Color.parseColor("#627DDE");

    private View.OnClickListener clickListener;

    /**
     * Starts false; the text colour is set only when the state changes, so until then it is
     * whatever the layout gave.
     */
    private boolean checked;

    public MyCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindClickListener();
    }

    private void bindClickListener() {
        setOnClickListener(this::onViewClicked);
    }

    /**
     * Toggles before notifying, so the listener already sees the new state.
     */
    private void onViewClicked(View view) {
        toggle();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) { //避免重复执行
            this.checked = checked;
            setTextColor(isChecked()? checkedTextColor:uncheckedTextColor);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
