/*
 * Feeds a RecyclerView with a mixed list of coupon items. Entries that are CouponAmount become
 * header rows with a title, and every other entry is cast to CouponDetailData and drawn as a
 * selectable coupon row. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Taps are not acted on here but pushed into three
 * PublishSubjects that the owner reads through the getters. Every click subscription goes into the
 * CompositeSubscription passed to the constructor, so the owner decides when they are released.
 */
package com.zalreto.coupons.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.ThemeUtils;
import com.zalreto.coupons.data.CouponAmount;
import com.zalreto.coupons.data.CouponItem;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.widget.CustomTypefaceSpan;

import java.util.List;

public class CouponsAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> 
{
	private static final String		   TAG					   = CouponsAdapter.class.getSimpleName(); 
	private List <CouponItem>		   items;
	private Context					   context;
	/**
	 * Starts at -1 for no row; the adapter only stores it for callers through the getter and
	 * setter and never reads it while binding.
	 */
	private int						   selectedPosition        = -1;
	/**
	 * Owned by the caller; each bind of a detail row adds three new click subscriptions to it.
	 */
	private rx.subscriptions.CompositeSubscription	   subscriptions;
	/**
	 * Emits the coupon and its adapter position when the radio button or the whole row is tapped.
	 */
	private rx.subjects.PublishSubject <Pair <CouponsListingData.CouponDetailData, Integer>>	selectionClicks		   = rx.subjects.PublishSubject.create();
	/**
	 * Emits the holder's current coupon and the position when the clickable part of the conditions
	 * text is tapped.
	 */
	private rx.subjects.PublishSubject <Pair <CouponsListingData.CouponDetailData, Integer>>	termsClicks	= rx.subjects.PublishSubject.create();
	/**
	 * Emits the code and the row position after the code has been put on the clipboard.
	 */
	private rx.subjects.PublishSubject <Pair <String, Integer>>	codeCopyClicks	= rx.subjects.PublishSubject.create();
	/**
	 * Supplies the fallback text passed to setTextWithFallback for header rows.
	 */
	private host.provider.common.CommonHeaderProvider headerProvider;

	public CouponsAdapter(Context context, List <CouponItem> items, rx.subscriptions.CompositeSubscription subscriptions)
	{
		this.headerProvider = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
		this.context = context;
		this.items = items;
		this.subscriptions = subscriptions;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = null;
		// Type 0 is what getItemViewType returns for CouponAmount items; any other type gets the
		// detail layout.
		if (viewType == 0)
		{
			v = LayoutInflater.from(context).inflate(AppResources.LayoutRes.tz_item_header_coupons_apply, parent, false);
			return new HeaderViewHolder(v);
		}
		else
		{
			v = LayoutInflater.from(context).inflate(AppResources.LayoutRes.tz_item_detail_coupons_apply, parent, false);
			return new DetailViewHolder(v);
		}
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		try
		{
			// The holder class, not the item, decides the cast. If an item does not match its
			// holder, the ClassCastException is caught below and only logged, and the row keeps
			// what it showed before.
			if (holder instanceof HeaderViewHolder)
			{
				HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
				CouponAmount couponAmount = (CouponAmount) items.get(position);
				// A header shows the CouponAmount's code as its title, with the provider's label
				// passed as the fallback.
				ViewUtils.setTextWithFallback(headerHolder.title, couponAmount.code, headerProvider.getLabel(4));
			}
			else if (holder instanceof DetailViewHolder)
			{
				CouponsListingData.CouponDetailData detailData = (CouponsListingData.CouponDetailData) items.get(position);
				((DetailViewHolder) holder).bind(detailData, position);
			}
		}
		catch (Exception e)
		{
			Logger.logError(TAG, e);
		}		
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Holds the views of one coupon row; couponDetail is the coupon last bound to this holder.
	 */
	class DetailViewHolder extends RecyclerView.ViewHolder
	{

		private TextView				   description;

		private TextView				   code;
		private TextView				   conditions;
		private RelativeLayout			   couponLayout;
		private RadioButton				   radioButton;
		private LinearLayout			   bountyProgressLayout;
		private TextView				   bountyText;
		private RelativeLayout			   bountyLayout;
		private CouponsListingData.CouponDetailData couponDetail;

		DetailViewHolder(View view)
		{
			super(view);
			couponLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.layout_coupons_apply);
			radioButton = (RadioButton) view.findViewById(AppResources.IdRes.radio_coupon);
			description = (TextView) view.findViewById(AppResources.IdRes.description_coupon);
			code = (TextView) view.findViewById(AppResources.IdRes.code_coupon);
			conditions = (TextView) view.findViewById(AppResources.IdRes.conditions_coupon);
			// Without LinkMovementMethod the ClickableSpan built for the conditions text would not
			// receive taps.
			conditions.setMovementMethod(LinkMovementMethod.getInstance());
			bountyLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.bounty_layout);
			bountyProgressLayout = (LinearLayout) view.findViewById(AppResources.IdRes.bounty_progress_layout);
			bountyText = (TextView) view.findViewById(AppResources.IdRes.bounty_text);
		}

		//binds the coupon row, its click handlers and its bounty progress
		void bind(CouponsListingData.CouponDetailData data, int position)
		{
			// Read at tap time by the conditions span, so a recycled holder reports the coupon it
			// shows now.
			couponDetail = data;
			//first update selected state
				radioButton.setChecked(data.isSelected);

			//description
			ViewUtils.setTextOrVisibility(description, data.description, View.GONE);
			//code
			if (!TextUtils.isEmpty(data.couponCode))
			{
				// Promo label followed by the code, coloured with the theme's primary colour and
				// bold; not clickable, because taps on this view are handled by the copy
				// subscription below.
				SpannableStringBuilder spannableString = buildSpannable(context.getString(AppResources.StringRes.tz_coupon_promo_code),
																						data.couponCode,
																						ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorPrimary, context),
																						true,
																						false,
																						position);
				code.setText(spannableString);
				code.setVisibility(View.VISIBLE);
			}
			else
			{
				code.setVisibility(View.GONE);
			}
			//conditions
			SpannableStringBuilder spannableString = buildSpannable(data.conditions,
																					context.getString(AppResources.StringRes.tz_coupon_TnC),
																					ThemeUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent,context),
																					true,
																					true,
																					position);

			// The conditions text is followed by the terms label in the accent colour, bold and
			// clickable so that it feeds termsClicks; with empty conditions only the label is
			// shown and styled.
			conditions.setText(spannableString);
			//clicks on the radio button or the row select the coupon
			subscriptions.add(ViewObservables.throttledClicks(radioButton).subscribe(click -> selectionClicks.onNext(Pair.create(data, position))));
			// Both subscriptions emit the same pair, and each lambda captures the data and
			// position of this bind.
			subscriptions.add(ViewObservables.throttledClicks(couponLayout).subscribe(click -> selectionClicks.onNext(Pair.create(data, position))));
			// A tap on the code copies it to the clipboard and reports the copy.
			subscriptions.add(ViewObservables.throttledClicks(code).subscribe(click -> {
				// The label "coupon_code" is only the clip's description; the clip's text is the
				// code itself.
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(android.content.ClipData.newPlainText("coupon_code", data.couponCode));
				// Emitted after the clip is set, so subscribers can rely on the code already being
				// copied.
				codeCopyClicks.onNext(Pair.create(data.couponCode, position));
			}));

			bindBounty(data);
		}

		/**
		 * Joins firstString and secondString with a space, or uses secondString alone when
		 * firstString is empty, and styles only the range from firstString's length to the end.
		 * Example: "Code:" and "AB12" give "Code: AB12" of length 10, and the spans cover indices
		 * 5 to 10, that is " AB12". So the flag named boldfirstString bolds that trailing part.
		 */
		@NonNull
		private SpannableStringBuilder buildSpannable(String firstString, String secondString,@ColorInt int secondStringColor, boolean boldfirstString, boolean clickableString, int position)
		{
			secondString = TextUtils.isEmpty(firstString) ? secondString
					: firstString + " " + secondString;
			// 0 for an empty or null first string, which makes every span cover the whole text.
			int firstStringLength = TextUtils.isEmpty(firstString) ? 0 : firstString.length();
			SpannableStringBuilder str = new SpannableStringBuilder(secondString);
			@ColorInt
			int color = secondStringColor;
			ForegroundColorSpan fsc = new ForegroundColorSpan(color);
			if (boldfirstString)
			{
				// Applies ZalretoApplication.boldTypeface over the same range as the colour.
				str.setSpan(new CustomTypefaceSpan("", ZalretoApplication.boldTypeface), firstStringLength, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
			if (clickableString)
			{

				ClickableSpan clickableSpan = new ClickableSpan()
				{
					@Override
					public void onClick(View view)
					{
						// Reads the couponDetail field when tapped, not a value captured at build
						// time.
						termsClicks.onNext(Pair.create(couponDetail, position));
					}

					@Override
					public void updateDrawState(TextPaint ds)
					{
						super.updateDrawState(ds);
						// Keeps ClickableSpan's default drawing except the underline, which is
						// switched off.
						ds.setUnderlineText(false);
					}
				};
				str.setSpan(clickableSpan, firstStringLength, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			str.setSpan(fsc, firstStringLength, secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return str;
		}

		/**
		 * Shows one dot per maxCount, green for the first usedCount and grey for the rest, then
		 * the bounty message. Example: maxCount 4 and usedCount 1 give one green dot and three
		 * grey ones. With maxCount 0 or less, or usedCount above maxCount, the whole bounty area
		 * is hidden.
		 */
		void bindBounty(CouponsListingData.CouponDetailData data)
		{

			if (data.maxCount > 0 && data.usedCount <= data.maxCount)
			{
				// Recycled holders still hold the dots of an earlier coupon, so they are cleared
				// before rebuilding.
				bountyProgressLayout.removeAllViews();
				for (int i = 1; i <= data.maxCount; i++)
				{
					ImageView view = new ImageView(context);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					// 5 dp converted to pixels, used as the right margin after each dot.
					int dp = AppUtils.dpToPx(context, 5);
					layoutParams.setMargins(0, 0, dp, 0);
					view.setLayoutParams(layoutParams);
					if (i <= data.usedCount)
					{
						view.setBackgroundResource(AppResources.DrawableRes.tz_green_circle);
					}
					else
					{
						view.setBackgroundResource(AppResources.DrawableRes.tz_gray_circle);
					}

					bountyProgressLayout.addView(view);
				}
				ViewUtils.setTextOrVisibility(bountyText, data.bountyMessage, View.GONE);
				ViewUtils.show(bountyLayout);
			}
			else
			{
				ViewUtils.hide(bountyLayout);
			}
		}
	}

	private class HeaderViewHolder extends RecyclerView.ViewHolder
	{

		private TextView title;

		HeaderViewHolder(View headerView)
		{
			super(headerView);
			title = (TextView) headerView.findViewById(AppResources.IdRes.title_coupon_header);
		}
	}



	@Override
	public int getItemViewType(int position)
	{
		// Must agree with onCreateViewHolder and onBindViewHolder: 0 means a CouponAmount header
		// and 1 means a detail row.
		if (this.items.get(position) instanceof CouponAmount)
		{
			return 0;
		}
		return 1;
	}

	/**
	 * Callers subscribe here to learn which coupon was chosen; the adapter itself never changes
	 * isSelected.
	 */
	public rx.subjects.PublishSubject <Pair <CouponsListingData.CouponDetailData, Integer>> getSelectionClicks()
	{
		return selectionClicks;
	}

	public rx.subjects.PublishSubject <Pair <CouponsListingData.CouponDetailData, Integer>> getTermsClicks()
	{
		return termsClicks;
	}

	public rx.subjects.PublishSubject <Pair <String, Integer>> codeCopyClicks()
	{
		return codeCopyClicks;
	}

	public int getSelectedPosition()
	{
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}
}
