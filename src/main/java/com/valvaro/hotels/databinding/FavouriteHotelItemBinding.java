/*
 * A data-binding class for the favourite hotel list item layout. The constructor maps the inflated
 * view tree into an array slot per view, exposes the title, description and arrow views as fields,
 * and marks itself dirty. The layout has no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings only keep the dirty-flag bookkeeping consistent. The static
 * inflate and bind overloads all end in DataBindingUtil or in bind, which checks the root tag
 * before constructing.
 */
package com.valvaro.hotels.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.directtalk.R;
import com.zalreto.view.TextView;

public class FavouriteHotelItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so the
        // three children take slots 1 to 3, and the count 4 passed in the constructor must cover
        // them all.
        VIEWS_WITH_IDS.put(R.id.list_title_tv, 1);
        VIEWS_WITH_IDS.put(R.id.list_desc_tv, 2);
        VIEWS_WITH_IDS.put(R.id.arrow_right, 3);
    }

    @NonNull
    public final ImageView arrowRight;
    @NonNull
    public final TextView listDescription;
    @NonNull
    public final TextView listTitle;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starting at -1, with every bit set, keeps the binding dirty until invalidateAll narrows it
     * to the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public FavouriteHotelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class that this layout observes no local fields, which
        // matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        arrowRight = (ImageView) bindings[3];
        listDescription = (TextView) bindings[2];
        listTitle = (TextView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once it is mapped. setRootTag then records
        // this binding on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are written under the lock because executeBindings reads and clears them
            // under the same lock. 0x1 is the only bit this layout uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags atomically. No expressions are bound, so nothing further is
        // done with them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FavouriteHotelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With a null root and attachToRoot false, the binding's view
        // is returned without being attached to any parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavouriteHotelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FavouriteHotelItemBinding) DataBindingUtil.inflate(inflater, R.layout.tz_item_list_favourite_hotel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FavouriteHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavouriteHotelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.tz_item_list_favourite_hotel, null, false), bindingComponent);
    }

    @NonNull
    public static FavouriteHotelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavouriteHotelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag comes from the layout resource. A view from any other layout throws,
        // and the message includes whatever tag it carried, which may be null.
        if (!"layout/tz_item_list_favourite_hotel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavouriteHotelItemBinding(bindingComponent, view);
    }
}
