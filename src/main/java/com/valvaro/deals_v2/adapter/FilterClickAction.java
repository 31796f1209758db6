/*
 * Reacts to a chip selection in a FilterButtonGroupAdapter. In single-select mode it clears any
 * other selected attribute, then redraws all chips and sends a null signal on the check-clicks
 * subject.
 */
package com.valvaro.deals_v2.adapter;

import com.valvaro.deals_v2.model.DealFilterAttribute;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class FilterClickAction implements Action1 {

    private final FilterButtonGroupAdapter adapter;
    private final PublishSubject subject;

    private FilterClickAction(FilterButtonGroupAdapter adapter, PublishSubject subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    public static Action1 create(FilterButtonGroupAdapter adapter,
                             PublishSubject subject) {
        return new FilterClickAction(adapter, subject);
    }

    @Override
    public void call(Object o) {
        DealFilterAttribute filterAttribute = (DealFilterAttribute)o;
        if (adapter.multiValued < 1) {
            DealFilterAttribute selectedAttribute = adapter.findOtherSelected(filterAttribute);
            // The clicked attribute's own flag is left as it arrived; only the other selected
            // attribute is cleared.
            if (selectedAttribute != null) {
                if (!filterAttribute.value.equalsIgnoreCase(selectedAttribute.value) ){
                    selectedAttribute.isSelected = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The null value only signals that some selection changed.
        subject.onNext((Object) null);
    }
}
