package com.zalreto.location.component;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.location.component.adapters.SavedAddressAdapter;
import com.zalreto.location.data.CategorySpecificUserAddress;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;

import java.util.List;

/**
 * Lists the saved addresses of one category. A tap on a row hands that address to the subclass,
 * and the add action asks the subclass for a new address.
 */
public abstract class SavedAddressListActivity<T extends CategorySpecificUserAddress> extends AppBaseActivity {

    protected rx.subscriptions.CompositeSubscription subscriptions;
    private SavedAddressAdapter<T> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_saved_address_list);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The subclass reads its extras here, before the list asks it for the addresses.
        initPresenter();
        RecyclerView list = (RecyclerView) findViewById(R.id.tz_saved_address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SavedAddressAdapter<>(loadAddressList());
        list.setAdapter(adapter);
        subscriptions.add(adapter.getClickSubject().subscribe(this::onAddressSelected, Logger::logException));
        findViewById(R.id.tz_saved_address_add).setOnClickListener(view -> onReload());
    }

    /**
     * Redraws the rows after the subclass changed the list it returned from loadAddressList.
     */
    protected void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }

    protected abstract void initPresenter();

    /** The addresses to list; the same list is kept, so later changes show after refreshList. */
    protected abstract List<T> loadAddressList();

    /** The add-address action. */
    protected abstract void onReload();

    protected abstract void onAddressSelected(T address);
}
