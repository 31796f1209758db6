package com.valvaro.homeservices.homeservicesv2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.directtalk.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.model.VendorModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The vendors of a home services category as toggle chips. A click flips the vendor's selection
 * and emits the vendor, with its new state, on selectionEvents().
 */
public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.VendorViewHolder> {

    private static final String TAG = VendorAdapter.class.getSimpleName();

    private final Context context;
    private final CompositeSubscription subscriptions;
    private final List<VendorModel> vendors = new ArrayList<>();
    private final PublishSubject<VendorModel> selectionSubject = PublishSubject.create();

    public VendorAdapter(Context context, CompositeSubscription subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
    }

    public Observable<VendorModel> selectionEvents() {
        return selectionSubject.asObservable();
    }

    public void setVendors(List<VendorModel> data) {
        vendors.clear();
        if (data != null) {
            vendors.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Unselects every vendor; the caller refreshes the list.
     */
    public void clearSelection() {
        for (VendorModel vendor : vendors) {
            vendor.isSelected = false;
        }
    }

    @Override
    public VendorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_hs_v2_vendor_item, parent, false);
        return new VendorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VendorViewHolder holder, int position) {
        VendorModel vendor = vendors.get(position);
        holder.nameView.setText(vendor.vendorName);
        ViewUtils.loadImageSafely(context, holder.imageView, HomeServicesUtils.getImageUrlForDensity(vendor.imageUrlWrapper),
                R.drawable.tz_deals_default_img);
        holder.itemView.setSelected(vendor.isSelected);
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }

    void onVendorClicked(int position) {
        if (position < 0 || position >= vendors.size()) {
            return;
        }
        VendorModel vendor = vendors.get(position);
        vendor.isSelected = !vendor.isSelected;
        notifyItemChanged(position);
        selectionSubject.onNext(vendor);
    }

    class VendorViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView nameView;

        VendorViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.tz_iv_vendor_image);
            nameView = (TextView) itemView.findViewById(R.id.tz_tv_vendor_name);
            subscriptions.add(ViewObservables.throttledClicks(itemView)
                    .subscribe(ignored -> onVendorClicked(getAdapterPosition()), error -> Logger.log(TAG, error)));
        }
    }
}
