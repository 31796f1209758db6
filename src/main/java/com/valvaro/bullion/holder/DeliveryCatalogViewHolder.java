/*
 * Shows one delivery catalog product (image, name, charge and charge description) and reports taps
 * by emitting the bound BullionDeliveryItemCatalog to a PublishSubject fixed at construction. The
 * constructor registers the click listener and looks up the child views. bind stores the item and
 * fills the views, so it must run before a tap for onClick to emit a product.
 */
package com.valvaro.bullion.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.bullion.R;
import com.valvaro.bullion.model.BullionDeliveryItemCatalog;

import rx.subjects.PublishSubject;

public class DeliveryCatalogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set once in the constructor and may be null; onClick then skips emitting, so such a holder
     * still displays but reports nothing.
     */
    private final PublishSubject<BullionDeliveryItemCatalog> listener;

    private BullionDeliveryItemCatalog product;
    private ImageView imageView;
    private TextView nameView;
    private TextView chargeView;
    private TextView chargeDescView;

    public DeliveryCatalogViewHolder(View v, PublishSubject<BullionDeliveryItemCatalog> listener) {
        super(v);
        v.setOnClickListener(this);
        bindViews(v);
        this.listener = listener;
    }

    private void bindViews(View v) {
        imageView = (ImageView) v.findViewById(R.id.delivery_catalog_product_image);
        nameView = (TextView) v.findViewById(R.id.delivery_catalog_product_name);
        chargeView = (TextView) v.findViewById(R.id.delivery_catalog_product_charge);
        chargeDescView = (TextView) v.findViewById(R.id.delivery_catalog_product_charge_desc);
    }

    public void bind(BullionDeliveryItemCatalog item) {
        product = item;
        ImageLoader.loadImage(itemView.getContext(), item.productImage, imageView, R.drawable.tz_light_gray_placeholder);
        ViewUtils.setTextOrVisibility(nameView, item.productName, View.GONE);
        ViewUtils.setTextOrVisibility(chargeView, item.productCharge, View.GONE);
        // Only the charge gets the bold typeface here; the name and charge description keep the
        // font from the layout.
        chargeView.setTypeface(ZalretoApplication.boldTypeface);
        ViewUtils.setTextOrVisibility(chargeDescView, item.productChargeDesc, View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onNext(product);
        }
    }
}
