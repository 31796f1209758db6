/*
 * Renders a PNR status card as one child view chosen from PnrFeedData.status.type. setStatusData
 * clears the layout, and createStatusView picks one of five builders. Each builder inflates its
 * own layout, fills two status lines and the seat status, and paints a tiled colour pattern behind
 * them from createPatternDrawable. The two constructors that take attributes start with the
 * confirmed layout as a placeholder until data arrives.
 */
package com.zalreto.newfeed.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.PnrFeed.PnrFeedData;

public class FeedPnrStatusView extends LinearLayout {
    /**
     * Unlike the attribute constructors, this one adds no placeholder, so the view stays empty
     * until setStatusData is called.
     */
    public FeedPnrStatusView(Context context) {
        super(context);
    }

    public FeedPnrStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDefaultView();
    }

    public FeedPnrStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addDefaultView();
    }

    private void addDefaultView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false so this LinearLayout's layout params are applied, then
        // added explicitly.
        View view = inflater.inflate(R.layout.feed_pnr_status_confirmed, this, false);
        addView(view);
    }

    public void setStatusData(PnrFeedData data) {
        // Clearing first keeps exactly one status child. When the type has no builder, nothing is
        // added and the view stays blank.
        removeAllViews();
        View view = createStatusView(data);
        if (view != null) {
            addView(view);
        }
    }

    private View createStatusView(PnrFeedData data) {
        View view = null;
        // Mapping: 0 confirmed (green), 1 unconfirmed (orange), 2 RAC (orange), 3 canceled (blue),
        // 4 diverted (red); any other value returns null.
        switch (data.status.type) {
            case 0:
                view = createConfirmedView(data);
                break;
            case 1:
                view = createUnconfirmedView(data);
                break;
            case 2:
                view = createRacView(data);
                break;
            case 3:
                view = createCanceledView(data);
                break;
            case 4:
                view = createDivertedView(data);
                break;
        }
        return view;
    }

    /**
     * All five builders follow the same steps: inflate the layout without attaching, set line1,
     * show line2 only when non-empty, then set the pattern background and the seat status text.
     * Example: with line1 set and line2 empty, the result is a one-line status with line2 GONE.
     */
    private View createUnconfirmedView(PnrFeedData data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.feed_pnr_status_unconfirmed, this, false);
        View pattern = view.findViewById(R.id.status_bg);
        TextView status1 = (TextView) view.findViewById(R.id.status_line1);
        TextView status2 = (TextView) view.findViewById(R.id.status_line2);
        TextView seatStatus = (TextView) view.findViewById(R.id.seat_status);
        status1.setText(data.status.line1);
        // TextUtils.isEmpty is true for both null and an empty string, so either hides the second
        // line instead of showing a blank row.
        if (TextUtils.isEmpty(data.status.line2)) {
            status2.setVisibility(GONE);
        } else {
            status2.setVisibility(VISIBLE);
            status2.setText(data.status.line2);
        }
        pattern.setBackgroundDrawable(createPatternDrawable(R.drawable.pattern_orange));
        seatStatus.setText(data.seatStatus);
        return view;
    }

    /**
     * Same steps as the unconfirmed view but with the RAC layout; it shares the orange pattern.
     */
    private View createRacView(PnrFeedData data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.feed_pnr_status_rac, this, false);
        View pattern = view.findViewById(R.id.status_bg);
        TextView status1 = (TextView) view.findViewById(R.id.status_line1);
        TextView status2 = (TextView) view.findViewById(R.id.status_line2);
        TextView seatStatus = (TextView) view.findViewById(R.id.seat_status);
        status1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            status2.setVisibility(GONE);
        } else {
            status2.setVisibility(VISIBLE);
            status2.setText(data.status.line2);
        }
        pattern.setBackgroundDrawable(createPatternDrawable(R.drawable.pattern_orange));
        seatStatus.setText(data.seatStatus);
        return view;
    }

    /**
     * Diverted status uses its own layout and the red pattern.
     */
    private View createDivertedView(PnrFeedData data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.feed_pnr_status_diverted, this, false);
        View pattern = view.findViewById(R.id.status_bg);
        TextView status1 = (TextView) view.findViewById(R.id.status_line1);
        TextView status2 = (TextView) view.findViewById(R.id.status_line2);
        TextView seatStatus = (TextView) view.findViewById(R.id.seat_status);
        status1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            status2.setVisibility(GONE);
        } else {
            status2.setVisibility(VISIBLE);
            status2.setText(data.status.line2);
        }
        pattern.setBackgroundDrawable(createPatternDrawable(R.drawable.pattern_red));
        seatStatus.setText(data.seatStatus);
        return view;
    }

    /**
     * Canceled status uses its own layout and the blue pattern.
     */
    private View createCanceledView(PnrFeedData data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.feed_pnr_status_canceled, this, false);
        View pattern = view.findViewById(R.id.status_bg);
        TextView status1 = (TextView) view.findViewById(R.id.status_line1);
        TextView status2 = (TextView) view.findViewById(R.id.status_line2);
        TextView seatStatus = (TextView) view.findViewById(R.id.seat_status);
        status1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            status2.setVisibility(GONE);
        } else {
            status2.setVisibility(VISIBLE);
            status2.setText(data.status.line2);
        }
        pattern.setBackgroundDrawable(createPatternDrawable(R.drawable.pattern_blue));
        seatStatus.setText(data.seatStatus);
        return view;
    }

    /**
     * Confirmed status inflates the same layout as the placeholder, now filled with data, over the
     * green pattern.
     */
    private View createConfirmedView(PnrFeedData data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.feed_pnr_status_confirmed, this, false);
        View pattern = view.findViewById(R.id.status_bg);
        TextView status1 = (TextView) view.findViewById(R.id.status_line1);
        TextView status2 = (TextView) view.findViewById(R.id.status_line2);
        TextView seatStatus = (TextView) view.findViewById(R.id.seat_status);
        status1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            status2.setVisibility(GONE);
        } else {
            status2.setVisibility(VISIBLE);
            status2.setText(data.status.line2);
        }
        pattern.setBackgroundDrawable(createPatternDrawable(R.drawable.pattern_green));
        seatStatus.setText(data.seatStatus);
        return view;
    }

    /**
     * Decodes a fresh bitmap on every call, so each status view gets its own drawable. REPEAT on
     * both axes tiles the pattern across the background instead of stretching it.
     */
    private Drawable createPatternDrawable(int patternRes) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), patternRes);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        return drawable;
    }
}
