/*
 * List row that shows one saved address: an icon chosen from the address tag, the first name, the
 * address text and an optional separator. bind fills these from the item's viewData. When the
 * holder was given a selection subject, bind also forwards throttled taps on the row as that
 * address. A null viewData blanks the row while keeping its space.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.resources.AppResources.DrawableResources;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.homeservices.homeservices.holders.BaseHolder;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ViewItemModel;

public class AddressViewHolder extends BaseHolder<ViewItemModel> {

    private static final String TAG = AddressViewHolder.class.getSimpleName();

    /**
     * Protected so subclasses can replace the row background that the constructor sets.
     */
    protected RelativeLayout container;

    private ImageView tagImageView;

    private TextView nameView;

    private TextView addressView;

    private View separator;

    /**
     * Package-visible so AddressClickAction can emit to it. It is null when the holder is built
     * with the one-argument constructor, which turns off tap handling in bind.
     */
    rx.subjects.PublishSubject<HomeServicesV2SaveAddressResponseDataModel> selectionCallback;

    /**
     * @param itemView the view for the adapter item
     */
    AddressViewHolder(View itemView) {
        this(itemView, null);
    }

    public AddressViewHolder(View itemView, rx.subjects.PublishSubject<HomeServicesV2SaveAddressResponseDataModel> selectionCallback) {
        super(itemView);

        container = (RelativeLayout) itemView.findViewById(IdResources.address_main_container);
        tagImageView = (ImageView) itemView.findViewById(IdResources.address_tag_image_view);
        nameView = (TextView) itemView.findViewById(IdResources.address_name);
        addressView = (TextView) itemView.findViewById(IdResources.address_text);
        // The ripple background gives tap feedback. SelectedAddressViewHolder replaces it after
        // this constructor runs.
        ViewCompat.setBackground(container, android.support.v4.content.ContextCompat.getDrawable(itemView.getContext(), DrawableResources.tz_item_background_with_ripple));
        separator = itemView.findViewById(IdResources.tz_separator);
        this.selectionCallback = selectionCallback;
    }

    @Override
    public void bind(final ViewItemModel viewItemModel, int position) {
        final HomeServicesV2SaveAddressResponseDataModel homeServicesV2SaveAddressResponseDataModel = (HomeServicesV2SaveAddressResponseDataModel) viewItemModel.viewData;

        if (homeServicesV2SaveAddressResponseDataModel != null) {
            ViewUtils.show(container);
            ViewUtils.show(tagImageView);
            HomeServicesV2Helper homeServicesV2Helper = new HomeServicesV2Helper();
            // A new helper is created on each bind only to map the address tag to its icon
            // resource.
            tagImageView.setImageResource(homeServicesV2Helper.getAddressIcon(homeServicesV2SaveAddressResponseDataModel.tag));
            // INVISIBLE rather than GONE as the fallback keeps each text line's space, so rows
            // stay the same height when a name or address is missing.
            ViewUtils.setTextOrVisibility(nameView, homeServicesV2SaveAddressResponseDataModel.firstName, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(addressView, homeServicesV2SaveAddressResponseDataModel.address, View.INVISIBLE);
            // Without a subject there is nobody to notify, so clicks are left unwired. This is the
            // case for holders built with the one-argument constructor.
            if (selectionCallback != null) {
                ViewObservables.throttledClicks(container)
                        .subscribe(AddressClickAction.create(this, homeServicesV2SaveAddressResponseDataModel), AddressErrorAction.getInstance());
            }
            if (homeServicesV2SaveAddressResponseDataModel.shouldHideSeparator) {
                ViewUtils.hide(separator);
            } else {
                ViewUtils.show(separator);
            }
        } else {
            // INVISIBLE keeps the row at its laid-out size for a missing model, instead of
            // collapsing it.
            ViewUtils.makeInvisible(container, tagImageView, nameView, addressView, separator);
        }

    }

    static void logError(Throwable x) {
        Logger.logError(TAG, x);
    }

}
