/*
 * Pages through product images, one page per URL. Each page is inflated into the container and its
 * image is loaded with a light gray placeholder. The page view itself is the key that
 * isViewFromObject compares and destroyItem removes.
 */
package com.valvaro.bullion.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;

import java.util.ArrayList;

public class ProductImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls;
    private Context context;

    public ProductImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(imageUrls) ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tz_bullion_product_image_layout, container, false);
        container.addView(view);
        ImageView productImage = (ImageView) view.findViewById(R.id.product_image);
        ImageLoader.loadWithPlaceholder(context, imageUrls.get(position), productImage, R.drawable.tz_light_gray_placeholder);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of the inflated layout to be a LinearLayout; any other root
        // would throw ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
