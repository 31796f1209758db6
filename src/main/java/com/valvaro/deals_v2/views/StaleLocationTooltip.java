/*
 * Dismissible tooltip about a stale location. bind inflates the layout, shows the message followed
 * by an underlined link text, and wires the close icon to hide the tooltip and call the close
 * listener. getClickListener exposes taps on the whole tooltip as an observable on the main
 * thread.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.deals_v2.callbacks.RetryCallback;

import deals.config.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class StaleLocationTooltip extends RelativeLayout {

    RetryCallback closeListener;

    public StaleLocationTooltip(Context context) {
        super(context);
    }

    public StaleLocationTooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(@NonNull String message, @NonNull String linkMessage) {
        View contentView = inflate(getContext(), R.layout.tz_tooltip_stale_location, this);
        TextView messageTextView = (TextView)contentView.findViewById(R.id.textview_message);
        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.icon_close);

        // Both texts must be non-empty; otherwise the text view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(linkMessage)) {
            String textToDisplay = message + " " + linkMessage;
            SpannableString spannable = new SpannableString(textToDisplay);
            // The underline starts after the joining space and runs to the end, so it covers only
            // the link text. For message "Location is old" (15 characters) and link "Update", it
            // spans 16 to 22.
            spannable.setSpan(
                    new UnderlineSpan(),
                    message.length() + 1,
                    textToDisplay.length(),
                    0
            );
            messageTextView.setText(spannable);
        }

        closeIcon.setOnClickListener(clickedView -> {
            ViewUtils.hide(this);
            // The listener is read at tap time, so setCloseListener may be called before or after
            // bind.
            if (closeListener != null) {
                closeListener.onRetry();
            }
        });
    }

    public void setCloseListener(RetryCallback closeListener) {
        this.closeListener = closeListener;
    }

    public Observable<Void> getClickListener() {
        // Click observation is set up and delivered on the main thread, where view listeners must
        // be registered.
        return ViewObservables.throttledClicks(this)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void hide() {
        ViewUtils.hide(this);
    }
}
