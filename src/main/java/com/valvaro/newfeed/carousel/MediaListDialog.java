/*
 * Shows media categories as tabs in a dialog fragment, where a ViewPager holds one fragment per
 * category and only the current page's fragment is shown. currentPosition tracks that page; page
 * selection, onResume and onPause hide and show fragments through it. On creation it may also
 * slide in a one-time hint, put a blinking dot on tab 1 until that tab is first selected, and load
 * a promo image whose subscription prompt is offered after a delay. The answer to the prompt is
 * saved in preferences and sent to the feed API. The delayed hint and prompt timers share one
 * CompositeSubscription, which onDestroy disposes.
 */
package com.valvaro.newfeed.carousel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.di.FeedApi;
import com.valvaro.newfeed.data.MediaCategory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class MediaListDialog extends BaseDialogFragment implements MediaPagerAdapter.PageTitleListener {

    private static final String TAG = MediaListDialog.class.getName();

    /**
     * The prompt is attempted 25 seconds after the view is created and appears only if the promo
     * image has loaded by then.
     */
    private static final int SUBSCRIPTION_PROMPT_DELAY_MS = 25000;

    /**
     * These go into the map sent by updateSubscriptionPref: ALL_CATEGORIES_ID as the category
     * field, SUBSCRIBED_CODE as the id, and the two states become 1 and 0.
     */
    private static final int ALL_CATEGORIES_ID = -2;
    private static final int SUBSCRIBE_STATE_ON = 1;
    private static final int SUBSCRIBE_STATE_OFF = 2;
    private static final int SUBSCRIBED_CODE = 43;

    /**
     * Stays null until the promo image loads; while it is null, showSubscriptionDialog does
     * nothing.
     */
    private Bitmap subscriptionImage;
    /**
     * Tab 1's title as reported by the pager adapter. It may arrive before or after exploreText
     * exists, so onPageTitle and onCreateView both apply it.
     */
    private String exploreTitle;
    private MediaPagerAdapter pagerAdapter;
    /**
     * Page whose fragment is shown now; onPageSelected hides this page's fragment before updating
     * the value.
     */
    private int currentPosition;
    private TextView exploreText;
    /**
     * Holds the hint slide-in timer and the prompt timer so onDestroy cancels any that have not
     * fired yet.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Kept in a field so the image callbacks can unsubscribe once the load succeeds or fails.
     */
    private Subscription imageSubscription;
    /**
     * These two views belong to the custom tab 1 layout. They stay null when the blink hint was
     * already dismissed in an earlier session.
     */
    private View exploreBlinkContainer;
    private View exploreBlinkDot;
    public static final String BLINK_CLICKED_KEY = "media_list_blink_clicked";

    private static final int BLINK_DELAY_MS = 2000;

    /**
     * Puts the categories, current article id and its category into arguments so they survive
     * fragment re-creation; onCreateView reads them back under the same three keys.
     */
    public static MediaListDialog newInstance( final MediaCategory[] mediaCategories, final int currentArticleId,
                                               final int categoryForCurrentArticle ) {
        final Bundle args = new Bundle();
        args.putParcelableArray( "data",
                AppUtils.parcelArray( mediaCategories ) );
        args.putInt( "article_id", currentArticleId );
        args.putInt( "article_category_id", categoryForCurrentArticle );

        final MediaListDialog dialog = new MediaListDialog();
        dialog.setArguments( args );
        return dialog;
    }

    /**
     * The end listener sets the view GONE, so the hint no longer takes up space after it slides
     * out.
     */
    private Animation createSlideOutAnimation( final View view ) {
        final Animation slideOutAnim = AnimationUtils.loadAnimation( ZalretoApplication.getInstanceContext(), R2.AnimIds.tz_slide_out_bottom );
        slideOutAnim.setAnimationListener( new Animation.AnimationListener() {
            @Override public void onAnimationStart( final Animation animation ) {

            }

            @Override public void onAnimationEnd( final Animation animation ) {
               view.setVisibility( View.GONE );
            }

            @Override public void onAnimationRepeat( final Animation animation ) {

            }
        } );
        return slideOutAnim;
    }

    @Override
    public void onCreate( @Nullable final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setStyle( STYLE_NORMAL, ZalretoApplication.getInstance().getThemeId() );
    }


    /**
     * Hides the hint container first. If the hint was never shown, it stores the flag at once, so
     * the hint appears at most once even if the user never taps the button. It then wires the
     * button to slide the hint out and schedules a slide-in 2 seconds later.
     */
    private void setupFtue( final View containerView ) {
        final View ftueContainer = containerView.findViewById( R2.ViewIds.ftue_container );
        ftueContainer.setVisibility( View.GONE );
        final boolean isMediaFtueGotIt = PreferenceStore.getInstance().getBoolean( "media_ftue_got_it", false );
        if ( !isMediaFtueGotIt ) {
            final TextView gotItButton = (TextView) containerView.findViewById( R2.ViewIds.txt_got_it );
            final TextView titleText = (TextView) containerView.findViewById( R2.ViewIds.txt_ftue_title );
            titleText.setText( getResources().getString( R2.StringIds.tz_media_ftue_txt ) );
            PreferenceStore.getInstance().putBoolean( "media_ftue_got_it", true );
            final Animation slideOutAnim = createSlideOutAnimation( ftueContainer );
            gotItButton.setOnClickListener( AnimatedClickListener.create( ftueContainer, slideOutAnim ) );

            final Animation slideInAnim = AnimationUtils.loadAnimation( ZalretoApplication.getInstanceContext(), R2.AnimIds.tz_slide_in_bottom );

            // The delay runs on an io thread and the animation on the main thread. The
            // subscription is stored so closing the dialog within those 2 seconds cancels the
            // slide-in.
            final Subscription subscription = Observable.just( true )
                    .delay( 2000, TimeUnit.MILLISECONDS )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( AnimatedBooleanAction.create( ftueContainer, slideInAnim ) );
            subscriptions.add( subscription );
        }
    }

    // Runs the slide-out animation when the FTUE "got it" button is clicked.
    static void startAnimationOnClick( final View view, final Animation animation, final View clicked ) {
        view.startAnimation( animation );
    }

    // Shows the FTUE container with the slide-in animation once the delay has elapsed.
    static void showAnimated( final View view, final Animation animation, final Boolean ignored ) {
        // Visibility must be restored before animating, because setupFtue set the container GONE.
        view.setVisibility( View.VISIBLE );
        view.startAnimation( animation );
    }

    @Nullable @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState ) {
        final View view = inflater.inflate( R2.LayoutIds.tz_feed_media_tab, container, false );
        setupFtue( view );
        final TabLayout mTabLayout = (TabLayout) view.findViewById( R2.ViewIds.feed_tab );
        // Categories come back from the parcelled array written by newInstance.
        final Parcelable[] parcelable = getArguments().getParcelableArray( "data" );
        final MediaCategory[] categories = AppUtils.unparcelArray( MediaCategory.class, parcelable );
        final int categoryId = getArguments().getInt( "article_category_id" );
        final int currentMediaArticleId = getArguments().getInt( "article_id" );

        final ViewPager viewPager = (ViewPager) view.findViewById( R2.ViewIds.feed_pager );

        pagerAdapter =
                new MediaPagerAdapter( getChildFragmentManager(), categories, currentMediaArticleId,
                        categoryId, this );
        // Read before an adapter is set, so this is the pager's initial item. The first
        // onPageSelected hides that page's fragment before showing the chosen one.
        currentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled( final int position, final float positionOffset,
                    final int positionOffsetPixels ) {
            }

            @Override  public void onPageSelected( final int position ) {
                logDebug( "Page selected: " + viewPager.getCurrentItem() + ":" + position );

                boolean exploreTagClicked = PreferenceStore.getInstance().getBoolean( BLINK_CLICKED_KEY, false );

                // Tab 1 holds the custom tab view with the blinking dot. The dot views are still
                // null when the initial selection fires before that view is installed.
                if ( position == 1 && !exploreTagClicked ) {
                    if ( exploreBlinkDot != null ) {
                        exploreBlinkDot.clearAnimation();
                        exploreBlinkContainer.setVisibility( View.GONE );
                        exploreBlinkDot.setVisibility( View.GONE );
                    }
                    // Storing the flag here means the tab hint teardown and the analytics event
                    // happen at most once across openings of the dialog.
                    PreferenceStore.getInstance().putBoolean( BLINK_CLICKED_KEY, true );
                    onBlinkDotClicked();
                }
                // Order matters: currentPosition must still name the old page when hide runs, and
                // only then move to the new one.
                pagerAdapter.getFragment( currentPosition ).hide();
                currentPosition = position;
                pagerAdapter.getFragment( currentPosition ).show();
            }

            @Override public void onPageScrollStateChanged( final int state ) {
            }
        } );
        // The listener is attached before the adapter and setCurrentItem, so the jump to the
        // article's category below goes through onPageSelected and swaps the shown fragment.
        viewPager.setAdapter( pagerAdapter );
        mTabLayout.setupWithViewPager( viewPager );
        // Opens on the tab of the current article's category, or on tab 0 when that category is
        // not in the list.
        final int currentTabIndex = indexOfCategory( categories, categoryId );
        viewPager.setCurrentItem( currentTabIndex );
        final Toolbar mainToolbar = (Toolbar) view.findViewById( R2.ViewIds.toolbar_main );
        mainToolbar.setTitle( R2.StringIds.tz_media_title );
        mainToolbar.setNavigationIcon( R2.IconIds.tz_back );
        mainToolbar.setNavigationOnClickListener( DialogClickListener.create( this ) );

        // The hosting activity is the context the delayed AlertDialog will be built on.
        scheduleSubscriptionPrompt( getActivity() );

        final View tab_view = inflater.inflate( R2.LayoutIds.tz_explore_tab, null);

        boolean exploreTagClicked = PreferenceStore.getInstance().getBoolean( BLINK_CLICKED_KEY, false );

        // The custom tab with the blinking dot is installed only when a second tab exists and has
        // not yet been selected. Otherwise exploreText and the blink views stay null, which
        // onPageTitle and onPageSelected check for.
        if ( mTabLayout.getTabAt( 1 ) != null && !exploreTagClicked ) {
            mTabLayout.getTabAt( 1 ).setCustomView( tab_view );
            exploreText = (TextView) tab_view.findViewById(R2.ViewIds.exploretext);

            // Uses a title that onPageTitle may already have saved; otherwise a fixed placeholder
            // shows until the adapter reports one.
            if ( !TextUtils.isEmpty( exploreTitle ) ) {
                exploreText.setText( exploreTitle );
            } else {
                exploreText.setText( "Humor" );
            }
            exploreBlinkContainer = tab_view.findViewById( R2.ViewIds.fl_explore_blinking_dot );
            exploreBlinkDot = tab_view.findViewById( R2.ViewIds.exploretab_blinkdot );
            startBlinkAnimation( exploreBlinkContainer, exploreBlinkDot );
        }
        return view;
    }

    // Closes the dialog when the toolbar navigation icon is clicked.
    static void dismissOnNavigation( final MediaListDialog dialog, final View view ) {
        dialog.dismiss();
    }

    /**
     * Only tab 1's title is used. It is saved for onCreateView and, if the custom tab text view
     * already exists, shown at once.
     */
    @Override public void onPageTitle( final int position, final String title ) {
        if ( position == 1 ) {
            exploreTitle = title;
            if ( exploreText != null ) {
                exploreText.setText( title );
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Together with onPause, this keeps the current page's fragment shown only while the
        // dialog is resumed.
        pagerAdapter.getFragment( currentPosition ).show();
    }

    @Override public void onPause() {
        super.onPause();
        pagerAdapter.getFragment( currentPosition ).hide();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription( subscriptions );
    }

    /**
     * Fetches the bitmap with Glide's blocking get inside an io-thread observable and delivers it
     * on the main thread. Both the success path and the error path end by unsubscribing
     * imageSubscription.
     */
    public void loadImage( final String url ) {

        imageSubscription = Observable.create( new Observable.OnSubscribe() {
            @Override public void call( final Object o ) {
                loadBitmap( (Subscriber< ? super Bitmap >) o );
            }

            public void loadBitmap( final Subscriber< ? super Bitmap > subscriber ) {
                try {
                    final Bitmap bitmap =
                            (Bitmap) Glide.with( MediaListDialog.this.getActivity() )
                                    .load( url )
                                    .asBitmap()
                                    .into( -1, -1 )
                                    .get();
                    subscriber.onNext( bitmap );
                    subscriber.onCompleted();
                } catch ( InterruptedException ie ) {
                    // Interrupt and execution failures are handled right here on the io thread
                    // instead of being passed to the subscriber, so the error action below does
                    // not receive them.
                    onImageError( ie );
                } catch ( ExecutionException ee ) {
                    onImageError( ee );
                }
            }
        } )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( DialogBitmapAction.create( this ), DialogErrorAction.create( this ) );
    }

    static void deliverImage( final MediaListDialog dialog, final Bitmap bitmap ) {
        dialog.onImageLoaded( bitmap );
    }

    static void deliverImageError( final MediaListDialog dialog, final Throwable throwable ) {
        dialog.onImageError( throwable );
    }

    /**
     * A null bitmap is ignored and leaves the subscription open; a non-null one is kept for the
     * prompt.
     */
    private void onImageLoaded( final Bitmap bitmap ) {
        if ( bitmap != null ) {
            subscriptionImage = bitmap;
            imageSubscription.unsubscribe();
        }
    }

    private void onImageError( final Throwable throwable ) {
        Logger.error( TAG, throwable.getMessage(), throwable );
        imageSubscription.unsubscribe();
    }

    /**
     * Runs only while the stored prompt state is still 0, meaning the prompt has been neither
     * cancelled (2) nor accepted (1). It starts the image load and, after the delay, tries to show
     * the prompt on the main thread.
     */
    void scheduleSubscriptionPrompt( final Context context ) {
        int viewCount = PreferenceStore.getInstance().getInt( "media_ftue_for_subscription", 0 );
        if ( viewCount == 0 ) {

            // The image name includes the value of AppUtils.getDensityBucket for the application
            // context.
            String mediaSubscriptionUrl = "http://assets.example/feed/media/media_subscription_"
                    + AppUtils.getDensityBucket( ZalretoApplication.getInstanceContext() )
                    + ".png";

            loadImage( mediaSubscriptionUrl );
            Subscription subscription = Observable.just( true )
                    .delay( SUBSCRIPTION_PROMPT_DELAY_MS, TimeUnit.MILLISECONDS )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( DialogContextAction.create( this, context ) );
            subscriptions.add( subscription );
        }
    }

    static void promptSubscription( final MediaListDialog dialog, final Context context, final Boolean ignored ) {
        dialog.showSubscriptionDialog( context );
    }

    /**
     * Returns silently if the image did not load within the delay. The views are looked up after
     * show because the AlertDialog's content exists only once it is shown.
     */
    private void showSubscriptionDialog( Context context ) {
        if ( subscriptionImage != null ) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( context );
            alertDialogBuilder.setView( R2.LayoutIds.tz_subscribe_dialog );
            alertDialogBuilder.setCancelable( true );
            AlertDialog dialog = alertDialogBuilder.show();
            Button yesButton = (Button) dialog.findViewById( R2.ViewIds.btn_interested );
            ImageView imageView = (ImageView) dialog.findViewById( R2.ViewIds.main_img );
            imageView.setImageBitmap( subscriptionImage );
            yesButton.setEnabled( true );
            yesButton.setText(
                    context.getResources().getString( R2.StringIds.tz_media_yes_btn_txt ) );
            TextView dialogTitle = (TextView) dialog.findViewById( R2.ViewIds.title );
            dialogTitle.setText(
                    context.getResources().getString( R2.StringIds.tz_media_subscription_txt ) );
            dialog.setOnCancelListener( DialogCancelListener.instance() );
            yesButton.setOnClickListener( ShareClickListener.create( this, dialog ) );
            trackScreenEvent( "Social_SubscriptionDialog_Shown", "view" );
        }
    }

    /**
     * Storing 2 stops all later prompts, since scheduleSubscriptionPrompt only proceeds on 0.
     * Because the dialog is cancelable, a back press or outside touch counts as a cancel.
     */
    static void onSubscriptionDialogCancelled( final DialogInterface dialogInterface ) {
        PreferenceStore.getInstance().putInt( "media_ftue_for_subscription", 2 );
    }

    /**
     * Stores 1 so the prompt never returns, sends the subscribe request, logs the click and then
     * closes the prompt.
     */
    static void onSubscribeClicked( final MediaListDialog dialog, final AlertDialog alertDialog, final View view ) {
        PreferenceStore.getInstance().putInt( "media_ftue_for_subscription", 1 );
        dialog.updateSubscriptionPref( SUBSCRIBED_CODE, SUBSCRIBE_STATE_ON );
        dialog.trackScreenEvent( "Social_SubscriptionDialog_Subscribed", "click" );
        alertDialog.dismiss();
    }

    /**
     * Every event is logged under category home with screen Screen_Media; desc1 carries "view" or
     * "click" from the callers.
     */
    private void trackScreenEvent( final String eventDesc, final String desc1 ) {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder.setDesc1( desc1 );
        clickEventBuilder.setEventCategory( "home" );
        clickEventBuilder.setDesc2( "Screen_Media" );
        clickEventBuilder.setEventDesc( eventDesc );
        ZalretoApplication.getInstance().appComponent.getClickHandler()
                .onBasicClick( clickEventBuilder );
    }

    /**
     * Sends a single preference map. For example, categoryId 43 with SUBSCRIBE_STATE_ON gives
     * {id=43, category=-2, state=1}, and any other state gives state 0. The result comes back on
     * the main thread as a success or failure toast.
     */
    protected void updateSubscriptionPref( final int categoryId, final int state ) {
        final FeedApi feedApi = FeedApplication.getInstance().component().feedApi();

        int subscribe = state == SUBSCRIBE_STATE_ON ? 1 : 0;

        HashMap<String, Integer> pref = new HashMap<>();
        pref.put( "id", categoryId );
        pref.put( "category", ALL_CATEGORIES_ID );
        pref.put( "state", subscribe );

        feedApi.updatePreferences( Arrays.asList( pref ) )
                .compose( NetworkModule.errorTransformer() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Subscriber< Void >() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError( Throwable error ) {
                        ZalretoApplication.getInstance()
                                .showToast( ZalretoApplication.getInstanceContext().getResources().getString( R2.StringIds.tz_pref_update_error ) );
                        ThrowableExtension.printStackTrace( error );
                    }

                    @Override public void onNext( Void v ) {
                        ZalretoApplication.getInstance()
                                .showToast( ZalretoApplication.getInstanceContext().getResources()
                                        .getString( R2.StringIds.tz_pref_update_success ) );

                    }
                } );
    }

    /**
     * Linear search by id. For example, ids 5, 9 and 12 with categoryId 9 give 1, and an id not in
     * the array gives 0.
     */
    private static int indexOfCategory( final MediaCategory[] categories, final int categoryId ) {
        for ( int i = 0, l = categories.length; i < l; i++ ) {
            if ( categories[ i ].id == categoryId ) return i;
        }
        return 0;
    }

    private static void logDebug( final Object message ) {
        Logger.debug( TAG, message );
    }

    /**
     * Shows the dot's container, then pulses the dot by scaling it up to three times its size
     * around its centre while fading it to half opacity. Each step lasts 500 ms and repeats
     * forever (repeat count -1) until onPageSelected calls clearAnimation.
     */
    private void startBlinkAnimation( View exploreBlinkContainer, View blinkDot ) {
        exploreBlinkContainer.setVisibility( View.VISIBLE );
        ScaleAnimation mAnimation = new ScaleAnimation( 1, 3, 1, 3,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        mAnimation.setDuration( 500 );
        mAnimation.setRepeatCount( -1 );

        AlphaAnimation alphaAnimation = new AlphaAnimation( 1.0f, 0.50f );
        alphaAnimation.setDuration( 500 );
        alphaAnimation.setRepeatCount( -1 );

        // false lets each child animation keep its own interpolator instead of sharing one from
        // the set.
        AnimationSet mAnimationSet = new AnimationSet( false );
        mAnimationSet.addAnimation( mAnimation );
        mAnimationSet.addAnimation( alphaAnimation );
        blinkDot.startAnimation( mAnimationSet );
    }

    /**
     * The analytics event is sent only when AppUtils.isMobileEndsWith4Check returns true;
     * otherwise the call does nothing.
     */
    protected void onBlinkDotClicked() {
        if ( AppUtils.isMobileEndsWith4Check() ) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder( ZalretoApplication.getInstanceContext() );
            eventBuilder.setEventCategory( "feed" )
                    .setEventDescFromResource( R2.StringIds.tz_blink_dot_click )
                    .setScreen( "feed" )
                    .setDesc1("small")
                    .setDesc2( "Media-Tab2" );
            ClickEvents.sendBasicClick( eventBuilder );
        }
    }
}
