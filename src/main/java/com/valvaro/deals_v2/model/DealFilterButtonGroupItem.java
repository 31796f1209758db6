/*
 * Holds a list of filter attributes plus three int settings. getAllSelectedValues gathers the
 * value strings of attributes marked selected, and copy replaces this item's state with a deep
 * copy of another item's.
 */
package com.valvaro.deals_v2.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.parceler.Parcel;

import com.zalreto.utilities.StringUtils;

/**
 * Model class for filter button group
 */
@Parcel
public class DealFilterButtonGroupItem extends DealFilterItem {

    public List<DealFilterAttribute> radioAttributeList;
    public int spanCount;
    public int isNoneValued;
    public int isMultiValued;

    /**
     * Duplicate values collapse into one entry. The result is an empty set when
     * StringUtils.isEmptyList reports the list empty.
     */
    public HashSet<String> getAllSelectedValues(){
        HashSet<String> values = new HashSet<>();
        if (!StringUtils.isEmptyList(this.radioAttributeList)){
            for (DealFilterAttribute attribute : this.radioAttributeList){
                if (attribute.isSelected){
                    values.add(attribute.value);
                }
            }
        }
        return values;
    }

    @Override
    public void copy(Object copyFrom) {
        // copyFrom must be a DealFilterButtonGroupItem or the cast throws ClassCastException. The
        // three ints are copied before the null check, so they are taken even when the source list
        // is null.
        DealFilterButtonGroupItem p = (DealFilterButtonGroupItem) copyFrom;
        this.isMultiValued = p.isMultiValued;
        this.isNoneValued = p.isNoneValued;
        this.spanCount = p.spanCount;
        if (p.radioAttributeList == null) {
            this.radioAttributeList = null;
            return;
        }
        // Each attribute is rebuilt as a new object, so later edits to this item's attributes,
        // such as toggling isSelected, do not reach the source item.
        this.radioAttributeList = new ArrayList<>(p.radioAttributeList.size());
        for (DealFilterAttribute orig : p.radioAttributeList) {
            DealFilterAttribute attributeCopy = new DealFilterAttribute();
            // DealFilterAttribute.copy copies only its five own fields, so key and item view type
            // are set here first.
            attributeCopy.setKey(orig.getKey());
            attributeCopy.setItemViewType(orig.getItemViewType());
            attributeCopy.copy(orig);
            this.radioAttributeList.add(attributeCopy);
        }
    }
}
