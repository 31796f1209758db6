package com.zalreto.view.mvperrorview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.R;
import com.zalreto.view.TextView;

/**
 * The error and empty state shown by the LCE screens: an image, a title, a message and a retry
 * button. Type 0 is the generic failure (also used for empty results), type 1 the network
 * failure and type 2 the empty state without retry.
 */
public class ErrorView extends RelativeLayout {

    public static final int TYPE_GENERIC = 0;
    public static final int TYPE_NETWORK = 1;
    public static final int TYPE_EMPTY = 2;

    /** The image above the text; imageView, icon and errorIcon name the same view. */
    public ImageView errorImage;
    public ImageView imageView;
    public ImageView icon;
    public ImageView errorIcon;
    /** The block under the image holding the texts and the button; errorLayout is the same view. */
    public RelativeLayout errorContent;
    public RelativeLayout errorLayout;
    public TextView titleText;
    /** The message; textView and errorTextView name the same view. */
    public TextView messageView;
    public TextView textView;
    public TextView errorTextView;
    /** The retry button; retryView and actionButton name the same view. */
    public Button retryButton;
    public Button retryView;
    public Button actionButton;

    private int errorType = TYPE_GENERIC;
    /** The message set by the screen, or null for the default message of the type. */
    private String message;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        errorImage = new ImageView(context);
        errorImage.setId(R.id.tz_error_view_image);
        LayoutParams imageParams = new LayoutParams(dp(120), dp(120));
        imageParams.addRule(CENTER_HORIZONTAL);
        addView(errorImage, imageParams);

        errorContent = new RelativeLayout(context);
        errorContent.setId(generateViewId());
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.addRule(BELOW, R.id.tz_error_view_image);
        contentParams.topMargin = dp(16);
        addView(errorContent, contentParams);

        titleText = new TextView(context);
        titleText.setId(R.id.tz_error_view_title);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        errorContent.addView(titleText, titleParams);

        messageView = new TextView(context);
        messageView.setId(R.id.tz_error_view_message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams messageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        messageParams.addRule(BELOW, R.id.tz_error_view_title);
        messageParams.topMargin = dp(8);
        errorContent.addView(messageView, messageParams);

        retryButton = new Button(context);
        retryButton.setId(R.id.on_error_reload_text);
        retryButton.setText(R.string.tz_error_view_retry);
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.addRule(BELOW, R.id.tz_error_view_message);
        retryParams.addRule(CENTER_HORIZONTAL);
        retryParams.topMargin = dp(16);
        errorContent.addView(retryButton, retryParams);
        // Until a screen sets its own retry listener, a tap on Retry is a tap on the view.
        retryButton.setOnClickListener(v -> performClick());

        imageView = errorImage;
        icon = errorImage;
        errorIcon = errorImage;
        errorLayout = errorContent;
        textView = messageView;
        errorTextView = messageView;
        retryView = retryButton;
        actionButton = retryButton;

        setErrorType(TYPE_GENERIC);
    }

    /** A view that a layout puts inside the error view (a screen's own message line) lies below its content. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = indexOfChild(errorContent) + 1; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).addRule(BELOW, errorContent.getId());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the image, the default message and the retry button of the given type. A message set
     * afterwards replaces the default one.
     */
    public void setErrorType(int type) {
        errorType = type;
        message = null;
        updateView();
    }

    public int getErrorType() {
        return errorType;
    }

    /** Shows the current type again, with the message set by the screen if any. */
    public void updateView() {
        int image;
        int defaultMessage;
        if (errorType == TYPE_NETWORK) {
            image = R.drawable.tz_error_view_network;
            defaultMessage = R.string.tz_error_view_network_message;
        } else if (errorType == TYPE_EMPTY) {
            image = R.drawable.tz_error_view_empty;
            defaultMessage = R.string.tz_error_view_empty_message;
        } else {
            image = R.drawable.tz_error_view_generic;
            defaultMessage = R.string.tz_error_view_generic_message;
        }
        errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), image));
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText(defaultMessage);
        }
        retryButton.setVisibility(errorType == TYPE_EMPTY ? GONE : VISIBLE);
    }

    public void refresh() {
        updateView();
    }

    public void refreshView() {
        updateView();
    }

    /** Back to the generic error with its default message. */
    public void initialize() {
        setErrorType(TYPE_GENERIC);
    }

    /** Shows the view in its current error state. */
    public void showErrorState() {
        updateView();
        setVisibility(VISIBLE);
    }

    public void setErrorMessage(String message) {
        this.message = message;
        updateView();
    }

    public void setMessage(String message) {
        setErrorMessage(message);
    }

    public void setErrorText(String message) {
        setErrorMessage(message);
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    /** Shows the given image; 0 shows the error image of the empty state. */
    public void setErrorImage(int drawableRes) {
        errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(),
                drawableRes == 0 ? R.drawable.tz_error_view_empty : drawableRes));
    }

    public void setActionText(String text) {
        retryButton.setText(text);
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setOnActionClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setActionListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setRetryAction(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setReloadClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setOnReloadListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void showRetry() {
        retryButton.setVisibility(VISIBLE);
    }

    public void hideRetry() {
        retryButton.setVisibility(GONE);
    }

    /** Shows the view with its retry button, which calls the given listener. */
    public void showWithRetry(View.OnClickListener listener) {
        setRetryListener(listener);
        showRetry();
        setVisibility(VISIBLE);
    }

    /** Shows the view with the given message. */
    public void showMessage(String message) {
        setErrorMessage(message);
        setVisibility(VISIBLE);
    }

    /** Shows the view with no retry button. */
    public void showWithoutRetry() {
        hideRetry();
        setVisibility(VISIBLE);
    }
}
