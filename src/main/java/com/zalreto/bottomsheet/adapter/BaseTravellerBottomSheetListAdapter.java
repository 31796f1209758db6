package com.zalreto.bottomsheet.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * The saved travellers of one category in the traveller bottom sheet. A tap on a row emits the
 * traveller (with its position) on the selection subject; a tap on its Edit text emits it on the
 * edit subject.
 */
public class BaseTravellerBottomSheetListAdapter extends BaseAdapter {

    private final int category;
    private final List<CentralTravellerProfileModel> travellers = new ArrayList<>();
    private final PublishSubject<TravellerResponseModelWrapper> selectionSubject = PublishSubject.create();
    private final PublishSubject<CentralTravellerProfileModel> editSubject = PublishSubject.create();

    public BaseTravellerBottomSheetListAdapter(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setTravellers(List<CentralTravellerProfileModel> travellers) {
        this.travellers.clear();
        if (travellers != null) {
            this.travellers.addAll(travellers);
        }
        notifyDataSetChanged();
    }

    public PublishSubject<TravellerResponseModelWrapper> getSelectionObservable() {
        return selectionSubject;
    }

    public PublishSubject<CentralTravellerProfileModel> getEditObservable() {
        return editSubject;
    }

    @Override
    public int getCount() {
        return travellers.size();
    }

    @Override
    public CentralTravellerProfileModel getItem(int position) {
        return travellers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);

        final CentralTravellerProfileModel traveller = getItem(position);
        TextView nameView = new TextView(context);
        String salutation = traveller.salutationDisplay != null ? traveller.salutationDisplay + " " : "";
        nameView.setText(salutation + (traveller.firstName != null ? traveller.firstName : "")
                + (traveller.lastName != null ? " " + traveller.lastName : ""));
        nameView.setSelected(traveller.isChecked);
        row.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView editView = new TextView(context);
        editView.setText("Edit");
        editView.setPadding(padding, 0, 0, 0);
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSubject.onNext(traveller);
            }
        });
        row.addView(editView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravellerResponseModelWrapper wrapper = new TravellerResponseModelWrapper();
                wrapper.responseModel = traveller;
                wrapper.position = position;
                selectionSubject.onNext(wrapper);
            }
        });
        return row;
    }
}
