/*
 * RecyclerView adapter for the add-bill form. Each BillerDetail row's count field chooses the
 * layout and holder, and each holder binds its row with the shared subscriptions and
 * positionSubject. validateRequiredFields reports input rows that have no authenticator by
 * emitting their positions on positionSubject. collectAuthenticators gathers every non-null
 * authenticator into a list the adapter keeps. itemSubject and selectionSubject come from the
 * caller and go to the header and drop-down holders, so those holders' events reach the caller.
 */
package com.valvaro.bills.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.AuthenticatorValue;
import com.valvaro.bills.data.BillerDetail;
import com.valvaro.bills.viewholder.BillHolder;
import com.valvaro.bills.viewholder.BillerAttributeViewHolder;
import com.valvaro.bills.viewholder.BillerImageViewHolder;
import com.valvaro.bills.viewholder.CompanyNameViewHolder;
import com.valvaro.bills.viewholder.DateFieldHolder;
import com.valvaro.bills.viewholder.MultiValueHolder;
import com.valvaro.bills.viewholder.ValidatedAttributeViewHolder;
import com.valvaro.bills.viewholder.VendorLogoHolder;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentAdapter extends RecyclerView.Adapter<BillHolder> {

    private static final String TAG = BillPaymentAdapter.class.getName();
    /**
     * Rows in display order; getItemViewType returns each row's count, so every count here has to
     * be one of the cases handled in onCreateViewHolder.
     */
    private List<BillerDetail<?>> items;
    private List<AuthenticatorValue> authenticators;
    private Context context;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private rx.subjects.PublishSubject<Integer> itemSubject;
    private rx.subjects.PublishSubject<Integer> selectionSubject;
    private rx.subjects.PublishSubject<Integer> positionSubject;

    public BillPaymentAdapter(Context context, rx.subscriptions.CompositeSubscription subscriptions, rx.subjects.PublishSubject<Integer> itemSubject, rx.subjects.PublishSubject<Integer> selectionSubject) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.itemSubject = itemSubject;
        this.selectionSubject = selectionSubject;
        // Created here rather than passed in, then handed to every holder at bind time;
        // validateRequiredFields emits failing positions on it.
        this.positionSubject = rx.subjects.PublishSubject.create();

        items = new ArrayList<>();
        authenticators = new ArrayList<>();
    }

    /**
     * Rejects a null row. No notify call is made, so the RecyclerView is not told about the added
     * row here.
     */
    public void addItem(BillerDetail<?> billerDetail) {
        if (billerDetail == null) {
            throw new IllegalArgumentException(TAG + "Data should't be null");
        }
        items.add(billerDetail);
    }

    public void addItems(ArrayList<BillerDetail<?>> billerDetails) {
        if (billerDetails == null) {
            throw new IllegalArgumentException(TAG + "Data should't be null");
        }
        items.addAll(billerDetails);
    }
    public List<BillerDetail<?>> getItems() {
        return items;
    }

    /**
     * The authenticators list is cleared only when items held something; with no items, both lists
     * are left as they are.
     */
    public void clearItems() {
        if (!StringUtils.isEmptyList(items)) {
            items.clear();

            if (!StringUtils.isEmptyList(authenticators)) {
                authenticators.clear();
            }
        }
    }

    /**
     * Returns true when no input row lacks an authenticator, and emits every failing position, not
     * only the first. Example: with counts [1, 2, 3, 5] and null authenticators at positions 1 and
     * 3, position 1 is emitted, position 3 is skipped as a count-5 row, and the result is false.
     * With no items the result is true.
     */
    public boolean validateRequiredFields() {
        int errorItems = 0;
        boolean valid = false;

        if (!StringUtils.isEmptyList(items)) {
            // Also empties any list a caller got earlier from collectAuthenticators, because it is
            // the same object.
            authenticators.clear();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).authenticator == null) {
                    // header, category logo and vendor logo rows need no input
                    if (items.get(i).count != 1 && items.get(i).count != 5 && items.get(i).count != 6) {
                        positionSubject.onNext(i);
                        errorItems++;
                    }
                }
            }
        }

        if (errorItems <= 0) {
            valid = true;
        }

        return valid;
    }

    /**
     * Rebuilds and returns the adapter's own list, not a copy, so later calls to clearItems,
     * validateRequiredFields or this method change what the caller holds. With no items, the
     * previous contents are returned unchanged.
     */
    public List<AuthenticatorValue> collectAuthenticators() {

        if (!StringUtils.isEmptyList(items)) {
            authenticators.clear();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).authenticator != null) {
                    authenticators.add(items.get(i).authenticator);
                }
            }
        }

        return authenticators;
    }

    @Override
    public BillHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BillHolder billHolder = null;
        // Types 2 and 3 inflate the same edit-text layout but use different holders; only types 1
        // and 4 are given the caller's subjects.
        switch (viewType) {
            case 1:
                View header = LayoutInflater.from(context).inflate(R.layout.tz_bill_payment_add_bill_header_item, parent, false);
                billHolder = new CompanyNameViewHolder(header, itemSubject);
                break;
            case 2:
                View attributeView = LayoutInflater.from(context).inflate(R.layout.tz_bill_payment_add_bill_edit_text_item, parent, false);
                billHolder = new BillerAttributeViewHolder(context, attributeView);
                break;
            case 3:
                View payView = LayoutInflater.from(context).inflate(R.layout.tz_bill_payment_add_bill_edit_text_item, parent, false);
                billHolder = new ValidatedAttributeViewHolder(context, payView);
                break;
            case 4:
                View multiValue = LayoutInflater.from(context).inflate(R.layout.tz_bill_payment_add_bill_drop_down_item, parent, false);
                billHolder = new MultiValueHolder(multiValue, selectionSubject);
                break;
            case 5:
                View logoCategory = LayoutInflater.from(context).inflate(R.layout.tz_bill_payment_add_bill_image_item, parent, false);
                billHolder = new BillerImageViewHolder(logoCategory);
                break;
            case 6:
                View vendorLogoview = LayoutInflater.from(context).inflate(R.layout.tz_layout_bill_vendor_image, parent, false);
                billHolder = new VendorLogoHolder(vendorLogoview);
                break;
            case 7:
                View dateView = LayoutInflater.from(context).inflate(R.layout.tz_bill_payment_add_bill_date_item, parent, false);
                billHolder = new DateFieldHolder(context, dateView);
                break;
        }

        return billHolder;
    }

    @Override
    public void onBindViewHolder(BillHolder holder, int position) {

        // Every holder receives the same subscriptions and the positionSubject on which validation
        // failures are emitted.
        holder.bind(items.get(position), position, subscriptions, positionSubject);
    }


    @Override

    public int getItemCount() {
        return (StringUtils.isEmptyList(items)) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).count;
    }
}
