/*
 * Shows one news article as a scrollable list inside a load/content/error fragment driven by a
 * presenter. The presenter hands each loaded NewsContentData to showAnimatedData, which sets up
 * the adapter and publishes the content on contentSubject. It then splits the article's items into
 * a short preview or the whole list and applies the stored font size, which rebuilds the list. The
 * adapter reports scrolls, likes, full-article taps, flash results and poll votes back through
 * subjects that bindViews subscribes to. The font buttons push four text sizes to the adapter and
 * tell the presenter. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroyView, triggers a flash-news status request, and the view's subscriptions are disposed
 * in onDestroyView.
 */
package com.valvaro.news.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.news.FlashBroadcastReceiver;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.NewsDetailActivity;
import com.valvaro.news.R;
import com.valvaro.news.adapter.HtmlAdapter;
import com.valvaro.news.data.Html;
import com.valvaro.news.data.NewsContentData;
import com.valvaro.news.data.Poll;
import com.valvaro.news.data.Subtitle;
import com.valvaro.news.data.Text;
import com.valvaro.news.data.TextBlock;
import com.valvaro.news.flashnews.FlashNewsService;
import com.valvaro.news.mvp.NewsDetailPresenter;
import com.valvaro.news.mvp.NewsDetailView;
import com.valvaro.news.mvp.NewsDetailViewState;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view and as the listener for flash broadcasts; all article state lives
 * in the item lists below, which onCreateView creates anew for each view.
 */
public class NewsDetailFragment extends MvpLceFragment<NewsDetailView, NewsDetailPresenter, NewsContentData>
        implements FlashBroadcastReceiver
        .FlashReceiverListener, NewsDetailView {

    private static final String TAG = NewsDetailFragment.class.getSimpleName();
    /**
     * Font size codes. applyFontSize and updateFontKnobs treat any value other than 1 or 3 as
     * medium.
     */
    private static final int FONT_SIZE_SMALL = 1;
    private static final int FONT_SIZE_MEDIUM = 2;
    private static final int FONT_SIZE_LARGE = 3;
    /**
     * Argument key for the article id, read by createPresenter and showAnimatedData.
     */
    private static final String ARTICLE_ID_KEY = "news_detail_article_id";
    /**
     * Passed as the second tracked value of every flash popup event.
     */
    private static final String FLASH_POLL_TYPE = "5";
    /**
     * Label attached to tracking events sent from this screen.
     */
    private static final String NEWS_DETAIL_SOURCE = "news_detail";

    private RecyclerView recyclerView;
    private View contentView;
    private View fontLayout;
    private TextView smallFontView;
    private TextView mediumFontView;
    private TextView largeFontView;
    private HtmlAdapter newsDetailAdapter;
    /**
     * The list the adapter was built with. It is only changed in place and never replaced after
     * onCreateView, so every edit followed by a notify call is what the user sees.
     */
    private List<Html> viewItems;
    /**
     * Full copy of the article's items, used when an expansion cannot rebuild the list from its
     * two parts.
     */
    private List<Html> baseItems;
    /**
     * First items of a split article plus the two appended footer items.
     */
    private List<Html> leadingItems;
    /**
     * Items after the split point, appended when the full article is opened.
     */
    private List<Html> trailingItems;

    /**
     * Created in each onCreateView and handed to the adapter too; disposing it in onDestroyView
     * ends the font button clicks and any pending network requests added here.
     */
    private CompositeSubscription subscriptions;
    /**
     * Each emission is four sizes in scaled pixels: heading, byNameSize, body text and source, in
     * that order. Because a PublishSubject only reaches current subscribers, the adapter must
     * already hold it when a size is pushed.
     */
    private rx.subjects.PublishSubject<List<Float>> fontSizesSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits every non-null article that showAnimatedData receives, before its items are split.
     */
    private rx.subjects.PublishSubject<NewsContentData> contentSubject = rx.subjects.PublishSubject.create();
    private FlashBroadcastReceiver flashReceiver;
    /**
     * Visible only while a flash status request is in flight.
     */
    View flashProgressBar;

    private String articleId;
    private ErrorView errorView;
    private View errorReloadView;
    private View loaderView;
    /**
     * Index of the poll in viewItems at vote time. The presenter returns it unchanged to
     * showPollResult.
     */
    private int pollPosition;
    private String pageSource;
    /**
     * Set from outside through setSubId; it only changes the detail of the full-story event.
     */
    private String subId;
    private String categoryId;
    private NewsContentData newsContent;

    EventBus eventBus;

    private boolean useLeadingItems;
    /**
     * Makes the poll-shown event go out at most once for each fragment instance.
     */
    private boolean pollShownTracked = false;

    @Override
    @NonNull
    public NewsDetailPresenter getPresenter() {
        return getNewsPresenter();
    }

    @Override
    public ViewState getViewState() {
        return getNewsViewState();
    }

    /**
     * Packs the four values into the arguments. Later, "type" is compared with "4" to decide
     * whether a long article is shown whole.
     */
    public static NewsDetailFragment newInstance(String articleId, String pageSource, String categoryId, String type) {
        Bundle args = new Bundle();
        NewsDetailFragment fragment = new NewsDetailFragment();
        args.putString(ARTICLE_ID_KEY, articleId);
        args.putString("page_source", pageSource);
        args.putString("news_category_id", categoryId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens at creation, when the fragment is attached and getActivity()
        // returns the host activity.
        registerFlashReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_fragment_news_detail, container, false);
        // The lists and the subscription container must exist before bindViews, because the
        // adapter takes viewItems and subscriptions by reference.
        subscriptions = new CompositeSubscription();
        viewItems = new ArrayList<>();
        baseItems = new ArrayList<>();
        leadingItems = new ArrayList<>();
        trailingItems = new ArrayList<>();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the font button subscriptions and any flash or subscription request
        // still running.
        NetworkModule.disposeSubscription(subscriptions);
        unregisterFlashReceiver();
    }

    public void bindViews(View view) {
        RelativeLayout contentView = (RelativeLayout) view.findViewById(R.id.content_parent);
        // The event bus is used only by the flash popup, to announce a new subscription.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        recyclerView = (RecyclerView) view.findViewById(R.id.main_content);
        errorView = (ErrorView) view.findViewById(R.id.error_message);
        errorReloadView = errorView.findViewById(R.id.on_error_reload_text);
        // A tap on the reload text asks the presenter to retry loading.
        ViewObservables.throttledClicks(errorReloadView)
                .subscribe(click -> getNewsPresenter().retry());
        loaderView = view.findViewById(R.id.loader);
        smallFontView = (TextView) view.findViewById(R.id.small_font);
        mediumFontView = (TextView) view.findViewById(R.id.medium_font);
        largeFontView = (TextView) view.findViewById(R.id.big_font);
        fontLayout = view.findViewById(R.id.font_layout);
        this.contentView = contentView;
        // The item count changes when the article is expanded, so a fixed size is not declared.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);

        // The adapter shares viewItems, fontSizesSubject and subscriptions with this fragment
        // instead of copying them.
        newsDetailAdapter = new HtmlAdapter(getActivity(), viewItems, fontSizesSubject, subscriptions);
        newsDetailAdapter.getScrollSubject()
                .subscribe(position -> ((NewsDetailActivity) getActivity()).onContentScrolled(position));
        // The like subject emits whether the like area is hidden; the font bar is shown exactly
        // when it is not.
        newsDetailAdapter.getLikeSubject().subscribe(hidden -> setFontLayoutVisible(!hidden));
        // The text subject emits whether to show the full article, driving toggleFullArticle.
        newsDetailAdapter.getTextSubject().subscribe(this::toggleFullArticle);
        // The flash subject and a successful flash status response share this handler: true
        // removes the adapter footer, false changes nothing.
        newsDetailAdapter.getFlashSubject().subscribe(this::clearAdapterIfNeeded);
        // The poll subject emits an option id, or -1 when the poll has only been shown.
        newsDetailAdapter.getPollVoteSubject().subscribe(this::onPollVote);
        recyclerView.setAdapter(newsDetailAdapter);
        flashProgressBar = view.findViewById(R.id.flash_popup_progress_bar);

        bindFontSizeClicks();
    }

    private void clearAdapterIfNeeded(boolean forceClear) {
        if (forceClear) {
            newsDetailAdapter.removeFooter();
        }
    }

    private void registerFlashReceiver() {
        flashReceiver = new FlashBroadcastReceiver(this);
        getActivity().registerReceiver(flashReceiver, new IntentFilter("FlashBroadcastReceiver"));
    }

    private void unregisterFlashReceiver() {
        // The null check makes a second call do nothing, because the field is cleared after
        // unregistering.
        if (flashReceiver != null) {
            getActivity().unregisterReceiver(flashReceiver);
            flashReceiver = null;
        }
    }

    @Override
    public void onFlashReceived(Intent intent) {
        loadFlashNews();
    }

    /**
     * Shows the progress bar, asks the news service for the flash status on main-thread
     * schedulers, and hides the bar on either outcome. A true success flag removes the adapter
     * footer, and an error shows a generic toast.
     */
    private void loadFlashNews() {
        flashProgressBar.setVisibility(View.VISIBLE);
        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().getFlashNewsStatus())
                .subscribe(response -> {
                    flashProgressBar.setVisibility(View.GONE);
                    clearAdapterIfNeeded(response.success);
                }, throwable -> {
                    flashProgressBar.setVisibility(View.GONE);
                    ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred));
                });
        subscriptions.add(subscription);
    }

    /**
     * The button offers the opposite of the current setting. For example, when flashConfig equals
     * SUBSCRIBED_VALUE the button reads "unsubscribe", the shown event tracks UNSUBSCRIBED_VALUE,
     * and a click sends UNSUBSCRIBED_VALUE to the server.
     */
    private void showFlashPopup(int flashConfig) {
        Context context = getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.tz_flash_popup);
        builder.setCancelable(true);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The width is set and the button is looked up only after show(), once the dialog's layout
        // has been installed.
        alertDialog.getWindow().setLayout(AppUtils.dpToPx(310.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

        final Button actionButton = (Button) alertDialog.findViewById(R.id.action);
        actionButton.setEnabled(true);

        if (flashConfig == NewsFragment.SUBSCRIBED_VALUE) {
            actionButton.setText(context.getString(R.string.tz_unsubscribe));
            trackNewsEvent(R.string.tz_news_flash_alert_popup_show, String.valueOf(NewsFragment.UNSUBSCRIBED_VALUE),
                    FLASH_POLL_TYPE, "");
        }
        else {
            actionButton.setText(context.getString(R.string.tz_subscribe));
            trackNewsEvent(R.string.tz_news_flash_alert_popup_show, String.valueOf(NewsFragment.SUBSCRIBED_VALUE),
                    FLASH_POLL_TYPE, "");
        }

        actionButton.setOnClickListener(v -> {
            if (flashConfig == NewsFragment.SUBSCRIBED_VALUE) {
                updateFlashSubscription(NewsFragment.FLASH_SUBSCRIPTION_TYPE, NewsFragment.UNSUBSCRIBED_VALUE,
                        R.string.tz_flash_unsubscribe_success);
                trackNewsEvent(R.string.tz_news_flash_alert_popup_click,
                        String.valueOf(NewsFragment.UNSUBSCRIBED_VALUE), FLASH_POLL_TYPE, "");
            }
            else {
                // The subscribe event is posted before the request is sent, so listeners hear it
                // whatever the server answers.
                eventBus.post(EventKeys.FLASH_NEWS_SUBSCRIBED, true);
                updateFlashSubscription(NewsFragment.FLASH_SUBSCRIPTION_TYPE, NewsFragment.SUBSCRIBED_VALUE,
                        R.string.tz_flash_subscribe_success);
                trackNewsEvent(R.string.tz_news_flash_alert_popup_click,
                        String.valueOf(NewsFragment.SUBSCRIBED_VALUE), FLASH_POLL_TYPE, "");
            }
            // The dialog closes right away; the request's result is reported later through a
            // toast.
            alertDialog.dismiss();
        });
    }

    /**
     * Sends the setting id and new value as the "id" and "value" map entries. On success it stores
     * the value locally, schedules or cancels the flash job, and shows the given message. Either
     * outcome is tracked with NEWS_DETAIL_SOURCE.
     */
    private void updateFlashSubscription(int settingId, int flashConfig, @StringRes int successMessage) {
        Map<String, Integer> keys = new HashMap<>();
        keys.put("id", settingId);
        keys.put("value", flashConfig);

        Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().updateConfiguration(keys))
                .subscribe(ignored -> {
                    setFlashSubscription(flashConfig, getActivity());
                    ZalretoApplication.getInstance().showToast(getActivity().getString(successMessage));
                    trackNewsEvent(R.string.tz_news_flash_subscription_result, String.valueOf(flashConfig),
                            "success", NEWS_DETAIL_SOURCE);
                }, throwable -> {
                    trackNewsEvent(R.string.tz_news_flash_subscription_result, String.valueOf(flashConfig),
                            "failure", NEWS_DETAIL_SOURCE);
                    ZalretoApplication.getInstance().showToast(getActivity().getString(R.string.tz_err_occurred));
                });
        subscriptions.add(subscription);
    }

    /**
     * Stores the value, then a value of 1 schedules the flash service. Any other value cancels it
     * and forgets its last execution time, so a later subscription starts without that stored
     * time.
     */
    private void setFlashSubscription(int flashConfig, Context context) {
        PreferenceStore.getInstance().putInt("fn_subscription", flashConfig);
        if (flashConfig == 1) {
            FlashNewsService.schedule(context);
        }
        else {
            FlashNewsService.cancel(context);
            PreferenceStore.getInstance().remove("fn_last_execution_time");
        }
    }

    /**
     * Each button applies the size locally first and then passes the same code to the presenter.
     * Clicks are throttled, and each subscription goes into subscriptions so that onDestroyView
     * ends it.
     */
    private void bindFontSizeClicks() {
        Subscription smallFontSubscription = ViewObservables.throttledClicks(smallFontView)
                .subscribe(click -> {
                    applyFontSize(FONT_SIZE_SMALL);
                    getNewsPresenter().updateTextSize(FONT_SIZE_SMALL);
                });
        subscriptions.add(smallFontSubscription);

        Subscription mediumFontSubscription = ViewObservables.throttledClicks(mediumFontView)
                .subscribe(click -> {
                    applyFontSize(FONT_SIZE_MEDIUM);
                    getNewsPresenter().updateTextSize(FONT_SIZE_MEDIUM);
                });
        subscriptions.add(mediumFontSubscription);

        Subscription largeFontSubscription = ViewObservables.throttledClicks(largeFontView)
                .subscribe(click -> {
                    applyFontSize(FONT_SIZE_LARGE);
                    getNewsPresenter().updateTextSize(FONT_SIZE_LARGE);
                });
        subscriptions.add(largeFontSubscription);
    }

    public rx.subjects.PublishSubject<NewsContentData> getContentSubject() {
        return contentSubject;
    }

    /**
     * Chooses one of three size sets and then marks the matching knob. For example, a stored size
     * of 0 or 2 both end up in the medium branch.
     */
    private void applyFontSize(int size) {
        if (size == FONT_SIZE_SMALL) {
            setSmallFontSizes();
        }
        else if (size == FONT_SIZE_LARGE) {
            setLargeFontSizes();
        }
        else {
            setMediumFontSizes();
        }
        updateFontKnobs(size);
    }

    private void setSmallFontSizes() {
        // getDimension returns pixels, and the adapter receives scaled pixels, so each dimension
        // is converted before it is emitted.
        float headingSize = toScaledPixels(getResources().getDimension(R.dimen.font_16));
        float byNameSize = toScaledPixels(getResources().getDimension(R.dimen.font_11));
        float textSize = toScaledPixels(getResources().getDimension(R.dimen.font_12));
        float sourceSize = toScaledPixels(getResources().getDimension(R.dimen.font_13));
        fontSizesSubject.onNext(Arrays.asList(headingSize, byNameSize, textSize, sourceSize));
        refreshRecycler();
    }

    private void setMediumFontSizes() {
        float headingSize = toScaledPixels(getResources().getDimension(R.dimen.font_20));
        float byNameSize = toScaledPixels(getResources().getDimension(R.dimen.font_15));
        float textSize = toScaledPixels(getResources().getDimension(R.dimen.font_14));
        float sourceSize = toScaledPixels(getResources().getDimension(R.dimen.font_17));
        fontSizesSubject.onNext(Arrays.asList(headingSize, byNameSize, textSize, sourceSize));
        refreshRecycler();
    }

    private void setLargeFontSizes() {
        float headingSize = toScaledPixels(getResources().getDimension(R.dimen.font_24));
        float byNameSize = toScaledPixels(getResources().getDimension(R.dimen.font_15));
        float textSize = toScaledPixels(getResources().getDimension(R.dimen.font_16));
        float sourceSize = toScaledPixels(getResources().getDimension(R.dimen.font_21));
        fontSizesSubject.onNext(Arrays.asList(headingSize, byNameSize, textSize, sourceSize));
        refreshRecycler();
    }

    /**
     * The adapter and layout manager are detached and reattached so every row is bound again with
     * the new font sizes. The adapter keeps showing viewItems, which keeps any expansion made by
     * toggleFullArticle.
     */
    private void refreshRecycler() {
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(newsDetailAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Divides by the display's scaled density. For example, 48 px at a scaled density of 3.0 gives
     * 16.
     */
    public float toScaledPixels(float pixels) {
        return pixels / getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Exactly one knob gets the active background, following the same branching as applyFontSize.
     */
    private void updateFontKnobs(int size) {
        if (size == FONT_SIZE_SMALL) {
            smallFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_active);
            mediumFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_inactive);
            largeFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_inactive);
        }
        else if (size == FONT_SIZE_LARGE) {
            smallFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_inactive);
            mediumFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_inactive);
            largeFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_active);
        }
        else {
            smallFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_inactive);
            mediumFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_active);
            largeFontView.setBackgroundResource(R.drawable.tz_news_font_size_knob_inactive);
        }
    }

    public void setFontLayoutVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(fontLayout);
        }
        else {
            ViewUtils.hide(fontLayout);
        }
    }

    /**
     * The click is tracked on every call, even when nothing expands. With more than two items, a
     * list ending in the two footer items is expanded in place; any other list is replaced by
     * baseItems.
     */
    private void toggleFullArticle(boolean showFullArticle) {
        trackFullStoryClick();
        if (showFullArticle && viewItems.size() > 2) {
            // These are the Subtitle and TextBlock that splitArticleItems appends. For example,
            // six items whose first has view type 0 are split at 3 and shown as 3 plus 2 footers,
            // so 5 items. Removing the footers and appending the 3 trailing items restores all 6.
            if (viewItems.get(viewItems.size() - 1).viewType == 3 && viewItems.get(viewItems.size() - 2).viewType == 10) {
                viewItems.remove(viewItems.size() - 1);
                viewItems.remove(viewItems.size() - 1);
                viewItems.addAll(trailingItems);
                newsDetailAdapter.notifyDataSetChanged();
            }
            else {
                // When the footer pair is absent, the full copy kept by handleArticleItems is
                // shown.
                viewItems.clear();
                viewItems.addAll(baseItems);
                newsDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * baseItems always receives the whole list. A split happens only when the list is longer than
     * the limit: 3 when the first item has view type 0, 4 when it has view type 11. Otherwise
     * every item is shown.
     */
    private void handleArticleItems(List<Html> htmlList, String textLink) {
        baseItems.clear();
        baseItems.addAll(htmlList);
        if (htmlList.size() > 3 && htmlList.get(0).viewType == 0) {
            splitArticleItems(3, htmlList, textLink);
        }
        else if (htmlList.size() > 4 && htmlList.get(0).viewType == 11) {
            splitArticleItems(4, htmlList, textLink);
        }
        else {
            viewItems.clear();
            viewItems.addAll(htmlList);
        }
    }

    // Shows only the first items with a "view full article" footer; the rest is kept for later.
    private void splitArticleItems(int limit, List<Html> htmlList, String textLink) {
        // The callers guarantee htmlList is longer than limit, so both subList ranges are valid.
        // Elements are copied into the target lists, which leaves htmlList itself untouched.
        List<Html> itemsList = new ArrayList<>();
        itemsList.addAll(htmlList);
        leadingItems.clear();
        leadingItems.addAll(itemsList.subList(0, limit));
        // A "type" argument of "4" shows the whole article with no preview footer.
        if (getArguments().getString("type").equals(String.valueOf(4))) {
            viewItems.clear();
            viewItems.addAll(htmlList);
        }
        else if (leadingItems.get(leadingItems.size() - 1) instanceof Text) {
            // Once set, this flag is never cleared here.
            useLeadingItems = true;
            ((Text) leadingItems.get(leadingItems.size() - 1)).showViewFullArticle = true;
            // A split happens only when the last leading item is a Text, which has been flagged to
            // offer the full article. The footer then gets a Subtitle of view type 10 and a
            // TextBlock of view type 3 holding textLink, the exact pair toggleFullArticle looks
            // for.
            Subtitle subtitle = new Subtitle();
            subtitle.viewType = 10;
            leadingItems.add(subtitle);
            TextBlock textBlock = new TextBlock();
            textBlock.text = textLink;
            textBlock.viewType = 3;
            textBlock.showViewFullArticle = true;
            leadingItems.add(textBlock);
            viewItems.clear();
            viewItems.addAll(leadingItems);
            // Holds the items from limit to the end. For example, with six items and a limit of 3,
            // these are items 3 to 5.
            trailingItems.clear();
            trailingItems.addAll(htmlList.subList(limit, htmlList.size()));
        }
        else {
            // When the last leading item is not a Text, the full list is shown and trailingItems
            // keeps its earlier contents.
            viewItems.clear();
            viewItems.addAll(htmlList);
        }
    }

    /**
     * A real option id records where the poll sits in viewItems, sends the vote to the presenter
     * and tracks it. An id of -1 only tracks that the poll was seen.
     */
    private void onPollVote(Integer optionId) {
        Poll poll = findPollItem();
        if (optionId != -1) {
            pollPosition = viewItems.indexOf(poll);
            getNewsPresenter().updatePoll(optionId, poll, pollPosition);
            trackFeedEvent(R.string.tz_news_poll_voted, String.valueOf(poll.id), String.valueOf(optionId));
        }
        else {
            trackPollShown(poll);
        }
    }

    @Override
    public void showPollResult(int position, Poll pollItem, int pollPosition) {
        // The updated poll replaces the item at the index saved when the vote was cast, and only
        // that row is redrawn.
        viewItems.set(pollPosition, pollItem);
        newsDetailAdapter.notifyItemChanged(pollPosition);
        trackFeedEvent(R.string.tz_news_poll_results_shown, String.valueOf(pollItem.id), String.valueOf(pollItem.id));
    }

    /**
     * Returns the first Poll currently shown, or null. A poll still held in trailingItems is not
     * found until the article is expanded.
     */
    public Poll findPollItem() {
        if (viewItems != null) {
            for (Html html : viewItems) {
                if (html instanceof Poll) {
                    return (Poll) html;
                }
            }
        }

        return null;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new NewsDetailViewState();
    }

    public void onRetry() {
        getNewsPresenter().reload();
    }

    @NonNull
    @Override
    public NewsDetailPresenter createPresenter() {
        // The presenter is built from the article id argument, so that argument must be set before
        // the presenter is created.
        return new NewsDetailPresenter(getArguments().getString(ARTICLE_ID_KEY),
                NewsApplication.getInstance().component());
    }

    @NonNull
    public NewsDetailPresenter getNewsPresenter() {
        return (NewsDetailPresenter) super.getPresenter();
    }

    public NewsDetailViewState getNewsViewState() {
        return (NewsDetailViewState) super.getViewState();
    }

    @Override
    public View getContentView() {
        // The error view is returned as the content view; the article list is reached through
        // getDataView and getDataAnimatedView.
        return errorView;
    }

    /**
     * An article with nothing in it shows the error view's no-content state, with no Retry.
     */
    @Override
    public void showContent() {
        super.showContent();
        errorView.setErrorType(ErrorView.TYPE_EMPTY);
    }

    @Override
    public View getDataView() {
        return contentView;
    }

    @Override
    public View getDataAnimatedView() {
        return contentView;
    }

    @Override
    public View getErrorView() {
        // Both this getter and getEmptyView switch the same shared ErrorView to their own mode
        // before returning it, so one widget serves both states.
        errorView.setErrorType(1);
        return errorView;
    }

    @Override
    public View getEmptyView() {
        errorView.setErrorType(0);
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loaderView;
    }

    @Override
    public void showAnimatedData(NewsContentData newsContentData) {
        super.showAnimatedData(newsContentData);
        if (newsContentData != null) {
            // The arguments are read again each time data arrives; the page source falls back to
            // "news_listing".
            pageSource = getArguments().getString("page_source", "news_listing");
            categoryId = getArguments().getString("news_category_id", null);
            articleId = getArguments().getString(ARTICLE_ID_KEY);
            getNewsViewState().setNewsContent(newsContentData);
            this.newsContent = newsContentData;

            newsDetailAdapter.setSectionTitle(newsContent.id);
            // A non-empty category argument wins over the article's own category, and it must be
            // decimal digits because it goes through Integer.parseInt.
            if (!TextUtils.isEmpty(categoryId)) {
                newsDetailAdapter.setSectionKey(Integer.parseInt(categoryId));
            }
            else {
                newsDetailAdapter.setSectionKey(newsContent.categoryId);
            }
            newsDetailAdapter.setSource(newsContent.source);
            newsDetailAdapter.setRelatedTag(pageSource);
            newsDetailAdapter.setFullArticleUrl(newsContent.id);

            contentSubject.onNext(newsContent);
            // The items must be split before applyFontSize runs, because refreshRecycler shows
            // viewItems as filled during the split.
            handleArticleItems(newsContent.html, newsContent.otherArticlesUrl);
            applyFontSize(newsContent.fontSize);
            // applyFontSize has already rebuilt the list; this notify repeats the refresh for the
            // split items.
            newsDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTextSize(int size) {
        Context appContext = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(appContext);
        builder.setCategory("feed").setAction(R.string.tz_news_text_size_toggle)
                .setLabel(NEWS_DETAIL_SOURCE)
                .setValue(newsContent.id)
                .setDetail(String.valueOf(newsContent.categoryId))
                .setSource(newsContent.externalId)
                .setExtra(String.valueOf(size));
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The three values are sent as the event's detail, source and extra, under the "news"
     * category.
     */
    private void trackNewsEvent(@StringRes int eventAction, String value1, String value2, String value3) {
        Context appContext = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(appContext);
        builder.setCategory("news").setAction(eventAction)
                .setDetail(value1)
                .setSource(value2)
                .setExtra(value3);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * The first value becomes the item id and the second the detail, under the "feed" category.
     */
    public void trackFeedEvent(@StringRes int eventAction, String value1, String value2) {
        Context appContext = ZalretoApplication.getInstanceContext();
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(appContext);
        builder.setCategory("feed").setAction(eventAction)
                .setLabel(NEWS_DETAIL_SOURCE)
                .setItemId(value1)
                .setDetail(value2);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Sends the poll-shown event once, with the poll id, the article's category and an extra of
     * "0".
     */
    private void trackPollShown(Poll poll) {
        if (!pollShownTracked) {
            pollShownTracked = true;
            Context appContext = ZalretoApplication.getInstanceContext();
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(appContext);
            builder.setCategory("feed").setAction(R.string.tz_news_poll_shown)
                    .setLabel(NEWS_DETAIL_SOURCE)
                    .setItemId(String.valueOf(poll.id))
                    .setDetail(String.valueOf(newsContent.categoryId))
                    .setSource(getActivity().getString(R.string.tz_news_detail))
                    .setExtra(String.valueOf(0));
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * Without a sub id the detail is the article id alone; otherwise the two are joined with a
     * dash. For example, article "123" with sub id "2" gives "123-2".
     */
    private void trackFullStoryClick() {
        if (TextUtils.isEmpty(subId)) {
            Context appContext = ZalretoApplication.getInstanceContext();
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(appContext);
            builder.setCategory("news").setAction(R.string.tz_news_full_story_click)
                    .setValue(categoryId)
                    .setDetail(articleId)
                    .setSource("news")
                    .setExtra(pageSource);
            ClickEvents.sendBasicClick(builder);
        }
        else {
            Context appContext = ZalretoApplication.getInstanceContext();
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(appContext);
            builder.setCategory("news").setAction(R.string.tz_news_full_story_click)
                    .setValue(categoryId)
                    .setDetail(articleId + "-" + subId)
                    .setSource("news")
                    .setExtra(pageSource);
            ClickEvents.sendBasicClick(builder);
        }
    }

    /**
     * The value only affects the detail of the full-story event and may be set at any time before
     * that event.
     */
    public void setSubId(String subId) {
        this.subId = subId;
    }
}
