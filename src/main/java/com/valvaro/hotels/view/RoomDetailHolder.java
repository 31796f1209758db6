/*
 * Renders one room on the hotel detail screen. It shows the title, bed type, up to four image
 * thumbnails with a more-count label, up to six amenity icons with a more link, and a nested list
 * of room options that toggles between the first two and all of them. The constructor looks up
 * views, creates the options adapter and subscribes the fixed click streams into the shared
 * CompositeSubscription once; each bind then fills the views from the room. The static handlers
 * and RoomImage1ClickAction read the holder's current room at click time, so they require bind to
 * have run. The expanded flag lives on the room model, not on the holder.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.RoomOptionAdapter;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.listeners.HotelDetailView;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.models.HotelRoomDetail;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;

import java.util.List;

public class RoomDetailHolder extends RecyclerView.ViewHolder {

  /**
   * Amenities beyond this count are not drawn as icons but counted in a more link.
   */
  private static final int MAX_AMENITIES = 6;
  /**
   * Arrow rotations in degrees; the expanded state turns the icon half a turn from the collapsed
   * state.
   */
  private static final float COLLAPSED_ROTATION = 0;
  private static final float EXPANDED_ROTATION = 180;

  Context context;

  HotelRoomDetail room;
  HotelDetailView listener;
  /**
   * position is fixed at construction and only feeds the analytics logs; bind never updates it.
   */
  int position;

  private HotelImageUrlMeta urlMeta;
  private TextView titleView, bedTypeView, moreImagesView;
  private LinearLayout amenitiesLayout;
  private ImageView image1View, image2View, image3View, image4View;
  ImageView moreOptionsIcon;
  TextView moreOptionsView;
  private View imagesLayout, moreOptionsLayout;
  private View fourthImageFrame;

  private rx.subscriptions.CompositeSubscription subscriptions;
  /** Click subscription of the current "+N more" amenity view; released when the amenities are cleared. */
  private rx.Subscription amenitiesSubscription;
  RoomOptionAdapter optionsAdapter;

  public RoomDetailHolder(View itemView, HotelImageUrlMeta urlMeta, HotelDetailView listener, rx.subscriptions.CompositeSubscription subscriptions, Context context,
      int position) {
    super(itemView);
    this.position = position;
    this.context = context;
    this.subscriptions = subscriptions;
    this.urlMeta = urlMeta;
    this.listener = listener;

    // bindViews must run before subscribeClicks, because the subscriptions attach to views that
    // bindViews looks up.
    bindViews(itemView);
    subscribeClicks();
  }

  private void bindViews(View itemView) {
    imagesLayout = itemView.findViewById(R.id.layout_images_included);
    moreOptionsLayout = itemView.findViewById(R.id.layout_more_options);
    fourthImageFrame = itemView.findViewById(R.id.frame_room_detail_image4);
    titleView = (TextView) itemView.findViewById(R.id.title_room);
    bedTypeView = (TextView) itemView.findViewById(R.id.text_type_bed);
    moreImagesView = (TextView) itemView.findViewById(R.id.room_detail_image_more);
    moreOptionsView = (TextView) itemView.findViewById(R.id.view_more_options);
    image1View = (ImageView) itemView.findViewById(R.id.room_detail_image_1);
    image2View = (ImageView) itemView.findViewById(R.id.room_detail_image_2);
    image3View = (ImageView) itemView.findViewById(R.id.room_detail_image_3);
    image4View = (ImageView) itemView.findViewById(R.id.room_detail_image_4);
    moreOptionsIcon = (ImageView) itemView.findViewById(R.id.icon_more_options);
    amenitiesLayout = (LinearLayout) itemView.findViewById(R.id.layout_image_amenities);
    final RecyclerView optionsList = (RecyclerView) itemView.findViewById(R.id.list_room_options);
    optionsList.setLayoutManager(new LinearLayoutManager(context));
    // The adapter outlives individual binds; each bind only swaps its option list and selected
    // index.
    optionsAdapter = new RoomOptionAdapter(listener, subscriptions, context);
    optionsList.setAdapter(optionsAdapter);
  }

  private void subscribeClicks() {
    // Each click stream is subscribed once per holder into the shared composite, so the streams
    // follow whatever room was bound last.
    subscriptions.add(ViewObservables.throttledClicks(image1View).subscribe(RoomImage1ClickAction.create(this)));
    subscriptions.add(ViewObservables.throttledClicks(image2View).subscribe(HotelPresenterSyncCallback.create(this)));
    subscriptions.add(ViewObservables.throttledClicks(image3View).subscribe(HotelPresenterRefreshCallback.create(this)));
    subscriptions.add(ViewObservables.throttledClicks(moreImagesView).subscribe(HotelPresenterRetryCallback.create(this)));
    subscriptions.add(ViewObservables.throttledClicks(moreOptionsLayout).subscribe(HotelPresenterCloseCallback.create(this)));
  }

  /**
   * Opens the gallery at index 1. The first image uses 0 and the third uses 2, matching the slot
   * order in showImages.
   */
  static void onSecondImageClicked(RoomDetailHolder holder, Void v) {
    if (holder.listener != null) {
      holder.listener.onGalleryLoaded(holder.room.images, 1, holder.room.title);
    }
  }

  static void onThirdImageClicked(RoomDetailHolder holder, Void v) {
    if (holder.listener != null) {
      holder.listener.onGalleryLoaded(holder.room.images, 2, holder.room.title);
    }
  }

  /**
   * Opens the full image set without a start index.
   */
  static void onMoreImagesClicked(RoomDetailHolder holder, Void v) {
    if (holder.listener != null) {
      holder.listener.onGalleryImagesSelected(holder.room.images, holder.room.title);
    }
  }

  // toggles between the first two room options and the full list
  static void onMoreOptionsClicked(RoomDetailHolder holder, Void v) {
    // isMoreOptionsClicked true means the room is currently expanded, so this branch collapses it.
    if (holder.room.isMoreOptionsClicked) {
      // Collapsing caps the list at two: a list of 5 shows options 0 and 1, and a list of 1 shows
      // just that one. subList returns a view backed by the room's list.
      holder.optionsAdapter.setOptions(holder.room.roomOptionList.subList(0, holder.room.roomOptionList.size() > 2 ? 2 : holder.room.roomOptionList.size()));
      ViewUtils.setText(holder.moreOptionsView, holder.context.getString(R.string.tz_more_options));
      holder.moreOptionsIcon.setRotation(COLLAPSED_ROTATION);
      holder.room.isMoreOptionsClicked = false;
    } else {
      holder.optionsAdapter.setOptions(holder.room.roomOptionList);
      ViewUtils.setText(holder.moreOptionsView, holder.context.getString(R.string.tz_less_options));
      holder.moreOptionsIcon.setRotation(EXPANDED_ROTATION);
      holder.room.isMoreOptionsClicked = true;
      // Only expanding is logged, with the holder's construction-time position and the full option
      // count.
      HotelErrorReporter.logError(R.string.tz_hotel_more_options_clicked_hotel_room_page,
          "hotel_room_detail", String.valueOf(holder.position), holder.room.title,
          String.valueOf(holder.room.roomOptionList.size()), "");
    }
    // Runs after either branch so the nested list redraws with the new options.
    holder.optionsAdapter.notifyDataSetChanged();
  }

  public void bind(HotelRoomDetail data, int selectedRoomOptionIndex) {
    this.room = data;

    ViewUtils.setText(titleView, data.title);
    ViewUtils.setTextOrVisibility(bedTypeView, data.type, View.GONE);

    // The images and amenities sections are each shown or hidden on every bind, so a recycled
    // holder doesn't keep a previous room's section.
    if (StringUtils.isEmptyList(room.images)) {
      ViewUtils.hide(imagesLayout);
    } else {
      showImages(data.images);
    }

    if (StringUtils.isEmptyList(room.amenities)) {
      ViewUtils.hide(amenitiesLayout);
    } else {
      showAmenities(data.amenities);
    }

    // The toggle appears only with three or more options, because two or fewer already fit in the
    // collapsed view.
    if (room.roomOptionList.size() < 3) {
      ViewUtils.hide(moreOptionsLayout);
    } else {
      ViewUtils.show(moreOptionsLayout);
    }
    // Restores the toggle state saved on the room, so a room expanded earlier is shown expanded
    // again when rebound.
    if (!room.isMoreOptionsClicked) {
      optionsAdapter.setOptions(room.roomOptionList.subList(0, room.roomOptionList.size() > 2 ? 2 : room.roomOptionList.size()));
      ViewUtils.setText(moreOptionsView, context.getString(R.string.tz_more_options));
      moreOptionsIcon.setRotation(COLLAPSED_ROTATION);
    } else {
      optionsAdapter.setOptions(room.roomOptionList);
      ViewUtils.setText(moreOptionsView, context.getString(R.string.tz_less_options));
      moreOptionsIcon.setRotation(EXPANDED_ROTATION);
    }
    // The selected index is passed to the adapter unchecked.
    optionsAdapter.setSelectedIndex(selectedRoomOptionIndex);
    optionsAdapter.notifyDataSetChanged();
  }

  private void showAmenities(List<HotelAmenitiesData> amenities) {
    ViewUtils.show(amenitiesLayout);
    // Clearing first removes the previous room's icons and releases its more-link subscription
    // before new ones are added; otherwise a recycled holder would stack icons.
    clearAmenities();
    // With 9 amenities, 6 icons are added and the link shows 9 - 6 = 3. With 4 amenities, all 4
    // are added and no link appears.
    addAmenityViews(amenities, amenitiesLayout, amenities.size() > MAX_AMENITIES ? MAX_AMENITIES : amenities.size());

    if (amenities.size() > MAX_AMENITIES) {
      View view = LayoutInflater.from(context).inflate(R.layout.tz_view_text_more, amenitiesLayout, false);

      TextView moreTextView = (TextView) view.findViewById(R.id.tv_more);
      moreTextView.setText(String.format(context.getString(R.string.tz_more_items), (amenities.size() - MAX_AMENITIES)));
      amenitiesLayout.addView(view);

      // A new subscription is added each time an overflowing room is bound; the earlier one is
      // released in clearAmenities.
      amenitiesSubscription = ViewObservables.throttledClicks(moreTextView).subscribe(HotelPresenterSelectCallback.create(this, amenities));
      subscriptions.add(amenitiesSubscription);
    }
  }

  /**
   * Opens the full amenity list, not only the hidden part, and logs its total size with the room's
   * title.
   */
  static void onViewAllAmenitiesClicked(RoomDetailHolder holder, List amenities, Void v) {
    holder.listener.onAmenitiesLoaded(amenities);
    HotelErrorReporter.logError(R.string.tz_hotel_amenities_view_all_hotel_room_page,
        "hotel_room_detail", String.valueOf(holder.position), holder.room.title, String.valueOf(amenities.size()), "");
  }

  /**
   * Adds the first limit amenities as icon-only views. Each view's text label is hidden, and the
   * text goes into the image's content description instead. limit must not exceed the list size.
   */
  private void addAmenityViews(List<HotelAmenitiesData> amenities, ViewGroup layout, int limit) {
    for (int i = 0; i < limit; i++) {
      HotelAmenitiesData amenity = amenities.get(i);
      View amenityView = LayoutInflater.from(context).inflate(R.layout.tz_view_hotel_detail_amenity, layout, false);
      ViewUtils.hide((TextView) amenityView.findViewById(R.id.tv_hotel_detail_amenity));
      ImageView amenityImage = (ImageView) amenityView.findViewById(R.id.iv_hotel_detail_amenity);
      amenityImage.setContentDescription(amenity.text);
      // The icon URL is built from the amenity's image id through the URL metadata.
      ImageLoader.loadImage(context, urlMeta.getFullUrl(amenity.imgId), amenityImage, R.drawable.tz_light_gray_placeholder);
      layout.addView(amenityView);
    }
  }

  /**
   * Shows thumbnails for up to the first four images. The first slot always loads; slots two to
   * four are hidden first and then shown only when that many images exist. With 6 images, all four
   * slots load and the label gets the count 6 - 3 = 3.
   */
  private void showImages(List<HotelGalleryImageData> images) {
    ViewUtils.show(imagesLayout);

    hideExtraImages();
    loadImage(image1View, images, 0);
    if (images.size() > 1) {
      ViewUtils.show(image2View);
      loadImage(image2View, images, 1);
    }
    if (images.size() > 2) {
      ViewUtils.show(image3View);
      loadImage(image3View, images, 2);
    }
    if (images.size() > 3) {
      ViewUtils.show(fourthImageFrame);
      loadImage(image4View, images, 3);
      ViewUtils.setText(moreImagesView, String.format(context.getString(R.string.tz_more_items), (images.size() - 3)));
    }
  }

  private void hideExtraImages() {
    // Resets slots two to four on each bind, so a room with fewer images doesn't show thumbnails
    // left from a previous room.
    ViewUtils.makeInvisible(image2View, image3View, fourthImageFrame);
  }

  private void clearAmenities() {
    amenitiesLayout.removeAllViews();
    if (amenitiesSubscription != null) {
      // CompositeSubscription.remove also unsubscribes it, so clicks on the discarded more link
      // stop reaching the handler.
      subscriptions.remove(amenitiesSubscription);
      amenitiesSubscription = null;
    }
  }

  private void loadImage(ImageView view, List<HotelGalleryImageData> images, int position) {
    // position must be within the list. showImages checks the size before indexes 1 to 3, and
    // bind's empty-list check guards index 0.
    String imageUrl = images.get(position).url;
    // Full image URLs become thumbnail URLs through the URL metadata, as in the gallery holder.
    imageUrl = urlMeta.getPartnerBasedThumbnailUrl(imageUrl);
    ImageLoader.loadImage(context, imageUrl, view, R.drawable.tz_light_gray_placeholder);
  }
}
