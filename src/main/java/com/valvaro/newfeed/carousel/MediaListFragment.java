/*
 * Shows one category's media items in a RecyclerView and pages more in from the feed API as the
 * user scrolls. onCreateView wires the adapter and click stream, shows the loader, then starts the
 * first fetch: around an article id from the arguments or the saved field when one is set,
 * otherwise by category. Two scroll streams, each debounced by 200 ms, call loadBottomIfNeeded and
 * loadTopIfEmpty, which fetch relative to the adapter's last or first id and bracket each request
 * with a loader row. Results and errors return on the main thread through small Action1 classes
 * calling the static deliver methods; a null page unsubscribes that direction's scroll stream.
 */
package com.valvaro.newfeed.carousel;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.view.JhampakView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.CustomLinearLayoutManager;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.MediaFeedAdapter;
import com.valvaro.newfeed.di.FeedApi;
import com.valvaro.newfeed.carousel.action.ClickAction;
import com.valvaro.newfeed.carousel.action.MediaAdapter;
import com.valvaro.newfeed.data.MediaContent;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MediaListFragment extends BaseFragment {

  private static final String CATEGORY_ID_KEY = "category_id";

  private static final String ARTICLE_ID_KEY = "article_id";

  private static final String TAG = MediaListFragment.class.getName();

  /**
   * Read directly by ScrollPositionAction, as is layoutManager; both are assigned in onCreateView
   * and are null before it runs.
   */
  RecyclerView recyclerView;

  CustomLinearLayoutManager layoutManager;

  private JhampakView loader;

  private MediaAdapter adapter;

  /**
   * Receives the same items as the adapter through setData, prepend and append, and is restarted
   * or stopped by show and hide.
   */
  private MediaFeedAdapter scrollTracker;

  /**
   * Article to position on, 0 meaning none: set from the last clicked item, written in
   * onSaveInstanceState, restored in onCreateView when the arguments carry none, and reset to 0
   * once the initial fetch has looked it up.
   */
  private int articleId = 0;

  /**
   * Kept so each direction's scroll stream can be unsubscribed on its own when that direction
   * returns a null page.
   */
  private Subscription topSubscription, bottomSubscription;

  /**
   * Used by the pager for the category that should open on a given article; the other overload
   * leaves ARTICLE_ID_KEY out, which getInt later reads back as 0.
   */
  public static MediaListFragment newInstance(final int categoryId, final int articleId) {
    final MediaListFragment fragment = new WeakReference<>(new MediaListFragment()).get();
    final Bundle args = new Bundle();
    args.putInt(CATEGORY_ID_KEY, categoryId);
    args.putInt(ARTICLE_ID_KEY, articleId);
    fragment.setArguments(args);
    return fragment;
  }

  public static MediaListFragment newInstance(final int categoryId) {
    final MediaListFragment fragment = new MediaListFragment();
    final Bundle args = new Bundle();
    args.putInt(CATEGORY_ID_KEY, categoryId);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                     final Bundle savedInstanceState) {
    final View layout = inflater.inflate(R2.LayoutIds.tz_media_list_fragment, container, false);
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;
    layoutManager = new CustomLinearLayoutManager(getActivity(), height);
    recyclerView = (RecyclerView) layout.findViewById(R2.ViewIds.media_list);
    loader = (JhampakView) layout.findViewById(R2.ViewIds.jhampak_loader);
    // Takes the id saved by onSaveInstanceState only when resolveArticleId finds none in the
    // arguments or the field, so an argument id always wins.
    if (resolveArticleId() == 0 && savedInstanceState != null && savedInstanceState.containsKey(
        ARTICLE_ID_KEY)) {
      articleId = savedInstanceState.getInt(ARTICLE_ID_KEY);
    }
    adapter = new MediaAdapter(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    scrollTracker = new MediaFeedAdapter(recyclerView, layoutManager);
    // Click events are handled on the thread that emits them; any error in the stream is only
    // logged by ErrorReportAction.
    adapter.getClickSubject()
        .observeOn(rx.schedulers.Schedulers.immediate())
        .subscribeOn(rx.schedulers.Schedulers.immediate())
        .subscribe(MediaEventAction.create(this), ErrorReportAction.instance());
    // The loader keeps the list hidden until onInitialDataLoaded calls showList; the scroll
    // streams rely on recyclerView and layoutManager assigned above.
    showLoader();
    loadInitialArticles();
    initBottomScrollSubscription();
    initTopScrollSubscription();
    return layout;
  }

  /**
   * Static entry points like this let the Action1 classes call into the fragment, which they pass
   * in explicitly.
   */
  static void deliverMediaEvent(final MediaListFragment fragment, final ClickAction event) {
    logMessage("Media event on next: " + event);
    fragment.handleMediaEvent(event);
  }

  static void logMediaError(final Throwable throwable) {
    logMessage("Media event on error: " + throwable);
    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
  }

  @Override public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Written after super so the id survives recreation; onCreateView reads it back only when the
    // arguments carry no id.
    outState.putInt(ARTICLE_ID_KEY, articleId);
  }

  /**
   * Both show and hide do nothing before onCreateView has created the scroll tracker.
   */
  public void show() {
    if (scrollTracker != null) {
      scrollTracker.restart();
    }
  }

  public void hide() {
    if (scrollTracker != null) {
      scrollTracker.stop();
    }
  }

  /**
   * Prefers the argument id and falls back to the field only when the argument is 0: argument 0
   * with field 42 gives 42, argument 7 with field 42 gives 7, both 0 gives 0.
   */
  private int resolveArticleId() {
    final int argArticleId = getArguments().getInt(ARTICLE_ID_KEY, 0);
    return argArticleId == 0 && articleId != 0 ? articleId : argArticleId;
  }

  /**
   * Each scroll callback emits a null Void, and debounce(200 ms) passes on only the last event of
   * a burst, so loadTopIfEmpty runs once after scrolling pauses.
   */
  private void initTopScrollSubscription() {
    topSubscription = Observable.create(new Observable.OnSubscribe() {
      @Override public void call(Object o) {
        subscribeToScroll((Subscriber) o);
      }

      public void subscribeToScroll(final Subscriber<? super Void> subscriber) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            subscriber.onNext(null);
            layoutManager.getChildCount();
            layoutManager.getItemCount();
            layoutManager.findFirstVisibleItemPosition();
          }
        });
      }
    }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(TopFetchAction.create(this));
  }

  /**
   * Same debounced stream shape as the top one but feeding BottomFetchAction; having two separate
   * streams lets onBottomListLoaded stop this one while top paging continues.
   */
  private void initBottomScrollSubscription() {
    bottomSubscription = Observable.create(new Observable.OnSubscribe() {
      @Override public void call(Object o) {
        subscribeToScroll((Subscriber) o);
      }

      public void subscribeToScroll(final Subscriber<? super Void> subscriber) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            subscriber.onNext(null);
          }
        });
      }
    }).debounce(200, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(BottomFetchAction.create(this));
  }

  final void loadBottomIfNeeded() {
    // The end of the data is in view when first visible position plus visible child count equals
    // item count, e.g. first 15 plus 5 children equals 20 items; a last id of 0 skips the fetch.
    if (layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() == layoutManager.getItemCount()) {
      final int lastId = adapter.getLastId();
      if (lastId != 0) {
        fetchBottomArticles(lastId);
      }
    }
  }

  final void loadTopIfEmpty() {
    // Fetches only when the first row is at the top and position 0 is not the adapter's footer; a
    // first id of 0 skips the request.
    if (layoutManager.findFirstVisibleItemPosition() == 0 && !adapter.isFooterPosition(0)) {
      final int firstId = adapter.getFirstId();
      if (firstId != 0) {
        fetchTopArticles(firstId);
      }
    }
  }

  private void fetchTopArticles(final int firstId) {
    logMessage("Fetching top articles: " + " " + firstId + " category: " + getArguments().getInt(CATEGORY_ID_KEY));
    // A loader row is shown until onTopListLoaded or the error handler removes it.
    adapter.addTopLoader();
    // Passes the first id, the category from the arguments and 1; the bottom fetch makes the same
    // call with the last id and 0. Network work runs on io and results arrive on the main thread.
    FeedApplication.getInstance()
        .component()
        .feedApi()
        .getMediaContent(firstId, getArguments().getInt(CATEGORY_ID_KEY), 1)
        .compose(NetworkModule.transformer())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(TopListAction.create(this), TopErrorAction.create(this));
  }

  /**
   * Removes the row added by fetchTopArticles before the shared handler, which also hides the
   * full-screen loader view.
   */
  static void deliverTopError(final MediaListFragment fragment, final Throwable error) {
    fragment.adapter.removeTopLoader();
    fragment.handleFetchError(error);
  }

  static void deliverTopList(final MediaListFragment fragment, final MediaContent[] contents) {
    fragment.onTopListLoaded(contents);
  }

  private void fetchBottomArticles(final int lastId) {
    logMessage("Fetching bottom articles: " + " " + lastId + " category: " + getArguments().getInt(CATEGORY_ID_KEY));
    logMessage("Visible: " + layoutManager.findFirstVisibleItemPosition() + " : " + layoutManager.findLastVisibleItemPosition());
    logMessage("Size: " + adapter.getItemCount());
    // Removed again in both onBottomListLoaded and deliverBottomError, so the row is cleared
    // whichever way the request ends.
    adapter.addBottomLoader();
    FeedApplication.getInstance()
        .component()
        .feedApi()
        .getMediaContent(lastId, getArguments().getInt(CATEGORY_ID_KEY), 0)
        .compose(NetworkModule.transformer())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(BottomListAction.create(this), BottomErrorAction.create(this));
  }

  static void deliverBottomError(final MediaListFragment fragment, final Throwable error) {
    fragment.adapter.removeBottomLoader();
    fragment.handleFetchError(error);
  }

  static void deliverBottomList(final MediaListFragment fragment, final MediaContent[] contents) {
    fragment.onBottomListLoaded(contents);
  }

  /**
   * A null page unsubscribes topSubscription, so later scrolls no longer trigger top fetches while
   * the bottom stream keeps running; an empty array is still prepended and leaves the stream
   * active. Non-null pages go to both adapter and tracker to keep them aligned.
   */
  private void onTopListLoaded(final MediaContent[] contents) {
    logMessage("top list done :" + getArguments().getInt(CATEGORY_ID_KEY) + " : " + contents);
    adapter.removeTopLoader();
    if (contents != null) {
      adapter.prependItems(Arrays.asList(contents));
      scrollTracker.prepend(Arrays.asList(contents));
    } else {
      topSubscription.unsubscribe();
    }
  }

  /**
   * Mirror of onTopListLoaded for the other end: appends to adapter and tracker, or unsubscribes
   * bottomSubscription on a null page.
   */
  private void onBottomListLoaded(final MediaContent[] contents) {
    logMessage("bottom list done :" + getArguments().getInt(CATEGORY_ID_KEY) + " : " + contents);
    adapter.removeBottomLoader();
    if (contents != null) {
      adapter.appendItems(Arrays.asList(contents));
      scrollTracker.append(Arrays.asList(contents));
    } else {
      bottomSubscription.unsubscribe();
    }
  }

  /**
   * A positive article id requests content around that id with 2 as the last argument and later
   * scrolls to it; zero or a negative id takes the getMediaByCategory path. Each path has its own
   * success and error actions.
   */
  private void loadInitialArticles() {
    final int articleId = resolveArticleId();
    final int categoryId = getArguments().getInt(CATEGORY_ID_KEY);
    final FeedApi feedApi = FeedApplication.getInstance().component().feedApi();
    if (articleId > 0) {
      logMessage("Fetch both side.");
      ObservableSchedulers.applyMainThreadSchedulers(feedApi.getMediaContent(articleId, categoryId, 2))
          .subscribe(InitFetchAction.create(this), FetchErrorAction.create(this));
    } else {
      logMessage("fetch first 20 article.");
      ObservableSchedulers.applyMainThreadSchedulers(feedApi.getMediaByCategory(categoryId))
          .subscribe(InitContentsAction.create(this), InitErrorAction.create(this));
    }
  }

  static void deliverFetchError(final MediaListFragment fragment, final Throwable error) {
    fragment.handleFetchError(error);
  }

  static void deliverInitialFetch(final MediaListFragment fragment, final MediaContent[] contents) {
    fragment.onInitialDataLoaded(contents, true);
  }

  static void deliverInitError(final MediaListFragment fragment, final Throwable error) {
    fragment.handleFetchError(error);
  }

  static void deliverInitialContents(final MediaListFragment fragment, final MediaContent[] contents) {
    fragment.onInitialDataLoaded(contents, false);
  }

  /**
   * On an initial failure the list stays hidden, as showLoader left it; only the loader is
   * removed.
   */
  private void handleFetchError(final Throwable error) {
    loader.setVisibility(View.GONE);
    Logger.error(TAG, error.getMessage(), error);
  }

  /**
   * A null array leaves the loader showing. The index is looked up before articleId is cleared
   * because resolveArticleId may read that field; the argument is removed only when the item was
   * found, so a miss keeps it. After scrollToPosition, a 100 ms delayed ScrollPositionAction
   * scrolls by the row's offset.
   */
  private void onInitialDataLoaded(final MediaContent[] contents, final boolean shouldScrollTo) {
    logMessage("init data fetched: " + getArguments().getInt(CATEGORY_ID_KEY) + " : " + contents);
    if (contents != null) {
      showList();
      adapter.setItems(Arrays.asList(contents));
      scrollTracker.setData(Arrays.asList(contents));
      if (shouldScrollTo) {
        final int position = adapter.indexOfId(resolveArticleId());
        articleId = 0;
        logMessage("init fetch done article position will be: " + position);
        if (position != -1) {
          recyclerView.scrollToPosition(position);
          Observable.just(position).delay(100, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ScrollPositionAction.create(this), ErrorLogAction.instance());
          getArguments().remove(ARTICLE_ID_KEY);
        }
      }
    }
  }

  static void logError(final Throwable throwable) {
    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(throwable);
  }

  /**
   * Stores the clicked item's id first so onSaveInstanceState keeps it. Type 1 plays the item's
   * video URL, 2 opens its image URL in a viewer titled with the source name, 3 requests storage
   * write permission and shares via PermissionResultCallback; other types only store the id.
   */
  private void handleMediaEvent(final ClickAction action) {
    articleId = action.media.id;
    switch (action.type) {
      case 1:
        AppUtils.YouTubeLinks.playYoutubeVideo(getActivity(), action.view, action.media.videoUrl);
        break;
      case 2:
        AppUtils.openImageViewer(getActivity(), action.media.imageUrl, action.media.source.name);
        break;
      case 3:
        //check permissions
        //share image
        PermissionHandler.request(getActivity(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE})
            .setListener(PermissionResultCallback.create(this, action));
        break;
    }
  }

  private void showList() {
    loader.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
  }

  private void showLoader() {
    loader.setVisibility(View.VISIBLE);
    loader.start();
    recyclerView.setVisibility(View.GONE);
  }

  private static void logMessage(Object message) {
    Logger.log(TAG, message);
  }
}
