/*
 * Shows a vertical list of chat-head entries over a tappable background and reports taps on that
 * background as a dismiss request. The list comes in through the arguments via Parceler. The host
 * supplies the index subject, the dismiss subject and the subscription container through setters,
 * and none of them is created here. The setters must be called before onCreateView, because the
 * adapter receives these objects there and subscribeToClicks adds to the container at once. The
 * host owns the container and so decides when these subscriptions end.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.R;
import com.valvaro.food.adapter.ChatHeadAdapter;
import com.valvaro.food.data.FoodChatHeadData;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodChatHeadFragment extends BaseFragment {

    private static final String CHAT_HEAD_DATA_KEY = "chat_head_data_key";
    private static final String TAG = FoodChatHeadFragment.class.getSimpleName();

    /**
     * Package-visible and set by setDismissSubject; it receives true when the background layout is
     * tapped.
     */
    rx.subjects.PublishSubject<Boolean> dismissSubject;
    private List<FoodChatHeadData> chatHeads = new ArrayList<>();
    private View parentLayout;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<Integer> indexSubject;

    public static FoodChatHeadFragment newInstance(List<FoodChatHeadData> data) {
        Bundle bundle = new Bundle();
        FoodChatHeadFragment chatHeadFragment = new FoodChatHeadFragment();
        bundle.putParcelable(CHAT_HEAD_DATA_KEY, Parcels.wrap(data));
        chatHeadFragment.setArguments(bundle);
        return chatHeadFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast of the list unwrapped by Parceler; it replaces the empty default list.
        chatHeads = (List<FoodChatHeadData>) Parcels.unwrap(getArguments().getParcelable(CHAT_HEAD_DATA_KEY));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View chatHeadView = inflater.inflate(R.layout.tz_food_chat_head_fragment, container, false);
        RecyclerView chatHeadRecyclerView = (RecyclerView) chatHeadView.findViewById(R.id.recycler);
        parentLayout = chatHeadView.findViewById(R.id.parent_layout);
        // The adapter shares the host's index subject and subscription container, so both must
        // already be set at this point.
        ChatHeadAdapter chatHeadAdapter = new ChatHeadAdapter(getActivity(), chatHeads, indexSubject, subscriptions);
        chatHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatHeadRecyclerView.setAdapter(chatHeadAdapter);
        subscribeToClicks();
        return chatHeadView;
    }

    private void subscribeToClicks() {
        rx.Observable<Void> clickObservable = ViewObservables.throttledClicks(parentLayout);
        // Each throttled tap on the parent layout emits true, and errors are passed to logError
        // instead of going unhandled.
        subscriptions.add(clickObservable.subscribe(aVoid -> dismissSubject.onNext(true), FoodChatHeadFragment::logError));
    }

    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    public void setSubscriptions(rx.subscriptions.CompositeSubscription subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setIndexSubject(rx.subjects.PublishSubject<Integer> indexSubject) {
        this.indexSubject = indexSubject;
    }


    public void setDismissSubject(rx.subjects.PublishSubject<Boolean> dismissSubject) {
        this.dismissSubject = dismissSubject;
    }
}
