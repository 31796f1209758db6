/*
 * Row holder for a gallery item. bind fills the title, tag, upload time and image count text from
 * an AdResponse2 and loads a thumbnail with Glide. A click on the row runs openGallery, which
 * turns the item's link into a deep-link URL and resolves it through DeepLinkRouter. When the
 * resolved intent carries an id, openGallery adds a full gallery endpoint extra, then performs the
 * action and calls dismiss.
 */
package com.valvaro.news.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.valvaro.news.R;
import com.valvaro.news.model.AdResponse2;

import rx.functions.Action1;

public class GalleryViewHolder extends BaseViewHolder<AdResponse2> {
    private final TextView titleView;
    private final TextView tagView;
    private final TextView timeView;
    private final TextView imgCountView;
    private final ImageView imageView;
    /**
     * Placed between the server URL and the item id to build the endPoint extra, e.g. id 42 gives
     * serverURL + /feed/mobileapp/v5/gallery/42.
     */
    public static final String GALLERY_PATH = "/feed/mobileapp/v5/gallery/";

    public GalleryViewHolder(View itemView, int type) {
        super(itemView, type);
        titleView = (TextView) itemView.findViewById(R.id.title);
        tagView = (TextView) itemView.findViewById(R.id.tag);
        imgCountView = (TextView) itemView.findViewById(R.id.img_count);
        timeView = (TextView) itemView.findViewById(R.id.time);
        imageView = (ImageView) itemView.findViewById(R.id.img);

        // Clicks arrive through ViewObservables.throttledClicks rather than setOnClickListener,
        // and each click it emits opens the gallery.
        ViewObservables.throttledClicks(itemView).subscribe(
            new Action1() {
                @Override
                public void call(Object o) {
                    openGallery();
                }
            }
        );
    }

    public void openGallery() {
        // item is the AdResponse2 stored by the base bind; missing data or an empty link skips
        // navigation, but dismiss below still runs.
        if (item.getData() != null && !TextUtils.isEmpty(item.getData().link)) {
            String baseUrlWithScheme = "garmefen://garmefen/" + item.getData().link;
            IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(baseUrlWithScheme);
            Intent intent = intentAction.getIntent();
            // The id extra comes from the router's parsing of the link, and only when it is
            // present is the endPoint extra added.
            if (intent.getExtras().containsKey("id")) {
                String itemId = intent.getStringExtra("id");
                intentAction.putExtra("endPoint", ZalretoApplication.getInstance().getServerURL() + GALLERY_PATH + itemId);
            }
            intentAction.performAction(itemView.getContext());
        }
        // dismiss runs whether or not navigation happened.
        dismiss();
    }

    @Override
    public void bind(AdResponse2 response) {

        super.bind(response);
        // Each text view is passed View.GONE as the visibility to use when its value is missing.
        ViewUtils.setTextOrVisibility(titleView, response.data.title, View.GONE);
        ViewUtils.setTextOrVisibility(tagView, response.data.tag, View.GONE);
        ViewUtils.setTextOrVisibility(timeView, response.data.uploadedAt, View.GONE);
        ViewUtils.setTextOrVisibility(imgCountView, response.data.icon, View.GONE);

        // With image metadata the view reserves the reported width and height before Glide
        // finishes, and the grey placeholder shows in the meantime.
        if (response.data.image != null) {
            imageView.setMinimumHeight(response.data.image.height);
            imageView.setMinimumWidth(response.data.image.width);
            Glide.with(imageView.getContext()).load(response.data.image.url)
                    .placeholder(R.drawable.tz_mountain_grey_bitmap)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(response.data.image)
                    .placeholder(R.drawable.tz_mountain_grey_bitmap)
                    .into(imageView);
        }
    }
}
