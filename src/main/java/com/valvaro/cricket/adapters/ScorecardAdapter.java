package com.valvaro.cricket.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.valvaro.cricket.AppResources;
import com.valvaro.cricket.model.CricketScorecardModel;
import com.valvaro.cricket.model.ScorecardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an abstract base Adapter for adapter for all Scorecard related fragment
 */
public abstract class ScorecardAdapter<T extends ScorecardItem> extends RecyclerView.Adapter<ScorecardAdapter<T>.ScorecardBaseHolder> {

    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_INNINGS_HEADER = 1000;
    private static final int ANIMATION_DURATION = 150;

    private int expansionMode;

    /**
     * items holds the displayed rows, while allItems holds every row; headerPositions maps each
     * displayed index to its index in allItems.
     */
    protected List<ScorecardItem> items;
    /**
     * The keys are allItems indices of expanded headers; a missing key means the header is
     * collapsed.
     */
    private SparseIntArray expandedStates = new SparseIntArray();
    private List<Integer> headerPositions = new ArrayList<>();
    protected List<ScorecardItem> allItems = new ArrayList<>();


    protected Context context;

    public ScorecardAdapter(Context context) {
        items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ScorecardBaseHolder extends RecyclerView.ViewHolder {

        public ScorecardBaseHolder(View itemView) {
            super(itemView);
        }
    }

    public class InningsHeaderHolder extends ScorecardBaseHolder {
        ImageView arrowView;

        /**
         * Holds innings information
         * @param view the innings header item view
         * @param arrow pass the ImageView of arrow
         */
        public InningsHeaderHolder(View view, ImageView arrow) {
            super(view);

            AppUtils.setTint(arrow, com.zalreto.utilities.AppUtils.getThemeAttributeValue(
                    AppResources.Attr.colorPrimary, arrow.getContext())
            );
            arrowView = arrow;

            // The clicked row is looked up through getLayoutPosition when the click happens, so it
            // stays correct after rows are inserted above it.
            view.setOnClickListener(v -> toggle());
        }

        protected void toggle(){
            try {
                CricketScorecardModel data = (CricketScorecardModel) items.get(getLayoutPosition()).data;

                if (toggleInnings(getLayoutPosition(), false, data.innings))
                    rotateArrowUp(arrowView);
                else
                    rotateArrowDown(arrowView);

            }
            catch (Exception e){
                Logger.log(e);
            }
        }

        public void bindArrow(int position){
            float rotation = isExpanded(position) ? 180f : 0f;
            arrowView.setRotation(rotation);
        }
    }

    public class ScorecardBodyHolder extends ScorecardBaseHolder {
        public ScorecardBodyHolder(View itemView) {
            super(itemView);
        }
    }

    public class ScorecardPlainHolder extends ScorecardBaseHolder {
        public ScorecardPlainHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    protected View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    //-------------- Methods for innings expand & Collapse functionality


    /**
     * Expands the latest innings
     */
    protected void expandLatestInnings() {
        // expand and bind the latest innings
        int position = items.size() - 1;
        if (position >= 0) {
            try {
                CricketScorecardModel data = (CricketScorecardModel) items.get(position).data;
                toggleInnings(position, false, data.innings);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
    }

    /**
     * Expand or collapse the innings
     * @param position position of innings to be expanded
     * @param toggleArrow whether to refresh the header item or not
     * @param innings innings
     * @return true if the innings got expanded, false if it got collapsed
     */
    private boolean toggleInnings(int position, boolean toggleArrow, String innings) {
        boolean toggled;
        if (isExpanded(position)) {
            collapseAt(position, toggleArrow);
            // innings must parse as an integer, or a NumberFormatException is thrown; callers
            // catch it and log it.
            trackExpandCollapse("collapse", inningsLabel(Integer.parseInt(innings)));
            toggled = false;
        } else {
            expandAt(position, toggleArrow);
            trackExpandCollapse("expand", inningsLabel(Integer.parseInt(innings)));
            toggled = true;
            // In detail mode, opening one innings closes all the others.
            if(expansionMode == TYPE_DETAIL) collapseAllExcept(position);
        }
        return toggled;
    }

    protected boolean isExpanded(int position) {
        int key = headerPositions.get(position);
        return expandedStates.get(key, -1) >= 0;
    }

    /**
     * Expands the innings at specified position
     * @param position position of the item to expand
     * @param toggleArrow whether to refresh the header item or not
     */
    private void expandAt(int position, boolean toggleArrow) {
        int start = headerPositions.get(position) + 1;
        int count = 0;
        int it = position;
        // Copies the rows that follow the header in allItems, up to the next innings header. For
        // example, a header at 5 with rows 6 to 8 inserts them at displayed positions p+1 to p+3.
        for (; start < allItems.size() && allItems.get(start).ItemType != TYPE_INNINGS_HEADER; start++) {
            count++;
            items.add(++it, allItems.get(start));
            headerPositions.add(it, start);
        }
        notifyItemRangeInserted(position + 1, count);
        // The header's own entry is read after the insert, which is safe because the insert only
        // adds entries after position.
        int key = headerPositions.get(position);
        expandedStates.put(key, 1);
        if (toggleArrow) notifyItemChanged(position);
    }

    /**
     * Collapses the innings at the specified position
     * @param position position of the item to collapse
     * @param toggleArrow whether to refresh the header item or not
     */
    private void collapseAt(int position, boolean toggleArrow) {
        int start = headerPositions.get(position) + 1;
        int count = 0;
        for (; start < allItems.size() && allItems.get(start).ItemType != TYPE_INNINGS_HEADER; start++) {
            count++;
            // Removing repeatedly at position+1 deletes the following rows in order, because the
            // list shifts left after each removal.
            items.remove(position + 1);
            headerPositions.remove(position + 1);
        }
        notifyItemRangeRemoved(position + 1, count);
        int key = headerPositions.get(position);
        expandedStates.delete(key);
        if (toggleArrow) notifyItemChanged(position);
    }


//--------------Expansions Mode

    public int getExpansionMode() {
        return expansionMode;
    }

    public void setExpansionMode(int expansionMode) {
        this.expansionMode = expansionMode;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).ItemType;
    }

    /**
     * Updates the data inside the Adapter
     * @param scorecardItems list of data to update
     */
    public void setScorecardItems(List<ScorecardItem> scorecardItems) {

        // allItems keeps the caller's list by reference, and removeItemAt later removes from it.
        allItems = scorecardItems;
        List<ScorecardItem> copy = new ArrayList<>();
        expandedStates.clear();
        headerPositions.clear();

        // Resets the state to all collapsed: only header rows are shown, and each maps to its own
        // index.
        for (int i = 0; i < scorecardItems.size(); ++i) {
            if (scorecardItems.get(i).ItemType == ScorecardAdapter.TYPE_INNINGS_HEADER) {
                headerPositions.add(i);
                copy.add(scorecardItems.get(i));
            }
        }

        items = copy;

        notifyDataSetChanged();
    }

    public static void rotateArrowUp(View arrowView) {
        arrowView.animate().setDuration(ANIMATION_DURATION).rotation(180);
    }

    public static void rotateArrowDown(View arrowView) {
        arrowView.animate().setDuration(ANIMATION_DURATION).rotation(0);
    }

    /**
     * Shifts all items[into expandedStates] starting from {@code start} by {@code offset}
     * @param start position from where shifting starts
     * @param offset offset by which is to be shifted
     */
    private void shiftExpandedKeys(int start, int offset) {
        SparseIntArray updated = new SparseIntArray();
        for (int i = 0; i < expandedStates.size(); ++i) {
            int position = expandedStates.keyAt(i);
            // Keys at or after start move by offset; the stored value is always 1.
            if (position >= start) position = position + offset;

            updated.put(position, 1);
        }
        expandedStates = updated;
    }

    /**
     * Shifts all the elements of {@link #headerPositions} that are at least {@code start} by offset
     * @param start smallest original position to be shifted
     * @param insertedPos displayed position where {@code start} is inserted when offset is positive
     * @param offset offset
     */
    private void shiftHeaderPositions(int start, int insertedPos, int offset) {
        List<Integer> updated = new ArrayList<>();
        for (int i = 0; i < headerPositions.size(); ++i) {
            // When a row is inserted, its original index is placed at the displayed slot
            // insertedPos, and the entries that follow shift by one.
            if (i == insertedPos && offset > 0) updated.add(start);
            int p = headerPositions.get(i);
            if (p >= start) p = p + offset;

            updated.add(p);
        }
        if (insertedPos == headerPositions.size() && offset > 0) updated.add(start);
        headerPositions = updated;
    }

    /**
     * Collapse all
     */
    public void collapseAll() {
        collapseAllExcept(-1);
    }

    /**
     * Collapse all
     * @param exPos exception position not to collapse
     */
    public void collapseAllExcept(int exPos) {
        // Iterates from the end so that collapsing a header never shifts the indices of headers
        // not yet visited.
        for (int i = items.size() - 1; i >= 0; --i) {
            if (i != exPos)
                if (getItemViewType(i) == TYPE_INNINGS_HEADER) {
                    if (isExpanded(i))
                        collapseAt(i, true);
                }
        }
    }

    /**
     * Expand all
     */
    public void expandAll() {
        // Iterates backwards so that rows inserted after index i do not change the positions of
        // the headers still to be visited.
        for (int i = items.size() - 1; i >= 0; --i)
            if (getItemViewType(i) == TYPE_INNINGS_HEADER)
                if (!isExpanded(i)) expandAt(i, true);
    }

    /**
     * Inserts the the item
     * @param insertPosition original position where the item is inserted
     * @param itemPosition displayed position of the inserted item
     */
    protected void insertItemAt(int insertPosition, int itemPosition) {
        shiftHeaderPositions(insertPosition, itemPosition, 1);
        shiftExpandedKeys(insertPosition, 1);
        if (itemPosition >= 0) notifyItemInserted(itemPosition);
    }

    /**
     * Removes the item at the specified position
     * @param position position from where to delete
     */
    protected void removeItemAt(int position) {
        int original = headerPositions.get(position);
        allItems.remove(original);
        items.remove(position);
        headerPositions.remove(position);
        shiftHeaderPositions(original, position, -1);
        shiftExpandedKeys(original, -1);
        notifyItemRemoved(position);
    }


    /**
     * Returns null for innings numbers outside 1 to 4.
     */
    protected String inningsLabel(int innings){
        String label = null;
        switch (innings) {
            case 1:
                label = innings + "st inn.";
                break;
            case 2:
                label = innings + "nd inn.";
                break;
            case 3:
                label = innings + "rd inn.";
                break;
            case 4:
                label = innings + "th inn.";
                break;
        }

        return label;
    }


    private void trackExpandCollapse(String category, String desc1){
        if(com.zalreto.utilities.AppUtils.isMobileEndsWith4()){
            // The event is built but never sent, and it is built only when isMobileEndsWith4 is
            // true.
            new AnalyticsEvent.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("cricket")
                    .setEventDescFromResource(AppResources.Strings.tz_news_cricket_details_expand_collapse_innings)
                    .setDesc1(category)
                    .setDesc2(desc1);
        }
    }
}
