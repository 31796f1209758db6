/*
 * Shows the user's referral earnings as a list of referred friends, an optional earnings summary
 * and an optional footer bar, with an LCE presenter fetching the MyEarningsModel. onCreateView
 * builds a new subscription set and event subject before initViews runs. initViews wires clicks to
 * the small callback classes and passes both objects to the adapter, and onDestroyView disposes
 * the set. showData and showAnimatedData switch the summary, footer and empty state on or off from
 * the model's fields. A boolean argument can open the referral checker dialog when the view is
 * created, and the help menu item opens customer support through a deep link.
 */
package com.zalreto.ui.referral.myearnings.mvp;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources.IdRes;
import com.zalreto.AppResources.LayoutRes;
import com.zalreto.AppResources.MenuRes;
import com.zalreto.AppResources.StringRes;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.network.NetworkModule;
import com.zalreto.ui.referral.myearnings.MyEarningsAdapter;
import com.zalreto.ui.referral.myearnings.MyEarningsModel;
import com.zalreto.ui.referral.myearnings.ReferralCheckerFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import in.garmefen.mvp.lce.MvpLceFragment;

import java.util.Arrays;

public class MyEarningsFragment extends MvpLceFragment<MyEarningsView, MyEarningsPresenter, MyEarningsModel> {

	/**
	 * ReferralDialogCallback uses this same string as a literal, so the lookup in initViews finds
	 * a dialog added from either place.
	 */
	private static final String				REFERRAL_DIALOG_TAG	= "Referral Dialog";
	/**
	 * One set per view: created in onCreateView, shared with the adapter and disposed in
	 * onDestroyView.
	 */
	private CompositeSubscription								subscriptions;

	private View							contentView;
	private View							loaderView;

	private ErrorView						errorView;
	private View							emptyStateView;

	private TextView						earningText;
	private TextView						earningHeader;
	private TextView						earningAmount;
	private TextView						referButton;
	private View							earningsLayout;
	private MyEarningsAdapter				adapter;

	private TextView						bottomBarText;

	private View							bottomBar;

	/**
	 * The adapter gets this as an event sink, and each emission is sent to SupportIntentCallback.
	 */
	private PublishSubject<Boolean>					checkerSubject;

	/**
	 * boolean flag to show checker flow
	 * 
	 * @param checker
	 * @return new instance with the flag in its argument bundle
	 */
	public static MyEarningsFragment newInstance(boolean checker) {
		MyEarningsFragment myEarningsFragment = new MyEarningsFragment();
		Bundle args = new Bundle();
		// initViews reads this back to decide whether to open the checker dialog as soon as the
		// view is built.
		args.putBoolean("checker", checker);
		myEarningsFragment.setArguments(args);
		return myEarningsFragment;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unsubscribes the click and subject subscriptions added in initViews, plus anything the
		// adapter added to the same set, so none outlive the view.
		NetworkModule.disposeSubscription(subscriptions);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(LayoutRes.tz_frag_my_earnings, container, false);
		// A new set is made on every view creation because onDestroyView disposed the last one.
		// The set and the subject must exist before initViews, which hands them to the adapter and
		// subscribes through them.
		subscriptions = new CompositeSubscription();
		checkerSubject = PublishSubject.create();
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		Toolbar toolbar = (Toolbar) view.findViewById(IdRes.toolbar_main);
		RecyclerView earningsList = (RecyclerView) view.findViewById(IdRes.recycler_view_list);
		earningsList.setLayoutManager(layoutManager);
		bottomBar = view.findViewById(IdRes.bottom_bar);
		earningsLayout = view.findViewById(IdRes.earnings_layout);
		earningText = (TextView) view.findViewById(IdRes.earning_text);
		earningHeader = (TextView) view.findViewById(IdRes.earning_header);
		earningAmount = (TextView) view.findViewById(IdRes.earning_amount);
		referButton = (TextView) view.findViewById(IdRes.cta_refer);
		setHasOptionsMenu(true);
		// The list is the view the LCE base shows for data; getContentView reports the empty-state
		// view instead.
		contentView = earningsList;
		loaderView = view.findViewById(IdRes.loader);
		emptyStateView = view.findViewById(IdRes.empty_state);
		errorView = (ErrorView) view.findViewById(IdRes.error_state);
		adapter = new MyEarningsAdapter(getActivity(), subscriptions, checkerSubject);
		bottomBarText = (TextView) view.findViewById(IdRes.bottom_bar_text);
		errorView.setRetryClickListener(EarningsClickListener.create(this));
		// A footer bar click opens the checker dialog, and a refer button click on the next line
		// finishes the activity.
		subscriptions.add(ViewObservables.clicks(bottomBar).subscribe(ReferralDialogCallback.create(this)));
		subscriptions.add(ViewObservables.clicks(referButton).subscribe(CloseScreenCallback.create(this)));
		// Subscribing and observing both happen on the main thread, so the support intent starts
		// on the UI thread whatever thread the adapter emits from.
		subscriptions.add(checkerSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(SupportIntentCallback.create(this)));
		earningsList.setAdapter(adapter);
		setupToolbar(true, toolbar);
		// The summary and footer stay hidden until showAnimatedData finds values for them.
		ViewUtils.hide(earningsLayout, bottomBar);
		boolean isChecker = getArguments().getBoolean("checker");
		// The tag lookup stops a second dialog being added when the view is recreated while the
		// child fragment manager still holds the first one.
		if (isChecker && getChildFragmentManager().findFragmentByTag(REFERRAL_DIALOG_TAG) == null) {
			ReferralCheckerFragment fragment = ReferralCheckerFragment.newInstance();
			getChildFragmentManager().beginTransaction().add(fragment, REFERRAL_DIALOG_TAG).commit();
		}

	}

	private void setupToolbar(boolean homeAsUp, Toolbar toolbar) {
		// Does nothing while detached. When attached, the host must be an AppCompatActivity or the
		// cast throws.
		if (getActivity() != null) {
			AppCompatActivity activity = (AppCompatActivity) getActivity();
			activity.setSupportActionBar(toolbar);
			ActionBar actionBar = activity.getSupportActionBar();
			actionBar.setTitle(getToolbarTitle());
			actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
			AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				actionBar.setElevation(10f);
			}
		}
	}

	public String getToolbarTitle() {
		return getString(StringRes.tz_my_earnings_title);
	}

	@NonNull
	@Override
	public MyEarningsPresenter createPresenter() {
		// Builds a new presenter on each call.
		return newPresenter();
	}

	/**
	 * Delegates to getPresenterInstance, which calls super.getPresenter; calling this override
	 * from there would recurse without end.
	 */
	@NonNull
	@Override
	public MyEarningsPresenter getPresenter() {
		return getPresenterInstance();
	}

	@NonNull
	public MyEarningsPresenter newPresenter() {
		return new MyEarningsPresenter();
	}

	@NonNull
	public MyEarningsPresenter getPresenterInstance() {
		return (MyEarningsPresenter) super.getPresenter();
	}

	@NonNull
	@Override
	public ViewState createViewState() {
		return new MyEarningsViewState();
	}

	@Override
	public void loadData() {
		getPresenterInstance().loadData();
	}

	@Override
	public View getContentView() {
		// Returns the empty-state view, not the list; getDataView and getDataAnimatedView hand out
		// the list.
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

	/**
	 * The error and empty states share one ErrorView, and each getter sets its type first (1 here,
	 * 0 in getEmptyView). The type therefore matches whichever getter ran last.
	 */
	@Override
	public View getErrorView() {
		errorView.setErrorType(1);
		return errorView;
	}

	@Override
	public View getEmptyView() {
		errorView.setErrorType(0);
		return errorView;
	}

	@Override
	public View getLoadingView() {
		return loaderView;
	}

	@Override
	public void showLoading() {
		super.showLoading();
	}

	@Override
	public void showContent() {
		super.showContent();
	}

	@Override
	public void showAnimatedData(MyEarningsModel dataModel) {
		super.showAnimatedData(dataModel);
		// A null model leaves the screen as the super call left it.
		if (dataModel != null) {
			// Non-empty friends go to the adapter; otherwise the empty-state view is shown.
			if (!StringUtils.isEmptyArray(dataModel.friends)) {
				adapter.addFriends(Arrays.asList(dataModel.friends));
			} else {
				ViewUtils.show(emptyStateView);
			}
			// The summary shows only when both earningText and earning are non-empty. For example,
			// earningText "x" with an empty earning hides it. headerText is not checked and goes
			// straight to setTextOrVisibility.
			if (!TextUtils.isEmpty(dataModel.earningText) && !TextUtils.isEmpty(dataModel.earning)) {
				ViewUtils.show(earningsLayout);
				ViewUtils.setTextOrVisibility(earningText, dataModel.earningText, View.GONE);
				ViewUtils.setTextOrVisibility(earningHeader, dataModel.headerText, View.GONE);
				ViewUtils.setTextOrVisibility(earningAmount, dataModel.earning, View.GONE);
			} else {
				ViewUtils.hide(earningsLayout);
			}
			// Footer visibility depends on footerText alone, so an empty footer also removes the
			// bar whose click opens the checker dialog.
			if (!TextUtils.isEmpty(dataModel.footerText)) {
				ViewUtils.show(bottomBar);
				bottomBarText.setText(dataModel.footerText);
			} else {
				bottomBar.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void showData(MyEarningsModel dataModel) {
		// The base class handles the data first, then the same binding as showAnimatedData runs.
		super.showData(dataModel);
		showAnimatedData(dataModel);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(MenuRes.tz_my_earnings_menu, menu);
		// The help item appears only because initViews called setHasOptionsMenu(true).
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the help item is handled here, and the base result is still returned for every
		// item.
		if (item.getItemId() == IdRes.help_button) {
			IntentAction action = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing?orderType=85");
			action.performAction(getActivity());
		}
		return super.onOptionsItemSelected(item);
	}
}
