/*
 * List adapter for sort options, each row an icon, a label and a radio button. A click goes
 * through SortClickListener, which emits the row position on the selectionSubject supplied by the
 * caller. The adapter never changes an isSelected flag itself, so the checked radio moves only
 * after the caller updates the models and the rows are rebound. While binding, selectedPosition
 * records the position of a row whose model is selected.
 */
package com.valvaro.bus.adapter;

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
import com.valvaro.bus.R;
import com.valvaro.bus.models.BusListingSortData;

import java.util.List;

public class SortAdapter extends BaseAdapter {

    private List<BusListingSortData.BusListingSortValue> sortValues;
    private Context context;
    /**
     * Package-private so SortClickListener, in the same package, can emit on it directly.
     */
    rx.subjects.PublishSubject<Integer> selectionSubject;

    /**
     * Written only in getView, so it covers only rows that have been bound; if several models are
     * selected it holds the last one bound.
     */
    public int selectedPosition;

    public SortAdapter(final Context context, final List<BusListingSortData.BusListingSortValue> sortValues, final rx.subjects.PublishSubject<Integer> selectionSubject){
        this.context = context;
        this.sortValues = sortValues;
        this.selectionSubject = selectionSubject;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(sortValues) ? 0 : sortValues.size();
    }

    @Override
    public Object getItem(int position) {
        return getSortValue(position);
    }

    public BusListingSortData.BusListingSortValue getSortValue(final int position) {
        return sortValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SortViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.tz_item_sort_food, parent, false);
            viewHolder = new SortViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else viewHolder = (SortViewHolder) convertView.getTag();

        BusListingSortData.BusListingSortValue model = getSortValue(position);
        // The label is written only when the model's key is non-empty; otherwise the view keeps
        // whatever text it already had.
        if(!TextUtils.isEmpty(model.key)){
            ViewUtils.setText(viewHolder.labelView, model.label);
        }
        // model.image is a drawable resource id, resolved again on each bind.
        viewHolder.imageView.setBackgroundDrawable(context.getResources().getDrawable(model.image));
        viewHolder.radioButton.setChecked(model.isSelected);
        if(model.isSelected) selectedPosition = position;
        // A new listener at each bind ties the click to the position this row now shows.
        viewHolder.radioButton.setOnClickListener(SortClickListener.create(this, position));
        return convertView;
    }

    private class SortViewHolder {
        private ImageView imageView;
        private TextView labelView;

        private AppCompatRadioButton radioButton;

        SortViewHolder(final View view){
            imageView = (ImageView) view.findViewById(R.id.image_sort);
            labelView = (TextView) view.findViewById(R.id.text_sort);
            radioButton = (AppCompatRadioButton) view.findViewById(R.id.radio_sort);
        }
    }
}
