/*
 * Binds one airline partner row in a RecyclerView. bind picks the partner at the given position,
 * then fills the price, loads the logo with Glide, sets the radio state and hides the divider on
 * the last row. The partner field is state shared by every update helper, so bind must assign it
 * before calling them. A selected partner is handed to PositionSelectAction through an Rx emission
 * on the main thread, while an unselected one has its radio unchecked directly.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.RadioButton;
import com.zalreto.view.TextView;
import com.valvaro.flightsv2.model.AirlinePartner;

import java.util.List;

import flights.config.res.R;

public class AirlinePartnerViewHolder extends RecyclerView.ViewHolder {

    final RadioButton selectRadio;

    private final ImageView logo;
    private final TextView priceText;

    private View divider;

    private AirlinePartner partner;

    public AirlinePartnerViewHolder(View itemView) {
        super(itemView);
        selectRadio = (RadioButton) itemView.findViewById(R.id.rb_select_partner);
        logo = (ImageView) itemView.findViewById(R.id.iv_partner);
        priceText = (TextView) itemView.findViewById(R.id.tv_total_price);
        divider = itemView.findViewById(R.id.divider);
    }

    /**
     * position must be a valid index into list, or list.get throws. The list size is used only to
     * tell whether this is the last row.
     */
    public void bind(List<AirlinePartner> list, int position) {
        this.partner = list.get(position);

        updatePrice();
        loadLogo();
        updateSelection();
        updateDivider(list.size(), position);
    }

    private void updateDivider(int listSize, int position) {
        // Example: with 4 partners, position 3 hides the divider and positions 0 to 2 show it. In
        // a one-item list, position 0 is the last row, so no divider shows.
        ViewUtils.setVisibility(divider, (position == (listSize - 1)) ? View.GONE : View.VISIBLE);
    }

    private void updatePrice() {
        // INVISIBLE rather than GONE keeps the price slot's space, so rows with and without a fare
        // keep the same layout.
        if (StringUtils.isNotNull(partner.fare)) {
            ViewUtils.setVisibility(priceText, View.VISIBLE);
            // intValue drops any fraction of finalPayableValue before formatting, so only whole
            // rupees are shown.
            ViewUtils.setText(priceText,  AppUtils.formatRupees(partner.fare.finalPayableValue.intValue()));
        } else
            ViewUtils.setVisibility(priceText, View.INVISIBLE);
    }

    private void loadLogo() {
        // A blank URL skips loading and hides the logo while keeping its space. Otherwise the gray
        // color resource shows until Glide finishes loading.
        if (!StringUtils.isBlank(partner.iconUrl)) {
            ViewUtils.setVisibility(logo, View.VISIBLE);
            com.bumptech.glide.Glide.with(logo.getContext())
                    .load(partner.iconUrl)
                    .placeholder(R.color.gray)
                    .into(logo);
        } else {
            ViewUtils.setVisibility(logo, View.INVISIBLE);
        }
    }

    private void updateSelection() {
        // isSelected is an int flag: only 1 counts as selected, and any other value unchecks the
        // radio.
        if (partner.isSelected == 1) {
            rx.Observable.just(1)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(PositionSelectAction.create(this));
        } else {
            selectRadio.setChecked(false);
        }
    }

}
