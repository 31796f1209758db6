/*
 * Lets the user pick a bank for net-banking payment and then opens the payment page. Banks come
 * from the "paymentMethodsCollection" CheckoutData argument, or from a FetchBanksTask when that
 * list is null or empty. populateBanks splits them into popular rows (status 1, with a logo) and
 * plain rows, dims those whose priority is not 1, and marks the row whose count equals
 * selectedBankId. The fragment registers with OrderManager in onActivityCreated and unregisters in
 * onDestroy. For operation 2100, onStateChanged shows the progress overlay, and onDataChanged
 * either replaces this screen with a PaymentWebview or hides the overlay again. The selected bank
 * id survives recreation through onSaveInstanceState.
 */
package com.library.zomato.ordering.payments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.ListItem;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.image.ImageLoader;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.order.ZomatoFragment;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class NetBankingFragment extends ZomatoFragment implements
		AddressCallbacks {
	LayoutInflater inflater;
	/**
	 * Taken from the "mode" argument, staying 1 when that argument or key is missing.
	 */
	int mode = 1;
	Bundle arguments;
	CheckoutData paymentMethods = new CheckoutData();
	ArrayList<ListItem> banks = new ArrayList<ListItem>();
	private LinearLayout popularBanksLayout, allBanksLayout;
	/**
	 * Radio icon of the row that was marked selected in populateBanks.
	 */
	IconFont selectedIcon;
	String unselectedRadioText, selectedRadioText;
	ColorStateList darkGreyColor, greenColor;
	ColorMatrixColorFilter greyFilter;
	private OrderSDK orderSdk;
	private ImageLoader imageLoader;
	int screenWidth, bankImageSize;
	/**
	 * Zero means no selection; a non-zero value is compared against each bank's getCount().
	 */
	int selectedBankId;
	/**
	 * populateBanks sets this to true but never back to false, so once any popular bank has been
	 * shown the flag stays on.
	 */
	boolean hasPopularBanks = false;
	View rootView;
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored here because onActivityCreated uses activity in its first step.
        this.activity = getActivity();
    }

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.ordering_netbanking_fragment,
				container, false);
		this.inflater = inflater;
		return v;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must be read before bankImageSize and initUi, both of which size views from it.
		screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		rootView = getView();
		setTitle();
		// The proceed button stays hidden until a bank is marked selected; showActionButton then
		// reveals it.
		rootView.findViewById(R.id.action_button).setVisibility(View.GONE);
		popularBanksLayout = (LinearLayout) rootView
				.findViewById(R.id.popularBanksLayout);
		allBanksLayout = (LinearLayout) rootView
				.findViewById(R.id.allBanksLayout);
		// Example: a 1080 px screen gives 120 px square bank logos.
		bankImageSize = screenWidth / 9;
		orderSdk = OrderSDK.getInstance();
		imageLoader = new ImageLoader(orderSdk, null, activity);
		// Greyscale filter for inactive banks
		ColorMatrix matrix = new ColorMatrix();
		// Zero saturation turns the filter into greyscale; it is applied to rows whose priority is
		// not 1.
		matrix.setSaturation(0);
		greyFilter = new ColorMatrixColorFilter(matrix);
		// initUi needs rootView and screenWidth, which are both set above.
		initUi();
		Bundle args = getArguments();
		if (args != null) {
			mode = args.getInt("mode", 1);
		}
		arguments = getArguments();
		// Like the earlier check on args, this tolerates missing arguments.
		if (arguments != null && arguments.containsKey("paymentMethodsCollection"))
			paymentMethods = (CheckoutData) arguments
					.getSerializable("paymentMethodsCollection");
		if (arguments != null && arguments.containsKey("selected_bank_id"))
			selectedBankId = arguments.getInt("selected_bank_id");
		// The saved id overrides the argument only when the "savedInstance" marker written by
		// onSaveInstanceState is present.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("savedInstance")
				&& savedInstanceState.containsKey("selected_bank_id")
				&& savedInstanceState.getSerializable("selected_bank_id") != null)
			selectedBankId = savedInstanceState.getInt("selected_bank_id");
		// If the argument held null, no bank list is shown and no fetch is started.
		if (paymentMethods != null) {
			banks = paymentMethods.getBanks();
			if (banks != null && banks.size() > 0)
				populateBanks();
			else {
				FetchBanksTask banksTask = new FetchBanksTask(
						NetBankingFragment.this);
				banksTask
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}
		// Registered after the UI exists, so the callbacks below can assume rootView is set.
		OrderManager.addListener(this);
	}

	public void onSaveInstanceState(Bundle bundle) {
		bundle.putBoolean("savedInstance", true);
		bundle.putInt("selected_bank_id", selectedBankId);
		super.onSaveInstanceState(bundle);
	}

	private void initUi() {
		unselectedRadioText = activity.getResources().getString(
				R.string.ziconfont_unselected_radio_button);
		selectedRadioText = activity.getResources().getString(
				R.string.ziconfont_selected_radio_button);
		darkGreyColor = ColorStateList.valueOf(activity.getResources()
				.getColor(R.color.color_dark_grey));
		greenColor = ColorStateList.valueOf(activity.getResources().getColor(
				R.color.color_green));
		((TextView) rootView.findViewById(R.id.action_button_text))
				.setText(getString(R.string.select_bank));
		View button = rootView.findViewById(R.id.no_data_retry_container);
		// The retry tap area is square at one seventh of the width, for example 154 px on a 1080
		// px screen.
		button.getLayoutParams().height = screenWidth / 7;
		button.getLayoutParams().width = screenWidth / 7;
		button.setOnClickListener(new NetBankingRetryListener(this));
		rootView.findViewById(R.id.action_button).setOnClickListener(
				new NetBankingProceedListener(this));
	}

    @Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.trackEvent("netBankingPage", "pageView",
				new HashMap<String, Object>());
	}

    @Override
	public void onStop() {
		super.onStop();
	}

	private void setTitle() {
		UiUtils.setActionBarFont(getResources().getString(
				R.string.select_bank), activity);
	}

	@Override
	public boolean consumeBackPress() {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		if (item.getItemId() == android.R.id.home) {
			consumeBackPress();
			consumed = true;
		} else
			consumed = super.onOptionsItemSelected(item);
		return consumed;
	}

	@Override
	public boolean handleResult(Bundle data) {
		return false;
	}

	public void onDestroy() {
		OrderManager.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void loadBankImage(String imageUrl, Bitmap defaultImage,
			ImageView image, String type, int width, int height,
			boolean setDefaultOnFail) {
		imageLoader.display(imageUrl, defaultImage, image, type, width, height,
				setDefaultOnFail);
	}

	final void populateBanks() {
		// Clearing both containers first makes a repeated call rebuild the list instead of
		// appending duplicate rows.
		popularBanksLayout.removeAllViews();
		allBanksLayout.removeAllViews();
		for (int i = 0; i < banks.size(); i++) {
			ListItem bank = (ListItem) banks.get(i);
			RelativeLayout view = (RelativeLayout) LayoutInflater
					.from(getActivity()).inflate(
							R.layout.ordering_all_bank_layout, null);
			RoundedImageView bankImageView = (RoundedImageView) view
					.findViewById(R.id.bankImageView);
			bankImageView.getLayoutParams().width = bankImageSize;
			bankImageView.getLayoutParams().height = bankImageSize;
			bankImageView.setLayoutWidth(bankImageSize);
			bankImageView.setLayoutHeight(bankImageSize);
			bankImageView.setOval(false);
			bankImageView.setType(2);
			bankImageView.setImageBitmap(null);
			bankImageView.setTag("");
			TextView bankTextView = (TextView) view
					.findViewById(R.id.allBankTextView);
			IconFont icon = (IconFont) view.findViewById(R.id.bank_selector);
			// Status 1 puts the bank in the popular section with centred text and its logo; any
			// other status gives a text-only row in the all-banks section.
			if (bank.status == 1) {
				hasPopularBanks = true;
				bankTextView.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				// The row's tag is the bank's index in banks, which gives the click listener a way
				// back to the item.
				view.setTag(i);
				bankImageView.getLayoutParams().height = bankImageSize;
				bankImageView.getLayoutParams().width = bankImageSize;
				bankTextView.setText(bank.getName());
				// A logo is requested only for a non-empty URL, with no default image and no
				// fallback on failure.
				if (bank.getImageUrl() != null
						&& bank.getImageUrl().length() > 0)
					loadBankImage(bank.getImageUrl(), null, bankImageView,
							"photos", bankImageSize, bankImageSize, false);
				popularBanksLayout.addView(view);
			} else {
				view.findViewById(R.id.bankImageView)
						.setVisibility(View.GONE);
				view.setTag(i);
				bankTextView.setText(((ListItem) banks.get(i)).getName());
				allBanksLayout.addView(view);
			}
			// Any priority other than 1 dims the text and icon to 40% and greys the logo; priority
			// 1 restores full opacity and clears the filter.
			if (banks.get(i).getPriority() != 1) {
				bankTextView.setAlpha(0.4F);
				icon.setAlpha(0.4F);
				bankImageView.setColorFilter(greyFilter);
			} else {
				bankTextView.setAlpha(1.0F);
				icon.setAlpha(1.0F);
				bankImageView.clearColorFilter();
			}
			// When several banks match, selectedIcon ends up pointing to the last one, although
			// every match gets the selected styling.
			if (selectedBankId != 0
					&& banks.get(i).getCount() == selectedBankId) {
				((TextView) view.findViewById(R.id.bank_selector))
						.setText(selectedRadioText);
				((TextView) view.findViewById(R.id.bank_selector))
						.setTextColor(greenColor);
				selectedIcon = (IconFont) view
						.findViewById(R.id.bank_selector);
				showActionButton();
			}
			view.setOnClickListener(new BankItemClickListener(this, view));
		}

		// The popular-banks heading is hidden only when no bank had status 1.
		if (!hasPopularBanks)
			rootView.findViewById(R.id.popular_bank_label).setVisibility(
					View.GONE);
	}

	final void showActionButton() {
		// Animating only while the button is GONE means that repeated calls from populateBanks do
		// not restart the slide-in.
		if (rootView.findViewById(R.id.action_button).getVisibility() == View.GONE) {
			Animation anim = AnimationUtils.loadAnimation(activity,
					R.anim.translate_anim);
			rootView.findViewById(R.id.action_button).startAnimation(anim);
			rootView.findViewById(R.id.action_button).setVisibility(
					View.VISIBLE);
		}
	}

	final void showInactiveBankDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(getString(R.string.bank_not_active));
		builder.setPositiveButton(activity.getResources()
				.getString(R.string.ok), null);
		builder.show();
	}

	@Override
	public void onDataChanged(int operationType, int paymentMethod,
			int responseCode, Object data, int status, boolean success,
			String response) {
		// Callbacks can arrive after detachment; returning early avoids touching views and
		// resources that no longer belong to an attached fragment.
		if (!isAdded())
			return;
		// Only operation 2100 is handled here; every other operation type is ignored.
		if (operationType == 2100) {
			boolean launched = false;
			if (success && data != null && data instanceof OrderTabSummary) {
				OrderTabSummary summary = (OrderTabSummary) data;
				// A pending payment with checkout and response URLs opens the payment page
				if (summary.getTitle() != null
						&& summary.getTitle().equalsIgnoreCase("pending")
						&& summary.getNote() != null
						&& summary.getNote().trim().length() > 0
						&& summary.getCode() != null
						&& summary.getCode().trim().length() > 0
						&& summary.getTab() != null
						&& summary.getTab().getId() != null
						&& summary.getTab().getId().trim().length() > 0)
					try {
						// This local Bundle shadows the arguments field. The note becomes
						// checkout_url and the code becomes response_url, and PaymentWebview reads
						// both keys.
						Bundle arguments = new Bundle();
						arguments.putString("track_id",
								summary.getReference());
						arguments.putString("checkout_url",
								summary.getNote());
						arguments.putString("response_url",
								summary.getCode());
						arguments.putString("tabId", summary.getTab()
								.getId());
						arguments.putBoolean("app_should_dismiss",
								summary.isPaid());
						arguments.putInt("time_to_dismiss",
								summary.getQuantity());
						// On an Exception or OutOfMemoryError, the cache is cleared and the put is
						// tried once more. A second failure goes to the outer catch with launched
						// still false, so the overlay is hidden.
						try {
							arguments.putSerializable("tab",
									summary.getTab());
						} catch (Exception ex) {
							OrderUtils.clearCache(activity);
							arguments.putSerializable("tab",
									summary.getTab());
						} catch (OutOfMemoryError mem) {
							OrderUtils.clearCache(activity);
							arguments.putSerializable("tab",
									summary.getTab());
						}
						arguments.putString("title", activity.getResources()
								.getString(R.string.netbanking));
						PaymentWebview fragment = new PaymentWebview();
						fragment.setArguments(arguments);
						// launched is set before the transaction, so if the commit throws, the
						// overlay stays visible.
						launched = true;
						FragmentTransaction transaction = activity
								.getFragmentManager().beginTransaction();
						// Replacing the R.id.fragment container and adding to the back stack lets
						// back return to the bank list.
						transaction.replace(R.id.fragment, fragment,
								"PaymentWebview").addToBackStack(null)
								.commit();
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
			}
			// The overlay is hidden on failure, on a non-pending result or on incomplete data,
			// leaving the user on the bank list.
			if (!launched)
				rootView.findViewById(R.id.progress_container).setVisibility(
						View.GONE);
		}
	}

	@Override
	public void onStateChanged(int operationType, int paymentMethod,
			String response, Object data) {
		if (!isAdded())
			return;
		// The progress overlay is shown while operation 2100 is in flight; onDataChanged decides
		// whether to hide it.
		if (operationType == 2100)
			rootView.findViewById(R.id.progress_container).setVisibility(
					View.VISIBLE);
	}
}
