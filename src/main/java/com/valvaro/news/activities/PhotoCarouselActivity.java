package com.valvaro.news.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.TextView;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.Photo2;
import com.valvaro.news.R;
import com.valvaro.news.fragments.PhotoFragment;
import com.valvaro.news.fragments.PhotoStoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * A photo gallery, one photo per page, opened at page "rank". The gallery comes from the
 * "endPoint" extra, or from the gallery "id"; with an id, a last page shows the related
 * galleries, and picking one of them ("rank" alone) shows that gallery here.
 */
public class PhotoCarouselActivity extends AppBaseActivity {

    private static final String TAG = PhotoCarouselActivity.class.getSimpleName();
    private static final String GALLERY_PATH = "/feed/mobileapp/v5/gallery/";

    private final PublishSubject<MotionEvent> touchSubject = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<Photo2> photos = new ArrayList<>();
    private final List<Photo2> relatedGalleries = new ArrayList<>();

    private ViewPager pager;
    private TextView countView;
    private View progress;
    private View errorView;
    private PhotoPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_photo_carousel);
        pager = (ViewPager) findViewById(R.id.photo_pager);
        countView = (TextView) findViewById(R.id.photo_count);
        progress = findViewById(R.id.photo_progress);
        errorView = findViewById(R.id.photo_error);
        findViewById(R.id.photo_back).setOnClickListener(v -> onBackPressed());
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // Touches that the related-galleries grid does not use still move the pager.
        subscriptions.add(touchSubject.subscribe(event -> pager.onTouchEvent(event)));
        loadGallery(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!intent.hasExtra("endPoint") && !intent.hasExtra("id")) {
            int rank = intent.getIntExtra("rank", -1);
            if (rank >= 0 && rank < relatedGalleries.size()) {
                Photo2 picked = relatedGalleries.get(rank);
                // A related gallery without its own photo list is shown as its cover photo.
                showPhotos(picked.photos != null && !picked.photos.isEmpty() ? picked.photos
                        : Collections.singletonList(picked), 0);
            }
            return;
        }
        loadGallery(intent);
    }

    public PublishSubject<MotionEvent> getTouchSubject() {
        return touchSubject;
    }

    private void loadGallery(Intent intent) {
        String endPoint = intent.getStringExtra("endPoint");
        String id = intent.getStringExtra("id");
        if (TextUtils.isEmpty(endPoint) && !TextUtils.isEmpty(id)) {
            endPoint = ZalretoApplication.getInstance().getServerURL() + GALLERY_PATH + id;
        }
        if (TextUtils.isEmpty(endPoint)) {
            showError();
            return;
        }
        int rank = intent.getIntExtra("rank", 0);
        progress.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                NewsApplication.getInstance().component().newsService().getGalleryByUrl(endPoint))
                .subscribe(gallery -> showPhotos(gallery == null ? null : Arrays.asList(gallery), rank), throwable -> {
                    Logger.log(TAG, "gallery not loaded: " + throwable);
                    showError();
                }));
        showRelated(null);
        if (!TextUtils.isEmpty(id)) {
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                    NewsApplication.getInstance().component().newsService().getRelatedGallery(id))
                    .subscribe(this::showRelated, throwable -> Logger.log(TAG, "no related galleries: " + throwable)));
        }
    }

    private void showPhotos(List<Photo2> gallery, int rank) {
        progress.setVisibility(View.GONE);
        if (gallery == null || gallery.isEmpty()) {
            showError();
            return;
        }
        photos.clear();
        photos.addAll(gallery);
        pagerAdapter.notifyDataSetChanged();
        int page = rank >= 0 && rank < photos.size() ? rank : 0;
        pager.setCurrentItem(page, false);
        showCount(page);
    }

    private void showRelated(List<Photo2> related) {
        relatedGalleries.clear();
        if (related != null) {
            relatedGalleries.addAll(related);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    private void showCount(int position) {
        if (position < photos.size()) {
            countView.setVisibility(View.VISIBLE);
            countView.setText((position + 1) + "/" + photos.size());
        } else {
            countView.setVisibility(View.GONE);
        }
    }

    private void showError() {
        progress.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position < photos.size()) {
                return PhotoFragment.newInstance(photos.get(position));
            }
            Photo2 related = new Photo2();
            related.photos = new ArrayList<>(relatedGalleries);
            return PhotoStoryFragment.newInstance(related);
        }

        @Override
        public int getCount() {
            return photos.size() + (relatedGalleries.isEmpty() ? 0 : 1);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
