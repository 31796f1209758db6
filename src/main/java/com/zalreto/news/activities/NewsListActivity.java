/*
 * Shows a news screen from an intent bundle. It fills two preview cards from the first two
 * articles, builds a category tab pager and opens the tab matching the given article category. It
 * also runs one-time prompts, each gated by a Preferences flag: an intro panel, a blinking dot on
 * the second tab, and a delayed subscription dialog. The intro panel, the subscription image load
 * and the dialog timer all deliver on the main thread and are kept in one CompositeSubscription,
 * which onDestroy releases. The dialog appears only if its image arrived before the 25-second
 * timer fires.
 */
package com.zalreto.news.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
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
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.news.adapter.NewsPagerAdapter;
import com.zalreto.newfeed.data.NewsCategory;
import com.zalreto.newfeed.data.NewsFeed;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class NewsListActivity extends BaseActivity {



    /**
     * Key of the bundle that onCreate reads all of its inputs from; the other EXTRA_ keys and
     * "news" are looked up inside that bundle.
     */
    public static final String EXTRA_DATA = "data";

    public static final String EXTRA_CATEGORY_LIST = "category_list";

    public static final String EXTRA_ARTICLE_CATEGORY_ID = "article_category_id";

    public static final String EXTRA_ARTICLE_ID = "article_id";

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected NewsPagerAdapter pagerAdapter;
    /**
     * Index of the page last reported by the page-change listener; onCreate resets it to 0 after
     * the listener is added.
     */
    private int currentPage;
    protected static final String TAG = NewsListActivity.class.getName();

    /**
     * Delay before the intro panel slides in.
     */
    private static final int FTUE_DELAY_MS = 2000;
    /**
     * Delay before the subscription dialog is attempted; the image load started alongside it has
     * this long to finish.
     */
    private static final int SUBSCRIPTION_DELAY_MS = 25000;

    public static final String PNG_EXTENSION = ".png";


    /**
     * Sent as the "category" value in the preference update, together with the item id and the
     * on/off state.
     */
    private static final int CATEGORY_ALL = -2;

    public static final String NEWS_PREF_PREFIX = "news";


    /**
     * Holds the delayed intro, the delayed dialog and the image load, so all three can be released
     * together in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * Values stored under "news_ftue_for_subscription"; scheduleSubscriptionDialog only acts while
     * the stored value is still 0.
     */
    private static final int STATE_DECLINED = 2;

    private static final int STATE_ACCEPTED = 1;

    private static final int SUBSCRIPTION_ITEM_ID = 13;

    /**
     * Set to true the first time page 1 is selected; once true, neither the blinking view nor the
     * click logging happens again.
     */
    public static final String PREF_BLINK_CLICKED = "news_list_blink_clicked";

    private View blinkDot, blinkContainer;
    private String exploreTitle;
    private TextView exploreTextView ;



    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBundleExtra returns null when the extra is absent, and the bundle is dereferenced
        // below with no check, so callers must always supply it.
        Bundle bundle = getIntent().getBundleExtra(EXTRA_DATA);
        setContentView(R.layout.base_feed_tab);

        showFtue();

        View r_object1 = findViewById(R.id.object1);
        View r_object2 = findViewById(R.id.object2);
        // The list must hold at least two articles, because the two preview cards read indices 0
        // and 1 unconditionally.
        ArrayList<NewsFeed.Data.NewsArticle> recentArticles = (ArrayList<NewsFeed.Data.NewsArticle>)bundle.getSerializable("news");
        ViewCompat.setTransitionName(r_object1, "object1");
        ViewCompat.setTransitionName(r_object2, "object2");
        View toolbar = findViewById(R.id.layout);
        // Hidden after the shared element transition; shown again in onBackPressed
        ViewCompat.a(toolbar, () -> hide(toolbar));




        ((TextView) r_object1.findViewById(R.id.news_description)).setText(recentArticles.get(0).description);
        ((TextView) r_object2.findViewById(R.id.news_description)).setText(recentArticles.get(1).description);

        ((TextView) r_object1.findViewById(R.id.news_source)).setText(recentArticles.get(0).source.name);
        ((TextView) r_object2.findViewById(R.id.news_source)).setText(recentArticles.get(1).source.name);

        ((TextView) r_object1.findViewById(R.id.news_title)).setText(recentArticles.get(0).title);
        ((TextView) r_object2.findViewById(R.id.news_title)).setText(recentArticles.get(1).title);

        ((TextView) r_object1.findViewById(R.id.view_count)).setText(recentArticles.get(0).viewCount);
        ((TextView) r_object2.findViewById(R.id.view_count)).setText(recentArticles.get(1).viewCount);

        ((TextView) r_object1.findViewById(R.id.news_fb_number)).setText(recentArticles.get(0).fbCount);
        ((TextView) r_object2.findViewById(R.id.news_fb_number)).setText(recentArticles.get(1).fbCount);

        ((TextView) r_object1.findViewById(R.id.news_time)).setText(recentArticles.get(0).time);
        ((TextView) r_object2.findViewById(R.id.news_time)).setText(recentArticles.get(1).time);
        com.bumptech.glide.Glide.with(this).a(recentArticles.get(0).imageUrl).a((ImageView) r_object1.findViewById(R.id.news_img));
        com.bumptech.glide.Glide.with(this).a(recentArticles.get(1).imageUrl).a((ImageView) r_object2.findViewById(R.id.news_img));
        setupToolbar(true, "Top Stories");
        tabLayout = (TabLayout) findViewById(R.id.feed_tab);
        // The position of a category in this array is the pager index that getArticleCategoryIndex
        // returns.
        categories = AppUtils.parseArray(NewsCategory.class, bundle.getParcelableArray(EXTRA_CATEGORY_LIST));
        articleCategoryId = bundle.getInt(EXTRA_ARTICLE_CATEGORY_ID);
        int articleId = bundle.getInt(EXTRA_ARTICLE_ID);

        viewPager = (ViewPager) findViewById(R.id.feed_pager);
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), categories, null);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        int oldCurrentItem = viewPager.getCurrentItem();
        // The pager is opened on the tab whose category matches the extra, or on tab 0 when none
        // matches.
        int categoryIndex = getArticleCategoryIndex();
        viewPager.setCurrentItem(categoryIndex);

        // Passing this activity as the context lets the dialog be built later, on the main thread,
        // when the timer fires.
        scheduleSubscriptionDialog(this);

        View view = getLayoutInflater().inflate(R.layout.explore_tab,null);

        // The flag is read once here to decide whether to install the custom tab view, and again
        // in the listener on every page change.
        boolean isBlinkDotClicked = Preferences.getInstance().getBoolean(PREF_BLINK_CLICKED, false);


        // Show the blinking dot on the second tab until it has been opened
        if(tabLayout.getTabAt(1) != null && !isBlinkDotClicked) {
            tabLayout.getTabAt(1).setCustomView(view);
            exploreTextView = (TextView) view.findViewById(R.id.exploretext);
            // exploreTitle is never assigned in this class, so the tab's own category title is
            // shown unless something sets it first.
            if(!TextUtils.isEmpty(exploreTitle)) {
                exploreTextView.setText(exploreTitle);
            } else {
                exploreTextView.setText(tabLayout.getTabAt(1).getText());
            }
            blinkContainer = view.findViewById(R.id.fl_explore_blinking_dot);
            blinkDot = view.findViewById(R.id.exploretab_blinkdot);
            startBlinkAnimation(blinkContainer, blinkDot);
        }



        // The listener is added after setCurrentItem above, so that initial selection is not
        // reported to it.
        this.viewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                        boolean isBlinkDotClicked = Preferences.getInstance().getBoolean(PREF_BLINK_CLICKED, false);

                        // The first visit to page 1 stops the animation, hides both views and
                        // persists the flag, so later visits skip this block; blinkDot is only
                        // assigned when the custom view was installed.
                        if(position ==1 && !isBlinkDotClicked) {

                            blinkDot.clearAnimation();
                            hide(blinkContainer);
                            hide(blinkDot);
                            Preferences.getInstance().putBoolean(PREF_BLINK_CLICKED, true);
                            logBlinkDotClick();

                        }
                        // Recorded on every selection, not only for page 1.
                        currentPage = position;
                    }
                });

        currentPage = 0;
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    static void hide(View view) {
        view.setVisibility(View.GONE);
    }


    private static void startViewAnimation(View view, Animation animation, View view2) {
        view.startAnimation(animation);
    }

    private static void showAndStartAnimation(View view, Animation animation,
                                              Boolean isFeed) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }


    /**
     * The slide-out only moves the panel; the end listener removes it from layout once the
     * animation finishes, so it cannot take taps afterwards.
     */
    private Animation createSlideOutAnimation(final View ftueView) {
        Animation slideOutBottomAnimation = AnimationUtils
                .loadAnimation(ZalretoApplication.getInstance(), R.anim.slide_out_bottom);
        slideOutBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ftueView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return slideOutBottomAnimation;
    }

    /**
     * Sends an event whose "Action" is the given value, with the category and screen fixed to the
     * home news screen.
     */
    private void trackEvent(String event, String value) {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        String action = value;
        String category = "Home";
        String screen = "Screen_News";
        properties.putValue("Action", action);
        properties.putValue("category", category);
        properties.putValue("Screen", screen);

        AnalyticsTracker.send(event, properties);
    }

    /**
     * The container is always hidden first and only made visible by the delayed subscription, so
     * on later launches it stays hidden.
     */
    private void showFtue() {
        final View ftueContainer = findViewById(R.id.ftue_container);
        ftueContainer.setVisibility(View.GONE);

        boolean shouldShowFtue = !Preferences.getInstance().getBoolean("news_ftue_got_it", false);
        if (shouldShowFtue) {
            TextView gotIt = (TextView) findViewById(R.id.txt_got_it);
            TextView ftueTextView = (TextView) findViewById(R.id.txt_ftue_title);
            ftueTextView.setText(getResources().getString(R.string.news_ftue_txt));
            // The flag is written as soon as the panel is scheduled, not when "got it" is tapped,
            // so the panel appears at most once even if the user leaves before tapping.
            Preferences.getInstance().putBoolean("news_ftue_got_it", true);
            final Animation slideOutBottomAnimation = createSlideOutAnimation(ftueContainer);
            // Tapping "got it" plays the slide-out, whose listener then sets the container to
            // GONE.
            View.OnClickListener ftueClickHelper =
                    v -> startViewAnimation(ftueContainer, slideOutBottomAnimation, v);
            gotIt.setOnClickListener(ftueClickHelper);
            Animation slideInBottomAnimation = AnimationUtils
                    .loadAnimation(ZalretoApplication.getInstance(), R.anim.slide_in_bottom);
            // After FTUE_DELAY_MS the emission is moved to the main thread, where the panel is
            // made visible and slides in; with a 2000 ms delay it appears two seconds after
            // onCreate.
            Subscription ftueFadeRx = Observable.just(true)
                    .delay(FTUE_DELAY_MS, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            isShown -> showAndStartAnimation(ftueContainer, slideInBottomAnimation, isShown));
            subscriptions.add(ftueFadeRx);
        }
    }


    /**
     * Null until loadSubscriptionImage delivers a bitmap; buildSubscriptionDialog shows nothing
     * while it is null.
     */
    private  Bitmap subscriptionImage;

    /**
     * Builds a cold observable that fetches the image synchronously inside its subscribe call;
     * subscribeOn moves that fetch to the io scheduler, and the result is delivered on the main
     * thread.
     */
    public void loadSubscriptionImage(final String imageUrl) {
        Observable<Bitmap> observable = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                loadImage((Subscriber<? super Bitmap>) o);
            }


            public void loadImage(Subscriber<? super Bitmap> subscriber) {
                try {
                    // The blocking get() is acceptable only because this runs on Schedulers.io(),
                    // off the main thread.
                    Bitmap bitmap = com.bumptech.glide.Glide.with(NewsListActivity.this).load(imageUrl).j().f(-1,
                            -1).get();
                    // On success the subscriber receives exactly one bitmap followed by
                    // completion.
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (InterruptedException e) {
                    logError(e);
                } catch (ExecutionException e) {
                    logError(e);
                }
            }
        });

        Subscription subscriptionLoader = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        this::onSubscriptionImageLoaded, this::handleError
                );
        subscriptions.add(subscriptionLoader);
    }


    private void onSubscriptionImageLoaded(Bitmap bitmap) {
        setSubscriptionImage(bitmap);
    }

    private void handleError(Throwable throwable) {
        logError(throwable);
    }

    /**
     * A null bitmap is ignored, so an image that was already stored is never cleared.
     */
    private void setSubscriptionImage(Bitmap subscriptionImage) {
        if (subscriptionImage != null) {
            this.subscriptionImage = subscriptionImage;
        }
    }



    private void logError(Throwable e) {
        Logger.error(TAG, e.getMessage(), e);
    }

    /**
     * Runs only while the stored answer is 0. It starts the image load and the 25-second timer
     * together; both report on the main thread. If the image arrives after 3 s, the dialog opens
     * at 25 s. If the image fails or takes longer than 25 s, nothing is shown and the stored value
     * stays 0, so the next onCreate tries again.
     */
    void scheduleSubscriptionDialog(final Context context) {
        int ftueTimesForSubscription = Preferences.getInstance()
                .getInt("news_ftue_for_subscription", 0);
        if (ftueTimesForSubscription == 0) {
            //load image
            loadSubscriptionImage(
                    "http://media.example/feed/newsv2/news_subscription_"
                            + AppUtils.getRegionCode(ZalretoApplication.getInstance()) + PNG_EXTENSION);

            Subscription subscription = Observable.just(true)
                    .delay(SUBSCRIPTION_DELAY_MS, TimeUnit.MILLISECONDS).subscribeOn(
                            Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            isReady -> showSubscriptionDialog(context, isReady));
            subscriptions.add(subscription);
        }
    }


    private void showSubscriptionDialog(Context context, Boolean aBoolean) {
        buildSubscriptionDialog(context);
    }


    /**
     * Storing the declined state makes scheduleSubscriptionDialog skip all future launches. This
     * is static because it touches only preferences.
     */
    private static void onSubscriptionDialogCancelled(DialogInterface dialogInterface) {
        //0 - not answered yet
        //1 - accepted
        //2 - declined
        Preferences.getInstance().putInt("news_ftue_for_subscription", STATE_DECLINED);

    }


    /**
     * Does nothing when the image has not loaded. Otherwise it shows a cancelable dialog with the
     * image, title and enabled button, and then wires the cancel and click handlers.
     */
    private void buildSubscriptionDialog(Context context) {
        if (subscriptionImage != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            int layoutId = R.layout.subscribe_dialog;
            builder.e(layoutId);
            boolean cancelable = true;
            builder.a(cancelable);
            // The dialog's views are looked up after show() because findViewById on the dialog
            // needs its content set, which show() installs with the layout from e().
            final AlertDialog dialog = builder.c();
            dialog.show();
            Button btnInterested = (Button) dialog.findViewById(R.id.btn_interested);

            ImageView imageView = (ImageView) dialog.findViewById(R.id.main_img);
            imageView.setImageBitmap(subscriptionImage);

            btnInterested.setEnabled(true);
            String okText = context.getResources().getString(R.string.news_yes_btn_txt);
            btnInterested.setText(okText);
            TextView title = (TextView) dialog.findViewById(R.id.title);
            String dialogTitleText = context.getResources().getString(R.string.news_subscription_txt);
            title.setText(dialogTitleText);


            // Cancelling stores "declined"; the button path stores "accepted"; a dialog closed in
            // neither way leaves the value at 0.
            dialog.setOnCancelListener(NewsListActivity::onSubscriptionDialogCancelled);
            View.OnClickListener okClickListener = v -> onInterestedClicked(dialog, v);
            btnInterested.setOnClickListener(okClickListener);
        }
    }

    /**
     * The accepted state is saved locally before the server call, so the dialog is not offered
     * again even if the request fails.
     */
    private void onInterestedClicked(final AlertDialog dialog, View view) {
        int state = STATE_ACCEPTED;
        Preferences.getInstance().putInt("news_ftue_for_subscription", state);
        updateSubscriptionState(SUBSCRIPTION_ITEM_ID, state);
        // dismiss() does not invoke the OnCancelListener, so the declined state is not written
        // over the accepted one.
        dialog.dismiss();
    }

    /**
     * Sends a one-element list to the preferences endpoint and reports the outcome with a toast.
     */
    protected void updateSubscriptionState(final int id, int state) {
        ApiService apiService = ZalretoApplication.getInstance().getApiProvider().getApiService();

        // Any state other than STATE_ACCEPTED is sent as 0, including STATE_DECLINED.
        int finalState = state == STATE_ACCEPTED ? 1 : 0;
        Map<String, Integer> categoryStateMap = new HashMap<String, Integer>();
        categoryStateMap.put("id", id);
        categoryStateMap.put("category", CATEGORY_ALL);
        categoryStateMap.put("state", finalState);

        // For an acceptance the single entry is {"id":13,"category":-2,"state":1}.
        List<Map<String, Integer>> categoriesList = Arrays.asList(categoryStateMap);
        apiService.updateNewsPreferences(categoriesList)
                .a(NetworkUtils.getTransformer())
                .d(Schedulers.io())
                .a(AndroidSchedulers.mainThread()).b(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
            }

            // A failed update only shows a toast and prints the trace; the locally stored state is
            // left as it was.
            @Override
            public void onError(Throwable throwable) {
                String updateError = getResources().getString(R.string.pref_update_error);
                ZalretoApplication.getInstance().showToast(updateError);
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Void aVoid) {
                String updateSuccess = getResources().getString(R.string.pref_update_success);
                ZalretoApplication.getInstance().showToast(updateSuccess);
            }
        });
    }










    /**
     * The toolbar hidden in onCreate is made visible before super.onBackPressed() starts finishing
     * the activity.
     */
    @Override
    public void onBackPressed() {

        final View toolbarView = findViewById(R.id.layout);

        toolbarView.setVisibility(View.VISIBLE);
        super.onBackPressed();

    }

    /**
     * Set in onCreate from the bundle; read by getArticleCategoryIndex.
     */
    private NewsCategory[] categories;
    private int articleCategoryId;

    /**
     * Linear scan that returns the position of the first id match. Example: with ids [5, 9, 12]
     * and articleCategoryId 9 it returns 1.
     */
    private int getArticleCategoryIndex() {
        int categoryIndex = 0;
        for (NewsCategory category : categories) {
            if (articleCategoryId == category.id) {
                return categoryIndex;
            }
            categoryIndex++;
        }
        // With no match, including an empty array, the first tab is used.
        return 0;
    }


    /**
     * Passes the composite to NetworkUtils.unsubscribe; the intro timer, the dialog timer and the
     * image load were all added to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }



    /**
     * The first view is only made visible; the second runs the pulse. onCreate passes the
     * container first and the dot second.
     */
    private void startBlinkAnimation(View blinkingDot, View blinkingCircle) {
        blinkingDot.setVisibility(View.VISIBLE);

        // Scales the view from 1x to 3x around its own centre while fading it from full to half
        // opacity. Both parts last 500 ms and repeat forever, until clearAnimation in the page
        // listener.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 3f, 1, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        // false lets each child animation keep its own interpolator instead of sharing the set's.
        final AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        blinkingCircle.startAnimation(set);
    }


    /**
     * Always sends the click event through AnalyticsTracker; a second event goes through Analytics
     * only when AppUtils reports analytics as enabled.
     */
    protected void logBlinkDotClick() {
        com.segment.analytics.Properties exploreInfo = new com.segment.analytics.Properties();
        exploreInfo.putValue("Action", "click");
        exploreInfo.putValue("category", "BlinkDot");
        exploreInfo.putValue("Screen", "News-Tab2");
        exploreInfo.putValue("type", "Small");
        AnalyticsTracker.send("BlinkDot_Click", exploreInfo);

        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(
                    ZalretoApplication.getInstance());
            builder.setCategory("feed")
                    .setAction(R.string.blink_dot_click)
                    .setScreen("feed")
                    .setType("small")
                    .setLabel("News-Tab2");

            Analytics.track(builder);
        }
    }
}
