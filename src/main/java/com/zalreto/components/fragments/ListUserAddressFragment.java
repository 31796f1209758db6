/*
 * Lists the user's saved addresses from the backend in a RecyclerView that ends with a row for
 * opening AddNewAddressActivity. loadAddresses fetches the AddressBook, and showAddresses appends
 * a blank entry that serves as that add row and sizes selectedItems. AddressAdapter then rebuilds
 * its own copy with default addresses first. The adapter's onItemRemoved, reached through the
 * SwipeDeleteCallback attached to the list, flags a row so it rebinds as a delete row, and tapping
 * that row's delete area calls the delete API and rebuilds the list. When the fragment is opened
 * with REQUIRED_ADDRESS_KEY set, tapping an address returns it to the calling activity.
 */
package com.zalreto.components.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig;
import com.zalreto.AppResources;
import com.zalreto.activity.user.AddNewAddressActivity;
import com.zalreto.data.AddressBook;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jakewharton.rxbinding.view.RxView;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ListUserAddressFragment extends BaseFragment {

    private static final String TAG = ListUserAddressFragment.class.getName();
    public static final String REQUIRED_ADDRESS_KEY = "required_address";
    /**
     * Request code matched in onActivityResult for the result of AddNewAddressActivity.
     */
    private static final int REQUEST_ADD_ADDRESS = 19;
    /**
     * Row view types chosen by getItemViewType: the last row is the add row, rows flagged in
     * selectedItems are delete rows, and all others are plain address rows.
     */
    private static final int VIEW_TYPE_ADDRESS = 1;
    private static final int VIEW_TYPE_DELETE = 2;
    private static final int VIEW_TYPE_ADD = 3;

    /**
     * The fragment's address book, replaced by each successful load; after showAddresses it ends
     * with the blank entry behind the add row.
     */
    private AddressBook addressList = new AddressBook();
    private LinearLayout addressListLayout;
    private AddressAdapter addressAdapter;
    // items swiped into delete mode
    private boolean[] selectedItems;

    ApiService apiService;

    /**
     * Holds the load and delete requests; cleared when the view is destroyed and disposed in
     * onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    ErrorView errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final com.segment.analytics.Properties profileEvent = new com.segment.analytics.Properties();
        profileEvent.putValue("category", "Profile");
        // Records the screen view as "Saved_Addresses" each time the fragment is created.
        AnalyticsTracker.trackScreen("Saved_Addresses");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_list_user_address_fragment, container, false);
        setupToolbar(true, (Toolbar) view.findViewById(AppResources.IdRes.toolbar_main));
        addressListLayout = (LinearLayout) view.findViewById(AppResources.IdRes.address_list_layout);
        addressListLayout.setVisibility(View.GONE);
        errorView = (ErrorView) view.findViewById(AppResources.IdRes.error_view);
        errorView.setVisibility(View.GONE);
        // Retry taps are throttled to the first one in each 1000 ms window, so a quick double tap
        // starts a single reload.
        RxView.clicks(errorView.retryView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // Shows the spinner and hides the error view before reloading, the reverse of
                    // what onError sets.
                    getView().findViewById(AppResources.IdRes.pb).setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                    loadAddresses();
                });

        // Set here, before onActivityCreated runs the first loadAddresses that uses it.
        apiService = ZalretoApplication.getInstance().component().apiService();

        return view;
    }


    @Override
    public String getTitle() {
        return ZalretoApplication.getInstanceContext().getString(AppResources.StringRes.tz_title_saved_addresses);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the pending requests, whose callbacks touch getView(), and keeps
        // the composite usable if the view is created again.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is found through the activity's view hierarchy rather than this fragment's
        // view.
        RecyclerView lvUserAddress = (RecyclerView) getActivity().findViewById(AppResources.IdRes.lv_user_address);
        // The adapter constructor appends a blank entry to addressList, so before the first load
        // the list holds only the add row.
        addressAdapter = new AddressAdapter(addressList);
        lvUserAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvUserAddress.setAdapter(addressAdapter);
        SwipeDeleteCallback mCallback = new SwipeDeleteCallback(addressAdapter, getActivity());
        ItemTouchHelper touchHelper = new ItemTouchHelper(mCallback);
        touchHelper.attachToRecyclerView(lvUserAddress);

        loadAddresses();
    }

    /**
     * Fetches the address book and passes it to showAddresses. doOnTerminate hides the spinner on
     * either outcome, and on failure the error view with its retry control appears in place of the
     * list.
     */
    final void loadAddresses() {
        getView().findViewById(AppResources.IdRes.pb).setVisibility(View.VISIBLE);

        Subscription subscription = apiService.getAddresses()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().findViewById(AppResources.IdRes.pb).setVisibility(View.GONE))
                .subscribe(new Subscriber<AddressBook>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        getView().findViewById(AppResources.IdRes.pb).setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);

                        // An IOException selects error type 1; any other failure selects type 0.
                        if (t instanceof IOException) {
                            errorView.setErrorType(1);
                        } else {
                            errorView.setErrorType(0);
                        }
                        Logger.log(TAG, t.toString());
                    }

                    @Override
                    public void onNext(AddressBook addresses) {
                        getView().findViewById(AppResources.IdRes.pb).setVisibility(View.GONE);
                        // addressList now refers to the response object, which showAddresses then
                        // appends to and the adapter copies.
                        addressList = addresses;
                        showAddresses(addressList);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Works on the addressList field, which loadAddresses has just set to the same object that is
     * passed in.
     */
    private void showAddresses(AddressBook addressList) {
        try {
            // This blank entry, last in the list, becomes the add row because getItemViewType
            // treats the last position as VIEW_TYPE_ADD; e.g. two saved addresses give three rows.
            this.addressList.getAddresses().add(new AddressBook.Address2());
            getView().findViewById(AppResources.IdRes.nodata_text).setVisibility(View.GONE);
            // One delete-mode flag per row, all false, so each reload takes every row out of
            // delete mode; it is sized after the blank entry is added so the add row has a slot
            // too.
            selectedItems = new boolean[this.addressList.getAddresses().size()];

            // updateAddresses copies the entries into a new AddressBook, so later changes to
            // this.addressList do not show until it is called again.
            addressAdapter.updateAddresses(this.addressList);
            addressAdapter.notifyDataSetChanged();
            addressListLayout.setVisibility(View.VISIBLE);

            // The count includes the blank entry, so two saved addresses send "3".
            trackAddressCount(this.addressList.getAddresses().size());

        } catch (Exception e) {
            // Any exception while showing the list is printed and swallowed, and the list layout
            // keeps its previous visibility.
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sends a basic click event in category "home" with the row count as its first description.
     */
    private void trackAddressCount(int itemCount) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
        eventBuilder.setEventCategory("home")
                .setEventDescFromResource(AppResources.StringRes.tz_saved_address)
                .setDesc1(itemCount + "");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * After a successful add that returns data, the whole list is reloaded from the server and the
     * no-data text is hidden.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUEST_ADD_ADDRESS == requestCode) {
            if (data != null) {
                AddressBook.Address2 address = (AddressBook.Address2) data.getSerializableExtra("key_address");
                getView().findViewById(AppResources.IdRes.pb).setVisibility(View.VISIBLE);
                loadAddresses();
                getView().findViewById(AppResources.IdRes.nodata_text).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts one address into the list locally, a default address at the front and any other at the
     * end, then rebuilds the adapter copy; getDefault() must not be null because it is unboxed.
     */
    private void addAddress(AddressBook.Address2 address) {
        if (true == address.getDefault().booleanValue()) {
            for (AddressBook.Address2 address2 : addressList.getAddresses()) {
                address2.setDefault(true);
            }
            addressList.insertAddress(0, address);
        } else {
            addressList.addAddress(address);
        }
        addressAdapter.updateAddresses(addressList);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Holder for a row in delete mode; it has the same address fields as a plain row plus
     * deleteLayout, whose click listener is set in onBindViewHolder.
     */
    private class DeleteAddressViewHolder extends RecyclerView.ViewHolder {

        private View cardView;
        private TextView tvAddress;
        private LinearLayout deleteLayout;
        private AddressBook.Address2 address;
        private ImageView placeholderImage;

        public DeleteAddressViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(AppResources.IdRes.card_view_top);
            tvAddress = (TextView) itemView.findViewById(AppResources.IdRes.tv_address);
            deleteLayout = (LinearLayout) itemView.findViewById(AppResources.IdRes.delete_address_layout);
            placeholderImage = (ImageView) itemView.findViewById(AppResources.IdRes.address_placeholder_img);
        }

        void setAddress(AddressBook.Address2 address) {
            this.address = address;
        }
    }

    /**
     * Holder for a plain address row; the whole card is its click target.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View cardView;
        private TextView tvAddress;
        private AddressBook.Address2 address;
        private ImageView placeholderImage;

        public AddressViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(AppResources.IdRes.card_view_top);
            tvAddress = (TextView) itemView.findViewById(AppResources.IdRes.tv_address);
            placeholderImage = (ImageView) itemView.findViewById(AppResources.IdRes.address_placeholder_img);
            cardView.setOnClickListener(this);
        }

        void setAddress(AddressBook.Address2 address) {
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // A tap does something only when the fragment was opened with REQUIRED_ADDRESS_KEY
            // true: the row's address is returned under the "Address" extra with RESULT_OK and the
            // activity finishes; otherwise taps are ignored.
            if (getArguments() != null) {
                boolean isRequired = getArguments().getBoolean(REQUIRED_ADDRESS_KEY, false);
                if (isRequired) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Address", address);
                    getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Holder for the trailing add row; a tap opens AddNewAddressActivity, and its result returns
     * through onActivityResult with REQUEST_ADD_ADDRESS.
     */
    private class AddAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AddAddressViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            startActivityForResult(new Intent(getActivity(), AddNewAddressActivity.class), REQUEST_ADD_ADDRESS);
        }
    }

    /**
     * Adapter over its own AddressBook copy; the row count is that copy's size, including the
     * blank add entry.
     */
    class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

        private AddressBook addressList;
        String logTag = "AddressAdapterNew";

        /**
         * Appends a blank entry to the book it is given, which at creation is the fragment's
         * addressList, so a list that has not loaded still has its add row.
         */
        public AddressAdapter(AddressBook addressList) {
            this.addressList = addressList;
            this.addressList.getAddresses().add(new AddressBook.Address2());
        }


        /**
         * Rebuilds the list from addresses, inserting each default address at index 0 and
         * appending every other one; e.g. [A, B(default), C, blank] becomes [B, A, C, blank], and
         * with several defaults the later one ends up first.
         */
        public void updateAddresses(AddressBook addresses) {
            // The old list is cleared before it is replaced, so addresses must not be that same
            // AddressBook, or the loop below would find it empty.
            addressList.getAddresses().clear();
            addressList = new AddressBook();
            for (AddressBook.Address2 address : addresses.getAddresses()) {
                // A null default counts as not default, so the blank entry, which comes last,
                // stays at the end as long as it is not flagged default.
                if (address.getDefault() != null && address.getDefault()) {
                    addressList.insertAddress(0, address);
                } else {
                    addressList.addAddress(address);
                }
            }
        }

        /**
         * Returns null only for an empty list; any other position is read directly, so an index
         * out of range throws.
         */
        public AddressBook.Address2 getAddress(int position) {
            if (addressList.getAddresses() != null && addressList.getAddresses().size() != 0) {
                return addressList.getAddresses().get(position);
            } else {
                return null;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // A view type outside the three constants leaves holder null.
            switch (viewType) {
                case VIEW_TYPE_ADDRESS:
                    View addressView = layoutInflater.inflate(AppResources.LayoutRes.tz_user_address_list_item, parent, false);
                    holder = new AddressViewHolder(addressView);
                    break;
                case VIEW_TYPE_DELETE:
                    View deleteAddressView = layoutInflater.inflate(AppResources.LayoutRes.tz_user_address_delete_list_item, parent, false);
                    holder = new DeleteAddressViewHolder(deleteAddressView);
                    break;
                case VIEW_TYPE_ADD:
                    View addAddressView = layoutInflater.inflate(AppResources.LayoutRes.tz_user_address_add_new_address, parent, false);
                    holder = new AddAddressViewHolder(addAddressView);
                    break;
                default:
                    break;
            }
            return holder;
        }

        /**
         * The add-row check comes first, so the last position never becomes a delete row even if
         * its flag is set.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == getItemCount() - 1) {
                return VIEW_TYPE_ADD;
            } else if (selectedItems != null && selectedItems[position]) {
                return VIEW_TYPE_DELETE;
            } else {
                return VIEW_TYPE_ADDRESS;
            }
        }

        /**
         * Deletes an address on the server; only on success is it removed locally and the list
         * rebuilt, and a failure only shows a toast.
         */
        private void deleteAddress(AddressBook.Address2 address) {
            String url = AppConfig.ADDRESS_URL + address.getId();
            getView().findViewById(AppResources.IdRes.pb).setVisibility(View.VISIBLE);

            Subscription subscription = apiService.deleteAddress(address.getId())
                    .subscribeOn(Schedulers.io())
                    .compose(NetworkModule.errorTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> getView().findViewById(AppResources.IdRes.pb).setVisibility(View.GONE))
                    .subscribe(new Subscriber<Object>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.log(logTag, throwable.toString());
                            ZalretoApplication.getInstance().showToast("Unable to delete Address");
                        }

                        @Override
                        public void onNext(Object o) {
                            // Removes the entry from the fragment's list, which still holds the
                            // blank add entry, then rebuilds the adapter copy from that list.
                            ListUserAddressFragment.this.addressList.getAddresses().remove(address);
                            addressAdapter.updateAddresses(ListUserAddressFragment.this.addressList);
                            addressAdapter.notifyDataSetChanged();
                        }
                    });
            subscriptions.add(subscription);
        }

        /**
         * Binds address rows and delete rows; the add row matches neither case and keeps its
         * inflated layout, though getAddress still runs for its blank entry.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            int itemViewType = h.getItemViewType();
            AddressBook.Address2 address = addressAdapter.getAddress(position);
            String area1 = address.getLine1();
            String city = address.getCity();
            String area2 = address.getLine2();
            String pin = address.getZipCode();
            String state = address.getState();
            switch (itemViewType) {
                case VIEW_TYPE_ADDRESS:
                    AddressViewHolder viewHolder = (AddressViewHolder) h;
                    viewHolder.setAddress(address);
                    String addressToDisplay = null;
                    if (!TextUtils.isEmpty(area1)) {
                        addressToDisplay = area1;
                        if (!TextUtils.isEmpty(area2) && !area2.equals("null") && area2 != null) {
                            addressToDisplay = addressToDisplay + ", " + area2;
                        }

                        if (!TextUtils.isEmpty(city) && !city.equals("null") && city != null) {
                            addressToDisplay = addressToDisplay + ",\n" + city;
                        }

                        if (!TextUtils.isEmpty(state) && !state.equals("null") && state != null) {
                            addressToDisplay = addressToDisplay + "," + state;
                        }
                        if (!TextUtils.isEmpty(pin) && !pin.equals("null") && pin != null) {
                            addressToDisplay = addressToDisplay + " - " + pin;
                        }
                        viewHolder.tvAddress.setText(addressToDisplay);
                    }
                    // The tag is compared, ignoring case, with entries 0, 1 and 2 of the tag
                    // suggestion array to pick the work, home or other icon; any other tag leaves
                    // the image unchanged.
                    if (address.getTag() != null && address.getTag().equalsIgnoreCase(getResources().getStringArray(AppResources.ArrayRes.tz_add_address_tag_suggestions)[0])) {
                        viewHolder.placeholderImage.setImageResource(AppResources.DrawableRes.tz_ic_work_icon);
                    } else if (address.getTag() != null && address.getTag().equalsIgnoreCase(getResources().getStringArray(AppResources.ArrayRes.tz_add_address_tag_suggestions)[1])) {
                        viewHolder.placeholderImage.setImageResource(AppResources.DrawableRes.tz_ic_home_icon);
                    } else if (address.getTag() != null && address.getTag().equalsIgnoreCase(getResources().getStringArray(AppResources.ArrayRes.tz_add_address_tag_suggestions)[2])) {
                        viewHolder.placeholderImage.setImageResource(AppResources.DrawableRes.tz_ic_other_icon);
                    }
                    break;
                // A delete row shows the same text and icon as an address row and adds the delete
                // area's listener.
                case VIEW_TYPE_DELETE:
                    DeleteAddressViewHolder deleteAddressViewHolder = (DeleteAddressViewHolder) h;
                    if (!TextUtils.isEmpty(area1)) {
                        String displayAddress = area1;
                        if (!TextUtils.isEmpty(area2) && !area2.equals("null") && area2 != null) {
                            displayAddress = displayAddress + ", " + area2;
                        }

                        if (!TextUtils.isEmpty(city) && !city.equals("null") && city != null) {
                            displayAddress = displayAddress + ",\n" + city;
                        }

                        if (!TextUtils.isEmpty(state) && !state.equals("null") && state != null) {
                            displayAddress = displayAddress + "," + state;
                        }

                        if (!TextUtils.isEmpty(pin) && !pin.equals("null") && pin != null) {
                            displayAddress = displayAddress + " - " + pin;
                        }
                        deleteAddressViewHolder.tvAddress.setText(displayAddress);

                    }

                    if (address.getTag() != null && address.getTag().equalsIgnoreCase(getResources().getStringArray(AppResources.ArrayRes.tz_add_address_tag_suggestions)[0])) {
                        deleteAddressViewHolder.placeholderImage.setImageResource(AppResources.DrawableRes.tz_ic_work_icon);
                    } else if (address.getTag() != null && address.getTag().equalsIgnoreCase(getResources().getStringArray(AppResources.ArrayRes.tz_add_address_tag_suggestions)[1])) {
                        deleteAddressViewHolder.placeholderImage.setImageResource(AppResources.DrawableRes.tz_ic_home_icon);
                    } else if (address.getTag() != null && address.getTag().equalsIgnoreCase(getResources().getStringArray(AppResources.ArrayRes.tz_add_address_tag_suggestions)[2])) {
                        deleteAddressViewHolder.placeholderImage.setImageResource(AppResources.DrawableRes.tz_ic_other_icon);
                    }

                    deleteAddressViewHolder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The address is looked up again at click time, using the position
                            // captured when the row was bound.
                            deleteAddress(addressAdapter.getAddress(position));
                            // Flags from this position onward shift one slot left so they stay
                            // with the rows that move up once the entry is gone, e.g. [false,
                            // true, true, false] with position 1 deleted gives [false, true,
                            // false, false].
                            for (int index = position; index < selectedItems.length - 1; index++) {
                                selectedItems[index] = selectedItems[index + 1];
                            }
                            // The freed last slot is cleared; the array keeps its length.
                            selectedItems[selectedItems.length - 1] = false;
                            // Redraws the rows with the shifted flags at once, before the server
                            // answers.
                            notifyDataSetChanged();
                        }
                    });
                    break;
            }

        }

        /**
         * A null list gives zero rows; otherwise the blank add entry counts, so a book with no
         * saved addresses still has one row.
         */
        @Override
        public int getItemCount() {
            return addressList.getAddresses() == null ? 0 : addressList.getAddresses().size();
        }

        /**
         * Dragging is not supported; every move is refused.
         */
        @Override
        public boolean onItemMoved(int fromPosition, int toPosition) {
            return false;
        }

        /**
         * Called for a swiped row: any row but the last is flagged for delete mode, and every
         * swiped row, the add row included, is rebound so it is drawn again in place;
         * selectedItems is set only by showAddresses, so this relies on a load having finished.
         */
        @Override
        public void onItemRemoved(int position) {
            if (position < getItemCount() - 1) {
                selectedItems[position] = true;
                notifyItemChanged(position);
            } else {
                notifyItemChanged(position);
            }
        }

    }


}
