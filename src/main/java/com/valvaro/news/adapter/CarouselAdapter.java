/*
 * Shows the items of an ItemListResponse as cards, picking a video, news or photo layout for each
 * item and adding a "view all" card when there are more than three items. getItemCount and
 * getItemViewType decide how many positions exist and which layout each one uses.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and wires a
 * throttled click that resolves the item's deep link, opens it and sends an analytics event. Every
 * click subscription goes into one CompositeSubscription held by the adapter, and sectionId is
 * sent as the content of every analytics event.
 */
package com.valvaro.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.news.R;
import com.valvaro.news.model.ItemListResponse;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Sent as the page_source extra on the intent each card opens, and as desc3 of story click
   * events.
   */
  public static final String SOURCE_CAROUSEL = "carousel";
  protected Context context;
  protected ItemListResponse data;
  protected LayoutInflater inflater = null;
  /**
   * Passed as the cId extra, and only by the video card's click.
   */
  private final String defaultId = "0";
  protected int sectionId;
  /**
   * Holds every click subscription created in onBindViewHolder, so unsubscribing it stops all card
   * clicks at once.
   */
  protected rx.subscriptions.CompositeSubscription subscriptions;
  protected String selectedId;

  public CarouselAdapter(Context context, ItemListResponse data, int sectionId) {
    this.context = context;
    this.data = data;
    this.sectionId = sectionId;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    subscriptions = new rx.subscriptions.CompositeSubscription();
  }

  @Override
  public int getItemViewType(int position) {
    // Default is the photo layout (8), so any cardViewType other than 7, 9 or 10 is shown as a
    // photo card.
    int type = 8;
    // Positions past the last item can only be the extra view-all slot that getItemCount adds,
    // e.g. index 5 when there are five items.
    if (position >= data.getData().items.length) {
      type = 30;
    } else {
      switch (data.getData().items[position].cardViewType) {
        // Both news types keep their own value, so they stay distinct view types while sharing one
        // layout in onCreateViewHolder.
        case 7:
        case 10:
          type = data.getData().items[position].cardViewType;
          break;
        case 9:
          type = 9;
          break;
      }
    }

    return type;
  }

  // More than three items get an extra trailing "view all" entry.
  @Override
  public int getItemCount() {
    // A missing response, payload or item array gives 0. Worked: 3 items give 3 positions, while 4
    // items give 5, and index 4 becomes the view-all card.
    return data == null || data.getData() == null || data.getData().items == null ? 0 : data.getData().items.length <= 3 ? data.getData().items.length : data.getData().items.length + 1;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    View view = null;
    // getItemViewType only yields 7, 8, 9, 10 or 30, and each of these is matched here, so holder
    // is not left null for them.
    switch (viewType) {
      case 9:
        view = inflater.inflate(R.layout.tz_carousel_video_item, parent, false);
        holder = new VideoViewHolder(view);
        break;
      case 7:
      case 10:
        view = inflater.inflate(R.layout.tz_carousel_news_item, parent, false);
        holder = new NewsViewHolder(view);
        break;
      case 8:
        view = inflater.inflate(R.layout.tz_carousel_image_item, parent, false);
        holder = new PhotoViewHolder(view);
        break;
      case 30:
        view = inflater.inflate(R.layout.tz_deals_viewall, parent, false);
        holder = new ViewAllViewHolder(view);
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Each click lambda reads the item at the position given at bind time. throttleFirst lets
    // through only the first click in any 500 ms window, so a double tap opens one screen.
    Subscription s;
    switch (holder.getItemViewType()) {
      case 9:
        VideoViewHolder videoViewHolder = (CarouselAdapter.VideoViewHolder) holder;
        Glide.with(context).load(data.getData().items[position].image.url).centerCrop().into(videoViewHolder.videoImage);
        videoViewHolder.titleText.setText(data.getData().items[position].title);
        videoViewHolder.time.setText(data.getData().items[position].subtitle);
        // Raising the play icon keeps it drawn above the thumbnail in the same parent.
        videoViewHolder.playIcon.bringToFront();
        s = RxView.clicks(videoViewHolder.videoImage).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid ->
        {
          // The item's deepLink is appended to a fixed app-scheme prefix and resolved by
          // DeepLinkRouter. Among the cards, only this one adds the cId extra.
          IntentAction intent = DeepLinkRouter.resolveUrlIntent("appscheme://app.example/" + data.getData().items[position].deepLink);
          intent.getIntent().putExtra("page_source", SOURCE_CAROUSEL);
          intent.getIntent().putExtra("cId", defaultId);
          intent.performAction(videoViewHolder.itemView.getContext());
          trackStoryClick(data.getData().items[position].itemId, "video");
        });
        subscriptions.add(s);
        break;
      case 7:
      case 10:
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        newsViewHolder.titleText.setText(data.getData().items[position].title);
        Glide.with(context).load(data.getData().items[position].image.url).centerCrop().into(newsViewHolder.image);
        s =
            RxView.clicks(newsViewHolder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
              IntentAction intent = DeepLinkRouter.resolveUrlIntent("appscheme://app.example/" + data.getData().items[position].deepLink);
              intent.getIntent().putExtra("page_source", SOURCE_CAROUSEL);
              intent.performAction(newsViewHolder.itemView.getContext());
              trackStoryClick(data.getData().items[position].itemId, "article");
            });
        subscriptions.add(s);
        break;
      case 8:
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        ViewUtils.setText(photoViewHolder.imageNo, data.getData().items[position].subtitle);
        ViewUtils.setText(photoViewHolder.titleText, data.getData().items[position].title);
        Glide.with(context).load(data.getData().items[position].image.url).centerCrop().into(photoViewHolder.image);
        s = RxView.clicks(photoViewHolder.mainLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
          IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("appscheme://app.example/" + data.getData().items[position].deepLink);
          Intent intent = intentAction.getIntent();
          intent.putExtra("page_source", SOURCE_CAROUSEL);
          // When the resolved deep link carries an id extra, a gallery feed endpoint is built from
          // the server URL plus that id, e.g. id 42 gives the server URL followed by
          // /feed/mobileapp/v5/gallery/42.
          if (intent.getExtras().containsKey("id")) {
            String id = intent.getStringExtra("id");
            intentAction.putExtra("endPoint", ZalretoApplication.getInstance().getServerURL() + "/feed/mobileapp/v5/gallery/" + id);
          }
          intentAction.performAction(photoViewHolder.itemView.getContext());
          trackStoryClick(data.getData().items[position].itemId, "photo");
        });
        subscriptions.add(s);
        break;
      case 30:
        ViewAllViewHolder viewAllViewHolder = (ViewAllViewHolder) holder;
        // The view-all card takes its label and its link from the response's callToAction rather
        // than from an item.
        viewAllViewHolder.viewAll.setText(data.getData().callToAction.text);
        s = RxView.clicks(viewAllViewHolder.viewAllLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
          IntentAction intent = DeepLinkRouter.resolveUrlIntent("appscheme://app.example/" + data.getData().callToAction.link);
          intent.getIntent().putExtra("page_source", SOURCE_CAROUSEL);
          // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
          // stacking a new one.
          intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          intent.performAction(viewAllViewHolder.itemView.getContext());
          trackCtaClick();
        });
        subscriptions.add(s);
        break;

    }
  }

  /**
   * Sends a news story click event. The section id is the content, and desc1 to desc3 are the item
   * id, the card kind and the carousel source.
   */
  final void trackStoryClick(String contentID, String contentType) {
    ClickEvents.EventBuilder storyClick = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    storyClick.setEventCategory("news").setEventDescFromResource(R.string.tz_news_story_click).setContent(String.valueOf(sectionId)).setDesc1(contentID).setDesc2(contentType).setDesc3(CarouselAdapter.SOURCE_CAROUSEL);
    ClickEvents.sendBasicClick(storyClick);

  }

  /**
   * Works like trackStoryClick but for the view-all card, and records the response's own id
   * instead of an item id.
   */
  final void trackCtaClick() {
    ClickEvents.EventBuilder ctaClick = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
    ctaClick.setEventCategory("news").setEventDescFromResource(R.string.tz_news_carousel_CTA_click).setContent(String.valueOf(sectionId)).setDesc1(String.valueOf(data.getData().id));
    ClickEvents.sendBasicClick(ctaClick);
  }

  /**
   * Each holder looks up its views once at creation, so binding only sets content and click
   * handlers.
   */
  class VideoViewHolder extends RecyclerView.ViewHolder {
    ImageView videoImage;
    ImageView playIcon;
    TextView titleText;
    TextView time;

    public VideoViewHolder(View itemView) {
      super(itemView);

      videoImage = (ImageView) itemView.findViewById(R.id.video);
      playIcon = (ImageView) itemView.findViewById(R.id.play_icon);
      titleText = (TextView) itemView.findViewById(R.id.title_text);
      time = (TextView) itemView.findViewById(R.id.time);
    }
  }

  /**
   * viewAllLayout takes the clicks, and viewAll shows the call-to-action text.
   */
  class ViewAllViewHolder extends RecyclerView.ViewHolder {
    TextView viewAll;
    ViewGroup viewAllLayout;

    public ViewAllViewHolder(View itemView) {
      super(itemView);
      viewAll = (TextView) itemView.findViewById(R.id.view_all);
      viewAllLayout = (ViewGroup) itemView.findViewById(R.id.view_all_layout);
    }
  }

  /**
   * mainLayout takes the clicks, imageNo shows the item's subtitle and titleText shows its title.
   */
  class PhotoViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    LinearLayout mainLayout;
    TextView imageNo;
    TextView titleText;

    public PhotoViewHolder(View itemView) {
      super(itemView);

      image = (ImageView) itemView.findViewById(R.id.img);
      mainLayout = (LinearLayout) itemView.findViewById(R.id.main_layout);
      imageNo = (TextView) itemView.findViewById(R.id.image_no);
      titleText = (TextView) itemView.findViewById(R.id.title_text);
    }
  }

  class NewsViewHolder extends RecyclerView.ViewHolder {
    TextView titleText;
    ImageView image;

    public NewsViewHolder(View itemView) {
      super(itemView);
      titleText = (TextView) itemView.findViewById(R.id.title_text);
      image = (ImageView) itemView.findViewById(R.id.img);
    }
  }
}
