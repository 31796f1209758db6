/*
 * Shows one bill's details and lets the user pay it, set a reminder for it or delete it. The bill
 * either arrives ready-made in the arguments or is fetched by id through BillPaymentService, and
 * onBillLoaded then hands it to the same populateBill step. populateBill reveals the views that
 * bindViews hid and fills them from the shared billResponse field. It binds the pay, reminder and
 * delete actions only when the bill has a reference id, so those actions depend on that step
 * running first. Click subscriptions are added to one CompositeSubscription, which onDestroyView
 * passes to NetworkUtils.unsubscribe.
 */
package com.zalreto.billpayment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.billpayment.activity.BillPaymentReviewActivity;
import com.zalreto.billpayment.adapter.BillItemsAdapter2;
import com.zalreto.billpayment.data.BillFetchResponse;
import com.zalreto.billpayment.data.PayBillRequest;
import com.zalreto.billpayment.data.SetReminderRequest;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.coupons.fragments.CouponsApplicationModifyDialog;
import com.zalreto.data.model.OrderData;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.valvaro.bills.api.BillPaymentService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.JhampakView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.linearlistview.LinearListView;

import java.io.IOException;

import org.parceler.Parcels;

public class BillPaymentBillDetailsFragment extends BaseFragment {

	/**
	 * CONSTANTS
	 */
	private static final String BILL_ID_KEY = "bill_id";

	/**
	 * Argument keys: newInstanceWithBill stores the wrapped response under this key,
	 * newInstanceWithBillId stores the id under BILL_ID_KEY, and onCreateView reads both.
	 */
	private static final String BILL_RESPONSE_KEY = "bill_response";

	private static final String LOG_TAG = BillPaymentBillDetailsFragment.class.getSimpleName();

	/**
	 * MEMBERS
	 */
	private rx.subscriptions.CompositeSubscription subscriptions;

	/**
	 * Fetched from the application component in onCreateView; null before the view is created.
	 */
	private BillPaymentService billService;

	private String billerName;

	private String billId;

	/**
	 * Set only when the bill has a due date. It feeds detailsSummary and the reminder analytics
	 * event, and while it is empty trackEventWithDetails sends nothing.
	 */
	private String formattedDueDate;

	/**
	 * responseBillId and detailsSummary are filled in populateBill and read only by trackScreen.
	 */
	private String responseBillId;

	private String detailsSummary;

	private View divider1;

	private View divider2;

	private Button proceedButton;

	private ScrollView scrollView;

	private TextView titleView;

	private TextView billerNameView;

	private TextView billAmountView;

	private TextView billDateTitleView;

	private TextView billDateView;

	private TextView dueDateTitleView;

	private TextView dueDateView;

	private TextView moreDetailsHeader;

	private TextView helpTextView;

	private TextView reminderButton;

	private TextView partnerLabelView;

	private TextView alreadyPaidLabel;

	private ErrorView errorView;

	private JhampakView loadingView;

	/**
	 * Created in bindActions, so it stays null for bills without a reference id and
	 * showDeleteDialog then does nothing.
	 */
	private CouponsApplicationModifyDialog deleteDialog;

	private LinearListView detailsList;

	private LinearLayout layoutParent;

	private RelativeLayout reminderLayout;

	/**
	 * The bill every handler reads: it comes from the arguments or is replaced by the fetched
	 * response in onBillLoaded.
	 */
	private BillFetchResponse billResponse;

	/**
	 * Wraps the response with Parceler so it can go in the Bundle; no id is stored, so
	 * onCreateView populates directly without a network call.
	 */
	public static BillPaymentBillDetailsFragment newInstanceWithBill(BillFetchResponse billFetchResponse) {

		Bundle bundle = new Bundle();
		BillPaymentBillDetailsFragment fragment = new BillPaymentBillDetailsFragment();
		bundle.putParcelable(BILL_RESPONSE_KEY, Parcels.wrap(billFetchResponse));
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Stores only the id, so onCreateView fetches the bill and shows the loader until it arrives.
	 */
	public static BillPaymentBillDetailsFragment newInstanceWithBillId(String billId) {

		Bundle bundle = new Bundle();
		BillPaymentBillDetailsFragment fragment = new BillPaymentBillDetailsFragment();
		bundle.putString(BILL_ID_KEY, billId);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Needed for onCreateOptionsMenu to run, which adds the delete item.
		setHasOptionsMenu(true);

		View view = inflater.inflate(R.layout.fragment_details_bill_billpayment, container, false);

		// A fresh composite is made for each view because onDestroyView unsubscribes the previous
		// one, and an unsubscribed CompositeSubscription unsubscribes anything added to it
		// afterwards.
		subscriptions = new rx.subscriptions.CompositeSubscription();
		billService = ZalretoApplication.getInstance().getAppComponent().getBillPaymentService();

		// bindViews must run before loading: it hides every content view and shows the loader, and
		// populateBill or the error handlers reveal what applies.
		bindViews(view);
		billId = getArguments().getString(BILL_ID_KEY);
		billResponse = Parcels.unwrap(getArguments().getParcelable(BILL_RESPONSE_KEY));
		// An id takes priority over a bundled response. With neither present nothing is loaded and
		// the loader stays visible.
		if (!TextUtils.isEmpty(billId)) {
			loadBill();
		} else if (billResponse != null) {
			populateBill();
		}

		return view;
	}

	/**
	 * Looks up every view, wires retry and the toolbar, then leaves only the loader showing.
	 */
	private void bindViews(View view) {

		Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar_main);
		scrollView = (ScrollView)view.findViewById(R.id.scroll_view);
		loadingView = (JhampakView)view.findViewById(R.id.loading_view);
		errorView = (ErrorView)view.findViewById(R.id.error_view);
		layoutParent = (LinearLayout)view.findViewById(R.id.layout_parent);
		reminderLayout = (RelativeLayout)view.findViewById(R.id.reminder_layout);

		titleView = (TextView)view.findViewById(R.id.title);
		billAmountView = (TextView)view.findViewById(R.id.bill_amount);
		billerNameView = (TextView)view.findViewById(R.id.name_biller);
		billDateTitleView = (TextView)view.findViewById(R.id.title_bill_date);
		billDateView = (TextView)view.findViewById(R.id.bill_date);
		dueDateTitleView = (TextView)view.findViewById(R.id.title_due_date);
		dueDateView = (TextView)view.findViewById(R.id.due_date);
		moreDetailsHeader = (TextView)view.findViewById(R.id.header_more_details);
		helpTextView = (TextView)view.findViewById(R.id.helptext);
		reminderButton = (TextView)view.findViewById(R.id.cta_reminder);
		partnerLabelView = (TextView)view.findViewById(R.id.partner_label);
		alreadyPaidLabel = (TextView)view.findViewById(R.id.label_already_paid);
		detailsList = (LinearListView)view.findViewById(R.id.listview_details);
		proceedButton = (Button)view.findViewById(R.id.cta_proceed);
		divider1 = view.findViewById(R.id.divider1);
		divider2 = view.findViewById(R.id.divider2);

		// bind error view
		errorView.setOnRetryListener(this::retryLoad);

		// set action bar
		setUpToolbar(true, toolbar, getString(R.string.title_details_bill));

		// show loader
		ViewUtils.show(loadingView);

		// hide all and handle individually
		ViewUtils.hide(scrollView, proceedButton, layoutParent, moreDetailsHeader, detailsList, divider1, dueDateTitleView, dueDateView, divider2, billDateTitleView, billDateView, helpTextView, reminderLayout, partnerLabelView,
				alreadyPaidLabel, errorView);
	}

	private void retryLoad(View view) {

		// Only a fragment opened by id can refetch; with a bundled bill a retry does nothing.
		if (!TextUtils.isEmpty(billId)) {
			ViewUtils.hide(errorView);
			ViewUtils.show(loadingView);

			loadBill();
		}
	}

	private void loadBill() {

		// Fetches the bill for billId, passing Schedulers.io(), AndroidSchedulers.mainThread(),
		// onBillLoaded and onLoadError to the chain.
		subscriptions.a(billService.fetchBill(billId).d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread()).b(this::onBillLoaded, this::onLoadError));
	}

	/**
	 * Inline function for Rx Action1<T>. Next handler for bill active result.
	 *
	 * @param billResponse
	 */
	private void onBillLoaded(BillFetchResponse billResponse) {

		// A null response is shown the same way as a non-network failure, with error type 0.
		if (billResponse != null) {
			ViewUtils.hide(loadingView, errorView);
			// Stored in the field because populateBill and the later click handlers read the
			// field, not a parameter.
			this.billResponse = billResponse;
			populateBill();
		} else {
			ViewUtils.hide(loadingView);
			errorView.setErrorType(0);
			ViewUtils.show(errorView);
		}
	}

	/**
	 * Inline function for Rx Action1<Throwable>. Handler for bill active error.
	 *
	 * @param throwable
	 */
	private void onLoadError(Throwable throwable) {

		Logger.logException(LOG_TAG, throwable);

		// An IOException selects error type 1; any other throwable selects type 0.
		if (throwable instanceof IOException) {
			errorView.setErrorType(1);
		} else {
			errorView.setErrorType(0);
		}

		ViewUtils.hide(loadingView);
		ViewUtils.show(errorView);
	}

	/**
	 * Fill in bill data.
	 */
	private void populateBill() {

		// Any exception thrown while binding is logged, and the views already shown stay as they
		// are.
		try {
			// On success, bind data
			ViewUtils.hide(loadingView);

			// A missing response, or one carrying an error, closes the host activity instead of
			// showing details.
			if (billResponse != null && billResponse.error == null) {

				// show layout
				ViewUtils.show(scrollView, layoutParent, reminderLayout, partnerLabelView, proceedButton);

				// title
				ViewUtils.setTextOrVisibility(titleView, getString(R.string.header_details_bill, billResponse.bill.biller.category), View.GONE);

				String billAmount = "";
				if (!TextUtils.isEmpty(billResponse.bill.amount)) {
					// The rupee symbol is prefixed to the raw amount string, for example "450"
					// becomes the symbol followed by "450".
					billAmount = getString(R.string.rupees_unicode) + billResponse.bill.amount;
				}
				// amount
				ViewUtils.setTextOrVisibility(billAmountView, billAmount, View.GONE);

				// biller name
				ViewUtils.setTextOrVisibility(billerNameView, billResponse.bill.biller.name, View.GONE);

				// help text
				ViewUtils.setTextOrVisibility(helpTextView, billResponse.helpText, View.GONE);

				// hide proceed button when nothing is due, the bill is not payable or already paid
				if ((!TextUtils.isEmpty(billResponse.bill.amount) && Float.parseFloat(billResponse.bill.amount) <= 0) || !billResponse.payable || billResponse.bill.paid) {
					ViewUtils.hide(proceedButton);
				}

				// bill date
				if (!TextUtils.isEmpty(billResponse.bill.billDate)) {
					// Each date arrives as a numeric string passed to formatDate as a long. Its
					// divider and title row appear only when that date is present.
					ViewUtils.show(divider1, billDateTitleView, billDateView);
					ViewUtils.setText(billDateView, AppUtils.formatDate(AppUtils.DateFormatType.ddMMMyyyy, Long.parseLong(billResponse.bill.billDate)));
				}
				if (!TextUtils.isEmpty(billResponse.bill.dueDate)) {
					ViewUtils.show(divider2, dueDateTitleView, dueDateView);
					ViewUtils.setText(dueDateView, AppUtils.formatDate(AppUtils.DateFormatType.ddMMMyyyy, Long.parseLong(billResponse.bill.dueDate)));
					// Kept for the analytics summary and the reminder event.
					formattedDueDate = AppUtils.formatDate(AppUtils.DateFormatType.ddMMMyyyy, Long.parseLong(billResponse.bill.dueDate));
				}
				// details
				if (!CollectionUtils.isEmpty(billResponse.bill.billItems) && !CollectionUtils.isEmpty(billResponse.bill.billItems.get(0).details)) {
					ViewUtils.show(moreDetailsHeader, detailsList);
					detailsList.setAdapter(new BillItemsAdapter2(billResponse.bill.billItems.get(0).details, getActivity()));
				}

				// Paid is checked before reminderSet, so a paid bill disables the reminder button
				// whatever reminderSet says, and only a paid bill shows the already-paid label.
				if (billResponse.bill.paid) {
					reminderButton.setEnabled(false);
					ViewUtils.setText(reminderButton, getString(R.string.reminder_set));
					ViewUtils.show(alreadyPaidLabel);
				} else if (billResponse.reminderSet) {
					reminderButton.setEnabled(false);
					ViewUtils.setText(reminderButton, getString(R.string.reminder_set));
					ViewUtils.hide(alreadyPaidLabel);
				} else {
					reminderButton.setEnabled(true);
					ViewUtils.setText(reminderButton, getString(R.string.set_reminder));
					ViewUtils.hide(alreadyPaidLabel);
				}
				// other actions
				if (!TextUtils.isEmpty(billResponse.bill.referenceId)) {
					bindActions(billResponse.bill.referenceId);
				}

				// prepare analytics data
				billerName = billResponse.bill.biller.name;
				responseBillId = billResponse.bill.id;
				// Reset on every populate. Example: due date D and help text H give "D - H"; only
				// one of them gives that value alone; neither gives "".
				detailsSummary = "";
				if (!TextUtils.isEmpty(formattedDueDate) && !TextUtils.isEmpty(billResponse.helpText)) {
					detailsSummary = formattedDueDate + " - " + billResponse.helpText;
				} else if (!TextUtils.isEmpty(formattedDueDate)) {
					detailsSummary = formattedDueDate;
				} else if (!TextUtils.isEmpty(billResponse.helpText)) {
					detailsSummary = billResponse.helpText;
				}

				// track screen view
				trackScreen();
			} else {
				// Also reached when onBillLoaded receives a response whose error is set.
				getActivity().finish();
			}

		} catch (Exception e) {
			Logger.logException(LOG_TAG, e);
		}
	}

	/**
	 * Set up message and delete dialog, and bind to click events.
	 *
	 * @param billId
	 */
	private void bindActions(String billId) {

		// proceed click
		subscriptions.add(RxViews.clicks(proceedButton).subscribe(aVoid -> payNow(billId, aVoid)));
		// Reminder taps call setReminder, which reads billResponse at tap time rather than the
		// reference id captured here.
		subscriptions.add(RxViews.clicks(reminderButton).subscribe(this::setReminder));
		// The dialog is built here with "no" and "yes" labels; showDeleteDialog only adds it once
		// it exists.
		deleteDialog = CouponsApplicationModifyDialog.newInstance(getString(R.string.message_delete_biller), getString(R.string.no), getString(R.string.yes));
		deleteDialog.setTitle(getString(R.string.title_delete_biller));
		// Positive-button clicks from the dialog lead to onDeleteConfirmed.
		subscriptions.a(deleteDialog.getPositiveClicks().i(this::onDeleteConfirmed));
	}

	/**
	 * Inline function for Rx Action1<T>. Fetch order data for the bill.
	 */
	private void payNow(String en, Void aVoid) {

		// The progress shown here is hidden again by openReview on success or by onPayError on
		// failure.
		showProgress();
		PayBillRequest reviewBillRequest = new PayBillRequest();
		// The reference id captured in bindActions is the only field set on the request.
		reviewBillRequest.referenceId = (en);
		// fetch order data
		subscriptions.a(billService.payBill(reviewBillRequest).d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread()).b(this::openReview, this::onPayError));

		// Sent at click time, whatever the outcome of the request.
		trackEvent(R.string.bills_bill_details_pay_now_clicked);
	}

	/**
	 * Inline function for first Rx Action1<T> of PayNow chain. Open review screen.
	 */
	private void openReview(OrderData details) {

		hideProgress();
		Intent intent = new Intent(getActivity(), BillPaymentReviewActivity.class);
		Bundle bundle = new Bundle();
		// The OrderData goes into a Bundle under "bill_order_data", and that Bundle is put as an
		// extra under the same key, so the reader must unpack both levels.
		bundle.putSerializable("bill_order_data", details);
		intent.putExtra("bill_order_data", bundle);
		startActivity(intent);
	}

	/**
	 * Inline function to handle error in payNow.
	 *
	 * @param throwable Throwable.
	 */
	private void onPayError(Throwable throwable) {

		Logger.logException(LOG_TAG, throwable);
		hideProgress();
		// The user sees only a generic loading-failure toast; the throwable is logged.
		ZalretoApplication.getInstance().showToast(getString(R.string.pref_loading_fail));
	}

	/**
	 * Inline function for Rx Action1<T>. Makes a call to set reminder for bill.
	 *
	 * @param aVoid
	 */
	private void setReminder(Void aVoid) {

		SetReminderRequest setReminderRequest = new SetReminderRequest();
		// If the bill id or account id is missing, an empty request is still sent. Errors from
		// this subscription are only logged.
		if (!TextUtils.isEmpty(billResponse.bill.id) && billResponse.bill.account != null && !TextUtils.isEmpty(billResponse.bill.account.id)) {
			setReminderRequest.billId = billResponse.bill.id;
			setReminderRequest.accountId = billResponse.bill.account.id;
		}
		// On success onReminderSet updates the button.
		subscriptions.a(billService.setReminder(setReminderRequest).d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread()).b(this::onReminderSet, throwable -> Logger.logException(LOG_TAG, throwable)));

		if (billResponse != null && billResponse.bill != null) {
			// trackEventWithDetails drops the event unless both the bill id and formattedDueDate
			// are non-empty.
			trackEventWithDetails(R.string.bills_set_reminder, billResponse.bill.id, formattedDueDate);
		}
	}

	/**
	 * Inline function for set reminder Subscriber.
	 *
	 * @param aVoid
	 */
	private void onReminderSet(Void aVoid) {
		// Puts the button in the same state populateBill uses for reminderSet, so further taps are
		// disabled.
		reminderButton.setEnabled(false);
		ViewUtils.setText(reminderButton, getString(R.string.reminder_set));
		ZalretoApplication.getInstance().showToast(getString(R.string.text_toast_reminder_billpayment));
	}

	/**
	 * Inline function for first Rx Action1<T> of delete chain.
	 *
	 * @param deleteConfirmed
	 */
	private void onDeleteConfirmed(Boolean deleteConfirmed) {

		// Tracked before billResponse is checked, so it is counted even when no delete follows.
		trackEvent(R.string.bills_delete_biller_confirmation_yes_clicked);

		if (billResponse != null) {
			// deleteBill itself skips an empty id.
			deleteBill(billResponse.bill.id);
		}
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
		// Runs after the superclass teardown and covers the click bindings along with the
		// composite's other entries.
		NetworkUtils.unsubscribe(subscriptions);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);
		// Adds the delete item handled in onOptionsItemSelected.
		inflater.inflate(R.menu.menu_details_bill_billpayment, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = false;

		// Only the delete item is consumed here; every other item goes to the superclass.
		if (item.getItemId() == R.id.bill_delete) {
			showDeleteDialog();
			trackEvent(R.string.bills_delete_biller_clicked);
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * Show delete dialog.
	 */
	private void showDeleteDialog() {

		// the dialog only exists once the bill actions are bound
		if (deleteDialog == null) {
			return;
		}
		// Added through the child fragment manager with the tag "biller_delete_dialog".
		getChildFragmentManager().beginTransaction().add(deleteDialog, "biller_delete_dialog").commit();
	}

	/**
	 * Inline function for second and third Rx Action1<T> of delete chain. Make a call to remove bill.
	 *
	 * @param id String.
	 */
	private void deleteBill(String id) {

		// With an empty id no progress is shown and no request is sent.
		if (!TextUtils.isEmpty(id)) {
			showProgress();

			// Passes onBillDeleted and onDeleteError to the deleteBill chain.
			subscriptions.a(billService.deleteBill(id).d(rx.schedulers.Schedulers.io()).a(rx.android.schedulers.AndroidSchedulers.mainThread()).b(this::onBillDeleted, this::onDeleteError));
		}
	}

	/**
	 * Inline function for fourth Rx Action1<T> of delete chain.
	 *
	 * @param aVoid Void.
	 */
	private void onBillDeleted(Void aVoid) {

		// Finishes the host first, then posts BILL_DELETED with true on the application event bus
		// for its subscribers.
		getActivity().finish();
		ZalretoApplication.getInstance().getAppComponent().getEventBus().post(EventType.BILL_DELETED, true);
	}

	/**
	 * Inline function to handle error in delete.
	 *
	 * @param throwable Throwable.
	 */
	private void onDeleteError(Throwable throwable) {

		Logger.logException(LOG_TAG, throwable);
		// Only a toast is shown. The progress from deleteBill is not hidden here, and the screen
		// stays open.
		ZalretoApplication.getInstance().showToast(getString(R.string.text_error_biller_delete));
	}

	/**
	 * Send analytics data.
	 *
	 * @param resource
	 */
	private void trackEvent(int resource) {

		// Builds an event from the resource id alone, with no details.
		Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
		builder.setEvent(resource);
		Analytics.send(builder);
	}

	/**
	 * Send analytics data.
	 *
	 * @param resource
	 * @param arg1
	 * @param arg2
	 */
	private void trackEventWithDetails(int resource, String arg1, String arg2) {

		// Both details must be non-empty; otherwise no event is sent at all.
		if (!TextUtils.isEmpty(arg1) && !TextUtils.isEmpty(arg2)) {
			Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
			builder.setEvent(resource).setDetail1(arg1).setDetail2(arg2);
			Analytics.send(builder);
		}
	}

	private void trackScreen() {

		com.segment.analytics.Properties values = new com.segment.analytics.Properties();
		// The screen event is always sent, but its properties are filled only when the biller
		// name, summary and bill id are all present.
		if (!TextUtils.isEmpty(billerName) && !TextUtils.isEmpty(detailsSummary) && !TextUtils.isEmpty(responseBillId)) {
			values.putValue("desc_1", billerName);
			values.putValue("desc_2", detailsSummary);
			values.putValue("desc_3", responseBillId);
		}
		sendScreenEvent("screen_billdetails", values);
	}

}
