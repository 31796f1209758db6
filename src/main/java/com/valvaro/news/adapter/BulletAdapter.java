package com.valvaro.news.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linearlistview.LinearListView;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.news.R;
import com.valvaro.news.data.Bullet;

import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the points of a news bullet list. Sub type 1 numbers the points, the other types mark
 * them with a dot; a point's own points are listed under it, one level in. A tap on a point is
 * passed to closeSubject, like a tap anywhere else on the article.
 */
public class BulletAdapter extends BaseAdapter {

    private final Context context;
    private final List<Bullet.Data> items;
    private final int type;
    private final List<Float> textSizes;
    private final CompositeSubscription subscriptions;
    private final Observer<Boolean> closeSubject;
    private final LayoutInflater inflater;

    public BulletAdapter(Context context, List<Bullet.Data> items, int type, List<Float> textSizes,
                         CompositeSubscription subscriptions, Observer<Boolean> closeSubject) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.textSizes = textSizes;
        this.subscriptions = subscriptions;
        this.closeSubject = closeSubject;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tz_bullet_item, parent, false);
            subscriptions.add(ViewObservables.throttledClicks(convertView).subscribe(aVoid -> closeSubject.onNext(true)));
        }
        Bullet.Data item = items.get(position);
        TextView marker = (TextView) convertView.findViewById(R.id.bullet_marker);
        TextView text = (TextView) convertView.findViewById(R.id.bullet_text);
        LinearListView subPoints = (LinearListView) convertView.findViewById(R.id.bullet_sub_points);
        if (!StringUtils.isEmptyList(textSizes)) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes.get(3));
        }
        marker.setText(type == Bullet.SubType.SUB_TYPE_1 ? (position + 1) + "." : "\u2022");
        text.setText(item.text);
        if (item.data == null || item.data.isEmpty()) {
            subPoints.setVisibility(View.GONE);
        } else {
            subPoints.setVisibility(View.VISIBLE);
            subPoints.setAdapter(new BulletAdapter(context, item.data, item.type, textSizes, subscriptions, closeSubject));
        }
        return convertView;
    }
}
