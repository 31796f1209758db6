/*
 * Shows feedback reasons as radio rows built from a shared sort-item layout and its
 * SortViewHolder, with the holder's image hidden. Each row's checked state comes from its reason's
 * isSelected flag. Drawing a selected row records its position in selectedPosition and emits that
 * position on the subject set through setOnSelectListener, if one was set.
 */
package com.valvaro.bus.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.bus.AppResources.LayoutRes;
import com.valvaro.bus.mvp.model.cancellation.BusFeedbackReason;

import java.util.List;

import modularity.core.view.SortViewHolder;

public class BusFeedbackReasonAdapter extends BaseAdapter
{
	private List<BusFeedbackReason> reasons;
	private Context context;

	/**
	 * -1 means no selected row has been drawn yet; in this class only getView changes it, and
	 * nothing resets it.
	 */
	public int selectedPosition = -1;

	private rx.subjects.PublishSubject<Integer> listener;

	public BusFeedbackReasonAdapter(Context context, List<BusFeedbackReason> reasons)
	{
		this.context = context;
		this.reasons = reasons;
	}

	@Override
	public int getCount()
	{
		return StringUtils.isEmptyList(reasons) ? 0 : reasons.size();
	}

	public BusFeedbackReason getReason(int position)
	{
		return reasons.get(position);
	}

	@Override
	public Object getItem(int position)
	{
		return getReason(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SortViewHolder holder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(LayoutRes.tz_item_sort_deal, parent, false);;
			holder = new SortViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SortViewHolder) convertView.getTag();
		}

		BusFeedbackReason reason = reasons.get(position);

		holder.imageView.setVisibility(View.GONE);
		ViewUtils.setText(holder.textView, reason.msg);
		holder.radioButton.setChecked(reason.isSelected == 1);

		// Runs every time a selected row is bound, including on scroll or redraw, so the subject
		// can receive the same position more than once.
		if (reason.isSelected == 1)
		{
			if (listener != null) listener.onNext(position);
			selectedPosition = position;
		}
		return convertView;
	}

	public void setOnSelectListener(rx.subjects.PublishSubject<Integer> subject)
	{
		listener = subject;
	}
}
