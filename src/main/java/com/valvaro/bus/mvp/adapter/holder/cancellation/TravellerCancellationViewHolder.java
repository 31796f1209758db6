/*
 * Binds one passenger row in the cancellation list: the name, a primary tag, the seat number, and
 * either a cancelled label or a checkbox. Tapping the checkbox flips the passenger's isChecked in
 * place and emits the passenger on the shared subject, so listeners see the updated selection. The
 * adapter supplies the context for the gray text colors of cancelled rows.
 */
package com.valvaro.bus.mvp.adapter.holder.cancellation;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusHelper;
import com.valvaro.bus.mvp.adapter.BusCancellationAdapter;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationPassenger;

public class TravellerCancellationViewHolder extends CancellationBaseViewHolder<BusCancellationPassenger> {

    private static final String TAG = TravellerCancellationViewHolder.class.getSimpleName();

    private TextView name;
    private TextView primaryLabel;
    private TextView seatNumber;
    private AppCompatCheckBox checkBox;
    private TextView cancelledLabel;
    /**
     * Shared with the owner of the adapter. Each emission carries the same passenger object whose
     * isChecked was just toggled.
     */
    public rx.subjects.PublishSubject<BusCancellationPassenger> subject;
    private BusCancellationAdapter adapter;

    public TravellerCancellationViewHolder(View itemView, rx.subjects.PublishSubject<BusCancellationPassenger> subject,
                                           BusCancellationAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.subject = subject;
        findViews(itemView);
    }

    private void findViews(View itemView) {
        name = (TextView) itemView.findViewById(AppResources.IdRes.tz_traveller_name);
        primaryLabel = (TextView) itemView.findViewById(AppResources.IdRes.tz_traveller_is_primary);
        seatNumber = (TextView) itemView.findViewById(AppResources.IdRes.tz_traveller_seat_number);
        checkBox = (AppCompatCheckBox) itemView.findViewById(AppResources.IdRes.tz_traveller_checkbox);
        cancelledLabel = (TextView) itemView.findViewById(AppResources.IdRes.tz_traveller_is_cancelled);
    }

    @Override
    public void bind(BusCancellationPassenger item, int position) {

        ViewUtils.setTextOrVisibility(name, BusHelper.truncate(item.name), View.INVISIBLE);

        if(item.isPrimary==1) {
            ViewUtils.show(primaryLabel);
        } else {
            ViewUtils.hide(primaryLabel);
        }

        // Passengers already cancelled can't be picked again, so the checkbox is hidden and the
        // row is grayed.
        if(1==item.isCancelled) {
            ViewUtils.show(cancelledLabel);
            ViewUtils.hide(checkBox);

            applyTextColors();
        } else {
            ViewUtils.hide(cancelledLabel);
            ViewUtils.show(checkBox);
            checkBox.setChecked(item.isChecked);
            checkBox.setEnabled(!item.isDisabled);

            // The branches cover every checked and disabled pair. Unchecked uses the plain icon
            // whatever the disabled state; checked and enabled uses the red tick; checked and
            // disabled uses the dimmed red tick.
            if(!item.isChecked) {
                checkBox.setButtonDrawable(AppResources.BusDrawableIds.tz_checkbox_unchecked_icon);
            } else if(item.isChecked && !item.isDisabled) {
                checkBox.setButtonDrawable(AppResources.BusDrawableIds.tz_cancel_check_icon_red);
            }  else if(item.isChecked && item.isDisabled) {
                checkBox.setButtonDrawable(AppResources.BusDrawableIds.tz_cancel_check_icon_red_disabled);
            }

            ViewObservables.throttledClicks(checkBox)
                    .subscribe(v -> {
                        // The model is toggled before emitting, so the listener reads the new
                        // value.
                        item.isChecked= !item.isChecked;
                        subject.onNext(item);
                    },
                            TravellerCancellationViewHolder::logError);
        }

        // The seat number gets a prefix, so a seatNumber of 12 shows as "Seat: 12".
        ViewUtils.setText(seatNumber, String.format("Seat: %s", item.seatNumber));


    }

    /**
     * Error handler for the checkbox click stream; errors are logged under this class's tag.
     */
    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    private void applyTextColors() {
        name.setTextColor(ContextCompat.getColor(adapter.context, AppResources.PlaceholderColorRes.gray_dark));
        seatNumber.setTextColor(ContextCompat.getColor(adapter.context, AppResources.PlaceholderColorRes.grey_70_transparent));
    }
}
