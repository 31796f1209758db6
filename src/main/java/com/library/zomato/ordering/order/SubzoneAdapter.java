package com.library.zomato.ordering.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.util.ArrayList;

/**
 * Subzone suggestions of the add-address form: one group per section (delivery areas,
 * neighborhoods or search results), one child per subzone. Picking a child makes it the
 * address's subzone.
 */
class SubzoneAdapter extends BaseExpandableListAdapter {

    final AddUserAddressFragment fragment;
    final ArrayList<SubzoneSection> sections;
    final StickyHeaderExpandableListView listView;

    SubzoneAdapter(AddUserAddressFragment fragment, ArrayList<SubzoneSection> sections, StickyHeaderExpandableListView listView) {
        this.fragment = fragment;
        this.sections = sections;
        this.listView = listView;
    }

    /**
     * Adds a subzone to the restaurant's delivery areas (section type 1), if that section is shown.
     */
    void addSubzone(CartEntry subzone) {
        for (SubzoneSection section : sections) {
            if (section.getType() == 1) {
                section.getItems().add(subzone);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sections.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        SubzoneSection section = sections.get(groupPosition);
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        if (section.isNonDeliveryAreas()) {
            title.setText(fragment.buildNonDeliveryText(section.getTitle()));
        } else {
            title.setText(section.getTitle());
        }
        title.setTextColor(fragment.getResources().getColor(R.color.color_black));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final CartEntry subzone = (CartEntry) getChild(groupPosition, childPosition);
        TextView name = (TextView) view.findViewById(android.R.id.text1);
        name.setText(subzone.getHint());
        name.setTextColor(fragment.getResources().getColor(R.color.color_black));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubzone(subzone);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The slot holds the subzone id; the current-location entry carries its subzone name as title.
     */
    void selectSubzone(CartEntry subzone) {
        if (!fragment.isAdded() || fragment.getView() == null || subzone.getSlot() <= 0) {
            return;
        }
        String name = "delivery_subzone".equals(subzone.getTag()) && subzone.getTitle() != null && subzone.getTitle().length() > 0
                ? subzone.getTitle() : subzone.getHint();
        fragment.deliverySubzoneId = subzone.getSlot();
        fragment.subzoneName = name;
        fragment.localityName = name;
        fragment.subzoneInput.removeTextChangedListener(fragment.subzoneWatcher);
        fragment.subzoneInput.setText(name);
        fragment.subzoneInput.addTextChangedListener(fragment.subzoneWatcher);
        fragment.subzoneInput.setError(null);
        fragment.subzoneError.setVisibility(View.GONE);
        fragment.subzoneSearchContainer.setVisibility(View.GONE);
        fragment.getView().findViewById(R.id.address_preview_header).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(R.id.addressPreviewLayout).setVisibility(View.VISIBLE);
        fragment.lastSearch = "";
        fragment.showPreview();
        fragment.addressLine1.requestFocus();
    }
}
