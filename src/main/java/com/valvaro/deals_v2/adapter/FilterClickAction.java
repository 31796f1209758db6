package com.valvaro.deals_v2.adapter;

import com.valvaro.deals_v2.model.DealFilterAttribute;
import i.d.c_2;
import i.k.d_2;

/**
 * Applies selection rules after a chip is tapped, then forwards a null tick to the shared check
 * subject.
 */
final class FilterClickAction implements c_2 {

    private final FilterButtonGroupAdapter adapter;
    private final d_2 subject;

    private FilterClickAction(FilterButtonGroupAdapter adapter, d_2 subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    public static c_2 create(FilterButtonGroupAdapter adapter,
                             d_2 subject) {
        return new FilterClickAction(adapter, subject);
    }

    @Override
    public void call(Object o) {
        DealFilterAttribute filterAttribute = (DealFilterAttribute)o;
        // In single-choice mode the previously selected chip is cleared, so at most one stays
        // selected.
        if (adapter.multiValued < 1) {
            DealFilterAttribute selectedAttribute = adapter.findOtherSelected(filterAttribute);
            if (selectedAttribute != null) {
                if (!filterAttribute.value.equalsIgnoreCase(selectedAttribute.value) ){
                    selectedAttribute.isSelected = false;
                }
            }
        }
        // Redraws every chip, because the deselected one may be anywhere in the list.
        adapter.notifyDataSetChanged();
        subject.a((Object) null);
    }
}
