/*
 * Base for the news-detail row holders: it keeps the shared text sizes, subscription set and close
 * observer, and stores the bound item so subclasses and link callbacks can use it.
 */
package com.valvaro.news.detail;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.LinkUtils;
import com.valvaro.news.data.Html;
import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public abstract class BaseItemHolder<T extends Html> extends RecyclerView.ViewHolder implements View.OnClickListener, LinkUtils.LinkClickListener {

    @SuppressWarnings("FieldCanBeLocal")
    private static final String TAG = "listing";
    protected final List<Float> textSizes;
    protected final CompositeSubscription subscriptions;
    protected final Observer<Boolean> closeSubject;
    protected T item;

    public BaseItemHolder(View itemView, List<Float> textSizes, CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        super(itemView);
        this.textSizes = textSizes;
        this.subscriptions = subscriptions;
        this.closeSubject = closeSubject;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Subclasses call this first in their own bind so that item holds the current row before they
     * read it.
     */
    public void bind(T item) {
        this.item = item;
    }

    @Override
    public void onUrlClick(String url) {
        // Link taps inside text open a web view; the cast requires the row's view to belong to an
        // Activity context.
        AppUtils.openWebViewDefault((Activity) itemView.getContext(), url);
    }

    @Override
    public void onDefaultClick() {
    }

}
