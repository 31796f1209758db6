/*
 * Lays out children like a LinearLayout while acting as a single-choice radio group, and that
 * includes RadioButtons nested inside child layouts. The constructors register a
 * HierarchyChangeDelegate that, for each added child, walks that child and its current descendants
 * and gives each RadioButton an id and the shared CheckedChangeListener. checkedId holds the one
 * selected id: user taps reach CheckedChangeListener, which unchecks the old button and records
 * the new one, and checkById and addView do the same from code. suppressCheckCallback is raised
 * around each setChecked made by this class, so those echoes are not taken for taps. Every
 * selection change goes through setCheckedId, which notifies the callback.
 */
package com.valvaro.food.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Random;

public class RadioGroupView extends LinearLayout {
    /**
     * -1, the same value as View.NO_ID, means nothing is selected.
     */
    private int checkedId = -1;
    private CheckedChangeListener checkedChangeListener;
    private HierarchyChangeDelegate hierarchyDelegate;
    private OnCheckedChangeListener checkedCallback;

    /**
     * True while this class calls setChecked itself; CheckedChangeListener ignores events while it
     * is set.
     */
    private boolean suppressCheckCallback = false;

    public RadioGroupView(Context context) {
        super(context);
        // Only the code-built view forces vertical; the XML constructor keeps whatever orientation
        // the attributes give, and LinearLayout defaults to horizontal.
        setOrientation(VERTICAL);
        initListeners();
    }

    public RadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    private void initListeners() {
        checkedChangeListener = new CheckedChangeListener();
        hierarchyDelegate = new HierarchyChangeDelegate();
        // Calls super directly because the override below would only store the delegate as the
        // forwarded listener and would not register it.
        super.setOnHierarchyChangeListener(hierarchyDelegate);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener onHierarchyChangeListener) {
        // The caller's listener still runs, after the delegate has wired up the child.
        hierarchyDelegate.parentListener = onHierarchyChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // During inflation addView may have set checkedId from a button checked in XML; this
        // re-applies that check with the listener muted and then reports it to the callback.
        if (checkedId != -1) {
            suppressCheckCallback = true;
            setChildChecked(checkedId, true);
            suppressCheckCallback = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            // Runs before super.addView, so the button has no listener yet; the last checked
            // button wins, so with XML buttons A and B both checked, B stays checked and A is
            // unchecked.
            if (button.isChecked()) {
                // A checked button needs an id so that checkedId can point at it.
                if (button.getId() == -1) {
                    button.setId(generateViewIdCompat());
                }
                suppressCheckCallback = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                suppressCheckCallback = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    public void checkById(@IdRes int id) {
        // Selecting the current id does nothing, but -1 always gets past this check, so clearCheck
        // with nothing selected still notifies with -1.
        if (id != -1 && (id == checkedId)) {
            return;
        }

        suppressCheckCallback = true;
        if (checkedId != -1) {
            setChildChecked(checkedId, false);
        }

        if (id != -1) {
            setChildChecked(id, true);
        }
        suppressCheckCallback = false;

        setCheckedId(id);
    }

    /**
     * Notifies on every call, even when the id has not changed.
     */
    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (checkedCallback != null) {
            checkedCallback.onCheckedChanged(this, checkedId);
        }
    }

    private void setChildChecked(int id, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons can be checked too; an id
        // that matches nothing, or matches something other than a RadioButton, is ignored.
        View checkedView = findViewById(id);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void clearCheck() {
        checkById(-1);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedCallback = listener;
    }

    @Override
    public RadioGroupLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioGroupLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any LinearLayout params (this class's own and RadioGroup's alike) are kept as given.
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content in both directions.
        return new RadioGroupLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this view as a RadioGroup.
        return RadioGroup.class.getName();
    }

    private int generateViewIdCompat() {
        // View.generateViewId exists only from API 17, so older devices get a random int instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return new Random().nextInt();
        } else {
            return View.generateViewId();
        }
    }

    /**
     * Fires on every state change of a wired button; it never reads isChecked and always records
     * the sending button as selected.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!suppressCheckCallback) {
                // Raised so that unchecking the old button, which re-enters this listener, is
                // ignored and does not overwrite checkedId.
                suppressCheckCallback = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                suppressCheckCallback = false;

                final int id = buttonView.getId();
                setCheckedId(id);
            }
        }
    }

    private class HierarchyChangeDelegate implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener parentListener;

        /**
         * Recurses through the ViewGroups present at this moment; a button added to a nested group
         * later does not pass through here.
         */
        public void applyCheckedListener(View view) {
            if (view instanceof RadioButton) {
                if (view.getId() == -1) {
                    view.setId(generateViewIdCompat());
                }
                ((RadioButton) view).setOnCheckedChangeListener(checkedChangeListener);
            }

            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.getChildCount() != 0) {
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        applyCheckedListener(viewGroup.getChildAt(i));
                    }
                }
            }
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            applyCheckedListener(child);

            if (parent == RadioGroupView.this && child instanceof RadioButton) {
                if (child.getId() == -1) {
                    child.setId(generateViewIdCompat());
                }
                ((RadioButton) child).setOnCheckedChangeListener(checkedChangeListener);
            }

            // Forwards to the listener set through setOnHierarchyChangeListener, if there is one.
            if (parentListener != null) {
                parentListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Only direct RadioButton children lose the shared listener; nested ones keep it.
            if (parent == RadioGroupView.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (parentListener != null) {
                parentListener.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * Receives the new checkedId, which is -1 when the selection is cleared.
     */
    public static interface OnCheckedChangeListener {
        public void onCheckedChanged(RadioGroupView group, @IdRes int checkedId);
    }

    public static class RadioGroupLayoutParams extends LinearLayout.LayoutParams {
        public RadioGroupLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public RadioGroupLayoutParams(int width, int height) {
            super(width, height);
        }

        public RadioGroupLayoutParams(int width, int height, float initWeight) {
            super(width, height, initWeight);
        }

        public RadioGroupLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public RadioGroupLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * A missing layout_width or layout_height becomes WRAP_CONTENT instead of failing, so XML
         * children may leave them out.
         */
        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }
}
