/*
 * Shows one restaurant's menu as a tabbed pager of food categories. Around the pager sit a
 * collapsing header with rating, delivery and offer details, a veg-only filter, item search, a
 * category jump popup and a cart checkout bar. Restaurant data arrives either parcelled in the
 * launching intent or from a network fetch. bindRestaurant then copies each category into
 * categoryList, which the pager pages display and which filterFoodItems refills from the untouched
 * source categories whenever the veg switch flips. Fragments reach this screen through the
 * RestaurantMenuContract methods for categories, search, cart context and shared subjects. Every
 * Rx subscription, including ones handed to child views and fragments, goes into one composite
 * that is disposed in onDestroy.
 */
package com.valvaro.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsHelper;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.adapter.CategoryPagerAdapter;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.CartRestaurantInfo;
import com.valvaro.food.data.FoodChatHeadData;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.data.RestaurantItemsRequest;
import com.valvaro.food.fragments.FoodChatHeadFragment;
import com.valvaro.food.fragments.FoodRestaurantItemCategoryFragment;
import com.valvaro.food.fragments.FoodRestaurantItemSearchFragment;
import com.valvaro.food.utils.FoodPrefs;
import com.valvaro.food.utils.FoodUtils;
import com.valvaro.food.views.FoodAnimatedBottomBarView;
import com.valvaro.food.views.FoodRestaurantCheckOutBottomView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class FoodItemListingActivity extends AppBaseActivity implements RestaurantMenuContract {
	public static final String EXTRA_LATITUDE = "latitude";
	public static final String EXTRA_LONGITUDE = "longitude";
	/**
	 * Values sent as the first description of tab analytics events when the category popup opens,
	 * closes or has a category picked.
	 */
	private static final String STATE_OPEN = "open";
	private static final String STATE_CLOSE = "close";
	private static final String STATE_SELECTED = "selected";
	private static final String ANALYTICS_DESC_KEY = "desc_1";
	static final String TAG = FoodItemListingActivity.class.getName();

	public static final String EXTRA_DATA = "data";
	public static final String EXTRA_RESTAURANT_ID = "restaurantId";
	public static final String EXTRA_FOOD_ORDER_SOURCE = "foodOrderSource";
	public static final String EXTRA_LOCATION = "loc";
	public static final String EXTRA_BACK_ACTION = "back_action";

	/**
	 * Collects the subscriptions made here and those passed to the chat head fragment and the
	 * bottom bar, so onDestroy can dispose them all together.
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;
	/**
	 * Returned by observeLoading; any emission on it marks search as closed, so the search menu
	 * item can open a new search fragment again.
	 */
	private rx.subjects.PublishSubject<Boolean> cartRefreshSubject;
	/**
	 * Emits when the popup is dismissed; the handler routes to onBackPressed, whose first branch
	 * removes the popup.
	 */
	private rx.subjects.PublishSubject<Boolean> chatHeadClearSubject;
	/**
	 * Carries the pager position picked in the chat head popup back to the handler set up in
	 * subscribeEvents.
	 */
	private rx.subjects.PublishSubject<Integer> chatHeadSelectSubject;
	/**
	 * Returned by observeSelectedItem; this class only creates it and hands it out.
	 */
	private rx.subjects.PublishSubject<android.support.v4.util.Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> foodItemSelectSubject;

	private com.valvaro.food.network.FoodApiService foodRepository;

	ViewPager viewPager;
	private TabLayout tabLayout;
	private CoordinatorLayout mainContent;
	FrameLayout chatHeadContainer;
	private View chatHeadView;
	TextView cartTooltip;
	private CollapsingToolbarLayout collapsingToolbar;

	private FoodRestaurantItemSearchFragment searchFragment;
	private static final String SEARCH_FRAGMENT_TAG = "FoodItemSearchFragment";
	private static final String CHAT_HEAD_FRAGMENT_TAG = "chat_head_fragment";

	private ImageView headerImage;
	private View loadingParent;

	/**
	 * Null until setupPager runs, so the chat head click handler checks it before building the
	 * popup.
	 */
	CategoryPagerAdapter categoryAdapter;
	/**
	 * Display copies of the restaurant categories, one per source category and in the same order;
	 * their item lists are refilled by the veg filter while the source lists stay whole.
	 */
	private List<FoodRestaurantDetailsData.Category> categoryList = new ArrayList<>();
	private FoodRestaurantDetailsData restaurantDetails;
	private FoodRestaurantCheckOutBottomView checkoutView;
	private FoodAnimatedBottomBarView bottomBarView;

	/**
	 * Together with pendingCartRefresh this defers cart refreshes: a cart change that arrives
	 * while paused only sets the pending flag, and onResume performs the refresh and clears it.
	 */
	boolean isResumed = false;
	boolean pendingCartRefresh = false;
	boolean isVegOnly = false;
	private boolean isFavourite = false;
	/**
	 * Guards against adding a second search fragment; set when search opens and cleared by any
	 * emission on cartRefreshSubject.
	 */
	boolean isSearchOpen = false;
	/**
	 * Starts true and turns false for the rest of this instance once any item lacks a veg marker;
	 * the veg switch is then hidden.
	 */
	private boolean hasVegItems = true;
	private SwitchCompat vegSwitch;
	private Menu optionsMenu;

	private View metadataLayout;
	private View rowOneLayout;
	private View rowTwoLayout;
	private View rowThreeLayout;

	private View ratingLayout;
	private View deliveryLayout;
	private View costLayout;
	private View vegFilterParent;

	private ImageView rowThreeImage;
	private ImageView rowTwoImage;
	private TextView ratingText;

	private TextView deliveryText;
	private TextView costText;
	private TextView rowTwoText;
	private TextView rowThreeText;

	String restaurantId;
	private String orderSource;
	private String latitudeText;
	private String longitudeText;
	private String location;
	private String backAction;

	private double latitude;
	private double longitude;

	private com.valvaro.food.data.FoodCart cartManager;
	private ClickHandler analyticsTracker;
	/**
	 * Cart context built from the bound restaurant and returned by getCartState; null until a
	 * restaurant is bound.
	 */
	private CartRestaurantInfo restaurantContext;
	/**
	 * Restaurant id and name returned by getFilterLabels; an empty pair until a restaurant is
	 * bound.
	 */
	private android.support.v4.util.Pair<String, String> hotelIdAndName = new android.support.v4.util.Pair<>("", "");


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tz_activity_food_item_listing);
		// The order matters: views are found first, initComponents then creates the subjects and
		// hides views, subscribeEvents needs those subjects, and readIntentExtras goes last
		// because it may bind the restaurant at once.
		bindViews();
		initComponents();
		subscribeEvents();
		readIntentExtras();
		// Landing is tracked only on a fresh start, so recreating the activity from saved state
		// does not send it again.
		if (savedInstanceState == null) {
			trackLanding(restaurantId, latitude, longitude);
		}
	}

	/**
	 * Builds one popup entry per source category, in order, holding its name, its unfiltered item
	 * count (0 when the list is empty) and a flag. The flag is set only for the category whose id
	 * equals categoryId, ignoring case. For example, category A with 3 items and category B with
	 * none, with B current, give (A, 3, false) and (B, 0, true). An empty categoryId or missing
	 * restaurant data yields an empty list, so the click handler shows nothing.
	 */
	private List<FoodChatHeadData> buildChatHeads(String categoryId) {
		List<FoodChatHeadData> chatHeadsDataList = new ArrayList<>();
		if (!TextUtils.isEmpty(categoryId)) {
			if (restaurantDetails != null && !StringUtils.isEmptyList(restaurantDetails.categories)) {
				List<FoodRestaurantDetailsData.Category> chatCategoryList = restaurantDetails.categories;
				for (FoodRestaurantDetailsData.Category category : chatCategoryList) {
					if (!StringUtils.isEmptyList(category.foodItems)) {
						if (!TextUtils.isEmpty(category.categoryId) && categoryId.equalsIgnoreCase(category.categoryId)) {
							chatHeadsDataList.add(new FoodChatHeadData(category.categoryName, category.foodItems.size(), true));
						} else {
							chatHeadsDataList.add(new FoodChatHeadData(category.categoryName, category.foodItems.size(), false));
						}
					} else {
						if (!TextUtils.isEmpty(category.categoryId) && categoryId.equalsIgnoreCase(category.categoryId)) {
							chatHeadsDataList.add(new FoodChatHeadData(category.categoryName, 0, true));
						} else {
							chatHeadsDataList.add(new FoodChatHeadData(category.categoryName, 0, false));
						}
					}
				}
			}
		}
		return chatHeadsDataList;
	}


	/**
	 * Looks up every view once. The chat head is cast to FloatingActionButton so that its icon can
	 * be tinted with the theme's primary colour.
	 */
	private void bindViews() {
		mainContent = (CoordinatorLayout) findViewById(R.id.htab_maincontent);
		AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.htab_appbar);
		collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar);
		headerImage = (ImageView) findViewById(R.id.htab_header);
		loadingParent = findViewById(R.id.food_loading_parent);
		metadataLayout = findViewById(R.id.header_metadata_layout);

		rowOneLayout = findViewById(R.id.header_row_one);
		rowTwoLayout = findViewById(R.id.header_row_two);
		ratingLayout = findViewById(R.id.header_rating_layout);
		rowThreeLayout = findViewById(R.id.header_row_three);
		deliveryLayout = findViewById(R.id.header_delivery_layout);
		costLayout = findViewById(R.id.header_cost_layout);

		ratingText = (TextView) findViewById(R.id.header_rating_textview);
		deliveryText = (TextView) findViewById(R.id.header_delivery_textview);
		costText = (TextView) findViewById(R.id.header_cost_textview);

		rowTwoText = (TextView) findViewById(R.id.header_row_two_text);
		rowThreeText = (TextView) findViewById(R.id.header_row_three_text);

		rowThreeImage = (ImageView) findViewById(R.id.header_row_three_img);
		rowTwoImage = (ImageView) findViewById(R.id.header_row_two_img);

		vegSwitch = (SwitchCompat) findViewById(R.id.switchButton);
		vegFilterParent = findViewById(R.id.align_food_rest_filter_parent);

		viewPager = (ViewPager) findViewById(R.id.food_category_pager);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);

		checkoutView = (FoodRestaurantCheckOutBottomView) findViewById(R.id.food_bottom_checkout);
		bottomBarView = (FoodAnimatedBottomBarView) findViewById(R.id.bottom_animated_view);
		cartTooltip = (TextView) findViewById(R.id.tooltip);

		chatHeadView = findViewById(R.id.chat_head);
		chatHeadContainer = (FrameLayout) findViewById(R.id.chat_head_container);

		AppUtils.applyColorFilter(((FloatingActionButton) chatHeadView).getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, chatHeadView.getContext()));
	}

	private void initComponents() {
		subscriptions = new rx.subscriptions.CompositeSubscription();
		foodRepository = FoodApplication.getInstance().component().foodApiService();
		collapsingToolbar.setTitleEnabled(false);
		foodItemSelectSubject = rx.subjects.PublishSubject.create();
		cartRefreshSubject = rx.subjects.PublishSubject.create();
		// The main content stays hidden behind the loading view until bindCategories shows it, and
		// the chat head appears only once categories exist.
		ViewUtils.hide(mainContent, cartTooltip, chatHeadView, chatHeadContainer);

		setupToolbarRes(true, R.string.tz_title_my_order);
		// The cart is a shared singleton, so its contents and change subject outlive this screen.
		cartManager = com.valvaro.food.data.FoodCart.getInstance();
		chatHeadSelectSubject = rx.subjects.PublishSubject.create();
		chatHeadClearSubject = rx.subjects.PublishSubject.create();
		analyticsTracker = ZalretoApplication.getInstance().component().clickHandler();
	}

	private void subscribeEvents() {
		subscriptions.add(
				cartRefreshSubject
						.subscribe(closed -> isSearchOpen = false));
		subscriptions.add(
				ViewObservables.throttledClicks(chatHeadView)
						.subscribe(click -> {
									// Both are null until the restaurant is bound, so clicks that
									// arrive before that do nothing.
									if (viewPager != null && categoryAdapter != null) {
										trackTabEvent(STATE_OPEN, null, null);
										// The popup highlights the category of the page currently
										// shown.
										List<FoodChatHeadData> chatHeads = buildChatHeads(categoryAdapter.getCategoryId(viewPager.getCurrentItem()));
										if (!StringUtils.isEmptyList(chatHeads)) {
											showChatHeads(chatHeads);
										}
									}
								},
								error -> Logger.logException(TAG, error)));
		subscriptions.add(
				chatHeadSelectSubject
						.subscribe(position -> {
									Fragment chatPopup = getSupportFragmentManager().findFragmentByTag(CHAT_HEAD_FRAGMENT_TAG);
									// Acts only while the popup is showing, so a late or repeated
									// selection does not move the pager.
									if (chatPopup != null && chatPopup instanceof FoodChatHeadFragment && chatPopup.isVisible()) {
										// The category name goes into the second description slot
										// and the position into the third.
										trackTabEvent(STATE_SELECTED, categoryAdapter.getCategoryName(position), String.valueOf(position));
										// State loss is allowed so the removal does not fail when
										// the activity state has already been saved.
										getSupportFragmentManager().beginTransaction()
												.remove(chatPopup).commitAllowingStateLoss();
										chatHeadContainer.setVisibility(View.GONE);
										viewPager.setCurrentItem(position, true);
									}
								},
								error -> Logger.logException(TAG, error)));
		subscriptions.add(
				chatHeadClearSubject.subscribe(closed -> onBackPressed(), error -> Logger.logException(TAG, error)));
		subscriptions.add(
				ViewObservables.throttledClicks(cartTooltip).subscribe(click -> {
					// Tapping the cart tooltip hides it once a restaurant id is known.
					if (!TextUtils.isEmpty(restaurantId)) {
						cartTooltip.setVisibility(View.GONE);
					}
				}));
	}

	// Shows the category chat heads, or hides their container when there is nothing to show.
	private void showChatHeads(List<FoodChatHeadData> chatHeads) {
		if (!StringUtils.isEmptyList(chatHeads)) {
			FoodChatHeadFragment fragment = FoodChatHeadFragment.newInstance(chatHeads);
			// The fragment receives the shared composite and the select and dismiss subjects, so
			// its picks flow back to the handlers in subscribeEvents.
			fragment.setSubscriptions(subscriptions);
			fragment.setIndexSubject(chatHeadSelectSubject);
			fragment.setDismissSubject(chatHeadClearSubject);
			chatHeadContainer.setVisibility(View.VISIBLE);
			// A fragment already in the container is replaced rather than stacked on top of
			// another.
			if (getSupportFragmentManager().findFragmentById(R.id.chat_head_container) == null) {
				getSupportFragmentManager().beginTransaction()
						.add(R.id.chat_head_container, fragment, CHAT_HEAD_FRAGMENT_TAG).commit();
			} else {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.chat_head_container, fragment, CHAT_HEAD_FRAGMENT_TAG).commit();
			}
		} else {
			chatHeadContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Both the restaurant id and the order source are required; without either of them the
	 * activity is finished.
	 */
	private void readIntentExtras() {
		restaurantId = StringUtils.getStringExtra(getIntent(), EXTRA_RESTAURANT_ID);
		orderSource = StringUtils.getStringExtra(getIntent(), EXTRA_FOOD_ORDER_SOURCE);
		if (StringUtils.isBlank(restaurantId) || StringUtils.isBlank(orderSource)) {
			finish();
		}
		// A restaurant parcelled into the intent is bound directly. Otherwise it is fetched using
		// the coordinates, id, source and location text from the extras.
		FoodRestaurantDetailsData restaurant = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_DATA));
		latitudeText = StringUtils.getStringExtra(getIntent(), EXTRA_LATITUDE);
		longitudeText = StringUtils.getStringExtra(getIntent(), EXTRA_LONGITUDE);
		location = StringUtils.getStringExtra(getIntent(), EXTRA_LOCATION);
		backAction = StringUtils.getStringExtra(getIntent(), EXTRA_BACK_ACTION);
		// Empty coordinate extras leave the fields at 0.
		if (!TextUtils.isEmpty(latitudeText)) {
			latitude = Double.parseDouble(latitudeText);
		}
		if (!TextUtils.isEmpty(longitudeText)) {
			longitude = Double.parseDouble(longitudeText);
		}
		if (restaurant != null) {
			bindRestaurant(restaurant);
		} else {
			// The fetch result is delivered on the main thread. Any error, after the network error
			// transform, is logged and ends the screen with a message.
			subscriptions.add(
					ObservableSchedulers.applyMainThreadSchedulers(
							foodRepository.fetchRestaurantItems(new RestaurantItemsRequest(latitudeText, longitudeText, restaurantId, orderSource, location)))
							.compose(NetworkModule.errorTransformer())
							.subscribe(details -> bindRestaurant(details),
									error -> {
										Logger.logError(TAG, error.getLocalizedMessage());
										showErrorAndFinish();
									}));
		}
		// The screen view is reported here whichever path supplies the data.
		trackScreenView();
	}

	/**
	 * Rejects data with no hotel id, no categories or a null serviceable flag, because the pager,
	 * the header and the cart all depend on them.
	 */
	private void bindRestaurant(FoodRestaurantDetailsData restaurant) {
		if (restaurant == null || StringUtils.isBlank(restaurant.hotelId)
				|| StringUtils.isEmptyList(restaurant.categories) || !StringUtils.isNotNull(restaurant.servicable)) {
			showErrorAndFinish();
			return;
		}
		hotelIdAndName = android.support.v4.util.Pair.create(restaurant.hotelId, restaurant.hotelName);
		this.restaurantDetails = restaurant;
		// Coordinates are parsed again from the raw text with parseCoordinate, which gives 0 for
		// blank or unparsable values.
		restaurantContext = new CartRestaurantInfo(restaurant, orderSource, parseCoordinate(latitudeText),
				parseCoordinate(longitudeText));

		// Categories are bound before the header because bindCategories is what makes the main
		// content visible.
		bindCategories();
		bindHeaderMetadata();
	}

	/**
	 * Picks the no-internet message when the network is down and the not-serviceable message
	 * otherwise. It then reports the message, shows it as a toast and closes the screen.
	 */
	final void showErrorAndFinish() {
		int resId = R.string.tz_food_currently_not_serviceable;
		if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
			resId = R.string.tz_mvp_internet_not_connected;
		}
		trackError(resId);
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
		finish();
	}

	/**
	 * Sends the text of the shown message as the first description of a food error click event.
	 */
	private void trackError(int resId) {
		ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
		builder
				.setEventCategory("food")
				.setEventDesc(getString(R.string.tz_food_item_listing_page_error))
				.setDesc1(getString(resId));
		analyticsTracker.onBasicClick(builder);
	}

	/**
	 * Row one shows rating, delivery time and cost, each hidden when empty, and is shown only if
	 * at least one of them is present. Rows two and three take the offer, the free delivery
	 * threshold and the surge fee in that order of preference. With an offer, row three shows the
	 * surge fee or else the threshold. With only a threshold, row three shows the surge fee. A
	 * surge fee alone goes in row two.
	 */
	private void bindHeaderMetadata() {
		try {
			if (!TextUtils.isEmpty(restaurantDetails.rating) || !TextUtils.isEmpty(restaurantDetails.deliveryTime)
					|| !TextUtils.isEmpty(restaurantDetails.deliveryCost)) {
				ViewUtils.show(metadataLayout, rowOneLayout);
				if (!TextUtils.isEmpty(restaurantDetails.rating)) {
					ViewUtils.show(ratingLayout);
					ratingText.setText(restaurantDetails.rating);
				} else {
					ViewUtils.hide(ratingLayout);
				}

				if (!TextUtils.isEmpty(restaurantDetails.deliveryTime)) {
					ViewUtils.show(deliveryLayout);
					deliveryText.setText(restaurantDetails.deliveryTime);
				} else {
					ViewUtils.hide(deliveryLayout);
				}

				if (!TextUtils.isEmpty(restaurantDetails.deliveryCost)) {
					ViewUtils.show(costLayout);
					costText.setText(restaurantDetails.deliveryCost);
				} else {
					ViewUtils.hide(costLayout);
				}
			}
			// Rows two and three start hidden, so each bind shows only what this restaurant has.
			ViewUtils.hide(rowTwoLayout, rowThreeLayout);
			if (!StringUtils.isBlank(restaurantDetails.offerText)) {
				ViewUtils.show(metadataLayout, rowTwoLayout);
				rowTwoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_food_offer_white_icon));
				rowTwoText.setText(restaurantDetails.offerText);
				if (!StringUtils.isBlank(restaurantDetails.surgeFeeMsg)) {
					ViewUtils.show(metadataLayout, rowThreeLayout);
					rowThreeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_food_rest_info_icon));
					rowThreeText.setText(restaurantDetails.surgeFeeMsg);
				} else if (!TextUtils.isEmpty(restaurantDetails.freeDeliveryThreshold)) {
					ViewUtils.show(metadataLayout, rowThreeLayout);
					rowThreeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_delivery_icon));
					rowThreeText.setText(restaurantDetails.freeDeliveryThreshold);
				}
			} else if (!TextUtils.isEmpty(restaurantDetails.freeDeliveryThreshold)) {
				ViewUtils.show(metadataLayout, rowTwoLayout);
				rowTwoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_delivery_icon));
				rowTwoText.setText(restaurantDetails.freeDeliveryThreshold);
				if (!StringUtils.isBlank(restaurantDetails.surgeFeeMsg)) {
					ViewUtils.show(metadataLayout, rowThreeLayout);
					rowThreeImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_food_rest_info_icon));
					rowThreeText.setText(restaurantDetails.surgeFeeMsg);
				}
			} else if (!StringUtils.isBlank(restaurantDetails.surgeFeeMsg)) {
				ViewUtils.show(metadataLayout, rowTwoLayout);
				rowTwoImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.tz_food_rest_info_icon));
				rowTwoText.setText(restaurantDetails.surgeFeeMsg);
			}
			// With no secondary messages, row one is centred vertically in the header.
			if (StringUtils.isBlank(restaurantDetails.surgeFeeMsg)
					&& StringUtils.isBlank(restaurantDetails.offerText)
					&& StringUtils.isBlank(restaurantDetails.freeDeliveryThreshold)) {
				ViewUtils.hide(rowTwoLayout, rowThreeLayout);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rowOneLayout.getLayoutParams();
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				rowOneLayout.setLayoutParams(layoutParams);
			}
		} catch (Exception e) {
			Logger.logError(TAG, e.getLocalizedMessage());
		}
	}

	/**
	 * Copies each category into categoryList, then sets up the pager, the cart hooks, the veg
	 * filter and the free delivery bar.
	 */
	private void bindCategories() {
		if (!StringUtils.isEmptyList(restaurantDetails.categories)) {
			ViewUtils.hide(loadingParent);
			ViewUtils.show(mainContent);
			isFavourite = StringUtils.isNotNull(restaurantDetails.isFavourite);
			// The header image is loaded through a different helper when the order source equals
			// the compared constant, ignoring case.
			if (!TextUtils.isEmpty(orderSource) && orderSource.equalsIgnoreCase("FOODPANDA")) {
				ViewUtils.loadImageSafely(this, headerImage, restaurantDetails.hotelImage, R.color.gray_dark);
			} else {
				ViewUtils.setImageResourceAndLoad(this, headerImage, restaurantDetails.hotelImage, R.color.gray_dark);
			}
			// Clearing first keeps categoryList aligned one to one with the source categories if
			// this runs again.
			categoryList.clear();
			for (FoodRestaurantDetailsData.Category category : restaurantDetails.categories) {
				FoodRestaurantDetailsData.Category itemCategory = new FoodRestaurantDetailsData.Category();
				itemCategory.categoryName = category.categoryName;
				// A category without an id gets its name plus a random int. The id is also written
				// back to the source category, so buildChatHeads, which reads the source list,
				// matches the pager's id.
				if (TextUtils.isEmpty(category.categoryId))
					category.categoryId = category.categoryName + new Random().nextInt();
				itemCategory.categoryId = category.categoryId;
				itemCategory.categoryImageUrl = category.categoryImageUrl;
				itemCategory.categorySubText = category.categorySubText;
				// The copy starts with every item; filterFoodItems refills it later.
				itemCategory.foodItems.addAll(category.foodItems);
				for (int i = 0; i < itemCategory.foodItems.size(); i++) {
					// A single item without a veg marker anywhere disables the veg filter; the
					// break only ends the scan of this category.
					if (StringUtils.isNull(itemCategory.foodItems.get(i).isVeg)) {
						hasVegItems = false;
						break;
					}
				}
				categoryList.add(itemCategory);
			}

			setupPager();
			ViewUtils.show(chatHeadView);
			setActionBarTitle(restaurantDetails.hotelName);
			checkoutView.refreshCart();
			// Cart changes refresh the screen at once while resumed; otherwise the refresh waits
			// for onResume.
			subscriptions.add(
					cartManager.changeSubject
							.subscribe(changed -> {
								if (isResumed) {
									refreshCart();
								} else {
									pendingCartRefresh = true;
								}
							}));

			if (hasVegItems) {
				// Flipping the switch stores the new state and calls reset, which refilters and
				// redraws every category page.
				vegSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
					isVegOnly = isChecked;
					reset();
				});
			} else {
				vegFilterParent.setVisibility(View.GONE);
			}
			cartManager.setCartId(restaurantDetails.cartId);

			// The cart note is the cart id when present, else the hotel id followed by the order
			// source; for example, "h12" and source "web" give "h12web". refreshCart later reads
			// the bottom bar state stored under this note.
			if (restaurantDetails.cartId != null)
				cartManager.setCartNote(restaurantDetails.cartId);
			else
				cartManager.setCartNote(restaurantDetails.hotelId + orderSource);

			// The free delivery bar is bound only when both amounts are present and positive. For
			// example, a delivery cost of 30 and a minimum of 200 bind it with 30 and 200.
			if (!TextUtils.isEmpty(restaurantDetails.minCartValueForFreeDelivery)
					&& !TextUtils.isEmpty(restaurantDetails.deliveryCostAmount)
					&& Integer.parseInt(restaurantDetails.minCartValueForFreeDelivery) > 0
					&& Integer.parseInt(restaurantDetails.deliveryCostAmount) > 0) {
				bottomBarView.bind(subscriptions, Integer.parseInt(restaurantDetails.deliveryCostAmount), Integer.parseInt(restaurantDetails.minCartValueForFreeDelivery));
			}
		}
	}

	private void setupPager() {
		categoryAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categoryList, latitude, longitude);
		viewPager.setAdapter(categoryAdapter);
		// Tabs are built from the adapter's pages, so they follow categoryList.
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Redraws the checkout bar and the category pages; with an empty cart it also hides the
	 * tooltip and the free delivery bar. When the cart belongs to this restaurant (same id and
	 * name) and both free delivery values are present, the flag stored for this cart note decides
	 * what shows. Either the shadow above the checkout bar or the free delivery bar is shown,
	 * never both.
	 */
	final void refreshCart() {
		checkoutView.refreshCart();
		refreshCategoryFragments();
		if (!cartManager.hasItems()) {
			cartTooltip.setVisibility(View.GONE);
			bottomBarView.setVisibility(View.GONE);
		} else if (!TextUtils.isEmpty(cartManager.getCartNote()) && !TextUtils.isEmpty(cartManager.getRestaurantId()) && !TextUtils.isEmpty(restaurantDetails.hotelId) && cartManager.getRestaurantId().equalsIgnoreCase(restaurantDetails.hotelId) && cartManager.getCheckoutRestaurantName().equalsIgnoreCase(restaurantDetails.hotelName)) {
			if (!TextUtils.isEmpty(restaurantDetails.minCartValueForFreeDelivery)
					&& !TextUtils.isEmpty(restaurantDetails.deliveryCostAmount)) {
				if (FoodPrefs.getInstance().loadBottomBarData(cartManager.getCartNote()).enabled) {
					bottomBarView.setVisibility(View.GONE);
					checkoutView.shadowView.setVisibility(View.VISIBLE);
				} else {
					checkoutView.shadowView.setVisibility(View.GONE);
					bottomBarView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Shows the tooltip only for a cart of this restaurant with a positive total and a positive
	 * minimum order. result is the amount still missing. With a minimum of 250 and a total of 180
	 * it is 70, so the not-met text with 70 appears. A total of 260 gives -10 and the met text,
	 * and a gap over 100 hides the tooltip.
	 */
	private void updateCartTooltip() {
		if (!TextUtils.isEmpty(restaurantId)) {
			if (cartManager != null
					&& cartManager.hasItems() && cartManager.getCheckoutDetails() != null
					&& cartManager.getCheckoutDetails().minOrderValue > 0
					&& !TextUtils.isEmpty(cartManager.getCheckoutDetails().getRestaurantName())
					&& !TextUtils.isEmpty(cartManager.getRestaurantId())
					&& restaurantId.equalsIgnoreCase(cartManager.getRestaurantId())
					&& cartManager.getTotalPrice() > 0) {

				// The total is truncated to an int before the difference is taken.
				final int cartTotal = (int) cartManager.getTotalPrice();
				final int minOrderValue = cartManager.getCheckoutDetails().minOrderValue;
				final String restaurantName = cartManager.getCheckoutDetails().getRestaurantName();
				final int result = minOrderValue - cartTotal;

				if (result <= 0) {
					cartTooltip.setVisibility(View.VISIBLE);
					cartTooltip.setText(getResources().getString(R.string.tz_food_cart_tooltip_text_min_order_value_met, restaurantName));
					scheduleTooltipHide();
				} else if (result < 100) {
					cartTooltip.setVisibility(View.VISIBLE);
					cartTooltip.setText(getResources().getString(R.string.tz_food_cart_tooltip_text_min_order_value_not_met, String.valueOf(result), restaurantName));
					scheduleTooltipHide();
				} else if (result > 100) {
					cartTooltip.setVisibility(View.GONE);
				} else {
					cartTooltip.setVisibility(View.VISIBLE);
					cartTooltip.setText(getResources().getString(R.string.tz_food_cart_tooltip_text_min_order_value_met, restaurantName));
					scheduleTooltipHide();
				}
			}
		}
	}

	/**
	 * Hides the tooltip five seconds later on the main thread.
	 */
	private void scheduleTooltipHide() {
		rx.Observable
				.just(1)
				.delay(5, TimeUnit.SECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(value -> cartTooltip.setVisibility(View.GONE), error -> Logger.logException(TAG, error));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.tz_food_restaurant_details_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Keeps a reference to the menu each time it is prepared.
		this.optionsMenu = menu;
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Search opens only when none is open. The fragment is added without a container view, and
		// the flag stays set until cartRefreshSubject emits.
		if (item.getItemId() == R.id.action_search && !isSearchOpen) {
			isSearchOpen = true;
			trackSearchClick();
			searchFragment = FoodRestaurantItemSearchFragment.newInstance(latitude, longitude);
			getSupportFragmentManager()
					.beginTransaction().add(searchFragment, SEARCH_FRAGMENT_TAG).commit();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	private void trackSearchClick() {
		// The click event is sent only when this check passes.
		if (AppUtils.isMobileEndsWith4Check()) {
			AnalyticsHelper.EventBuilder eventBuilder = new AnalyticsHelper.EventBuilder(this);
			eventBuilder.setEventCategory("food")
					.setScreen("food_item_listing_screen")
					.setContent(FoodUtils.getFoodSegmentContentId())
					.setEventDescFromResource(R.string.tz_food_item_list_search_clicked);

			AnalyticsHelper.sendBasicClick(eventBuilder);
		}
	}

	private void onToggleUnused(final String type, final boolean value) {

	}

	@Override
	public List<FoodRestaurantDetailsData.Category> getCategories() {
		return categoryList;
	}

	@Override
	public void reset() {
		filterFoodItems();
		refreshCategoryFragments();
		if (AppUtils.isMobileEndsWith4Check()) {
			AnalyticsHelper.EventBuilder eventBuilder = new AnalyticsHelper.EventBuilder(this);
			eventBuilder.setEventCategory("food")
					.setScreen("food_item_listing_screen")
					.setDesc1(isVegOnly ? getString(R.string.tz_food_on) : getString(R.string.tz_food_off))
					.setContent(FoodUtils.getFoodSegmentContentId())
					.setEventDescFromResource(R.string.tz_food_item_list_veg_filter);

			AnalyticsHelper.sendBasicClick(eventBuilder);
		}
	}

	/**
	 * Empties every display list, then refills each one from the source category at the same
	 * index, keeping only the items isItemVisible allows. This depends on categoryList holding one
	 * copy per source category in the same order.
	 */
	private void filterFoodItems() {
		List<FoodRestaurantDetailsData.Category> categoryList = restaurantDetails.categories;
		if (!StringUtils.isEmptyList(categoryList)) {
			for (FoodRestaurantDetailsData.Category itemCategory : this.categoryList) {
				itemCategory.foodItems.clear();
			}
			for (int i = 0; i < categoryList.size(); i++) {
				FoodRestaurantDetailsData.Category category = categoryList.get(i);
				// A source category with no items leaves its copy empty.
				if (StringUtils.isEmptyList(category.foodItems)) {
					continue;
				}
				List<FoodRestaurantDetailsData.FoodItem> items = this.categoryList.get(i).foodItems;
				for (int j = 0; j < category.foodItems.size(); j++) {
					FoodRestaurantDetailsData.FoodItem item = category.foodItems.get(j);
					if (isItemVisible(item))
						items.add(item);
				}
			}
		}
	}

	private void refreshCategoryFragments() {
		// Expects the adapter to have one page per entry of categoryList; each page is handed the
		// category object at its index.
		for (int i = 0; i < categoryAdapter.getCount(); i++) {
			FoodRestaurantDetailsData.Category category = categoryList.get(i);
			FoodRestaurantItemCategoryFragment fragment = (FoodRestaurantItemCategoryFragment) categoryAdapter.getItem(i);
			fragment.setCategory(category);
		}
	}

	@Override
	public Set<FoodRestaurantDetailsData.FoodItem> getSelectedItems() {
		Set<FoodRestaurantDetailsData.FoodItem> selectedItems = new HashSet<>();
		if (restaurantDetails != null && restaurantDetails.categories != null) {
			List<FoodRestaurantDetailsData.Category> categories = restaurantDetails.categories;
			if (!StringUtils.isEmptyList(categories)) {
				for (FoodRestaurantDetailsData.Category category : categories) {
					selectedItems.addAll(category.foodItems);
				}
			}
		}
		return selectedItems;
	}

	@Override
	public List<FoodRestaurantDetailsData.FoodItem> findFoodItem(String query, Set<FoodRestaurantDetailsData.FoodItem> items) {
		Set<FoodRestaurantDetailsData.FoodItem> resultSetFirst = new LinkedHashSet<>();
		Set<FoodRestaurantDetailsData.FoodItem> resultSetSecond = new LinkedHashSet<>();
		List<FoodRestaurantDetailsData.FoodItem> resultItems = new ArrayList<>();
		if (!StringUtils.isBlank(query)) {
			query = query.toLowerCase();
			for (FoodRestaurantDetailsData.FoodItem item : items) {
				if (!StringUtils.isBlank(item.title)
						&& item.title.toLowerCase().contains(query)) {
					resultSetFirst.add(item);
				}
				if (!StringUtils.isBlank(item.description)
						&& item.description.toLowerCase().contains(query)) {
					resultSetSecond.add(item);
				}
			}

			resultSetFirst.addAll(resultSetSecond);
			resultItems.addAll(resultSetFirst);

		}
		return resultItems;
	}

	@Override
	public void notifyChanged() {
		checkoutView.refreshCart();
	}

	@Override
	public android.support.v4.util.Pair<String, String> getFilterLabels() {
		return hotelIdAndName;
	}

	@Override
	public CartRestaurantInfo getCartState() {
		return restaurantContext;
	}

	@Override
	public FoodRestaurantDetailsData getRestaurantDetails() {
		return restaurantDetails;
	}

	@Override
	public rx.subjects.PublishSubject<Boolean> observeLoading() {
		return cartRefreshSubject;
	}

	@Override
	public rx.subjects.PublishSubject<android.support.v4.util.Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> observeSelectedItem() {
		return foodItemSelectSubject;
	}

	private boolean isItemVisible(FoodRestaurantDetailsData.FoodItem item) {
		// With veg-only on, an item passes only if its marker is present and equals 1; with it
		// off, every item passes. For example, a marker of 0 or a null marker hides the item while
		// the switch is on.
		return (isVegOnly && StringUtils.isNotNull(item.isVeg) && item.isVeg == 1) || !isVegOnly;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The action bar is hidden in onPause and shown again here.
		getSupportActionBar().show();
		isResumed = true;
		// A cart change received while paused is applied now, and the flag is cleared.
		if (pendingCartRefresh) {
			refreshCart();
			pendingCartRefresh = false;
		}
		// The checkout bar is refreshed on every resume.
		checkoutView.refreshCart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isResumed = false;
		getSupportActionBar().hide();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposes every subscription in the composite, including the ones handed to the chat head
		// fragment and the bottom bar.
		NetworkModule.disposeSubscription(subscriptions);
	}

	private void trackScreenView() {
		// Nothing is sent when the order source is empty; otherwise the content id derived from
		// the source is attached.
		if (!TextUtils.isEmpty(orderSource)) {
			com.segment.analytics.Properties data = new com.segment.analytics.Properties();
			data.putValue(ANALYTICS_DESC_KEY, FoodUtils.getFoodSegmentContentId(orderSource));
			AnalyticsTracker.trackEventWithData("food_item_listing_screen", data);
		}
	}

	/**
	 * Returns 0 for a blank or unparsable value instead of throwing.
	 */
	private double parseCoordinate(String value) {
		double result = 0;
		if (!StringUtils.isBlank(value)) {
			try {
				result = Double.parseDouble(value);
			} catch (Exception ignored) {
			}
		}
		return result;
	}

	private void trackLanding(String restaurantId, double latitude, double longitude) {
		// Sent only when a restaurant id is known; the coordinates are sent even when they are 0.
		if (!TextUtils.isEmpty(restaurantId)) {
			com.zalreto.analytics.SmartTriggerEvent.newBuilder("food_item_listing_landed", 1).put("restaurant_id", restaurantId).put("latitude", Double.valueOf(latitude)).put("longitude", Double.valueOf(longitude)).build().send();
		}
	}

	/**
	 * The second and third arguments fill the second and third description slots only when not
	 * empty, so the open and close events carry just the state.
	 */
	public void trackTabEvent(String state, String position, String categoryId) {
		AnalyticsHelper.EventBuilder builder = new AnalyticsHelper.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("food")
				.setEventDescFromResource(R.string.tz_food_item_listing_tab_icon)
				.setDesc1(state);
		if (!TextUtils.isEmpty(position)) builder.setDesc2(position);
		if (!TextUtils.isEmpty(categoryId)) builder.setDesc3(categoryId);
		AnalyticsHelper.sendBasicClick(builder);
	}

	@Override
	public void onBackPressed() {
		// Back first closes a visible category popup. Otherwise, when the launch supplied a back
		// action, the restaurant listing screen is started with clear-top and single-top flags,
		// bringing an existing instance forward with the activities above it cleared. The default
		// back runs only when neither case applies.
		Fragment chatPopup = getSupportFragmentManager().findFragmentByTag(CHAT_HEAD_FRAGMENT_TAG);
		if (chatPopup != null && chatPopup instanceof FoodChatHeadFragment && chatPopup.isVisible()) {
			getSupportFragmentManager().beginTransaction()
					.remove(chatPopup).commitAllowingStateLoss();
			chatHeadContainer.setVisibility(View.GONE);
			trackTabEvent(STATE_CLOSE, null, null);
		} else if (!TextUtils.isEmpty(backAction)) {
			Intent homeIntent = new Intent(this, FoodRestaurantListingActivity.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(homeIntent);
		} else {
			super.onBackPressed();
		}
	}
}
