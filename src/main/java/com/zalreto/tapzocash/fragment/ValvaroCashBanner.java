/*
 * Shows a wallet cash banner built from a GarmeFenCash passed in the arguments, with header lines,
 * info icons and at most one of an upgrade or an add-money button. bindAlert lays out the views
 * and then fetches a fresh balance from ApiService. That fetch stores the result with
 * CashManager.setConfig and rewrites the header. Clicks are dispatched by view id to the upgrade
 * or add-money activities or to a limits dialog, and most of them send an analytics event.
 * Subscriptions are kept in one composite that is disposed in both onDestroyView and onDestroy.
 */
package com.zalreto.tapzocash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.tapzocash.activity.AddValvaroCashActivity;
import com.zalreto.tapzocash.activity.ValvaroCashUpgradeActivity;
import com.zalreto.utilities.CashManager;
import com.zalreto.utilities.DrawableUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import rx.Subscription;

import modularity.cabs.ConfirmationDialog;

public class ValvaroCashBanner extends BaseFragment implements View.OnClickListener {
	public static final String ARG_ALERT_ITEM = "cash_alert_item";
	public static final String ARG_ENABLE_PADDING = "enable_padding";
	public static final String ARG_SCREEN = "screen";
	public static final String TAG_BANNER = "VALVARO_CASH_BANNER";
	private static final String TAG = ValvaroCashBanner.class.getSimpleName();
	private View rootView;
	private TextView headerInfo;
	private TextView subHeaderInfo;
	private ImageView headerContextIcon;
	private ImageView subHeaderContextIcon;
	private Button addMoneyButton;
	private Button upgradeButton;
	private GarmeFenCash alertItem;
	private boolean enablePadding;
	private rx.subscriptions.CompositeSubscription subscriptions;
	private ApiService walletService;

	public static ValvaroCashBanner newInstance(GarmeFenCash alertItem, boolean enablePadding, String screen) {
		Bundle args = new Bundle();
		args.putSerializable(ARG_ALERT_ITEM, alertItem);
		args.putBoolean(ARG_ENABLE_PADDING, enablePadding);
		args.putString(ARG_SCREEN, screen);
		ValvaroCashBanner fragment = new ValvaroCashBanner();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tz_landing_grid_cash_alert, container, false);
		subscriptions = new rx.subscriptions.CompositeSubscription();
		walletService = ZalretoApplication.getInstance().component().apiService();
		rootView = view.findViewById(R.id.tz_cash_banner_root_view);
		headerInfo = (TextView) view.findViewById(R.id.header_info_tv);
		headerContextIcon = (ImageView) view.findViewById(R.id.header_context_info_iv);
		subHeaderInfo = (TextView) view.findViewById(R.id.sub_header_info_tv);
		subHeaderContextIcon = (ImageView) view.findViewById(R.id.sub_header_context_info_iv);

		addMoneyButton = (Button) view.findViewById(R.id.add_money);
		upgradeButton = (Button) view.findViewById(R.id.upgrade_valvaro_cash);
		addMoneyButton.setOnClickListener(this);
		upgradeButton.setOnClickListener(this);
		headerContextIcon.setOnClickListener(this);
		rootView.setOnClickListener(this);
		// The flag defaults to false, and in that case the root's padding is zeroed.
		enablePadding = getArguments().getBoolean(ARG_ENABLE_PADDING, false);

		alertItem = (GarmeFenCash) getArguments().getSerializable(ARG_ALERT_ITEM);
		if (!enablePadding) {
			view.setPadding(0, 0, 0, 0);
		}
		// Without an alert item the views keep their layout defaults and no balance fetch is
		// started.
		if (alertItem != null) {
			bindAlert(alertItem);
		}
		// Tints the header info icon with the theme accent color.
		DrawableUtils.applyColorFilter(headerContextIcon.getDrawable(), AppUtils.getThemeAttributeValue(R.attr.colorAccent, headerContextIcon.getContext()));
		return view;
	}

	/**
	 * Can be called again to rebind. It first hides every element, then shows each one from the
	 * item's fields. Style 1 forces the sub-header icon visible even when subHeaderText is null,
	 * overriding the line above.
	 */
	public void bindAlert(GarmeFenCash cash) {
		alertItem = cash;
		headerInfo.setVisibility(View.GONE);
		headerContextIcon.setVisibility(View.GONE);
		subHeaderInfo.setVisibility(View.GONE);
		subHeaderContextIcon.setVisibility(View.GONE);
		addMoneyButton.setVisibility(View.GONE);
		upgradeButton.setVisibility(View.GONE);
		headerInfo.setVisibility(cash.headerText == null ? View.GONE : View.VISIBLE);
		headerInfo.setText(cash.headerText);
		subHeaderInfo.setVisibility(cash.subHeaderText == null ? View.GONE : View.VISIBLE);
		subHeaderInfo.setText(cash.subHeaderText);
		subHeaderContextIcon.setVisibility(cash.subHeaderText == null ? View.GONE : View.VISIBLE);
		headerContextIcon.setVisibility(cash.valvaroCashTopupInfo == null ? View.GONE : View.VISIBLE);
		if (cash.style == 1) {
			subHeaderContextIcon.setVisibility(View.VISIBLE);
			subHeaderInfo.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorAccent85, getActivity().getBaseContext()));
		} else {
			subHeaderContextIcon.setVisibility(View.GONE);
			subHeaderInfo.setTextColor(ZalretoApplication.getInstanceContext().getResources().getColor(R.color.gray_dark));
		}

		// The upgrade button takes priority. If showUpgradeAlert is set but the stored config is
		// already upgraded, the add-money button is shown when showValvaroCashAddition allows it.
		if (cash.showUpgradeAlert && !CashManager.getConfig().isUpgraded) {
			upgradeButton.setVisibility(View.VISIBLE);
		} else if (cash.showValvaroCashAddition) {
			addMoneyButton.setVisibility(View.VISIBLE);
		}

		// Each bind starts one more network request and adds it to the composite.
		fetchBalance();
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tz_cash_banner_root_view) {
			trackBannerClick();
			// Nothing is opened if the root is clicked before any alert has been
			// bound.
			if (alertItem == null) {
				return;
			}
			// The alert item decides whether an upgrade is wanted, while CashManager's stored
			// config decides whether it is already done.
			if (alertItem.showUpgradeAlert && !CashManager.getConfig().isUpgraded) {
				getActivity().startActivity(new Intent(getActivity(), ValvaroCashUpgradeActivity.class).putExtra("landing_source", getScreen()));
			} else if (alertItem.showValvaroCashAddition) {
				getActivity().startActivity(new Intent(getActivity(), AddValvaroCashActivity.class));
			}
		} else if (id == R.id.add_money) {
			trackBannerClick();
			getActivity().startActivity(new Intent(getActivity(), AddValvaroCashActivity.class).putExtra("landing_source", getScreen()));
		} else if (id == R.id.upgrade_valvaro_cash) {
			trackBannerClick();
			getActivity().startActivity(new Intent(getActivity(), ValvaroCashUpgradeActivity.class));
		} else if (id == R.id.header_context_info_iv) {
			showLimitsDialog();
		}
	}

	/**
	 * Sends an analytics event when the banner or one of its buttons is clicked
	 */
	private void trackBannerClick() {
		ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
		builder.setEventCategory("valvaro_cash").setDesc1(getScreen())
				.setDesc2(CashManager.getCashCount() + "")
				.setDesc3(CashManager.getConfig().headerText)
				.setContent(CashManager.getConfig().subHeaderText)
				.setEventDescFromResource(R.string.tz_valvaro_cash_bar_click);
		ClickEvents.sendBasicClick(builder);
	}

	/**
	 * The title follows config.blocked and the dialog type follows config.showUpgradeAlert. Both
	 * dialogs are added under the same tag.
	 */
	private void showLimitsDialog() {
		String title;
		if (CashManager.getConfig().blocked) {
			title = "Upgrade to Add Money";
		} else {
			title = "Acme Wallet Limits";
		}
		if (CashManager.getConfig().showUpgradeAlert) {
			ValvaroCashUpgradeAlertDialog dialog = ValvaroCashUpgradeAlertDialog.newInstance(title, CashManager.getConfig().valvaroCashTopupInfo, "Upgrade Now");
			dialog.setActionListener(ValvaroCashBannerDialogClickListener.create(this));
			getActivity().getSupportFragmentManager().beginTransaction().add(dialog, ValvaroCashUpgradeAlertDialog.TAG).commit();
		} else {
			ConfirmationDialog dialog = ConfirmationDialog.newInstance(title, CashManager.getConfig().valvaroCashTopupInfo, "Ok", null);
			getActivity().getSupportFragmentManager().beginTransaction().add(dialog, ValvaroCashUpgradeAlertDialog.TAG).commit();
		}
	}

	/**
	 * The code is ignored, so any action from the upgrade dialog opens the upgrade screen.
	 */
	static void onUpgradeDialogClicked(ValvaroCashBanner banner, int code) {
		banner.getActivity().startActivity(new Intent(banner.getActivity(), ValvaroCashUpgradeActivity.class));
	}

	private void fetchBalance() {
		// The request runs on the io scheduler and delivers on the main thread. A non-null result
		// replaces the global cash config and the header text. A null result changes nothing.
		Subscription balance = walletService.getLoyaltyPoints().compose(NetworkUtils.errorTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<GarmeFenCash>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable throwable) {
				// getString needs an attached fragment, so a late error after detaching leaves the
				// views alone instead of throwing.
				if (getActivity() != null && isAdded()) {
					headerInfo.setText(getString(R.string.tz_rupees_unicode) + "--");
				}
			}

			@Override
			public void onNext(GarmeFenCash cashAlertItem) {
				if (cashAlertItem != null) {
					CashManager.setConfig(cashAlertItem);
					headerInfo.setText(cashAlertItem.headerText);
				}
			}
		});
		subscriptions.add(balance);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkUtils.disposeSubscription(subscriptions);
	}

	/**
	 * The views are gone after onDestroyView, so the pending balance request is dropped here.
	 * onCreateView builds a fresh composite if the view is recreated.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		NetworkUtils.disposeSubscription(subscriptions);
	}

	/**
	 * Returns null when newInstance was given no screen, and that null then flows into analytics
	 * and the landing_source extra.
	 */
	private String getScreen() {
		return getArguments().getString(ARG_SCREEN);
	}
}
