/*
 * Backs a BaseAdapter list of saved wallet cards, each showing an icon, name, optional offer and a
 * balance slot, and opens a detail screen on tap. The first time getView sees an unselected card
 * whose selectedAmount is -1, it binds the card, starts a background balance fetch and shows a
 * loading state. Each fetch result or error becomes a WalletBalance emitted on balanceSubject.
 * This class never writes results back into the cards, so a subscriber has to update
 * selectedAmount and redraw before a balance appears. Cards are read and changed in place.
 */
package com.valvaro.core_payments.wallets.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.SavedCard;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.activities.WalletDetailActivity;
import com.valvaro.core_payments.wallets.WalletBalance;
import com.valvaro.core_payments.wallets.api.WalletApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConnectedWalletsAdapter extends BaseAdapter {
    /**
     * Owned by the adapter: setWallets copies into it, so the caller's list is not kept.
     */
    private List<SavedCard> wallets;
    private WalletApi walletRepository;
    final String logTag = ConnectedWalletsAdapter.class.getName();
    final Context context;
    /**
     * Emissions arrive on the Android main thread because fetchWalletBalance observes there.
     */
    public final rx.subjects.PublishSubject<WalletBalance> balanceSubject; // balance results are emitted here

    public ConnectedWalletsAdapter(Context context) {
        this.walletRepository = PaymentModule.getInstance().component().walletApi();
        this.context = context;
        wallets = new ArrayList<>();
        balanceSubject = rx.subjects.PublishSubject.create();
    }


    /**
     * Clears, then copies, and does not notify; passing the adapter's own list back would empty it
     * before the copy.
     */
    public void setWallets(List<SavedCard> wallets) {
        this.wallets.clear();
        this.wallets.addAll(wallets);
    }

    public void clear() {
        wallets.clear();
    }

    @Override
    public int getCount() {
        return EmptyUtils.isEmptyList(wallets) ? 0 : wallets.size();
    }

    @Override
    public Object getItem(int i) {
        return wallets.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ConnectedWalletViewHolder holder;

        // Rows are recycled: a new view gets its children looked up once and stored as the tag,
        // and a reused view takes its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.tz_connected_wallets_item, viewGroup, false);

            holder = new ConnectedWalletViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.wallet_icon);
            holder.title = (TextView) convertView.findViewById(R.id.wallet_title);
            holder.offers = (TextView) convertView.findViewById(R.id.wallet_offers);
            holder.balance = (TextView) convertView.findViewById(R.id.wallet_balance);
            holder.walletItem = (RelativeLayout) convertView.findViewById(R.id.wallet_item);
            holder.progressBar = (JhampakView) convertView.findViewById(R.id.balance_progress_bar);
            holder.fetchingText = (TextView) convertView.findViewById(R.id.balance_fetching_text);

            convertView.setTag(holder);
        } else {
            holder = (ConnectedWalletViewHolder) convertView.getTag();
        }

        // An empty slot returns the view untouched, so a recycled view keeps the previous row's
        // content.
        if (wallets == null || wallets.get(position) == null) {
            return convertView;
        }

        final SavedCard card = wallets.get(position);

        ViewUtils.setImageResourceAndLoad(context, holder.icon, card.displayImage + "_" + AppUtils.getDensityBucket(context) + ".png", R.drawable.tz_rectangle_gray_curved);
        ViewUtils.setTextOrVisibility(holder.title, card.displayName, View.INVISIBLE);
        ViewUtils.setTextOrVisibility(holder.offers, card.offerText, View.GONE);

        // With no offer text the offers line is hidden and the title gets 8dp top and 20dp bottom
        // margins; the cast requires the title's parent to be a LinearLayout.
        if (EmptyUtils.isBlank(card.offerText)) {
            Logger.log(logTag, "no offer text: " + card.walletId);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            int topMargin = AppUtils.dpToPx(8.0F);
            int bottomMargin = AppUtils.dpToPx(20.0F);

            holder.offers.setVisibility(View.GONE);
            layoutParams.setMargins(0, topMargin, 0, bottomMargin);

            holder.title.setLayoutParams(layoutParams);
        }

        // selectedAmount works as a state: -1 means no fetch yet, -3 (set right below) means one
        // is running, and zero or more is a known amount. Setting -3 is what stops the next
        // getView from starting a second fetch for the same card. An unselected card at -3 or any
        // other negative value matches neither branch and keeps whatever the recycled view showed.
        if (card.selectedAmount == -1 && !card.selected) {
            Logger.log(logTag, "fetching wallet balance for: " + card.walletId);
            fetchWalletBalance(card.walletId, position, card.displayName);
            // -3 marks a balance fetch in progress
            card.selectedAmount = -3;
            holder.showLoading();
        } else if (card.selectedAmount > -1) {
            holder.showBalance();
            holder.balance.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.text_black));
            // The amount is cast to int, so 249.9 shows as the rupee sign followed by 249.
            ViewUtils.setTextOrVisibility(holder.balance, context.getString(R.string.tz_rupees_unicode) + (int) card.selectedAmount, View.INVISIBLE);
        }

        // Runs after the amount branch, so a selected card always ends on the gray placeholder
        // even when an amount is known; a selected card is also never fetched.
        if (card.selected) {
            holder.showBalance();
            holder.balance.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.stale_balance_gray));
            holder.balance.setText(context.getString(R.string.tz_rupees_unicode) + " --");
        }

        // The listener is replaced on every bind so it captures this row's card; the detail screen
        // gets the wallet id as a string and an empty mcgId.
        holder.walletItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.log(logTag, "wallet item clicked");

                logWalletClick(card.displayName);
                Intent intent = new Intent(context, WalletDetailActivity.class);
                intent.putExtra("wallet_id", String.valueOf(card.walletId));
                intent.putExtra("mcgId", "");
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Posts walletId with a fixed mcgId of "1", runs the call on the io scheduler and delivers on
     * the main thread. position is the index at request time, so it points at the same card only
     * if the list has not changed since.
     */
    private void fetchWalletBalance(final int walletId, final int position, final String walletName) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("walletId", walletId);
        requestBody.put("mcgId", "1");

        walletRepository.fetchBalance(requestBody).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<WalletInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error and a null WalletInfo both produce a failed entry whose balance
                        // is the string -2.0.
                        WalletBalance walletBalance = new WalletBalance();
                        walletBalance.balance = "-2.0";
                        walletBalance.failed = true;
                        walletBalance.position = position;
                        walletBalance.walletKey = walletName;

                        balanceSubject.onNext(walletBalance);
                    }

                    @Override
                    public void onNext(WalletInfo walletInfo) {
                        if (walletInfo != null) {
                            WalletBalance walletBalance = new WalletBalance();
                            walletBalance.balance = String.valueOf(walletInfo.amount);
                            walletBalance.failed = false;
                            walletBalance.position = position;
                            walletBalance.walletKey = walletName;
                            balanceSubject.onNext(walletBalance);
                        } else {
                            WalletBalance walletBalance = new WalletBalance();
                            walletBalance.balance = "-2.0";
                            walletBalance.failed = true;
                            walletBalance.position = position;
                            walletBalance.walletKey = walletName;
                            balanceSubject.onNext(walletBalance);
                        }
                    }
                });
    }

    public void onBalanceUpdated(WalletBalance updatedBalance) {

    }

    /**
     * Sends a wallet_center click event with the wallet name as desc1, after a local log line.
     */
    private void logWalletClick(String walletName) {
        Logger.log(logTag, "logConnectedWalletClick clicked:  ===" + walletName);

        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("wallet_center")
                .setEventDescFromResource(R.string.tz_wallet_center_external_wallet)
                .setDesc1(walletName);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    private class ConnectedWalletViewHolder {
        ImageView icon;
        TextView title;
        TextView offers;
        TextView balance;
        RelativeLayout walletItem;
        JhampakView progressBar;
        TextView fetchingText;

        /**
         * The balance text is made INVISIBLE rather than GONE, so it keeps its space while the
         * progress bar and fetching text show.
         */
        public void showLoading() {
            progressBar.setVisibility(View.VISIBLE);
            fetchingText.setVisibility(View.VISIBLE);
            balance.setVisibility(View.INVISIBLE);
        }

        /**
         * Progress views leave the layout entirely and the balance text appears.
         */
        public void showBalance() {
            progressBar.setVisibility(View.GONE);
            fetchingText.setVisibility(View.GONE);
            balance.setVisibility(View.VISIBLE);
        }
    }
}
