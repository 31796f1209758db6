/*
 * Shows an AlertDialog offering one or two seats and reports the choice through a PublishSubject.
 * The constructor inflates the layout, sends clicks on both selection rows to this object's
 * onClick, marks the starting seat count and sets help text by cab type. A click marks the chosen
 * row, emits 1 or 2 and dismisses the dialog. A cancel emits the starting count and completes the
 * subject. Callers should subscribe through getSeatSubject before showDialog, because a
 * PublishSubject only delivers to current subscribers.
 */
package com.zalreto.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.AppResources;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;

import rx.subjects.PublishSubject;

public class SeatSelectionDialog implements DialogInterface.OnCancelListener, View.OnClickListener {
    private static final int ONE_SEAT = 1;
    private static final int TWO_SEATS = 2;
    private final int initialSeats;
    private PublishSubject<Integer> seatSubject;
    private ImageView oneSeatIcon;
    private ImageView twoSeatIcon;
    private final AlertDialog dialog;

    public SeatSelectionDialog(Context context, int initialSeats, int cabType, int upfrontFare) {
        this.seatSubject = PublishSubject.create();
        this.initialSeats = initialSeats;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(AppResources.LayoutRes.tz_uber_pool_seat_selection, null);
        builder.setView(view);
        RelativeLayout mOneSeatSelection = (RelativeLayout) view.findViewById(AppResources.IdRes.one_seat_selection);
        RelativeLayout mTwoSeatSelection = (RelativeLayout) view.findViewById(AppResources.IdRes.two_seat_selection);
        TextView mHelpText = (TextView) view.findViewById(AppResources.IdRes.tv_help_text);
        mOneSeatSelection.setOnClickListener(this);
        mTwoSeatSelection.setOnClickListener(this);
        oneSeatIcon = (ImageView) view.findViewById(AppResources.IdRes.one_seat_selected);
        twoSeatIcon = (ImageView) view.findViewById(AppResources.IdRes.two_seat_selected);
        // Any starting count other than 1 or 2 leaves both check icons in their layout state.
        if(initialSeats == ONE_SEAT){
            oneSeatIcon.setVisibility(View.VISIBLE);
        }else if(initialSeats == TWO_SEATS){
            twoSeatIcon.setVisibility(View.VISIBLE);
        }
        // The help text depends on the cab type code.
        switch (cabType) {
            // Any other cab type code leaves the help text as set in the layout.
            case 1661:
                mHelpText.setText(view.getResources().getString(AppResources.StringRes.tz_ola_mini_option_text));
                break;
            case 6076:
                mHelpText.setText(view.getResources().getString(AppResources.StringRes.tz_uber_go_option_text));
                break;
        }
        dialog = builder.create();
        dialog.setOnCancelListener(this);
    }

    public PublishSubject<Integer> getSeatSubject() {
        return seatSubject;
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        Properties analyticsEvent = new Properties();
        analyticsEvent.putValue("Action", "click");
        analyticsEvent.putValue("category", "Cabs");
        int vId = v.getId();
        if (vId == AppResources.IdRes.one_seat_selection) {
            analyticsEvent.putValue("Seats", ONE_SEAT);
            twoSeatIcon.setVisibility(View.GONE);
            oneSeatIcon.setVisibility(View.VISIBLE);
            // The value is emitted before dismissal, and dismiss() does not fire the cancel
            // listener, so the subject stays open after a click.
            seatSubject.onNext(ONE_SEAT);
            dismissDialog();
        } else if (vId == AppResources.IdRes.two_seat_selection) {
            analyticsEvent.putValue("Seats", TWO_SEATS);
            twoSeatIcon.setVisibility(View.VISIBLE);
            oneSeatIcon.setVisibility(View.GONE);
            seatSubject.onNext(TWO_SEATS);
            dismissDialog();
        }
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, by the back key or a touch outside, still gives subscribers a value: the
        // unchanged starting count, followed by completion.
        seatSubject.onNext(initialSeats);
        seatSubject.onCompleted();
    }
}
