/*
 * Shows a news screen that fills two article cards from the launching intent's "data" bundle, then
 * builds a tabbed category pager opened at the article's category. Three one-time prompts run
 * beside it, each remembered in PreferenceStore: a first-use banner that slides in after a delay,
 * a blinking dot on the second tab that clears the first time that page is selected, and a
 * subscription dialog. The dialog's image is fetched in the background and the dialog opens 25
 * seconds later only if the image has arrived; choosing "interested" sends a preference update
 * through NewsService. Timers and the image load share one CompositeSubscription, which onDestroy
 * releases.
 */
package com.valvaro.news.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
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
import com.zalreto.PreferenceStore;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.adapter.ItemListPagerAdapter;
import com.valvaro.news.di.NewsService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import modularity.core.NewsCategory;
import modularity.core.NewsFeed;

public class NewsListActivity extends AppBaseActivity {

    protected static final String TAG = NewsListActivity.class.getName();

    /**
     * Milliseconds the first-use banner waits before sliding in.
     */
    private static final int FTUE_DELAY_MS = 2000;

    /**
     * Set only when the background load delivers a non-null bitmap; while it is null,
     * showSubscriptionDialog does nothing.
     */
    private Bitmap subscriptionImage;

    protected TabLayout tabLayout;
    protected ItemListPagerAdapter pagerAdapter;
    protected ViewPager viewPager;
    /**
     * Tab order: the adapter gets this same array, so an index here equals a pager position.
     */
    private NewsCategory [] categories;
    /**
     * Category id of the opened article, used by findCategoryIndex to choose the starting tab;
     * getInt gives 0 when the key is missing.
     */
    private int articleCategoryId;
    private View exploreBlinkContainer;
    private View exploreBlinkDot;
    private TextView exploreTextView;
    /**
     * When empty, the custom second tab shows the tab's own text instead.
     */
    private String exploreLabel;
    /**
     * Reset to 0 at the end of onCreate, then updated on each page selection.
     */
    private int currentPage;
    /**
     * Holds the delayed timers and the image load so onDestroy can dispose them; without it their
     * callbacks could run after the activity's views are gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle must exist and its "news" list must hold at least two articles, because both
        // cards read get(0) and get(1).
        Bundle bundle = getIntent().getBundleExtra("data");
        setContentView(R.layout.tz_base_feed_tab);
        // Runs after setContentView because it looks up the banner views in that layout.
        showFtue();
        View idol = findViewById(R.id.object1);
        View dolphin = findViewById(R.id.object2);
        ArrayList<NewsFeed.Data.Article> article = (ArrayList<NewsFeed.Data.Article>) bundle.getSerializable("news");

        // Both cards get fixed transition names so a shared-element transition can pair them by
        // name.
        ViewCompat.setTransitionName(idol, "object1");
        ViewCompat.setTransitionName(dolphin, "object2");

        View view = findViewById(R.id.layout);
        // postOnAnimation runs the action on the next animation frame, after the layout has been
        // attached.
        ViewCompat.postOnAnimation(view, ViewActionRunnable.create(view));

        ((TextView)idol.findViewById(R.id.news_description)).setText(article.get(0).description);
        ((TextView)dolphin.findViewById(R.id.news_description)).setText(article.get(1).description);
        ((TextView)idol.findViewById(R.id.news_source)).setText(article.get(0).source.name);
        ((TextView)dolphin.findViewById(R.id.news_source)).setText(article.get(1).source.name);
        ((TextView)idol.findViewById(R.id.news_title)).setText(article.get(0).title);
        ((TextView)dolphin.findViewById(R.id.news_title)).setText(article.get(1).title);
        ((TextView)idol.findViewById(R.id.view_count)).setText(article.get(0).views);
        ((TextView)dolphin.findViewById(R.id.view_count)).setText(article.get(1).views);
        ((TextView)idol.findViewById(R.id.news_fb_number)).setText(article.get(0).fbShares);
        ((TextView)dolphin.findViewById(R.id.news_fb_number)).setText(article.get(1).fbShares);
        ((TextView)idol.findViewById(R.id.news_time)).setText(article.get(0).updatedTime);
        ((TextView)dolphin.findViewById(R.id.news_time)).setText(article.get(1).updatedTime);

        // Glide loads each image asynchronously and sets it into that card's image view when it is
        // ready.
        Glide.with(this).load(article.get(0).imageUrl).into((ImageView)idol.findViewById(R.id.news_img));
        Glide.with(this).load(article.get(1).imageUrl).into((ImageView)dolphin.findViewById(R.id.news_img));

        showToolbar(true, "Top Stories");
        tabLayout = (TabLayout)findViewById(R.id.feed_tab);
        // The parcelled category list becomes the typed array that defines the tabs.
        categories = AppUtils.unparcelArray(NewsCategory.class, bundle.getParcelableArray("category_list"));
        articleCategoryId = bundle.getInt("article_category_id");
        bundle.getInt("article_id");
        viewPager = (ViewPager)findViewById(R.id.feed_pager);
        pagerAdapter = new ItemListPagerAdapter(getSupportFragmentManager(), categories, null);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so it must follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.getCurrentItem();
        // With category ids [5, 9, 13] and articleCategoryId 9, this gives 1 and the pager opens
        // on the second tab.
        int index = findCategoryIndex();
        viewPager.setCurrentItem(index);
        showSubscriptionPrompt(this);
        View exploreTab = getLayoutInflater().inflate(R.layout.tz_explore_tab, null);
        PreferenceStore mPref = PreferenceStore.getInstance();
        // Once the user has selected the second page, this flag is true and the blinking custom
        // tab is never installed again.
        boolean clicked = mPref.getBoolean("news_list_blink_clicked", false);
        // getTabAt(1) is null when there are fewer than two categories, so the custom tab is
        // skipped.
        if(tabLayout.getTabAt(1) != null && !clicked) {
            tabLayout.getTabAt(1).setCustomView(exploreTab);
            exploreTextView = (TextView) exploreTab.findViewById(R.id.exploretext);
            if(!TextUtils.isEmpty(this.exploreLabel)){
                exploreTextView.setText(exploreLabel);
            }else{
                exploreTextView.setText(tabLayout.getTabAt(1).getText());
            }
            exploreBlinkContainer = exploreTab.findViewById(R.id.fl_explore_blinking_dot);
            exploreBlinkDot = exploreTab.findViewById(R.id.exploretab_blinkdot);
            startBlinkAnimation(exploreBlinkContainer, exploreBlinkDot);
        }


        // The first time page 1 is selected while the flag is unset, the dot stops and hides, the
        // flag is saved and the selection is tracked, so this runs at most once per install.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                boolean clickedTab = PreferenceStore.getInstance().getBoolean("news_list_blink_clicked", false);
                if(position == 1 && !clickedTab) {
                    exploreBlinkDot.clearAnimation();
                    exploreBlinkContainer.setVisibility(View.GONE);
                    exploreBlinkDot.setVisibility(View.GONE);
                    PreferenceStore mPref = PreferenceStore.getInstance();
                    mPref.putBoolean("news_list_blink_clicked", true);
                    trackBlinkDotClick();
                }
                currentPage = position;
            }
        });
        currentPage = 0;
        trackScreen("news");
    }

    /**
     * Sets GONE so the hidden view no longer takes up layout space.
     */
    static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    private Animation createHideAnimation(final View view) {
        // Loads the slide-out animation; its end listener hides the view.
        final Animation animation = AnimationUtils.loadAnimation(ZalretoApplication.getInstanceContext(), R.anim.tz_slide_out_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not change the view itself, so without this the banner
                // would appear back in place once the slide-out ends.
                hideView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    private void showFtue(){
        final View ftueContainer = findViewById(R.id.ftue_container);
        // Hidden at first so it appears only after the delay, and stays hidden when the banner was
        // already shown.
        ftueContainer.setVisibility(View.GONE);
        boolean isShown = PreferenceStore.getInstance().getBoolean("news_ftue_got_it", false);
        if (!isShown) {
            TextView gotItView = (TextView)findViewById(R.id.txt_got_it);
            TextView tView = (TextView)findViewById(R.id.txt_ftue_title);
            String txt = getResources().getString(R.string.tz_news_ftue_txt);
            tView.setText(txt);
            // The flag is saved as soon as the banner is scheduled, so it shows at most once even
            // if the user leaves before tapping "got it".
            PreferenceStore.getInstance().putBoolean("news_ftue_got_it", true);
            gotItView.setOnClickListener(NewsListAnimatedClickListener.create(ftueContainer, createHideAnimation(ftueContainer)));
            final Animation animation = AnimationUtils.loadAnimation(ZalretoApplication.getInstanceContext(), R.anim.tz_slide_in_bottom);
            // just(true) delayed by 2000 ms fires once and is delivered on the main thread, where
            // views may be changed.
            Subscription subscription = Observable.just(true).delay(FTUE_DELAY_MS, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(NewsListFlagCallback.create(ftueContainer, animation));
            subscriptions.add(subscription);
        }
    }

    // Slides the FTUE container out when "got it" is clicked.
    static void startFtueHideAnimation(View ftueContainer, Animation animation, View clickedView) {
        // The animation is the one built by createHideAnimation, so the container is set to GONE
        // when it ends.
        ftueContainer.startAnimation(animation);
    }

    // Shows the FTUE container once the delay has passed.
    static void showFtueContainer(View ftueContainer, Animation animation, Boolean flag) {
        // Made visible before animating, because showFtue left the container GONE.
        ftueContainer.setVisibility(View.VISIBLE);
        ftueContainer.startAnimation(animation);
    }

    protected void trackBlinkDotClick(){
        // Sends the blink-dot selection to the app click handler with four fixed descriptors and
        // an event name.
        ClickHandler.ClickEventBuilder eventBuilder = new ClickHandler.ClickEventBuilder();
        eventBuilder.setDesc1("click");
        eventBuilder.setDesc2("BlinkDot");
        eventBuilder.setDesc3("News-Tab2");
        eventBuilder.setDesc4("Small");

        eventBuilder.setEventDesc("BlinkDot_Click");
        ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(eventBuilder);

        // A second, basic event is sent only when AppUtils.isMobileEndsWith4Check() returns true.
        if(AppUtils.isMobileEndsWith4Check())
        {
            ClickEvents.EventBuilder clickEventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            clickEventBuilder.setEventCategory("feed")
                    .setEventDescFromResource(R.string.tz_blink_dot_click)
                    .setScreen("feed")
                    .setDesc1("small")
                    .setDesc2("News-Tab2");
            ClickEvents.sendBasicClick(clickEventBuilder);
        }
    }

    public void loadSubscriptionImage(String url) {
        // The fetch runs on an io thread; its bitmap reaches setSubscriptionImage and any error
        // reaches logError, both on the main thread.
        Subscription subscription = Observable.create(NewsListItemCallback.create(this, url)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NewsListBitmapCallback.create(this), NewsListErrorCallback.create(this));

        subscriptions.add(subscription);
    }

    // Loads the image at its original size; failures are only logged.
    static void fetchSubscriptionImage(NewsListActivity activity, String url, Subscriber<? super Bitmap> subscriber) {
        try {
            // get() blocks the io thread until Glide has decoded the bitmap.
            subscriber.onNext(Glide.with(activity).load(url).asBitmap().into(-1, -1).get());
            subscriber.onCompleted();
        } catch (InterruptedException e) {
            // On interruption or a failed load the subscriber gets neither a value nor completion,
            // so subscriptionImage stays null and the later dialog is skipped.
            activity.logError(e);
        } catch (ExecutionException e) {
            activity.logError(e);
        }
    }

    static void onSubscriptionImageLoaded(NewsListActivity activity, Bitmap bitmap) {
        activity.setSubscriptionImage(bitmap);
    }

    static void onSubscriptionImageError(NewsListActivity activity, Throwable throwable) {
        activity.logError(throwable);
    }

    private void  setSubscriptionImage(Bitmap bitmap) {
        // A null bitmap is ignored and any earlier image is kept.
        if (bitmap != null) {
            subscriptionImage = bitmap;
        }
    }

    private void logError(Throwable throwable) {
        Logger.error(TAG, throwable.getMessage(), throwable);
    }

    void showSubscriptionPrompt(Context context) {
        // 0 means never answered; a cancel stores 2 and "interested" stores 1, and any nonzero
        // value stops this prompt for good.
        if (PreferenceStore.getInstance().getInt("news_ftue_for_subscription", 0) == 0) {
            // The image name includes the screen density bucket, so the image matches the device's
            // density.
            String url = "http://cdn.example/feed/newsv2/news_subscription_"+ AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext()) + ".png";
            loadSubscriptionImage(url);
            // The image loads during this 25000 ms wait; if it has not arrived, the dialog is
            // skipped, the value stays 0 and the prompt is tried again the next time the activity
            // is created.
            Subscription subscription = Observable.just(true).delay(25000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(NewsListContextFlagCallback.create(this, context));
            subscriptions.add(subscription);
        }

    }

    static void onSubscriptionPromptDue(NewsListActivity activity, Context context, Boolean flag) {
        activity.showSubscriptionDialog(context);
    }

    private void showSubscriptionDialog(Context context) {

        if (subscriptionImage != null) {

            final Button interestedButton;
            AlertDialog subscriptionDialog;
            AlertDialog.Builder subscriptionDialogBuilder;

            subscriptionDialogBuilder = new AlertDialog.Builder(context);
            subscriptionDialogBuilder.setView(R.layout.tz_subscribe_dialog);
            subscriptionDialogBuilder.setCancelable(true);
            // show() comes before the findViewById calls, because an AlertDialog installs its
            // content view only when it is shown.
            subscriptionDialog = subscriptionDialogBuilder.show();
            interestedButton = (Button)subscriptionDialog.findViewById(R.id.btn_interested);

            ImageView img = (ImageView)subscriptionDialog.findViewById(R.id.main_img);
            img.setImageBitmap(subscriptionImage);
            interestedButton.setEnabled(true);
            String txt = context.getResources().getString(R.string.tz_news_yes_btn_txt);
            interestedButton.setText(txt);
            TextView tView = (TextView)subscriptionDialog.findViewById(R.id.title);
            String name = context.getResources().getString(R.string.tz_news_subscription_txt);
            tView.setText(name);
            // Back or an outside touch cancels the dialog because setCancelable(true) was set;
            // dismiss() from the button does not call this listener.
            subscriptionDialog.setOnCancelListener(NewsListCancelListener.getInstance());
            interestedButton.setOnClickListener(NewsListDialogClickListener.create(this, subscriptionDialog));

        }

    }

    static void onSubscriptionDialogCancelled(DialogInterface dialog) {
        // 2 records that the user declined, so showSubscriptionPrompt will not schedule the dialog
        // again.
        PreferenceStore.getInstance().putInt("news_ftue_for_subscription", 2);
    }

    static void onInterestedClicked(NewsListActivity activity, AlertDialog dialog, View view) {
        // 1 records acceptance; then updatePreference(13, 1) sends state 1 for id 13 before the
        // dialog closes.
        PreferenceStore.getInstance().putInt("news_ftue_for_subscription", 1);
        activity.updatePreference(13, 1);
        dialog.dismiss();
    }

    /**
     * Sends a single preference entry: id is the given category, category is a fixed constant, and
     * state is 1 only when remoteClickCount is 1, otherwise 0; for example (13, 1) gives {id 13,
     * state 1}.
     */
    protected void updatePreference(int category, int remoteClickCount) {
            NewsService newsService = NewsApplication.getInstance().component().newsService();
            int state = 0;

            if (remoteClickCount == 1) {
                state = 1;
            }
            HashMap<String, Integer> map = new HashMap<String, Integer>();
            map.put("id", category);
            map.put("category", 0xFFFFFFFE);
            map.put("state", state);

            // The request goes as a one-element list; its result shows a success toast on onNext,
            // or an error toast and a stack trace on onError, on the main thread.
            newsService.updatePreferences(Arrays.asList(map))
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_pref_update_error));
                            ThrowableExtension.printStackTrace(e);
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.tz_pref_update_success));
                        }
                    });
    }


    @Override
    public void onBackPressed() {
        // Makes the root layout visible again before the default back handling runs.
        findViewById(R.id.layout).setVisibility(View.VISIBLE);
        super.onBackPressed();
    }

    private int findCategoryIndex() {
        // c counts the loop position, so the match's index equals its tab position.
        int c = 0;
        NewsCategory[] cat = categories;

        for (NewsCategory category : cat) {
            if (articleCategoryId == category.id) {
                return c;
            }
            c += 1;
        }
        // Falls back to the first tab when the id is not found or the array is empty.
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the banner timer, the dialog timer and the image load together.
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void startBlinkAnimation(View exploreBlinkContainer, View exploreBlinkDot){
        exploreBlinkContainer.setVisibility(View.VISIBLE);
        // The dot grows from 1x to 3x about its center every 500 ms and repeats until
        // clearAnimation is called in the page listener.
        ScaleAnimation small = new ScaleAnimation(1f, 3f, 1f, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        small.setDuration(500);
        small.setRepeatCount(Animation.INFINITE);
        // It fades from full to half opacity over the same 500 ms, so it pulses as it grows.
        AlphaAnimation fadeout = new AlphaAnimation(1f, 0.5f);
        fadeout.setDuration(500);
        fadeout.setRepeatCount(Animation.INFINITE);
        // With false, each child keeps its own interpolator; both children run together on the
        // dot.
        final AnimationSet smallSet = new AnimationSet(false);
        smallSet.addAnimation(small);
        smallSet.addAnimation(fadeout);
        exploreBlinkDot.startAnimation(smallSet);

    }
}
