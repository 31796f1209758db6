/*
 * Screen that lists options fetched for an order through an injected presenter and acts on the
 * option the user picks. onCreateView reads the order from the arguments, binds the views, injects
 * dependencies, wires the list, logs a screen view and hands the order to the presenter. A
 * selection flows through OptionSelectAction into an upgrade dialog; that dialog's button leads
 * through UpgradeDialogClickListener to handleOptionClick. handleOptionClick either routes the
 * option's deeplink or sets an activity result and finishes. The order data is shared by every
 * tracking call and is put on each result intent.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.tapzocash.fragment.ValvaroCashUpgradeAlertDialog;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.payments_v2.retryexit.activity.OptionsAdapter;
import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;
import com.valvaro.core_payments.payments_v2.retryexit.di.DaggerRetryExitComponent;
import com.valvaro.core_payments.payments_v2.retryexit.di.RetryExitComponent;
import com.valvaro.core_payments.payments_v2.retryexit.di.RetryExitModule;
import com.valvaro.core_payments.payments_v2.retryexit.presenter.RetryExitOptionsPresenter;
import com.valvaro.core_payments.payments_v2.retryexit.view.RetryExitOptionsView;
import com.valvaro.core_payments.payments_v2.retryexit.view.RetryExitOptionsViewState;

import javax.inject.Inject;

import modularity.subscription.SubscriptionPrefs;
import rx.android.schedulers.AndroidSchedulers;

public class RetryExitOptionsFragment extends com.zalreto.components.fragments.MvpLceTypedFragment<RetryExitOptionsView, RetryExitOptionsPresenter, OptionsWrapper> implements RetryExitOptionsView {
	@Inject
	RetryExitOptionsPresenter presenter;

	/**
	 * trackScreenView tolerates a null order, while the other tracking methods expect both this
	 * field and its order to be set.
	 */
	OrderDataBean orderData;
	@Inject
	OptionsAdapter adapter;
	@Inject
	LinearLayoutManager layoutManager;
	private TextView titleView;
	private RecyclerView recyclerView;
	private View errorView;
	private View contentView;
	private View loadingView;
	private RetryExitComponent component;

	@Override
	public RetryExitOptionsPresenter createPresenter() {
		return getRetryPresenter();
	}

	public static RetryExitOptionsFragment newInstance() {
		return new RetryExitOptionsFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_retry_exit_page, container, false);

		// The arguments must carry a serializable order under "order_data"; with no arguments
		// bundle this line throws.
		orderData = (OrderDataBean) getArguments().getSerializable("order_data");

		bindViews(view);
		// Injection has to come before setupList and passOrderData, because those use the injected
		// adapter, layout manager and presenter.
		injectDependencies();
		setupList();

		trackScreenView();
		// Runs last, so the presenter gets the order only after the views and the list exist;
		// setOrderData also calls the presenter's loadData.
		passOrderData();
		return view;
	}

	private void trackScreenView() {
		if (orderData != null && orderData.order != null) {
			ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
			builder.setEventCategory("payment").setDesc1("" + orderData.order.orderId).setContent(orderData.order.orderType).setEventDescFromResource(R.string.tz_retry_exit_screen_view);
			ClickEvents.sendBasicClick(builder);
		}
	}

	private void injectDependencies() {
		// The module is given this fragment, and the built component is kept until onDestroyView
		// clears it.
		component = DaggerRetryExitComponent.builder().setModule(new RetryExitModule(this)).build();
		component.inject(this);
	}

	@Override
	public void showAnimatedData(OptionsWrapper data) {
		super.showAnimatedData(data);
		// data is assumed non-null; its header goes to the title and its options replace the
		// adapter's list before a full refresh.
		titleView.setText(data.header);
		adapter.setOptions(data.retryOptions);
		adapter.notifyDataSetChanged();
	}

	private void passOrderData() {
		presenter.setOrderData((OrderDataBean) getArguments().getSerializable("order_data"));
	}

	private void bindViews(final View view) {
		final Toolbar toolbar = (Toolbar) view.findViewById(R.id.tz_retry_exit_page_toolbar);
		setupToolbar(toolbar, getString(R.string.tz_retry_exit_title_default), R.drawable.tz_shopping_wizard_close);

		titleView = (TextView) view.findViewById(R.id.tz_retry_exit_page_title);
		contentView = recyclerView = (RecyclerView) view.findViewById(R.id.tz_retry_exit_page_recycler_view);
		loadingView = view.findViewById(R.id.tz_retry_exit_page_loading_view);
		errorView = view.findViewById(R.id.tz_retry_exit_page_error_view);
	}

	private void setupList() {
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		// Each selection emitted by the adapter runs OptionSelectAction, and errors on the stream
		// go to ErrorLogAction, which logs them.
		adapter.selectionSubject.subscribeOn(AndroidSchedulers.mainThread()).subscribe(OptionSelectAction.create(this), ErrorLogAction.getInstance());
	}

	void trackOptionSelected(Pair<OptionsWrapper.Option, Integer> pair) {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		// Logs the option header and its list position as extra descriptions, keyed by order id
		// and order type.
		builder.setEventCategory("payment").setDesc1("" + orderData.order.orderId).setDesc2(pair.first.header).setDesc3("" + String.valueOf(pair.second)).setContent(orderData.order.orderType).setEventDescFromResource(R.string.tz_retry_exit_screen_option_selected);
		ClickEvents.sendBasicClick(builder);
	}

	void showUpgradeDialog(Pair<OptionsWrapper.Option, Integer> pair) {
		OptionsWrapper.Option option = pair.first;
		// option.cta must be non-null, because its name labels the dialog's action.
		ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance(option.header, option.text, option.cta.name);
		getChildFragmentManager().beginTransaction().add(dialog, "VALVARO_CASH_UPGRADE_ALERT_DIALOG").commit();
		trackOptionPopupView(pair);
		// The listener holds the pair and the dialog, so a click can read the dialog's input text
		// and act on this option.
		dialog.setActionListener(UpgradeDialogClickListener.create(this, pair, dialog));
	}

	/**
	 * An empty or null deeplink selects a local action by cta.action; otherwise the deeplink is
	 * routed, and this method sets no result and does not finish the activity. Each local branch
	 * returns RESULT_OK with the order data attached; for example, action 1 adds
	 * launch_payment_landing_screen=true, while action 2 sends only the order data.
	 */
	final void handleOptionClick(Pair<OptionsWrapper.Option, Integer> pair, String reason) {
		Intent intent = null;
		OptionsWrapper.Option option = pair.first;
		String deeplink = option.cta.deeplink;

		intent = new Intent();
		intent.putExtra("order_data", orderData);
		if (TextUtils.isEmpty(deeplink)) {
			switch (option.cta.action) {
				// Action 0 also fires the reminder trigger event and shows a toast, then returns
				// the same result as action 1.
				case 0:
					setReminder(option);
					showReminderSetToast();
					getActivity().setResult(Activity.RESULT_OK, intent.putExtra("launch_payment_landing_screen", true));
					getActivity().finish();
					return;
				case 1:
					getActivity().setResult(Activity.RESULT_OK, intent.putExtra("launch_payment_landing_screen", true));
					getActivity().finish();
					return;
				case 2:
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
					return;
				case 3:
					// putExtra changes and returns the same Intent, so when the user is not
					// subscribed the later setResult still carries launch_coupons.
					if (!SubscriptionPrefs.isSubscribed()) {
						getActivity().setResult(Activity.RESULT_OK, intent.putExtra("launch_coupons", true));
					}
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
					return;
				case 4:
					getActivity().setResult(Activity.RESULT_OK, intent.putExtra("launch_category_landing_screen", true));
					getActivity().finish();
					return;
				case 5:
					// Only this branch uses reason, the text typed into the dialog, and only for
					// tracking.
					trackNotListedReason(pair, reason);
					getActivity().setResult(Activity.RESULT_OK, intent.putExtra("launch_category_landing_screen", true));
					getActivity().finish();
					break;
			}

			// Action values outside 0 to 5 come straight here and finish the activity without
			// setting a result in this method.
			getActivity().finish();

		} else {
			IntentAction route_intent = DeepLinkRouter.resolveUrlIntent(pair.first.cta.deeplink);
			// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the
			// target in the task, rather than stacking a new one on top.
			route_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			route_intent.putExtra("order_data", orderData);
			route_intent.performAction();
		}
	}

	private void showReminderSetToast() {
		ZalretoApplication.getInstance().showToast("Reminder Set.");
	}

	private void trackNotListedReason(Pair<OptionsWrapper.Option, Integer> pair, String reason) {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("payment").setDesc1("" + orderData.order.orderId).setDesc2(pair.first.header).setDesc3(reason).setContent(orderData.order.orderType).setEventDescFromResource(R.string.tz_retry_exit_screen_not_listed_reason);
		ClickEvents.sendBasicClick(builder);
	}

	private void setReminder(OptionsWrapper.Option option) {
		SmartTriggerEvent.newBuilder("retry_exit_reminder", 1).build().send();
	}

	void trackCtaClick(Pair<OptionsWrapper.Option, Integer> pair) {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("payment").setDesc1("" + orderData.order.orderId).setDesc2(pair.first.header).setDesc3("" + pair.first.cta.name).setContent(orderData.order.orderType).setEventDescFromResource(R.string.tz_retry_exit_screen_option_popup_cta_click);
		ClickEvents.sendBasicClick(builder);
	}

	private void trackOptionPopupView(Pair<OptionsWrapper.Option, Integer> pair) {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("payment").setDesc1("" + orderData.order.orderId).setDesc2(pair.first.header).setDesc3("" + String.valueOf(pair.second)).setContent(orderData.order.orderType).setEventDescFromResource(R.string.tz_retry_exit_screen_option_popup_view);
		ClickEvents.sendBasicClick(builder);
	}

	@Override
	public void showOptions(OptionsWrapper orderStatusResponse) {
		// Unlike showAnimatedData, this leaves the title alone and makes no notifyDataSetChanged
		// call here; the restored view state calls it.
		adapter.setOptions(orderStatusResponse.retryOptions);
	}

	@Override
	public ViewState<RetryExitOptionsView> createViewState() {
		return new RetryExitOptionsViewState();
	}

	@Override
	public void onNewViewStateInstance() {

	}

	/**
	 * Four of the view getters return errorView; only getDataAnimatedView returns the recycler,
	 * and getLoadingView returns the loading view.
	 */
	@Override
	public View getContentView() {
		return errorView;
	}

	@Override
	public View getDataView() {
		return errorView;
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
	public View getEmptyView() {
		return errorView;
	}

	@Override
	public View getLoadingView() {
		return loadingView;
	}

	@NonNull
	@Override
	public RetryExitOptionsPresenter getPresenter() {
		// getPresenter, providePresenter, getRetryPresenter and createPresenter all return the
		// injected field, which stays null until injectDependencies runs in onCreateView.
		return providePresenter();
	}

	public RetryExitOptionsPresenter getRetryPresenter() {
		return presenter;
	}

	@NonNull
	public RetryExitOptionsPresenter providePresenter() {
		return presenter;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the component so it does not outlive the view it was built for.
		component = null;
	}

	protected void setupToolbar(Toolbar toolbar, String title, @DrawableRes int navigationIcon) {
		toolbar.setNavigationIcon(navigationIcon);
		toolbar.setNavigationOnClickListener(RetryExitOptionsClickListener.create(this));
		AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
	}

	/**
	 * Static, so the stateless ErrorLogAction singleton can call it without holding a fragment.
	 */
	static void logError(Throwable error) {
		Logger.logException(error);
	}

	void onNavigationClick(View view) {
		// Leaving through navigation returns RESULT_OK with only the order data, the same result
		// as cta action 2.
		getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("order_data", orderData));
		getActivity().finish();
	}
}
