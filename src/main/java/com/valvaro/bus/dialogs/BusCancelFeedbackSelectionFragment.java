package com.valvaro.bus.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.R;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.mvp.adapter.BusFeedbackReasonAdapter;
import com.valvaro.bus.mvp.contract.BusBaseView;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.filter.BusCancellationPresenter;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationRequestModel;
import com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason;

import in.garmefen.rx.scheduler.IoSchedulers;

import org.parceler.Parcels;

import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The last cancellation step: the user picks a reason and confirms; the booking is cancelled
 * and the result screen (a link from the server) opens.
 */
public class BusCancelFeedbackSelectionFragment extends DialogFragment implements BusBaseView {

    private static final String REQUEST_KEY = "bus_cancellation_request";
    private static final String REASONS_KEY = "bus_cancellation_reasons";

    private final PublishSubject<Boolean> confirmationSubject = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private BusCancellationPresenter presenter;
    private BusCancellationRequestModel request;
    private List<BusFeedbackReason> reasons;
    private View progressView;
    private View confirmButton;

    public static BusCancelFeedbackSelectionFragment newInstance(BusCancellationRequestModel request, List<BusFeedbackReason> reasons) {
        BusCancelFeedbackSelectionFragment fragment = new BusCancelFeedbackSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(REQUEST_KEY, Parcels.wrap(request));
        args.putParcelable(REASONS_KEY, Parcels.wrap(reasons));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Emits true when the user confirms the cancellation.
     */
    public PublishSubject<Boolean> getConfirmationSubject() {
        return confirmationSubject;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        request = Parcels.unwrap(getArguments().getParcelable(REQUEST_KEY));
        reasons = Parcels.unwrap(getArguments().getParcelable(REASONS_KEY));
        presenter = new BusCancellationPresenter(
                BusModule.getInstance().component().createBusViewComponent(new BusModule2()).cancellationRepository(),
                subscriptions, new IoSchedulers());
        presenter.attachView(this);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tz_dialog_bus_cancel_feedback, null);
        progressView = view.findViewById(R.id.tz_bus_cancel_feedback_progress);
        confirmButton = view.findViewById(R.id.tz_bus_cancel_feedback_confirm);
        ListView list = (ListView) view.findViewById(R.id.tz_bus_cancel_feedback_reasons);
        BusFeedbackReasonAdapter adapter = new BusFeedbackReasonAdapter(getActivity(), reasons);
        PublishSubject<Integer> selection = PublishSubject.create();
        adapter.setOnSelectListener(selection);
        subscriptions.add(selection.subscribe(this::selectReason, throwable -> hideProgress()));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            for (int i = 0; i < reasons.size(); i++) {
                reasons.get(i).isSelected = i == position ? 1 : 0;
            }
            selectReason(position);
            adapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.tz_bus_cancel_feedback_dismiss).setOnClickListener(v -> dismissAllowingStateLoss());
        confirmButton.setOnClickListener(v -> {
            confirmationSubject.onNext(Boolean.TRUE);
            presenter.cancelBooking(request);
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(view);
        return dialog;
    }

    private void selectReason(int position) {
        if (reasons == null || position < 0 || position >= reasons.size()) {
            return;
        }
        BusFeedbackReason reason = reasons.get(position);
        request.feedbackId = reason.id == null ? null : String.valueOf(reason.id);
        request.feedbackMsg = reason.msg;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView(false);
        }
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showMessage(int id) {
        ZalretoApplication.getInstance().showToastMessage(getString(id));
        hideProgress();
    }

    /**
     * Called with the link of the result screen once the booking is cancelled.
     */
    @Override
    public void showError(String deeplink) {
        hideProgress();
        if (!StringUtils.isBlank(deeplink) && getActivity() != null) {
            DeepLinkRouter.resolveIntent(Uri.parse(deeplink)).performAction(getActivity());
            getActivity().finish();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showWarning(String msg) {
        hideProgress();
        ZalretoApplication.getInstance().showToastMessage(msg);
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
    }
}
