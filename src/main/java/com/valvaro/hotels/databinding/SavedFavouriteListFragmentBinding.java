/*
 * A data-binding class for a layout whose root is itself a RecyclerView. With no id map and no
 * includes, mapBindings fills one slot, which becomes the public recyclerView field. There are no
 * variables or observed fields, so the remaining methods only set, test and clear one dirty bit.
 * The static inflate and bind overloads end in DataBindingUtil or in the tag-checked bind.
 */
package com.valvaro.hotels.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.directtalk.R;

public class SavedFavouriteListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because the only bound view is the root, which is reached as slot 0 without an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starting at -1 keeps the binding dirty until the constructor's invalidateAll narrows the
     * flags to 0x1.
     */
    private long dirtyFlags = -1;

    public SavedFavouriteListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        recyclerView = (RecyclerView) bindings[0];
        // The root is also the recyclerView. Clearing its layout marker tag comes first, and
        // setRootTag then records this binding on it.
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings uses to read and clear the same field.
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
        // The flags are taken and reset under the lock. There is no expression for them to drive.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SavedFavouriteListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedFavouriteListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that DataBindingUtil produced a binding for this layout id. With a
        // non-null root and attachToRoot true, the list is added to that parent.
        return (SavedFavouriteListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.tz_fragment_hotel_saved_favourite_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SavedFavouriteListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedFavouriteListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tz_fragment_hotel_saved_favourite_list, null, false), bindingComponent);
    }

    @NonNull
    public static SavedFavouriteListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedFavouriteListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or an untagged
        // view where getTag is null, throws with the actual tag in the message.
        if (!"layout/tz_fragment_hotel_saved_favourite_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SavedFavouriteListFragmentBinding(bindingComponent, view);
    }
}
