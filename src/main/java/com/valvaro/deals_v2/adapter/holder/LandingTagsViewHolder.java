/*
 * Shows landing tags in a horizontal RecyclerView that uses an adapter passed in. On construction
 * it subscribes to that adapter's tagsObservable. Each status message whose code is not -1 is
 * taken as a tag position and scrolled to the centre after 100 ms. bind pushes each row's tags
 * into the adapter. A scroll listener keeps a running total of scroll deltas in scrollOffset.
 */
package com.valvaro.deals_v2.adapter.holder;

import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.deals.res.R.id;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.StatusMessage;
import com.valvaro.deals_v2.adapter.DealTagsAdapter;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealMainLandingModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class LandingTagsViewHolder extends BaseDealMainHolder<DealMainData>
{
  private static final String TAG = LandingTagsViewHolder.class.getSimpleName();

  private DealTagsAdapter tagsAdapter;
  private RecyclerView tagsRecycler;
  private LinearLayoutManager layoutManager;
  /**
   * The total horizontal scroll so far, built up by the scroll listener.
   */
  private Point scrollOffset = new Point();
  /**
   * Kept so loadTags can drop any earlier subscription before making a new one.
   */
  private Subscription tagsSubscription;

  public LandingTagsViewHolder(View itemView, DealTagsAdapter adapter)
  {
    super(itemView);
    tagsAdapter = adapter;
    scrollOffset = new Point();
    layoutManager = new LinearLayoutManager(itemView.getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    tagsRecycler = (RecyclerView) itemView.findViewById(id.deal_main_landing_tags_recycler);
    tagsRecycler.setLayoutManager(layoutManager);
    tagsRecycler.setAdapter(tagsAdapter);
    // Runs once per holder, so the subscription lives as long as the holder rather than one bind.
    loadTags();
    tagsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        // Adds both dx and dy, so x sums the horizontal scroll and y the vertical scroll.
        scrollOffset.offset(dx, dy);
      }
    });
  }

  @Override public void bind(DealMainData data, int position)
  {
    DealMainLandingModel.Tags[] tags = (DealMainLandingModel.Tags[]) data.data;
    // An empty tags array leaves the adapter's current tags in place.
    if (!StringUtils.isEmptyArray(tags)) {
      List<DealMainLandingModel.Tags> tagsList = Arrays.asList(tags);
      tagsAdapter.setTags(tagsList);
    }
  }

  @UiThread private void loadTags() {

    if(tagsSubscription != null && ! tagsSubscription.isUnsubscribed()) {
      tagsSubscription.unsubscribe();
    }

    // Subscribes on the io scheduler and delivers on the main thread, so onNext may touch views.
    tagsSubscription = tagsAdapter.tagsObservable
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(new Subscriber<StatusMessage>() {
        @Override
        public void onCompleted()
        {
        }

        @Override public void onError(Throwable e)
        {
          Logger.logError(TAG, e);
        }

        @Override public void onNext(StatusMessage statusMessage)
        {
          // A null message and code -1 both mean no scroll; any other code is used as the adapter
          // position.
          if(statusMessage != null && statusMessage.code != -1) {
            scrollToSelected(statusMessage.code);
          }
        }
      });
  }

  // Scrolls the list so that the selected tag ends up centred.
  @UiThread private void scrollToSelected(final int position) {
    // new Handler() binds to the calling thread's looper, so the Runnable runs on that thread 100
    // ms later.
    new Handler().postDelayed(new Runnable() {
      @Override public void run()
      {
        // findViewByPosition looks up the adapter position, so a tag scrolled off screen gives
        // null and no scroll.
        View selected = layoutManager.findViewByPosition(position);
        if(selected != null) {
          // Example: a recycler width of 1000 and a child width of 200 give centerPoint 400. A
          // child at x 700 then scrolls by 300, which lands it at 400, centred.
          int centerPoint = tagsRecycler.getWidth() / 2 - selected.getWidth()/ 2;
          int viewOffsetFromParent = centerPoint;
          int  viewXCoordinate= (int) selected.getX();
          Logger.logDebug(TAG, viewOffsetFromParent +" "+ viewXCoordinate + " "+centerPoint);
          // Scrolls the gap between the child's x and the centred spot over 100 ms.
          tagsRecycler.smoothScrollBy(viewXCoordinate - viewOffsetFromParent, 100);
        }
      }
    }, 100);
  }
}
