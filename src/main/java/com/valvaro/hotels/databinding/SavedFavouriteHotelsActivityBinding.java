/*
 * A data-binding class for the saved favourite hotels screen, whose layout includes a toolbar
 * layout. The constructor fills seven slots: the root, the included toolbar, the content frame,
 * the loading container, the progress view, the loading text and the error view. It registers the
 * toolbar binding as contained and forces a first rebind. Invalidation, pending checks and
 * execution all reach into the toolbar binding. A change reported by the toolbar sets this
 * binding's own dirty bit.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalreto.directtalk.R;
import com.zalreto.toolbar.ToolbarBinding;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;

public class SavedFavouriteHotelsActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The root at index 0 holds the include, and the toolbar layout fills slot 1. That is why
        // the id map starts at 2, and why IncludedLayouts is sized 7 to match the count passed to
        // mapBindings.
        INCLUDES.setIncludes(0, new String[]{"tz_toolbar_binding"}, new int[]{1}, new int[]{R.layout.tz_toolbar_binding});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fragment_content_layout_fl, 2);
        VIEWS_WITH_IDS.put(R.id.loading_view_rl, 3);
        VIEWS_WITH_IDS.put(R.id.progress_view, 4);
        VIEWS_WITH_IDS.put(R.id.loading_tv, 5);
        VIEWS_WITH_IDS.put(R.id.error_view, 6);
    }

    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final FrameLayout fragmentContentLayout;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final RelativeLayout loadingViewLayout;
    @NonNull
    public final JhampakView progressView;
    @Nullable
    public final ToolbarBinding toolbarBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 records a toolbar change and bit 0x2 a full invalidation. Starting at -1 sets both
     * until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public SavedFavouriteHotelsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the toolbar binding, which onFieldChange
        // handles as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        errorView = (ErrorView) bindings[6];
        fragmentContentLayout = (FrameLayout) bindings[2];
        loadingText = (TextView) bindings[5];
        loadingViewLayout = (RelativeLayout) bindings[3];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        progressView = (JhampakView) bindings[4];
        toolbarBinding = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child of this binding, so its rebinds are driven through this
        // binding's pass.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the next pass rebinds the toolbar too, not only
        // this layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller waiting on this binding
        // also waits for the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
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
            case 0:
                return onToolbarBindingChange((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarBindingChange(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports the change as handled. Any other field id from
        // the toolbar returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local flags are read and cleared but not consulted. The toolbar's own bindings run
        // as part of this pass.
        executeBindingsOn(toolbarBinding);
    }

    @NonNull
    public static SavedFavouriteHotelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedFavouriteHotelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SavedFavouriteHotelsActivityBinding) DataBindingUtil.inflate(inflater, R.layout.tz_activity_saved_favourite_hotels, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SavedFavouriteHotelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedFavouriteHotelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag is still checked.
        return bind(inflater.inflate(R.layout.tz_activity_saved_favourite_hotels, null, false), bindingComponent);
    }

    @NonNull
    public static SavedFavouriteHotelsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedFavouriteHotelsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag passes. Any other tag, including null,
        // throws with the actual tag in the message.
        if (!"layout/tz_activity_saved_favourite_hotels_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SavedFavouriteHotelsActivityBinding(bindingComponent, view);
    }
}
