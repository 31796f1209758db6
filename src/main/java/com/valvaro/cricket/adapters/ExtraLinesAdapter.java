/*
 * Shows a list of text lines under a scorecard in one of two modes chosen by setFallOfWickets. In
 * plain mode each non-empty line is parsed as HTML. In fall-of-wickets mode the lines are shown as
 * literal text and the first one is styled as a heading. getView reads the flag, so set it before
 * the list first binds, or call notifyDataSetChanged after changing it.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.R;

import java.util.ArrayList;
import java.util.List;

public class ExtraLinesAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = new ArrayList<>();

    private LayoutInflater inflater = null;
    /**
     * Defaults to false, so lines render as HTML unless the caller switches the mode.
     */
    private boolean fallOfWickets = false;

    public ExtraLinesAdapter(Context context, List<String> items) {
        this.context = context;
        this.items.addAll(items);

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        String line = getLine(position);
        return line;
    }

    public void setFallOfWickets(boolean fallOfWickets) {
        this.fallOfWickets = fallOfWickets;
    }

    @Override
    public int getCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    @Nullable
    public String getLine(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ExtraLineViewHolder holder;

        if (view == null) {
            holder = new ExtraLineViewHolder();
            view = inflater.inflate(R.layout.tz_item_extra_line, parent, false);

            holder.textView = (TextView) view.findViewById(R.id.text);
            holder.topLine = view.findViewById(R.id.top_line);

            view.setTag(holder);
        }
        else {
            holder = (ExtraLineViewHolder) view.getTag();
        }

        // The first fall-of-wickets line gets dark gray text and its top divider hidden; the else
        // branch below sets the same text again.
        if (fallOfWickets && position == 0) {

            ViewUtils.setText(holder.textView, items.get(position));
            holder.textView.setTextColor(context.getResources().getColor(R.color.gray_dark));
            holder.topLine.setVisibility(View.GONE);
        }

        if (!fallOfWickets) {
            // Html.fromHtml runs only for non-empty lines, so markup in the line shows as styling
            // rather than literal tags.
            if (items.get(position) != null && !items.get(position).isEmpty())

                holder.textView.setText(Html.fromHtml(items.get(position)));
        }
        else
            ViewUtils.setText(holder.textView, items.get(position));


        return view;
    }

    public class ExtraLineViewHolder {
        private TextView textView;
        private View topLine;
    }

}
