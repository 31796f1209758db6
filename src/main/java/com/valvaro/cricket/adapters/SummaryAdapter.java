/*
 * Builds the rows of a match summary list from one list of team entries, where each entry's
 * teamViewType code picks the row kind: batting or bowling header, batsman or bowler stat row, a
 * spacer, or a partnership line. getView dispatches on that code to one builder per kind. Each
 * builder inflates its layout once, caches the child TextViews in a holder stored as the view tag,
 * and on reuse only rebinds data. The view type mapping keeps reused views within their own kind,
 * so a layout and its holder never mismatch.
 */
package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.model.CricketMatchSummary;

import java.util.List;

public class SummaryAdapter extends BaseAdapter {
    private final String className = SummaryAdapter.class.getName();
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: every method reads positions from this same list, so a change
     * in its size must be followed by notifyDataSetChanged before the list asks for rows again.
     */
    private List<CricketMatchSummary.Team> teams;
    /**
     * Used for header colors and partnership label strings as well as for obtaining the inflater.
     */
    private Context context;
    /**
     * Format for a partnership field: the first argument is wrapped in bold tags and the second
     * follows as plain text, e.g. a label "P" and a value "56" give "<b>P</b> 56".
     */
    private String htmlFormat = "<b>%s</b> %s";
    public SummaryAdapter(Context ctx,List<CricketMatchSummary.Team> teams){
        super();
        this.context = ctx;
        this.teams = teams;
        // Fetched once here so that each builder can inflate without another service lookup.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the 1001–1006 codes to 0–5 so convertView recycling keeps each row type separate.
        return teams.get(position).teamViewType - 1001;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of codes handled in getView: with codes 1001 to 1006 the
        // largest type is 1006 - 1001 = 5, which fits below 6, and adding a code 1007 would need
        // this raised to 7.
        return 6;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so no getView or getItemViewType call then
        // reaches teams.
        return (StringUtils.isEmptyList(teams)) ? 0 : teams.size();
    }

    @Override
    public Object getItem(int position) {
        return teams.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v=null;
        // The pairing of code to builder here must match the subtraction in getItemViewType, so
        // that a recycled convertView always comes from the same builder and its tag casts to the
        // holder type that builder expects.
        switch (teams.get(position).teamViewType){
            case 1001:
                v = batsmanHeader(position, convertView, parent);
                break;
            case 1002:
                v = batsmanRow(position, convertView, parent);
                break;
            case 1003:
                v = bowlerHeader(position, convertView, parent);
                break;
            case 1004:
                v = marginRow(position, convertView, parent);
                break;
            case 1005:
                v = bowlerRow(position, convertView, parent);
                break;
            case 1006:
                v = partnershipRow(position, convertView, parent);
                break;
            default:
                break;
        }
        return v;
    }


    /**
     * Fills a batsman stat row. It shares its layout and holder with batsmanHeader but has its own
     * view type, so a view that was given the header's gray text color is never handed here for
     * reuse.
     */
    private View batsmanRow(int position, View convertView, ViewGroup parent) {
        BatsmanHolder holder;
        // First use: inflate with attachToRoot false so the list attaches the row itself, then
        // look up the six cells once and keep them in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_summary_batsmen_table_item, parent, false);
            holder = new BatsmanHolder();
            holder.batsmanView = (TextView) convertView.findViewById(AppResources.Id.batsman);
            holder.runsView = (TextView) convertView.findViewById(AppResources.Id.runs);
            holder.ballsView = (TextView) convertView.findViewById(AppResources.Id.balls);
            holder.foursView = (TextView) convertView.findViewById(AppResources.Id.fours);
            holder.sixesView = (TextView) convertView.findViewById(AppResources.Id.sixes);
            holder.strikeRateView = (TextView) convertView.findViewById(AppResources.Id.strike_rate);
            convertView.setTag(holder);
        }else {
            holder = (BatsmanHolder)convertView.getTag();
        }
        // An entry with code 1002 that is not a BattingTeam leaves the cells untouched, so a
        // reused view keeps its earlier text.
        if(teams.get(position) instanceof CricketMatchSummary.BattingTeam){
            CricketMatchSummary.BattingTeam battingTeam = (CricketMatchSummary.BattingTeam)teams.get(position);
            // INVISIBLE, unlike GONE, keeps the cell's space in the layout, so the columns stay
            // aligned with the header; the counts are turned into text by string concatenation,
            // e.g. 45 becomes "45".
            ViewUtils.setTextOrVisibility(holder.batsmanView,battingTeam.name, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.runsView, battingTeam.runs+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.ballsView, battingTeam.balls+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.foursView, battingTeam.fours+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.sixesView, battingTeam.sixes+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.strikeRateView, battingTeam.strikeRate, View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Draws the batting table's column titles in the same layout as batsmanRow. Text and color are
     * set on every call, so reuse needs no extra reset, and position is not read.
     */
    private View batsmanHeader(int position, View convertView, ViewGroup parent) {
        BatsmanHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_summary_batsmen_table_item, parent, false);
            holder = new BatsmanHolder();
            holder.batsmanView = (TextView) convertView.findViewById(AppResources.Id.batsman);
            holder.runsView = (TextView) convertView.findViewById(AppResources.Id.runs);
            holder.ballsView = (TextView) convertView.findViewById(AppResources.Id.balls);
            holder.foursView = (TextView) convertView.findViewById(AppResources.Id.fours);
            holder.sixesView = (TextView) convertView.findViewById(AppResources.Id.sixes);
            holder.strikeRateView = (TextView) convertView.findViewById(AppResources.Id.strike_rate);
            convertView.setTag(holder);
        }else {
            holder = (BatsmanHolder)convertView.getTag();
        }
        // ContextCompat resolves the color resource to an int on every API level.
        int headerColor = ContextCompat.getColor(context, AppResources.Color2.gray_dark);
        holder.batsmanView.setTextColor(headerColor);
        holder.runsView.setTextColor(headerColor);
        holder.ballsView.setTextColor(headerColor);
        holder.foursView.setTextColor(headerColor);
        holder.sixesView.setTextColor(headerColor);
        holder.strikeRateView.setTextColor(headerColor);
        ViewUtils.setText(holder.batsmanView,"Batsman");
        ViewUtils.setText(holder.runsView, "R");
        ViewUtils.setText(holder.ballsView, "B");
        ViewUtils.setText(holder.foursView, "4S");
        ViewUtils.setText(holder.sixesView, "6S");
        ViewUtils.setText(holder.strikeRateView, "SR");
        return convertView;
    }

    /**
     * Shares the bowler layout and BowlerHolder with bowlerRow but has its own view type, so its
     * gray title color stays on header views.
     */
    private View bowlerHeader(int position, View convertView, ViewGroup parent) {
        BowlerHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_summary_bowler_table_item, parent, false);
            holder = new BowlerHolder();
            holder.bowlerView = (TextView) convertView.findViewById(AppResources.Id.bowler);
            holder.oversView = (TextView) convertView.findViewById(AppResources.Id.overs);
            holder.maidensView = (TextView) convertView.findViewById(AppResources.Id.maidens);
            holder.runsView = (TextView) convertView.findViewById(AppResources.Id.runs);
            holder.wicketsView = (TextView) convertView.findViewById(AppResources.Id.wickets);
            holder.economyView = (TextView) convertView.findViewById(AppResources.Id.economy);
            convertView.setTag(holder);
        }else {
            holder = (BowlerHolder)convertView.getTag();
        }
        int headerColor = ContextCompat.getColor(context, AppResources.Color2.gray_dark);
        holder.bowlerView.setTextColor(headerColor);
        holder.oversView.setTextColor(headerColor);
        holder.maidensView.setTextColor(headerColor);
        holder.runsView.setTextColor(headerColor);
        holder.wicketsView.setTextColor(headerColor);
        holder.economyView.setTextColor(headerColor);
        ViewUtils.setText(holder.bowlerView, "Bowler");
        ViewUtils.setText(holder.oversView, "O");
        ViewUtils.setText(holder.maidensView, "M");
        ViewUtils.setText(holder.runsView, "R");
        ViewUtils.setText(holder.wicketsView, "W");
        ViewUtils.setText(holder.economyView, "ECO");
        return convertView;
    }

    /**
     * Fills a bowler stat row: overs and economy are passed through as they are, while maidens,
     * runs and wickets become text by string concatenation.
     */
    private View bowlerRow(int position, View convertView, ViewGroup parent) {
        BowlerHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_summary_bowler_table_item, parent, false);
            holder = new BowlerHolder();
            holder.bowlerView = (TextView) convertView.findViewById(AppResources.Id.bowler);
            holder.oversView = (TextView) convertView.findViewById(AppResources.Id.overs);
            holder.maidensView = (TextView) convertView.findViewById(AppResources.Id.maidens);
            holder.runsView = (TextView) convertView.findViewById(AppResources.Id.runs);
            holder.wicketsView = (TextView) convertView.findViewById(AppResources.Id.wickets);
            holder.economyView = (TextView) convertView.findViewById(AppResources.Id.economy);
            convertView.setTag(holder);
        }else {
            holder = (BowlerHolder)convertView.getTag();
        }
        // As in batsmanRow, an entry that is not a BowlingTeam leaves a reused view showing its
        // previous values.
        if(teams.get(position) instanceof CricketMatchSummary.BowlingTeam){
            CricketMatchSummary.BowlingTeam bowlingTeam = (CricketMatchSummary.BowlingTeam)teams.get(position);
            ViewUtils.setTextOrVisibility(holder.bowlerView,bowlingTeam.name, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.oversView,bowlingTeam.overs, View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.maidensView, bowlingTeam.maidenOvers+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.runsView, bowlingTeam.runs+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.wicketsView, bowlingTeam.wickets+"", View.INVISIBLE);
            ViewUtils.setTextOrVisibility(holder.economyView, bowlingTeam.economy, View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Spacer row with no data: the empty MarginHolder is still set as the tag, so this builder
     * follows the same inflate-or-reuse steps as the others.
     */
    private View marginRow(int position, View convertView, ViewGroup parent) {
        MarginHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_bowler_header_margin, parent, false);
            holder = new MarginHolder();
            convertView.setTag(holder);
        }else {
            holder = (MarginHolder)convertView.getTag();
        }
        return convertView;
    }

    /**
     * Shows a partnership line and a current run rate, each as a bold label from string resources
     * followed by the entry's value.
     */
    private View partnershipRow(int position, View convertView, ViewGroup parent) {
        PartnershipHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(AppResources.Layout2.tz_summary_batting_partnership_item, parent, false);
            holder = new PartnershipHolder();
            holder.partnershipView = (TextView) convertView.findViewById(AppResources.Id.partnership);
            holder.runRateView = (TextView) convertView.findViewById(AppResources.Id.run_rate);
            convertView.setTag(holder);
        }else {
            holder = (PartnershipHolder)convertView.getTag();
        }
        if(teams.get(position) instanceof CricketMatchSummary.PartnerShip){
            CricketMatchSummary.PartnerShip partnerShip = (CricketMatchSummary.PartnerShip)teams.get(position);
            // Empty fields are set INVISIBLE and fields with text are set back to VISIBLE,
            // so a recycled row shows every field that has text.
            if(partnerShip.partnerShip == null || partnerShip.partnerShip.isEmpty()) {
                holder.partnershipView.setVisibility(View.INVISIBLE);
            }else{
                holder.partnershipView.setVisibility(View.VISIBLE);
                String text = String.format(htmlFormat, context.getResources().getString(AppResources.Strings.tz_cricket_partnership), partnerShip.partnerShip);
                // Html.fromHtml turns the <b> tags from htmlFormat into bold styling on the label
                // part only.
                holder.partnershipView.setText(Html.fromHtml(text));
            }
            if(partnerShip.runRate == null || partnerShip.runRate.isEmpty()) {
                holder.runRateView.setVisibility(View.INVISIBLE);
            }else{
                holder.runRateView.setVisibility(View.VISIBLE);
                String text = String.format(htmlFormat,context.getResources().getString(AppResources.Strings.tz_cricket_crr),partnerShip.runRate);
                holder.runRateView.setText(Html.fromHtml(text));
            }
        }
        return convertView;
    }




    /**
     * Cell cache for both batsman layouts; its package-private fields are filled once, when the
     * view is inflated.
     */
    public class BatsmanHolder{
         TextView batsmanView,runsView,ballsView;
         TextView foursView,sixesView,strikeRateView;
    }

    public class BowlerHolder{
        TextView bowlerView,oversView,maidensView;
        TextView runsView,wicketsView,economyView;
    }

    /**
     * Has no fields; it exists so the spacer view carries a tag like every other row.
     */
    public class MarginHolder{

    }

    public class PartnershipHolder{
        TextView partnershipView,runRateView;
    }
}
