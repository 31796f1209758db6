/*
 * Shows an ordering filter screen as two sliding pages: a main filters page with sort, cuisine,
 * delivery-time, cost, minimum-order and other sections, and a searchable cuisine picker on top of
 * it. Setup in onActivityCreated reads the caller's cuisine ids and filter map, snapshots the map
 * as a baseline and slides the filters page in. Once filterGroups holds the server categories,
 * applyCuisineSelection and applySelectedFilters mark matching children active, and
 * populateFilterSections builds one row set per group present. Row and chip views write active
 * choices back into selectedFilters, and updateFooterVisibility compares that map with the
 * baseline to slide the apply footer in or out.
 */
package com.library.zomato.ordering.order;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Category;
import com.library.zomato.ordering.data.SubCategory;
import com.library.zomato.ordering.listeners.ResponseCallback;
import com.library.zomato.ordering.ui.IconFont;
import com.library.zomato.ordering.ui.ZTextView;
import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class SearchFilterFragment extends ZomatoFragment implements
        TextWatcher {
    /**
     * Comma-separated cuisine ids from the arguments; applyCuisineSelection uses them to narrow
     * the "cuisines" group.
     */
    private String cuisineIds;
    /**
     * Copy of the filter map taken at setup, kept apart from selectedFilters so
     * updateFooterVisibility has a fixed baseline to compare against.
     */
    private HashMap<String, String> initialFilters;
    /**
     * Working filter map, keyed by filter name with the chosen type as value; row builders add and
     * remove entries and it is saved across instance-state restores.
     */
    HashMap<String, String> selectedFilters;
    OrderSDK orderSdk;
    View rootView;
    /**
     * Server filter categories keyed by group key ("sort", "cuisines", "delivery_time", "cft",
     * "min_order", "other"); must be filled before the apply and populate methods run, since they
     * read it without a null check.
     */
    HashMap<String, Category> filterGroups;
    Activity activity;
    int screenWidth;
    private int screenHeight;
    RelativeLayout filtersPage;
    CuisineAdapter cuisineAdapter;
    RelativeLayout cuisinePage;
    TextView cuisineText;
    int placeholderIndex;
    ResponseCallback filterListener;
    String selectedCuisineId;
    LinearLayout footer;
    /**
     * Page state values; only these two are compared in the toggle methods, and a page in any
     * other state is not animated.
     */
    public final int STATE_HIDDEN = 0;
    public final int STATE_SHOWN = 10;
    public int filtersPageState = STATE_HIDDEN;
    public int cuisinePageState = STATE_HIDDEN;
    /**
     * Guards that stop a second toggle from starting while a slide animation on the same page is
     * still in progress.
     */
    boolean filtersAnimating = false;
    boolean cuisineAnimating = false;
    boolean unusedFlag = false;
    /**
     * Locale-aware string comparer set up in onActivityCreated.
     */
    private Collator collator;
    private SharedPreferences prefs;

    /**
     * Builds the fragment with its arguments; the map is cloned so later edits the caller makes to
     * its own HashMap do not reach the stored arguments, and a null map leaves "filter_map" out so
     * onActivityCreated falls back to an empty map.
     */
    public static SearchFilterFragment newInstance(String paramString, HashMap<String, String> paramHashMap) {
        SearchFilterFragment localSearchFilterFragment = new SearchFilterFragment();
        Bundle localBundle = new Bundle();
        localBundle.putString("cuisine_ids", paramString);
        if (paramHashMap != null) {
            HashMap localHashMap = (HashMap) paramHashMap.clone();
            localBundle.putSerializable("filter_map", localHashMap);
        }
        localSearchFilterFragment.setArguments(localBundle);
        return localSearchFilterFragment;
    }

    @Override
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        this.activity = paramActivity;
        this.filterListener = ((ResponseCallback) paramActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackEvent("filterPage", "pageView", new HashMap());
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup, Bundle paramBundle) {
        // Inflates without a parent, so the layout is not attached here and the fragment manager
        // adds it to its container.
        return paramLayoutInflater.inflate(R.layout.ordering_filter_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        // Order matters here: arguments are read before any view work, the baseline is cloned
        // before anything edits selectedFilters, headers are wired before the filters page slides
        // in, and a saved map replaces selectedFilters last.
        super.onActivityCreated(paramBundle);
        this.rootView = getView();
        this.orderSdk = OrderSDK.getInstance();
        Bundle localBundle = getArguments();
        if (localBundle != null) {
            this.cuisineIds = localBundle.getString("cuisine_ids");
            this.selectedFilters = ((HashMap) localBundle.getSerializable("filter_map"));
            // Clone rather than share, so edits to selectedFilters leave the baseline unchanged
            // and the footer can tell that something changed.
            if (this.selectedFilters != null)
                this.initialFilters = ((HashMap) selectedFilters.clone());
        }
        // No "filter_map" argument means starting with an empty selection; initialFilters then
        // stays null and the footer stays hidden.
        if (this.selectedFilters == null)
            this.selectedFilters = new HashMap();
        this.screenWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        this.filtersPage = ((RelativeLayout) this.rootView.findViewById(R.id.home_filters_page));
        this.cuisinePage = ((RelativeLayout) this.rootView.findViewById(R.id.home_filters_cuisine_page));
        this.cuisineText = ((TextView) this.rootView.findViewById(R.id.cuisine_text));
        this.footer = ((LinearLayout) this.rootView.findViewById(R.id.filter_footer));
        // Footer height comes from a dimension resource, giving it the SDK's bottom-button height
        // whatever the layout declares.
        this.footer.getLayoutParams().height = (int) this.activity.getResources().getDimension(R.dimen.ordersdk_bottom_button);
        this.collator = Collator.getInstance(Locale.getDefault());
        // Strength 0 is Collator.PRIMARY, which ignores accent and case differences; decomposition
        // 1 is CANONICAL_DECOMPOSITION, so composed and decomposed accented letters compare equal.
        this.collator.setStrength(0);
        this.collator.setDecomposition(1);
        this.prefs = AppPreferences.getPreferences();
        setupFilterHeader();
        setupCuisineHeader(this.cuisinePage);
        // Starts with the filters page hidden, so this call slides it in from below.
        toggleFiltersPage();
        this.footer.setOnClickListener(new ApplyFilterListener(this));
        // Only a bundle written by onSaveInstanceState carries the "savedInstance" marker, so a
        // plain first launch keeps the map read from the arguments.
        if ((paramBundle != null) && (paramBundle.containsKey("savedInstance")))
            this.selectedFilters = ((HashMap) paramBundle.getSerializable("filter_map"));
    }

    /**
     * Narrows the "cuisines" group to the children whose type is in cuisineIds, keeping the
     * group's own order: for ids "5,1" and children of types 1, 2, 5 the result is [1, 5]. An id
     * listed twice adds the matching child twice. Null, empty or "0" ids leave the group
     * unchanged.
     */
    final void applyCuisineSelection() {
        String[] arrayOfString;
        ArrayList cuisines;
        ArrayList selectedCuisines;
        if ((this.cuisineIds != null) && (!"".equals(this.cuisineIds)) && (!"0".equals(this.cuisineIds))) {
            arrayOfString = this.cuisineIds.split(",");
            if (this.filterGroups.containsKey("cuisines")) {
                cuisines = ((Category) this.filterGroups.get("cuisines")).getChildren();
                selectedCuisines = new ArrayList();
                int i = 0;
                while (i < cuisines.size()) {
                    for (int j = 0; j < arrayOfString.length; j++) {
                        if (((SubCategory) cuisines.get(i)).getType().equals(arrayOfString[j]))
                            selectedCuisines.add(cuisines.get(i));
                    }
                    i += 1;
                }
                ((Category) this.filterGroups.get("cuisines")).getChildren().clear();
                ((Category) this.filterGroups.get("cuisines")).setChildren(selectedCuisines);
            }
        }
    }

    /**
     * Marks the first child of the named group that matches the entry as active. With
     * paramBoolean1 the entry key is compared with each child's name; otherwise the entry value is
     * compared with each child's type, ignoring case. Other children keep their current active
     * flag. A missing group or a null children list does nothing.
     */
    private void applyFilterEntry(Map.Entry<String, String> paramEntry, String paramString, boolean paramBoolean1, boolean paramBoolean2) {
        Category localCategory = (Category) this.filterGroups.get(paramString);
        if ((localCategory != null) && (localCategory.getChildren() != null)) {
            ArrayList localArrayList = localCategory.getChildren();
            int i = 0;
            while (i < localArrayList.size()) {
                String filterValue1;
                String filterValue2;
                if (paramBoolean1) {
                    filterValue1 = (String) paramEntry.getKey();
                    filterValue2 = ((SubCategory) localArrayList.get(i)).getName();
                } else {
                    filterValue1 = (String) paramEntry.getValue();
                    filterValue2 = ((SubCategory) localArrayList.get(i)).getType();
                }
                // Cuisine mode writes every child visited into the cuisine label and
                // selectedCuisineId; because the loop stops on a match, a match on the second of
                // three children leaves the second child's id and type there.
                if (paramBoolean2) {
                    this.cuisineText.setText(((SubCategory) localArrayList.get(i)).getId());
                    this.selectedCuisineId = ((SubCategory) localArrayList.get(i)).getType();
                }
                if (filterValue1.equalsIgnoreCase(filterValue2)) {
                    ((SubCategory) localArrayList.get(i)).setActive(true);
                    break;
                }
                i++;
            }
            localCategory.setChildren(localArrayList);
            this.filterGroups.put(paramString, localCategory);
        }
    }

    /**
     * Maps each selected filter key to its group: "cuisine" goes to "cuisines", "min-order" to
     * "min_order", "delivery_cft" to "cft", and "sort" and "delivery_time" keep their names. Every
     * other key is matched by name against the "other" group, because those entries use the filter
     * name as key. Only the "cuisine" entry updates the cuisine label.
     */
    final void applySelectedFilters() {
        Iterator localIterator = this.selectedFilters.entrySet().iterator();
        while (localIterator.hasNext()) {
            Map.Entry localEntry = (Map.Entry) localIterator.next();
            String str = (String) localEntry.getKey();
            if ("sort".equals(str)) {
                applyFilterEntry(localEntry, "sort", false, false);
            } else if ("cuisine".equals(str)) {
                applyFilterEntry(localEntry, "cuisines", false, true);
            } else if ("delivery_time".equals(str)) {
                applyFilterEntry(localEntry, "delivery_time", false, false);
            } else if ("min-order".equals(str)) {
                applyFilterEntry(localEntry, "min_order", false, false);
            } else if ("delivery_cft".equals(str)) {
                applyFilterEntry(localEntry, "cft", false, false);
            } else
                applyFilterEntry(localEntry, "other", true, false);
        }
    }

    /**
     * Styles the filters page header and wires its back button to dismiss and its reset button to
     * clear the choices.
     */
    public void setupFilterHeader() {
        this.filtersPage.findViewById(R.id.search_filters_header_container).setBackgroundColor(getResources().getColor(R.color.color_primary));
        this.filtersPage.findViewById(R.id.header_button_left).setBackgroundResource(R.drawable.ordersdk_feedback_ripple_white_overlay);
        ((TextView) this.filtersPage.findViewById(R.id.header_text)).setText(this.activity.getResources().getString(R.string.filters));
        this.filtersPage.findViewById(R.id.header_button_right_reset).setVisibility(View.VISIBLE);
        ((TextView) this.filtersPage.findViewById(R.id.header_button_left)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ordersdk_size16));
        this.filtersPage.findViewById(R.id.header_button_left).setOnClickListener(new DismissClickListener(this));
        this.filtersPage.findViewById(R.id.header_button_right_reset).setOnClickListener(new ResetFiltersListener(this));
    }

    /**
     * Wires the cuisine page header: back hides the keyboard, the header button and the in-field
     * clear button clear the cuisine choice, and typing in the search field reaches
     * afterTextChanged through this fragment.
     */
    private void setupCuisineHeader(View paramView) {
        paramView.findViewById(R.id.filter_cuisines_header).setBackgroundColor(getResources().getColor(R.color.color_primary));
        paramView.findViewById(R.id.header_button_left).setBackgroundResource(R.drawable.ordersdk_feedback_ripple_white_overlay);
        ((TextView) paramView.findViewById(R.id.header_button_right_reset)).setText(getResources().getString(R.string.clear));
        ((TextView) paramView.findViewById(R.id.header_button_left)).setText(this.activity.getResources().getString(R.string.ziconfont_back));
        paramView.findViewById(R.id.header_button_right_reset).setVisibility(View.VISIBLE);
        ((TextView) paramView.findViewById(R.id.header_text)).setText(R.string.select_cuisines);
        ((TextView) this.filtersPage.findViewById(R.id.header_button_left)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ordersdk_size16));
        paramView.findViewById(R.id.clear_button).setOnClickListener(new ClearCuisinesListener(this, paramView));
        paramView.findViewById(R.id.header_button_left).setOnClickListener(new HideKeyboardClickListener(this));
        paramView.findViewById(R.id.header_button_right_reset).setOnClickListener(new ClearCuisineSelectionListener(this, paramView));
        ((EditText) paramView.findViewById(R.id.filter_cuisines_text)).addTextChangedListener(this);
    }

    /**
     * Shows the apply footer only when the current selection differs from the non-empty baseline.
     * Example: baseline {sort=1, cft=2} and selection {sort=1, cft=3} count one equal entry, 1 is
     * not 2, so the footer slides up. Different sizes or a baseline key missing from the selection
     * (the loop stops early, so the count stays short) also count as different. A null or empty
     * baseline never shows the footer.
     */
    final void updateFooterVisibility() {
        if (this.selectedFilters != null) {
            boolean isDifferent = false;
            if ((this.initialFilters != null) && (this.initialFilters.size() > 0))
                if (this.initialFilters.size() == this.selectedFilters.size()) {
                    int equalCount = 0;
                    Iterator i = this.initialFilters.entrySet().iterator();
                    while (true) {
                        if (!i.hasNext())
                            break;
                        Map.Entry localEntry = (Map.Entry) i.next();
                        if (!this.selectedFilters.containsKey(localEntry.getKey()))
                            break;
                        int j;
                        if (((String) this.selectedFilters.get(localEntry.getKey())).equals(localEntry.getValue()))
                            j = equalCount + 1;
                        else
                            j = equalCount;
                        equalCount = j;
                    }
                    if (equalCount != this.initialFilters.size())
                        isDifferent = true;
                } else
                    isDifferent = true;
            // The visibility checks stop a repeat call from replaying the slide when the footer is
            // already in the target state.
            if (isDifferent) {
                if (this.footer.getVisibility() != View.VISIBLE) {
                    // Slides up from 200 px below its place over 200 ms; visibility is set right
                    // after the animation starts so the motion is seen.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.footer, "translationY", new float[]{200.0F, 0.0F});
                    objectAnimator.setDuration(200L);
                    objectAnimator.start();
                    this.footer.setVisibility(View.VISIBLE);
                }
            } else if (this.footer.getVisibility() != View.GONE) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.footer, "translationY", new float[]{0.0F, 200.0F});
                objectAnimator.setDuration(200L);
                objectAnimator.start();
                // The view is left visible while it slides down; HideViewRunnable runs after the
                // same 200 ms the animation takes.
                new Handler().postDelayed(new HideViewRunnable(this), 200L);
            }
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Gives selectedFilters a non-null map from creation; onActivityCreated then replaces it
        // from the arguments or from saved state.
        this.selectedFilters = new HashMap();
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        // Marker that onActivityCreated checks before taking the saved map over the arguments.
        paramBundle.putBoolean("savedInstance", true);
        if (this.selectedFilters != null)
            paramBundle.putSerializable("filter_map", this.selectedFilters);
        super.onSaveInstanceState(paramBundle);
    }

    @Override
    public boolean consumeBackPress() {
        if (this.cuisinePage.getVisibility() == View.VISIBLE) {
            toggleCuisinePage();
            return true;
        }
        toggleFiltersPage();
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence,
                                  int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence,
                              int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void afterTextChanged(Editable priceEditable) {
        // The clear button appears only when the query has non-blank text, so whitespace alone
        // keeps it hidden.
        if (priceEditable.toString().trim().length() > 0)
            this.cuisinePage.findViewById(R.id.clear_button).setVisibility(View.VISIBLE);
        else
            this.cuisinePage.findViewById(R.id.clear_button).setVisibility(View.GONE);
        // Passes the raw text, untrimmed, to the adapter's filter, which runs the search on the
        // cuisine list.
        if ((this.cuisineAdapter != null) && (this.cuisineAdapter.getFilter() != null))
            this.cuisineAdapter.getFilter().filter(priceEditable);
    }

    /**
     * Builds each section from filterGroups: a group that is present shows its label (set from the
     * category name) and container, filled by the matching builder, and a missing group hides
     * both. Sort uses stacked rows, cuisines use the picker page's list, delivery time, cost and
     * minimum order use equal-width chips, and "other" uses toggle rows.
     */
    final void populateFilterSections() {
        this.filtersPage.findViewById(R.id.filter_scroll).setVisibility(View.VISIBLE);
        Category sortCategory;
        if (this.filterGroups.containsKey("sort")) {
            sortCategory = (Category) this.filterGroups.get("sort");
            this.filtersPage.findViewById(R.id.sort_by_label).setVisibility(View.VISIBLE);
            LinearLayout localLinearLayout = (LinearLayout) this.filtersPage.findViewById(R.id.sort_by_container);
            localLinearLayout.setVisibility(View.VISIBLE);
            ((TextView) this.filtersPage.findViewById(R.id.sort_by_label)).setText(sortCategory.getName());
            ArrayList localArrayList = sortCategory.getChildren();
            // An empty or null sort list leaves the container visible but unfilled.
            if ((localArrayList != null) && (localArrayList.size() > 0))
                populateSortOptions(localLinearLayout, localArrayList);
        } else {
            this.filtersPage.findViewById(R.id.sort_by_label).setVisibility(View.GONE);
            this.filtersPage.findViewById(R.id.sort_by_container).setVisibility(View.GONE);
        }
        if (this.filterGroups.containsKey("cuisines")) {
            RelativeLayout cuisineLayout = (RelativeLayout) this.filtersPage.findViewById(R.id.cuisine_container);
            sortCategory = (Category) this.filterGroups.get("cuisines");
            this.filtersPage.findViewById(R.id.cuisine_label).setVisibility(View.VISIBLE);
            cuisineLayout.setVisibility(View.VISIBLE);
            ((TextView) this.filtersPage.findViewById(R.id.cuisine_label)).setText(sortCategory.getName());
            cuisineLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius10_rounded));
            // Elevation is set only above API 21 (Lollipop), so API 21 and older show the flat
            // drawable alone.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP)
                cuisineLayout.setElevation(2.0F);
            ArrayList localArrayList = sortCategory.getChildren();
            // Cuisine choices live on the separate picker page; building its adapter here also
            // hides that page's progress view and shows its list, and tapping the cuisine row on
            // the filters page is handled by ScrollToTopClickListener.
            this.cuisineAdapter = new CuisineAdapter(this, this.activity.getApplicationContext(), R.layout.ordering_cuisines_locality_list, localArrayList);
            ListView cuisineListView = (ListView) this.cuisinePage.findViewById(R.id.cuisines_list);
            cuisineListView.setAdapter(this.cuisineAdapter);
            this.cuisinePage.findViewById(R.id.filters_cuisine_progress_container).setVisibility(View.GONE);
            this.cuisinePage.findViewById(R.id.filters_cuisine_main).setVisibility(View.VISIBLE);
            cuisineListView.setOnItemClickListener(new CuisineItemClickListener(this, localArrayList));
            cuisineLayout.setOnClickListener(new ScrollToTopClickListener(this));
        } else {
            this.filtersPage.findViewById(R.id.cuisine_label).setVisibility(View.GONE);
            this.filtersPage.findViewById(R.id.cuisine_container).setVisibility(View.GONE);
        }
        if (this.filterGroups.containsKey("delivery_time")) {
            sortCategory = (Category) this.filterGroups.get("delivery_time");
            this.filtersPage.findViewById(R.id.delivery_time_label).setVisibility(View.VISIBLE);
            LinearLayout deliveryLayout = (LinearLayout) this.filtersPage.findViewById(R.id.delivery_time_container);
            deliveryLayout.setVisibility(View.VISIBLE);
            ((TextView) this.filtersPage.findViewById(R.id.delivery_time_label)).setText(sortCategory.getName());
            populateChipOptions(deliveryLayout, sortCategory.getChildren());
        } else {
            this.filtersPage.findViewById(R.id.delivery_time_label).setVisibility(View.GONE);
            this.filtersPage.findViewById(R.id.delivery_time_container).setVisibility(View.GONE);
        }
        if (this.filterGroups.containsKey("cft")) {
            sortCategory = (Category) this.filterGroups.get("cft");
            this.filtersPage.findViewById(R.id.cft_label).setVisibility(View.VISIBLE);
            LinearLayout cftLayout = (LinearLayout) this.filtersPage.findViewById(R.id.cft_container);
            cftLayout.setVisibility(View.VISIBLE);
            ((TextView) this.filtersPage.findViewById(R.id.cft_label)).setText(sortCategory.getName());
            populateChipOptions(cftLayout, sortCategory.getChildren());
        } else {
            this.filtersPage.findViewById(R.id.cft_label).setVisibility(View.GONE);
            this.filtersPage.findViewById(R.id.cft_container).setVisibility(View.GONE);
        }
        if (this.filterGroups.containsKey("min_order")) {
            sortCategory = (Category) this.filterGroups.get("min_order");
            this.filtersPage.findViewById(R.id.minimum_order_label).setVisibility(View.VISIBLE);
            LinearLayout minOrderLayout = (LinearLayout) this.filtersPage.findViewById(R.id.minimum_order_container);
            minOrderLayout.setVisibility(View.VISIBLE);
            ((TextView) this.filtersPage.findViewById(R.id.minimum_order_label)).setText(sortCategory.getName());
            populateChipOptions(minOrderLayout, sortCategory.getChildren());
        } else {
            this.filtersPage.findViewById(R.id.minimum_order_label).setVisibility(View.GONE);
            this.filtersPage.findViewById(R.id.minimum_order_container).setVisibility(View.GONE);
        }
        if (this.filterGroups.containsKey("other")) {
            sortCategory = (Category) this.filterGroups.get("other");
            this.filtersPage.findViewById(R.id.more_filter_label).setVisibility(View.VISIBLE);
            LinearLayout otherLayout = (LinearLayout) this.filtersPage.findViewById(R.id.more_filter_container);
            otherLayout.setVisibility(View.VISIBLE);
            ((TextView) this.filtersPage.findViewById(R.id.more_filter_label)).setText(sortCategory.getName());
            populateListOptions(otherLayout, sortCategory.getChildren());
        } else {
            this.filtersPage.findViewById(R.id.more_filter_label).setVisibility(View.GONE);
            this.filtersPage.findViewById(R.id.more_filter_container).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the sort rows as one stacked block: the first row takes a drawable with a flat
     * bottom, the last one with a flat top, and the middle rows plain boxes, each green with white
     * text when active. A one-item list only takes the first-row style. Each row's tag holds its
     * position and all rows share the same list and container with their select listener.
     */
    void populateSortOptions(LinearLayout layout, ArrayList<SubCategory> paramArrayList) {
        layout.removeAllViews();
        int i = 0;
        while (true) {
            if (i >= paramArrayList.size())
                return;
            View itemLayout = LayoutInflater.from(this.activity).inflate(R.layout.ordering_filter_item, null);
            itemLayout.setTag(i);
            RelativeLayout filterItemLayout = (RelativeLayout) itemLayout.findViewById(R.id.filter_item_layout);
            IconFont iconFont = (IconFont) itemLayout.findViewById(R.id.filter_icon);
            ZTextView textView = (ZTextView) itemLayout.findViewById(R.id.filter_text);
            // Dividers are hidden because the row backgrounds already separate the stacked items.
            itemLayout.findViewById(R.id.filter_divider).setVisibility(View.GONE);
            if (i == 0) {
                if (paramArrayList.get(i).isActive()) {
                    filterItemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_radius10_bottom_flat));
                    iconFont.setTextColor(getResources().getColor(R.color.color_original_white));
                    textView.setTextColor(getResources().getColor(R.color.color_original_white));
                } else {
                    filterItemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius10_bottom_flat));
                    iconFont.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                    textView.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                }
            } else if (i == paramArrayList.size() - 1) {
                if (paramArrayList.get(i).isActive()) {
                    filterItemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_radius10_top_flat));
                    iconFont.setTextColor(getResources().getColor(R.color.color_original_white));
                    textView.setTextColor(getResources().getColor(R.color.color_original_white));
                } else {
                    filterItemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius10_top_flat));
                    iconFont.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                    textView.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                }
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP)
                    filterItemLayout.setElevation(2.0F);
            } else if (paramArrayList.get(i).isActive()) {
                filterItemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_box));
                iconFont.setTextColor(getResources().getColor(R.color.color_original_white));
                textView.setTextColor(getResources().getColor(R.color.color_original_white));
            } else {
                filterItemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_box_stroke));
                iconFont.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                textView.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
            }
            filterItemLayout.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_side),
                    getResources().getDimensionPixelOffset(R.dimen.padding_regular),
                    getResources().getDimensionPixelOffset(R.dimen.padding_side),
                    getResources().getDimensionPixelOffset(R.dimen.padding_regular));
            textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, 0, 0);
            iconFont.setVisibility(View.VISIBLE);
            // The icon font glyph comes from the child's image-URL field after Html.fromHtml
            // resolves its markup and entities into plain text.
            iconFont.setText(Html.fromHtml(paramArrayList.get(i).getImageUrl()).toString());
            // The visible label is the child's id field; name and type are used only for matching
            // and for the filter map.
            textView.setText(paramArrayList.get(i).getId());
            layout.addView(itemLayout);
            itemLayout.setOnClickListener(new SingleFilterSelectListener(this, paramArrayList, layout));
            i++;
        }
    }

    /**
     * Lays the options out as chips of equal width: the weight sum equals the chip count and each
     * chip has weight 1 with zero width, so three chips each get a third of the row less their
     * right margin. Active chips put name to type into selectedFilters; inactive ones are not
     * removed from the map here.
     */
    final void populateChipOptions(LinearLayout layout, ArrayList<SubCategory> paramArrayList) {
        layout.removeAllViews();
        layout.setWeightSum(paramArrayList.size());
        int i = 0;
        while (i < paramArrayList.size()) {
            ZTextView textView = new ZTextView(this.activity);
            textView.setTag(i);
            if (paramArrayList.get(i).isActive()) {
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_radius10_rounded));
                textView.setTextColor(getResources().getColor(R.color.color_original_white));
                this.selectedFilters.put(paramArrayList.get(i).getName(), paramArrayList.get(i).getType());
            } else {
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius10_rounded));
                textView.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
            }
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP)
                textView.setElevation(2.0F);
            textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium),
                    getResources().getDimensionPixelOffset(R.dimen.padding_regular),
                    getResources().getDimensionPixelOffset(R.dimen.padding_medium),
                    getResources().getDimensionPixelOffset(R.dimen.padding_regular));
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            localLayoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0);
            localLayoutParams.weight = 1.0F;
            // setTextSize takes sp by default, so the pixel dimension is divided by density: a 28
            // px dimension at density 2.0 becomes size 14.
            textView.setTextSize(this.activity.getResources().getDimension(R.dimen.textview_bodytext) / this.activity.getResources().getDisplayMetrics().density);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(localLayoutParams);
            textView.setText(paramArrayList.get(i).getId());
            layout.addView(textView);
            // The listener gets the list and container so a tap can change the active flags and
            // rebuild this row.
            textView.setOnClickListener(new FilterToggleListener(this, paramArrayList, layout));
            i++;
        }
    }

    /**
     * Rebuilds the "other" options as separate toggle rows and keeps selectedFilters in step with
     * them: active children are put as name to type and inactive ones have their name key removed,
     * so rebuilding after a toggle also updates the map.
     */
    final void populateListOptions(LinearLayout layout, ArrayList<SubCategory> list) {
        layout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View itemLayout = LayoutInflater.from(this.activity).inflate(R.layout.ordering_filter_item, null);
            itemLayout.setTag(i);
            RelativeLayout relativeLayout = (RelativeLayout) itemLayout.findViewById(R.id.filter_item_layout);
            IconFont icon = (IconFont) itemLayout.findViewById(R.id.filter_icon);
            ZTextView text = (ZTextView) itemLayout.findViewById(R.id.filter_text);
            if (list.get(i).isActive()) {
                relativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_green_radius10_rounded));
                icon.setTextColor(getResources().getColor(R.color.color_original_white));
                text.setTextColor(getResources().getColor(R.color.color_original_white));
                this.selectedFilters.put(list.get(i).getName(), list.get(i).getType());
            } else {
                relativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.ordersdk_white_radius10_rounded));
                icon.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                text.setTextColor(getResources().getColor(R.color.color_textview_primarytext));
                if (this.selectedFilters.containsKey(list.get(i).getName()))
                    this.selectedFilters.remove(list.get(i).getName());
            }
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP)
                relativeLayout.setElevation(2.0F);
            // Every row but the last gets a divider below it, its height a twentieth of the screen
            // width, so a 1080 px wide screen gives 54 px gaps.
            if (i == list.size() - 1) {
                itemLayout.findViewById(R.id.filter_divider).setVisibility(View.GONE);
            } else {
                itemLayout.findViewById(R.id.filter_divider).setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) itemLayout.findViewById(R.id.filter_divider).getLayoutParams()).height = (this.screenWidth / 20);
            }
            relativeLayout.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_side),
                    getResources().getDimensionPixelOffset(R.dimen.padding_regular),
                    getResources().getDimensionPixelOffset(R.dimen.padding_side),
                    getResources().getDimensionPixelOffset(R.dimen.padding_regular));
            text.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding_medium), 0, 0, 0);
            icon.setVisibility(View.VISIBLE);
            icon.setText(Html.fromHtml(list.get(i).getImageUrl()).toString());
            text.setText(list.get(i).getId());
            layout.addView(itemLayout);
            itemLayout.setOnClickListener(new FilterItemToggleListener(this, list, layout));
        }
    }

    /**
     * Runs FilterLoadTask on the shared thread pool rather than the default serial executor, so it
     * is not queued behind other AsyncTasks; it takes no parameters.
     */
    final void loadCuisines() {
        new FilterLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public boolean handleResult(Bundle paramBundle) {
        return false;
    }

    /**
     * Slides the cuisine picker in or out over 200 ms. bringToFront plus requestLayout and
     * invalidate on the parent is needed for the z-order change to be redrawn on older platforms.
     * The state flips as soon as the animation starts, and cuisineAnimating is set here but not
     * cleared by this method.
     */
    public void toggleCuisinePage() {
        if (this.cuisineAnimating)
            return;
        this.cuisineAnimating = true;
        // Raising the picker above the filters page before it animates keeps it from sliding in
        // underneath.
        this.cuisinePage.bringToFront();
        ((View) this.cuisinePage.getParent()).requestLayout();
        ((View) this.cuisinePage.getParent()).invalidate();
        TranslateAnimation translateAnimation;
        if (this.cuisinePageState == STATE_HIDDEN) {
            translateAnimation = new TranslateAnimation(this.screenHeight, 0.0F, 0.0F, 0.0F);
            translateAnimation.setDuration(200L);
            translateAnimation.setAnimationListener(new ShowAnimationListener(this));
            this.cuisinePage.setVisibility(View.VISIBLE);
            this.cuisinePage.startAnimation(translateAnimation);
            this.cuisinePageState = STATE_SHOWN;
        } else {
            if (this.cuisinePageState != STATE_SHOWN)
                return;
            translateAnimation = new TranslateAnimation(0.0F, this.screenHeight, 0.0F, 0.0F);
            translateAnimation.setDuration(200L);
            translateAnimation.setAnimationListener(new CuisineHideAnimationListener(this));
            this.cuisinePage.startAnimation(translateAnimation);
            this.cuisinePageState = STATE_HIDDEN;
        }
    }

    /**
     * Slides the filters page up from one screen height below, or back down by the same distance,
     * over 200 ms. setFillAfter keeps the page at its end position once the animation finishes.
     * This method sets filtersAnimating but changes neither filtersPageState nor the flag back.
     */
    public void toggleFiltersPage() {
        if (this.filtersAnimating)
            return;
        TranslateAnimation translateAnimation;
        if (this.filtersPageState == STATE_HIDDEN) {
            this.filtersAnimating = true;
            this.filtersPage.bringToFront();
            translateAnimation = new TranslateAnimation(0.0F, 0.0F, this.screenHeight, 0.0F);
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(200L);
            translateAnimation.setAnimationListener(new FiltersShowAnimationListener(this));
            this.filtersPage.setVisibility(View.VISIBLE);
            this.filtersPage.startAnimation(translateAnimation);
        } else if (this.filtersPageState == STATE_SHOWN) {
            this.filtersAnimating = true;
            this.filtersPage.bringToFront();
            translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.screenHeight);
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(200L);
            translateAnimation.setAnimationListener(new HideAnimationListener(this));
            this.filtersPage.startAnimation(translateAnimation);
        }
    }
}
