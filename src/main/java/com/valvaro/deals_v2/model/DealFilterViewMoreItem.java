/*
 * Model for a filter "view more" entry holding a title, a text and a list of DealFilterAttribute
 * objects, written to parcels by DealFilterViewMoreItem$$Parcelable. copy makes this item take
 * another item's values while giving it its own attribute list and objects.
 */
package com.valvaro.deals_v2.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DealFilterViewMoreItem extends DealFilterItem{

    public String title;
    public String text;
    public List<DealFilterAttribute> invisibleFilterAttr;

    /**
     * item must be a DealFilterViewMoreItem, or the cast throws ClassCastException. Its
     * invisibleFilterAttr must be non-null, because size() is called on it. Its elements must also
     * be non-null, because getKey is called on each.
     */
    @Override
    public void copy(Object item) {
        DealFilterViewMoreItem dealFilterViewMoreItem = (DealFilterViewMoreItem) item;
        title = dealFilterViewMoreItem.title;
        text = dealFilterViewMoreItem.text;
        invisibleFilterAttr = dealFilterViewMoreItem.invisibleFilterAttr;
        // Replaces the reference taken on the previous line with a new list sized to the source,
        // so adding to or removing from this list leaves the source's list unchanged.
        invisibleFilterAttr = new ArrayList<>(dealFilterViewMoreItem.invisibleFilterAttr.size());
        for(DealFilterAttribute sortAttr : dealFilterViewMoreItem.invisibleFilterAttr) {
            // Each element is a new DealFilterAttribute that gets the source's key and view type
            // before copy(sortAttr) is applied, so this item and the source share no attribute
            // instances.
            DealFilterAttribute sortAttribute = (DealFilterAttribute) new DealFilterAttribute()
                    .setKey(sortAttr.getKey())
                    .setItemViewType(sortAttr.getItemViewType());
            sortAttribute.copy(sortAttr);
            invisibleFilterAttr.add(sortAttribute);
        }
    }
}
