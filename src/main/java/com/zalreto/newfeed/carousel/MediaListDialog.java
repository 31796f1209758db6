/*
 * Shows media categories as full-screen tabs in a ViewPager, opening on the tab whose category id
 * matches the one passed to newInstance. Each page is told when it becomes visible or hidden on
 * tab change, resume and pause, through the currentPage index. Three one-time prompts are driven
 * by persisted preference flags: a hint that slides in after two seconds, a blinking dot on the
 * second tab until that tab is first selected, and a subscription prompt 25 seconds in that
 * appears only if its image has already downloaded. The delayed timers live in one composite
 * subscription that onDestroy cancels.
 */
package com.zalreto.newfeed.carousel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.newfeed.data.MediaCategory;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.bumptech.glide.Glide;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Registered with the pager adapter as its title listener so the adapter can report the second
 * tab's title, which feeds the blinking custom tab view.
 */
public class MediaListDialog extends BaseDialogFragment implements MediaPagerAdapter.TabTitleListener {

    private static final String ARG_DATA = "data";
    private static final String ARG_ARTICLE_ID = "article_id";
    private static final String ARG_CATEGORY_ID = "article_category_id";
    private static final String TAG = MediaListDialog.class.getName();

    /**
     * Sent as the category value in the preference update made when the user subscribes.
     */
    private static final int CATEGORY_NONE = -2;
    /**
     * Time from opening the screen until the subscription prompt is attempted; the image download
     * has to finish within this window.
     */
    private static final int SUBSCRIPTION_DELAY_MS = 25000;
    /**
     * Values stored under "media_ftue_for_subscription": 0 (the default) means the prompt is still
     * eligible, 1 means subscribed, 2 means cancelled.
     */
    private static final int STATE_DISMISSED = 2;
    private static final int STATE_SUBSCRIBED = 1;
    /**
     * Preference id sent to the server when the user accepts the subscription prompt.
     */
    private static final int SUBSCRIPTION_ID = 43;
    public static final String PNG_EXTENSION = ".png";
    /**
     * Once true, the second tab no longer gets the blinking custom view, and selecting it no
     * longer tracks a click.
     */
    public static final String BLINK_CLICKED_KEY = "media_list_blink_clicked";

    private MediaPagerAdapter pagerAdapter;
    /**
     * Index of the page last told onVisible, so the matching onHidden goes to the same page when
     * the selection moves or the fragment pauses.
     */
    private int currentPage;
    /**
     * Cached because the adapter may report the title before the custom tab view exists;
     * onCreateView applies it then.
     */
    private String exploreTitle;

    /**
     * Holds the delayed hint and subscription timers so onDestroy cancels them and neither fires
     * on a destroyed fragment.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private static final int FTUE_DELAY_MS = 2000;
    private TextView exploreText;
    private View exploreBlinkDot;
    private View exploreBlinkContainer;
    /**
     * Kept so the load can be unsubscribed after it delivers a bitmap or fails.
     */
    private Subscription bitmapSubscription;
    /**
     * Stays null until the download succeeds; the subscription prompt is skipped while it is null.
     */
    private Bitmap subscriptionBitmap;

    /**
     * The category array is stored as parcelables so it survives recreation; id and category are
     * read back in onCreateView.
     */
    public static MediaListDialog newInstance(MediaCategory[] categories, int id, int category) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(ARG_DATA, AppUtils.toParcelableArray(categories));
        bundle.putInt(ARG_ARTICLE_ID, id);
        bundle.putInt(ARG_CATEGORY_ID, category);
        MediaListDialog dialog = new MediaListDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Setting the view to GONE when the animation ends makes it stop taking layout space, not just
     * disappear.
     */
    private Animation createSlideOutAnimation(final View v) {
        Animation slideOutAnimation = AnimationUtils.loadAnimation(ZalretoApplication.getInstance(), R.anim.slide_out_bottom);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //do nothing
            }
        });
        return slideOutAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Uses the app theme with the normal style so the dialog fills the screen like an
        // activity.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    /**
     * The hint container starts hidden and is only revealed on first run. The flag is written as
     * soon as the reveal is scheduled, so the hint is offered once even if it is never tapped or
     * the screen closes first.
     */
    private void setupFtue(View view) {
        View ftueContainer = view.findViewById(R.id.ftue_container);
        ftueContainer.setVisibility(View.GONE);

        boolean isFtueShown = Preferences.getInstance().getBoolean("media_ftue_got_it", false);
        if(!isFtueShown) {
            TextView gotItButton = (TextView)view.findViewById(R.id.txt_got_it);
            TextView title = (TextView) view.findViewById(R.id.txt_ftue_title);
            Resources res = getResources();
            title.setText(res.getString(R.string.media_ftue_txt));
            Preferences.getInstance().putBoolean("media_ftue_got_it", true);

            Animation slideOutAnimation = createSlideOutAnimation(ftueContainer);
            // Tapping the hint's button slides the whole container out; the listener set up above
            // then hides it.
            gotItButton.setOnClickListener(v -> startAnimation(ftueContainer, slideOutAnimation, v));

            final Animation animation = AnimationUtils.loadAnimation(ZalretoApplication.getInstance(),R.anim.slide_in_bottom);

            //Slide the FTUE container in after a delay.
            Observable<Boolean> delay = Observable.just(true).delay(FTUE_DELAY_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // The timer emits on the main thread after FTUE_DELAY_MS, which is required because it
            // changes view visibility and starts an animation.
            Subscription rxSubscription = delay.subscribe(visible -> showAndAnimate(ftueContainer, animation, visible));
            subscriptions.add(rxSubscription);
        }
    }

    /**
     * Makes the view visible before animating it, since it was set GONE in setupFtue.
     */
    private static void showAndAnimate(View v, Animation animation, Boolean visible) {
        v.setVisibility(View.VISIBLE);
        startAnimation(v, animation, null);
    }

    private static void startAnimation(View v, Animation animation, View later) {
        v.startAnimation(animation);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_media_tab, container, false);

        setupFtue(view);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.feed_tab);
        // Categories come from the arguments set in newInstance, so this needs a dialog built
        // through that factory.
        final MediaCategory[] categories = AppUtils.fromParcelableArray(MediaCategory.class,
                getArguments().getParcelableArray(ARG_DATA));
        int category = getArguments().getInt(ARG_CATEGORY_ID);
        int id = getArguments().getInt(ARG_ARTICLE_ID);

        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.feed_pager);
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), categories, id, category, this);
        // Read before the adapter is attached, so this starts at 0; the setCurrentItem call below
        // fires onPageSelected when the target tab is not 0, which moves it.
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                logDebug("Page selected: " + viewPager.getCurrentItem() + ":" + position);
                Preferences pref = Preferences.getInstance();
                final boolean blinkClicked = pref.getBoolean(BLINK_CLICKED_KEY,false);

                // The first time tab index 1 is selected, the blink is stopped and hidden, the
                // flag is persisted and one click is tracked.
                if (position == 1 && !blinkClicked) {
                    // The blink views exist only if onCreateView found a second tab while the flag
                    // was still false.
                    if (exploreBlinkDot != null) {
                        exploreBlinkDot.clearAnimation();
                        exploreBlinkContainer.setVisibility(View.GONE);
                        exploreBlinkDot.setVisibility(View.GONE);
                    }
                    pref.putBoolean(BLINK_CLICKED_KEY, true);
                    trackBlinkClick();
                }
                // The old page is hidden before currentPage is replaced, then the new page is
                // shown, so every onVisible is paired with an onHidden on the same page.
                pagerAdapter.getPage(currentPage).onHidden();
                currentPage = position;
                pagerAdapter.getPage(currentPage).onVisible();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the tab whose id equals the passed category; with ids {5, 7, 9} and category 7
        // this is tab 1, and an unknown category opens tab 0.
        viewPager.setCurrentItem(findArticleIndex(categories, category));

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        toolbar.setTitle(R.string.media_title);
        toolbar.setNavigationIcon(R.drawable.back);
        // The navigation arrow closes the whole dialog.
        toolbar.setNavigationOnClickListener(this::onCloseClicked);

        // Passes the activity because the subscription prompt is later built from this context.
        checkSubscriptionFtue(getActivity());

        // Inflated with no parent because TabLayout attaches it as the custom view of tab 1.
        final View exploreTab = inflater.inflate(R.layout.explore_tab, null);
        Preferences pref = Preferences.getInstance();
        final boolean blinkClicked = pref.getBoolean(BLINK_CLICKED_KEY,false);
        // The custom blinking view is installed only when a second tab exists and it has never
        // been selected.
        if (tabLayout.getTabAt(1) != null && !blinkClicked) {
            tabLayout.getTabAt(1).setCustomView(exploreTab);

            exploreText = (TextView) exploreTab.findViewById(R.id.exploretext);
            // Uses the cached title if the adapter already reported one, otherwise a fixed default
            // label.
            if(!TextUtils.isEmpty(exploreTitle)){
                exploreText.setText(exploreTitle);
            }else{
                exploreText.setText("Humor");
            }
            exploreBlinkContainer = exploreTab.findViewById(R.id.fl_explore_blinking_dot);
            exploreBlinkDot = exploreTab.findViewById(R.id.exploretab_blinkdot);
            startBlinkAnimation(exploreBlinkContainer, exploreBlinkDot);
        }

        return view;
    }

    final void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Only tab 1 has a custom view, so other positions are ignored. The title is cached for
     * onCreateView and also applied live if the view already exists.
     */
    @Override
    public void onTabTitleChanged(int position, String title) {
        if (position == 1) {
            exploreTitle = title;
            if (exploreText != null) {
                exploreText.setText(title);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on pagerAdapter having been created in onCreateView.
        pagerAdapter.getPage(currentPage).onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so the visible page is told it is hidden while the fragment is paused.
        pagerAdapter.getPage(currentPage).onHidden();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending hint or subscription timer still waiting.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Downloads the image synchronously through Glide on an io thread and delivers it on the main
     * thread, where it is stored for the delayed prompt.
     */
    public void loadImage(final String url) {
        bitmapSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                fetchBitmap(subscriber);
            }

            private void fetchBitmap(Subscriber<? super Bitmap> subscriber) {
                try {
                    Bitmap bitmap = Glide.with(getActivity())
                            .load(url)
                            .j()
                            .f(-1, -1)
                            .get();
                    // A successful load emits exactly one bitmap and completes.
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (InterruptedException e) {
                    // On failure nothing is emitted, so subscriptionBitmap stays null and the
                    // later prompt does nothing.
                    logError(e);
                } catch (ExecutionException e) {
                    logError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageLoaded, this::onImageError);
    }

    private void onImageLoaded(Bitmap bitmap) {
        setSubscriptionBitmap(bitmap);
    }

    private void onImageError(Throwable throwable) {
        logError(throwable);
    }

    /**
     * A null bitmap is ignored. After a real one is stored, the load subscription is released
     * because no further values are expected.
     */
    private void setSubscriptionBitmap(Bitmap bitmap) {
        if(bitmap != null) {
            subscriptionBitmap = bitmap;
            bitmapSubscription.unsubscribe();
        }
    }

    private void logError(Throwable throwable) {
        Logger.error(TAG, throwable.getMessage(), throwable);
        bitmapSubscription.unsubscribe();
    }

    /**
     * Runs only while the stored state is 0. It starts the image download right away and a
     * 25-second timer in parallel, and the prompt shows only if the image arrived first; otherwise
     * the state stays 0 and the next opening tries again.
     */
    void checkSubscriptionFtue(final Context context) {
        Preferences pref = Preferences.getInstance();
        int prefsValue = pref.getInt("media_ftue_for_subscription", 0);

        if (prefsValue == 0) {
            String locale = AppUtils.getLocale(ZalretoApplication.getInstance());
            // One image per device locale, with a file name ending in PNG_EXTENSION.
            String url = "http://cdn.example/feed/media/media_subscription_"
                    + locale + PNG_EXTENSION;
            loadImage(url);
            //Using a delay before showing the subscription dialog
            Observable<Boolean> delay = Observable.just(true)
                    .delay(SUBSCRIPTION_DELAY_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            Subscription rxSubscription =
                    delay.subscribe(success -> showSubscriptionWhenReady(context, success));
            subscriptions.add(rxSubscription);
        }
    }

    /**
     * Called on the main thread when the timer fires.
     */
    private void showSubscriptionWhenReady(Context context, Boolean success) {
        showSubscriptionDialog(context);
    }

    private void showSubscriptionDialog(Context context) {
        // Without a loaded image nothing is shown or tracked.
        if(subscriptionBitmap != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.e(R.layout.subscribe_dialog);
            builder.a(true);

            AlertDialog alertDialog = builder.c();
            // The views are looked up on the dialog returned by the builder, after the builder has
            // set the dialog's layout.
            Button subscribeBtn = (Button) alertDialog.findViewById(R.id.btn_interested);

            ImageView mainImg = (ImageView) alertDialog.findViewById(R.id.main_img);
            mainImg.setImageBitmap(subscriptionBitmap);

            subscribeBtn.setEnabled(true);
            subscribeBtn.setText(context.getResources().getString(R.string.media_yes_btn_txt));

            TextView subscribeTxt = (TextView) alertDialog.findViewById(R.id.title);
            subscribeTxt.setText(context.getResources().getString(R.string.media_subscription_txt));

            // Cancelling stores STATE_DISMISSED, so checkSubscriptionFtue never offers the prompt
            // again.
            alertDialog.setOnCancelListener(MediaListDialog::markSubscriptionDismissed);
            subscribeBtn.setOnClickListener(v -> onSubscribeClicked(alertDialog, v));

            // The shown event is tracked only when the dialog was actually built.
            trackEvent("Social_SubscriptionDialog_Shown", "view");
        }
    }

    private static void markSubscriptionDismissed(DialogInterface dialogInterface) {
        Preferences pref = Preferences.getInstance();
        pref.putInt("media_ftue_for_subscription", STATE_DISMISSED);
    }

    /**
     * Stores STATE_SUBSCRIBED before dismissing; dismiss does not fire the cancel listener, so the
     * stored state stays 1 and is not overwritten with 2.
     */
    private void onSubscribeClicked(AlertDialog alertDialog, View viewInterested) {
        Preferences pref = Preferences.getInstance();
        pref.putInt("media_ftue_for_subscription", STATE_SUBSCRIBED);

        updateUserPreference(SUBSCRIPTION_ID, STATE_SUBSCRIBED);
        trackEvent("Social_SubscriptionDialog_Subscribed", "click");
        alertDialog.dismiss();
    }

    /**
     * The first argument is the event name and the second becomes its "Action" property; category
     * and screen are fixed.
     */
    private void trackEvent(String subscriptionEvent, String event) {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("Action", event);
        properties.putValue("category", "Home");
        properties.putValue("Screen", "Screen_Media");
        AnalyticsTracker.track(subscriptionEvent, properties);
    }

    protected void updateUserPreference(final int userPref, final int state) {
        ApiService apiService = ZalretoApplication.getInstance().getNetworkManager().getApiService();
        // Any state other than 1 is sent as 0, so STATE_DISMISSED would go out as 0.
        int status = state == 1 ? 1 : 0;
        // Builds a one-entry list; for example (43, 1) sends {id: 43, category: -2, state: 1}.
        Map<String, Integer> map = new HashMap<>();
        map.put("id", userPref);
        map.put("category", CATEGORY_NONE);
        map.put("state", status);
        apiService.updatePreferences(Arrays.asList(map))
                .a(NetworkUtils.networkTransformer())
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failure shows an error toast; there is no retry and the stored local
                        // state stays subscribed.
                        ZalretoApplication.getInstance().showToast(
                                getResources().getString(R.string.pref_update_error));
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(Void result) {
                        // Each emitted result shows the success toast.
                        ZalretoApplication.getInstance().showToast(
                                getResources().getString(R.string.pref_update_success));
                    }
                });
    }

    /**
     * Returns the first position whose id matches; with no match or an empty array it returns 0.
     */
    private static int findArticleIndex(MediaCategory[] categories, int id) {
        int index = 0;
        for (int i = 0; i < categories.length; i++) {
            if (categories[i].id == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    private static void logDebug(Object message) {
        Logger.debug(TAG, message);
    }

    /**
     * Shows the container, then scales the dot from 1x to 3x around its centre while fading it to
     * half opacity every 500 ms, repeating until onPageSelected clears the animation.
     */
    private void startBlinkAnimation(final View view,final View dotIcon) {
        view.setVisibility(View.VISIBLE);
        final ScaleAnimation zoomOutAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOutAnimation.setDuration(500);
        zoomOutAnimation.setRepeatCount(Animation.INFINITE);

        final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.5f);
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setRepeatCount(Animation.INFINITE);

        // Passing false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(zoomOutAnimation);
        animationSet.addAnimation(fadeOutAnimation);

        dotIcon.startAnimation(animationSet);
    }

    /**
     * track when blink icon is clicked
     */
    protected void trackBlinkClick() {
        // Sent only when analytics is enabled; onPageSelected calls this at most once because it
        // sets BLINK_CLICKED_KEY at the same time.
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
            analyticsEventBuilder
                    .setCategory("feed")
                    .setAction(R.string.blink_dot_click)
                    .setScreen("feed")
                    .setTag("small")
                    .setLabel("Media-Tab2");
            Analytics.send(analyticsEventBuilder);
        }
    }


}
