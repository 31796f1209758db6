package com.zalreto.landing;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zalreto.components.fragments.BaseFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONArray;

/**
 * Keeps a stack of {@link Fragment}s for every tab and shows the top fragment of the selected
 * tab inside a single container.
 */
public class TabFragmentManager {

    /**
     * Keys are prefixed with the class name so they cannot collide with other entries in the same
     * Bundle.
     */
    private final static String EXTRA_TAG_COUNT_KEY = TabFragmentManager.class.getName() + ":" +
            "EXTRA_TAG_COUNT";
    private final static String EXTRA_SELECTED_TAB_INDEX_KEY = TabFragmentManager.class.getName
            () + ":" + "EXTRA_SELECTED_TAB_INDEX";
    private final static String EXTRA_CURRENT_FRAGMENT_KEY = TabFragmentManager.class.getName() +
            ":" + "EXTRA_CURRENT_FRAGMENT";
    private final static String EXTRA_FRAGMENT_STACK_KEY = TabFragmentManager.class.getName() + ":" +
            "EXTRA_FRAGMENT_STACK";

    private final List<Stack<Fragment>> tabStacks;
    private final FragmentManager fragmentManager;
    @IdRes
    private int containerViewId;
    /**
     * This counter only grows, so every tag from createTag is distinct within this manager.
     */
    private int fragmentCounter;

    private OnTabChangeListener listener;
    private Fragment currentFragment;
    /**
     * -1 means no tab has been selected yet. Call switchTab first, because pushFragment,
     * popFragment, popToRoot and getCurrentStack index tabStacks with this value.
     */
    int currentTabIndex = -1;
    /**
     * Stays -1 unless the five-argument constructor supplies a value.
     */
    private int containerId = -1;

    /**
     * Create a {@link TabFragmentManager} with one root fragment per tab.
     *
     * @param savedInstanceState Saved state, may be null
     * @param fm                 {@link FragmentManager} for the fragments
     * @param containerViewId    A Container to replace the Fragments in this class
     * @param fragments          A list of Fragments, one for each tab
     */
    public TabFragmentManager(Bundle savedInstanceState, @NonNull FragmentManager fm, @IdRes int containerViewId,
                              @NonNull List<Fragment> fragments) {
        this.fragmentManager = fm;
        this.containerViewId = containerViewId;
        // One stack per tab, each starting with that tab's root fragment. The tab index is the
        // fragment's position in the list.
        this.tabStacks = new ArrayList<>(fragments.size());
        if (savedInstanceState == null) {
            for (Fragment fragment : fragments) {
                Stack<Fragment> tabStack = new Stack<>();
                tabStack.add(fragment);
                tabStacks.add(tabStack);
            }
        } else {
            restoreState(savedInstanceState, fragments);
        }

    }

    /**
     * Create a {@link TabFragmentManager} for the Fragments
     *
     * @param savedInstanceState Saved state, may be null
     * @param fm                 {@link FragmentManager} for the
     *                           {@link android.support.v4.app.Fragment}s
     * @param containerViewId    A Container to replace the Fragments in this class
     * @param fragments          A list of Fragments {@code {Fragment1, Fragment 2, Fragment 3}}.
     *                           This list should have a {@link Fragment} for each tab.
     */
    public TabFragmentManager(Bundle savedInstanceState, @NonNull FragmentManager fm, @IdRes int containerViewId,
                              @NonNull List<Fragment> fragments, int containerId) {
        this(savedInstanceState, fm, containerViewId, fragments);
        this.containerId = containerId;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Switch to another tab, attaching the top fragment of its stack or adding it if it is not
     * added yet.
     * <b>NOTE : </b> This does not push the next fragment into the backstack
     *
     * @param tabIndex Index of the selected Tab
     * @throws IndexOutOfBoundsException if no stack exists for the tabIndex
     */
    public void switchTab(final int tabIndex) {
        if (tabIndex >= tabStacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been " +
                    "initialized, Index : " + tabIndex + ", current stack size : " + tabStacks
                    .size() + ". Make sure to create all of the tabs you need in the Constructor"
            );
        }

        // Selecting the tab that is already current does nothing and does not call the listener.
        if (currentTabIndex != tabIndex) {
            currentTabIndex = tabIndex;
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.setTransition(containerId);
            // this.currentFragment still holds the outgoing fragment at this point. It is replaced
            // only after the transaction is built.
            detachCurrentFragment(trans);
            Fragment currentFragment = attachTopFragment(trans);
            // A non-null result means the top fragment was found by its tag and reattached.
            // Otherwise it has never been added, so it is added under a fresh tag.
            if (currentFragment != null) {
                trans.commitAllowingStateLoss();
            } else if (!tabStacks.get(currentTabIndex).isEmpty()) {
                currentFragment = tabStacks.get(currentTabIndex).peek();
                // createTag gives, for example, "com.example.HomeFragment3" when fragmentCounter
                // was 2.
                trans.add(containerViewId, currentFragment,
                        createTag(currentFragment));
                trans.attach(currentFragment).commitAllowingStateLoss();
            }
            this.currentFragment = currentFragment;
            if (listener != null) {
                listener.onFragmentChanged(currentFragment, currentTabIndex);
            }
        }
    }

    /**
     * Same as {@link #switchTab(int)}, handing the args to the shown fragment.
     *
     * @return true if the tab was switched
     */
    public boolean switchTabWithArgs(final int tabIndex, Bundle args) {
        boolean switched = false;
        if (tabIndex >= tabStacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been " +
                    "initialized, Index : " + tabIndex + ", current stack size : " + tabStacks
                    .size() + ". Make sure to create all of the tabs you need in the Constructor");
        }

        if (currentTabIndex != tabIndex) {
            currentTabIndex = tabIndex;
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.setTransition(containerId);
            detachCurrentFragment(trans);
            Fragment currentFragment = attachTopFragmentWithArgs(trans, args);
            if (currentFragment != null) {
                trans.commitAllowingStateLoss();
            } else if (!tabStacks.get(currentTabIndex).isEmpty()) {
                currentFragment = tabStacks.get(currentTabIndex).peek();
                if (args != null) {
                    // BaseFragment takes args through setExtraInfo. Any other fragment gets them
                    // as arguments before it is first added.
                    if (currentFragment instanceof BaseFragment) {
                        ((BaseFragment) currentFragment).setExtraInfo(args);
                    } else {
                        currentFragment.setArguments(args);
                    }

                }
                trans.add(containerViewId, currentFragment,
                        createTag(currentFragment));
                trans.attach(currentFragment).commitAllowingStateLoss();
            }
            this.currentFragment = currentFragment;
            if (listener != null) {
                listener.onFragmentChanged(currentFragment, currentTabIndex);
            }
            switched = true;
        }
        // False means tabIndex was already current and nothing changed.
        return switched;
    }

    /**
     * Add a {@link Fragment} to the current Fragment and use it as the current active {@link
     * Fragment}.
     * Hide/detach the current fragment
     * Add a new Fragment to the current fragmentContainer
     * push it into the stack
     * assign it to the currentFragment
     *
     * @param f Fragment to be added
     */
    public void pushFragment(final Fragment f) {
        // A null fragment is ignored. The pushed fragment goes on top of the current tab's stack
        // and is reported through the one-argument callback.
        if (f != null) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.setTransition(containerId);
            detachCurrentFragment(trans);
            trans.add(containerViewId, f, createTag(f));
            trans.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            tabStacks.get(currentTabIndex).push(f);
            this.currentFragment = f;
            if (this.listener != null) {
                this.listener.onFragmentChanged(this.currentFragment);
            }
        }
    }

    /**
     * Pop the Fragment and Attach / add previous
     */
    public void popFragment() {
        // Does nothing when there is no current fragment.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.setTransition(containerId);
            trans.remove(currentFragment);
            Stack<Fragment> stack = tabStacks.get(currentTabIndex);
            // When only the root is left, popping empties the stack and the current fragment
            // becomes null.
            if (!stack.isEmpty()) {
                stack.pop();
            }
            Fragment topFragment = attachTopFragment(trans);
            if (topFragment == null && !stack.isEmpty()) {
                topFragment = stack.peek();
                // The fragment's existing tag is reused so that the tags saved in saveState still
                // match.
                trans.add(containerViewId, topFragment, topFragment.getTag());
            }
            trans.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            this.currentFragment = topFragment;
            if (this.listener != null) {
                this.listener.onFragmentChanged(this.currentFragment);
            }
        }
    }

    /**
     * Pop every {@link Fragment} above the root of the current tab, and attach the root {@link Fragment}
     */
    public void popToRoot() {
        Stack<Fragment> stack = tabStacks.get(currentTabIndex);
        // Does nothing when the tab holds only its root.
        if (stack.size() > 1) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.setTransition(containerId);
            while (stack.size() > 1) {
                Fragment toRemove = fragmentManager.findFragmentByTag(stack.peek().getTag());
                if (toRemove != null) {
                    stack.pop();
                    trans.remove(toRemove);
                }
            }
            Fragment topFragment = attachTopFragment(trans);
            if (topFragment != null) {
                trans.commitAllowingStateLoss();
            } else if (!stack.isEmpty()) {
                topFragment = stack.peek();
                trans.add(containerViewId, topFragment, topFragment.getTag());
                trans.commitAllowingStateLoss();
                topFragment.setMenuVisibility(true);
                topFragment.setUserVisibleHint(true);
            }

            tabStacks.set(currentTabIndex, stack);
            this.currentFragment = topFragment;
            if (this.listener != null) {
                this.listener.onFragmentChanged(this.currentFragment);
            }
        }
    }

    /**
     * Save the tag counter, the selected tab and the fragment tags of every tab stack
     *
     * @param savedInstanceState
     */
    public void saveState(final Bundle savedInstanceState) {
        // Fragments never added have a null tag and are written as JSON null. For example, two
        // tabs give [["x.Home1","x.Detail2"],[null]].
        savedInstanceState.putInt(EXTRA_TAG_COUNT_KEY, fragmentCounter);
        savedInstanceState.putInt(EXTRA_SELECTED_TAB_INDEX_KEY, currentTabIndex);
        if (currentFragment != null) {
            savedInstanceState.putString(EXTRA_CURRENT_FRAGMENT_KEY,
                    currentFragment.getTag());
        }
        // Any failure while building the JSON is swallowed, and then the stack key is simply
        // absent.
        try {
            // build a Array for fragment tags
            JSONArray fragmentTagArray = new JSONArray();
            for (Stack<Fragment> stack : tabStacks) {
                JSONArray stackJson = new JSONArray();
                for (Fragment fragment : stack) {
                    stackJson.put(fragment.getTag());
                }
                fragmentTagArray.put(stackJson);
            }
            savedInstanceState.putString(EXTRA_FRAGMENT_STACK_KEY, fragmentTagArray.toString());
        } catch (Throwable e) {

        }
    }

    /**
     * Attach the top most fragment from the stack of the currentTabIndex
     *
     * @param trans Fragment Transaction to add the fragment
     * @return topFragment the top most fragment that was added, null if it doesn't exists
     */
    private
    @Nullable
    Fragment attachTopFragment(final FragmentTransaction trans) {
        Fragment topFragment = null;
        Stack<Fragment> stack = tabStacks.get(currentTabIndex);
        if (!stack.isEmpty()) {
            topFragment = fragmentManager.findFragmentByTag(stack.peek().getTag());
            if (topFragment != null) {
                trans.attach(topFragment);
                topFragment.setMenuVisibility(true);
                topFragment.setUserVisibleHint(true);
            }
        }
        return topFragment;
    }

    private
    @Nullable
    Fragment attachTopFragmentWithArgs(final FragmentTransaction trans, final Bundle args) {
        Fragment topFragment = null;
        Stack<Fragment> stack = tabStacks.get(currentTabIndex);
        if (!stack.isEmpty()) {
            topFragment = fragmentManager.findFragmentByTag(stack.peek().getTag());
            if (topFragment != null) {
                if (args != null && topFragment instanceof BaseFragment) {
                    ((BaseFragment) topFragment).setExtraInfo(args);
                }
                trans.attach(topFragment);
                topFragment.setMenuVisibility(true);
                topFragment.setUserVisibleHint(true);
            }
        }
        return topFragment;

    }

    private void detachCurrentFragment(FragmentTransaction trans) {
        Fragment currentFragment = getCurrentFragment();
        // Detach only if the current Fragment is found
        if (currentFragment != null) {
            trans.detach(currentFragment);
            currentFragment.setMenuVisibility(false);
            currentFragment.setUserVisibleHint(false);
        }
    }

    /**
     * Get the current Fragment presented to the user
     *
     * @return Active Fragment, null if no fragment exists
     */
    private
    @Nullable
    Fragment getCurrentFragment() {
        // Without a cached fragment, this looks up the top of the current tab's stack by tag. The
        // result is null if that fragment was never added.
        Fragment currentFragment = this.currentFragment;
        if (currentFragment == null && !tabStacks.get(currentTabIndex).isEmpty()) {
            currentFragment = fragmentManager.findFragmentByTag(tabStacks.get
                    (currentTabIndex).peek().getTag());
        }
        return currentFragment;
    }

    /**
     * Create a unique tag for Fragment
     *
     * @param fragment Fragment for which the tag is to be
     * @return Unique Fragment Tag
     */

    private String createTag(Fragment fragment) {
        // Pre-increment makes the first tag end in 1, for example "com.example.HomeFragment1".
        return fragment.getClass().getName() + ++fragmentCounter;
    }

    /**
     * Remove the fragments saved in the bundle and reset every tab to its template fragment
     *
     * @param savedState Saved state of the bundle
     */
    private void restoreState(final Bundle savedState, final List<Fragment> templateFragments) {
        // A parse failure, including a missing stack key, is caught, and the reset below still
        // runs.
        try {
            JSONArray fragmentTags = new JSONArray(savedState.getString(EXTRA_FRAGMENT_STACK_KEY));
            for (int i = 0; i < fragmentTags.length(); i++) {
                JSONArray stackJson = fragmentTags.getJSONArray(i);
                Stack<Fragment> stack = new Stack<>();
                if (stackJson.length() == 1) {
                    String fragmentTag = stackJson.getString(0);
                    Fragment fragment;
                    if (fragmentTag != null) {
                        // A JSON null written by saveState reads back as the string "null".
                        if ("null".equalsIgnoreCase(fragmentTag)) {
                            fragment = templateFragments.get(i);
                        } else {
                            fragment = fragmentManager.findFragmentByTag(fragmentTag);
                        }
                    } else {
                        fragment = templateFragments.get(i);
                    }

                    if (fragment != null) {
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                } else {
                    for (int j = 0; j < stackJson.length(); j++) {
                        String fragmentTag = stackJson.getString(j);
                        if (fragmentTag != null && !"null".equalsIgnoreCase(fragmentTag)) {
                            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
                            if (fragment != null) {
                                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                            }
                        }
                    }
                }

                tabStacks.add(stack);
            }
        } catch (Throwable ignored) {

        }
        // Everything the loop added is dropped. Every tab restarts with only its template
        // fragment, so saved back stacks are not rebuilt.
        tabStacks.clear();
        for (Fragment fragment : templateFragments) {
            Stack<Fragment> tabStack = new Stack<>();
            tabStack.add(fragment);
            tabStacks.add(tabStack);
        }
    }

    public
    @TabPosition
    int getTabCount() {
        return tabStacks == null ? 0 : tabStacks.size();
    }

    /**
     * Returns the live stack, not a copy. Pushing or popping it directly skips the fragment
     * transactions.
     */
    public Stack<Fragment> getCurrentStack() {
        return tabStacks.get(currentTabIndex);
    }

    /**
     * The two-argument form is called on tab switches. The one-argument form is called after push,
     * pop and popToRoot.
     */
    public interface OnTabChangeListener {

        void onFragmentChanged(Fragment currentFragment);

        void onFragmentChanged(Fragment currentFragment, int tabIndex);
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface TabMode {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TabPosition {

    }

    public static final int TAB_0 = 0x0;
    public static final int TAB_1 = 0x1;
    public static final int TAB_2 = 0x2;
    public static final int TAB_3 = 0x3;
    public static final int TAB_4 = 0x4;

}
