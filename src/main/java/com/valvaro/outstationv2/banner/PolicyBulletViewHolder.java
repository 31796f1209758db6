/*
 * Shows one policy bullet in a text view. When OutstationV2SearchHelper finds an anchor tag in the
 * bullet, the text is set as HTML through LinkUtils with a listener that opens each tapped link in
 * an OutstationV2TripDetailsPolicyFragment dialog. Otherwise the bullet is set as plain text.
 */
package com.valvaro.outstationv2.banner;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zalreto.utilities.LinkUtils;
import com.zalreto.utilities.LinkUtils.LinkClickListener;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.outstationv2.AppResources;
import com.valvaro.outstationv2.fragments.OutstationV2TripDetailsPolicyFragment;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsBulletItemData;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

public class PolicyBulletViewHolder {

    private TextView valueView;
    private OutstationV2SearchHelper validator;

    public PolicyBulletViewHolder(View itemView) {

        valueView = (TextView) itemView.findViewById(AppResources.Id.tz_tv_outstation_value);
        validator = new OutstationV2SearchHelper();
    }

    public void bind(final OutstationV2TripDetailsBulletItemData item, final Context context) {

        // The check decides between the HTML path with link handling and the plain setText path
        // below.
        if(validator.containsAnchorTag(item.bullet)){

            LinkClickListener clickListener = new LinkClickListener() {
                @Override
                public void onUrlClick(String url) {
                    OutstationV2TripDetailsPolicyFragment policyFragment = OutstationV2TripDetailsPolicyFragment
                            .newInstance(url);
                    // The dialog can only be shown through a FragmentActivity's support fragment
                    // manager; with any other context, a link tap does nothing.
                    if (context instanceof FragmentActivity) {
                        policyFragment.show((((FragmentActivity) context).getSupportFragmentManager()),
                                PolicyBulletViewHolder.class.getSimpleName());
                    }
                }

                // Taps outside a link are ignored.
                @Override
                public void onDefaultClick() {

                }
            };

            LinkUtils.setHtmlText(valueView, clickListener, item.bullet);

        } else {
            ViewUtils.setText(valueView, item.bullet);
        }

    }
}
