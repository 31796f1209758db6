/*
 * Lists wallet options that can still be connected, each row with icon, name and optional offer,
 * and starts the OTP connect screen on tap. setWallets copies options into the adapter's own list.
 * getView recycles row views through a tag-stored holder, binds the option at that position and
 * replaces the click listener so it captures that option. Only the first row carries a red dot. A
 * tap logs a wallet_center event, then opens WalletOtpActivity with the option's name, id and an
 * image base ending in _logo.
 */
package com.valvaro.core_payments.wallets.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.EmptyUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.WalletOptionsResponse;
import com.valvaro.core_payments.wallets.activities.WalletOtpActivity;

import java.util.ArrayList;
import java.util.List;

public class NotConnectedWalletsAdapter extends BaseAdapter {

    final String logTag = NotConnectedWalletsAdapter.class.getName();
    Context context;
    /**
     * Owned by the adapter; changed only through setWallets and clear.
     */
    private List<WalletOptionsResponse.PaymentOption> wallets;

    public NotConnectedWalletsAdapter(Context context){
        this.context = context;

        this.wallets = new ArrayList<>();
    }

    /**
     * Clears then copies the given options; no change notification is sent from here.
     */
    public void setWallets(List<WalletOptionsResponse.PaymentOption> walletResponse){
        this.wallets.clear();
        this.wallets.addAll(walletResponse);
    }

    public void clear() {
        this.wallets.clear();
    }

    @Override
    public int getCount() {
        return EmptyUtils.isEmptyList(wallets) ? 0 : wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NotConnectedWalletViewHolder holder;

        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_not_connected_wallets_item, parent, false);

            holder = new NotConnectedWalletViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.wallet_icon);
            holder.title = (TextView) convertView.findViewById(R.id.wallet_title);
            holder.offers = (TextView) convertView.findViewById(R.id.wallet_offers);
            holder.connectButton = (TextView) convertView.findViewById(R.id.wallet_connect);
            holder.mainContent = (RelativeLayout) convertView.findViewById(R.id.main_content);
            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.wallet_title_layout);
            holder.redDot = convertView.findViewById(R.id.red_dot);

            convertView.setTag(holder);
        }else{
            holder = (NotConnectedWalletViewHolder)convertView.getTag();
        }

        // A null entry leaves the recycled view as it was.
        if(wallets == null || wallets.get(position) == null){
            return convertView;
        }

        final WalletOptionsResponse.PaymentOption option = wallets.get(position);

        // The icon URL is imageUrl, an underscore, the density bucket and .png; for base X and
        // bucket B that is X_B.png.
        ViewUtils.setImageResourceAndLoad(context, holder.icon, option.imageUrl + "_" + AppUtils.getDensityBucket(context) + ".png", R.drawable.tz_rectangle_gray_curved);

        // Blank offer text hides the offers line and sets title margins of 8dp top and 20dp
        // bottom, before any text is set; the cast needs the title's parent to be a LinearLayout.
        if(EmptyUtils.isBlank(option.offerText)){
            Logger.log(logTag, "no offer text: " + option.walletId);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            int topMargin = AppUtils.dpToPx(8.0F);
            int bottomMargin = AppUtils.dpToPx(20.0F);

            holder.offers.setVisibility(View.GONE);
            layoutParams.setMargins(0, topMargin, 0, bottomMargin);

            holder.title.setLayoutParams(layoutParams);
        }

        ViewUtils.setTextOrVisibility(holder.title, option.displayName, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.offers, option.offerText, View.GONE);

        // Set both ways because rows are recycled: without the else, a view reused from row 0
        // would keep its dot on a later row.
        if (position == 0) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }

        // Rebound on every getView so the listener uses the option of the row being shown.
        holder.mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(logTag, "connect clicked");

                logConnectWallet(option.displayName);
                Intent intent = new Intent(context, WalletOtpActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("title", option.displayName);
                bundle.putInt("id", option.walletId);
                // Sends the image base with _logo appended, so X becomes X_logo, without the
                // density suffix used for the list icon.
                bundle.putString("url", option.imageUrl + "_logo");

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Logs the connect tap as a wallet_center event with the wallet name in desc1.
     */
    private void logConnectWallet(String walletName) {
        Logger.log(logTag, "logConnectWallet clicked:  ===" + walletName);

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_external_wallet_connect)
                .setDesc1(walletName);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    private class NotConnectedWalletViewHolder {
        ImageView icon;
        TextView title;
        TextView offers;
        TextView connectButton;
        RelativeLayout mainContent;
        LinearLayout titleLayout;
        View redDot;
    }
}
