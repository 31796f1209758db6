/*
 * Shows a titled list of the user's recent searches and forwards a tapped search to the
 * onSearchClick subject. The title text is set once, in the constructor. Each bind creates a new
 * RecentSearchAdapter and fills it from the item's list. For a non-empty list only, bind also
 * attaches a RecentSearchClickAction over that same list.
 */
package com.valvaro.outstationv2.banner;

import android.view.View;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.linearlistview.LinearListView;
import com.valvaro.outstationv2.R;
import com.valvaro.outstationv2.adapter.RecentSearchAdapter;
import com.valvaro.outstationv2.models.OutstationV2ListItem;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesHolder extends BaseHolder<OutstationV2ListItem> {

    /**
     * Package-visible so RecentSearchClickAction can emit on it.
     */
    rx.subjects.PublishSubject<OutstationV2UserSearchModel> onSearchClick;
    private TextView title;
    private LinearListView recentList;

    public RecentSearchesHolder(View itemView, rx.subjects.PublishSubject<OutstationV2UserSearchModel> onSearchClick) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.tz_tv_title);
        this.title.setText(itemView.getContext().getString(R.string.tz_recent_searches));
        this.recentList = (LinearListView) itemView.findViewById(R.id.tz_llv_outstation_recent_searches);
        this.recentList.setClickable(true);
        this.recentList.setFocusableInTouchMode(true);
        this.onSearchClick = onSearchClick;
    }

    @Override
    public void bind(OutstationV2ListItem item, int position) {
        // viewData must be a List of OutstationV2UserSearchModel or null; the raw cast is
        // unchecked.
        List<OutstationV2UserSearchModel> searches = (List) item.viewData;
        RecentSearchAdapter recentSearchAdapter = new RecentSearchAdapter(this.itemView.getContext());
        this.recentList.setAdapter(recentSearchAdapter);
        // A null or empty list hides the title and gives the adapter an empty list. On this path,
        // any click listener set by an earlier bind stays on the list view.
        if (StringUtils.isEmptyList(searches)) {
            ViewUtils.hide(this.title);
            recentSearchAdapter.setSearchResults(new ArrayList<>());
            return;
        }
        ViewUtils.show(this.title);
        recentSearchAdapter.setSearchResults(searches);
        this.recentList.setOnItemClickListener(RecentSearchClickAction.create(this, searches));
    }
}
