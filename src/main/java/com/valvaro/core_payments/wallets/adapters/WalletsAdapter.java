/*
 * Backs an AdapterView list of payment wallets, each drawn as a connected or a not-connected row
 * chosen by its isSaved flag. setWallets replaces the list and indexes it by wallet id and by
 * payment type; balance results find their wallet through the id index. Binding a connected row
 * whose balance is the not-fetched marker starts a fetch and shows the row as fetching. For
 * AMAZON_PAY the fetch goes through the amazonpay.silentpay client, otherwise through the wallet
 * API. Each fetch ends in onBalanceResult on the main thread, which writes the balance or a
 * failure into the wallet and refreshes the list. Taps open wallet screens or emit on
 * amazonPayConnectSubject.
 */
package com.valvaro.core_payments.wallets.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.DisplayUtils;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.wallets.WalletBalance;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.activities.WalletDetailActivity;
import com.valvaro.core_payments.wallets.activities.WalletOtpActivity;
import com.valvaro.core_payments.wallets.api.WalletApi;
import com.valvaro.core_payments.wallets.model.Wallets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletsAdapter extends BaseAdapter {

	private static final String TAG = WalletsAdapter.class.getSimpleName();
	private Context context;
	private List<Wallets> wallets;
	final public rx.subjects.PublishSubject<WalletBalance> walletUpdates = rx.subjects.PublishSubject.create();
    /**
     * Emits true when a not-connected AMAZON_PAY row is tapped; any further connect steps are left
     * to its subscribers.
     */
    public final rx.subjects.PublishSubject<Boolean> amazonPayConnectSubject = rx.subjects.PublishSubject.create();
    /**
     * Taken from the payment module's component and used for both balance fetches and wallet
     * updates.
     */
    private WalletApi walletService;
    /**
     * Balance callbacks and server updates look wallets up here by walletId. The map holds the
     * same objects as the list, so changes made through it show on the next redraw.
     */
    private android.support.v4.util.ArrayMap<Integer, Wallets> walletsById;
	/**
	 * One entry per payment type; a later wallet of the same type replaces an earlier one.
	 */
	public android.support.v4.util.ArrayMap<String, Wallets> walletsByPaymentType;

	public WalletsAdapter(Context context) {
		this.context = context;
		wallets = new ArrayList<>();
		walletsById = new android.support.v4.util.ArrayMap<>();
		walletsByPaymentType = new android.support.v4.util.ArrayMap<>();
		walletService = PaymentModule.getInstance().component().walletApi();
	}

	/**
	 * The caller's list becomes the adapter's list by reference, then both indexes are rebuilt
	 * from it.
	 */
	public void setWallets(ArrayList<Wallets> response) {
        // Amazon Pay balances are always fetched again
        for (Wallets w : response) {
            if ("AMAZON_PAY".equalsIgnoreCase(w.paymentType)) {
                // Resetting to the not-fetched marker "-1.0" makes the next bind of every
                // AMAZON_PAY row start a new fetch, whatever balance the response carried.
                w.walletBalance = "-1.0";
            }
        }
		// Empties the previous list object before the reference is swapped. The two index maps are
		// not cleared here; their entries are only overwritten by matching keys.
		clearWallets();
		wallets = response;
		indexById();
		indexByPaymentType();
	}

	private void indexByPaymentType() {
		for (Wallets w : wallets) {
			walletsByPaymentType.put(w.paymentType, w);
		}

	}

	private void indexById() {
		for (Wallets w : wallets) {
			walletsById.put(w.walletId, w);
		}
	}

	public void clearWallets() {
		wallets.clear();
	}

	@Override
	public int getCount() {
		return wallets.size();
	}

	@Override
	public Object getItem(int position) {
		return wallets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id follows the row's place in the list, not the wallet.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Wallets wallet = wallets.get(position);
		WalletViewHolder holder;

		// A row view and holder are made only when there is no view to recycle. The holder is
		// stored as the view's tag, and bind runs on every call so the row reflects the wallet's
		// current fields.
		if (convertView == null) {
			convertView = inflateItemView(wallet, parent);
			holder = createViewHolder(wallet, convertView);
			convertView.setTag(holder);
		} else {
			holder = (WalletViewHolder) convertView.getTag();
		}

		holder.bind(wallet,position);

		return convertView;
	}

	private WalletViewHolder createViewHolder(Wallets wallet, View convertView) {
		WalletViewHolder holder = null;
		// isSaved 0 and 1 pick the not-connected and connected holders, matching the layouts in
		// inflateItemView; any other value returns null.
		switch (wallet.isSaved) {
		case 0: // not connected
			holder = new NotConnectedWalletViewHolder(convertView);
			break;
		case 1: // connected
			holder = new ConnectedWalletViewHolder(convertView);
			break;
		default:
			break;
		}

		return holder;
	}

	private View inflateItemView(Wallets wallet, ViewGroup parent) {
		View convertView = null;

		// Same isSaved choice as createViewHolder; a recycled view keeps the layout it was first
		// inflated with.
		switch (wallet.isSaved) {
		case 0: // not connected
			convertView = LayoutInflater.from(context).inflate(R.layout.tz_not_connected_wallets_item, parent, false);
			break;
		case 1: // connected
			convertView = LayoutInflater.from(context).inflate(R.layout.tz_connected_wallets_item, parent, false);
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Common type for both row holders, so getView can bind a row without knowing which layout it
	 * uses.
	 */
	private abstract class WalletViewHolder {
		abstract void bind(Wallets wallet, int position);
	}

	private class ConnectedWalletViewHolder extends WalletViewHolder {

		ImageView icon;
		TextView title;
		TextView offers;
		TextView balance;
		RelativeLayout itemLayout;
		JhampakView progressBar;
		TextView fetchingText;

		public ConnectedWalletViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.wallet_icon);
			title = (TextView) convertView.findViewById(R.id.wallet_title);
			offers = (TextView) convertView.findViewById(R.id.wallet_offers);
			balance = (TextView) convertView.findViewById(R.id.wallet_balance);
			itemLayout = (RelativeLayout) convertView.findViewById(R.id.wallet_item);
			progressBar = (JhampakView) convertView.findViewById(R.id.balance_progress_bar);
			fetchingText = (TextView) convertView.findViewById(R.id.balance_fetching_text);
		}

		/**
		 * While a fetch runs, the progress bar and fetching text replace the balance. INVISIBLE
		 * keeps the balance's layout space reserved.
		 */
		public void showFetchingState() {
			progressBar.setVisibility(View.VISIBLE);
			fetchingText.setVisibility(View.VISIBLE);
			balance.setVisibility(View.INVISIBLE);
		}

		public void showBalanceState() {
			progressBar.setVisibility(View.GONE);
			fetchingText.setVisibility(View.GONE);
			balance.setVisibility(View.VISIBLE);
		}

        @Override
        void bind(final Wallets wallet, int position) {
            if (wallet != null) {
                // The icon URL is imageUrl plus an underscore, the density bucket and ".png", with
                // tz_creditcard as the fallback drawable.
                ViewUtils.loadImageSafely(context, icon, wallet.imageUrl +"_"+ AppUtils.getDensityBucket(context) +".png", R.drawable.tz_creditcard);
                ViewUtils.setTextOrVisibility(title, wallet.displayName, View.INVISIBLE);
                ViewUtils.setTextOrVisibility(offers, wallet.offerText, View.GONE);
                // With blank offer text the offers line is hidden and the title gets 8dp top and
                // 20dp bottom margins, converted to pixels.
                if (StringUtils.isBlank(wallet.offerText)) {
                    Logger.log(TAG, "no offer text: " + wallet.walletId);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
                    int mTop = DisplayUtils.dpToPx(8.0F);
                    int mBottom = DisplayUtils.dpToPx(20.0F);
                    offers.setVisibility(View.GONE);
                    params.setMargins(0, mTop, 0, mBottom);
                    title.setLayoutParams(params);
                }
                // -1 means the balance has not been fetched yet, -3 marks a fetch in progress
                if ((Double.valueOf(wallet.walletBalance) == -1.0) && wallet.walletBalanceFetchFailed == false) {
                    Logger.log(TAG, "fetching wallet balance for: " + wallet.walletId);
                    wallet.walletBalance = String.valueOf(-3);
                    showFetchingState();
                    if ("AMAZON_PAY".equalsIgnoreCase(wallet.paymentType)) {
                        fetchAmazonPayBalance(wallet.walletId, wallet.displayName);
                    } else {
						fetchWalletBalance(wallet.walletId, -1,
								wallet.displayName, wallet.mcgId);
					}
				} else if (Double.valueOf(wallet.walletBalance) == -3.0) {
					showFetchingState();
				} else if (Double.valueOf(wallet.walletBalance) > -1.0) {
					showBalanceState();
					balance.setTextColor(ContextCompat.getColor(context, R.color.text_black));
					ViewUtils.setTextOrVisibility(balance,
							context.getString(R.string.tz_rupees_unicode) + Double.valueOf(wallet.walletBalance).intValue(),
							View.INVISIBLE);
				}
				// This check runs after the branches above and overrides them. A failed fetch,
				// stored as "-2", shows a gray "--" instead of a number. A wallet still at "-1.0"
				// but flagged failed also lands here and does not fetch again.
				if (wallet.walletBalanceFetchFailed) {
					showBalanceState();
					balance.setTextColor(ContextCompat.getColor(context, R.color.stale_balance_gray));
					balance.setText(context.getString(R.string.tz_rupees_unicode) + " --");
				}

				// The listener is replaced on every bind, so a recycled row always opens the
				// wallet it now shows.
				itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.log(TAG, "wallet item clicked");
						logConnectedWalletClick(wallet.displayName);
						Intent intent = new Intent(context, WalletDetailActivity.class);
						// wallet_id is sent as a string. payment_type and mid are added only for
						// AMAZON_PAY, matched case-sensitively here.
						intent.putExtra("wallet_id", String.valueOf(wallet.walletId));
						intent.putExtra("mcgId", wallet.mcgId);
                        if ("AMAZON_PAY".equals(wallet.paymentType)){
                            intent.putExtra("payment_type", wallet.paymentType);
							intent.putExtra("mid", wallet.mid);
                        }
						context.startActivity(intent);
					}
				});
			}
		}

		/**
		 * Logs a wallet_center click with the tz_wallet_center_external_wallet description and the
		 * wallet's display name in desc1.
		 */
		private void logConnectedWalletClick(String title) {
			Logger.log(TAG, "logConnectedWalletClick clicked:  ===" + title);
			ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
			eventBuilder.setEventCategory("wallet_center").setEventDescFromResource(R.string.tz_wallet_center_external_wallet)
					.setDesc1(title);
			ClickEvents.sendBasicClick(eventBuilder);
		}

		/**
		 * Reads the wallet's mid by id, adds the user's mobile number, and posts the built map.
		 * Subscription and delivery both stay on the io scheduler because the outcome is only
		 * logged.
		 */
		private void updateWalletOnServer(final int walletId, String accountUrl, int isSaved, boolean amountKnown) {
			Wallets wallet = walletsById.get(walletId);
			String mobile = UserManager.getInstance().getUserInfo().getMobileNumber();
			HashMap<String, Object> walletMap = AppUtils.buildWalletMap(walletId, accountUrl, isSaved, wallet.mid, mobile,
					amountKnown);
			walletService.updateWalletDetails(walletMap).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io())
					.subscribe(new rx.Subscriber<Void>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							Logger.log(TAG, "Amazon Pay wallet update unsuccessful");
						}

						@Override
						public void onNext(Void aVoid) {
							Logger.log(TAG, "Amazon Pay wallet update successful");
						}
					});
		}

        private void fetchAmazonPayBalance(final int walletId, final String walletKey) {
            // The merchant id comes from the tz_amazon_pay_merchant_id string resource.
            amazonpay.silentpay.f_2 silentPayRequest = new amazonpay.silentpay.f_2(
                    context.getString(R.string.tz_amazon_pay_merchant_id), false);
            // An IllegalArgumentException raised while starting the request is printed and
            // swallowed. The wallet then stays at "-3", so its row keeps showing the fetching
            // state.
            try {
                // Both callback methods build a WalletBalance with count set to walletId and
                // walletKey set to the display name, and update the server and the wallet's
                // isSaved. They then move to the main thread through Observable.just before
                // calling onBalanceResult, which refreshes the list.
                amazonpay.silentpay.d_2.a(context, silentPayRequest, new amazonpay.silentpay.b_2() {
                    @Override
                    public void a(Bundle bundle) {
                        amazonpay.silentpay.g_2 result = amazonpay.silentpay.g_2.a(bundle);
                        final WalletBalance walletBalance = new WalletBalance();
                        walletBalance.count = walletId;
                        walletBalance.walletKey = walletKey;

                        // A non-null result marks the wallet connected (isSaved 1) and sends the
                        // same value, stored as the balance, to the server as accountUrl; a null
                        // result is handled like an error.
                        if (result != null) {
                            walletBalance.balance = result.a();
                            walletBalance.failed = false;
                            updateWalletOnServer(walletId, result.a(), 1,
                                    false);
                            walletsById.get(walletId).isSaved = 1;
                        } else {
                            // "-2.0" goes with failed set to true; onBalanceResult stores "-2" for
                            // every failure regardless.
                            walletBalance.balance = "-2.0";
                            walletBalance.failed = true;
                            updateWalletOnServer(walletId, "", 0,
                                    false);
                            walletsById.get(walletId).isSaved = 0;
                        }

                        // deliver the result on the main thread
                        rx.Observable.just(true).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new rx.Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        onBalanceResult(walletBalance);
                                    }
                                });
                    }

                    @Override
                    public void a(amazonpay.silentpay.c_2 silentPayError) {
                        // The error path matches the null-result branch: the wallet is marked not
                        // connected, and the server gets isSaved 0 with an empty accountUrl.
                        final WalletBalance walletBalance = new WalletBalance();
                        walletBalance.balance = "-2.0";
                        walletBalance.failed = true;
                        walletBalance.walletKey = walletKey;
                        walletBalance.count = walletId;
                        walletsById.get(walletId).isSaved = 0;
                        updateWalletOnServer(walletId, "", 0,
                                false);
                        rx.Observable.just(true).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new rx.Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        onBalanceResult(walletBalance);
                                    }
                                });
                    }
                });
            } catch (IllegalArgumentException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }

        /**
         * Requests one wallet's balance by walletId and mcgId. The work runs on io and results
         * arrive on the main thread, so onBalanceResult can refresh the list directly. An error
         * and a null WalletInfo both become a failed result with balance "-2.0".
         */
        private void fetchWalletBalance(final int walletId, int balanceFetching, final String walletKey, String mcgId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("walletId", walletId);
			map.put("mcgId", mcgId);
            walletService.fetchBalance(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<WalletInfo>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    WalletBalance walletBalance = new WalletBalance();
                    walletBalance.balance = "-2.0";
                    walletBalance.failed = true;
                    walletBalance.walletKey = walletKey;
                    walletBalance.count = walletId;
                    onBalanceResult(walletBalance);
                }

                @Override
                public void onNext(WalletInfo walletInfo) {
                    if (walletInfo != null) {
                        WalletBalance walletBalance = new WalletBalance();
                        // The amount is stored in its String.valueOf form, which bind later parses
                        // back to a number for display.
                        walletBalance.balance = String.valueOf(walletInfo.amount);
                        walletBalance.failed = false;
                        walletBalance.walletKey = walletKey;
                        walletBalance.count = walletId;
                        onBalanceResult(walletBalance);
                    } else {
                        WalletBalance walletBalance = new WalletBalance();
                        walletBalance.balance = "-2.0";
                        walletBalance.failed = true;
                        walletBalance.count = walletId;
                        walletBalance.walletKey = walletKey;
                        onBalanceResult(walletBalance);
                    }
                }
            });
        }
    }

	/**
	 * Finds the wallet by the result's count, which both fetch paths set to walletId. It writes
	 * either the new balance with the failure flag cleared, or "-2" with the flag set. The list is
	 * refreshed even for a null result; the refresh re-runs bind for visible rows, which swaps the
	 * fetching state for the balance.
	 */
	public void onBalanceResult(WalletBalance walletBalance) {
		if (walletBalance != null) {
			Wallets w = walletsById.get(walletBalance.count);
			Logger.log(TAG, "got data :" + w.walletId + " wallet data error: " + walletBalance.failed);
			if (!walletBalance.failed) {
				w.walletBalance = walletBalance.balance;
				w.walletBalanceFetchFailed = false;
			} else {
				w.walletBalance = String.valueOf(-2);
				w.walletBalanceFetchFailed = true;
			}
		}
		notifyDataSetChanged();
	}

	private class NotConnectedWalletViewHolder extends WalletViewHolder {

		ImageView icon;
		TextView title;
		TextView offers;
		TextView connectText;
		RelativeLayout contentLayout;
		LinearLayout titleLayout;
		View redDot;

		public NotConnectedWalletViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.wallet_icon);
			title = (TextView) convertView.findViewById(R.id.wallet_title);
			offers = (TextView) convertView.findViewById(R.id.wallet_offers);
			connectText = (TextView) convertView.findViewById(R.id.wallet_connect);
			contentLayout = (RelativeLayout) convertView.findViewById(R.id.main_content);
			titleLayout = (LinearLayout) convertView.findViewById(R.id.wallet_title_layout);
			redDot =  convertView.findViewById(R.id.red_dot);
		}

        @Override
        void bind(final Wallets wallet, int position) {
            if (wallet != null) {
                ViewUtils.loadImageSafely(context, icon, wallet.imageUrl +"_" + AppUtils.getDensityBucket(context) +".png", R.drawable.tz_creditcard);
                // Blank offer text hides the offers line and gives the title 8dp top and 20dp
                // bottom margins, the same as for connected rows.
                if (StringUtils.isBlank(wallet.offerText)) {
                    Logger.log(TAG, "no offer text: " + wallet.walletId);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
                    int mTop = DisplayUtils.dpToPx(8.0F);
                    int mBottom = DisplayUtils.dpToPx(20.0F);
                    offers.setVisibility(View.GONE);
                    params.setMargins(0, mTop, 0, mBottom);
                    title.setLayoutParams(params);
                }
                ViewUtils.setTextOrVisibility(title, wallet.displayName, View.INVISIBLE);
                ViewUtils.setTextOrVisibility(offers, wallet.offerText, View.GONE);
                // Only the first row shows the red dot; position is the list position passed in
                // from getView.
                if(position == 0){
                    redDot.setVisibility(View.VISIBLE);
                }else{
                    redDot.setVisibility(View.GONE);
                }

                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both paths log the click first. An AMAZON_PAY row only emits on
                        // amazonPayConnectSubject. Any other wallet opens WalletOtpActivity with
                        // its name, id and mcgId, plus its imageUrl with "_logo" appended.
                        if ("AMAZON_PAY".equals(wallet.paymentType)) {
                            logConnectWalletClick(wallet.displayName);
                            amazonPayConnectSubject.onNext(true);
                        } else {
                            Logger.log(TAG, "connect clicked");
                            logConnectWalletClick(wallet.displayName);
                            Intent intent = new Intent(context, WalletOtpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", wallet.displayName);
                            bundle.putInt("id", wallet.walletId);
                            bundle.putString("url", wallet.imageUrl + "_logo");
                            bundle.putString("wallet_mcgid", wallet.mcgId);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                });

            }
        }

    }

    /**
     * Shared by all not-connected rows; the wallet's display name goes in desc1 of a wallet_center
     * click event.
     */
    private void logConnectWalletClick(String walletName) {
        Logger.log(TAG,"logConnectWallet clicked:  ===" + walletName);
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("wallet_center").setEventDescFromResource(R.string.tz_wallet_center_external_wallet_connect)
                .setDesc1(walletName);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
