/*
 * Shows a list of referred friends in a RecyclerView, each row giving the friend's contact name or
 * number, date, amount, message and a status icon. Rows are appended through addFriends and bound
 * from the shared friends list. A tap on a row whose status is 4 and that has a number emits true
 * on the click subject supplied by the owner. Requests started here are added to the owner's
 * CompositeSubscription rather than to a set of the adapter's own.
 */
package com.zalreto.ui.referral.myearnings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyEarningsAdapter extends RecyclerView.Adapter<MyEarningsAdapter.FriendViewHolder> {
    private static final String TAG = MyEarningsAdapter.class.getSimpleName();
    /**
     * Final, and only grown by addFriends or changed in place by fetchStatus, so a bound position
     * keeps pointing at the same friend.
     */
    private final List<MyEarningsModel.Friends> friends;
    private final Context context;
    /**
     * Supplied by the caller; fetchStatus adds its request to it instead of creating its own set.
     */
    private CompositeSubscription subscriptions;
    /**
     * Supplied by the caller; receives true when a status-4 row that has a number is tapped.
     */
    private PublishSubject<Boolean> clickSubject;
    private MobileAppApi apiService;

    public MyEarningsAdapter(Context context, CompositeSubscription subscriptions, PublishSubject<Boolean> clickSubject) {
        this.context = context;
        friends = new ArrayList<>();
        this.subscriptions = subscriptions;
        this.clickSubject = clickSubject;
        apiService = ZalretoApplication.getInstance().component().getMobileAppApi();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each friend
     * twice; notifyDataSetChanged then rebinds every row.
     */
    public void addFriends(@NonNull List<MyEarningsModel.Friends> friendsList) {
        friends.addAll(friendsList);
        notifyDataSetChanged();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.tz_frag_my_earnings_item, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        MyEarningsModel.Friends friend = friends.get(position);

        // Prefers the device contact name for the number and falls back to the raw number when no
        // contact matches.
        if (!TextUtils.isEmpty(friend.mobileNo)) {
            String userName = lookupContactName(context, friend.mobileNo);
            if (!TextUtils.isEmpty(userName)) {
                holder.phoneNumberView.setText(userName);
            } else {
                holder.phoneNumberView.setText(friend.mobileNo);
            }
        }
        if (!TextUtils.isEmpty(friend.date)) {
            holder.dateView.setText(friend.date);
        }
        if (!TextUtils.isEmpty(friend.amount)) {
            holder.amountView.setText(friend.amount);
            holder.amountView.setVisibility(View.VISIBLE);
        } else {
            // Hidden amount views are shown again when a friend with an amount is bound to the
            // holder.
            holder.amountView.setVisibility(View.GONE);
        }
        // Statuses 1 to 4 pick the success, pending, suspicious and unknown icons, the same
        // mapping as the fragment's showStatusIcon.
        if (friend.status > 0) {
            if (friend.status == 1) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_my_earnings_success_icon));
            } else if (friend.status == 2) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_my_earnings_pending));
            } else if (friend.status == 3) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_suspicious_icon));
            } else if (friend.status == 4) {
                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(AppResources.DrawableRes.tz_my_earnings_unknown));
            }
        }
        ViewUtils.setText(holder.messageView, friend.message);
    }


    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Looks up the number in the device contacts through PhoneLookup's filter URI and returns the
     * first match's display name, or null when the cursor is null or has no rows. It runs once for
     * each bind of a row with a number. Example: a number saved as a contact returns that
     * contact's name, which onBindViewHolder shows instead of the digits.
     */
    public String lookupContactName(Context context, String phoneNumber) {
        String name = null;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        String[] projection = new String[] { PhoneLookup.DISPLAY_NAME };

        Cursor cursor = contentResolver.query(uri,
                projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
            }
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return name;
    }

    class FriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView amountView;
        private final TextView phoneNumberView;
        private final TextView messageView;
        private final TextView dateView;
        private final ImageView statusIcon;

        FriendViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(FriendViewHolder.this);
            amountView = (TextView) itemView.findViewById(AppResources.IdRes.amount);
            phoneNumberView = (TextView) itemView.findViewById(AppResources.IdRes.phone_number);
            messageView = (TextView) itemView.findViewById(AppResources.IdRes.message);
            dateView = (TextView) itemView.findViewById(AppResources.IdRes.date);
            statusIcon = (ImageView) itemView.findViewById(AppResources.IdRes.status_icon);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the holder is being removed or its data is pending
            // layout; friends.get(-1) would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Only rows with status 4 and a number emit; the subject carries no position, so the
            // listener learns only that such a row was tapped.
            if ((friends.get(position).status == 4) && !TextUtils.isEmpty(friends.get(position).mobileNo)) {
                clickSubject.onNext(true);
            }

        }
    }

    /**
     * Requests the status for one number and, when the response has both a secondary text and a
     * positive status, writes them into the friend at adapterPosition and redraws only that row; a
     * null response or an error shows a toast instead.
     */
    private void fetchStatus(int adapterPosition, String number) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the list and views may be touched.
        subscriptions.add(apiService.loadReferralStatus(number).throttleFirst(1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ReferralStatusModel>() {
                      @Override
                      public void onCompleted() {

                      }

                      @Override
                      public void onError(Throwable throwable) {
                          ZalretoApplication.getInstance().showToast("Unable to fetch updates");
                          Logger.logException(TAG, throwable);
                      }

                      @Override
                      public void onNext(ReferralStatusModel referralStatusModel) {
                          if (referralStatusModel != null) {
                              if (!TextUtils.isEmpty(referralStatusModel.secondaryText) && (referralStatusModel.status > 0)) {
                                  friends.get(adapterPosition).message = referralStatusModel.secondaryText;
                                  friends.get(adapterPosition).status = referralStatusModel.status;
                                  MyEarningsAdapter.this.notifyItemChanged(adapterPosition);
                              }
                          } else {
                              ZalretoApplication.getInstance().showToast("Unable to fetch updates");
                          }
                      }
                  }

        ));
    }
}
