/*
 * Binds notification center entries to list rows and handles taps on them. The fragment feeds
 * pages of entries through addItems or replaceItems into one list that backs every position. Each
 * row shows title, subtitle and time, plus an optional image matched to screen density, an
 * optional coupon line and an unread dot. A tap updates the entry in memory and the row at once,
 * copies any coupon, opens the deep link, sends an analytics event and finally persists the read
 * state in the background.
 */
package com.zalreto.utilities.notificationCenter.ui;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.db.notification.NotificationCenterStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListView;
import com.zalreto.view.TextView;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterAdapter extends RecyclerView.Adapter {

    private static final String TAG = NotificationCenterAdapter.class.getSimpleName();

    private final Context context;
    /**
     * Backing list for all positions. getItems returns this same list, so changes made through it
     * skip the notify calls.
     */
    private final List<NotificationCenterDBItem> items;
    /**
     * HTML template with two placeholders: the first is the localized coupon label shown in dark
     * grey, the second is the code shown in green. It is rendered through Html.fromHtml.
     */
    private final String couponFormat = "<font color='#212121'>%s: </font> <font color='#2FBE60'>%s</font>";

    public NotificationCenterAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Appends a page after the existing entries and refreshes the whole list with
     * notifyDataSetChanged.
     */
    public void addItems(@NonNull NotificationCenterListView listView) {
        items.addAll(listView.getListItems());
        notifyDataSetChanged();
    }


    /**
     * Clearing before delegating to addItems means the list is refreshed once and then holds only
     * the new page.
     */
    public void replaceItems(@NonNull NotificationCenterListView listView) {
        items.clear();
        addItems(listView);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<NotificationCenterDBItem> getItems() {
        return items;
    }

    public boolean hasItems() {
        return items.size() != 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        bindItem(notificationViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
       return buildViewHolder(parent,viewType);
    }

    public NotificationViewHolder buildViewHolder(final ViewGroup parent, final int viewType) {
        View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tz_frag_notification_center_item, parent, false);
        return new NotificationViewHolder(parentView);
    }

    /**
     * Each optional view is set to visible or gone on every bind because row views are recycled
     * and would otherwise keep the previous entry's state.
     */
    public void bindItem(final NotificationViewHolder holder, final int position) {
        NotificationCenterDBItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.subTitle);
        holder.timeView.setText(item.time);
        if(!StringUtils.isBlank(item.imageUrl)) {
            holder.imageView.setVisibility(View.VISIBLE);
            ViewUtils.setImageResourceAndLoad(context,holder.imageView,buildImageUrl(item.imageUrl),R.drawable.tz_notification_placeholder);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(item.couponCode)) {
            holder.couponCodeView.setVisibility(View.VISIBLE);
            String couponCode = String.format(couponFormat,context.getString(R.string.tz_apply_coupon_code),item.couponCode);
            holder.couponCodeView.setText((Html.fromHtml(couponCode)));
        } else {
            holder.couponCodeView.setVisibility(View.GONE);
        }
        // Status 0 marks an unread entry with a visible dot. Status 1 keeps the dot's space but
        // hides it. Any other value leaves its visibility unchanged.
        switch (item.status) {
            case 0:
                holder.redDotView.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.redDotView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Picks the image variant matching the screen density.
     */
    public static String buildImageUrl(String baseUrl ) {
        // Appends a size suffix chosen by density bucket. For base "img", ldpi or mdpi give
        // "img_S.jpg", hdpi gives "img_M.jpg", xhdpi gives "img_L.jpg", and any other bucket, such
        // as xxhdpi, gives "img_X.jpg".
        String finalImageUrl;
        switch (AppUtils.getDensityBucket(ZalretoApplication.getInstanceContext())) {
            case "ldpi":
            case "mdpi":
                finalImageUrl = baseUrl + "_S.jpg";
                break;
            case "hdpi" :
                finalImageUrl = baseUrl + "_M.jpg";
                break;
            case "xhdpi" :
                finalImageUrl = baseUrl + "_L.jpg";
                break;
            default:
                finalImageUrl = baseUrl + "_X.jpg";
        }
        return finalImageUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the row's views, looked up once per inflated layout, and acts as the row's click
     * listener.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView timeView;
        private final View redDotView;
        private final TextView couponCodeView;
        private final ImageView imageView;

        NotificationViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            this.timeView = (TextView) itemView.findViewById(R.id.time);
            this.redDotView = itemView.findViewById(R.id.red_dot);
            this.couponCodeView = (TextView) itemView.findViewById(R.id.coupon_code);
            this.imageView = (ImageView) itemView.findViewById(R.id.notification_center_image);
        }

        @Override
        public void onClick(final View v) {
            // getAdapterPosition can be NO_POSITION while the list is being changed, so such clicks
            // are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The status is set and the dot hidden before the slower steps, so the row shows the
            // read state at once. markAsRead runs last and only writes the change to the store.
            NotificationCenterDBItem item = items.get(position);
            item.status = 1;
            hideView(redDotView);
            copyCoupon(item);
            openDeeplink(item);
            trackClick(item);
            markAsRead(item);
        }
    }

    /**
     * Copies the coupon code to the clipboard and shows a toast.
     */
    private void copyCoupon(NotificationCenterDBItem item) {
        // Blank codes are skipped, so entries without a coupon neither touch the clipboard nor
        // show the toast.
        if (!StringUtils.isBlank(item.couponCode)) {
            AppUtils.copyToClipboard(context, item.couponCode);
            ZalretoApplication.getInstance().showToast(context.getString(R.string.tz_coupon_copy_message,item.couponCode));
        }
    }

    private void hideView(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    private void openDeeplink(NotificationCenterDBItem item) {
        String openUrl = item.deeplink;
        if (!TextUtils.isEmpty(openUrl)) {
            // Any failure while parsing or routing the link is caught. The user sees a generic
            // error toast, and the link is logged together with the error message.
            try {
                Uri uri = Uri.parse(openUrl);
                DeepLinkRouter.resolveIntent(uri).performAction(context);
            } catch (Exception e) {
                ZalretoApplication.getInstance().showToast(context.getString(R.string.tz_error_text));
                Logger.logThrowable(TAG, new Throwable("Notification Center Click-" + openUrl + " " + e.getMessage()));
            }

        }
    }

    private void trackClick(NotificationCenterDBItem item) {
        // Both labels default to their "no" values and switch only when the image URL or coupon
        // code is non-blank, matching the visibility rules in bindItem.
        String hasPhoto = "no_pic";
        String hasDealCode = "no_coupon";
        if (!StringUtils.isBlank(item.imageUrl)) {
            hasPhoto = "has_pic";
        }
        if (!StringUtils.isBlank(item.couponCode)) {
            hasDealCode = "has_coupon";
        }

        final ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder
                .setEventCategory("application")
                .setEventDescFromResource(R.string.tz_notification_center_click)
                .setDesc1(item.campaignId)
                .setDesc2(hasPhoto)
                .setDesc3(hasDealCode);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Starts the asynchronous store update and returns immediately. Errors are only logged, and
     * the in-memory status stays at 1 even if the write fails.
     */
    private void markAsRead(NotificationCenterDBItem item) {
        new NotificationCenterStore()
                .markReadAsync(item.notificationId,item.uniqueId)
                .subscribe(new Subscriber<Boolean>() {
                    @Override public void onCompleted() {

                    }
                    @Override public void onError(Throwable e) {
                        Logger.logThrowable(TAG,e);
                    }

                    @Override public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
