/*
 * Shows an alert dialog for a cancel-reason list. It starts with the list container hidden and the
 * loader view spinning. A click on a row goes through CancelReasonItemClickListener to
 * onReasonSelected, which emits the chosen string on the selection subject and then dismisses.
 * dismiss also unsubscribes everything held in request. Subscribers must be attached before a row
 * is clicked, since a PublishSubject does not replay past items.
 */
package com.valvaro.cabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.network.NetworkModule;
import com.zalreto.view.JhampakView;
import com.linearlistview.LinearListView;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class CancelReasonDialog {
    private final AlertDialog dialog;

    private static final String TAG = CancelReasonDialog.class.getSimpleName();
    private static final String TYPE_KEY = "type";
    private static final String EXTERNAL_CAB_ID_KEY = "external_cab_id";

    private String cabType;
    private String bookingId;

    private CancelReasonAdapter adapter;
    /**
     * Read by CancelReasonItemClickListener by row position, so its order must match the rows
     * shown in the list view.
     */
    List<String> items;

    private rx.subjects.PublishSubject<String> selectionSubject;
    /**
     * Collects subscriptions tied to this dialog; dismiss releases them through
     * NetworkModule.unsubscribe.
     */
    private rx.subscriptions.CompositeSubscription request;

    private LinearLayout container;
    private JhampakView loader;

    public CancelReasonDialog(Context context, String cabId, String type) {
        bookingId = cabId;
        cabType = type;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context must be an Activity, because it is cast here to reach the layout inflater.
        Activity activity = (Activity) context;
        int layout = R.layout.tz_ride_cancel_reason_dialog;
        View view = activity.getLayoutInflater().inflate(layout, null);
        builder.setView(view);
        request = new rx.subscriptions.CompositeSubscription();
        selectionSubject = rx.subjects.PublishSubject.create();

        container = (LinearLayout) view.findViewById(R.id.ll_cancel_reason_layout);
        // INVISIBLE keeps the container's space in the layout while the loader is shown.
        container.setVisibility(View.INVISIBLE);
        LinearListView reasonView = (LinearListView) view.findViewById(R.id.rv_cancel_reasons);

        loader = (JhampakView) view.findViewById(R.id.jv_loader);
        loader.setVisibility(View.VISIBLE);
        loader.startLoading();

        setupViews();
        reasonView.setOnItemClickListener(CancelReasonItemClickListener.create(this));
        dialog = builder.create();
    }

    private void setupViews() {
    }

    final void onReasonSelected(String item) {
        // The choice is emitted before dismissing, so subscribers receive it before dismiss clears
        // request.
        selectionSubject.onNext(item);
        dismiss();
    }

    public rx.Observable<String> getSelectionObservable() {
        return selectionSubject;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
        NetworkModule.unsubscribe(request);
    }

}
