/*
 * Supplies the rows for a list of Benefit items. getView inflates the item layout only when no
 * recycled view is passed in, stores a BenefitItemHolder as that view's tag, and on later calls
 * takes the holder back from the tag, so the findViewById lookups run once per inflated row. Each
 * call then binds the benefit at that position: it loads an icon from a URL built from the
 * thumbnail and the device density bucket, and sets the title and subtitle.
 */
package com.valvaro.subscription.states.subscribed.benefits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.view.TextView;
import com.valvaro.subscription.SubscriptionResources.Drawable2;
import com.valvaro.subscription.SubscriptionResources.Id;
import com.valvaro.subscription.SubscriptionResources.Layout2;
import com.valvaro.subscription.models.Benefit;

import java.util.List;

public class BenefitListAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list itself, not a copy, and getCount, getItem and getView read it on
     * every call.
     */
    private List<Benefit> benefits;

    public BenefitListAdapter(Context context, List<Benefit> benefits) {
        this.context = context;
        this.benefits = benefits;
    }

    @Override
    public int getCount() {
        return benefits.size();
    }

    @Override
    public Object getItem(int position) {
        return benefits.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same benefit only while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Benefit currentBenefit = benefits.get(position);
        BenefitItemHolder benefitItemHolder;
        View itemView = convertView;
        // A null convertView means there is no row to recycle, so a new row and its holder are
        // made once here.
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(Layout2.tz_subscribed_benefit_item, parent, false);
            benefitItemHolder = new BenefitItemHolder(itemView);
            itemView.setTag(benefitItemHolder);
        } else {
            // Every view that reaches this branch came from this adapter and got its holder in the
            // branch above, so the tag cast matches.
            benefitItemHolder = (BenefitItemHolder)itemView.getTag();
        }
        benefitItemHolder.bind(currentBenefit);

        return itemView;
    }

    public class BenefitItemHolder {
        ImageView iconView;
        TextView titleView;
        TextView subtitleView;
        Benefit benefit;

        public BenefitItemHolder(View itemView) {
            iconView = (ImageView)itemView.findViewById(Id.tz_subscribed_benefit_item_icon);
            titleView = (TextView)itemView.findViewById(Id.tz_subscribed_benefit_item_title);
            subtitleView = (TextView)itemView.findViewById(Id.tz_subscribed_benefit_item_subtitle);
        }

        public void bind(Benefit benefit) {
            this.benefit = benefit;
            // The URL is thumbnail, underscore, bucket, then ".png"; for example, a thumbnail
            // ending in /star with a bucket string of xhdpi gives /star_xhdpi.png.
            String iconUrl = benefit.thumbnail + "_" + AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext()) + ".png";
            ImageLoader.loadImage(ZalretoApplication.getInstanceContext(), iconUrl, iconView, Drawable2.tz_light_gray_placeholder);
            titleView.setText(benefit.title);
            subtitleView.setText(benefit.subTitle);
        }
    }
}
