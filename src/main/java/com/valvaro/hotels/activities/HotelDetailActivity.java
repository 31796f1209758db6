/*
 * Shows one hotel's details in a summary tab and an optional reviews tab, with a booking button
 * and a favourite toggle. onCreate reads the search request, source screen name and inactive flag
 * from the intent extras before the base MVP activity builds the presenter, which receives
 * searchRequest. A fresh view state asks the presenter to load data, and showData stores the
 * result before bindHotel sets the toolbar, tabs, button and favourite icon. The button asks the
 * presenter for room options when company is null or 1, or opens a room detail fragment when it is
 * 2. Favourite taps change the icon at once and are confirmed or rolled back by
 * showFavouriteStatus or showCtaError.
 */
package com.valvaro.hotels.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.db.UserRecentSearchDao;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.BounceAnimations;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.ProgressLoader;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelDetailPagerAdapter;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.events.HotelEvents;
import com.valvaro.hotels.listeners.DismissListener;
import com.valvaro.hotels.listeners.SearchSubmitListener;
import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.detail.HotelCtaPresenter;
import com.valvaro.hotels.mvp.fragment.HotelDetailReviewFragment;
import com.valvaro.hotels.mvp.fragment.HotelDetailSummaryFragment;
import com.valvaro.hotels.mvp.fragment.HotelRoomDetailFragment;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelFavouriteUpdate;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelReviewsTabData;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.mvp.view.HotelDetailCtaView;
import com.valvaro.hotels.mvp.viewstate.HotelDetailCtaViewState;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the MVP view for HotelCtaPresenter and as the callback target for dismissal, search
 * submission and the summary and reviews fragments' review events.
 */
public class HotelDetailActivity extends BaseMvpActivity<HotelDetailCtaView, HotelCtaPresenter, HotelDetailData> implements
        DismissListener, SearchSubmitListener, HotelDetailCtaView, HotelDetailReviewFragment.OnReviewsLoadedListener,
        HotelDetailSummaryFragment.OnReviewsActionListener {

  /** The Constant TAG. */
  private static final String TAG = HotelDetailActivity.class.getSimpleName();

  /**
   * Sent as the page name with each HotelErrorReporter event logged from this screen.
   */
  private static final String PAGE_NAME = "hotel_detail";

  // views
  private View contentView, emptyView;

  /**
   * Created lazily by showProgress and dismissed by hideProgress; it stays null until the first
   * showProgress call.
   */
  private ProgressLoader loader;

  private TabLayout tabLayout;

  private ViewPager viewPager;

  /**
   * Its text and enabled state are set only in bindCta, and its throttled clicks lead into
   * openRooms.
   */
  private Button ctaButton;

  /** The favourite icon. */
  private ImageView favouriteIcon;

  /** The request. */
  private HotelListingSearchRequest searchRequest;

  /** The detail data. */
  private HotelDetailData detailData;

  /** The pager adapter. */
  private HotelDetailPagerAdapter pagerAdapter;

  /** The cta. */
  private HotelDetailCta cta;

  /** The subscriptions. */
  private CompositeSubscription subscriptions;

  /** The favourite animation. */
  private ScaleAnimation favouriteAnimation;

  /** The thumbnail url. */
  private String thumbnailUrl = "";

  /** The is inactive state. */
  private boolean inactive;

  /** The screen name which from screen it is coming. */
  private String screenName;

  /** The image url meta. */
  private HotelImageUrlMeta imageUrlMeta;

  private ErrorView errorView;

  private JhampakView loadingView;

  /** The fragment manager. */
  private FragmentManager fragmentManager;

  @Override
  @NonNull
  public HotelCtaPresenter createPresenter() {
    return buildPresenter();
  }

  @Override
  @NonNull
  public HotelCtaPresenter getPresenter() {
    // Goes through currentPresenter, which reads the base class's presenter, so this override
    // never calls itself.
    return currentPresenter();
  }

  @Override
  public ViewState<HotelDetailCtaView> getViewState() {
    // currentViewState casts the base view state to HotelDetailCtaViewState; the cast holds
    // because createViewState builds that type.
    return currentViewState();
  }

  @Override
  public ViewState<HotelDetailCtaView> createViewState() {
    return buildViewState();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // extras
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Falls back to "other" when no screen name is given; trackScreenView compares this value
      // against the landing and listing screen names.
      screenName = bundle.getString("screen_name", "other");
      // get search request
      searchRequest = Parcels.unwrap(bundle.getParcelable("hotel_listing_search_request"));
      // flag
      inactive = bundle.getBoolean("hotel_detail_inactive", false);
    } else {
      // finish does not return early, so the rest of onCreate, including layout setup, still runs.
      Logger.logError(TAG, "bundle cannot be empty", new NullPointerException());
      finish();
    }

    // The extras are read before this call so that buildPresenter, which passes searchRequest to
    // HotelCtaPresenter, sees the parsed request when the base class creates the presenter.
    super.onCreate(savedInstanceState);
    // The layout must be set before initViews looks up its views.
    setContentView(R.layout.tz_activity_hotel_detail);

    // get fragment manager
    fragmentManager = getSupportFragmentManager();

    // init subscription
    subscriptions = new CompositeSubscription();

    // toolbar
    setupToolbar(true, "", false);

    // init layout
    initViews();
  }

  @NonNull
  public HotelCtaPresenter buildPresenter() {
    return new HotelCtaPresenter(searchRequest);
  }

  /**
   * Creates the view state of this screen.
   *
   * @return the view state
   */
  public HotelDetailCtaViewState buildViewState() {
    return new HotelDetailCtaViewState();
  }

  @Override
  public void showData(HotelDetailData detailData) {
    // The base class switches to the data view; the same data is then kept in the view state for
    // restoring and in detailData for the handlers below.
    super.showData(detailData);
    // refresh Detail
    currentViewState().setDetailData(detailData);

    this.detailData = detailData;
    // detailData is assigned first because setupTabs, bindCta and the tracking calls read the
    // field rather than the parameter.
    bindHotel(detailData);
  }

  public void showHotelDetailData(HotelDetailData data) {
    // Passes the data to the base class only, without binding the hotel or updating the view
    // state.
    super.showData(data);
  }

  /** A fresh screen loads the hotel's details. */
  @Override
  public void onNewViewStateInstance() {
    currentPresenter().loadData();
  }

  /** Fresh details from the network are shown as the stored ones. */
  @Override
  public void showAnimatedData(HotelDetailData detailData) {
    showData(detailData);
  }

  /**
   * Current presenter.
   *
   * @return the presenter
   */
  @NonNull
  public HotelCtaPresenter currentPresenter() {
    return super.getPresenter();
  }

  /**
   * Current view state.
   *
   * @return the HotelDetailCtaViewState
   */
  public HotelDetailCtaViewState currentViewState() {
    // The cast holds because createViewState always returns a HotelDetailCtaViewState.
    return (HotelDetailCtaViewState) super.getViewState();
  }

  @Override
  public View getDataAnimatedView() {
    return contentView;
  }

  @Override
  public View getDataView() {
    return getDataAnimatedView();
  }

  @Override
  public View getContentView() {
    return emptyView;
  }

  @Override
  public View getEmptyView() {
    return errorView;
  }

  @Override
  public View getErrorView() {
    return errorView;
  }

  @Override
  public View getLoadingView() {
    return loadingView;
  }

  @Override
  public void onRetry() {
    // refresh detail
    currentPresenter().loadData();
  }

  @Override
  public void showContent() {
    super.showContent();
    // Also hides the tab strip and the booking button and drops the retry action; setupTabs and
    // bindCta show them again when data is bound.
    showError(2, false);
  }

  @Override
  public void showError(Throwable e) {
    super.showError(e);
    // Error type 1 with a retry action, while showEmpty uses type 0 and showContent uses type 2
    // without retry.
    showError(1, true);
  }

  @Override
  public void showEmpty(Throwable e) {
    super.showEmpty(e);
    showError(0, true);
  }

  /**
   * type goes straight to errorView.setErrorType; when retry is true the retry action calls the
   * presenter's retry, otherwise it is hidden.
   */
  private void showError(int type, boolean retry) {
    // hide views
    ViewUtils.hide(tabLayout, ctaButton);
    errorView.setErrorType(type);
    if (retry) {
      errorView.showWithRetry(view -> currentPresenter().retry());
    } else {
      errorView.hideRetry();
    }
  }

  @Override
  public void showCta(HotelDetailCta cta) {
    if (cta != null) {
      // The room list is copied into detailData before bindCta, whose company 2 check reads
      // detailData.roomList.
      this.detailData.roomList = cta.roomList;
    }
    bindCta(cta);
    // pagerAdapter is only set once setupTabs has run; the summary title is always the first one
    // added there, so index 0 is treated as the summary fragment.
    if (pagerAdapter != null) {
      // pass the cta to the summary fragment
      ((HotelDetailSummaryFragment) pagerAdapter.getFragment(0)).setCta(cta);
    }
  }

  @Override
  public void showHotelDetail(BookingSummary summary) {
    // Dismisses any loader from showProgress before opening the order review screen with the
    // booking summary as an extra.
    hideProgress();
    Intent intent = new Intent(this, HotelOrderReviewActivity.class);
    intent.putExtra("hotel_booking_order_data", summary);
    startActivity(intent);
  }

  @Override
  public void showDetailError(Throwable e) {
    // log
    hideProgress();
    Logger.logException(TAG, e);
    ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_activity_error_message);
  }

  @Override
  public void onDismiss() {
    // A dismissal continues into the same room flow that the booking button starts.
    openRooms();
  }

  @Override
  public void onSearchSubmitted(HotelListingSearchRequest criteria) {

    // request
    searchRequest = criteria;

    // initiate log
    trackPageShown();

    // track screen
    trackScreenView();

    // show progress
    showProgress();

    // refresh detail
    currentPresenter().loadData();
  }

  @Override
  public void onActionSelected(@StringRes int messageId) {
    // The message text is resolved only for the logged event; the pager then scrolls to position
    // 1, which is where setupTabs places the reviews tab.
    if (pagerAdapter.getCount() > 0) {
      HotelErrorReporter.logError(R.string.tz_hotel_summary_reviews_click, PAGE_NAME,
              ZalretoApplication.getInstanceContext().getString(messageId), "", "", "");

      // move to reviews tab
      viewPager.setCurrentItem(1, true);
    } else {
      Logger.log(TAG, "Review Tab is not present.");
    }
  }

  @Override
  public void onReviewsLoaded(HotelUserReviewsData.UserReviews reviews) {
    // The instanceof check guards the casts below; when reviews arrive the summary fragment shows
    // its read-all link and adds the reviews.
    if (pagerAdapter != null && pagerAdapter.getFragment(0) instanceof HotelDetailSummaryFragment) {
      ((HotelDetailSummaryFragment) pagerAdapter.getFragment(0)).showReadAllLink();
      ((HotelDetailSummaryFragment) pagerAdapter.getFragment(0)).addUserReview(reviews);
    }
  }

  @Override
  protected void onConnectivityChanged(boolean isConnected) {
    // no code to be implemented here
  }

  @Override
  public void showNoInternet() {
    // do nothing here
  }

  @Override
  public void hideNoInternet() {
    // do nothing here
  }

  private void initViews() {

    // get references
    contentView = findViewById(R.id.hotel_detail_content_view);

    loadingView = (JhampakView) findViewById(R.id.hotel_detail_loading_view);

    errorView = (ErrorView) findViewById(R.id.hotel_detail_error_view);

    emptyView = findViewById(R.id.hotel_detail_empty_view);

    // empty text
    ((TextView) emptyView.findViewById(R.id.tv_hotels_empty_view))
            .setText(getString(R.string.tz_hotel_detail_empty_view_text));

    tabLayout =
            (TabLayout) findViewById(R.id.hotel_details_tab_layout);
    // The pager and the booking button are looked up inside contentView, while the tab strip and
    // favourite icon come from the whole activity layout.
    viewPager = (ViewPager) contentView.findViewById(R.id.hotel_details_view_pager);

    ctaButton = (Button) contentView.findViewById(R.id.btn_hotel_detail_cta);

    favouriteIcon = (ImageView) findViewById(R.id.favourite_iv);

    // animation
    favouriteAnimation = BounceAnimations.createBounceAnimation();

    // The booking button uses the default throttle and the favourite icon a window of 500L; both
    // subscriptions join subscriptions, which onDestroy disposes, and stream errors are only
    // logged.
    subscriptions.add(ViewObservables.throttledClicks(ctaButton).subscribe(click -> openRooms(),
            throwable -> Logger.logException(TAG, throwable)));
    subscriptions.add(ViewObservables.throttledClicks(favouriteIcon, 500L)
            .subscribe(click -> toggleFavourite(), throwable -> Logger.logException(TAG, throwable)));
  }

  /**
   * XOR with 1 flips currentFavouriteState between 0 and 1 (0 becomes 1, 1 becomes 0) and the icon
   * changes before the presenter answers; isFavourite keeps the last confirmed value so
   * showFavouriteStatus or showCtaError can restore it.
   */
  final void toggleFavourite() {

    // toggle favourite
    detailData.currentFavouriteState ^= 1;

    // update ui
    updateFavouriteIcon(detailData.currentFavouriteState);

    // animate
    favouriteIcon.startAnimation(favouriteAnimation);

    // update
    currentPresenter().updateFavourite(detailData);

    // track
    trackFavouriteToggle();

  }

  private void updateFavouriteIcon(int favoured) {
    // Only a value of exactly 1 shows the selected icon; 0 or any other value shows the unselected
    // one.
    int favouriteIconId = (favoured == 1) ? R.drawable.tz_vc_selected_icon : R.drawable.tz_vc_unselected_icon;
    favouriteIcon.setImageResource(favouriteIconId);
  }

  /**
   * Bind hotel.
   *
   * @param detailData the detail data
   */
  private void bindHotel(HotelDetailData detailData) {

    final String title = detailData.title;

    // get meta for thumbnail urls
    imageUrlMeta = new HotelImageUrlMeta(detailData.imgBaseUrl, detailData.deviceType, detailData.imgType);

    // get url from details data utilize while favourite toggle
    if (!StringUtils.isEmptyList(detailData.imageList)) {
      // thumbnailUrl is set only when the hotel has images, from the first image; otherwise it
      // keeps its previous value and is still saved with recent searches.
      imageUrlMeta.setThumbnailSuffix(detailData.thumbnailSuffix);
      // Null partner base URLs and extensions become empty strings before they reach the meta.
      imageUrlMeta.setPartnerImageBaseUrl((detailData.partnerImgBaseUrl == null) ? "" : detailData.partnerImgBaseUrl);
      imageUrlMeta.setPartnerImageExtension((detailData.partnerImgExt == null) ? "" : detailData.partnerImgExt);
      this.thumbnailUrl = imageUrlMeta.getPartnerBasedThumbnailUrl(detailData.imageList.get(0).url);
    }

    // toolbar title
    setupToolbar(true, title, false);

    // initiate log
    trackPageShown();

    // track screen
    if (!this.inactive) {
      // Inactive screens skip saving the hotel to recent searches.
      trackHotelView(searchRequest, detailData);
    }

    ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.LOCATION_SELECTED, Boolean.TRUE);
    // Builds the tabs and pager adapter, so showCta and onReviewsLoaded can reach the summary
    // fragment only after this point.
    setupTabs();

    // render cta action button
    bindCta(detailData.cta);

    // favourite state
    detailData.currentFavouriteState = detailData.isFavourite;
    // fav
    updateFavouriteIcon(detailData.isFavourite);
  }

  private void setupTabs() {
    List<String> titles = new ArrayList<>();

    // 1. handle summary tab visibility
    String summaryTabTitle = detailData.tabTitle;
    // An empty or null tabTitle falls back to the default summary string.
    if (TextUtils.isEmpty(summaryTabTitle)) {
      summaryTabTitle = getString(R.string.tz_food_item_summary);
    }
    titles.add(summaryTabTitle);

    // The reviews tab is left out only when reviewsTabData exists with enable 0, for example
    // giving titles [summary] and a hidden tab strip; with no reviewsTabData the tab is still
    // added under the default reviews title.
    if ((detailData.reviewsTabData != null) && (detailData.reviewsTabData.enable == 0)) {

      ViewUtils.hide(tabLayout);

    } else {

      ViewUtils.show(tabLayout);

      // 2. reviews tab title
      final String reviewsTabTitle =
              (detailData.reviewsTabData != null) ? detailData.reviewsTabData.tabTitle : getString(R.string.tz_reviews);
      titles.add(reviewsTabTitle);

    }

    pagerAdapter =
            new HotelDetailPagerAdapter(getSupportFragmentManager(), titles, detailData, searchRequest, inactive, screenName);

    viewPager.setAdapter(pagerAdapter);

    ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);

        // log
        trackTabSelected(position);
      }

    };

    viewPager.addOnPageChangeListener(listener);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setCurrentItem(0, true);

    // Called directly so the summary tab shown at first is tracked as well as later tab changes.
    listener.onPageSelected(0);
  }

  /**
   * Track tab selected.
   *
   * @param position the position
   */
  private void trackTabSelected(int position) {
    HotelReviewsTabData reviewsTabData = detailData.reviewsTabData;
    // Rating and price fall back to empty strings when their data is missing, so the event always
    // has all fields.
    String rating =
            (reviewsTabData != null) && (reviewsTabData.data != null) && (!TextUtils.isEmpty(reviewsTabData.data.rating))
                    ? reviewsTabData.data.rating
                    : "";

    String price =
            (detailData.cta != null) && (!TextUtils.isEmpty(detailData.cta.price)) ? detailData.cta.price : "";

    HotelErrorReporter.logError(R.string.tz_hotel_details_tabs, PAGE_NAME, String.valueOf(viewPager.getAdapter()
            .getPageTitle(position)), String.valueOf(detailData.hotelId), price, rating);
  }

  /**
   * Bind cta.
   *
   * @param detailCta the detail cta
   */
  private void bindCta(HotelDetailCta detailCta) {
    // Runs first so every path below, including the inactive one, dismisses any loader that
    // openRooms started.
    hideProgress();

    // Inactive screens hide the button and return before this.cta is stored.
    if (this.inactive) {
      // hide
      ViewUtils.hide(ctaButton);
      return;
    } else {
      // show
      ViewUtils.show(ctaButton);
    }

    if (detailCta != null) {
      // assign cta
      this.cta = detailCta;

      // format title
      CharSequence title =
              HotelRequestHelper.formatTitleWithSubtitle(this.cta.ctaMsg, this.cta.showPerNightText,
                      this.cta.showPerNight);
      // render cta text
      ctaButton.setText(title);

      // Only enable equal to 1 makes the button clickable; any other value disables it.
      if (detailCta.enable == 1) {
        ctaButton.setEnabled(true);
      } else {
        ctaButton.setEnabled(false);
      }
    } else {
      // With no cta the button shows the default booking text disabled, and this.cta keeps any
      // earlier value.
      ctaButton.setText(getResources().getString(R.string.tz_book_now));
      ctaButton.setEnabled(false);
    }

    // company 2 without any rooms cannot be booked
    if (detailData.company != null && detailData.company == 2 && StringUtils.isEmptyList(detailData.roomList)) {
      ctaButton.setText(getResources().getString(R.string.tz_no_rooms_found));
      ctaButton.setEnabled(false);
    }
  }

  /**
   * Company null or 1 sets company 1 on searchRequest, shows the loader and asks the presenter for
   * the cta; company 2 opens the room detail fragment instead; any other company only reaches the
   * tracking call, which logs only when a cta has been bound.
   */
  final void openRooms() {

    // company
    if ((detailData.company == null) || (1 == detailData.company)) {

      // show progress
      showProgress();

      // update search request company
      searchRequest.company = 1;

      // update search request of presenter
      currentPresenter().setSearchRequest(searchRequest);

      // get room list
      currentPresenter().loadCta();
    } else if ((2 == detailData.company)) {
      // update company
      searchRequest.company = 2;
      openRoomDetail(searchRequest, detailData, imageUrlMeta);
    }

    // track onClick of book now button
    trackBookClick();

  }

  private void trackScreenView() {
    // save to recent searches
    trackHotelView(searchRequest, detailData);

    // Landing sources receive a location-selected event and listing sources receive the current
    // searchRequest over the event bus.
    if (screenName.equals("hotel_landing")) {
      ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.LOCATION_SELECTED, true);
    } else if (screenName.equals("hotel_listing")) {
      ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.SEARCH_REQUEST, searchRequest);
    }
  }

  /**
   * Track hotel view.
   *
   * @param criteria the criteria
   * @param detailData the detail data
   */
  private void trackHotelView(HotelListingSearchRequest criteria, HotelDetailData detailData) {

    try {
      // Fields are set on the object returned by clone, then serialized with Gson; placeType 0 and
      // placeId set to the hotel id go into the saved recent-search entry.
      final HotelListingSearchRequest request = criteria.clone();
      request.placeType = 0;
      request.placeId = detailData.hotelId;
      request.title = detailData.title;
      request.subtitle = detailData.subtitle;

      // determine json
      final String serialized = GsonProvider.getInstance().getGson().toJson(request);

      // log to recent searches db
      UserRecentSearchDao.saveSearch(0L,
              request.title,
              request.subtitle,
              serialized,
              thumbnailUrl,
              2, 1);

    } catch (CloneNotSupportedException e) {
      // Clone failures only print a stack trace, other failures are logged, and neither reaches
      // the caller.
      e.printStackTrace();
    } catch (Exception e) {
      // log
      Logger.logException(TAG, e);
    }
  }


  @Override
  public void showFavouriteStatus(HotelFavouriteStatus status) {
    // isUpdateSuccess 0 restores the icon from the confirmed isFavourite and shows the server
    // message; any other value commits currentFavouriteState into isFavourite and posts it with
    // the hotel id on the event bus.
    if (status.isUpdateSuccess == 0) {
      refreshFavouriteIcon();
      ZalretoApplication.getInstance().showToast(status.message);
    } else {
      // update current bean
      detailData.isFavourite = detailData.currentFavouriteState;

      // update favourite value in listing adapter
      HotelFavouriteUpdate update = new HotelFavouriteUpdate();
      update.hotelId = detailData.hotelId;
      update.isFavourite = detailData.isFavourite;
      ZalretoApplication.getInstance().component().eventBus().post(HotelEvents.FAVOURITE_UPDATE, update);
    }
  }

  @Override
  public void showCtaError(Throwable e) {
    // Restores the icon to the confirmed isFavourite and shows a message derived from the error.
    refreshFavouriteIcon();
    ZalretoApplication.getInstance().showToast(AppUtils.errorDisplayMessage(e));
  }

  private void refreshFavouriteIcon() {
    // refresh view
    updateFavouriteIcon(detailData.isFavourite);
  }

  /**
   * Open room detail.
   *
   * @param criteria the criteria
   * @param detailData the detail data
   * @param meta the image url meta
   */
  public void openRoomDetail(HotelListingSearchRequest criteria, HotelDetailData detailData, HotelImageUrlMeta meta) {

    // only when not already shown
    if (fragmentManager.findFragmentByTag("hotel_room_detail_fragment") == null) {

      // create room detail fragment
      HotelRoomDetailFragment fragment = HotelRoomDetailFragment.newInstance(criteria, detailData, meta);

      // inject
      fragmentManager.beginTransaction().add(R.id.fl_detail_container, fragment, "hotel_room_detail_fragment")
              .addToBackStack("hotel_room_detail_fragment").commitAllowingStateLoss();
    }
  }

  /**
   * Track page shown.
   */
  private void trackPageShown() {

    // title
    final String title = detailData.title;

    // trigger event
    SmartTriggerEvent.newBuilder("hotels_details_page_shown", 1)
            .put("hotelId", detailData.hotelId).put("hotel_name", title)
            .put("cin", searchRequest.checkInTime).put("cout", searchRequest.checkOutTime)
            .put("source", screenName).build().send();
  }

  /**
   * Track book click.
   */
  private void trackBookClick() {
    // Nothing is logged until some cta has been bound.
    if (cta != null) {
      // log
      HotelErrorReporter.logError(R.string.tz_hotel_book_room_cta_clicked_hotel_details_page,
              PAGE_NAME,
              String.valueOf(detailData.hotelId),
              screenName,
              "",
              String.valueOf(detailData.company));
    }
  }

  private void hideProgress() {
    // Only a loader that is currently showing is dismissed, so calling this repeatedly or with no
    // loader is harmless.
    if (loader != null && loader.isShowing()) loader.dismiss();
  }

  private void showProgress() {
    // A new loader is built only when none is showing, so repeated calls never stack overlays.
    if (loader == null || !loader.isShowing()) {
      loader = ProgressLoader.create(findViewById(android.R.id.content));
      loader.jhampakView.startLoading();
      loader.show();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // dispose subscription
    NetworkModule.disposeSubscription(subscriptions);
  }

  /**
   * Track favourite toggle.
   */
  private void trackFavouriteToggle() {
    // Both dates are formatted as year-month-day from the search request's check-in and check-out
    // times.
    final String checkIn = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, searchRequest.checkInTime);
    final String checkOut = AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, searchRequest.checkOutTime);

    // The operation reflects the already flipped currentFavouriteState; rooms and guests are
    // joined as, for example, "2,3" for two rooms and three guests, and the dates as
    // "checkIn,checkOut".
    HotelErrorReporter.logError(
            R.string.tz_hotels_listing_favorite_click,
            PAGE_NAME,
            HotelRequestHelper.favouriteOperation(detailData.currentFavouriteState),

            searchRequest.roomData.size() + "," + searchRequest.getGuestsCount(),

            detailData.title,

            checkIn + "," + checkOut,

            "" + detailData.hotelId,
            "");
  }

}
