package com.zalreto.view.mvperrorview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.zalreto.view.TextView;

/**
 * The error view of the transactions history: the ErrorView with a description line and an extra
 * tappable action text under the retry button.
 */
public class UserTranxErrorView extends ErrorView {

    /** The message line of ErrorView. */
    public TextView descriptionView;
    /** A text link under the retry button, hidden until the screen shows it. */
    public TextView actionView;

    public UserTranxErrorView(Context context) {
        super(context);
        init(context);
    }

    public UserTranxErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserTranxErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        descriptionView = messageView;
        actionView = new TextView(context);
        actionView.setGravity(Gravity.CENTER);
        actionView.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(actionView, params);
    }

    public void setDescription(String description) {
        setMessage(description);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }
}
