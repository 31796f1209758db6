/*
 * Binds a list of CancelReason rows to radio buttons in a RecyclerView and keeps one of them
 * checked at a time. onBindViewHolder copies each reason's isChecked flag onto its button and
 * remembers the checked one. A click on a radio runs onRadioClick, which unchecks the old choice,
 * updates the isChecked flags in the list it was given and emits the new position on the selection
 * subject. The list passed in is written to, so callers see the choice in the reasons themselves
 * as well as through getSelectionSubject.
 */
package com.valvaro.cabs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.cabs.data.CancelReason;

import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {
    private static final String TAG = CancelReasonAdapter.class.getSimpleName();

    private List<CancelReason> reasons;
    private LayoutInflater inflater;

    /**
     * Emits the list position of each choice the user clicks; positions picked up during binding
     * are not emitted.
     */
    private rx.subjects.PublishSubject<Integer> selectionSubject = null;

    /**
     * The position is static, so every adapter instance shares one selection; the button reference
     * belongs to this adapter. The constructor resets the position but leaves the button reference
     * as it was.
     */
    private RadioButton selectedRadioButton = null;
    private static int selectedPosition = 0;

    public CancelReasonAdapter(Context context, List<CancelReason> reasons) {
        this.reasons = reasons;
        this.inflater = LayoutInflater.from(context);
        this.selectionSubject = rx.subjects.PublishSubject.create();
        selectedPosition = 0;
    }

    @Override
    public CancelReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.tz_ride_cancel_reason_item, parent, false);
        return new CancelReasonViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(CancelReasonViewHolder holder, int position) {
        holder.radioButton.setChecked(reasons.get(position).isChecked);
        holder.radioButton.setText(reasons.get(position).displayText);
        // The position is stored on the button so onRadioClick can read it back. It is set again
        // on every bind because holders are reused for other rows.
        holder.radioButton.setTag(new Integer(position));

        // Only the first row shows the header view.
        ViewUtils.setVisibility(holder.headerView, position == 0 ? View.VISIBLE : View.GONE);

        // Binding a checked reason makes it the current selection without emitting anything.
        if (reasons.get(position).isChecked) {
            selectedRadioButton = holder.radioButton;
            selectedPosition = position;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public rx.subjects.PublishSubject<Integer> getSelectionSubject() {
        return selectionSubject;
    }

    public class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;
        private final View headerView;

        public CancelReasonViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.header);
            radioButton = (RadioButton) itemView.findViewById(R.id.radio);

            itemView.setOnClickListener(CancelReasonItemViewClickListener.create(this));
            radioButton.setOnClickListener(CancelReasonRadioClickListener.create(this));
        }

        final void onRadioClick() {
            int tag = (int) radioButton.getTag();
            // When the click left the button checked, any other selection is cleared; otherwise
            // the button is checked again, so a click never leaves the row empty.
            if (radioButton.isChecked()) {
                // For example, with row 0 selected, a click on row 2 unchecks row 0's button and
                // clears reasons[0].isChecked. The lines below then mark row 2 and emit 2.
                if (selectedRadioButton != null && selectedPosition != tag) {
                    // The stored button can be this same view when a recycled holder now shows a
                    // different row; unchecking it then would undo this click.
                    if (selectedRadioButton != radioButton) {
                        selectedRadioButton.setChecked(false);
                    }
                    reasons.get(selectedPosition).isChecked = false;
                }
            } else {
                radioButton.setChecked(true);
            }
            selectedRadioButton = radioButton;
            selectedPosition = tag;
            reasons.get(tag).isChecked = true;
            selectionSubject.onNext(tag);
        }
    }
}
