/*
 * Body text row: bind renders the item's HTML with link handling, capped at six lines while the
 * full-article prompt applies, and a true value from expandSubject animates the text to its full
 * height. Tapping the text sends true on closeSubject.
 */
package com.valvaro.news.detail;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.LinkUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.data.Text;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class TextHolder extends BaseItemHolder<Text> {

    private TextView description;

    public TextHolder(View itemView, List<Float> textSizes, CompositeSubscription subscription, Observer<Boolean> closeSubject, PublishSubject<Boolean> expandSubject) {
        super(itemView, textSizes, subscription, closeSubject);
        description = (TextView) itemView.findViewById(R.id.news_description);

        // The body uses index 3 of the shared sizes, so a non-empty list needs at least four
        // entries.
        if (!StringUtils.isEmptyList(textSizes)) {
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes.get(3));
        }

        /*
        Using RxJava Observables implementation
         */

        subscriptions.add(
                ViewObservables.throttledClicks(description)
                        .subscribe(aVoid -> closeSubject.onNext(true)));

        // Every holder subscribes to the shared expandSubject, so one true value expands every
        // TextHolder still subscribed.
        subscriptions.add(
                expandSubject.subscribe(aBoolean -> animateHeight(aBoolean))
        );
    }

    @Override
    public void bind(Text text) {
        super.bind(text);

        if (!TextUtils.isEmpty(text.text)) {
            description.setVisibility(View.VISIBLE);
            // The holder is passed as the LinkClickListener for links in the text.
            LinkUtils.setHtmlText(description, this, text.text);
            applyMaxLines(text);
        } else {
            ViewUtils.hide(description);
        }
    }

    private void applyMaxLines(Text item) {
        if (item.showViewFullArticle) {
            description.setMaxLines(6);
        } else {
            description.setMaxLines(Integer.MAX_VALUE);
        }
    }

    private void animateHeight(boolean isFullArticle) {
        // A false value does nothing, so the text is not collapsed back here.
        if (isFullArticle) {
            // Prepare the View for the animation
            int heightStart = description.getMeasuredHeight();
            // Fixing the current height first keeps the view from jumping to full size when the
            // line cap is lifted.
            description.setHeight(heightStart);
            description.setMaxLines(Integer.MAX_VALUE);

            // Animate to the final state
            description.measure(View.MeasureSpec.makeMeasureSpec(description.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
            int heightFinish = description.getMeasuredHeight();

            // Animates the view's height property from the capped height to the measured full
            // height over 250 ms.
            ObjectAnimator.ofInt(description, "height", heightStart, heightFinish).setDuration(250).start();
        }
    }
}
