/*
 * Shows one news article as a load/content/error screen. The presenter is built from the article
 * id argument and delivers NewsDetailData to showData, which copies the data's items into the list
 * rendered by the RecyclerView adapter and applies the article's stored font size. Changing the
 * font, either from the three circle buttons here or from font clicks reported by the adapter,
 * pushes four sp sizes through the fontSizes subject and rebuilds the list. Votes reported by the
 * adapter go to the presenter, which calls back updateItemAfterVote to replace the voted row. The
 * subscriptions container is created in onCreateView and unsubscribed in onDestroyView, and poll,
 * vote and font events are sent to analytics.
 */
package com.zalreto.activity.feed.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.feed.NewsDetailActivity;
import com.zalreto.activity.feed.adapter.NewsDetailAdapter;
import com.zalreto.activity.feed.data.BillFetchData;
import com.zalreto.activity.feed.mvp.NewsDetailData;
import com.zalreto.activity.feed.mvp.NewsDetailPresenter;
import com.zalreto.activity.feed.mvp.NewsDetailView;
import com.zalreto.activity.feed.mvp.NewsDetailViewState;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.view.mvperrorview.ErrorView;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the NewsDetailView for its presenter, so the presenter drives loading, content and
 * error states through the views returned by the get*View overrides below.
 */
public class NewsDetailFragment extends MvpLceFragment<NewsDetailView, NewsDetailPresenter, NewsDetailData>
        implements NewsDetailView {

    /**
     * Argument key for the article id; newInstance writes it and createPresenter reads it back.
     */
    private static final String ARTICLE_ID_KEY = "news_detail_article_id";

    private static final String TAG = NewsDetailFragment.class.getSimpleName();

    /**
     * Tab ids 1 to 3 are compared with the article's stored fontSize in applyFontSize and passed
     * to the presenter's selectFontTab.
     */
    private static final int SMALL_FONT_TAB = 1;
    private static final int MEDIUM_FONT_TAB = 2;
    private static final int BIG_FONT_TAB = 3;

    private TextView smallFontText;
    private TextView mediumFontText;
    private TextView bigFontText;

    private TextView smallFont;
    private TextView mediumFont;
    private TextView bigFont;

    private View fontLayout;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private RecyclerView recyclerView;
    private List<Object> items;
    private NewsDetailAdapter adapter;

    /**
     * A PublishSubject delivers only to subscribers present at emission, so a size list emitted
     * before the adapter subscribes is not replayed to it.
     */
    private rx.subjects.PublishSubject<List<Float>> fontSizes = rx.subjects.PublishSubject.create();

    /**
     * Emits each non-null article passed to showData, for anyone who obtained it through
     * getDataSubject.
     */
    private rx.subjects.PublishSubject<NewsDetailData> dataSubject = rx.subjects.PublishSubject.create();

    private NewsDetailData articleData;
    /**
     * Keeps the poll-shown event to at most one send per fragment instance.
     */
    private boolean pollShown = false;

    private View reloadText;
    private ErrorView errorView;

    private View contentParent;
    private View loader;

    /**
     * The page source is stored under "page_source"; showData falls back to "news_listing" when it
     * is absent.
     */
    public static NewsDetailFragment newInstance(String articleId, String pageSource) {
        Bundle bundle = new Bundle();
        NewsDetailFragment fragment = new NewsDetailFragment();
        bundle.putString(ARTICLE_ID_KEY, articleId);
        bundle.putString("page_source", pageSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);
        // Must exist before bindViews, because both the adapter and bindFontClicks receive this
        // container.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        items = new ArrayList<>();
        bindViews(rootView);
        return rootView;
    }

    /**
     * Wires the reload button, the list and its adapter, and the three font buttons; it runs once
     * per view creation from onCreateView.
     */
    public void bindViews(View view) {
        contentParent = (RelativeLayout) view.findViewById(R.id.content_parent);

        recyclerView = (RecyclerView) view.findViewById(R.id.main_content);

        errorView = (ErrorView) view.findViewById(R.id.error_message);
        reloadText = errorView.findViewById(R.id.on_error_reload_text);
        RxViews.clicks(reloadText).subscribe(this::onReloadClick);

        loader = view.findViewById(R.id.loader);

        smallFontText = (TextView) view.findViewById(R.id.small_font_txt);
        mediumFontText = (TextView) view.findViewById(R.id.medium_font_txt);
        bigFontText = (TextView) view.findViewById(R.id.big_font_txt);

        smallFont = (TextView) view.findViewById(R.id.small_font);
        mediumFont = (TextView) view.findViewById(R.id.medium_font);
        bigFont = (TextView) view.findViewById(R.id.big_font);

        fontLayout = view.findViewById(R.id.font_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(false);

        // The adapter shares the items list, the fontSizes subject and the subscriptions container
        // with this fragment.
        adapter = new NewsDetailAdapter(getActivity(), items, fontSizes, subscriptions);
        adapter.voteClicks().i(this::onVoteSelected);
        adapter.fontSizeClicks().i(this::notifyActivityFontSize);
        adapter.fontLayoutToggles().i(this::onToggleFontLayout);
        recyclerView.setAdapter(adapter);

        bindFontClicks();
    }

    private void onReloadClick(Void aVoid) {
        getNewsPresenter().reload();
    }

    /**
     * The cast requires the host to be a NewsDetailActivity; any other host throws
     * ClassCastException.
     */
    private void notifyActivityFontSize(Integer fontSize) {
        ((NewsDetailActivity) getActivity()).setFontSize(fontSize);
    }

    /**
     * The flag is inverted, so a reported value of true hides the font layout and false shows it.
     */
    private void onToggleFontLayout(Boolean isVisible) {
        setFontLayoutVisible(!isVisible);
    }

    private void onVoteSelected(Integer voteResult) {
        submitVote(voteResult);
    }

    /**
     * Requires showData to have run (articleData non-null) and the item at details.selectedIndex
     * to be a BillFetchData, otherwise the cast fails.
     */
    private void submitVote(Integer voteResult) {
        BillFetchData data = (BillFetchData) items.get(articleData.details.selectedIndex);
        // A result of -1 submits nothing and only records that the poll was shown; any other value
        // is sent to the presenter and tracked with the current vote count.
        if (voteResult != -1) {
            getNewsPresenter().submitVote(voteResult, data);
            trackEvent(R.string.news_poll_voted, String.valueOf(data.voteCount), String.valueOf(voteResult));
        } else {
            trackPollShown(data);
        }
    }

    private void bindFontClicks() {
        subscriptions.add(RxViews.clicks(smallFont).subscribe(this::onSmallFontClick));
        subscriptions.add(RxViews.clicks(mediumFont).subscribe(this::onMediumFontClick));
        subscriptions.add(RxViews.clicks(bigFont).subscribe(this::onBigFontClick));
    }

    /**
     * The sizes are applied locally first, then the presenter is told which tab was chosen.
     */
    private void onSmallFontClick(Void aVoid) {
        applyFontSize(SMALL_FONT_TAB);
        getNewsPresenter().selectFontTab(SMALL_FONT_TAB);
    }

    private void onMediumFontClick(Void aVoid) {
        applyFontSize(MEDIUM_FONT_TAB);
        getNewsPresenter().selectFontTab(MEDIUM_FONT_TAB);
    }

    private void onBigFontClick(Void aVoid) {
        applyFontSize(BIG_FONT_TAB);
        getNewsPresenter().selectFontTab(BIG_FONT_TAB);
    }

    public rx.subjects.PublishSubject<NewsDetailData> getDataSubject() {
        return dataSubject;
    }

    /**
     * Any tab other than 1 or 3 falls through to the medium sizes, so a tab of 0 or 5 renders as
     * medium.
     */
    private void applyFontSize(int tab) {
        if (tab == SMALL_FONT_TAB) {
            applySmallFontSizes();
        } else if (tab == BIG_FONT_TAB) {
            applyBigFontSizes();
        } else {
            applyMediumFontSizes();
        }
        updateHintColors(tab);
        updateBackgrounds(tab);
    }

    /**
     * Each dimension is read in pixels and converted to sp before it is emitted.
     */
    private void applySmallFontSizes() {
        float fontDescription = toSp(getResources().getDimension(R.dimen.font_16));
        float fontCaption = toSp(getResources().getDimension(R.dimen.font_11));
        float fontTitle = toSp(getResources().getDimension(R.dimen.font_12));
        float fontSubtitle = toSp(getResources().getDimension(R.dimen.font_13));
        // The list order (description, caption, title, subtitle) is the only thing telling the
        // four sizes apart.
        fontSizes.onNext(Arrays.asList(fontDescription, fontCaption, fontTitle, fontSubtitle));
        refreshAdapter();
    }

    private void applyMediumFontSizes() {
        float fontDescription = toSp(getResources().getDimension(R.dimen.font_20));
        float fontCaption = toSp(getResources().getDimension(R.dimen.font_15));
        float fontTitle = toSp(getResources().getDimension(R.dimen.font_14));
        float fontSubtitle = toSp(getResources().getDimension(R.dimen.font_17));
        fontSizes.onNext(Arrays.asList(fontDescription, fontCaption, fontTitle, fontSubtitle));
        refreshAdapter();
    }

    private void applyBigFontSizes() {
        float fontDescription = toSp(getResources().getDimension(R.dimen.font_24));
        float fontCaption = toSp(getResources().getDimension(R.dimen.font_15));
        float fontTitle = toSp(getResources().getDimension(R.dimen.font_16));
        float fontSubtitle = toSp(getResources().getDimension(R.dimen.font_21));
        fontSizes.onNext(Arrays.asList(fontDescription, fontCaption, fontTitle, fontSubtitle));
        refreshAdapter();
    }

    // Re-attaches the adapter and layout manager so every row is rebound with the new font sizes.
    private void refreshAdapter() {
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager((getActivity())));
        // After the adapter and layout manager are swapped back in, this call makes every row
        // rebind against the sizes just emitted.
        adapter.notifyDataSetChanged();
    }

    /**
     * Divides by scaledDensity, which folds in the user's font scale; for example, 48px at a
     * scaledDensity of 3.0 gives 16sp.
     */
    public float toSp(float px) {
        return px / getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The selected tab's label hint turns purple and the other two turn dark gray, with unknown
     * tabs treated as medium, as in applyFontSize.
     */
    private void updateHintColors(int tab) {
        if (tab == SMALL_FONT_TAB) {
            smallFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.purple));
            mediumFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark));
            bigFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark));
        } else if (tab == BIG_FONT_TAB) {
            smallFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark));
            mediumFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark));
            bigFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.purple));
        } else {
            smallFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark));
            mediumFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.purple));
            bigFontText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray_dark));
        }
    }

    private void updateBackgrounds(int tab) {
        if (tab == SMALL_FONT_TAB) {
            smallFont.setBackgroundResource(R.drawable.circle_selectes);
            mediumFont.setBackgroundResource(R.drawable.circle_unselected);
            bigFont.setBackgroundResource(R.drawable.circle_unselected);
        } else if (tab == BIG_FONT_TAB) {
            smallFont.setBackgroundResource(R.drawable.circle_unselected);
            mediumFont.setBackgroundResource(R.drawable.circle_unselected);
            bigFont.setBackgroundResource(R.drawable.circle_selectes);
        } else {
            smallFont.setBackgroundResource(R.drawable.circle_unselected);
            mediumFont.setBackgroundResource(R.drawable.circle_selectes);
            bigFont.setBackgroundResource(R.drawable.circle_unselected);
        }
    }

    /**
     * Shows the font layout only when visible is true; otherwise it hides it.
     */
    public void setFontLayoutVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(fontLayout);
        } else {
            ViewUtils.hide(new View[]{fontLayout});
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes of the font click subscriptions and whatever the adapter added to the shared
        // container; onCreateView creates a fresh container next time.
        NetworkUtils.unsubscribe(subscriptions);
    }

    @NonNull
    @Override
    public NewsDetailViewState createViewState() {
        return new NewsDetailViewState();
    }

    @Override
    public void onRefresh() {
        getNewsPresenter().loadData();
    }

    @NonNull
    @Override
    public NewsDetailPresenter createPresenter() {
        // Reads the article id from the arguments, so the fragment must be created with arguments
        // such as those set by newInstance.
        return new NewsDetailPresenter(getArguments().getString(ARTICLE_ID_KEY), ZalretoApplication.getInstance().getDataRepository());
    }

    @NonNull
    @Override
    public NewsDetailPresenter getPresenter() {
        return getNewsPresenter();
    }

    @Override
    public NewsDetailViewState getViewState() {
        return getNewsViewState();
    }

    @NonNull
    public NewsDetailPresenter getNewsPresenter() {
        // The base class returns the generic presenter type, and this cast narrows it for calls
        // such as reload, submitVote and selectFontTab.
        return (NewsDetailPresenter) super.getPresenter();
    }

    public NewsDetailViewState getNewsViewState() {
        return (NewsDetailViewState) super.getViewState();
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getContentView() {
        return contentParent;
    }

    @Override
    public View getContentParentView() {
        return contentParent;
    }

    @Override
    public View getOfflineErrorView() {
        // The offline and server error states share one ErrorView, so each getter sets the error
        // type (1 for offline, 0 for server) just before returning it.
        errorView.setErrorType(1);
        return errorView;
    }

    @Override
    public View getServerErrorView() {
        errorView.setErrorType(0);
        return errorView;
    }

    @Override
    public View getLoadingView() {
        return loader;
    }

    @Override
    public void showData(NewsDetailData data) {
        // The base class switches to the content state first; a null data value stops here and
        // leaves the list untouched.
        super.showData(data);
        if (data != null) {
            NewsDetailViewState viewState = getNewsViewState();
            viewState.setData(data);

            // articleData must be set here because submitVote, trackFontSizeToggle and
            // trackPollShown all read it later.
            articleData = data;
            adapter.setAuthor(articleData.details.author);
            adapter.setTitle(data.details.title);
            adapter.setArticleId(data.details.id);
            adapter.setPageSource(getArguments().getString("page_source", "news_listing"));
            dataSubject.onNext(data);

            // The shared list is refilled in place rather than replaced.
            items.clear();
            items.addAll(articleData.items);
            // The stored font size picks the tab, which also refreshes the adapter before the
            // final notify.
            applyFontSize(articleData.details.fontSize);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void trackFontSizeToggle(int fontId) {
        AnalyticsEventBuilder
                builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("feed")
                .setAction(R.string.news_text_size_toggle)
                .setScreen("news_detail")
                .setLabel(articleData.details.title)
                .setId(String.valueOf(articleData.details.id))
                .setTitle(articleData.details.url)
                .setSubValue(String.valueOf(fontId));
        Analytics.send(builder);
    }

    @Override
    public void updateItemAfterVote(int which, BillFetchData data, int selectedIndex) {
        // Replaces only the voted row and refreshes just that position, leaving other rows bound
        // as they are.
        items.set(selectedIndex, data);
        adapter.notifyItemChanged(selectedIndex);
        // The vote count is sent as both the value and the id of this event.
        trackEvent(R.string.news_poll_restults_shown, String.valueOf(data.voteCount), String.valueOf(data.voteCount));
    }

    /**
     * Builds a "feed" category event on the "news_detail" screen with the given action, value and
     * id.
     */
    public void trackEvent(@StringRes int action, String value, String id) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
        builder.setCategory("feed")
                .setAction(action).setScreen("news_detail")
                .setValue(value).setId(id);
        Analytics.send(builder);
    }

    /**
     * The event carries the article id, the vote count and the news_detail title string.
     */
    private void trackPollShown(BillFetchData data) {
        if (!pollShown) {
            pollShown = true;
            // The sub-value is 1 when details.selectedIndex equals SMALL_FONT_TAB (1), and 2 for
            // any other index.
            int language = MEDIUM_FONT_TAB;
            if (SMALL_FONT_TAB == articleData.details.selectedIndex) {
                language = SMALL_FONT_TAB;
            }
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("feed")
                    .setAction(R.string.news_poll_shown).setScreen("news_detail")
                    .setValue(String.valueOf(data.voteCount)).setId(String.valueOf(articleData.details.id))
                    .setTitle(getActivity().getString(R.string.news_detail))
                    .setSubValue(String.valueOf(language));
            Analytics.send(builder);
        }
    }
}
