package com.zalreto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The strip inside SamSnackBar: a message and an action text. The action can be shown or
 * collapsed, and a click on it runs the listener given to setActionable.
 */
public class SamSnackView extends LinearLayout {

    public TextView messageView;
    public TextView actionView;

    public SamSnackView(Context context) {
        super(context);
        init(context);
    }

    public SamSnackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SamSnackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xE6212121);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(context);
        actionView.setTextColor(0xFFFFC107);
        actionView.setPadding(padding, 0, 0, 0);
        actionView.setVisibility(GONE);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setActionable(View.OnClickListener clickListener) {
        actionView.setOnClickListener(clickListener);
        showAction();
    }

    public void updateMessage(String message) {
        messageView.setText(message);
    }

    public void showAction() {
        actionView.setVisibility(VISIBLE);
    }

    public void collapseAction() {
        actionView.setVisibility(GONE);
    }
}
