/*
 * Dialog that explains a biller's convenience fees. It shows fees passed in through its arguments,
 * or fetches them by biller id when none were given. The view starts with only the progress bar
 * visible. showFees hides the bar, reveals the okay button and fills the title and content. The
 * fetch runs on the io scheduler and delivers on the main thread to ConvenienceFeesShowAction or
 * ConvenienceFeesErrorAction. All subscriptions, including the throttled okay clicks, share one
 * CompositeSubscription that is created in onCreateView and disposed in onDestroyView.
 */
package com.valvaro.bills.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.bills.R;
import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.BillPaymentConvenienceFees;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BillPaymentConvenienceFeesDialog extends BaseDialogFragment {

    /**
     * Argument keys: the Parceler-wrapped fees object and the biller id used when the fees must be
     * fetched.
     */
    private static final String convenienceFeesDataKey = "convenience_fees_data";

    private static final String billerIdKey = "biller_id_key";

    public static final String TAG = BillPaymentConvenienceFeesDialog.class.getSimpleName();

    private JhampakView progressBar;

    private TextView titleView;

    private TextView contentView;

    private TextView okayButton;

    @Inject
    BillPaymentService billPaymentService;

    /**
     * Holds every Rx subscription for the current view; recreated per view and disposed with it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Injecting in the constructor sets billPaymentService before onCreateView can call fetchFees,
     * and it also happens when the framework recreates the fragment through this no-arg
     * constructor.
     */
    public BillPaymentConvenienceFeesDialog() {
        BillPaymentModule.getInstance().getInjector().injectConvenienceFeesDialog(this);
    }

    /**
     * fees may be null; then only the biller id is used and the fees are loaded over the network
     * when the view is created.
     */
    public static BillPaymentConvenienceFeesDialog newInstance(final String billerId, final BillPaymentConvenienceFees fees) {
        Bundle args = new Bundle();
        BillPaymentConvenienceFeesDialog convenienceFeesDialog = new BillPaymentConvenienceFeesDialog();
        args.putParcelable(convenienceFeesDataKey, Parcels.wrap(fees));
        args.putString(billerIdKey, billerId);
        convenienceFeesDialog.setArguments(args);
        return convenienceFeesDialog;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_dialog_bill_convenience_fees, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Must exist before initViews and fetchFees add subscriptions to it.
        subscriptions = new CompositeSubscription();
        initViews(view);
        final BillPaymentConvenienceFees convenienceFeesData = Parcels.unwrap(getArguments().getParcelable(convenienceFeesDataKey));
        // Null when newInstance was given null fees, which selects the network path.
        if (convenienceFeesData == null) {
            fetchFees(getArguments().getString(billerIdKey));
        } else {
            showFees(Parcels.unwrap(getArguments().getParcelable(convenienceFeesDataKey)));
        }
        return view;
    }

    private void initViews(final View view) {
        progressBar = (JhampakView) view.findViewById(R.id.progress_bar);
        titleView = (TextView) view.findViewById(R.id.text_title);
        contentView = (TextView) view.findViewById(R.id.text_content);
        okayButton = (TextView) view.findViewById(R.id.cta_okay);
        // Throttled clicks on okay dismiss the dialog through ConvenienceFeesDismissAction.
        subscriptions.add(
                ViewObservables.throttledClicks(okayButton)
                               .subscribe(ConvenienceFeesDismissAction.create(this))
        );
        // Loading state: only the spinner is visible until showFees or the error action runs.
        ViewUtils.show(progressBar);
        ViewUtils.hide(titleView, contentView, okayButton);
    }

    private void fetchFees(final String billerId) {
        // Errors pass through NetworkModule.errorTransformer before scheduling, and the callbacks
        // run on the main thread because they touch views.
        subscriptions.add(
                billPaymentService.getConvenienceFees(billerId)
                                  .compose(NetworkModule.errorTransformer())
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(ConvenienceFeesShowAction.create(this), ConvenienceFeesErrorAction.create(this))
        );
    }

    /**
     * Package-private so ConvenienceFeesShowAction can call it; title and content go through
     * setTextOrVisibility with View.GONE as the visibility it may apply.
     */
    void showFees(final BillPaymentConvenienceFees convenienceFees) {
        ViewUtils.hide(progressBar);
        ViewUtils.show(okayButton);
        ViewUtils.setTextOrVisibility(titleView, convenienceFees.title, View.GONE);
        ViewUtils.setTextOrVisibility(contentView, convenienceFees.content, View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing unsubscribes the pending fetch and the click stream, so their callbacks stop
        // once the view is gone.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
