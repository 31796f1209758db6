/*
 * Shows collection items in a three-column grid with a close control and passes the host's
 * selection and dismiss subjects to the grid adapter. Items arrive as arguments wrapped by
 * Parceler and are unwrapped in onCreate, which also creates the subscription container. Both
 * subjects come from setters and must be set before onCreateView, because the adapter receives
 * them there and a tap on the close layout calls onNext on the dismiss subject. When the view is
 * destroyed, the container is handed to NetworkModule.disposeSubscription.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.CollectionGridAdapter;
import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodRestaurantListingData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodCollectionsPopupFragment extends BaseFragment {


    private static final String COLLECTIONS_DATA_KEY = "collections_data_key";
    private static final String TAG = FoodCollectionsPopupFragment.class.getSimpleName();

    private List<FoodRestaurantListingData.CollectionGrid.CollectionItem> collectionItems = new ArrayList<>();
    private View closeIconLayout;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<FoodCollectionData> selectionSubject;
    /**
     * Package-visible; set by setDismissSubject and shared by the close control and the adapter.
     */
    rx.subjects.PublishSubject<Boolean> dismissSubject;

    public static FoodCollectionsPopupFragment newInstance(List<FoodRestaurantListingData.CollectionGrid.CollectionItem> data) {
        Bundle bundle = new Bundle();
        FoodCollectionsPopupFragment collectionGridFragment = new FoodCollectionsPopupFragment();
        bundle.putParcelable(COLLECTIONS_DATA_KEY, Parcels.wrap(data));
        collectionGridFragment.setArguments(bundle);
        return collectionGridFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView hands it to the adapter and subscribeToClose
        // adds to it; this fragment owns the container.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Unchecked cast of the unwrapped list; it replaces the empty default list.
        collectionItems = (List<FoodRestaurantListingData.CollectionGrid.CollectionItem>) Parcels.unwrap(getArguments().getParcelable(COLLECTIONS_DATA_KEY));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_food_collection_popup_fragment, container, false);
        RecyclerView gridRecyclerView = (RecyclerView) rootView.findViewById(R.id.grid_recycler);
        closeIconLayout = rootView.findViewById(R.id.close_icon_layout);
        CollectionGridAdapter collectionGridAdapter = new CollectionGridAdapter(collectionItems, getActivity(),
                selectionSubject, dismissSubject, subscriptions);
        // Three cells per row, so seven items take three rows: three, three and one.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        gridRecyclerView.setAdapter(collectionGridAdapter);
        subscribeToClose();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and releases the close-click subscription along with
        // anything else added to the container.
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void subscribeToClose() {

        rx.Observable<Void> closeObservable = ViewObservables.throttledClicks(closeIconLayout);
        // A close tap emits true on the host's dismiss subject, and this fragment takes no other
        // action on it; errors go to logError.
        subscriptions.add(closeObservable.subscribe(aVoid -> dismissSubject.onNext(true),
                FoodCollectionsPopupFragment::logError));

    }

    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    public void setSelectionSubject(rx.subjects.PublishSubject<FoodCollectionData> selectionSubject) {
        this.selectionSubject = selectionSubject;
    }


    public void setDismissSubject(rx.subjects.PublishSubject<Boolean> dismissSubject) {
        this.dismissSubject = dismissSubject;
    }
}
