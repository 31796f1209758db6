// Stand-in for the Android data binding runtime (com.android.databinding:library, not on Maven Central): the base of generated bindings.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of a generated layout binding: keeps the root view, finds the bound views of the layout
 * (mapBindings) and runs the subclass's executeBindings when bindings are pending.
 */
public abstract class ViewDataBinding {

    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View root;
    protected final DataBindingComponent mBindingComponent;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** An included layout's binding; it is bound with this one. */
    protected void setContainedBinding(ViewDataBinding included) {
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    /** The binding made for this root view, if any. */
    static ViewDataBinding getBinding(View view) {
        return BINDINGS.get(view);
    }

    /**
     * Slot 0 is the root; the other slots are the views whose ids viewsWithIds maps to a slot,
     * and the roots of included layouts (tagged "layout/NAME_0"), bound to their own bindings.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapViews(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                 IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index > 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (includes != null && view.getTag() instanceof String) {
            int slot = includes.slotForTag((String) view.getTag());
            if (slot > 0 && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, view, includes.layoutForTag((String) view.getTag()));
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds);
            }
        }
    }

    /** The layouts a binding's layout includes: per group, their names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int slotForTag(String tag) {
            int[] found = find(tag);
            return found == null ? -1 : indexes[found[0]][found[1]];
        }

        int layoutForTag(String tag) {
            int[] found = find(tag);
            return found == null ? 0 : layoutIds[found[0]][found[1]];
        }

        private int[] find(String tag) {
            for (int group = 0; group < layouts.length; group++) {
                if (layouts[group] == null) {
                    continue;
                }
                for (int i = 0; i < layouts[group].length; i++) {
                    if (tag.startsWith("layout/" + layouts[group][i] + "_")) {
                        return new int[]{group, i};
                    }
                }
            }
            return null;
        }
    }
}
