/*
 * Custom LinearLayout that shows one status panel for a booking. When built from XML it starts
 * with the confirmed layout as a placeholder; setStatusData then clears its children and inflates
 * the layout picked by data.status.type. Each panel fills two status lines and the seat status and
 * tiles a pattern behind them. Builders inflate without attaching and the caller adds the single
 * result, so after setStatusData there is at most one child; types outside 0 to 4 leave the view
 * empty.
 */
package com.valvaro.newfeed.cards;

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

import com.valvaro.feed.R2;
import com.valvaro.newfeed.data.PnrFeed;

public class PnrStatusView extends LinearLayout
{

    /**
     * This constructor skips inflateDefaultLayout, so a view created in code stays empty until
     * setStatusData.
     */
    public PnrStatusView(Context context) {
        super(context);
    }

    public PnrStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateDefaultLayout();
    }

    public PnrStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefaultLayout();
    }

    private void inflateDefaultLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against this parent for its layout params but not attached, then added
        // explicitly.
        View confirmedView = inflater.inflate(R2.LayoutIds.tz_feed_pnr_status_confirmed, this, false);
        addView(confirmedView);
    }

    public void setStatusData(PnrFeed.Data data) {
        // Old children go first so repeated binds never stack panels; data.status must be non-null
        // for the switch below.
        removeAllViews();
        View statusView = null;
        statusView = pickStatusView(data);
        if (statusView != null) {
            addView(statusView);
        }
    }

    private View pickStatusView(PnrFeed.Data data)
    {
        View statusView = null;
        // Types map 0 to confirmed on the green pattern, 1 to unconfirmed on orange, 2 to Rac on
        // orange, 3 to canceled on blue, and 4 to diverted on red.
        switch (data.status.type)
        {
            case 0:
                statusView = buildConfirmedView(data);
                break;
            case 1:
                statusView = buildUnconfirmedView(data);
                break;
            case 2:
                statusView = buildRacView(data);
                break;
            case 3:
                statusView = buildCanceledView(data);
                break;
            case 4:
                statusView = buildDivertedView(data);
                break;
        }
        return statusView;
    }

    /**
     * All five builders share one shape: inflate the type's layout, find status_bg and the three
     * text views, fill the text, and set a tiled pattern background.
     */
    private View buildUnconfirmedView(PnrFeed.Data data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View confirmedView = inflater.inflate(R2.LayoutIds.tz_feed_pnr_status_unconfirmed, this, false);
        View statusBg = confirmedView.findViewById(R2.ViewIds.status_bg);
        TextView statusLine1 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line1);
        TextView statusLine2 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line2);
        TextView seatStatus = (TextView) confirmedView.findViewById(R2.ViewIds.seat_status);
        statusLine1.setText(data.status.line1);
        // TextUtils.isEmpty treats null and "" alike; GONE removes the second line from layout,
        // while the other branch sets VISIBLE explicitly rather than relying on the layout
        // default.
        if (TextUtils.isEmpty(data.status.line2)) {
            statusLine2.setVisibility(GONE);
        } else {
            statusLine2.setVisibility(VISIBLE);
            statusLine2.setText(data.status.line2);
        }
        statusBg.setBackgroundDrawable(loadPatternDrawable(R2.IconIds.tz_pattern_orange));
        seatStatus.setText(data.seatStatus);
        return confirmedView;
    }

    /**
     * Differs from buildUnconfirmedView only in the inflated layout; both use the orange pattern.
     */
    private View buildRacView(PnrFeed.Data data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View confirmedView = inflater.inflate(R2.LayoutIds.tz_feed_pnr_status_rac, this, false);
        View statusBg = confirmedView.findViewById(R2.ViewIds.status_bg);
        TextView statusLine1 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line1);
        TextView statusLine2 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line2);
        TextView seatStatus = (TextView) confirmedView.findViewById(R2.ViewIds.seat_status);
        statusLine1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            statusLine2.setVisibility(GONE);
        } else {
            statusLine2.setVisibility(VISIBLE);
            statusLine2.setText(data.status.line2);
        }
        statusBg.setBackgroundDrawable(loadPatternDrawable(R2.IconIds.tz_pattern_orange));
        seatStatus.setText(data.seatStatus);
        return confirmedView;
    }

    private View buildDivertedView(PnrFeed.Data data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View confirmedView = inflater.inflate(R2.LayoutIds.tz_feed_pnr_status_diverted, this, false);
        View statusBg = confirmedView.findViewById(R2.ViewIds.status_bg);
        TextView statusLine1 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line1);
        TextView statusLine2 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line2);
        TextView seatStatus = (TextView) confirmedView.findViewById(R2.ViewIds.seat_status);
        statusLine1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            statusLine2.setVisibility(GONE);
        } else {
            statusLine2.setVisibility(VISIBLE);
            statusLine2.setText(data.status.line2);
        }
        // Diverted is the only status on the red pattern.
        statusBg.setBackgroundDrawable(loadPatternDrawable(R2.IconIds.tz_pattern_red));
        seatStatus.setText(data.seatStatus);
        return confirmedView;
    }

    private View buildCanceledView(PnrFeed.Data data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View confirmedView = inflater.inflate(R2.LayoutIds.tz_feed_pnr_status_canceled, this, false);
        View statusBg = confirmedView.findViewById(R2.ViewIds.status_bg);
        TextView statusLine1 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line1);
        TextView statusLine2 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line2);
        TextView seatStatus = (TextView) confirmedView.findViewById(R2.ViewIds.seat_status);
        statusLine1.setText(data.status.line1);
        if (TextUtils.isEmpty(data.status.line2)) {
            statusLine2.setVisibility(GONE);
        } else {
            statusLine2.setVisibility(VISIBLE);
            statusLine2.setText(data.status.line2);
        }
        // Canceled uses the blue pattern.
        statusBg.setBackgroundDrawable(loadPatternDrawable(R2.IconIds.tz_pattern_blue));
        seatStatus.setText(data.seatStatus);
        return confirmedView;
    }

    private View buildConfirmedView(PnrFeed.Data data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // This is the same layout inflateDefaultLayout shows as a placeholder.
        View confirmedView = inflater.inflate(R2.LayoutIds.tz_feed_pnr_status_confirmed, this, false);
        View statusBg = confirmedView.findViewById(R2.ViewIds.status_bg);
        TextView statusLine1 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line1);
        TextView statusLine2 = (TextView) confirmedView.findViewById(R2.ViewIds.status_line2);
        TextView seatStatus = (TextView) confirmedView.findViewById(R2.ViewIds.seat_status);
        statusLine1.setText(data.status.line1);
        if(TextUtils.isEmpty(data.status.line2))
        {
            statusLine2.setVisibility(GONE);
        }
        else
        {
            statusLine2.setVisibility(VISIBLE);
            statusLine2.setText(data.status.line2);
        }
        statusBg.setBackgroundDrawable(loadPatternDrawable(R2.IconIds.tz_pattern_green));
        seatStatus.setText(data.seatStatus);
        return confirmedView;
    }

    private Drawable loadPatternDrawable(int res) {
        // Decodes a new bitmap on each call and repeats it on both axes, so the small pattern
        // tiles across the background instead of being stretched.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setTileModeX(Shader.TileMode.REPEAT);
        drawable.setTileModeY(Shader.TileMode.REPEAT);
        return drawable;
    }
}
