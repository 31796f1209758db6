/*
 * Loads the entries for one topic id from the news service and shows them in a two-column grid.
 * onCreate wires the views, the adapter and two click streams into one CompositeSubscription, then
 * shows the spinner and starts loadTopic. The result lands in showItems or onLoadError, which
 * switch between the progress, list and error views. Clicking the error view's reload text calls
 * loadTopic again. Tapping a grid item opens it through the deep-link router and records an
 * analytics event. onDestroy unsubscribes everything held in the shared composite.
 */
package com.valvaro.news.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.adapter.TopicAdapter;
import com.valvaro.news.model.SourceResponse.SourceData;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicListActivity extends BaseActivity {

    private static final String ID_EXTRA = "id";
    private static final String TITLE_EXTRA = "t";
    private static final String SCREEN_NAME = "topic_listing";
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private TopicAdapter adapter;
    private ErrorView errorView;
    private JhampakView progressView;
    /**
     * Backing list handed to the adapter at construction; showItems passes new results through
     * adapter.setItems rather than touching this list.
     */
    private List<SourceData> items;
    private String topicId;
    private String title;
    private View reloadView;
    /**
     * Holds the item-click, reload-click and every load subscription; the adapter receives the
     * same composite.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list_activity);
        topicId = getIntent().getStringExtra(ID_EXTRA);
        title = getIntent().getStringExtra(TITLE_EXTRA);
        if (TextUtils.isEmpty(title))
            title = getString(R.string.topic_activity_title);
        setupToolbar(true, title);
        recyclerView = (RecyclerView) findViewById(R.id.main_content);
        progressView = (JhampakView) findViewById(R.id.progress);
        errorView = (ErrorView) findViewById(R.id.error_message);
        reloadView = errorView.findViewById(R.id.on_error_reload_text);
        // Created before the adapter because the adapter takes it as a constructor argument, and
        // before the click streams are added to it.
        subscriptions = new CompositeSubscription();
        items = new ArrayList<>();
        adapter = new TopicAdapter(this, items, subscriptions);
        // The span count of 2 gives the two-column grid.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        subscriptions.add(RxUtils
                .applySchedulers(adapter.getItemClicks())
                .subscribe(this::onItemClick));
        subscriptions.add(RxViews
                .clicks(reloadView)
                .subscribe(this::onRetry));
        // The spinner is shown before the request starts, so the list stays hidden until showItems
        // or showError runs.
        showLoading();
        loadTopic();
    }

    private void onItemClick(SourceData newsItem) {
        openDeepLink(newsItem);
    }

    /**
     * Retry does not call showLoading, so the error view stays up until the new result arrives. A
     * success hides it through showContent, and a failure shows it again through showError.
     */
    private void onRetry(Void aVoid) {
        loadTopic();
    }

    /**
     * Each call adds a new subscription to the composite; repeated retries accumulate until
     * onDestroy.
     */
    private void loadTopic() {
        Map<String, String> params = new HashMap<>();
        // The request parameter reuses the "id" key of the intent extra; topicId is null when the
        // extra was absent.
        params.put(ID_EXTRA, topicId);
        Subscription subscription = RxUtils.applySchedulers(NewsApplication.getInstance().component().newsService().getTopics(params))
                .subscribe(this::showItems, this::onLoadError);
        subscriptions.add(subscription);
    }

    /**
     * Takes a raw List from the service; a null or empty list still hides the spinner but skips
     * setItems and the analytics event.
     */
    private void showItems(List list) {
        // An empty or null result hides the spinner and shows the empty content view.
        if (list == null || list.size() <= 0) {
            showContent();
            return;
        }
        adapter.setItems(list);
        showContent();
        // The list-shown event is sent only when at least one item was set.
        trackListShown();
    }

    private void onLoadError(Throwable e) {
        showError(e);
    }

    private void openDeepLink(SourceData newsItem) {
        // Builds the deep link by appending the item's link, unchanged, to a fixed scheme prefix
        // and resolving it through DeepLinkRouter.
        IntentAction deepLinkBuilder = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/" + newsItem.link);
        // Adds the new-task flag to the resolved intent before it is performed.
        deepLinkBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deepLinkBuilder.performAction(this);
        trackItemClick(newsItem.id, newsItem.contentType);
    }

    private void showError(Throwable e) {
        Logger.logException(e);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        ZalretoApplication.getInstance().showToast(getString(R.string.toast_some_error_occurred));
    }

    /**
     * Hides both the spinner and the error view, so it also clears an error left from an earlier
     * failed attempt.
     */
    private void showContent() {
        progressView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Leaves the error view's visibility as it is.
     */
    private void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void trackListShown() {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        // The label is the topic id; String.valueOf turns a null id into the text "null".
        analyticsEventBuilder.setCategory("news").setAction(R.string.news_list_view_shown).setLabel(String.valueOf(topicId))
                .setEntityId("list_of_topic");

        Analytics.track(analyticsEventBuilder);
    }

    private void trackItemClick(String id, int type) {
        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        // The label is the item's numeric content type and the entity id is the item id; the
        // source is the fixed screen name.
        analyticsEventBuilder.setCategory("news").setAction(R.string.news_story_click).setLabel(String.valueOf(type))
                .setEntityId(id)
                .setEntityType("article")
                .setSource(String.valueOf(SCREEN_NAME));

        Analytics.track(analyticsEventBuilder)
        ;
    }
}
