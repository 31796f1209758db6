/*
 * Lets the user pick one or two seats, shows a tick on the current choice, and publishes the
 * result through a PublishSubject that completes after a value. Tapping an option emits 1 or 2,
 * completes the subject and dismisses the dialog. onDismiss then emits the seat count that was
 * passed in, but this only reaches subscribers when no option was tapped, because a completed
 * subject drops later values. The flow type picks the background colour and the cab type picks the
 * help text.
 */
package com.valvaro.cabs.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.generated.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;

public class SeatDialog extends BaseDialogFragment
{
    private static final String TAG = SeatDialog.class.getSimpleName();
    private static final int ONE_SEAT = 1;
    private static final int TWO_SEATS = 2;
    private int selectedSeats;
    private String cabType;
    private ImageView twoSeatImage;
    private ImageView oneSeatImage;
    /**
     * Created in the constructor, so a caller can subscribe right after newInstance, before
     * onCreate runs.
     */
    private rx.subjects.PublishSubject<Integer> selectionSubject;
    private int flowType;
    private static final String KEY_SELECTED_SEATS = "selected_seats";
    private static final String KEY_CAB_TYPE = "cab_type";
    private static final String KEY_FLOW_TYPE = "flow_type";

    @SuppressWarnings ("unused")
    public SeatDialog()
    {
        selectionSubject = rx.subjects.PublishSubject.create();
    }

    public static SeatDialog newInstance(int selectedSeats, String cabType, int flowType)
    {
        Bundle args = new Bundle();
        args.putInt(KEY_SELECTED_SEATS, selectedSeats);
        args.putString(KEY_CAB_TYPE, cabType);
        args.putInt(KEY_FLOW_TYPE, flowType);
        SeatDialog fragment = new SeatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CabWaitingDialog);
        // The defaults are 0 seats (no tick), "uber" and flow 0. getString with a default also
        // returns the default when null was stored, so cabType is never null for the switch below.
        selectedSeats = getArguments().getInt(KEY_SELECTED_SEATS, 0);
        cabType = getArguments().getString(KEY_CAB_TYPE, "uber");
        flowType = getArguments().getInt(KEY_FLOW_TYPE, 0);

    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.tz_uber_pool_seat_selection, container, false);
        // Flow type 1 gets black_95_transparent; every other value gets dialog_background.
        if (1 == flowType)
        {
            view.setBackgroundColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.black_95_transparent));
        }
        else
        {
            view.setBackgroundColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.dialog_background));
        }
        RelativeLayout oneSeat = (RelativeLayout) view.findViewById(R.id.one_seat_selection);
        RelativeLayout twoSeats = (RelativeLayout) view.findViewById(R.id.two_seat_selection);
        TextView helpText = (TextView) view.findViewById(R.id.tv_help_text);
        // Clicks are throttled, and errors in either stream are only logged.
        ViewObservables.throttledClicks(oneSeat)
            .subscribe(aVoid -> selectOneSeat(), SeatDialog::logThrowable);

        ViewObservables.throttledClicks(twoSeats)
            .subscribe(aVoid -> selectTwoSeats(), SeatDialog::logError);

        oneSeatImage = (ImageView) view.findViewById(R.id.one_seat_selected);
        twoSeatImage = (ImageView) view.findViewById(R.id.two_seat_selected);
        // Values other than 1 or 2, such as the default 0, leave both ticks as the layout has
        // them.
        if (ONE_SEAT == selectedSeats)
        {
            ViewUtils.setVisibility(oneSeatImage, View.VISIBLE);
        }
        else if (TWO_SEATS == selectedSeats)
        {
            ViewUtils.setVisibility(twoSeatImage, View.VISIBLE);
        }
        // Only "ola" and "uber" set the help text; any other cab type keeps the layout's text.
        switch (cabType)
        {
            case "ola":
            {
                helpText.setText(view.getResources().getString(R.string.tz_ola_mini_option_text));
                break;
            }
            case "uber":
            {
                helpText.setText(view.getResources().getString(R.string.tz_uber_go_option_text));
                break;
            }
        }
        return view;
    }

    static void logThrowable(Throwable throwable) {
        Logger.log(throwable);
    }

    static void logError(Throwable error) {
        Logger.log(error);
    }

    /**
     * The value is emitted and the subject completed before dismiss, so the later emission in
     * onDismiss is dropped and subscribers see 2 only once.
     */
    final void selectTwoSeats()
    {
        twoSeatImage.setVisibility(View.VISIBLE);
        oneSeatImage.setVisibility(View.GONE);
        selectionSubject.onNext(TWO_SEATS);
        selectionSubject.onCompleted();
        dismiss();
    }

    /**
     * Mirrors selectTwoSeats for one seat: it moves the tick, emits 1, completes the subject and
     * closes the dialog.
     */
    final void selectOneSeat()
    {
        twoSeatImage.setVisibility(View.GONE);
        oneSeatImage.setVisibility(View.VISIBLE);
        selectionSubject.onNext(ONE_SEAT);
        selectionSubject.onCompleted();
        dismiss();
    }

    /**
     * Hands out the subject itself rather than an Observable view of it.
     */
    public rx.subjects.PublishSubject<Integer> getSelectionSubject()
    {
        return selectionSubject;
    }

    @Override public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Reports the unchanged count when the dialog closes without a tap; for example, it emits
        // 2 if newInstance got 2, followed by completion.
        selectionSubject.onNext(selectedSeats);
        selectionSubject.onCompleted();
    }

    @Override public void onStop()
    {
        super.onStop();
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
    }

}
