/*
 * Shows the photos of one Photo2 as a two-column grid and opens PhotoCarouselActivity at the
 * tapped index. It does so only while this fragment is the page the user sees. setUserVisibleHint
 * keeps isUserVisible current, and that flag decides two things: whether taps open the carousel,
 * and whether touches on the grid are forwarded to the host activity's touch subject. The adapter
 * and the click stream share one CompositeSubscription, which is disposed in onDestroy.
 */
package com.valvaro.news.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.news.Photo2;
import com.valvaro.news.R;
import com.valvaro.news.activities.PhotoCarouselActivity;
import com.valvaro.news.adapter.PhotoStoryAdapter;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class PhotoStoryFragment extends BaseFragment {
    private static final String URL_KEY = "url";
    private static final String DATA_KEY = "data";
    private RecyclerView recyclerView;
    private PhotoStoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View errorView;
    private CompositeSubscription subscriptions;
    private List<Photo2> photos;
    private boolean isUserVisible = false;
    private static final String TAG = PhotoStoryFragment.class.getSimpleName();

    /**
     * A fragment built this way has no Photo2 argument, so onCreateView gives the adapter an empty
     * list.
     */
    public static PhotoStoryFragment newInstance(String url) {
        Bundle data = new Bundle();
        PhotoStoryFragment photoStoryFragment = new PhotoStoryFragment();
        data.putString(URL_KEY, url);
        photoStoryFragment.setArguments(data);
        return photoStoryFragment;
    }

    public static PhotoStoryFragment newInstance(Photo2 photo) {
        Bundle bundle = new Bundle();
        PhotoStoryFragment photoStoryFragment = new PhotoStoryFragment();
        bundle.putSerializable(DATA_KEY, photo);
        photoStoryFragment.setArguments(bundle);
        return photoStoryFragment;
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View photoGridView = inflater.inflate(R.layout.tz_photo_stories, container, false);
        recyclerView = (RecyclerView) photoGridView.findViewById(R.id.main_content);
        errorView = photoGridView.findViewById(R.id.error_message);
        // The composite is created before the adapter because the adapter receives it.
        subscriptions = new CompositeSubscription();
        Photo2 data = (Photo2) getArguments().getSerializable(DATA_KEY);
        photos = data != null ? data.photos : new ArrayList<>();
        adapter = new PhotoStoryAdapter(getActivity(), photos, subscriptions);
        // GridLayoutManager extends LinearLayoutManager, so the two-column grid fits the field's
        // type.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter's click subject emits a photo index; it is observed on the main thread and
        // routed to openCarousel.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(adapter.getClickSubject())
                .subscribe(index -> openCarousel(index)));
        // While the page is hidden, every intercepted touch is pushed to the host's touch subject.
        // Returning false leaves the RecyclerView's normal touch handling intact. The cast
        // requires PhotoCarouselActivity as the host.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (!isUserVisible) {
                    Logger.debug(TAG, "formward touch events to view pager");
                    ((PhotoCarouselActivity) getActivity()).getTouchSubject().onNext(e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        return photoGridView;
    }

    /**
     * Taps are ignored unless the page is visible. The index goes in as "rank", alongside a fixed
     * "related" page source and source 4. FLAG_ACTIVITY_SINGLE_TOP reuses the carousel if it is
     * already on top.
     */
    private void openCarousel(Integer index) {
        if (isUserVisible) {
            Intent intent = new Intent(getActivity(), PhotoCarouselActivity.class);
            intent.putExtra("rank", index);
            intent.putExtra("page_source", String.valueOf("related"));
            intent.putExtra("source", 4);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * isUserVisible follows every hint, true or false, through setActive and setInactive.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setActive();
        }else {
            setInactive();
        }

    }

    /**
     * Runs the superclass onPause, then clears the flag, which stops carousel opening and starts
     * touch forwarding.
     */
    public void setInactive() {
        super.onPause();
        isUserVisible = false;
    }

    /**
     * Runs the superclass onResume, then sets the flag, which enables carousel opening and stops
     * touch forwarding.
     */
    public void setActive() {
        super.onResume();
        isUserVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
