/*
 * Shows a match summary feed as one RecyclerView list of mixed rows: section headers, plain match
 * messages, ball-by-ball commentary, summary and scorecard blocks, and a loading footer. Each
 * CricketItem carries its own viewType integer, which getItemViewType returns unchanged.
 * onCreateViewHolder maps that integer to a layout and holder class, and onBindViewHolder casts
 * the item to the model class for the same integer. The inner holders look up their views once.
 * CommentaryHolder calls back into the outer applyBadgeColour, which draws the badge drawables
 * from the adapter's context.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.model.CricketCommentary;
import com.valvaro.cricket.model.CricketItem;
import com.valvaro.cricket.model.CricketMatchMessage;
import com.valvaro.cricket.model.CricketMatchSummary;
import com.valvaro.cricket.model.CricketSummaryHeader;
import com.valvaro.cricket.view.MatchSummaryViewHolder;

import java.util.List;

public class CricketSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = CricketSummaryAdapter.class.getName();
    protected LayoutInflater inflater;

    private Context context;
    /**
     * The list passed to the constructor is stored as given, so getItemCount and binding read
     * whatever the caller's list holds at that moment.
     */
    private List<CricketItem> items;

    public CricketSummaryAdapter(Context context, List<CricketItem> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once from the constructor's context and reused by every
        // onCreateViewHolder call.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Types 1000 and 1007 both give a SummaryHeaderHolder on the same layout, and types 3 and
        // 4 both give a MatchSummaryViewHolder on the same layout. Any value not listed falls back
        // to the plain message row.
        switch (viewType) {

            case 1000: // summary header
                view = inflater.inflate(AppResources.Layout2.tz_cricket_summary_header_layout,parent,false);
                holder = new SummaryHeaderHolder(view);
                break;

            case 1: // match message
                view = inflater.inflate(AppResources.Layout2.tz_cricket_summary_text_layout,parent,false);
                holder = new MatchMessageHolder(view);
                break;

            // FooterHolder has no bind method and onBindViewHolder has no case for -1, so the
            // footer row only shows its inflated layout.
            case -1: // loading footer
                view = inflater.inflate(AppResources.Layout2.tz_food_rest_footer_progress_bar,parent,false);
                holder = new FooterHolder(view);
                break;

            case 1007:
                view = inflater.inflate(AppResources.Layout2.tz_cricket_summary_header_layout,parent,false);
                holder = new SummaryHeaderHolder(view);
                break;

            case 2: // commentary
                view = inflater.inflate(AppResources.Layout2.tz_cricket_commentary_item_layout,parent,false);
                holder = new CommentaryHolder(view);
                break;

            case 3: // summary
                view = inflater.inflate(AppResources.Layout2.tz_cricket_summary_layout,parent,false);
                holder = new MatchSummaryViewHolder(view,context);
                break;

            case 4: // scorecard
                view = inflater.inflate(AppResources.Layout2.tz_cricket_summary_layout,parent,false);
                holder = new MatchSummaryViewHolder(view,context);
                break;

            default:
                view = inflater.inflate(AppResources.Layout2.tz_cricket_summary_text_layout, parent, false);
                holder = new MatchMessageHolder(view);
        }
        if(holder == null){
            Logger.log((Object) "view Holder is null");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case below casts this item to the model class that matches its view type. An item
        // whose viewType disagrees with its class fails here with a ClassCastException.
        CricketItem object = items.get(position);
        // This switch has no default branch. The footer (-1) and any type that fell to the
        // creation default are left as they were inflated or last bound.
        switch (getItemViewType(position)) {
            case 1:
                ((MatchMessageHolder) holder).bind((CricketMatchMessage) object);
                break;

            case 1000:
                ((SummaryHeaderHolder) holder).bind((CricketSummaryHeader) object);
                break;

            case 1007:
                ((SummaryHeaderHolder) holder).bind((CricketSummaryHeader) object);
                break;

            case 2:
                ((CommentaryHolder) holder).bind((CricketCommentary) object);
                break;

            case 3:
                ((MatchSummaryViewHolder) holder).bind((CricketMatchSummary) object);
                break;

            case 4:
                ((MatchSummaryViewHolder) holder).bind((CricketMatchSummary) object);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Read from the item itself, so this single field decides both the layout and the bind
        // path.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        // Reports zero whenever StringUtils.isEmptyList says the list is empty; otherwise it is
        // the list size.
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    private class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    public class SummaryHeaderHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public SummaryHeaderHolder(View view){
            super(view);
            titleView = (TextView) view.findViewById(AppResources.Id.header);
        }

        public void bind(CricketSummaryHeader object){
            // The title is handed to ViewUtils.setTextOrVisibility with View.GONE as the fallback
            // visibility.
            ViewUtils.setTextOrVisibility(titleView, object.title, View.GONE);
        }
    }

    public class MatchMessageHolder extends RecyclerView.ViewHolder {
        TextView messageView;

        public MatchMessageHolder(View view){
            super(view);
            messageView = (TextView) view.findViewById(AppResources.Id.match_text);
        }

        public void bind(CricketMatchMessage object){
            // A null message skips the update, so a recycled view keeps the text from its previous
            // bind.
            if ( object != null ) {
                ViewUtils.setTextOrVisibility(messageView, object.comment, View.GONE);
            }
        }
    }

    public class CommentaryHolder extends RecyclerView.ViewHolder {
        TextView  oversView, runsView, commentaryView;
        View headerMargin, footerMargin;

        public CommentaryHolder(View view) {
            super(view);

            oversView = (TextView) view.findViewById(AppResources.Id.overs);
            runsView = (TextView) view.findViewById(AppResources.Id.runs);
            commentaryView = (TextView) view.findViewById(AppResources.Id.commentary);
            headerMargin = view.findViewById(AppResources.Id.header_margin);
            footerMargin = view.findViewById(AppResources.Id.footer_margin);
        }

        /**
         * Only type 1009 (ball row) and type 1008 (header row) change the views. Any other type
         * leaves a recycled holder exactly as its last bind set it.
         */
        public void bind(CricketCommentary commentary){
            // A ball row hides both margins and shows overs and runs. It colours the runs badge,
            // indents the text 23dp, and uses the regular typeface.
            if(commentary.type == 1009) { // ball commentary
                headerMargin.setVisibility(View.GONE);
                footerMargin.setVisibility(View.GONE);
                ViewUtils.setTextOrVisibility(oversView, commentary.overs, View.GONE);
                ViewUtils.setTextOrVisibility(runsView, commentary.runs, View.GONE);
                applyBadgeColour(commentary.colourCode, runsView);

                // Both branches build fresh layout params and set the typeface on every bind. This
                // matters because a recycled holder can switch between a ball row and a header
                // row, and must not keep the other row's indent or font.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                // AppUtils.dpToPx turns the 23dp indent into pixels. Only the left margin is set.
                params.setMargins(AppUtils.dpToPx(23.0F), 0, 0, 0);

                commentaryView.setTypeface(ZalretoApplication.regularTypeface);
                commentaryView.setLayoutParams(params);
                if(commentary.comment != null) {
                    // Html.fromHtml renders markup inside the comment as styled text, rather than
                    // showing the tags literally.
                    commentaryView.setText(Html.fromHtml(commentary.comment));
                    commentaryView.setVisibility(View.VISIBLE);
                }
                else{
                    // A view hidden here is shown again on a later bind when the new item
                    // has text.
                    commentaryView.setVisibility(View.GONE);
                }
            }
            else if(commentary.type == 1008){ // commentary header
                // A header row shows both margins, hides the overs and runs columns, and uses bold
                // text.
                headerMargin.setVisibility(View.VISIBLE);
                footerMargin.setVisibility(View.VISIBLE);
                oversView.setVisibility(View.GONE);
                runsView.setVisibility(View.GONE);

                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                // Zero margins undo the 23dp indent that a ball row bound earlier into the same
                // holder may have left.
                params.setMargins(0, 0, 0, 0);

                commentaryView.setLayoutParams(params);
                commentaryView.setTypeface(ZalretoApplication.boldTypeface);
                if(commentary.comment != null) {
                    commentaryView.setText(Html.fromHtml(commentary.comment));
                    commentaryView.setVisibility(View.VISIBLE);
                }
                else{
                    commentaryView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps colourCode to the runs badge background: 0 clears it, 1 is green, 2 is red, 3 is yellow
     * and 4 is grey. Any other value leaves the existing background, so a recycled view keeps its
     * previous badge.
     */
    public void applyBadgeColour(int colourCode, TextView runsView) {
        switch (colourCode) {
            case 0:
                // A resource id of 0 removes the background entirely.
                runsView.setBackgroundResource(0);
                break;

            case 1:
                runsView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.Drawable.tz_circle_green_small));
                break;

            case 2:
                runsView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.Drawable.tz_circle_red_small));
                break;

            case 3:
                runsView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.Drawable.tz_circle_yellow_small));

                break;

            case 4:
                runsView.setBackgroundDrawable(ContextCompat.getDrawable(context, AppResources.Drawable.tz_circle_grey_small));

                break;

        }
    }
}
