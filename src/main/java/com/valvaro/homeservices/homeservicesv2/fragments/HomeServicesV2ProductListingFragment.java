/*
 * Shows the products of one category and lets the user pick one and continue to its deep link.
 * newInstance parcels a HomeServicesV2IntentModel into the arguments, and onCreate unwraps it and
 * creates the shared CompositeSubscription before onCreateView binds views and subscribes to the
 * adapter, the continue button and the event bus. The presenter is built from a LocationDetails
 * request, and its results reach showListing through showData, showAnimatedData or showCategory.
 * showListing stores the model, restores the selection and fills the adapter. A location-changed
 * event only sets a flag, and the next onResume refetches the list with the new location.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.core.R;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservicesv2.adapter.ProductAdapter;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.CategoryContract;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.IntentView;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.LocationDetails;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.CategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.viewstate.ProductListViewState;

import in.garmefen.rx.scheduler.SchedulerProvider;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Fragment showing the product listing of a category
 */
public class HomeServicesV2ProductListingFragment extends BaseMvpLceFragment<CategoryContract.CategoryView, CategoryPresenter, CategoryListingModel>
	implements CategoryContract.CategoryView {

	static final String TAG=HomeServicesV2ProductListingFragment.class.getName();

	RecyclerView recyclerView;
	ProductAdapter adapter;
	private HomeServicesV2Helper locationHelper;
	/**
	 * Set from LOCATION_CHANGED bus events and read in onResume; refreshListing clears it.
	 */
	boolean locationChanged;
	private View contentView;
	private ErrorView errorView;
	private JhampakView loaderView;
	private View emptyStateView;
	/**
	 * Product id from the intent model; showListing marks the matching row as selected.
	 */
	private String productId;
	private View continueContainer;
	private Button continueButton;
	private Subscription productSubscription;

	private Toolbar toolbar;
	private ImageView categoryImage;
	private CompositeSubscription subscriptions;
	private Subscription itemSubscription;
	CategoryListingModel listingModel;
	HomeServicesV2IntentModel intentModel;
	/**
	 * Index into listingModel.productParent.productList, with -1 meaning no selection; while it is
	 * -1 the continue button is disabled and its clicks do nothing.
	 */
	int selectedPosition=-1;

	@NonNull
	@Override
	public CategoryPresenter getPresenter() {
		return getCategoryPresenter();
	}

	public static HomeServicesV2ProductListingFragment newInstance(HomeServicesV2IntentModel intentModel) {
		HomeServicesV2ProductListingFragment fragment=new HomeServicesV2ProductListingFragment();
		Bundle args=new Bundle();
		// Stored under "intent_model", the key onCreate unwraps, so the two must stay equal.
		args.putParcelable("intent_model",Parcels.wrap(intentModel));
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		View inflatedView=inflater.inflate(R.layout.tz_fragment_home_services_v2_product_listing,container,false);
		// bindViews and subscribeEventBus both add to subscriptions, which onCreate has already
		// created; toolbar must be bound before setupToolbarWithTitle uses it.
		bindViews(inflatedView);
		subscribeEventBus();
		setupToolbarWithTitle(true,toolbar,"");
		setupCloseButton();
		return inflatedView;
	}

	private void loadCategoryImage() {
		// Dereferences listingModel.productParent, so it is only called from showListing after the
		// model is stored.
		String url=HomeServicesUtils.getImageUrlForDensity(listingModel.productParent.imageUrlWrapper);
		AppUtils.loadImage(categoryImage,ZalretoApplication.getInstanceContext(),R.drawable.tz_deals_default_img,url);
	}

	private void setupCloseButton() {
		// The host must be an AppCompatActivity or this cast throws.
		ActionBar actionBar=((AppCompatActivity)getActivity()).getSupportActionBar();
		if(actionBar != null) {
			actionBar.setHomeAsUpIndicator(R.drawable.tz_cross_button_with_shadow);
		}
	}

	private void bindViews(View inflatedView) {
		CollapsingToolbarLayout collapsingToolbar=(CollapsingToolbarLayout)inflatedView.findViewById(R.id.tz_collapsing_toolbar);
		toolbar=(Toolbar)inflatedView.findViewById(R.id.toolbar_main);
		contentView=inflatedView.findViewById(R.id.tz_hs_v2_listing_content);
		errorView=(ErrorView)inflatedView.findViewById(R.id.tz_hs_v2_error_state);
		emptyStateView=inflatedView.findViewById(R.id.tz_empty_state);
		loaderView=(JhampakView)inflatedView.findViewById(R.id.tz_loader_state);
		loaderView.setVisibility(View.VISIBLE);
		categoryImage=(ImageView)inflatedView.findViewById(R.id.tz_category_image);
		continueContainer=inflatedView.findViewById(R.id.tz_listing_continue_container);
		continueButton=(Button)inflatedView.findViewById(R.id.tz_continue_button);
		recyclerView=(RecyclerView)inflatedView.findViewById(R.id.tz_product_list_recycler);
		// The adapter gets the fragment's CompositeSubscription, so whatever it adds there is
		// released in onDestroy.
		adapter=new ProductAdapter(getContext(),subscriptions);
		LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(createItemAnimator());
		// Must run after the adapter is created, since these subscriptions read the adapter's
		// subjects.
		subscribeProductClicks();
		subscribeContinueClicks();
		TextView emptyText=(TextView)inflatedView.findViewById(R.id.empty_text);
		emptyText.setText(getText(R.string.tz_hs_v2_empty_state_message));
		subscribeItemClicks();
		// Created last here; buildRequestModel reads the current location from it, so the request
		// can only be built once views are bound.
		locationHelper=new HomeServicesV2Helper();
	}

	/**
	 * Building item animator
	 * @return item animator
	 */
	private RecyclerView.ItemAnimator createItemAnimator() {
		// Add, remove, move and change animations all last 200 ms.
		DefaultItemAnimator itemAnimator=new DefaultItemAnimator();
		itemAnimator.setRemoveDuration(200);
		itemAnimator.setChangeDuration(200);
		itemAnimator.setAddDuration(200);
		itemAnimator.setMoveDuration(200);
		return itemAnimator;
	}

	/**
	 * Opens the details of a product picked in the adapter
	 */
	private void subscribeItemClicks() {
		// A subscription left from an earlier view is released so the current adapter is the one
		// observed.
		if(itemSubscription != null) {
			subscriptions.remove(itemSubscription);
		}
		if(itemSubscription == null || itemSubscription.isUnsubscribed()) {
			// Each selection opens details for that product. The vendor id falls back to "-1" when
			// intentModel is null or its vendorId is empty. The host activity must implement
			// IntentView.
			itemSubscription=adapter.getSelectionSubject()
				.subscribe(productModel -> {
					HomeServicesV2IntentModel detailsModel=new HomeServicesV2IntentModel();
					detailsModel.itemId=productModel.productId;
					detailsModel.vendorId=intentModel != null && !StringUtils.isEmpty(intentModel.vendorId)
						? intentModel.vendorId : "-1";
					detailsModel.itemName=productModel.productName;
					((IntentView)getActivity()).showIntent(detailsModel);
				});
			subscriptions.add(itemSubscription);
		}
	}

	/**
	 * Subscribing to continue click
	 */
	private void subscribeContinueClicks() {
		subscriptions.add(
			ViewObservables.throttledClicks(continueButton,1L).subscribe(click -> {
				if(selectedPosition != -1) {
					Logger.debug(TAG,"Continue button clicked");
					ProductModel model=listingModel.productParent.productList.get(selectedPosition);
					if(!StringUtils.isEmpty(model.deeplink)) {
						// The quantity parameter is 1 when the product has no price rules, else
						// the quantity of the rule at currentIndex; for example, with three rules
						// and currentIndex 2 it uses the third rule's quantity.
						DeepLinkRouter.resolveIntent(Uri.parse(model.deeplink).buildUpon()
							.appendQueryParameter("quantity",
								String.valueOf(model.priceRules.size() == 0 ? 1 : model.priceRules.get(model.currentIndex).quantity))
							.build())
							.performAction(getActivity());
						// Tracked only after a non-empty deep link was routed; an empty one is
						// logged as an exception and not tracked.
						trackContinueClicked();
					} else {
						Logger.logException(TAG,new Throwable("Empty item deep link"));
					}
				}
			}));
	}

	/**
	 * Requires a valid selectedPosition. desc3 holds the current rule's price, or the
	 * on-inspection text when that value is empty or zero, and is left unset when there are no
	 * price rules.
	 */
	final void trackContinueClicked() {
		ProductModel model=listingModel.productParent.productList.get(selectedPosition);
		ClickEvents.EventBuilder builder=new ClickEvents.EventBuilder(getContext());
		builder.setEventCategory("HS")
			.setEventDescFromResource(R.string.tz_hs_product_continue_clicked)
			.setScreen("hs_product_page")
			.setContent(String.valueOf(model.priceRules.size() == 0 ? 1 : model.priceRules.get(model.currentIndex).quantity))
			.setDesc1(model.productName)
			.setDesc2(model.productId);
		if(model.priceRules.size() > 0) {
			if(locationHelper.isEmptyOrZero(model.priceRules.get(model.currentIndex).value)) {
				builder.setDesc3(getString(R.string.tz_on_inspection));
			} else {
				builder.setDesc3(model.priceRules.get(model.currentIndex).value);
			}
		}

		// Sends "0" when there are no price rules or the current rule has no discount, else "1";
		// the empty-collection check comes first, so get is never called on an empty list.
		builder.setTestEvent(String
			.valueOf(
				(StringUtils.isEmptyCollection(model.priceRules)
			|| StringUtils.isNullObject(
					(Object)model.priceRules.get(model.currentIndex).discount)) ? 0 : 1));
		ClickEvents.sendBasicClick(builder);
	}

	/**
	 * Subscribing to product selection
	 */
	private void subscribeProductClicks() {
		// As for item clicks, a subscription left from an earlier view is released first, so one
		// quantity event never triggers two selection handlers.
		if(productSubscription != null) {
			subscriptions.remove(productSubscription);
		}
		if(productSubscription == null || productSubscription.isUnsubscribed()) {
			productSubscription=adapter.getQuantitySubject()
				.subscribe(position -> {
					Logger.debug(TAG,"Product selected: " + position);
					// Picking the row that is already selected does nothing, so it neither redraws
					// nor tracks again.
					if(position != selectedPosition) {
						setContinueEnabled(true);
						// The previous row is cleared and redrawn, so only one product keeps
						// isSelected set.
						if(selectedPosition != -1) {
							listingModel.productParent.productList.get(selectedPosition).isSelected=false;
							adapter.notifyItemChanged(selectedPosition);
						}
						selectedPosition=position;
						listingModel.productParent.productList.get(selectedPosition).isSelected=true;
						adapter.notifyItemChanged(selectedPosition);
						recyclerView.scrollToPosition(position);
						trackProductClicked();
					}
				});
			subscriptions.add(productSubscription);
		}
	}

	final void trackProductClicked() {
		ProductModel model=listingModel.productParent.productList.get(selectedPosition);
		ClickEvents.EventBuilder builder=new ClickEvents.EventBuilder(getContext());
		builder.setEventCategory("HS")
			.setEventDescFromResource(R.string.tz_hs_product_clicked)
			.setScreen("hs_product_page")
			.setDesc1(model.productName)
			.setDesc2(model.productId);
		if(model.priceRules.size() > 0) {
			if(locationHelper.isEmptyOrZero(model.priceRules.get(model.currentIndex).value)) {
				builder.setDesc3(getString(R.string.tz_on_inspection));
			} else {
				builder.setDesc3(model.priceRules.get(model.currentIndex).value);
			}
		}
		ClickEvents.sendBasicClick(builder);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments=getArguments();
		// The arguments from newInstance are required; intentModel is dereferenced below, so it
		// must not be null.
		intentModel=Parcels.unwrap(arguments.getParcelable("intent_model"));
		if(!StringUtils.isEmpty(intentModel.productId)) {
			// Only a non-empty product id is copied, which leaves productId null and skips
			// preselection in showListing.
			productId=intentModel.productId;
		}
		// Created here, before onCreateView, because bindViews hands it to the adapter and adds
		// subscriptions to it.
		subscriptions=new CompositeSubscription();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches only after a location change was reported while the fragment was not in front.
		if(locationChanged) {
			refreshListing();
		}
	}

	private void subscribeEventBus() {
		EventBus eventBus=ZalretoApplication.getInstance().component().eventBus();
		subscriptions.add(eventBus.subscribe(EventKeys.LOCATION_CHANGED,rx.observers.Subscribers.create((Boolean changed) -> {
			Logger.debug(TAG,"Location changed, registering for refresh");
			// A null event is ignored, and false clears a pending refresh.
			if(changed != null) {
				locationChanged=changed;
				Logger.debug(TAG,"Location changed");
			}
		})));
	}

	@NonNull
	public CategoryPresenter getCategoryPresenter() {
		return (CategoryPresenter)super.getPresenter();
	}

	@NonNull
	@Override
	public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
		return new ProductListViewState();
	}

	@Override
	public void loadData() {
		getCategoryPresenter().loadData();
	}

	@Override
	public void showData(CategoryListingModel data) {
		showListing(data);
		// showListing already calls super.showData, so the base class receives this data twice.
		super.showData(data);
	}

	/** Fresh products from the network are the presenter's data. */
	@Override
	public void showAnimatedData(CategoryListingModel data) {
		// Goes through showCategory, so the selection is restored from the products' isSelected
		// flags.
		showCategory(data);
	}

	public void showListing(CategoryListingModel categoryListingModel) {
		super.showData(categoryListingModel);
		listingModel=categoryListingModel;
		((ProductListViewState)getViewState()).setProductList(listingModel);
		if(!StringUtils.isEmpty(productId)) {
			// When productId is set, each product's flag is rewritten. With several matches the
			// last one wins. With no match, selectedPosition keeps its earlier value.
			for(int i=0;i < listingModel.productParent.productList.size();i++) {
				if(productId.equals(listingModel.productParent.productList.get(i).productId)) {
					selectedPosition=i;
					listingModel.productParent.productList.get(i).isSelected=true;
				} else {
					listingModel.productParent.productList.get(i).isSelected=false;
				}
			}
		}
		updateHeader();
		loadCategoryImage();
		setImageVisible(true);
		setContinueContainerVisible(true);
		adapter.setParentModel(listingModel.productParent);
		adapter.setProducts(listingModel.productParent.productList);
		if(selectedPosition == -1) {
			setContinueEnabled(false);
			recyclerView.scrollToPosition(0);
		} else {
			setContinueEnabled(true);
			// Scrolls to the row above the selected one so it has context above it; for example,
			// position 5 scrolls to 4 and position 0 stays at 0.
			recyclerView.scrollToPosition(selectedPosition != 0 ? selectedPosition - 1 : 0);
		}
		// Dereferences intentModel, even though trackPageLanding checks it for null.
		trackPageLanding(listingModel.productParent.productTitle,intentModel.itemId);
	}

	private void trackPageLanding(String productTitle,String itemId) {
		ClickEvents.EventBuilder builder=new ClickEvents.EventBuilder(getContext());
		builder.setEventCategory("HS")
			.setEventDescFromResource(R.string.tz_hs_product_page_landing)
			.setScreen("hs_product_page")
			.setDesc1(productTitle)
			.setDesc2(itemId);
		if(intentModel != null) {
			// desc3 repeats the item id already passed as desc2 when intentModel is present.
			builder.setDesc3(intentModel.itemId);
		}
		ClickEvents.sendBasicClick(builder);
	}

	private void setContinueEnabled(boolean enabled) {
		continueButton.setEnabled(enabled);
		if(enabled) {
			continueButton.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
		} else {
			// A disabled button keeps white text, only with a transparent colour.
			continueButton.setTextColor(ContextCompat.getColor(getContext(),R.color.white_transparent));
		}
	}

	private String getProductTitle() {
		// Returns "" when there is no model or no parent, so the header is blanked rather than
		// failing.
		if(listingModel == null) {
			return "";
		} else if(listingModel.productParent == null) {
			return "";
		}
		return listingModel.productParent.productTitle;
	}

	private void updateHeader() {
		// getView is null before the view exists or after it is gone; the header is then left
		// alone.
		if(getView() != null) {
			TextView headerTitle=(TextView)getView().findViewById(R.id.tz_product_header);
			headerTitle.setText(getProductTitle());
		}
	}

	@NonNull
	@Override
	public CategoryPresenter createPresenter() {
		// Built first from the intent model and current location. A new
		// HomeServicesPresenterModule subcomponent is made for the presenter component and another
		// for the scheduler provider.
		LocationDetails details=buildRequestModel();
		presenterComponent=HomeServicesApplication.getInstance().component().plus(new HomeServicesPresenterModule()).getCategoryPresenter();
		SchedulerProvider provider=HomeServicesApplication.getInstance()
			.component()
			.plus(new HomeServicesPresenterModule())
			.getSchedulerProvider();
		return new CategoryPresenter(presenterComponent,details,provider);
	}

	/**
	 * Kept for trackError, which registers analytics through it; it stays null until
	 * createPresenter runs.
	 */
	private HomeServicesCategoryPresenter presenterComponent;

	private LocationDetails buildRequestModel() {
		LocationDetails details=new LocationDetails();
		// The vendor list always has one entry. With no intent model the request uses vendor and
		// category "-1", hasProducts "true" and showAllVendors "false".
		if(intentModel != null) {
			details.vendors=(new ArrayList<>());
			details.vendors.add(intentModel.vendorId);
			details.categoryId=intentModel.itemId;
			details.hasProducts=intentModel.hasProduct;
			details.showAllVendors=intentModel.showAllVendors;
		} else {
			details.vendors=(new ArrayList<>());
			details.vendors.add("-1");
			details.categoryId="-1";
			details.hasProducts=String.valueOf(true);
			details.showAllVendors=String.valueOf(false);
		}
		details.latitude=locationHelper.getCurrentLocation().latitude;
		details.longitude=locationHelper.getCurrentLocation().longitude;
		return details;
	}

	private void setImageVisible(boolean visible) {
		categoryImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void setContinueContainerVisible(boolean visible) {
		continueContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public View getContentView() {
		// The empty-state layout is reported as the content view, while showing data uses
		// contentView.
		return emptyStateView;
	}

	@Override
	public View getDataView() {
		return getDataAnimatedView();
	}

	@Override
	public View getDataAnimatedView() {
		return contentView;
	}

	@Override
	public View getErrorView() {
		return errorView;
	}

	@Override
	public void showError(Throwable t) {
		super.showError(t);
		errorView.setErrorType(ErrorView.TYPE_NETWORK);
		// Retry reloads with the presenter's current criteria; it does not rebuild them from a new
		// location.
		errorView.setOnRetryListener(view -> getCategoryPresenter().loadData());
		// Clearing the model, image and continue bar keeps a tap from acting on products no longer
		// shown.
		listingModel=null;
		setImageVisible(false);
		setContinueContainerVisible(false);
		trackError("0",getString(R.string.tz_mvp_internet_not_connected));
	}

	@Override
	public void showEmpty(Throwable throwable) {
		super.showEmpty(throwable);
		errorView.setErrorType(ErrorView.TYPE_GENERIC);
		errorView.setOnRetryListener(view -> getCategoryPresenter().loadData());
		listingModel=null;
		setImageVisible(false);
		setContinueContainerVisible(false);
		// Reads throwable's message, so a null throwable would fail here; showNoData calls the
		// base showEmpty directly and does not go through this override.
		trackError("0",throwable.getMessage());
	}

	@Override
	public View getEmptyView() {
		return errorView;
	}

	@Override
	public View getLoadingView() {
		return loaderView;
	}

	/**
	 * Refreshing listing
	 */
	public void refreshListing() {
		// Clears the pending flag and selection, empties the list and hides the header image and
		// continue bar. It then rebuilds the request with the current location before reloading.
		locationChanged=false;
		selectedPosition=-1;
		adapter.clearProducts();
		adapter.notifyDataSetChanged();
		recyclerView.smoothScrollToPosition(0);
		setContinueContainerVisible(false);
		setImageVisible(false);
		getCategoryPresenter().setCriteria(buildRequestModel());
		getCategoryPresenter().loadData();
	}

	public void showNoData() {
		super.showEmpty(null);
		listingModel=null;
		setImageVisible(false);
		setContinueContainerVisible(false);
		// Code "1" marks an empty result, while network errors and showEmpty report "0".
		trackError("1",getString(R.string.tz_hs_v2_empty_state_message));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases everything in the shared CompositeSubscription together, including
		// subscriptions added by each onCreateView.
		NetworkModule.unsubscribe(subscriptions);
	}

	/**
	 * Showing data returned by presenter
	 * @param categories categories
	 */
	@Override
	public void showCategory(CategoryListingModel categories) {
		// The first product flagged isSelected becomes the selection. A null parent or empty list
		// leaves selectedPosition unchanged, and showListing may still override it through
		// productId.
		if(categories.productParent != null && !StringUtils.isEmptyCollection(categories.productParent.productList)) {
			for(int i=0;i < categories.productParent.productList.size();i++) {
				if(categories.productParent.productList.get(i).isSelected) {
					selectedPosition=i;
					break;
				}
			}
		}
		showListing(categories);
	}

	private void trackError(String code,String errorMesage) {
		AnalyticsEvent event=new AnalyticsEvent();
		event.eventName=getString(R.string.tz_hs_product_page_landing_error);
		event.screen="hs_product_page";
		event.errorCode=code;
		event.errorMessage=errorMesage;
		event.itemId=intentModel != null ? intentModel.itemId : "";
		// Nothing is sent if the presenter has not been created yet.
		if(presenterComponent != null) {
			presenterComponent.register(event);
		}
	}
}
