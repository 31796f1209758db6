/*
 * Base view holder for feed cards. It wraps each card layout in a RelativeLayout that also holds a
 * small blinking dot, finds the shared title, subtitle, menu, action bar and update-time views,
 * and binds a Feed's card data into them. bind fills the text and action visibility, records
 * one-time scroll analytics in preferences, then posts a layout task that places the title dot
 * beside the subtitle and may show a toast. Clicks stop the dots and send menu and action-button
 * taps to onMenuClick and onCtaClicked, which subclasses override.
 */
package com.valvaro.newfeed.cards;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.BlinkingDot;
import com.zalreto.view.TextView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import modularity.core.Feed;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class FeedCardView<T extends Feed> extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Shared preference key to identify if the user has scrolled seven cards
     */
    public static final String SEVEN_CARDS_SCROLLED_KEY = "seven_cards_scrolled";
    /**
     * Shared preference key to identify if the user has scrolled all cards
     */
    public static final String ALL_CARDS_SCROLLED_KEY = "all_cards_scrolled";
    private static final String LOG_TAG = FeedCardView.class.getName();
    /**
     * Set by bind; most methods read it, so they expect bind to have run at least once.
     */
    protected T feedItem;
    protected BlinkingDot smallBlinkingDot;
    protected Subscriber<String> refreshSubscriber;
    protected FeedAdapter adapter;
    /**
     * Set to true in the constructor and cleared by FlagResetAction about one second after
     * scheduleDotBlink is called.
     */
    protected boolean pending;
    protected float dotAlpha;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView updateTimeView;
    protected View actionBar;
    protected TextView actionButton;
    protected ImageView titleIcon;
    protected View titleMenuView;
    protected BlinkingDot titleBlinkingDot;


    /**
     * Assigned in the constructor and assigned again by FeedCardMembersInjector when members are
     * injected.
     */
    @Inject protected EventBus eventBus;

    protected FeedCardView(FeedAdapter adapter, View itemView, FeedUpdateHandler cardActionListener, FeedNavigator cardClickListener, Subscriber<BaseFeedCardView> deepLinkRelay) {
        // With this constructor the layout is wrapped with the small dot before the ViewHolder
        // exists, so the holder's itemView is the wrapper and later findViewById calls search both
        // the card and the dot.
        this(true, adapter, wrapWithDot(adapter, itemView), cardActionListener, cardClickListener, deepLinkRelay);
    }

    private static View wrapWithDot(final FeedAdapter adapter, final View itemView) {
        // The wrapper fills the width and hugs the card's height; topMargin is in pixels, so 13 px
        // is not scaled for screen density.
        RelativeLayout relativeLayout = new RelativeLayout(itemView.getContext());
        RelativeLayout.LayoutParams relLp = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relLp.topMargin = 13;
        relativeLayout.setLayoutParams(relLp);
        BlinkingDot blinkingDot = new BlinkingDot(itemView.getContext(), null);
        int width = 36;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The dot gets a column 36 wide spanning the wrapper's height, with a 12 by 12 inner dot
        // and a 12 by 12 stroked ring of thickness 3.
        blinkingDot.setSize(width, height);
        width = 12;
        height = 12;
        blinkingDot.setInnerSize(width, height);
        width = 12;
        height = 12;
        int strokeThickness = 3;
        blinkingDot.setStrokedSize(width, height, strokeThickness);
        // layoutSmallDot finds the dot again through this id.
        blinkingDot.setId(R2.ViewIds.blink_dot_small);

        // The card is added first and the dot second, and bringToFront keeps the dot drawn above
        // the card.
        relativeLayout.addView(itemView);
        relativeLayout.addView(blinkingDot);
        blinkingDot.bringToFront();

        return relativeLayout;
    }

    /**
     * The boolean argument is not read in this body, and the itemView received here becomes the
     * holder's root unchanged.
     */
    public FeedCardView(boolean createSubscriber, FeedAdapter adapter, View itemView, FeedUpdateHandler cardActionListener, FeedNavigator cardClickListener, Subscriber<BaseFeedCardView> deepLinkRelay) {
        super(itemView);
        this.adapter = adapter;
        this.cardActionListener = cardActionListener;
        this.cardClickListener = cardClickListener;
        this.deepLinkRelay = deepLinkRelay;
        titleIcon = (ImageView) itemView.findViewById(R2.ViewIds.feed_title_icon);
        subtitleView = (TextView) itemView.findViewById(R2.ViewIds.feed_subtitle);
        titleView = (TextView) itemView.findViewById(R2.ViewIds.feed_title);
        titleMenuView = itemView.findViewById(R2.ViewIds.feed_title_menu);
        actionBar = itemView.findViewById(R2.ViewIds.feed_action_bar);
        actionButton = (TextView) itemView.findViewById(R2.ViewIds.feed_action_btn);
        updateTimeView = (TextView) itemView.findViewById(R2.ViewIds.feed_update_time);

        // The title menu is optional, but actionButton is used without a null check, so card
        // layouts are expected to contain feed_action_btn.
        if (titleMenuView != null)
            titleMenuView.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        // The refresh subscriber gets its first value during construction. That value is an empty
        // string, so onNext returns before getCardName is called on the subclass.
        subscribeRefresh();
        pending = true;
        // Also assigned here from the application component, so the event bus is set even when no
        // injector runs.
        eventBus = ZalretoApplication.getInstance().component().getEventBus();

        titleBlinkingDot = (BlinkingDot) itemView.findViewById(R2.ViewIds.blinkdot_title);
        // The title dot is optional and is sized only when the layout includes it.
        if (hasBlinkingDot()) {
            titleBlinkingDot.setSize(28, 28);
            titleBlinkingDot.setInnerSize(14, 14);
            titleBlinkingDot.setStrokedSize(14, 14, 2);

        }
    }

    private void subscribeRefresh() {
        refreshSubscriber = new Subscriber<String>() {
            @Override
            public void onError(Throwable e) {
                Log.e(LOG_TAG, e.getMessage());
            }

            @Override
            public void onNext(String cardName) {
                // Refreshes this card only when the emitted name equals this subclass's card name,
                // such as FeedBannerCardView; empty names are skipped.
                if (!TextUtils.isEmpty(cardName)
                        && cardName.equals(getCardName())) {
                    adapter.notifyItemChanged(getAdapterPosition());
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        Observable.just("").subscribe(refreshSubscriber);
    }

    protected void layoutSmallDot() {
        // The dot comes from the wrapper built by wrapWithDot and is pinned to the wrapper's
        // bottom with 32 px of bottom padding.
        smallBlinkingDot = (BlinkingDot) itemView.findViewById(R2.ViewIds.blink_dot_small);
        RelativeLayout.LayoutParams dotLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        smallBlinkingDot.setPadding(0, 0, 0, 32);
        dotLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallBlinkingDot.setLayoutParams(dotLp);
        View staticDot = smallBlinkingDot.findViewById(R2.ViewIds.grid_static_dot);
        View dynamicDot = smallBlinkingDot.findViewById(R2.ViewIds.grid_blinking_dot);

        // Both inner dots are aligned right with a 12 px right margin; the casts require their
        // layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams staticLp = (RelativeLayout.LayoutParams) staticDot
                .getLayoutParams();
        staticLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        staticLp.setMargins(0, 0, 12, 0);
        staticDot.setLayoutParams(staticLp);

        RelativeLayout.LayoutParams dynamicLp = (RelativeLayout.LayoutParams) dynamicDot
                .getLayoutParams();
        dynamicLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dynamicLp.setMargins(0, 0, 12, 0);
        dynamicDot.setLayoutParams(dynamicLp);
    }

    protected void scheduleDotBlink() {
        // Emits once after a 1000 ms delay and delivers on the main thread, where FlagResetAction
        // clears pending; any error goes to ErrorIgnoreAction.
        Observable.just(Boolean.valueOf(true))
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FlagResetAction.create(this), ErrorIgnoreAction.getInstance());
    }

    /**
     * Has an empty body, so errors routed here through ErrorIgnoreAction are discarded.
     */
    static void ignoreError(final Throwable e) {
        /*ignore error*/
    }

    public void stopSmallDot() {
        if (smallBlinkingDot != null) {
            smallBlinkingDot.stop();
        }
    }

    public void bind(T feed) {
        // feedItem must be set first, since layoutSmallDot's callers, loadIcon and the click
        // handlers all read it.
        feedItem = feed;
        layoutSmallDot();
        if (feed.getData() != null)
            loadIcon(R2.IconIds.tz_feed_icon);
        // With null data only the small dot is laid out; text, the action bar, analytics and the
        // posted layout task are all skipped.
        Feed.CardData data = feed.getData();
        if (data != null) {
            ViewUtils.setTextOrVisibility(subtitleView, data.cardSubtitle, View.GONE);
            ViewUtils.setTextOrVisibility(titleView, data.cardTitle, View.GONE);

            // With no valid call to action the whole action bar is hidden. Otherwise the button
            // shows the first action's text and the update-time view shows feed.updatedTime, each
            // with GONE passed as its fallback visibility.
            if (!Feed.CallToAction2.anyValid(data.getCallToActions())) {
                if (actionBar != null)
                    actionBar.setVisibility(View.GONE);

            } else {
                if (actionBar != null)
                    actionBar.setVisibility(View.VISIBLE);
                ViewUtils.setTextOrVisibility(actionButton, data.getCallToActions
                        ()[0].text, View.GONE);
                ViewUtils.setTextOrVisibility(updateTimeView, feed.updatedTime, View
                        .GONE);
            }
            final boolean sevenCardsScrolled = PreferenceStore.getInstance().getBoolean
                    (SEVEN_CARDS_SCROLLED_KEY, false);
            // Adapter positions start at zero, so position 7 is the eighth card. The flag is
            // stored before the event is sent, so the event fires at most once for the stored
            // preferences even when the card is bound again.
            if (getAdapterPosition() == 7 && !sevenCardsScrolled && AppUtils.isMobileEndsWith4Check()) {
                PreferenceStore.getInstance().putBoolean(SEVEN_CARDS_SCROLLED_KEY, true);
                ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder
                        (ZalretoApplication.getInstanceContext());
                eventBuilder.setEventCategory("feed").setScreen("feed")
                        .setEventDescFromResource(R2.StringIds.tz_home_7_cards_scrolled);
                ClickEvents.sendBasicClick(eventBuilder);
            }
            final boolean allCardsScrolled = PreferenceStore.getInstance().getBoolean
                    (ALL_CARDS_SCROLLED_KEY, false);
            // The same once-only pattern fires when the last item is bound, at position
            // getItemCount() - 1.
            if (getAdapterPosition() == (adapter.getItemCount() - 1) && !allCardsScrolled && AppUtils.isMobileEndsWith4Check()) {
                PreferenceStore.getInstance().putBoolean(ALL_CARDS_SCROLLED_KEY, true);
                ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder
                        (ZalretoApplication.getInstanceContext());
                eventBuilder.setEventCategory("feed").setScreen("feed")
                        .setEventDescFromResource(R2.StringIds.tz_home_complete_feed_scrolled);
                ClickEvents.sendBasicClick(eventBuilder);
            }

            postLayoutUpdate();
        }
    }

    public void postLayoutUpdate() {
        if (subtitleView != null) {
            // Posting to the subtitle view runs the task after the current layout pass, when
            // getWidth() returns the measured width.
            subtitleView.post(
                    new Runnable() {
                        public void run() {
                            // The 36 by 36 size is in pixels. The left margin is 40 dp converted
                            // to pixels plus the subtitle width; for example, density 2.0 and a
                            // 300 px subtitle give 80 + 300 = 380 px, and the -8 top margin raises
                            // the dot slightly.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                                    (36, 36);
                            lp.setMargins(
                                    (int) (40.0f * itemView.getContext().getResources()
                                            .getDisplayMetrics().density) + subtitleView
                                            .getWidth()
                                    , -8, 0, 0);
                            // The title dot is optional, so it is positioned only when present.
                            if (titleBlinkingDot != null)
                                titleBlinkingDot.dotView.setLayoutParams(lp);
                            // bind posts this task only when the card data is non-null, and
                            // showRbdToast relies on that.
                            showRbdToast();
                        }
                    }
            );
        }
    }

    public void showRbdToast() {
        // rbd type 2 = show toast only
        if (feedItem.getData().rbd != null) {
            // A type-2 rbd needs a non-empty title before the purple toast is shown.
            switch (feedItem.getData().rbd.type) {
                case 2:
                    if (!TextUtils.isEmpty(feedItem.getData().rbd.title)) {
                        ZalretoApplication.getInstance().showToastPurple(feedItem.getData().rbd
                                .title);
                    }
                    break;
                case 3:
                    if (feedItem.getData().cta != null && feedItem.getData().cta
                            .length > 0) {
                    }
                    break;
                case 4:
                    if (feedItem.getData().cta != null && feedItem.getData().cta
                            .length > 0) {
                    }
                    break;
            }
        }
    }

    public void stopBlinking() {

        if (smallBlinkingDot != null)
            smallBlinkingDot.stop();
        if (titleBlinkingDot != null)
            titleBlinkingDot.stop();

    }

    @Override
    public void onClick(View v) {
        stopSmallDot();
        // Clearing rbd after a click on a card with a title dot stops showRbdToast from showing
        // the toast again on later layout tasks for this data.
        if (titleBlinkingDot != null) {
            titleBlinkingDot.stop();
            if (feedItem.getData().rbd != null) {
                feedItem.getData().rbd = null;
            }
        }
        int i = v.getId();
        if (i == R2.ViewIds.feed_title_menu) {
            onMenuClick();
        } else if (i == R2.ViewIds.feed_action_btn) {
            // A null or empty action list still reaches onCtaClicked, as null, so subclasses
            // decide how a card without actions responds.
            if (feedItem.getData().getCallToActions() == null || feedItem.getData().getCallToActions() .length == 0) {
                onCtaClicked((Feed.CallToAction2) null);
            } else {
                onCtaClicked(feedItem.getData().getCallToActions()[0]);
            }
        }
    }

    protected abstract String getCardName();

    protected void loadIcon(int defaultIcon) {
        // The icon URL is picked for the screen density from the card's cardIcon, with defaultIcon
        // as the fallback resource.
        ViewUtils.loadImageSafely(itemView.getContext(), titleIcon, AppUtils
                .getImageUrlForDensity(feedItem.getData()
                        .cardIcon), defaultIcon);
    }

    /**
     * By default the menu opens the card's full view through the navigator.
     */
    protected void onMenuClick
            () {
        openCard();
    }

    /**
     * Has no body here; subclasses override it to act on the tapped action, which may be null.
     */
    protected void onCtaClicked(final Feed.CallToAction2 action) {
    }


    protected void snapshotWithoutButtons() {
        // The current visibility values are saved and restored afterwards, so the shared bitmap
        // leaves out the menu and action button without changing their state on screen;
        // titleMenuView must be non-null here.
        int menuVis = titleMenuView.getVisibility();
        int actionVis = actionButton.getVisibility();
        titleMenuView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        AppUtils.shareBitmapImage(itemView.getContext(), AppUtils.captureViewBitmap((ViewGroup) itemView));
        titleMenuView.setVisibility(menuVis);
        actionButton.setVisibility(actionVis);
    }

    /**
     * Cards cannot be swiped unless a subclass overrides this.
     */
    public boolean canSwipe(float dx, float dy) {
        return false;
    }

    public FeedNavigator getCardClickListener() {
        return cardClickListener;
    }

    public FeedUpdateHandler getCardActionListener() {
        return cardActionListener;
    }

    protected void hideTitleMenu() {
        ViewUtils.setVisibility(titleMenuView, View.GONE);
    }

    protected void showTitleMenu() {
        ViewUtils.setVisibility(titleMenuView, View.VISIBLE);
    }

    protected void hideActionBar() {
        ViewUtils.setVisibility(actionBar, View.GONE);
    }

    protected void showActionBar() {
        ViewUtils.setVisibility(actionBar, View.VISIBLE);
    }

    protected void reportCardAction(final int action) {
        // Passes the bound feed's type and id, together with the given action code, to the update
        // handler.
        cardActionListener.update(feedItem.cardType, feedItem.cardId(), action);
    }

    protected void openCard() {
        // Sends the current adapter position and the bound feed to the navigator.
        cardClickListener.showFeed(getAdapterPosition(), feedItem);
    }

    protected void emitDeepLink(BaseFeedCardView v) {
        // Hands the card wrapper to the deep-link subscriber given at construction.
        deepLinkRelay.onNext(v);
    }

    protected void trackBlinkDotClick() {
        // Sent only when AppUtils.isMobileEndsWith4Check() passes, with desc1 set to big.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder
                    (ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("feed")
                    .setEventDescFromResource(R2.StringIds.tz_blink_dot_click)
                    .setScreen("feed").setDesc1("big");
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    protected void logDebug(Object msg) {
        // Prefixes each message with the runtime subclass name, so a banner card's messages name
        // BannerCardView.
        Logger.log(LOG_TAG, getClass().getName() + ": " + msg);
    }

    /**
     * Assigned only in the constructor and handed out by the getters above.
     */
    private final FeedUpdateHandler cardActionListener;
    private final FeedNavigator cardClickListener;
    private final Subscriber<BaseFeedCardView> deepLinkRelay;

    public rx.Subscription getRefreshSubscription() {
        // Returns the Subscriber itself, which is also a Subscription, so callers can unsubscribe
        // it.
        return refreshSubscriber;
    }

    public boolean hasBlinkingDot() {
        // True only when the layout contains blinkdot_title.
        return titleBlinkingDot != null;
    }

    protected void trackHomeEvent(@StringRes int resId) {
        // Uses the card's own context and the home category, and describes the event with the card
        // title.
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(itemView
                .getContext());
        eventBuilder.setEventCategory("home").setEventDescFromResource(resId)
                .setDesc1(feedItem.getData().cardTitle);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
