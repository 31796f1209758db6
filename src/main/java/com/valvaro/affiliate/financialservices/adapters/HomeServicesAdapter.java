/*
 * Lays out a RecyclerView from a mixed list of ValueHolder rows, where each row's count field
 * chooses its layout and view-holder class. RecyclerView asks getItemViewType for the code, then
 * onCreateViewHolder passes it to createHolder, and onBindViewHolder hands the item and position
 * to the holder's bind through bindHolder. The two PublishSubjects are made once in the
 * constructor and given to every product row holder. Code that subscribes through the getters
 * therefore hears events from all product rows of this adapter.
 */
package com.valvaro.affiliate.financialservices.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.viewholders.BannerViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.BaseViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.PlainViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.ProductViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.ServiceCardViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.ServiceItemViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.TitleViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.TrustSealViewHolder;
import com.valvaro.affiliate.financialservices.viewholders.TrustSealViewHolder2;

import java.util.ArrayList;

import rx.subjects.PublishSubject;

public class HomeServicesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These are view-type codes. getItemViewType returns an item's count field unchanged, so each
     * item must carry one of these values; for example, count 2 yields a ProductViewHolder.
     */
    public static final int TYPE_LIST_ITEM = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_HEADER = 4;
    public static final int TYPE_SEPARATOR = 5;
    public static final int TYPE_TRUST_SEAL = 6;
    public static final int TYPE_TRUST_SEAL_ALT = 7;
    public static final int TYPE_FINANCIAL_SERVICE = 8;
    private final Context context;
    private ArrayList<ValueHolder> items;
    /**
     * Passed unchanged to each ServiceCardViewHolder built for TYPE_FINANCIAL_SERVICE rows; no
     * other row kind receives it.
     */
    private int viewMode;
    /**
     * Shared by every ProductViewHolder this adapter creates, together with
     * productDescriptionSubject, so one subscription covers all product rows.
     */
    private PublishSubject<Integer> selectionSubject;
    private PublishSubject<ProductLongDescriptionData> productDescriptionSubject;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeServicesAdapter(Context context, int viewMode) {

        this.context = context;
        this.items = new ArrayList<>();
        this.viewMode = viewMode;
        this.selectionSubject = PublishSubject.create();
        this.productDescriptionSubject = PublishSubject.create();
    }

    /**
     * Empties the adapter's own list and copies the given entries into it, so the same list
     * instance is kept. A null argument leaves the adapter empty. This method sends no change
     * notification to the RecyclerView.
     */
    public void setItems(ArrayList<ValueHolder> items) {

        this.items.clear();
        if (items != null)
            this.items.addAll(items);


    }

    /**
     * Inflates the layout for the type code against parent without attaching it, because
     * RecyclerView attaches the view itself. A code outside the eight constants falls to the
     * default branch, and holder is returned as null.
     */
    public BaseViewHolder<ValueHolder> createHolder(ViewGroup parent, int viewType) {

        BaseViewHolder<ValueHolder> holder = null;

        switch (viewType) {

            case TYPE_LIST_ITEM:
                View view = LayoutInflater.from(context).inflate(R.layout.tz_home_services_list_item, parent, false);
                holder = new ServiceItemViewHolder(view);
                break;
            case TYPE_PRODUCT:
                View productView = LayoutInflater.from(context).inflate(R.layout.tz_hs_product_list_item, parent, false);
                // Product rows are the only holders handed the two subjects; this is how their
                // selection and description events reach the adapter's getters.
                holder = new ProductViewHolder(productView,selectionSubject,productDescriptionSubject);
                break;

            case TYPE_BANNER:
                View v = LayoutInflater.from(context).inflate(R.layout.tz_lead_generation_banner, parent, false);
                holder = new BannerViewHolder(v);
                break;
            case TYPE_HEADER:
                View header = LayoutInflater.from(context).inflate(R.layout.tz_home_services_availability_header_item, parent, false);
                holder = new TitleViewHolder(header);
                break;
            case TYPE_SEPARATOR:
                View seperator = LayoutInflater.from(context).inflate(R.layout.tz_lead_generation_seperator_item, parent, false);
                holder = new PlainViewHolder(seperator);
                break;
            // Both trust-seal codes inflate the same layout, but they bind through different
            // holder classes.
            case TYPE_TRUST_SEAL:
                View trustSeal = LayoutInflater.from(context).inflate(R.layout.tz_hs_trust_seal_layout, parent, false);
                holder = new TrustSealViewHolder2(trustSeal);
                break;

            case TYPE_TRUST_SEAL_ALT:
                View trustSealAlt = LayoutInflater.from(context).inflate(R.layout.tz_hs_trust_seal_layout, parent, false);
                holder = new TrustSealViewHolder(trustSealAlt);
                break;
            case TYPE_FINANCIAL_SERVICE:
                View financialView = LayoutInflater.from(context).inflate(R.layout.tz_financial_services_list_item, parent, false);
                holder = new ServiceCardViewHolder(financialView,viewMode);
                break;

            default:

                break;
        }

        return holder;

    }

    /**
     * position indexes straight into items, so it has to be below getItemCount.
     */
    public void bindHolder(BaseViewHolder holder, int position) {

        holder.bind(items.get(position), position);

    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).count;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Callers subscribe here to receive the Integer events that product rows push into the shared
     * subject.
     */
    public PublishSubject<Integer> getSelectionSubject(){
        return selectionSubject;
    }

    public PublishSubject<ProductLongDescriptionData> getProductDescriptionSubject(){
        return productDescriptionSubject;
    }
}
