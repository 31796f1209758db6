/*
 * Android list adapter that renders order-detail rows, with the layout and binding chosen by each
 * OrderInfo's status: 0 for HTML text with links and an icon, 1 for a title/value row with a
 * tappable coupon info icon, 2 for a countdown or a date, and 4 for a plain title/value row. Taps
 * on coupon rows and the end of the timer are published through two PublishSubjects that the owner
 * subscribes to. setItems and setCouponDetails replace the data without notifying the list.
 * updateTimer writes the fourth row's remaining milliseconds into its subtitle and refreshes the
 * list, or signals timerSubject once no time is left.
 */
package com.zalreto.activity.user.orderdetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.user.orderdetail.data.CouponDetails;
import com.zalreto.activity.user.orderdetail.data.OrderInfo;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import modularity.web.WebFeedActivity;

public class OrderDetailAdapter extends BaseAdapter {

	private final Context context;
	private List<OrderInfo> items;
	/**
	 * These view-type constants match the status values getView switches on; a status outside 0,
	 * 1, 2 and 4 binds nothing and returns the passed view unchanged.
	 */
	public static final int TYPE_COUPON = 0;
	public static final int TYPE_INFO = 1;
	public static final int TYPE_TIMER = 2;
	public static final int TYPE_DETAIL = 4;
	/**
	 * Coupon data shared by all rows; status 0 and 1 rows read it without a null check, so
	 * setCouponDetails must be called before those rows bind.
	 */
	private CouponDetails data;
	/**
	 * Emits the coupon id as a decimal string when a status 1 row's icon or text is tapped.
	 */
	public rx.subjects.PublishSubject<String> couponSubject = rx.subjects.PublishSubject.create();
	/**
	 * Emits null from updateTimer when the remaining time is zero or negative; every such call
	 * emits again.
	 */
	public rx.subjects.PublishSubject<String> timerSubject = rx.subjects.PublishSubject.create();

	public OrderDetailAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList<>();
	}

	public void setCouponDetails(CouponDetails data) {
		this.data = data;
	}

	public void setItems(List<OrderInfo> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		DetailViewHolder viewHolder;
		// The row's status picks both the layout and how the holder is filled; a recycled view is
		// expected to carry a DetailViewHolder tag from an earlier bind.
		switch (this.items.get(position).status) {
		case 0:
			if (v == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				v = inflater.inflate(AppResources.HardcodedLayoutRes.tz_coupon_desc_view_layout, parent, false);
				viewHolder = new DetailViewHolder();
				viewHolder.label = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_label);
				viewHolder.icon = (ImageView) v.findViewById(AppResources.IdRes.coupon_status_image);
			} else {
				viewHolder = (DetailViewHolder) v.getTag();
			}

			// With no iconUrl, the subtitle is parsed as HTML and its links are rebuilt as
			// WebLinkSpans; with an iconUrl, tapping the whole label opens a deep link instead.
			if (TextUtils.isEmpty(items.get(position).iconUrl)) {

				if (!TextUtils.isEmpty(items.get(position).subtitle)) {
					viewHolder.label.setText(Html.fromHtml(items.get(position).subtitle));
				}
				// Without LinkMovementMethod, ClickableSpans inside the label would not respond to
				// taps.
				viewHolder.label.setMovementMethod(LinkMovementMethod.getInstance());
				CharSequence text = viewHolder.label.getText();
				if (text instanceof Spannable) {
					int end = text.length();
					Spannable sp = (Spannable) viewHolder.label.getText();
					URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);

					// The builder copies the text and its spans. Clearing them all, styling from
					// Html.fromHtml included, leaves only the WebLinkSpans added below, each
					// placed at the start and end read from the original URLSpans in sp.
					final SpannableStringBuilder style = new SpannableStringBuilder(text);
					style.clearSpans();// should clear old spans
					for (URLSpan url : urls) {
						WebLinkSpan webLinkSpan = new WebLinkSpan(url.getURL());
						style.setSpan(webLinkSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					viewHolder.label.setText(style);
				}
			} else {

				if (!TextUtils.isEmpty(items.get(position).subtitle)) {
					viewHolder.label.setText(Html.fromHtml(items.get(position).subtitle));
				}
				viewHolder.label.setMovementMethod(LinkMovementMethod.getInstance());

				// position is final, so a tap resolves this row's iconUrl through DeepLinkRouter;
				// items is read at click time, so if the list was replaced in the meantime, the
				// entry at that position in the new list is used.
				viewHolder.label.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						IntentAction iAction = DeepLinkRouter.resolveUrlIntent(items.get(position).iconUrl);
						context.startActivity(iAction.getIntent());
					}
				});
			}

			// The icon address is built from dUrl, the density bucket and ".png"; for example,
			// dUrl "img/c" with a bucket of "xhdpi" loads "img/c_xhdpi.png".
			if (!TextUtils.isEmpty(data.dUrl)) {
				Glide.with(context).load(data.dUrl + "_" + AppUtils.getDensityBucket(context) + ".png").into(viewHolder.icon);
			}
			// In this branch the tag is set only after binding, so a newly inflated view gets its
			// holder tag here.
			v.setTag(viewHolder);
			break;
		case 1:
			if (v == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				v = inflater.inflate(AppResources.HardcodedLayoutRes.tz_order_details_sub_row_layout, parent, false);
				viewHolder = new DetailViewHolder();
				viewHolder.couponIcon = (ImageView) v.findViewById(AppResources.IdRes.coupon_info_icon);
			} else {
				viewHolder = (DetailViewHolder) v.getTag();
			}
			// A zero coupon id leaves the info icon at its layout visibility; any other id shows
			// it, tinted with the theme's colorAccent.
			if (data.id != 0) {
				viewHolder.couponIcon.setVisibility(View.VISIBLE);
				AppUtils.applyColorFilter(viewHolder.couponIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, viewHolder.couponIcon.getContext()));
			}
			// Both the icon and the value text emit data.id when tapped, so id 57 is sent as "57";
			// data is read at click time, so a later setCouponDetails changes what is sent.
			View.OnClickListener couponClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					couponSubject.onNext("" + data.id);
				}
			};
			// bindRow looks up label and text and sets the tag, so viewHolder.text is non-null
			// only after this call, which the listener line below depends on.
			bindRow(viewHolder, v, items.get(position).title, items.get(position).subtitle);
			viewHolder.couponIcon.setOnClickListener(couponClickListener);
			viewHolder.text.setOnClickListener(couponClickListener);
			break;
		case 2:

			if (v == null) {
				viewHolder = new DetailViewHolder();

				LayoutInflater inflater = LayoutInflater.from(context);
				v = inflater.inflate(AppResources.HardcodedLayoutRes.tz_order_details_sub_row_layout, parent, false);
				viewHolder.label = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_label);
				viewHolder.text = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_text);
				viewHolder.icon = (ImageView) v.findViewById(AppResources.IdRes.coupon_counter_image);
				v.setTag(viewHolder);

			} else {
				viewHolder = (DetailViewHolder) v.getTag();
			}
			viewHolder.icon.setVisibility(View.VISIBLE);
			// The subtitle holds remaining milliseconds as a decimal string, and a non-numeric
			// value throws NumberFormatException. For example, 3725000 gives 3725 seconds, so sec
			// 5, min 62 % 60 = 2 and hr 1, shown as "01:02:05"; hours wrap at 24.
			long timer = Long.valueOf(items.get(position).subtitle);
			int sec = (int) (timer / 1000) % 60;
			int min = (int) ((timer / (1000 * 60)) % 60);
			int hr = (int) ((timer / (1000 * 60 * 60)) % 24);

			String time = String.format("%02d", hr) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);

			// The date uses the default locale and time zone for month names and day boundaries.
			SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(items.get(position).timestamp);
			String date = formatter.format(calendar.getTime());

			viewHolder.label.setText(items.get(position).title);
			// count decides what the value view shows: 1 shows the countdown, 2 shows the date,
			// and any other count keeps the view's existing text.
			if (items.get(position).count == 1) {
				viewHolder.text.setText(time);
			} else if (items.get(position).count == 2) {
				viewHolder.text.setText(date);
			}
			viewHolder.text.setTextColor(context.getResources().getColor(AppResources.ColorRes.orange));
			break;
		case 4:

			if (v == null) {
				viewHolder = new DetailViewHolder();

				LayoutInflater inflater = LayoutInflater.from(context);
				v = inflater.inflate(AppResources.HardcodedLayoutRes.tz_order_details_sub_row_layout, parent, false);
			} else {
				viewHolder = (DetailViewHolder) v.getTag();
			}

			// Status 4 rows have no icon handling, so bindRow does all the binding and tagging.
			bindRow(viewHolder, v, items.get(position).title, items.get(position).subtitle);

			break;

		}

		return v;
	}

	/**
	 * Replaces the HTML URLSpans so that a tapped link opens WebFeedActivity with the address in
	 * the "url" extra, instead of URLSpan's default view intent.
	 */
	private class WebLinkSpan extends ClickableSpan {

		private String url;

		WebLinkSpan(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View widget) {
			Intent intent = new Intent(context, WebFeedActivity.class);
			intent.putExtra("url", url);
			context.startActivity(intent);
		}
	}

	/**
	 * Looks up label and text on every call, even for reused views, and writes key and value only
	 * when non-null, so a null keeps the previous text. It then stores the holder as the tag and
	 * re-tints the coupon icon when the holder has one.
	 */
	private void bindRow(DetailViewHolder viewHolder, View v, String key, String value) {

		viewHolder.label = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_label);
		viewHolder.text = (com.zalreto.view.TextView) v.findViewById(AppResources.IdRes.name_text);
		if (key != null)
			viewHolder.label.setText(key);
		if (value != null)
			viewHolder.text.setText(value);
		v.setTag(viewHolder);
		if (!StringUtils.isNull(viewHolder.couponIcon)) {
			AppUtils.applyColorFilter(viewHolder.couponIcon.getDrawable(), ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, viewHolder.couponIcon.getContext()));

		}
	}

	protected static class DetailViewHolder {
		com.zalreto.view.TextView label, text;
		ImageView icon, couponIcon;
	}

	@Override
	public int getItemViewType(int position) {
		// The status is reported as the view type; a null entry falls back to BaseAdapter's
		// default type.
		return this.items.get(position) != null ? this.items.get(position).status : super.getItemViewType(position);
	}

	/**
	 * Returns msg in gray followed by " Click here" in aqua blue; the result carries colors only,
	 * with no click handling attached.
	 */
	private SpannableStringBuilder buildClickHereText(String msg) {
		SpannableString gray = new SpannableString(msg);
		gray.setSpan(new ForegroundColorSpan(Color.GRAY), 0, msg.length(), 0);

		String aquaLink = " Click here";

		SpannableString click = new SpannableString(aquaLink);
		click.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppResources.ColorRes.aqua_blue)), 0, aquaLink.length(), 0);

		SpannableStringBuilder downloadApp = new SpannableStringBuilder();
		downloadApp.append(gray);
		downloadApp.append(click);
		return downloadApp;
	}

	/**
	 * Expects at least four items, with the fourth as the timer row; its timestamp is taken as the
	 * end point and c is subtracted from it. For example, timestamp 10000 and c 4000 give 6000,
	 * stored as subtitle "6000" and shown by the status 2 branch as "00:00:06". With c 10000 the
	 * result is 0, so timerSubject fires and the subtitle keeps its last value.
	 */
	public void updateTimer(long c) {
		long l = Long.valueOf(items.get(3).timestamp);
		long r = l - Long.valueOf(c);
		if (r > 0) {
			items.get(3).subtitle = String.valueOf(r);
			notifyDataSetChanged();
		} else {
			timerSubject.onNext((String) null);
		}
	}

}
