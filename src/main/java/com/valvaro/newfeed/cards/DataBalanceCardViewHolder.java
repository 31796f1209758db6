/*
 * Renders a feed card showing the remaining mobile data balance, either as an animated gauge or as
 * today's usage for users the card cannot track. bind writes the feed's operator, circle, segment
 * flag and sim type into DataCardPrefs, then updateCardState decides which layout applies. If the
 * accessibility service is off, or the sim type or network type is unknown, the card asks for that
 * step through a query with buttons. Otherwise it shows the balance gauge or the usage panel. The
 * balance, meter scale, sim type and network type live in DataCardPrefs and are shared with the
 * rest of the app, whose event bus pushes balance and message updates back into the card.
 */
package com.valvaro.newfeed.cards;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.datacard.model.StatusMessage;
import com.zalreto.datacard.usage.DataCardPrefs;
import com.zalreto.datacard.usage.DataCardUtilities;
import com.zalreto.datacard.usage.DataUsageUtil;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.CustomGauge;
import com.google.gson.Gson;
import com.valvaro.newfeed.BaseFeedCardView;
import com.valvaro.newfeed.FeedAdapter;
import com.valvaro.newfeed.data.DataBalanceCardFeed;
import com.valvaro.newfeed.listeners.FeedNavigator;
import com.valvaro.newfeed.listeners.FeedUpdateHandler;
import com.valvaro.sdk.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import modularity.core.Feed;

/**
 * Its feed model's data carries the operator, circle, sim type and support flags, and its query
 * objects drive the setup steps.
 */
public class DataBalanceCardViewHolder extends FeedCardView<DataBalanceCardFeed> {

    private static final String LOG_TAG4 = DataBalanceCardViewHolder.class.getName();
    /**
     * Balances at or below this value switch a secondary sim type to the recommended-plan CTA, but
     * only when the balance is known, that is, not -1.
     */
    private static final int LOW_DATA_THRESHOLD = 20;
    /**
     * Gauge value that stands for zero balance: computeMeterValue adds the scaled balance on top
     * of it, and the gauge animation counts up from it.
     */
    private static final int METER_BASE = 200;
    private Context context;
    private DataBalanceCardFeed feed;
    TextView totalBalanceText;
    private ImageView expireIcon;
    private TextView expireDetailsText;
    private RelativeLayout pullDownLayout;
    private RelativeLayout queryLayout;
    private ImageView queryIcon;
    private TextView queryText;
    private LinearLayout multipleCtaLayout;
    private Button leftButton;
    private Button rightButton;
    private Button singleButton;
    /**
     * Recomputed from the pull-down layout's position on every ACTION_DOWN; only their y values
     * bound the drag.
     */
    private PointF dragTopLimit;
    private PointF dragBottomLimit;
    private View mascotTextLayout;
    private TextView mascotText;
    private RelativeLayout dataBalanceMainLayout;
    private RelativeLayout unsupportedMainLayout;
    private RelativeLayout trackingActiveLayout;
    private LinearLayout unsupportedBalanceLayout;
    private TextView dataUsageText;
    private TextView dataUsageLabel;
    private TextView dailyAverageText;
    private TextView checkoutMessage;
    private Feed.CallToAction2 recommendedPlanCta;
    private Feed.CallToAction2 selectedCta;
    private Feed.CallToAction2 viewDetailsCta;
    /**
     * Set by showQuery and cleared at the start of updateCardState; selectQueryOption reads it to
     * know which setup question the left and right buttons answer.
     */
    private DataBalanceCardFeed.DataBalanceQuery currentQuery;
    /**
     * Chooses which analytics description onCtaClicked sends; kept in step with selectedCta by
     * prepareCtaData.
     */
    private boolean isViewDetailsCta;
    CustomGauge gaugeView;
    private DataBalanceCallback listener;
    private String lastMessage;

    public interface DataBalanceCallback {
        void onInteraction();
    }

    /**
     * Set by computeMeterValue when the new balance is above the previous one; while true, the
     * gauge is painted with the fixed green colour instead of the usage-based colour.
     */
    boolean exceedsPlan;
    /**
     * Mirrors whether a mascot or usage message is on screen; updateSampleState shows or hides the
     * action bar from it.
     */
    private boolean isMessageVisible;

    public DataBalanceCardViewHolder(Context context, FeedAdapter adapter, View itemView,
            FeedUpdateHandler updateHandler,
            FeedNavigator navigator, Subscriber<BaseFeedCardView> baseFeedView, DataBalanceCallback listener) {
        super(adapter, itemView, updateHandler, navigator,baseFeedView);
        this.exceedsPlan = false;
        this.isMessageVisible = false;
        this.isViewDetailsCta = false;
        // Event-bus subscriptions are collected here so subscribeEvents can drop the old ones
        // before adding new ones.
        this.subscriptions = new CompositeSubscription();
        // A null value means the next refreshGauge call starts the count-up animation rather than
        // setting the gauge directly.
        this.usageSubscription = null;
        this.listener = listener;
        this.context = context;

        totalBalanceText = (TextView) itemView.findViewById(R.id.total_balance);
        expireIcon = (ImageView) itemView.findViewById(R.id.expire_icon);
        expireDetailsText = (TextView) itemView.findViewById(R.id.expire_details);

        pullDownLayout = (RelativeLayout) itemView.findViewById(R.id.pull_down_layout);
        // The pull-down handle is dragged by touch, not clicked; its listener handles the whole
        // gesture.
        pullDownLayout.setOnTouchListener(new DragTouchListener());
        queryLayout = (RelativeLayout) itemView.findViewById(R.id.query_layout);
        queryIcon = (ImageView) itemView.findViewById(R.id.query_icon);
        queryText = (TextView) itemView.findViewById(R.id.query_text);
        multipleCtaLayout = (LinearLayout) itemView.findViewById(R.id.multiple_cta_layout);
        leftButton = (Button) itemView.findViewById(R.id.left_button);
        // The query buttons, the mascot text and the checkout message all route into this class's
        // onClick, which tells them apart by view id.
        leftButton.setOnClickListener(this);
        rightButton = (Button) itemView.findViewById(R.id.right_button);
        rightButton.setOnClickListener(this);
        singleButton = (Button) itemView.findViewById(R.id.single_button);
        singleButton.setOnClickListener(this);
        mascotTextLayout = itemView.findViewById(R.id.mascot_text_layout);
        mascotText = (TextView) itemView.findViewById(R.id.mascot_text);
        mascotTextLayout.setOnClickListener(this);

        dataBalanceMainLayout = (RelativeLayout) itemView.findViewById(R.id.data_balance_main_layout);
        unsupportedMainLayout = (RelativeLayout) itemView.findViewById(R.id.data_unsupported_main_layout);
        trackingActiveLayout = (RelativeLayout) itemView.findViewById(R.id.tracking_active_layout);
        unsupportedBalanceLayout = (LinearLayout) itemView.findViewById(R.id.unsupported_data_balance_layout);
        dataUsageText = (TextView) itemView.findViewById(R.id.data_usage);
        dataUsageLabel = (TextView) itemView.findViewById(R.id.data_usage_label);
        dailyAverageText = (TextView) itemView.findViewById(R.id.daily_average_usage);
        checkoutMessage = (TextView) itemView.findViewById(R.id.checkout_message);
        checkoutMessage.setOnClickListener(this);

        gaugeView = (CustomGauge) itemView.findViewById(R.id.gauge_view);
        itemView.findViewById(R.id.beta_icon).setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilt on every prepareCtaData call, so the recommended-plan link always carries the
     * current usage and network label.
     */
    private void buildCtas() {
        Context context = ZalretoApplication.getInstanceContext();
        viewDetailsCta = new Feed.CallToAction2(context.getString(R.string.tz_data_balance_cta_view_details),
                "garmefen://garmefen/web?url=https://sdk01.feeds.example/feed/datacard");
        int days = DataUsageUtil.computeDayOffset(6);
        // Takes one day off the offset when it exceeds 1. For example, days 4 builds the daily
        // usage from day 3 to day 4, while days 1 uses 1 to 1.
        int startDay = days > 1 ? days - 1 : days;
        String cta_link = "https://sdk01.feeds.example/feed/datarecommended?days="+String.valueOf(days)+
                "&usage="+String.valueOf(DataUsageUtil.buildDailyUsage(startDay, days).getTotalUsage())+
                "&network="+ DataUsageUtil.networkGenerationLabel();
        // The whole inner link, query string included, is encoded so its own ? and & stay inside
        // the url parameter of the outer deep link.
        String encoded_cta = Uri.encode(cta_link);
        recommendedPlanCta = new Feed.CallToAction2(context.getString(R.string.tz_data_balance_cta_rec_plan),
                "garmefen://garmefen/web?url=" + encoded_cta);
    }

    @Override
    protected String getCardName() {
        return "FeedDataBalanceCard";
    }

    /**
     * Limits the vertical drag to one seventh of the handle's height below its resting top. For
     * example, a handle at y 40 with height 700 can move down to y 140.
     */
    private void computeDragLimits() {
        dragTopLimit = new PointF();
        dragBottomLimit = new PointF();
        dragTopLimit.set(pullDownLayout.getX(), pullDownLayout.getY());
        int width = pullDownLayout.getWidth();
        int height = pullDownLayout.getHeight() / 7;
        dragBottomLimit.set(width + dragTopLimit.x, height + dragTopLimit.y);
        Logger.log(LOG_TAG4, dragTopLimit + " : " + dragBottomLimit);
    }

    /**
     * Stops any running hint animation on each touch and lets the handle be dragged only when the
     * card is fully set up. A release far enough down starts a refresh and bounces the handle
     * back.
     */
    public class DragTouchListener implements View.OnTouchListener {
        PointF touchStart = new PointF();
        PointF touchCurrent = new PointF();
        boolean isDragging = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The callback fires on every touch event, even when the drag is not allowed.
            listener.onInteraction();
            pullDownLayout.clearAnimation();
            // Before setup is complete, touches are still consumed but the handle does not move.
            if (isSimAndNetworkReady() && isAccessibilityServiceEnabled()) {
                int action = event.getAction();
                // Events other than ACTION_DOWN are ignored until a drag has started.
                if (action == MotionEvent.ACTION_DOWN || isDragging) {
                    Logger.log(LOG_TAG4, action + " " + touchCurrent);
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            isDragging = true;
                            // Limits are read here, with the handle at rest, so the clamping below
                            // measures from its resting position.
                            computeDragLimits();
                            touchStart.set(event.getRawX(), event.getRawY());
                            break;
                        case MotionEvent.ACTION_MOVE:
                            touchCurrent.set(event.getRawX(), event.getRawY());
                            // The new y is the rest position plus the finger's travel. For
                            // example, with top 40, bottom 140 and a finger 180 px lower, newY 220
                            // is clamped to 140; an upward move is clamped to 40.
                            float diffY = touchCurrent.y - touchStart.y;
                            float newY = dragTopLimit.y + diffY;
                            Logger.log(LOG_TAG4, diffY + " : " + newY);
                            if (newY < dragTopLimit.y) {
                                newY = dragTopLimit.y;
                            } else if (newY > dragBottomLimit.y) {
                                newY = dragBottomLimit.y;
                            }
                            v.setY(newY);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // A release less than 15 px below the rest position counts as no pull,
                            // so no refresh, tracking or bounce happens.
                            if (v.getY() < dragTopLimit.y + 15) {
                                break;
                            } else {
                                // Clears the stored mascot message and the slide-down hint before
                                // the refresh is requested, so the card falls back to the usage
                                // text.
                                clearSamMessage();
                                hideSlideDownToast();
                                triggerSwipeAction();
                                if (DataCardPrefs.getInstance().isDataCardSegmentTurnedOn()) {
                                    trackSwipeDown();
                                }
                                // Bounces the handle back to translation 0 over 600 ms once the
                                // refresh has been started.
                                v.animate().translationY(0).setInterpolator(new BounceInterpolator()).setDuration(600);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // Every event is consumed, so the handle never passes touches on to its parent.
            return true;
        }
    }

    /**
     * First step of a two-second intro for unsupported users: the tracking banner shows for one
     * second, then showUnsupportedAfterDelay shows the balance panel and, one second later,
     * bindUsageValues fills it.
     */
    private void showTrackingActive() {
        showLoadingLayout();
        trackingActiveLayout.setVisibility(View.VISIBLE);
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                trackingActiveLayout.setVisibility(View.GONE);
                // The next step runs on the main thread because the timer result is observed
                // there.
                showUnsupportedAfterDelay();
            }
        });
    }

    private void showUnsupportedAfterDelay() {
        unsupportedBalanceLayout.setVisibility(View.VISIBLE);
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Long aLong) {
                // Filling the values is delayed one more second after the panel becomes visible.
                bindUsageValues();
            }
        });
    }

    /**
     * Fills today's usage and the daily average into the unsupported-user panel, then refreshes
     * the mascot or usage message.
     */
    private void bindUsageValues() {
        showLoadingLayout();
        unsupportedBalanceLayout.setVisibility(View.VISIBLE);
        int usageMb = Math.round(DataCardUtilities.getTodayUsageMb());
        // Negative usage is clamped to 0 so the card never shows a negative figure.
        if (usageMb <= 0) {
            usageMb = 0;
        }

        if (usageMb < 1000) {
            dataUsageText.setText("" + usageMb);
            dataUsageLabel.setText("MB");
        } else {
            // Values of 1000 MB and above are shown in GB with one decimal, rounded half up. For
            // example, 1234 MB shows as 1.2 GB.
            float usageGb = BigDecimal.valueOf(usageMb / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            dataUsageText.setText("" + usageGb);
            dataUsageLabel.setText("GB");
        }

        // The average over 6 days is divided by 1048576 (1024 × 1024); the labels below treat the
        // result as megabytes, and non-positive results count as 0.
        float average = DataCardUtilities.getAverageDailyUsage(6) / 1048576.0f;
        float value = 0.0f;
        if (average > 0.0f) {
            value = average;
        }
        int averageMb = Math.round(value);
        if (averageMb < 1000) {
            dailyAverageText.setText(" "+ averageMb + "MB");
        } else {
            // For example, an average of 1550 MB shows as " 1.6GB"; below 1000 it shows whole
            // megabytes, such as " 830MB".
            float dailyAvgGb = BigDecimal.valueOf(averageMb / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            dailyAverageText.setText(" "+ dailyAvgGb + "GB");
        }
        updateMascotMessage();
    }

    /**
     * The unsupported panel and the balance panel are exclusive; this shows the unsupported one.
     */
    private void showLoadingLayout() {
        dataBalanceMainLayout.setVisibility(View.GONE);
        unsupportedMainLayout.setVisibility(View.VISIBLE);
    }

    private void showDataBalanceLayout() {
        dataBalanceMainLayout.setVisibility(View.VISIBLE);
        unsupportedMainLayout.setVisibility(View.GONE);
    }

    /**
     * The model is stored both here and through super.bind, because prepareCtaData writes the CTA
     * array into feed.data.
     */
    @Override
    public void bind(DataBalanceCardFeed model) {
        feed = model;
        super.bind(model);
        DataCardPrefs.getInstance().setOperator(model.data.operatorId);
        DataCardPrefs.getInstance().setOperatorCircle(model.data.circleId);
        // A segment flag of exactly 1 turns the segment on; any other value, or a missing one,
        // turns it off.
        if (model.data.isSegmentTurnedOn != null) {
            if (model.data.isSegmentTurnedOn == 1) {
                DataCardPrefs.getInstance().setDataCardSegmentTurnedOn(true);
            } else {
                DataCardPrefs.getInstance().setDataCardSegmentTurnedOn(false);
            }
        } else {
            DataCardPrefs.getInstance().setDataCardSegmentTurnedOn(false);
        }
        // The feed's sim type is only a default: it is written when the user has not chosen one
        // yet, and a 0 or missing value is skipped.
        if (!hasSimType() && model.data.simType != null && model.data.simType != 0) {
            DataCardPrefs.getInstance().setSimType(model.data.simType);
        }
        Gson gson = GsonProvider.getInstance().getGson();
        String msg = gson.toJson(model);
        Log.d(LOG_TAG4, "DataCard = " + msg);
        // Layout is decided only after the prefs above are updated, since its checks read them.
        updateCardState();
    }

    /**
     * Chooses among three states. With accessibility, sim type and network ready, unsupported
     * users get the usage panel and supported users get the balance gauge. Otherwise the setup
     * query for the first missing step is shown.
     */
    private void updateCardState() {
        // Cleared so a click cannot answer a query from an earlier state; showQuery sets it again
        // when a query is shown.
        currentQuery = null;
        ViewUtils.setVisibility(itemView.findViewById(R.id.action_bar_divider),View.GONE);
        if (isAccessibilityServiceEnabled() && isSimAndNetworkReady()) {
            if (isOperatorOrCircleMissing() || isUnsupportedUser()) {
                // The stored flag limits this block to the first time an unsupported user sees the
                // card.
                if (!PreferenceStore.getInstance().getBoolean("isDataCardUnsupportedEventSent", false)) {
                    com.segment.analytics.Properties event = new com.segment.analytics.Properties();
                    event.putValue("category", "DataCard");
                    event.putValue("eventnm", "datacard_shown_unsupported_user");
                    PreferenceStore.getInstance().putBoolean("isDataCardUnsupportedEventSent", true);
                }
                hideQueryLayout();
                // The tracking intro plays only once; later binds go straight to the usage values.
                if (DataCardPrefs.getInstance().isUnsupportedScreenShown()) {
                    showLoadingLayout();
                    bindUsageValues();
                } else {
                    DataCardPrefs.getInstance().markUnsupportedScreenShown();
                    showTrackingActive();
                }
            } else {
                pullDownLayout.setEnabled(true);
                pullDownLayout.setFocusable(true);
                hideQueryLayout();
                showDataBalanceLayout();
                actionBar.setVisibility(View.VISIBLE);
                // The gauge, the CTA and the bus subscriptions are set up only for sim type 2 with
                // a known network on a supported user; other supported users see the layout
                // without them.
                if (isEligibleForSampleFlow()) {
                    // The slide-down hint appears until hideSlideDownToast marks it shown, which
                    // happens on the first pull or message.
                    if (!DataCardPrefs.getInstance().isSlideDownToastShown()) {
                        ViewUtils.setVisibility(itemView.findViewById(R.id.slide_down_toast), View.VISIBLE);
                        isMessageVisible = false;
                    }
                    prepareCtaData();
                    refreshGauge();
                    updateBalanceDisplay();
                    subscribeEvents();
                }
                if (!PreferenceStore.getInstance().getBoolean("isDataCardSupportedEventSent", false)) {
                    com.segment.analytics.Properties event = new com.segment.analytics.Properties();
                    event.putValue("category", "DataCard");
                    event.putValue("eventnm", "datacard_shown_supported_user");
                    PreferenceStore.getInstance().putBoolean("isDataCardSupportedEventSent", true);
                }
            }
        } else {
            // When setup is incomplete for an unsupported user, the balance layout is shown so the
            // query inside it can be seen.
            if (isOperatorOrCircleMissing() || isUnsupportedUser()) {
                dataBalanceMainLayout.setVisibility(View.VISIBLE);
                unsupportedMainLayout.setVisibility(View.GONE);
            }
            hideCardContent();
            showQueryForState();
            actionBar.setVisibility(View.GONE);
            // With no balance known (-1), the gauge shows a sample state: value 600 in green and
            // the text 999.
            if (DataCardPrefs.getInstance().getDataBalance() == -1) {
                gaugeView.setValue(600);
                gaugeView.setPainStartColor(itemView.getContext().getResources().getColor(R.color.data_meter_green));
                totalBalanceText.setText("999");
            }
        }
    }

    /**
     * Marks the gauge as sample data while the balance is -1 and syncs the action bar with
     * isMessageVisible.
     */
    private void updateSampleState() {
        if (DataCardPrefs.getInstance().getDataBalance() == -1) {
            trackEvent("datacard_unlocked_sampledata_shown");
            itemView.findViewById(R.id.sample_text).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.sample_text).setVisibility(View.GONE);
        }
        if (isMessageVisible) {
            actionBar.setVisibility(View.VISIBLE);
        } else {
            actionBar.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the card's single CTA and refreshes the "updated ago" text. Only a secondary sim type
     * with a known balance of at most 20 gets the recommended-plan link; every other case gets
     * view details.
     */
    final void prepareCtaData() {
        buildCtas();
        if (DataCardPrefs.getInstance().isSimTypeSecondary()) {
            float dataBalance = DataCardPrefs.getInstance().getDataBalance();
            // For example, a balance of 15 selects the recommended plan, while 25 or -1 selects
            // view details.
            if (dataBalance != -1 && dataBalance <= LOW_DATA_THRESHOLD) {
                selectedCta = recommendedPlanCta;
                isViewDetailsCta = false;
            } else {
                selectedCta = viewDetailsCta;
                isViewDetailsCta = true;
            }
        } else {
            selectedCta = viewDetailsCta;
            isViewDetailsCta = true;
        }
        // Replaces the feed's CTA list with a one-element array, so the base card shows only the
        // chosen CTA.
        feed.data.cta = new Feed.CallToAction2[1];
        feed.data.cta[0] = selectedCta;
        long lastRead = DataCardPrefs.getInstance().getDataBalanceExpiryReadTime();
        // A read time of -1 means the expiry was never read, so the "updated" text is hidden
        // instead of showing a time since 1970.
        if (lastRead == -1) {
            ViewUtils.setVisibility(updateTimeView, View.GONE);
        } else {
            long diff = System.currentTimeMillis() - lastRead;
            ViewUtils.setText(updateTimeView, DataCardUtilities.formatTimeSinceUpdate(diff));
        }
        // The action button shows the CTA text, or is hidden when there is none.
        ViewUtils.setTextOrVisibility(actionButton, selectedCta.text, View.GONE);
    }

    /**
     * Subscribes the card to balance updates, status messages and the pull-down hint. It is called
     * again on each bind, so it clears the previous subscriptions first to avoid duplicate
     * handlers.
     */
    private void subscribeEvents() {
        subscriptions.clear();
        EventBus bus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions.add(bus.subscribe(EventKeys.DATA_BALANCE_UPDATED, rx.observers.Subscribers.create((String message) -> {
            // Dropping the running animation and nulling usageSubscription makes refreshGauge
            // below start a fresh count-up for the new balance.
            if (usageSubscription != null) {
                usageSubscription.unsubscribe();
                usageSubscription = null;
            }
            refreshGauge();
            updateBalanceDisplay();
            prepareCtaData();
            trackAutomaticRefresh();
        })));
        // A new status message replaces the slide-down hint with the mascot text.
        subscriptions.add(bus.subscribe(EventKeys.DATA_CARD_MESSAGE, rx.observers.Subscribers.create((StatusMessage message) -> {
            hideSlideDownToast();
            updateMascotMessage();
        })));
        // The hint animation is wired through the bus's delayed subscription, given 5000 ms.
        Subscription s3 = bus.subscribeDelayed(EventKeys.PULL_DOWN_HINT,
                rx.observers.Subscribers.create((String message) -> animatePullDown()), 5000L);
        subscriptions.add(s3);
    }

    /**
     * Reports the refreshed balance and expiry days as an automatic-refresh click event.
     */
    final void trackAutomaticRefresh() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("datacard")
                .setEventDescFromResource(R.string.tz_datacard_automatic_refresh)
                .setTestEvent("false")
                .setScreen("feed")
                .setDesc1(String.valueOf(DataCardPrefs.getInstance().getDataBalance()))
                .setDesc2(String.valueOf(DataCardPrefs.getInstance().getDataBalanceExpiryDays())));
    }

    /**
     * Nudges the handle down by 10% of its own height to hint at the pull gesture.
     */
    final void animatePullDown() {
        pullDownLayout.setClickable(true);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f);
        animation.setDuration(800);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        // Repeat count 2 with REVERSE plays it three times: down, back up, down again, each 800 ms
        // after a 100 ms start offset.
        animation.setRepeatCount(2);
        animation.setStartOffset(100);
        pullDownLayout.startAnimation(animation);
    }

    // ------------------ gauge handling ------------------------------//

    Subscription usageSubscription = null;
    /**
     * Created in the constructor and refilled by subscribeEvents.
     */
    private CompositeSubscription subscriptions;

    /**
     * Shows the sample state for an unknown balance. Otherwise it animates the gauge the first
     * time after usageSubscription was nulled, and on later calls sets the final value at once.
     */
    final void refreshGauge() {
        if (DataCardPrefs.getInstance().getDataBalance() == -1) {
            gaugeView.setValue(600);
            gaugeView.setPainStartColor(itemView.getContext().getResources()
            .getColor(R.color.data_meter_green));
            totalBalanceText.setText("999");
        } else {
            itemView.findViewById(R.id.sample_text).setVisibility(View.GONE);
            // usageSubscription stays set after an animation starts, so later calls take the
            // direct path until a balance-update event nulls it.
            if (usageSubscription == null) {
                //time for animation
                startGaugeAnimation();
            } else {
                int meterValue = computeMeterValue();
                gaugeView.setValue(meterValue);
                gaugeView.setPainStartColor(exceedsPlan ?
                        itemView.getContext().getResources().getColor(R.color.data_meter_green) :
                        DataCardUtilities.getUsageColor(meterValue));
            }
        }
    }

    /**
     * Counts the gauge up from METER_BASE to the target value while the balance text counts up
     * with it. A target at or below METER_BASE just sets the base value with no animation.
     */
    private void startGaugeAnimation() {
        int meterValue = computeMeterValue();
        if (meterValue <= METER_BASE) {
            gaugeView.setValue(METER_BASE);
            gaugeView.setPainStartColor(exceedsPlan ?
                    itemView.getContext().getResources().getColor(R.color.data_meter_green) :
                    DataCardUtilities.getUsageColor(meterValue));
        } else {
            int diff = meterValue - METER_BASE;
            // Balance per gauge step. For example, a balance of 300 with a target of 500 gives
            // diff 300 and perUnit 1.0.
            float perUnit = DataCardPrefs.getInstance().getDataBalance() / diff;
            // Emits 200 up to 499 for that example, shifted by 20 ms and built off the main
            // thread; each value is drawn on the main thread through updateGaugeProgress.
            usageSubscription =
                    Observable.range(METER_BASE, diff).delay(20L, TimeUnit.MILLISECONDS)
                            .filter((Integer value) -> value <= meterValue).
                            observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                            (Integer value) -> updateGaugeProgress(perUnit, diff, meterValue, value),
                            DataBalanceCardViewHolder::logError, () -> { });
        }
    }

    /**
     * Draws one animation step. The balance text shows the balance scaled to the step, and the
     * last step shows the exact stored balance.
     */
    private void updateGaugeProgress(float perUnit, int diff, int meterValue, Integer value) {
        float balance = (value - METER_BASE) * perUnit;
        // True once at most one step is left; in the example, value 499 leaves 300 - 299 = 1, so
        // updateBalanceDisplay writes the real figure.
        if (diff - (value - METER_BASE) <= 1) {
            updateBalanceDisplay();
        } else if (balance < 1000.0f) {
            // Mid-animation values under 1000 are shown truncated in MB; for example, value 350
            // with perUnit 1.0 shows "150".
            ViewUtils.setText(totalBalanceText, "" + (int) balance);
            ViewUtils.setText((TextView) itemView.findViewById(R.id.balance_label), "MB");
        } else {
            ViewUtils.setText(totalBalanceText, "" + BigDecimal.valueOf((value - METER_BASE) * perUnit / 1000.0f)
                    .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            ViewUtils.setText((TextView) itemView.findViewById(R.id.balance_label), "GB");
        }
        gaugeView.setValue(value);
        gaugeView.setPainStartColor(exceedsPlan ?
                itemView.getContext().getResources().getColor(R.color.data_meter_green) :
                DataCardUtilities.getUsageColor(meterValue));
    }

    static void logError(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Maps the balance to a gauge value and stores the scale used, so later readings that do not
     * grow keep the same scale and the needle falls as data is used.
     */
    private int computeMeterValue() {
        float unitValue = 0.6f;
        float balance = DataCardPrefs.getInstance().getPreviousDataBalance();
        float newBalance = DataCardPrefs.getInstance().getDataBalance();
        int meterValue;
        // Zero or negative balances pin the gauge to its base and do not touch the stored scale.
        if (newBalance <= 0) {
            exceedsPlan = false;
            meterValue = METER_BASE;
        } else {
            // First reading: the scale depends on the balance size. For example, 40 gives 60/40 =
            // 1.5 and value 260, 300 gives 1.0 and value 500, and 900 gives 0.5 and value 650.
            if (balance == -1) {
                // first time
                if (newBalance <= 50) {
                    unitValue = 60.0f / newBalance;
                } else if (newBalance > 50 && newBalance <= 500) {
                    unitValue = 300.0f / newBalance;
                } else if (newBalance > 500) {
                    unitValue = 450.0f / newBalance;
                }
                exceedsPlan = false;
            } else if (newBalance > balance) {
                unitValue = 600 / newBalance;
                exceedsPlan = true;
            } else {
                //use previous value
                float prevUnitValue = DataCardPrefs.getInstance().getDataMeterScale();
                // A stored scale of -1 leaves the default 0.6; for example, 500 then gives 0.6 ×
                // 500 + 200 = 500.
                if (prevUnitValue != -1) {
                    unitValue = prevUnitValue;
                }
                exceedsPlan = false;
            }
            DataCardPrefs.getInstance().setDataMeterScale(unitValue);
            // The cast truncates, so fractional gauge units are dropped.
            meterValue = (int) (unitValue * newBalance + METER_BASE);
        }
        return meterValue;
    }

    /**
     * Writes the stored balance and the expiry line. It also refreshes the message once the hint
     * has been dismissed and the sample label and action bar.
     */
    final void updateBalanceDisplay() {
        float balance = DataCardPrefs.getInstance().getDataBalance();
        // Only balances strictly above 1000 switch to GB. For example, 2340 shows 2.3 GB, while
        // exactly 1000 shows 1000 MB.
        if (balance > 1000) {
            float gbBalance = BigDecimal.valueOf(balance / 1000.0f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            ViewUtils.setText((TextView) itemView.findViewById(R.id.balance_label), "GB");
            ViewUtils.setText(totalBalanceText, gbBalance == -1 ? "999" : gbBalance + "");
        } else {
            int balanceInt = Math.round(balance);
            ViewUtils.setText((TextView) itemView.findViewById(R.id.balance_label), "MB");
            // A balance of -1, meaning not known yet, shows the sample value 999.
            ViewUtils.setText(totalBalanceText, balanceInt == -1 ? "999" : balanceInt + "");
        }
        if (DataCardPrefs.getInstance().isSlideDownToastShown()) {
            updateMascotMessage();
        }
        updateSampleState();
        // The expiry text, colour and icon come from DataCardUtilities, which is expected to have
        // computed them together.
        ViewUtils.setText(expireDetailsText, DataCardUtilities.getExpiryText());
        expireDetailsText.setTextColor(DataCardUtilities.expiryColor);
        expireIcon.setImageDrawable(DataCardUtilities.getExpiryIcon());
    }

    // ----------------queries handling--------------------------//

    final void updateMascotMessage() {
        // Shows the stored mascot message only while it is under 15 minutes old. An empty or older
        // message falls back to today's usage text. For example, one saved 10 minutes ago is shown
        // and one saved 20 minutes ago is not.
        isMessageVisible = true;
        actionBar.setVisibility(View.VISIBLE);
        prepareCtaData();
        StatusMessage message = loadSamMessage();
        if (TextUtils.isEmpty(message.getMessage())) {
            showUsageText();
        } else if (System.currentTimeMillis() - message.getTimeStamp() < 15 * 60 * 1000) {
            hideSlideDownToast();
            // The message is wrapped in the quote strings from resources.
            String text = itemView.getContext().getResources().getString(R.string.tz_left_double_quote) +
                    message.getMessage() +
                    itemView.getContext().getResources().getString(R.string.tz_right_double_quote);
            mascotText.setText(text);
            lastMessage = text;
            mascotTextLayout.setVisibility(View.VISIBLE);
            checkoutMessage.setVisibility(View.GONE);
        } else {
            showUsageText();
        }
    }

    /**
     * Also stores that the hint was dismissed, so updateCardState never shows it again.
     */
    final void hideSlideDownToast() {
        DataCardPrefs.getInstance().markSlideDownToastShown();
        ViewUtils.setVisibility(itemView.findViewById(R.id.slide_down_toast), View.GONE);
    }

    /**
     * Swaps the balance content for the query panel and disables the pull-down handle while setup
     * is incomplete.
     */
    private void hideCardContent() {
        ViewUtils.setVisibility(queryLayout,View.VISIBLE);
        ViewUtils.setVisibility(checkoutMessage, View.GONE);
        ViewUtils.setVisibility(mascotTextLayout,View.GONE);
        ViewUtils.setVisibility(actionBar, View.GONE);
        pullDownLayout.setEnabled(false);
        pullDownLayout.setFocusable(false);
    }

    private void hideQueryLayout() {
        ViewUtils.setVisibility(queryLayout, View.GONE);
    }

    /**
     * Asks about one missing step at a time, in fixed order: accessibility, then sim type, then
     * network. Users who enabled the service once before get the disabled-service query instead of
     * the enable query.
     */
    private void showQueryForState() {
        if (!isAccessibilityServiceEnabled()) {
            showQuery(DataCardPrefs.getInstance().isAccessibilityServiceEnabledOnce() ?
                    feedItem.getDisabledServiceQuery() : feedItem.getEnableServiceQuery());
        } else if (!hasSimType()) {
            showQuery(feedItem.getSimTypeQuery());
            trackEvent("datacard_unlocked_prepaid_postpaid_options_shown");
        } else if (!hasNetworkType()) {
            showQuery(feedItem.getMobileNetworkQuery());
            trackEvent("datacard_unlocked_2g3g4g_options_shown");
        }
    }

    /**
     * Fills an analytics property set with the DataCard category and the given event name.
     */
    private void trackEvent(String event) {
        com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        analyticsEvent.putValue("category", "DataCard");
        analyticsEvent.putValue("eventnm", event);
    }

    private void showQuery(DataBalanceCardFeed.DataBalanceQuery query) {
        currentQuery = query;
        ViewUtils.setText(queryText, query.queryTitle);
        queryIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(query.icon));
        // Two or more CTAs fill the left and right buttons from the first two; exactly one uses
        // the single button; a null or empty list leaves the buttons as they were.
        if (query.CTAList != null && query.CTAList.size() > 1) {
            ViewUtils.setVisibility(multipleCtaLayout, View.VISIBLE);
            ViewUtils.setVisibility(singleButton,View.GONE);
            ViewUtils.setCtaView(leftButton, query.CTAList.get(0));
            ViewUtils.setCtaView(rightButton, query.CTAList.get(1));
        } else if (query.CTAList != null && query.CTAList.size() == 1) {
            ViewUtils.setVisibility(multipleCtaLayout, View.GONE);
            ViewUtils.setVisibility(singleButton, View.VISIBLE);
            ViewUtils.setCtaView(singleButton, query.CTAList.get(0));
        }
    }

    // query click handling

    @Override
    public void onClick(View view) {
        // The base class handles its own views first; the checks below cover only the query
        // buttons.
        super.onClick(view);
        int id = view.getId();
        if (id == leftButton.getId()) {
            selectQueryOption(true);
            // Re-running the state check after an answer moves on to the next missing step, or to
            // the balance view when none is left.
            updateCardState();
        } else if (id == rightButton.getId()) {
            selectQueryOption(false);
            updateCardState();
        } else if (id == singleButton.getId()) {
            trackTrackNowClicked();
            // The single button starts the setup flow through a card event with code 12, handled
            // outside this class.
            emitDeepLink(new BaseFeedCardView(12, itemView, feedItem, this));
        }
    }

    private void trackTrackNowClicked() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("datacard")
                .setEventDescFromResource(R.string.tz_datacard_tracknow_clicked)
                .setTestEvent("false")
                .setScreen("feed"));
    }

    /**
     * Stores the answer to the current query: query 1 sets the sim type (left 2, right 1) and
     * query 2 the network (left 2, right 3). Other ids, or no current query, change nothing.
     */
    private void selectQueryOption(boolean leftButton) {
        if (currentQuery != null) {
            switch (currentQuery.queryId) {
                case 1:
                    //data sim type query
                    int simType = leftButton ? 2 : 1;
                    DataCardPrefs.getInstance().setSimType(simType);
                    trackPrepaidPostpaidOption(simType);
                    break;
                case 2:
                    //network type query
                    int networkType = leftButton ? 2 : 3;
                    DataCardPrefs.getInstance().setMobileNetwork(networkType);
                    track2g3gOption(networkType);
                    // After the network is chosen, the pull-down hint plays so the user learns the
                    // gesture.
                    animatePullDown();
                    break;
            }
        }
    }

    private void track2g3gOption(int network) {
        // Only network 2 is reported as 2G; any other value is reported as 3G/4G.
        String desc = network == 2 ? "2G" : "3G/4G";
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("datacard")
                .setEventDescFromResource(R.string.tz_datacard_2g3g4g_optionselected)
                .setTestEvent("false")
                .setScreen("feed").
                        setDesc1(desc));
    }

    private void trackPrepaidPostpaidOption(int simType) {
        // Sim type 2 is reported as prepaid and any other as postpaid, matching the button mapping
        // in selectQueryOption.
        String desc = simType == 2 ? "prepaid" : "postpaid";
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("datacard")
                .setEventDescFromResource(R.string.tz_datacard_prepaidpostpaid_optionselected)
                .setTestEvent("false")
                .setScreen("feed")
                .setDesc1(desc));
    }

    // misc.

    private boolean isOperatorOrCircleMissing() {
        // A missing or empty operator or circle id puts the user on the unsupported usage panel
        // instead of the balance gauge.
        return TextUtils.isEmpty(((DataBalanceCardFeed) feedItem).data.operatorId) || TextUtils.isEmpty(((DataBalanceCardFeed)
                feedItem).data.circleId);
    }

    private boolean isEligibleForSampleFlow() {
        // Sim type 2, a known network and a supported user are all required for the gauge, CTA and
        // event subscriptions.
        return DataCardPrefs.getInstance().getSimType() == 2 && hasNetworkType() && ((DataBalanceCardFeed)
                feedItem).data.isSupportedUser;
    }

    @Override
    protected void onCtaClicked(Feed.CallToAction2 cta) {
        if (cta != null) {
            clearSamMessage();
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("datacard")
                    .setTestEvent("false")
                    .setScreen("feed");
            if (isViewDetailsCta) {
              eventBuilder.setEventDescFromResource(R.string.tz_datacard_viewdetails_clicked);
            } else {
              eventBuilder.setEventDescFromResource(R.string.tz_datacard_viewrecommendedplans_clicked);
            }
            ClickEvents.sendBasicClick(eventBuilder);
            // The link is resolved with the context passed to the constructor.
            DeepLinkRouter.resolveIntent(Uri.parse(selectedCta.deeplink)).performAction(context);
        }
    }

    private boolean isUnsupportedUser() {
        // Not supported by the feed, multi-sim, or sim type 1 all count as unsupported.
        boolean isUnsupported = false;
        try {
            if (!feedItem.data.isSupportedUser || feedItem.data.isMultiSim || DataCardPrefs.getInstance().getSimType()
                    == 1) {
                isUnsupported = true;
            }
        } catch (NullPointerException e) {
            // incomplete feed data is treated as supported
        }
        return isUnsupported;
    }

    private boolean isSimAndNetworkReady() {
        // Both the sim type and the network type must have been chosen; -1 in the prefs means not
        // chosen.
        return hasSimType() && hasNetworkType();
    }

    private boolean hasSimType() {
        return DataCardPrefs.getInstance().getSimType() != -1;
    }

    private boolean hasNetworkType() {
        return DataCardPrefs.getInstance().getMobileNetwork() != -1;
    }

    private boolean isAccessibilityServiceEnabled() {
        // Checked live on each call, so turning the service on or off is picked up at the next
        // bind or touch.
        return AppUtils.isAccessibilityServiceEnabled(itemView.getContext());
    }

    private void triggerSwipeAction() {
        // A pull past the threshold is reported as a card event with code 13, handled outside this
        // class.
        emitDeepLink(new BaseFeedCardView(13, itemView, feedItem, this));
    }

    private void trackSwipeDown() {
        // Sends two events for each pull: the swipe itself and a manual refresh carrying the
        // balance and expiry days.
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("datacard")
                .setEventDescFromResource(R.string.tz_datacard_swiped_down)
                .setScreen("feed")
                .setTestEvent("false"));

        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("datacard")
                .setEventDescFromResource(R.string.tz_datacard_manual_refresh)
                .setTestEvent("false")
                .setScreen("feed").
                        setDesc1(String.valueOf(DataCardPrefs.getInstance().getDataBalance()))
                .setDesc2(String.valueOf(DataCardPrefs.getInstance().getDataBalanceExpiryDays())));
    }

    // sam message
    private StatusMessage loadSamMessage() {
        // Never returns null: a missing stored message, or a read that throws, yields an empty
        // StatusMessage, which updateMascotMessage treats as no message.
        StatusMessage message = new StatusMessage();
        try {
            message = PreferenceStore.getObject("dataCardSamMessage", StatusMessage.class);
            if (message == null) {
                message = new StatusMessage();
            }
        } catch (Exception e) {
            Logger.log(LOG_TAG4, e.getLocalizedMessage());
        }
        return message;
    }

    private void clearSamMessage() {
        // Keeps the rest of the stored message and clears only its text, so the next
        // updateMascotMessage falls back to the usage text.
        StatusMessage message = loadSamMessage();
        message.setMessage(null);
        PreferenceStore.putObject("dataCardSamMessage", message);
        showUsageText();
    }

    private void showUsageText() {
        // Switches the message area from the mascot bubble to the checkout text and dismisses the
        // hint.
        isMessageVisible = true;
        hideSlideDownToast();
        checkoutMessage.setVisibility(View.VISIBLE);
        mascotTextLayout.setVisibility(View.GONE);
        actionBar.setVisibility(View.VISIBLE);
        // Today's usage is rounded to whole MB, and negative values are shown as 0.
        int usage = Math.round(DataCardUtilities.getTodayUsageMb());
        if (usage <= 0) {
            usage = 0;
        }
        // Unsupported users get a generic usage message from resources instead of a figure.
        if (isOperatorOrCircleMissing() || isUnsupportedUser()) {
            ViewUtils.setText(checkoutMessage,
                    itemView.getContext().getResources().getString(R.string.tz_checkout_usage_message));
        } else {
            ViewUtils.setText(checkoutMessage, "Today's data usage is "+ usage +" MB");
        }
        lastMessage = checkoutMessage.getText().toString();
        // The CTA and the update time are refreshed along with the message.
        prepareCtaData();
    }
}
