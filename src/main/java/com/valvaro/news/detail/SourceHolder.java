/*
 * Row that opens the bound source's URL in a web view when tapped, with the URL label sized from
 * the shared text sizes.
 */
package com.valvaro.news.detail;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.data.Source;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class SourceHolder extends BaseItemHolder<Source> {

    private final TextView sourceUrl;
    private final Context context;

    public SourceHolder(Context context, View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        super(itemView, textSizes, subscriptions, closeSubject);
        this.context = context;
        sourceUrl = (TextView) itemView.findViewById(R.id.source_url);

        /*
        RxJava Observables implementation
         */

        ViewObservables.throttledClicks(itemView).subscribe(aVoid -> openSourceUrl());

        // The URL label uses index 2, so a non-empty list needs at least three entries.
        if (!StringUtils.isEmptyList(textSizes)) {
            sourceUrl.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes.get(2));
        }
    }

    final void openSourceUrl() {
        // Reads the source stored by bind; the context passed to the constructor must be an
        // Activity for the cast to hold.
        AppUtils.openWebView((Activity) context, item.url, false, true);
    }

    @Override
    public void bind(Source source) {
        // Only stores the source; the label's text is not set here.
        super.bind(source);
    }

}
