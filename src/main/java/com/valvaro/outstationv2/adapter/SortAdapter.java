/*
 * Shows sort options in a list view, each row with an optional label, an image and a radio button
 * checked from the attribute's isSelectedAttribute flag. Clicking a radio button publishes its
 * position through the shared subject via SortClickListener, and the selection flags are not
 * changed here. selectedPosition is filled in as a side effect of drawing, so it reflects the last
 * selected row that getView has drawn, not a scan of the whole list.
 */
package com.valvaro.outstationv2.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel;

import rx.subjects.PublishSubject;

import java.util.List;

public class SortAdapter extends BaseAdapter {

  private Context context;
  private List<OutstationV2ListingSortResponseModel.OutstationSortingAttribute> sortAttributes;

  /**
   * Set, never cleared, by getView: before any selected row is drawn it keeps its default 0, and
   * if two attributes are selected the one drawn last wins.
   */
  public int selectedPosition;

  /**
   * Package-private so SortClickListener can emit to it; one subject serves every row.
   */
  PublishSubject<Integer> listener;

  public SortAdapter(Context context,
      List<OutstationV2ListingSortResponseModel.OutstationSortingAttribute> sortAttributes, PublishSubject<Integer> listener) {
    this.context = context;
    this.sortAttributes = sortAttributes;
    this.listener = listener;
  }

  @Override public int getCount() {
    return (StringUtils.isEmptyList(sortAttributes)) ? 0 : sortAttributes.size();
  }

  @Override public Object getItem(int position) {
    return getSortAttribute(position);
  }

  public OutstationV2ListingSortResponseModel.OutstationSortingAttribute getSortAttribute(int position) {
    return sortAttributes.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(final int position, View convertView, ViewGroup viewGroup) {
    SortViewHolder sortViewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.tz_item_sort_outstation_v2, viewGroup, false);
      sortViewHolder = new SortViewHolder(convertView);
      convertView.setTag(sortViewHolder);
    } else {
      sortViewHolder = (SortViewHolder) convertView.getTag();
    }

    OutstationV2ListingSortResponseModel.OutstationSortingAttribute attribute = getSortAttribute(position);

    if (!TextUtils.isEmpty(attribute.sortByText)) {
      ViewUtils.setText(sortViewHolder.text, attribute.sortByText);
    }
    ViewUtils.loadImageSafely(context, sortViewHolder.image, attribute.sortingTypeImageUrl, R.drawable.tz_deals_default_img);
    // Set from the model on every draw, so the toggle a click makes on its own lasts only until
    // the list redraws.
    sortViewHolder.radioButton.setChecked(attribute.isSelectedAttribute);
    if(attribute.isSelectedAttribute) {
      selectedPosition = position;
    }
    sortViewHolder.radioButton.setOnClickListener(SortClickListener.create(this, position));

    return convertView;
  }

  private class SortViewHolder {

    ImageView image;
    TextView text;
    AppCompatRadioButton radioButton;

    SortViewHolder(View view) {
      this.image = (ImageView) view.findViewById(R.id.image_sort);
      this.text = (TextView) view.findViewById(R.id.text_sort);
      this.radioButton = (AppCompatRadioButton) view.findViewById(R.id.radio_sort);
    }
  }
}
