/*
 * Shows a form for adding or editing a delivery address and lets the user choose a subzone from a
 * sticky expandable list. onCreateView only looks up the views. onActivityCreated reads the
 * arguments, fills the fields from an existing address, and builds the sections held in
 * sectionGroups. With a restaurant subzone list and a resId above zero, it builds a restaurant
 * delivery-area section. Otherwise it builds a neighborhood section and starts SubzoneFetchTask,
 * whose results come back through onSubzonesFetched into filterSubzones. filterSubzones merges
 * search results into sectionGroups and shows the search list. consumeBackPress hides that list
 * again and restores the address preview.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.network.AddressCallbacks;
import com.library.zomato.ordering.network.OrderManager;
import com.library.zomato.ordering.ui.UiUtils;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.views.ExpandableGroupAdapter;
import com.library.zomato.ordering.views.StickyHeaderExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class AddUserAddressFragment extends ZomatoFragment implements AddressCallbacks {
    private final int subzoneGroup = 2;
    private android.os.Bundle arguments;
    private android.widget.ScrollView scrollView;
    int userId;
    int displayWidth;
    int displayHeight;
    android.support.v7.app.AppCompatActivity activity;
    android.view.View rootView;
    OrderSDK orderSdk;
    SharedPreferences preferences;
    LayoutInflater inflater;
    android.widget.EditText addressLine1;
    android.widget.EditText aliasInput;
    android.widget.EditText subzoneInput;
    android.widget.EditText instructionsInput;
    android.widget.TextView saveButton;
    android.widget.TextView subzoneError;
    /**
     * Together with addressText and specialInstructions, this field feeds showPreview, which shows
     * only the non-empty ones.
     */
    String subzoneName = "";
    String localityName = "";
    String addressText = "";
    String specialInstructions = "";
    android.view.View subzoneSearchContainer;
    StickyHeaderExpandableListView subzoneSearchList;
    UserAddress userAddress = new UserAddress();
    /**
     * searchText is the text the results must match; lastSearch is the query last accepted by
     * filterSubzones, used to drop repeated or outdated results.
     */
    String searchText = "";
    String lastSearch = "";
    int maxResults = 0;
    TextWatcher subzoneWatcher;
    int debounceMillis = 500;
    private String pendingQuery = "";
    private int scrollPosition = 0;
    int resId;
    /**
     * Delivery subzones from the "subzoneList" argument; filterSubzones appends renamed and pinned
     * search results to it.
     */
    ArrayList<CartEntry> subzones;
    SubzoneAdapter adapter;
    ArrayList<SubzoneItem> sections = new ArrayList();
    boolean searchActive = false;
    boolean isLoading;
    boolean pendingRefresh = false;
    /**
     * Filled only when there are no delivery areas; filterSubzones puts it back at the top of the
     * neighborhood section while the search text is empty.
     */
    CartEntry currentLocationSubzone = new CartEntry();
    int deliverySubzoneId;
    boolean hasDeliveryAreas = false;
    boolean neighborhoodsLoaded = false;
    /**
     * This list instance is handed to SubzoneAdapter, and filterSubzones changes it in place
     * before notifying the list adapter.
     */
    ArrayList<SubzoneSection> sectionGroups = new ArrayList();
    private boolean hasSearchResults = false;
    private TextView localityLabel;
    private TextView addressLabel;
    private TextView specialInstructionsLabel;
    private TextView aliasLabel;

    private View.OnClickListener saveClickListener = new SaveClickListener(this);

    public AddUserAddressFragment() {
        // Created once in the constructor so onDestroyView can remove the same watcher instance it
        // added.
        this.subzoneWatcher = new SubzoneWatcher(this);
    }

    // Static accessor for the helper classes of this package.
    static void onSubzonesFetched(AddUserAddressFragment fragment, ArrayList list, String query) {
        // Entry point for results fetched off this class; it passes them with the query they were
        // fetched for.
        fragment.filterSubzones(list, query);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag, onCreateOptionsMenu and the save action item would not be used.
        this.setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only view lookups happen here; filling the fields waits for onActivityCreated, which
        // needs the activity and arguments.
        View view = inflater.inflate(R.layout.ordering_add_user_address, container, false);
        this.localityLabel = (TextView) view.findViewById(R.id.address_locality_label);
        this.specialInstructionsLabel = (TextView) view.findViewById(R.id.address_special_intructions_label);
        this.aliasLabel = (TextView) view.findViewById(R.id.address_alias_label);
        this.addressLabel = (TextView) view.findViewById(R.id.address_label);
        this.scrollView = (ScrollView) view.findViewById(R.id.addressScrollView);
        this.addressLine1 = (EditText) view.findViewById(R.id.address_line_1);
        this.aliasInput = (EditText) view.findViewById(R.id.address_alias);
        this.subzoneInput = (EditText) view.findViewById(R.id.address_subzone);
        this.instructionsInput = (EditText) view.findViewById(R.id.special_instructions);
        this.saveButton = (TextView) view.findViewById(R.id.save_btn);
        this.saveButton.setOnClickListener(this.saveClickListener);
        this.saveButton.getLayoutParams().height = (int) this.getActivity().getResources().getDimension(R.dimen.ordersdk_bottom_button);
        this.subzoneSearchContainer = view.findViewById(R.id.subzone_search_list_view_container);
        this.subzoneSearchList = (StickyHeaderExpandableListView) view.findViewById(R.id.subzone_search_list_view);
        this.subzoneSearchList.setOnGroupClickListener(new GroupClickBlocker(this));
        this.subzoneSearchList.setGroupIndicator(null);
        this.subzoneSearchList.setVisibility(View.VISIBLE);
        this.subzoneError = (TextView) view.findViewById(R.id.address_subzone_error);
        return view;
    }

    private void setupLayout() {
        // Each label gets "*" appended, with a span over it.
        this.localityLabel.setText(highlightSubstring(this.localityLabel.getText().toString(), "*"), TextView.BufferType.SPANNABLE);
        this.addressLabel.setText(highlightSubstring(this.addressLabel.getText().toString(), "*"), TextView.BufferType.SPANNABLE);
        this.aliasLabel.setText(highlightSubstring(this.aliasLabel.getText().toString(), "*"), TextView.BufferType.SPANNABLE);
        ((TextView) this.getView().findViewById(R.id.enter_address_header)).setText(this.getString(R.string.enter_address));
        ((TextView) this.getView().findViewById(R.id.address_preview_header)).setText(this.getString(R.string.address_preview_header));
        // Bottom padding is one twentieth of the display width, e.g. 54 px on a 1080 px wide
        // screen; with clipping off, the last rows can scroll into that padding.
        this.subzoneSearchList.setPadding(0, 0, 0, this.displayWidth / 20);
        this.subzoneSearchList.setClipToPadding(false);
        this.subzoneSearchList.getLayoutParams().height = this.displayHeight;
        this.subzoneSearchList.requestLayout();
        this.subzoneSearchList.setOnTouchListener(new NoOpTouchListener(this));
        this.getView().post(new LayoutRunnable(this));
        this.activity.findViewById(R.id.fragment_container).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        addressLine1.addTextChangedListener(new AddressTextWatcher(this));
        instructionsInput.addTextChangedListener(new InstructionsTextWatcher(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment expects arguments to be set, since containsKey and getInt are called on
        // them below.
        this.arguments = this.getArguments();
        this.orderSdk = OrderSDK.getInstance();
        this.activity = (android.support.v7.app.AppCompatActivity) this.getActivity();
        this.rootView = this.getView();
        this.preferences = AppPreferences.getPreferences();
        this.userId = this.preferences.getInt("uid", 0);
        // The display size must be read before setupLayout, which sizes and pads the subzone list
        // from it.
        this.displayWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        this.displayHeight = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        this.inflater = LayoutInflater.from(this.activity.getApplicationContext());
        // A "userAddress" argument switches the screen to edit mode and fills the fields from the
        // saved address.
        if(this.arguments.containsKey("userAddress")) {
            this.activity.invalidateOptionsMenu();
            this.showTitle(this.activity.getResources().getString(R.string.edit_address));
            this.userAddress = (UserAddress)this.arguments.getSerializable("userAddress");
            if(this.userAddress != null) {
                this.deliverySubzoneId = this.userAddress.getDeliverySubzoneId();
                if(this.userAddress.getAddressText() != null) {
                    this.addressLine1.setText(this.userAddress.getAddressText());
                    this.addressText = this.userAddress.getAddressText();
                }

                if(this.userAddress.getAlias() != null) {
                    this.aliasInput.setText(this.userAddress.getAlias());
                }

                if(this.userAddress.getDeliverySubzoneName() != null) {
                    this.subzoneName = this.userAddress.getDeliverySubzoneName();
                    this.subzoneInput.setText(this.subzoneName);
                    // The subzone name is also the locality shown in the preview.
                    this.localityName = this.userAddress.getDeliverySubzoneName();
                }

                if(this.userAddress.getSpecialInstructions() != null) {
                    this.instructionsInput.setText(this.userAddress.getSpecialInstructions());
                    this.specialInstructions = this.userAddress.getSpecialInstructions();
                }
            }
        } else {
            this.showTitle(this.activity.getResources().getString(R.string.add_address));
        }

        if(this.arguments.containsKey("subzoneList")) {
            this.subzones = (ArrayList)this.arguments.getSerializable("subzoneList");
        }

        // A missing resId reads as 0, which selects the neighborhood branch below even when a
        // subzone list was passed.
        this.resId = this.arguments.getInt("resId");
        // Runs after the activity and display size are set, because it uses both.
        this.setupLayout();
        // Cleared so a repeated call does not stack duplicate sections.
        this.sectionGroups.clear();
        if(this.subzones != null && this.subzones.size() > 0 && this.resId > 0) {
            this.hasDeliveryAreas = true;
            SubzoneSection deliverySection = new SubzoneSection(this);
            deliverySection.setTitle(this.activity.getResources().getString(R.string.restaurant_delivery_areas).toUpperCase());
            Iterator subzoneIterator = this.subzones.iterator();

            while(subzoneIterator.hasNext()) {
                CartEntry subzone = (CartEntry)subzoneIterator.next();
                deliverySection.getItems().add(subzone);
            }

            // Put a copy of the current delivery subzone at the top of the list
            if(this.orderSdk != null && this.orderSdk.deliverySubzoneId > 0 && this.orderSdk.currentCity > 0) {
                // Only the first subzone whose slot equals the SDK's delivery subzone id is copied
                // to index 0 and tagged "delivery_subzone"; the original entry stays in the list
                // as well.
                subzoneIterator = this.subzones.iterator();

                while(subzoneIterator.hasNext()) {
                    CartEntry subzone = (CartEntry)subzoneIterator.next();
                    if(subzone.getSlot() == this.orderSdk.deliverySubzoneId) {
                        CartEntry currentSubzone = new CartEntry();
                        currentSubzone.setExpanded(true);
                        currentSubzone.setTag("delivery_subzone");
                        currentSubzone.setSlot(subzone.getSlot());
                        currentSubzone.setHint(subzone.getHint());
                        deliverySection.getItems().add(0, currentSubzone);
                        break;
                    }
                }
            }

            // Type 1 marks the delivery section; filterSubzones replaces only a type 2 section, so
            // this one survives searches.
            deliverySection.setType(1);
            this.sectionGroups.add(deliverySection);
        } else {
            // In this branch the list is filled asynchronously: SubzoneFetchTask runs on the
            // thread pool with an empty query and "true", and its results arrive through
            // onSubzonesFetched.
            this.hasDeliveryAreas = false;
            SubzoneSection neighborhoodSection = new SubzoneSection(this);
            neighborhoodSection.setTitle(this.activity.getResources().getString(R.string.select_neighborhood).toUpperCase(Locale.getDefault()));
            if(this.orderSdk != null && this.orderSdk.deliverySubzoneId > 0 && this.orderSdk.currentCity > 0) {
                this.currentLocationSubzone.setExpanded(true);
                this.currentLocationSubzone.setTag("delivery_subzone");
                this.currentLocationSubzone.setSlot(this.orderSdk.deliverySubzoneId);
                this.currentLocationSubzone.setHint(this.activity.getResources().getString(R.string.current_location));
                this.currentLocationSubzone.setTitle(this.orderSdk.deliverySubzoneName);
                neighborhoodSection.getItems().add(0, this.currentLocationSubzone);
            }

            neighborhoodSection.setType(2);
            // The section is added only when it holds the current location entry; otherwise the
            // first fetched results add it.
            if(neighborhoodSection.getItems().size() > 0) {
                this.sectionGroups.add(neighborhoodSection);
            }

            (new SubzoneFetchTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"", "true"});
        }

        this.adapter = new SubzoneAdapter(this, this.sectionGroups, this.subzoneSearchList);
        ExpandableGroupAdapter groupAdapter = new ExpandableGroupAdapter(this.adapter);
        this.subzoneSearchList.setAdapter(groupAdapter);

        int group;
        // Every group starts expanded.
        for(group = 0; group < groupAdapter.getGroupCount(); ++group) {
            this.subzoneSearchList.expandGroup(group);
        }

        // The list stays hidden until filterSubzones shows it.
        this.subzoneSearchContainer.setVisibility(View.GONE);
        this.subzoneInput.setOnFocusChangeListener(new SubzoneFocusListener(this));
        this.subzoneInput.setOnClickListener(new SubzoneClickListener(this));
        this.subzoneInput.addTextChangedListener(this.subzoneWatcher);
    }

    private void showTitle(String title) {
        UiUtils.setActionBarFont(title, this.activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.action_item_text, menu);
        menu.findItem(R.id.action_item).setTitle(this.getResources().getString(R.string.save_action_item));
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int itemId = item.getItemId();
        if(itemId == R.id.action_item) {
            this.saveButton.performClick();
        } else if(itemId == 16908332) {
            this.consumeBackPress();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public boolean consumeBackPress() {
        boolean consumed;
        // While the search list is visible, back hides it and restores the preview instead of
        // leaving the screen. Resetting lastSearch lets filterSubzones accept the same query again
        // later.
        if(this.subzoneSearchContainer != null && this.subzoneSearchContainer.getVisibility() == View.VISIBLE) {
            this.subzoneSearchContainer.animate().alphaBy(0.0F).setDuration(100L);
            this.subzoneSearchContainer.setVisibility(View.GONE);
            this.getView().findViewById(R.id.address_preview_header).setVisibility(View.VISIBLE);
            this.getView().findViewById(R.id.addressPreviewLayout).setVisibility(View.VISIBLE);
            this.lastSearch = "";
            this.hideKeyboard();
            consumed = true;
        } else {
            this.hideKeyboard();
            consumed = false;
        }

        return consumed;
    }

    @Override
    public boolean handleResult(Bundle bundle) {
        // No results are handled here, so the caller always gets false.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackEvent("addAddressPage", "pageView", new HashMap<String, Object>());
        OrderUtils.logMessage("onResume", this.toString());
    }

    /**
     * Failures, such as a missing view, are caught and printed rather than thrown.
     */
    final void hideKeyboard() {
        try {
            ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getView().getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        OrderUtils.logMessage("onPause", this.toString());
    }

    @Override
    public void onDestroyView() {
        // The watcher and click listener are detached, and the fragment is removed from
        // OrderManager, so callbacks do not reach a destroyed view.
        if(this.subzoneInput != null && this.subzoneWatcher != null) {
            this.subzoneInput.removeTextChangedListener(this.subzoneWatcher);
        }

        if(this.saveButton != null) {
            this.saveButton.setOnClickListener(null);
        }

        OrderManager.removeListener(this);
        super.onDestroyView();
    }

    final void showPreview() {
        // Each preview row is made visible only for a non-empty value; rows are never hidden again
        // here.
        if(this.localityName != null && this.localityName.length() > 0) {
            this.getView().findViewById(R.id.address_preview_locality).setVisibility(View.VISIBLE);
            ((TextView)this.getView().findViewById(R.id.address_preview_locality)).setText(this.localityName);
        }

        if(this.addressText != null && this.addressText.length() > 0) {
            this.getView().findViewById(R.id.address_preview_text).setVisibility(View.VISIBLE);
            ((TextView)this.getView().findViewById(R.id.address_preview_text)).setText(this.addressText);
        }

        if(this.specialInstructions != null && this.specialInstructions.length() > 0) {
            this.getView().findViewById(R.id.address_preview_instructions).setVisibility(View.VISIBLE);
            this.getView().findViewById(R.id.preview_separator).setVisibility(View.VISIBLE);
            ((TextView)this.getView().findViewById(R.id.address_preview_instructions)).setText(this.getString(R.string.instructions_caps) + ": " + this.specialInstructions);
        }

    }

    private void filterSubzones(ArrayList<CartEntry> results, String query) {
        // Results are accepted only when their query is a prefix of the current searchText, and
        // the searchText is empty or differs from the last accepted query. For example, with "kor"
        // typed, results for "ko" pass, but results for "kx" are dropped.
        if(this.subzoneSearchList != null && this.searchText != null && ("".equals(this.searchText) || !this.searchText.equalsIgnoreCase(this.lastSearch)) && this.searchText.startsWith(query)) {
            this.lastSearch = query;
            this.hasSearchResults = true;
            this.searchActive = false;
            SubzoneSection section = new SubzoneSection(this);
            // Results are split against the delivery subzones only when such subzones exist;
            // otherwise every result goes into the search section.
            if(this.subzones != null && this.subzones.size() > 0) {
                ArrayList matched = new ArrayList();
                ArrayList renamed = new ArrayList();
                ArrayList pinned = new ArrayList();

                // Separate results already known as delivery subzones from the rest
                for(Iterator resultIterator = results.iterator(); resultIterator.hasNext(); ) {
                    CartEntry result = (CartEntry)resultIterator.next();
                    boolean found = false;
                    Iterator subzoneIterator = this.subzones.iterator();

                    while(true) {
                        if(!subzoneIterator.hasNext()) {
                            break;
                        }

                        CartEntry subzone = (CartEntry)subzoneIterator.next();
                        // A result with the same slot and the same hint is a known delivery
                        // subzone. The same slot with a different hint is treated as a renamed
                        // entry: it is recorded in both lists and given to the adapter.
                        if(subzone.getSlot() == result.getSlot() && subzone.getHint().equals(result.getHint())) {
                            matched.add(result);
                            found = true;
                            break;
                        }

                        if(subzone.getSlot() == result.getSlot() && !subzone.getHint().equals(result.getHint())) {
                            renamed.add(result);
                            matched.add(result);
                            found = true;
                            if(this.adapter != null) {
                                this.adapter.addSubzone(result);
                            }
                            break;
                        }
                    }

                    // A pinned result that is not a known subzone joins the subzone list and the
                    // adapter, as if it were a delivery area.
                    if(!found && result.isPinned()) {
                        pinned.add(result);
                        this.subzones.add(result);
                        if(this.adapter != null) {
                            this.adapter.addSubzone(result);
                        }
                    }
                }

                if(matched.size() > 0) {
                    // Removing matched and pinned entries leaves only the non-delivery results for
                    // the search section.
                    results.removeAll(matched);
                }

                if(pinned.size() > 0) {
                    results.removeAll(pinned);
                }

                if(renamed.size() > 0) {
                    // Renamed entries are appended after the loop, so the loop above never
                    // iterates over them.
                    this.subzones.addAll(renamed);
                }
            }

            section.setItems(results);
            section.setType(2);
            // With delivery areas, the search section lists the non-delivery areas; without them,
            // it is the neighborhood picker.
            if(this.hasDeliveryAreas) {
                section.setTitle(this.activity.getResources().getString(R.string.restaurant_non_delivery_areas));
                section.setNonDeliveryAreas(true);
            } else {
                // The current location entry is put back at the top only when nothing has been
                // typed.
                if(this.currentLocationSubzone != null && this.currentLocationSubzone.getHint() != null && this.currentLocationSubzone.getHint().length() > 0 && this.searchText.length() == 0) {
                    section.getItems().add(0, this.currentLocationSubzone);
                }

                section.setTitle(this.activity.getResources().getString(R.string.select_neighborhood).toUpperCase(Locale.getDefault()));
            }

            // The first type 2 section is replaced. If none exists, the new section is appended,
            // and an empty list just gets it as its only group.
            int searchSectionIndex = -1;

            for(int index = 0; index < this.sectionGroups.size(); ++index) {
                SubzoneSection existing = (SubzoneSection)this.sectionGroups.get(index);
                if(existing.getType() == 2) {
                    searchSectionIndex = index;
                    break;
                }
            }

            if(this.sectionGroups.size() == 0) {
                this.sectionGroups.add(0, section);
            } else if(this.sectionGroups.size() > 0 && searchSectionIndex > -1) {
                this.sectionGroups.set(searchSectionIndex, section);
            } else if(this.sectionGroups.size() > 0 && searchSectionIndex == -1) {
                this.sectionGroups.add(this.sectionGroups.size(), section);
            }

            // Reads as (empty search and new address) or non-empty search. When editing an
            // existing address, for example with id 42, the initial empty fetch leaves the preview
            // showing instead of opening the list.
            if(this.searchText.length() == 0 && this.userAddress.getId() == 0 || this.searchText.length() > 0) {
                ((ExpandableGroupAdapter)this.subzoneSearchList.getExpandableListAdapter()).notifyDataSetChanged();
                this.subzoneSearchContainer.setVisibility(View.VISIBLE);
                this.getView().findViewById(R.id.address_preview_header).setVisibility(View.GONE);
                this.getView().findViewById(R.id.addressPreviewLayout).setVisibility(View.GONE);
                this.subzoneSearchContainer.animate().alphaBy(1.0F).setDuration(100L);
            }

            // New groups may start collapsed, so every group is expanded again after the data
            // change.
            for(int group = 0; group < this.subzoneSearchList.getExpandableListAdapter().getGroupCount(); ++group) {
                if(!this.subzoneSearchList.isGroupExpanded(group)) {
                    this.subzoneSearchList.expandGroup(group);
                }
            }

            // For a new address, the first empty-query result also focuses the subzone field and
            // opens the keyboard.
            if("".equals(this.searchText) && this.userAddress.getId() == 0) {
                this.focusSubzoneInput();
            }

        }
    }

    private void focusSubzoneInput() {
        try {
            this.subzoneInput.requestFocus();
            // The keyboard is requested 200 ms after focus, through a posted runnable.
            this.subzoneInput.postDelayed(new ShowKeyboardRunnable2(this), 200L);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void onDataChanged(int requestType, int status, int id, Object data, int count, boolean success, String message) {
    }

    @Override
    public void onStateChanged(int requestType, int status, String message, Object data) {
    }

    /**
     * The result is an icon character, a space, and then the text, with a bold clickable span over
     * the first occurrence of the non-delivery substring.
     */
    final SpannableStringBuilder buildNonDeliveryText(String text) {
        String highlighted = this.activity.getResources().getString(R.string.restaurant_non_delivery_areas_substring);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        BoldClickableSpan boldSpan = new BoldClickableSpan(this);
        SpannableString icon = new SpannableString("\272");
        // The span covers just the one icon character; SPAN_INCLUSIVE_EXCLUSIVE keeps it from growing at the start
        // but lets it grow at the end.
        icon.setSpan(new AddressLinkSpan(this), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(icon);
        builder.append(" ");
        builder.append(text);
        // Offset by 2 for the icon and the space prepended above
        if(text.indexOf(highlighted) > -1) {
            // With text "see XYZ" and "XYZ" at index 4, the span covers builder positions 6 to 9.
            int start = text.indexOf(highlighted) + 2;
            int index = text.indexOf(highlighted);
            builder.setSpan(boldSpan, start, highlighted.length() + index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Only the first occurrence of the suffix is spanned, so a text that already contains "*" gets
     * the span there. For example, "Address" becomes "Address*" with the span on positions 7 to 8.
     */
    private SpannableString highlightSubstring(String text, String suffix) {
        String combined = text + suffix;
        SpannableString spannable = new SpannableString(combined);
        StyledLinkSpan span = new StyledLinkSpan(this);
        if(combined.indexOf(suffix) > -1) {
            // SPAN_INCLUSIVE_INCLUSIVE lets the span grow at both ends as text is inserted next to it.
            spannable.setSpan(span, combined.indexOf(suffix), combined.indexOf(suffix) + suffix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return spannable;
    }
}
