/*
 * Shows a hotel's ratings summary and its user reviews in a loading/content/error screen. The data
 * and hotel id travel through the fragment arguments set by newInstance and are unpacked in
 * onCreate. From there, ratingsData seeds the presenter. onCreateView looks up every view once,
 * and each showData call binds the header, count bars and sub-ratings while starting a separate
 * fetch of user reviews for hotelId. The presenter answers through showUserReviews, which fills
 * the list and hands the first review to the host activity through OnReviewsLoadedListener.
 * Retries go through the presenter, either for the whole screen or for the user-review page alone.
 */
package com.valvaro.hotels.mvp.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.linearlistview.LinearListView;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelUserReviewsAdapter;
import com.valvaro.hotels.mvp.detail.HotelReviewsPresenter;
import com.valvaro.hotels.mvp.model.HotelRatingsReviewsData;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;
import com.valvaro.hotels.mvp.view.HotelRatingsReviewsView;
import com.valvaro.hotels.mvp.viewstate.HotelRatingsReviewsViewState;
import com.valvaro.hotels.view.HotelLinearRatingView;
import com.valvaro.hotels.view.TripAdvisorCircularRatingView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Acts as its own HotelRatingsReviewsView, so the presenter pushes data, errors and user reviews
 * straight back into this fragment.
 */
public class HotelDetailReviewFragment extends BaseMvpLceFragment<HotelRatingsReviewsView, HotelReviewsPresenter, HotelRatingsReviewsData>
implements HotelRatingsReviewsView
{
	/**
	 * Assigned in the static block at the end of the class and used as the log tag.
	 */
	private static final String TAG;
	/**
	 * These three views live inside userReviewLayout and are resolved in bindHeaderViews.
	 */
	LinearListView userReviewsList;
	JhampakView userReviewsLoader;
	ErrorView userReviewsError;
	/**
	 * Read from the "hotelId" argument, defaulting to 0, and passed to every loadReviewPage call.
	 */
	int hotelId;
	private static final int MAX_VISIBLE_RATINGS = 5;
	/**
	 * Unpacked in onCreate; createReviewsPresenter hands it to the presenter, and
	 * bindReviewCountRatings reads its totalCount.
	 */
	private HotelRatingsReviewsData ratingsData;
	/**
	 * Built from the activity in onCreate and used only to inflate sub-rating rows.
	 */
	private LayoutInflater inflater;
	/**
	 * Holds the host activity when it implements the interface; otherwise it stays null and
	 * showUserReviews skips the callback.
	 */
	private OnReviewsLoadedListener reviewsListener;
	private View contentView;
	private View emptyView;
	private JhampakView loadingView;
	private TextView headerText;
	private TextView headerSubText;
	private TextView taRatingText;
	private TextView taReviewsCountText;
	private LinearLayout subRatingLayout;
	private LinearLayout reviewCountLayout;
	private RelativeLayout userReviewLayout;
	private ErrorView errorView;
	
	@Override
	public HotelReviewsPresenter createPresenter()
	{
		// createReviewsPresenter reads ratingsData, which is null until onCreate has run.
		return createReviewsPresenter();
	}
	
	@Override
	@NonNull
	public HotelReviewsPresenter getPresenter()
	{
		// The overridden getters route through the typed helpers below, which cast the base
		// class's presenter and view state.
		return getReviewsPresenter();
	}
	
	@Override
	public com.hannesdorfmann.mosby.mvp.viewstate.ViewState getViewState()
	{
		return getReviewsViewState();
	}
	
	@Override
	public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState()
	{
		return newViewState();
	}
	
	/**
	 * The argument keys here must match the ones read in onCreate; the data is wrapped with
	 * Parceler so it can travel in a Bundle.
	 */
	public static HotelDetailReviewFragment newInstance(HotelRatingsReviewsData data, int hotelId)
	{
		HotelDetailReviewFragment reviewFragment = new HotelDetailReviewFragment();
		Bundle args = new Bundle();
		args.putParcelable("hotel_reviews_data", Parcels.wrap(HotelRatingsReviewsData.class, data));
		args.putInt("hotelId", hotelId);
		reviewFragment.setArguments(args);
		return reviewFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		inflater = LayoutInflater.from(getActivity());
		// This relies on the arguments set by newInstance; a fragment created any other way has no
		// arguments to read.
		ratingsData = (HotelRatingsReviewsData) Parcels.unwrap(getArguments().getParcelable("hotel_reviews_data"));
		hotelId = getArguments().getInt("hotelId", 0);
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflaters, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// initViews runs before the view is returned, so the view getters below return the
		// looked-up views rather than null.
		View view = inflaters.inflate(R.layout.tz_fragment_hotel_review, container, false);
		initViews(view);
		return view;
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// When the host activity does not implement OnReviewsLoadedListener, the
		// ClassCastException is logged and not rethrown, leaving reviewsListener null.
		try
		{
			reviewsListener = (OnReviewsLoadedListener) getActivity();
		}
		catch (ClassCastException ce)
		{
			Logger.logError(TAG, "Calling Activity must implement onReviewsLoadedListener", ce);
		}
	}
	
	public HotelReviewsPresenter createReviewsPresenter()
	{
		return new HotelReviewsPresenter(ratingsData);
	}
	
	public HotelRatingsReviewsViewState newViewState()
	{
		return new HotelRatingsReviewsViewState();
	}
	
	public void onRetry()
	{
		// Reloads through loadData, whereas the error view's retry listeners call the presenter's
		// retry.
		getReviewsPresenter().loadData();
	}
	
	@NonNull
	public HotelReviewsPresenter getReviewsPresenter()
	{
		return (HotelReviewsPresenter) super.getPresenter();
	}
	
	public HotelRatingsReviewsViewState getReviewsViewState()
	{
		return (HotelRatingsReviewsViewState) super.getViewState();
	}
	
	@Override
	public View getContentView()
	{
		return emptyView;
	}
	
	@Override
	public View getDataView()
	{
		// The same content container serves as both the data view and the animated view.
		return contentView;
	}
	
	@Override
	public View getDataAnimatedView()
	{
		return contentView;
	}
	
	@Override
	public View getErrorView()
	{
		return errorView;
	}
	
	@Override
	public View getEmptyView()
	{
		return errorView;
	}
	
	@Override
	public View getLoadingView()
	{
		return loadingView;
	}
	
	/**
	 * Every call to showData also starts a fresh fetch of the user reviews for hotelId, showing
	 * their loader first. The header views are then rebound from the same data.
	 */
	@Override
	public void showData(HotelRatingsReviewsData data)
	{
		super.showData(data);
		// The data is kept in the view state so the fragment's view state carries the latest
		// ratings.
		getReviewsViewState().setRatingsReviewsData(data);
		{
			ViewUtils.show(userReviewsLoader);
			getReviewsPresenter().loadReviewPage(hotelId);
		}
		// Binding happens after the user-review request has been started, so the header fills in
		// while that fetch runs.
		bindData(data);
	}
	
	@Override
	public void showContent()
	{
		super.showContent();
		// Each state sets its own error type on the shared errorView; showError and showEmpty also
		// attach a retry that calls the presenter.
		errorView.setErrorType(2);
	}
	
	@Override
	public void showError(Throwable e)
	{
		super.showError(e);
		errorView.setErrorType(1);
		errorView.setRetryListener(view -> getReviewsPresenter().retry());
	}
	
	@Override
	public void showEmpty(Throwable e)
	{
		super.showEmpty(e);
		errorView.setErrorType(0);
		errorView.setRetryListener(view -> getReviewsPresenter().retry());
	}
	
	private void initViews(View contentView)
	{
		// The parameter is the inflated root, while the field keeps the inner content container
		// that bindHeaderViews searches.
		this.contentView = contentView.findViewById(R.id.hotel_detail_review_content_view);
		loadingView = (JhampakView) contentView.findViewById(R.id.hotel_detail_review_loading_view);
		errorView = (ErrorView) contentView.findViewById(R.id.hotel_detail_review_error_view);
		emptyView = contentView.findViewById(R.id.hotel_detail_review_empty_view);
		((TextView) emptyView.findViewById(R.id.tv_hotels_empty_view)).setText(getActivity().getString(R.string.tz_hotel_detail_review_empty_view_text));
		// Header views are looked up under the content container, not the root.
		bindHeaderViews(this.contentView);
	}
	
	private void bindHeaderViews(View headerContentView)
	{
		headerText = (TextView) headerContentView.findViewById(R.id.tv_review_header_text);
		headerSubText = (TextView) headerContentView.findViewById(R.id.tv_review_header_sub_text);
		taRatingText = (TextView) headerContentView.findViewById(R.id.tv_ta_summary_rating);
		taReviewsCountText = (TextView) headerContentView.findViewById(R.id.tv_ta_summary_reviews_count);
		reviewCountLayout = (LinearLayout) headerContentView.findViewById(R.id.ll_review_count);
		subRatingLayout = (LinearLayout) headerContentView.findViewById(R.id.ll_tripadvisor_sub_rating);
		userReviewLayout = (RelativeLayout) headerContentView.findViewById(R.id.layout_user_review);
		userReviewsList = (LinearListView) userReviewLayout.findViewById(R.id.listview_userReviews);
		userReviewsLoader = (JhampakView) userReviewLayout.findViewById(R.id.loader_user_review);
		userReviewsError = (ErrorView) userReviewLayout.findViewById(R.id.error_view_user_review);
		// The initial error type for the user-review panel is chosen from network availability
		// when the view is built, and is not rechecked later.
		if (!ZalretoApplication.getInstance().isNetworkAvailable())
		{
			userReviewsError.setErrorType(1);
		}
		else
		{
			userReviewsError.setErrorType(0);
		}
		// Retry loading the user reviews
		userReviewsError.setRetryListener(view -> {
			// The loader is shown and both the error and the list are hidden before the request,
			// so only the loader is visible until showUserReviews runs.
			ViewUtils.show(userReviewsLoader);
			ViewUtils.hide(userReviewsError, userReviewsList);
			getReviewsPresenter().loadReviewPage(hotelId);
		});
	}
	
	private void bindData(HotelRatingsReviewsData hotelRatingsReviewsData)
	{
		// Binding runs in three steps: the header, then the review-count bars, then the
		// sub-ratings.
		bindHeader(hotelRatingsReviewsData);
		bindReviewCountRatings(hotelRatingsReviewsData.reviewCount);
		bindSubRatings(hotelRatingsReviewsData.subRating);
	}
	
	private void bindHeader(HotelRatingsReviewsData hotelRatingsReviewsData)
	{
		ViewUtils.setTextOrVisibility(headerText, hotelRatingsReviewsData.title, 8);
		ViewUtils.setTextOrVisibility(headerSubText, hotelRatingsReviewsData.subtitle, 8);
		// An empty or null rating shows "N/A" in place of a number.
		if (TextUtils.isEmpty(hotelRatingsReviewsData.rating))
		{
			taRatingText.setText("N/A");
		}
		else
		{
			// A rating of "4.5" is shown as "4.5/5", with "4.5" at the font_25 size and "/5" at
			// the smaller font_18 size.
			int ratingTextSize = getResources().getDimensionPixelSize(R.dimen.font_25);
			int ratingUnitSize = getResources().getDimensionPixelSize(R.dimen.font_18);
			SpannableStringBuilder sb = new SpannableStringBuilder("");
			SpannableString ratingSpan = new SpannableString(hotelRatingsReviewsData.rating);
			SpannableString ratingUnitSpan = new SpannableString("/5");
			ratingSpan.setSpan(new AbsoluteSizeSpan(ratingTextSize), 0, ratingSpan.length(), 18);
			ratingUnitSpan.setSpan(new AbsoluteSizeSpan(ratingUnitSize), 0, ratingUnitSpan.length(), 18);
			sb.append(ratingSpan);
			sb.append(ratingUnitSpan);
			taRatingText.setText(sb);
		}
		String reviewCountText = "";
		// With a null totalCount the text stays empty. A totalCount of 12345 is formatted with US
		// grouping as "12,345" and inserted into the tz_count_reviews format string.
		if (hotelRatingsReviewsData.totalCount != null)
		{
			reviewCountText = String.format(getString(R.string.tz_count_reviews), NumberFormat.getNumberInstance(Locale.US).format(hotelRatingsReviewsData.totalCount));
		}
		ViewUtils.setTextWithFallback(taReviewsCountText, reviewCountText, "");
	}
	
	private void bindReviewCountRatings(List<HotelRatingsReviewsData.RatingAttribute> reviewCountRatings)
	{
		// The bars appear only when there is at least one attribute and a total to scale against.
		// Each attribute becomes a HotelLinearRatingView showing its val against totalCount,
		// appended in list order.
		if (!StringUtils.isEmptyList(reviewCountRatings) && ratingsData.totalCount != null)
		{
			ViewUtils.show(reviewCountLayout);
			for (int i = 0; i < reviewCountRatings.size(); i++)
			{
				HotelRatingsReviewsData.RatingAttribute ratingAttribute = reviewCountRatings.get(i);
				HotelLinearRatingView ratingView = new HotelLinearRatingView(getActivity());
				ratingView.setRatingData(ratingAttribute.val, ratingsData.totalCount, ratingAttribute.text, true);
				reviewCountLayout.addView(ratingView);
			}
		}
		else
		{
			ViewUtils.hide(reviewCountLayout);
		}
	}
	
	private void bindSubRatings(List<HotelRatingsReviewsData.RatingAttribute> subRatings)
	{
		LinearLayout ll = (LinearLayout) subRatingLayout.findViewById(R.id.ll_tripadvisor_sub_rating);
		// A null or empty list hides the section and adds nothing.
		if (StringUtils.isEmptyList(subRatings))
		{
			ViewUtils.hide(ll);
			return;
		}
		ViewUtils.show(ll);
		for (int i = 0; i < subRatings.size(); i++)
		{
			// Each row is inflated with attachToRoot false so it can be filled in before it is
			// added explicitly below.
			View subRatingView = inflater.inflate(R.layout.tz_hotel_tripadvisor_subrating, ll, false);
			TextView ratingText = (TextView) subRatingView.findViewById(R.id.tv_details_summary_ratingDesc);
			TripAdvisorCircularRatingView ratingView = (TripAdvisorCircularRatingView) subRatingView.findViewById(R.id.ta_details_summary_ratingView);
			HotelRatingsReviewsData.RatingAttribute subRating = subRatings.get(i);
			ratingText.setText(subRating.text);
			ratingView.setRating(subRating.val);
			ll.addView(subRatingView);
		}
	}
	
	@Override
	public void showUserReviews(HotelUserReviewsData hotelUserReviewsData)
	{
		// The loader is hidden on every response, whether or not any reviews arrived.
		ViewUtils.hide(userReviewsLoader);
		if (hotelUserReviewsData != null && !StringUtils.isEmptyList(hotelUserReviewsData.userReviews))
		{
			// With reviews present, the error panel is hidden and the list is shown with a fresh
			// adapter over the reviews.
			showReviewsProgress(false);
			ViewUtils.show(userReviewsList);
			HotelUserReviewsAdapter userReviewAdapter = new HotelUserReviewsAdapter(getActivity(), hotelUserReviewsData.userReviews);
			userReviewsList.setAdapter(userReviewAdapter);
			userReviewsList.setOnItemClickListener((parent, itemView, position, id) -> {
				if (itemView != null)
				{
					// A click hands the clicked row view to the adapter's recycleView; a null view
					// is logged as an exception instead.
					userReviewAdapter.recycleView(itemView);
				}
				else
				{
					Logger.logException(new NullPointerException());
				}
			});
			if (reviewsListener != null)
			{
				// The list is known to be non-empty here, so index 0 exists; the host receives the
				// first review.
				reviewsListener.onReviewsLoaded(hotelUserReviewsData.userReviews.get(0));
			}
		}
		else
		{
			// With no data or an empty list, the error panel is shown with the no-results image
			// and text, and refreshView applies them.
			showReviewsProgress(true);
			userReviewsError.errorImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tz_no_deal_results));
			userReviewsError.setErrorText(getString(R.string.tz_tripadvisor_review_empty_text));
			userReviewsError.refreshView();
		}
	}
	
	@Override
	public void showReviewsProgress(boolean show)
	{
		// true shows the user-review error panel and false hides it; showUserReviews uses it to
		// switch between that panel and the list.
		if (show)
		{
			ViewUtils.show(userReviewsError);
		}
		else
		{
			ViewUtils.hide(userReviewsError);
		}
	}
	
	static
	{
		TAG = HotelDetailReviewFragment.class.getSimpleName();
	}
	
	public interface OnReviewsLoadedListener
	{
		/**
		 * Called from showUserReviews only when at least one review has arrived.
		 */
		void onReviewsLoaded(HotelUserReviewsData.UserReviews userReview);
	}
}
