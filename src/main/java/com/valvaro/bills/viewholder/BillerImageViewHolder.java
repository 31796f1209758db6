/*
 * Shows a biller's logo in an image view and hides the view when the item or its logo is missing;
 * only item.logo is read.
 */
package com.valvaro.bills.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.ViewUtils;
import com.valvaro.bills.R;
import com.valvaro.bills.data.BillerDetail;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class BillerImageViewHolder extends BillHolder<BillerDetail> {

    private Context context;
    private ImageView image;


    public BillerImageViewHolder(View view) {
        super(view);
        context = view.getContext();
        image = (ImageView) view.findViewById(R.id.image);
    }

    @Override
    public void bind(BillerDetail item, int position, CompositeSubscription subscriptions, PublishSubject<Integer> callback) {
        // A recycled row is shown again in the other branch, because an earlier bind may have
        // hidden the image. The gray color resource is passed to loadImageSafely along with the
        // logo URL.
        if (item == null || TextUtils.isEmpty(item.logo)) {
            ViewUtils.hide(new View[]{image});
        } else {
            ViewUtils.show(new View[]{image});
            ViewUtils.loadImageSafely(context, image, item.logo, R.color.gray_food_bg);
        }
    }
}
