/*
 * Shows a hotel's detail summary inside a load-content-error fragment. The arguments carry the
 * detail data, the search request, the screen source and an inactive flag, and the presenter built
 * from them loads data that comes back through showData or showAnimatedData. Both route into
 * setData, which stores the data in the view state and calls populateHotelDetail to fill every
 * section and send a tracking event. initViews must bind the views in onCreateView before data
 * arrives. The mImageUrlMeta built during population is shared by the image, amenity and policy
 * loaders and the dialogs opened later, and most click handlers are Rx subscriptions released
 * together in onDestroy.
 */
package com.valvaro.hotels.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.adapters.LandmarkAdapter;
import com.valvaro.hotels.dialogs.HotelAmenitiesDialog;
import com.valvaro.hotels.dialogs.HotelCancelPolicyFragment;
import com.valvaro.hotels.dialogs.HotelPhotoGridTabFragment;
import com.valvaro.hotels.fragments.HotelPhotoGalleryFragment;
import com.valvaro.hotels.fragments.HotelStayDetailFragment;
import com.valvaro.hotels.helpers.HotelAnalyticsHelper;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.listeners.SearchSubmitListener;
import com.valvaro.hotels.models.HotelCancellationPolicy;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.detail.HotelDetailTrackingPresenter;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData;
import com.valvaro.hotels.mvp.model.HotelReinforcement;
import com.valvaro.hotels.mvp.model.HotelReviewsTabData;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.mvp.view.HotelDetailLoadView;
import com.valvaro.hotels.mvp.viewstate.HotelDetailViewState;
import com.valvaro.hotels.view.HotelReinforcementsView;
import com.valvaro.hotels.view.HotelTripAdvisorRatingView;
import com.valvaro.hotels.view.TripAdvisorCircularRatingView;
import com.valvaro.hotels.view.UserReviewViewHolder;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Shows the summary of a hotel's details.
 */
@SuppressWarnings("WeakerAccess")
public class HotelDetailSummaryFragment extends BaseMvpLceFragment<HotelDetailLoadView, HotelDetailTrackingPresenter, HotelDetailData> implements SearchSubmitListener, HotelDetailLoadView {


    /**
     * This required for analytics , screen source
     */
    private static final String HOTEL_DETAIL_SCREEN = "hotel_detail";
    /**
     * Max number of amenities shown inline.
     */
    private static final int MAX_VISIBLE_AMENITIES = 4;
    /**
     * Min count for showing images in Grid
     */
    private static final int MIN_IMAGES_FOR_GRID = 5;
    /**
     * Log tag used by every Logger call in this class, including the listener-cast failures in
     * onAttach.
     */
    public static final String TAG = HotelDetailSummaryFragment.class.getSimpleName();

    //Views

    /**
     * The Empty view.
     */
    private View mEmptyView;

    /**
     * The Error view.
     */
    private ErrorView mErrorView;

    /**
     * The Loading view.
     */
    private JhampakView mLoadingView;

    /**
     * The Title view.
     */
    private TextView mTitleView;

    /**
     * The Subtitle view.
     */
    private TextView mSubtitleView;

    /**
     * Star rating text view
     */
    private TextView mStarRatingView;

    /**
     * View instance to show the partner icon.
     */
    private TextView mPartnerView;

    /**
     * Policies Layout view
     */
    private LinearLayout mPoliciesLayout;

    /**
     * Directions layout view
     */
    private LinearLayout mDirectionsLayout;

    /**
     * The Image grid layout.
     */
    private LinearLayout mImageGridLayout;

    /**
     * The Landmark list view.
     */
    private LinearListView mLandmarkListView;

    /**
     * Amenities layout.
     */
    private RelativeLayout mAmenitiesLayout;

    /**
     * Cancellation policy
     */
    private LinearLayout mCancelPolicyLayout;

    /**
     * Image section layout.
     */
    private FrameLayout mImageSectionLayout;

    /**
     * Review glimpse layout.
     */
    private FrameLayout mReviewGlimpseLayout;
    /**
     * Google map fragment instance
     */
    SupportMapFragment mMapFragment;
    /**
     * The Trip advisor rating view.
     */
    private HotelTripAdvisorRatingView mTripAdvisorRatingView;
    /**
     * The Reviews ratings summary.
     */
    private View mReviewsRatingsSummary;
    /**
     * The Upcoming icon.
     */
    private ImageView mUpcomingIcon;
    /**
     * The Reinforcement divider.
     */
    private View mReinforcementDivider;

    /**
     * Reinforcement slot 1.
     */
    private TextView mReinforcementSlotView;

    /**
     * Container that receives the whole reinforcement object in showReinforcement, while the
     * single slot text view above gets only its first slot.
     */
    private HotelReinforcementsView mReinforcementsView;

    //Data Objects
    /**
     * Hotel Details data object
     */
    HotelDetailData mHotelDetail;

    /**
     * Context Instance
     */
    private Context mContext;

    /**
     * The Listener.
     */
    private SearchSubmitListener mStayDetailsListener;

    /**
     * The Reviews listener.
     */
    OnReviewsActionListener mReviewsListener;

    /**
     * The View Inflater.
     */
    private LayoutInflater mInflater;

    /**
     * Rx subscriptions of this fragment.
     */
    private rx.subscriptions.CompositeSubscription mSubscriptions;

    /**
     * Search request unwrapped from the arguments in onCreate; it is handed to the stay-detail
     * child fragment and to the details-shown tracking call.
     */
    private HotelListingSearchRequest mSearchRequest;
    /**
     * Image URL builder created at the start of populateHotelDetail from the base URL, device type
     * and image type; image suffixes are added only when the image list is non-empty. It is null
     * until the first population, so the click lambdas and loaders that read it depend on data
     * having been shown.
     */
    HotelImageUrlMeta mImageUrlMeta;
    /**
     * Google Map Zoom level
     */
    float mMapZoom = 16.0f;
    /**
     * The Screen source.
     */
    private String mScreenSource;

    /**
     * Click handler passed to the presenter.
     */
    private ClickHandler mPreferences;
    /**
     * The Inactive state for the fragment.
     */
    public boolean mInactive;
    /**
     * The Content view of the fragment.
     */
    private View mContentView;

    /**
     * Narrows the base class presenter to the tracking presenter so callers can use its load,
     * retry and tracking methods without casting.
     */
    @NonNull
    @Override
    public HotelDetailTrackingPresenter getPresenter() {

        return (HotelDetailTrackingPresenter) super.getPresenter();
    }

    /**
     * Narrows the base view state to HotelDetailViewState, which setData uses to keep the latest
     * detail data for restoring the screen.
     */
    @Override
    public HotelDetailViewState getViewState() {

        return (HotelDetailViewState) super.getViewState();
    }

    /**
     * Gets new instance.
     *
     * @param screenSource    the screen source
     * @param hotelDetailData the hotel detail data
     * @param searchRequest   the search request
     * @param inactive        the inactive state of fragment
     * @return the new instance
     */
    public static HotelDetailSummaryFragment newInstance(String screenSource,
                                                         HotelDetailData hotelDetailData,
                                                         HotelListingSearchRequest searchRequest,
                                                         boolean inactive) {

        // Parcels.wrap with explicit classes lets the plain models travel in the Bundle; onCreate
        // reads them back under the same four keys.
        HotelDetailSummaryFragment fragment = new HotelDetailSummaryFragment();

        Bundle args = new Bundle();
        args.putString("hotel_screen_source", screenSource);
        args.putParcelable("hotel_detail_data", Parcels.wrap(HotelDetailData.class, hotelDetailData));
        args.putParcelable("hotel_listing_search_request", Parcels.wrap(HotelListingSearchRequest.class, searchRequest));
        args.putBoolean("hotel_detail_inactive", inactive);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mSubscriptions = new rx.subscriptions.CompositeSubscription();
        mInflater = LayoutInflater.from(mContext);
        // A missing screen source falls back to "other" and a missing inactive flag to false, so a
        // fragment built without newInstance still gets defined values.
        mScreenSource = getArguments().getString("hotel_screen_source", "other");
        mHotelDetail = Parcels.unwrap(getArguments().getParcelable("hotel_detail_data"));
        mSearchRequest = Parcels.unwrap(getArguments().getParcelable("hotel_listing_search_request"));
        mInactive = getArguments().getBoolean("hotel_detail_inactive", false);
        // The click handler from the application component is kept so createPresenter can pass it
        // to the presenter together with the unwrapped detail data.
        mPreferences = ZalretoApplication.getInstance().appComponent.clickHandler();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated root holds the content, loading, error and empty views, which initViews
        // binds before the base class switches between them.
        View rootView = inflater.inflate(ResourceIds.LayoutRes.tz_fragment_hotel_detail, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // A failed cast is only logged, so the listener stays null and the null checks in
        // onSearchSubmitted and the review click handlers skip the call instead of crashing.
        try {
            mStayDetailsListener = (SearchSubmitListener) getActivity();
        } catch (ClassCastException exception) {
            Logger.error(TAG, "Calling Activity must implement HotelStayDetailsChangedListener", exception);
        }

        // Handled the same way as the search listener: an activity that does not implement the
        // reviews interface simply makes review taps do nothing.
        try {
            mReviewsListener = (OnReviewsActionListener) getActivity();
        } catch (ClassCastException exception) {
            Logger.error(TAG, "Calling Activity must implement onReadReviewsClickListener", exception);
        }
    }

    @NonNull
    @Override
    public ViewState createViewState() {

        // Supplies the typed view state that getViewState casts back to, so both must stay the
        // same class.
        return new HotelDetailViewState();
    }

    @Override
    public void loadData() {

        // Loading is fully delegated; results reach this view through showData, showAnimatedData,
        // showError or showEmpty.
        getPresenter().loadData();
    }

    @NonNull
    @Override
    public HotelDetailTrackingPresenter createPresenter() {

        // Passes whatever mHotelDetail and mPreferences hold when the base class asks for the
        // presenter, and onCreate fills both from the arguments and the application component.
        return new HotelDetailTrackingPresenter(mHotelDetail, mPreferences);
    }

    @Override
    public View getEmptyView() {

        return mEmptyView;
    }

    @Override
    public View getDataView() {

        // The data view and the animated data view both resolve to the same content container, so
        // switching content shows or hides the whole summary at once.
        return getContentView();
    }

    @Override
    public View getContentView() {

        return mContentView;
    }

    @Override
    public View getErrorView() {

        return mErrorView;
    }

    @Override
    public View getDataAnimatedView() {

        return getContentView();
    }

    /**
     * Returns the same error view that getErrorView returns; showEmpty tells the states apart by
     * setting an error type on it.
     */
    public View getErrorViewForEmpty() {

        return mErrorView;
    }

    @Override
    public View getLoadingView() {

        return mLoadingView;
    }

    /**
     * The base class switches to the content view first, then setData fills it; both show paths
     * must call setData or the sections stay empty.
     */
    public void showData(HotelDetailData hotelDetailData) {
        super.showData(hotelDetailData);
        setData(hotelDetailData);
    }

    @Override
    public void showAnimatedData(HotelDetailData hotelDetailData) {
        super.showAnimatedData(hotelDetailData);
        setData(hotelDetailData);
    }

    /**
     * Order matters here: the view state is saved before the call-to-action is cleared, and the
     * cta is nulled on the stored object before population, so an inactive fragment never exposes
     * a call-to-action.
     */
    public void setData(HotelDetailData hotelDetailData) {
        getViewState().setDetailData(hotelDetailData);
        mHotelDetail = hotelDetailData;
        if (mInactive) {
            mHotelDetail.cta = null;
        }
        populateHotelDetail(hotelDetailData);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Each state sets its own error type on the shared error view: 2 after content, 1 after an
        // error and 0 after an empty result.
        mErrorView.setErrorType(2);
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        mErrorView.setErrorType(1);
        // Retry is re-registered on every error, so the button always calls the current
        // presenter's retry.
        mErrorView.setOnRetryClickListener(view -> getPresenter().retry());
    }

    @Override
    public void showEmpty(Throwable throwable) {
        super.showEmpty(throwable);
        mErrorView.setErrorType(0);
        // The empty state reuses the error view's retry button, giving the same retry path as a
        // real error.
        mErrorView.setOnRetryClickListener(view -> getPresenter().retry());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the click subscriptions collected through mSubscriptions so their lambdas stop
        // holding this fragment and its views.
        NetworkModule.disposeSubscription(mSubscriptions);
    }

    private void initViews(View view) {

        // The four state views are looked up directly in the root; getContentView, getLoadingView,
        // getErrorView and getEmptyView return these fields.
        mContentView = view.findViewById(ResourceIds.IdRes.hotel_detail_summary_content_view);
        mLoadingView = (JhampakView) view.findViewById(ResourceIds.IdRes.hotel_detail_summary_loading_view);
        mErrorView = (ErrorView) view.findViewById(ResourceIds.IdRes.hotel_detail_summary_error_view);
        mEmptyView = view.findViewById(ResourceIds.IdRes.hotel_detail_summary_empty_view);
        TextView emptyTextView = (TextView) mEmptyView.findViewById(ResourceIds.IdRes.tv_hotels_empty_view);
        // The empty view text is set once here instead of on each showEmpty call.
        emptyTextView.setText(mContext.getString(ResourceIds.StringIds.tz_hotel_detail_empty_view_text));

        // Every section view is looked up inside the content view only, so section IDs must live
        // under that container in the layout.
        bindSectionViews(mContentView);
    }

    private void bindSectionViews(View rootView) {

        mTitleView = (TextView) rootView.findViewById(ResourceIds.IdRes.tv_hotel_detail_title);
        mSubtitleView = (TextView) rootView.findViewById(ResourceIds.IdRes.tv_hotel_detail_subtitle);
        mStarRatingView = (TextView) rootView.findViewById(ResourceIds.IdRes.tv_hotel_detail_star_rating);
        mPartnerView = (TextView) rootView.findViewById(ResourceIds.IdRes.tv_hotel_detail_partner);
        mAmenitiesLayout = (RelativeLayout) rootView.findViewById(ResourceIds.IdRes.rl_amenities);
        mCancelPolicyLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.ll_cancel_policy);
        mPoliciesLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.ll_policies);
        mDirectionsLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.ll_detail_directions);
        mImageGridLayout = (LinearLayout) rootView.findViewById(ResourceIds.IdRes.view_hotel_detail_image_grid);
        mImageSectionLayout = (FrameLayout) rootView.findViewById(ResourceIds.IdRes.hotel_detail_image_section);
        mLandmarkListView = (LinearListView) rootView.findViewById(ResourceIds.IdRes.list_view_landmark);
        mTripAdvisorRatingView = (HotelTripAdvisorRatingView) rootView.findViewById(ResourceIds.IdRes.tripadvisor_rating_details);
        mReviewsRatingsSummary = rootView.findViewById(ResourceIds.IdRes.layout_reviews_ratings_summary);
        mReviewGlimpseLayout = (FrameLayout) mReviewsRatingsSummary.findViewById(ResourceIds.IdRes.fl_review_glimpse);
        mUpcomingIcon = (ImageView) rootView.findViewById(ResourceIds.IdRes.iv_upcoming);
        // Tints the upcoming icon's drawable with the theme's primary color, resolved from the
        // icon's own context.
        DrawableUtils.applyColorFilter(mUpcomingIcon.getDrawable(), AppUtils.getThemeAttributeValue(ResourceIds.AttrRes.colorPrimary, mUpcomingIcon.getContext()));
        mReinforcementSlotView = (TextView) rootView.findViewById(ResourceIds.IdRes.tv_reinforcement_slot_1);
        mReinforcementDivider = rootView.findViewById(ResourceIds.IdRes.reinfrocement_divider);
        mReinforcementsView = (HotelReinforcementsView) rootView.findViewById(ResourceIds.IdRes.hrv_reinforcements);
    }

    private void populateHotelDetail(HotelDetailData hotelDetailData) {

        Logger.debug(TAG, hotelDetailData);
        // The URL builder is rebuilt on every population; a null partner base URL becomes an empty
        // string so later URL joins never see null.
        mImageUrlMeta = new HotelImageUrlMeta(hotelDetailData.imgBaseUrl, hotelDetailData.deviceType, hotelDetailData.imgType);
        mImageUrlMeta.setPartnerImageBaseUrl(hotelDetailData.partnerImgBaseUrl == null ? "" : hotelDetailData.partnerImgBaseUrl);
        mTitleView.setText(hotelDetailData.title);
        mSubtitleView.setText(hotelDetailData.subtitle);
        // The star rating view is set to GONE when there is no star rating text instead of showing
        // an empty line.
        ViewUtils.setTextOrVisibility(mStarRatingView, hotelDetailData.starRating, View.GONE);

        showTripAdvisorRating(hotelDetailData.reviewsTabData);

        showPartnerIcon(hotelDetailData.company);

        showImages(hotelDetailData);

        showLocation(hotelDetailData);

        // The stay-detail box is skipped for inactive fragments, matching the cta removal in
        // setData.
        if (!mInactive) {
            showStayDetail(hotelDetailData.hotelTag);
        }

        showAmenities(hotelDetailData.amenities);

        showPolicies(hotelDetailData);

        showReviewsSummary(hotelDetailData.reviewsTabData);
        showReinforcement(hotelDetailData.reinforcement);
        // Tracking is sent after all sections are filled, with the page-shown label, the fixed
        // screen name, the data and the search request.
        getPresenter().trackDetailsShown(getString(ResourceIds.StringIds.tz_hotel_details_page_shown), HOTEL_DETAIL_SCREEN, hotelDetailData, mSearchRequest);
    }

    /**
     * Only a non-null reinforcement changes the views; otherwise the slot, divider and container
     * keep their layout defaults.
     */
    private void showReinforcement(HotelReinforcement reinforcement) {
        if (StringUtils.isNotNull(reinforcement)) {
            HotelRequestHelper.applyReinforcementItem(mReinforcementSlotView, reinforcement.slot1);
            ViewUtils.setVisibility(mReinforcementDivider, View.VISIBLE);
            mReinforcementsView.bind(reinforcement);
        }
    }

    private void showReviewsSummary(HotelReviewsTabData reviewsData) {

        // The summary is hidden when review data is missing, disabled (enable is 0) or has no
        // inner data; only then are clicks wired.
        if (reviewsData == null || reviewsData.enable == 0 || reviewsData.data == null) {
            ViewUtils.hide(mReviewsRatingsSummary);
        } else {
            ViewUtils.show(mReviewsRatingsSummary);

            TextView summaryTextView = (TextView) mReviewsRatingsSummary.findViewById(ResourceIds.IdRes.tv_ta_summary_rating);
            TextView countTextView = (TextView) mReviewsRatingsSummary.findViewById(ResourceIds.IdRes.tv_ta_summary_reviews_count);
            // An empty rating shows the literal "N/A" instead of the styled text.
            if (TextUtils.isEmpty(reviewsData.data.rating)) {
                summaryTextView.setText("N/A");
            } else {
                // For a rating such as "4.5", the builder produces "4.5/5", with "4.5" at the
                // font_25 size and "/5" at the smaller font_18 size.
                int textSize1 = getResources().getDimensionPixelSize(ResourceIds.DimenRes.font_25);
                int textSize2 = getResources().getDimensionPixelSize(ResourceIds.DimenRes.font_18);
                SpannableStringBuilder ssb = new SpannableStringBuilder("");

                SpannableString firstText = new SpannableString(reviewsData.data.rating);
                SpannableString secondText = new SpannableString("/5");

                firstText.setSpan(new AbsoluteSizeSpan(textSize1), 0, firstText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                secondText.setSpan(new AbsoluteSizeSpan(textSize2), 0, secondText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                ssb.append(firstText);
                ssb.append(secondText);
                summaryTextView.setText(ssb);
            }

            // The count is grouped with US formatting, so 1234 becomes "1,234" before it goes into
            // the reviews-count string; a null count gives an empty string.
            String totalCountString = reviewsData.data.totalCount != null ? String.format(getString(ResourceIds.StringIds.tz_count_reviews), NumberFormat.getNumberInstance(Locale.US).format(reviewsData.data.totalCount)) : "";
            ViewUtils.setTextWithFallback(countTextView, totalCountString, "");

            showSubRatings(reviewsData.data.subRating);

            // Tapping the summary sends the reviews-and-ratings action to the activity; errors in
            // the click stream are only logged.
            mSubscriptions.add(ViewObservables.throttledClicks(mReviewsRatingsSummary)
                    .subscribe(ignored -> {
                                if (mReviewsListener != null) {
                                    mReviewsListener.onActionSelected(ResourceIds.StringIds.tz_reviews_ratings);
                                }
                            }
                            , throwable -> Logger.debug(TAG, (Object) throwable)));
        }

    }

    /**
     * Inflates one row per rating attribute, with its text and a circular rating from val, and
     * appends them to whatever the container already holds; an empty or null list hides the
     * container.
     */
    private void showSubRatings(List<HotelRatingsReviewsData.RatingAttribute> subRatings) {

        LinearLayout subRatingContainer = (LinearLayout) mReviewsRatingsSummary.findViewById(ResourceIds.IdRes.ll_tripadvisor_sub_rating);
        if (StringUtils.isEmptyList(subRatings)) {
            ViewUtils.hide(subRatingContainer);
        } else {
            ViewUtils.show(subRatingContainer);
            for (int i = 0; i < subRatings.size(); i++) {
                View ratingContainer = mInflater.inflate(ResourceIds.LayoutRes.tz_hotel_tripadvisor_subrating, subRatingContainer, false);
                TextView description = (TextView) ratingContainer.findViewById(ResourceIds.IdRes.tv_details_summary_ratingDesc);
                TripAdvisorCircularRatingView rating = (TripAdvisorCircularRatingView) ratingContainer.findViewById(ResourceIds.IdRes.ta_details_summary_ratingView);
                HotelRatingsReviewsData.RatingAttribute ratingAttribute = subRatings.get(i);
                description.setText(ratingAttribute.text);
                rating.setRating(ratingAttribute.val);
                subRatingContainer.addView(ratingContainer);
            }
        }
    }

    /**
     * Three cases: disabled reviews hide the rating view; a non-empty rating shows it formatted
     * with the English locale; anything else, including null review data, keeps the view visible
     * with a null rating.
     */
    private void showTripAdvisorRating(final HotelReviewsTabData reviewsData) {

        if (reviewsData != null && reviewsData.enable == 0) {
            ViewUtils.hide(mTripAdvisorRatingView);
        } else if (reviewsData != null && reviewsData.data != null && !TextUtils.isEmpty(reviewsData.data.rating)) {
            ViewUtils.show(mTripAdvisorRatingView);
            String ratingString = String.format(Locale.ENGLISH, mContext.getString(ResourceIds.StringIds.tz_tripadvisor_rating), reviewsData.data.rating);
            mTripAdvisorRatingView.setTripAdvisorRating(ratingString);
        } else {
            ViewUtils.show(mTripAdvisorRatingView);
            mTripAdvisorRatingView.setTripAdvisorRating(null);
        }
    }

    /**
     * The view is shown first and hidden again only for unknown ids, so partner 1 and partner 2
     * each get their own end drawable and every other id hides it.
     */
    private void showPartnerIcon(final Integer partnerId) {

        ViewUtils.show(mPartnerView);
        if (partnerId == 1) {
            mPartnerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.DrawableRes.tz_hotels_oyo_icon, 0);
        } else if (partnerId == 2) {
            mPartnerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.DrawableRes.tz_hotels_cleartrip_icon, 0);
        } else {
            ViewUtils.hide(mPartnerView);
        }
    }

    /**
     * With no images the whole section is hidden and the URL suffixes are not set, so later URL
     * building relies on those suffixes only when images exist.
     */
    private void showImages(HotelDetailData hotelDetailData) {

        List<HotelGalleryImageData> images = hotelDetailData.imageList;

        if (StringUtils.isEmptyList(images)) {
            mImageSectionLayout.setVisibility(View.GONE);
        } else {

            mImageUrlMeta.setListingSuffix(hotelDetailData.listingSuffix);
            mImageUrlMeta.setGallerySuffix(hotelDetailData.gallerySuffix);
            mImageUrlMeta.setThumbnailSuffix(hotelDetailData.thumbnailSuffix);
            mImageUrlMeta.setPartnerImageExtension(hotelDetailData.partnerImgExt == null ? "" : hotelDetailData.partnerImgExt);
            mImageSectionLayout.setVisibility(View.VISIBLE);

            // The first image is always the header, loaded with the listing-size URL, and tapping
            // it opens the gallery at position 0.
            String headerImageUrl = mImageUrlMeta.getPartnerBasedListingUrl(hotelDetailData.imageList.get(0).url);
            ImageView headerView = (ImageView) mImageSectionLayout.findViewById(ResourceIds.IdRes.hotel_detail_image_header);
            ImageLoader.load(mContext, headerImageUrl, headerView, ResourceIds.DrawableRes.tz_light_gray_placeholder);
            subscribeImageClick(headerView, 0);

            TextView moreImages = (TextView) mImageSectionLayout.findViewById(ResourceIds.IdRes.tv_hotel_images_tag);
            // Fewer than five images hide the grid and show a "more photos" label counting all but
            // the header; for example, 3 images give 2.
            if (images.size() > 0 && images.size() < MIN_IMAGES_FOR_GRID) {
                mImageGridLayout.setVisibility(View.GONE);
                moreImages.setVisibility(View.VISIBLE);
                moreImages.setText(String.format(mContext.getString(ResourceIds.StringIds.tz_more_photos), (images.size() - 1)));
                subscribeClick(moreImages);
            } else if (images.size() > MAX_VISIBLE_AMENITIES) {
                mImageGridLayout.setVisibility(View.VISIBLE);
                moreImages.setVisibility(View.GONE);
                ImageView image1 = (ImageView) mImageGridLayout.findViewById(ResourceIds.IdRes.hotel_detail_image_1);
                ImageView image2 = (ImageView) mImageGridLayout.findViewById(ResourceIds.IdRes.hotel_detail_image_2);
                ImageView image3 = (ImageView) mImageGridLayout.findViewById(ResourceIds.IdRes.hotel_detail_image_3);
                ImageView image4 = (ImageView) mImageGridLayout.findViewById(ResourceIds.IdRes.hotel_detail_image_4);

                loadThumbnail(1, image1, images);
                loadThumbnail(2, image2, images);
                loadThumbnail(3, image3, images);
                loadThumbnail(4, image4, images);

                TextView moreView = (TextView) mImageGridLayout.findViewById(ResourceIds.IdRes.tv_hotel_detail_image_more);
                moreView.setText(String.format(mContext.getString(ResourceIds.StringIds.tz_more_items), images.size() - MAX_VISIBLE_AMENITIES));
                subscribeClick(moreView);
            }
        }
    }

    /**
     * Both "more" labels open the photo grid dialog with the shared URL builder and the current
     * detail data in the child fragment manager.
     */
    private void subscribeClick(TextView textView) {
        mSubscriptions.add(ViewObservables.throttledClicks(textView).subscribe(ignored ->
                HotelPhotoGridTabFragment.newInstance(mImageUrlMeta, mHotelDetail, HOTEL_DETAIL_SCREEN)
                        .show(getChildFragmentManager(), HotelPhotoGridTabFragment.class.getSimpleName())));
    }

    /**
     * Thumbnails use the thumbnail-size URL, unlike the listing-size header, and pass their own
     * list index so a tap opens the gallery at that photo.
     */
    private void loadThumbnail(int position, ImageView imageView, List<HotelGalleryImageData> images) {

        String imageUrl = mImageUrlMeta.getPartnerBasedThumbnailUrl(images.get(position).url);
        ImageLoader.load(mContext, imageUrl, imageView, ResourceIds.DrawableRes.tz_light_gray_placeholder);
        subscribeImageClick(imageView, position);
    }

    /**
     * The gallery is added as a tagged child fragment with no container, opened at the tapped
     * position with the current detail data and URL builder.
     */
    private void subscribeImageClick(ImageView imageView, int position) {
        mSubscriptions.add(ViewObservables.throttledClicks(imageView).subscribe(ignored -> {
            HotelPhotoGalleryFragment galleryFragment = HotelPhotoGalleryFragment.newInstance(position, mHotelDetail, mImageUrlMeta, 1,
                    HOTEL_DETAIL_SCREEN);
            getChildFragmentManager().beginTransaction().add(galleryFragment, "hotel_photo_gallery_fragment").commit();
        }));
    }


    /**
     * Shows the address, the map and the landmarks of the hotel.
     */
    private void showLocation(HotelDetailData hotelDetailData) {

        ((TextView) mDirectionsLayout.findViewById(ResourceIds.IdRes.tv_directions_address)).setText(hotelDetailData.address);
        // initMap only creates the map fragment the first time, so showMap on later populations
        // reuses the same map.
        initMap();
        showMap(hotelDetailData.title, hotelDetailData.latitude, hotelDetailData.longitude);
        // Tapping the directions block tracks the event with the subtitle (empty if missing) and
        // hotel id, then opens a geo: URI like "geo:12.9,77.6?q=12.9,77.6(Title)" so a maps app
        // can place a labelled pin.
        mSubscriptions.add(ViewObservables.throttledClicks(mDirectionsLayout).subscribe(ignored -> {
            String subtitle = TextUtils.isEmpty(hotelDetailData.subtitle) ? "" : hotelDetailData.subtitle;
            HotelAnalyticsHelper.trackEvent(ResourceIds.StringIds.tz_hotel_map_clicked_hotel_details_page, HOTEL_DETAIL_SCREEN,
                    HOTEL_DETAIL_SCREEN, subtitle, String.valueOf(hotelDetailData.hotelId), "");
            AppUtils.openUrl(getContext(),
                    "geo:" + hotelDetailData.latitude + "," + hotelDetailData.longitude + "?q=" + hotelDetailData.latitude + ","
                            + hotelDetailData.longitude + "(" + hotelDetailData.title + ")");
        }));

        // Landmarks go through a LandmarkAdapter; an empty or null list hides the list view.
        if (StringUtils.isEmptyList(hotelDetailData.hotelLandmarks)) {
            ViewUtils.hide(mLandmarkListView);
        } else {
            ViewUtils.show(mLandmarkListView);
            LandmarkAdapter adapter = new LandmarkAdapter(hotelDetailData.hotelLandmarks, getActivity());
            mLandmarkListView.setAdapter(adapter);
        }

    }

    /**
     * The map is drawn only when the fragment exists and neither coordinate is exactly 0.0. Inside
     * the first map callback the toolbar and zoom controls are turned off, then separate callbacks
     * clear old markers, add the pin and animate the camera to mMapZoom.
     */
    private void showMap(final String title, final double latitude, final double longitude) {

        if (mMapFragment != null && latitude != 0.0 && longitude != 0.0) {
            mMapFragment.getMapAsync(map -> {
                LatLng latLng = new LatLng(latitude, longitude);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                mMapFragment.getMapAsync(markerMap -> {
                    markerMap.clear();
                    markerMap.addMarker(new MarkerOptions().position(latLng).title(title)
                            .icon(BitmapDescriptorFactory.fromResource(ResourceIds.DrawableRes.tz_location_pin)));
                });
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, mMapZoom);
                mMapFragment.getMapAsync(cameraMap -> cameraMap.animateCamera(cameraUpdate));
            });
        }
    }

    /**
     * A new stay-detail fragment is always built, but it is committed only when none with the tag
     * exists, so repeated populations or restores do not stack copies; commitAllowingStateLoss
     * lets the commit run after state has been saved.
     */
    private void showStayDetail(final String hotelTagType) {

        final FragmentManager fragmentManager = getChildFragmentManager();
        final HotelStayDetailFragment hotelStayDetailFragment = HotelStayDetailFragment.newInstance(HOTEL_DETAIL_SCREEN, mSearchRequest, false, hotelTagType);
        if (fragmentManager.findFragmentByTag("hotel_stay_detail_fragment") == null) {
            fragmentManager.beginTransaction()
                    .replace(ResourceIds.IdRes.fl_hotel_detail_stay_box, hotelStayDetailFragment, "hotel_stay_detail_fragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onSearchSubmitted(HotelListingSearchRequest request) {

        // Forwards the stay box's submitted search to the hosting activity captured in onAttach,
        // if it implements the listener.
        if (mStayDetailsListener != null) {
            mStayDetailsListener.onSearchSubmitted(request);
        }
    }


    /**
     * Shows at most four amenities inline; for example, 6 amenities give 4 rows plus a "more" view
     * reading 2, whose tap tracks the total count and opens the full dialog.
     */
    private void showAmenities(final List<HotelAmenitiesData> amenities) {

        if (StringUtils.isEmptyList(amenities)) {
            ViewUtils.hide(mAmenitiesLayout);
        } else {
            ViewUtils.show(mAmenitiesLayout);
            final LinearLayout amenitiesLayout = (LinearLayout) mAmenitiesLayout.findViewById(ResourceIds.IdRes.ll_img_amenities);
            final int count = amenities.size() > MAX_VISIBLE_AMENITIES ? MAX_VISIBLE_AMENITIES : amenities.size();
            addAmenityViews(amenitiesLayout, amenities, count);

            if (amenities.size() > MAX_VISIBLE_AMENITIES) {
                View moreLayout = mInflater.inflate(ResourceIds.LayoutRes.tz_view_text_more, amenitiesLayout, false);
                final TextView moreView = (TextView) moreLayout.findViewById(ResourceIds.IdRes.tv_more);
                moreView.setText(String.format(mContext.getString(ResourceIds.StringIds.tz_more_items), amenities.size() - MAX_VISIBLE_AMENITIES));
                amenitiesLayout.addView(moreLayout);
                mSubscriptions.add(ViewObservables.throttledClicks(moreView).subscribe(ignored -> {
                    HotelAnalyticsHelper.trackEvent(ResourceIds.StringIds.tz_hotel_amenities_view_all, HOTEL_DETAIL_SCREEN,
                            String.valueOf(mHotelDetail.hotelId), String.valueOf(amenities.size()), "", "");
                    showAmenitiesDialog(amenities);
                }));
            }
        }
    }

    /**
     * Unlike the other dialogs, this one is shown through the parent fragment manager, not the
     * child manager.
     */
    private void showAmenitiesDialog(List<HotelAmenitiesData> amenities) {

        HotelAmenitiesDialog dialog = HotelAmenitiesDialog.newInstance(amenities, mImageUrlMeta);
        dialog.show(getFragmentManager(), "hotel_amenities_dialog");
    }

    /**
     * Each row gets its text as both label and icon content description, and the icon URL is built
     * from the amenity's image id with the shared URL builder.
     */
    private void addAmenityViews(ViewGroup parent, List<HotelAmenitiesData> amenities, int count) {
        for (int i = 0; i < count; i++) {
            final HotelAmenitiesData amenity = amenities.get(i);
            final View amenityView = mInflater.inflate(ResourceIds.LayoutRes.tz_view_hotel_detail_amenity, parent, false);
            ((TextView) amenityView.findViewById(ResourceIds.IdRes.tv_hotel_detail_amenity)).setText(amenity.text);
            ImageView amenityImageView = (ImageView) amenityView.findViewById(ResourceIds.IdRes.iv_hotel_detail_amenity);
            amenityImageView.setContentDescription(amenity.text);
            ImageLoader.load(mContext, mImageUrlMeta.getFullUrl(amenity.imgId), amenityImageView, ResourceIds.DrawableRes.tz_light_gray_placeholder);
            parent.addView(amenityView);
        }
    }

    /**
     * The section is hidden only when both the policy list is empty and no cancellation policy
     * exists; policy rows are appended to the layout's existing children.
     */
    private void showPolicies(HotelDetailData hotelDetailData) {

        List<HotelDetailData.Policies> policies = hotelDetailData.policies;
        if (StringUtils.isEmptyList(policies) && mHotelDetail.cancellationPolicy == null) {
            ViewUtils.hide(mPoliciesLayout);
        } else {
            ViewUtils.show(mPoliciesLayout);
            if (!StringUtils.isEmptyList(policies)) {
                for (HotelDetailData.Policies policy : policies) {
                    View policyView = mInflater.inflate(ResourceIds.LayoutRes.tz_view_hotel_detail_policy, mPoliciesLayout, false);
                    bindPolicy(policyView, policy);
                    mPoliciesLayout.addView(policyView);
                }
            }

            if (mHotelDetail.cancellationPolicy != null) {
                showCancellationPolicy(mHotelDetail.cancellationPolicy);
            } else {
                ViewUtils.hide(mCancelPolicyLayout);
            }
        }
    }

    /**
     * Policy icons use a grey circle placeholder, unlike the light grey one used for amenities and
     * photos.
     */
    private void bindPolicy(View policyView, HotelDetailData.Policies policy) {

        ((TextView) policyView.findViewById(ResourceIds.IdRes.tv_hotel_detail_policy)).setText(policy.text);
        ImageView policyImage = (ImageView) policyView.findViewById(ResourceIds.IdRes.iv_hotel_detail_policy);
        ImageLoader.load(mContext, mImageUrlMeta.getFullUrl(policy.imgId), policyImage, ResourceIds.DrawableRes.tz_grey_bg_circle);
    }

    /**
     * A policy counts as showable when isWebView is 0 with data or 1 with a non-empty URL; any
     * other combination hides the row. A tap tracks the event and opens the policy fragment in the
     * child manager.
     */
    private void showCancellationPolicy(final HotelCancellationPolicy policy) {

        if ((policy.isWebView == 0 && policy.data != null) || (policy.isWebView == 1 && !TextUtils.isEmpty(policy.url))) {
            ViewUtils.show(mCancelPolicyLayout);
            ViewUtils.setText(((TextView) mCancelPolicyLayout.findViewById(ResourceIds.IdRes.upcoming_view_more)), policy.text);
            mSubscriptions.add(ViewObservables.throttledClicks(mCancelPolicyLayout).subscribe(
                    ignored -> {
                        HotelAnalyticsHelper.trackEvent(ResourceIds.StringIds.tz_hotel_cancellation_policy, HOTEL_DETAIL_SCREEN,
                                String.valueOf(mHotelDetail.hotelId), HOTEL_DETAIL_SCREEN, "", "");
                        HotelCancelPolicyFragment.newInstance(policy)
                                .show(getChildFragmentManager(), HotelCancelPolicyFragment.class.getSimpleName());
                    }
                    , throwable -> Logger.debug(TAG, (Object) throwable)));
        } else {
            ViewUtils.hide(mCancelPolicyLayout);
        }
    }


    /**
     * non Interactive map is displayed here
     */
    private void initMap() {

        // The map is created in lite mode and added to the map container once; the null check on
        // mMapFragment keeps later calls from adding a second map.
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        if (mMapFragment == null) {
            GoogleMapOptions options = new GoogleMapOptions();
            options.liteMode(true);
            options.liteMode(true).zoomGesturesEnabled(true);
            mMapFragment = SupportMapFragment.newInstance(options);
            childFragmentManager.beginTransaction().add(ResourceIds.IdRes.map_fragment, mMapFragment).commit();
        }
    }

    /**
     * Sets cta.
     *
     * @param cta the cta
     */
    public void setCta(HotelDetailCta cta) {
        // Replaces the cta on the current detail object, so data must already be set; an inactive
        // fragment gets a null cta again on the next setData.
        mHotelDetail.cta = cta;
    }

    /**
     * Show read all link.
     */
    public void showReadAllLink() {
        // Reveals the read-all row inside the review summary, sets its label and sends the
        // read-all action to the activity on tap.
        RelativeLayout readAllItemsLayout = (RelativeLayout) mReviewsRatingsSummary.findViewById(ResourceIds.IdRes.read_all_reviews);
        ViewUtils.show(readAllItemsLayout);
        ((TextView) readAllItemsLayout.findViewById(ResourceIds.IdRes.upcoming_view_more)).setText(getString(ResourceIds.StringIds.tz_read_all_reviews));

        mSubscriptions.add(ViewObservables.throttledClicks(readAllItemsLayout)
                .subscribe(ignored -> {
                            if (mReviewsListener != null) {
                                mReviewsListener.onActionSelected(ResourceIds.StringIds.tz_read_all);
                            }
                        }
                        , throwable -> Logger.debug(TAG, (Object) throwable)));
    }

    /**
     * Add user review.
     *
     * @param userReview the user review
     */
    public void addUserReview(HotelUserReviewsData.UserReviews userReview) {
        // Each call appends one more review view to the glimpse layout, and tapping it sends the
        // single-review action to the activity.
        View userReviewView = mInflater.inflate(ResourceIds.LayoutRes.tz_view_hotel_user_review, mReviewGlimpseLayout, false);
        UserReviewViewHolder holder = new UserReviewViewHolder(mContext, userReviewView);
        holder.bind(userReview);
        ViewObservables.throttledClicks(userReviewView)
                .subscribe(ignored -> {
                            if (mReviewsListener != null) {
                                mReviewsListener.onActionSelected(ResourceIds.StringIds.tz_reviews_review);
                            }
                        }
                        , throwable -> Logger.debug(TAG, (Object) throwable));
        mReviewGlimpseLayout.addView(userReviewView);
    }



    /**
     * Listener for review related actions.
     */
    public interface OnReviewsActionListener {
        /**
         * On action selected.
         *
         * @param messageId the string resource id of the selected action
         */
        void onActionSelected(@StringRes int messageId);
    }

}
