/*
 * Shows one or two call-to-action buttons for an ActionPair and reports the tapped action to a
 * ResultListener. The view starts gone and becomes visible only when bind receives a primary
 * action with text. The primary label can be replaced by the book-now string, and setCtaText
 * changes it later.
 */
package com.valvaro.cabs.v2.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.cabs.data.ActionPair;
import com.valvaro.cabs.v2.listener.ResultListener;

import app.res.generated.R;

/**
 * {@link Button}s for {@link ActionPair} object
 */
public class CabsCtaView extends LinearLayout {

    private Context context;
    private Button ctaButton;

    public CabsCtaView(Context context) {
        super(context);
        init(context);
    }

    public CabsCtaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CabsCtaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Called by each constructor; inflates the layout into this view and hides it, so the view
     * stays gone until bind finds a usable primary action.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.tz_view_cabs_cta, this, true);
        ViewUtils.setVisibility(this, GONE);
    }

    /**
     * Binds {@link ActionPair} object and set generic click listener
     */
    public void bind(@NonNull final ActionPair actionPair, boolean useBookNow, @NonNull final ResultListener resultListener) {
        // With no primary action, or a primary with blank text, the view keeps its current
        // visibility and no buttons are wired.
        if (!StringUtils.isNull(actionPair.primary) && !StringUtils.isBlank(actionPair.primary.text)) {
            ViewUtils.setVisibility(this, VISIBLE);
            bindButtons(actionPair, useBookNow, resultListener);
        }
    }

    private void bindButtons(ActionPair actionPair, boolean useBookNow, ResultListener resultListener) {
        // ctaButton is looked up only here, so setCtaText depends on a successful bind having run
        // first.
        ctaButton = (Button) findViewById(R.id.btn_primary_cta);
        setPrimaryLabel(actionPair, useBookNow);
        // The listener receives the ActionPair's primary object itself, so the receiver can tell
        // which action was tapped by the object that arrives.
        ViewObservables.throttledClicks(ctaButton)
                .subscribe(aVoid -> resultListener.onResult(actionPair.primary));

        // The secondary button, gone in the layout, is only shown with text and a listener when it
        // has text of its own.
        if (StringUtils.isNotNull(actionPair.secondary) && !StringUtils.isBlank(actionPair.secondary.text)) {
            Button secondaryCta = (Button) findViewById(R.id.btn_secondary_cta);
            ViewUtils.setVisibility(secondaryCta, VISIBLE);
            ViewUtils.setText(secondaryCta, actionPair.secondary.text);
            ViewObservables.throttledClicks(secondaryCta)
                    .subscribe(aVoid -> resultListener.onResult(actionPair.secondary));
        }
    }

    /**
     * Sets primary button text
     */
    public void setCtaText(ActionPair actionPair, boolean useBookNow) {
        // Changes only the primary label; visibility and click wiring stay as bind left them.
        setPrimaryLabel(actionPair, useBookNow);
    }

    private void setPrimaryLabel(ActionPair actionPair, boolean useBookNow) {
        // Example: with useBookNow set to true, the button shows the tz_book_now_all_caps string
        // whatever primary.text holds; with false it shows primary.text, which needs a non-null
        // primary.
        String label = useBookNow ? context.getResources().getString(R.string.tz_book_now_all_caps) : actionPair.primary.text;
        ViewUtils.setText(ctaButton, label);
    }

}
