/*
 * Shows the rooms of one hotel for one search, lets the user pick a room option and book it.
 * newInstance stores the hotel, the search and the image URL data as Parceler-wrapped arguments.
 * onCreateView unwraps them and binds the views, then onViewCreated calls setupContent, which
 * fills the toolbar, marks an option selected, builds the RoomDetailAdapter and wires the book
 * button. onRoomCountChanged moves the selection held in selectedRoomIndex, selectedOptionIndex
 * and selectedOption. The book button starts progress and calls the presenter's loadDetail, and
 * showHotelDetail and showDetailError both end that progress; showData replaces the hotel and runs
 * setupContent again.
 */
package com.valvaro.hotels.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.valvaro.hotels.R;
import com.valvaro.hotels.activities.HotelOrderReviewActivity;
import com.valvaro.hotels.adapters.RoomDetailAdapter;
import com.valvaro.hotels.dialogs.HotelAmenitiesDialog;
import com.valvaro.hotels.dialogs.HotelPhotoGridTabFragment;
import com.valvaro.hotels.fragments.HotelPhotoGalleryFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.listeners.HotelDetailView;
import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.models.HotelRoomDetail;
import com.valvaro.hotels.models.HotelRoomOption;
import com.valvaro.hotels.mvp.detail.HotelDetailPresenter;
import com.valvaro.hotels.mvp.model.HotelAmenitiesData;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.view.HotelRoomDetailView;
import com.valvaro.hotels.mvp.viewstate.HotelRoomDetailViewState;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Acts as the LCE view for HotelDetailData and also implements the detail and room callbacks, so
 * the presenter, the adapter and the dialogs all report back to this one fragment.
 */
@SuppressWarnings("unused")
public class HotelRoomDetailFragment extends BaseMvpLceFragment<HotelRoomDetailView, HotelDetailPresenter, HotelDetailData>
    implements HotelDetailView, HotelRoomDetailView {
  private static final String LOG_TAG = HotelRoomDetailFragment.class.getSimpleName();
  /**
   * Argument keys written by newInstance and read back in onCreateView; both sides must use the
   * same constant.
   */
  private static final String DETAIL_DATA_KEY = "hotel_detail_data";
  private static final String SEARCH_DATA_KEY = "hotel_search_data";
  private static final String IMAGE_URL_META_KEY = "hotel_image_url_meta";
  /**
   * Position in hotelDetail.roomList of the room holding the selected option, with the option's
   * position in that room's roomOptionList below it; both start at 0 and change together only in
   * onRoomCountChanged.
   */
  private int selectedRoomIndex;
  private int selectedOptionIndex;
  private View contentView;
  private RecyclerView recyclerView;
  private JhampakView loadingView;
  private ErrorView errorView;
  private View emptyView;
  /**
   * Package-visible and replaced by showData; every room, option and isSelected flag this fragment
   * reads or writes belongs to this object.
   */
  HotelDetailData hotelDetail;
  /**
   * Created anew in each onCreateView and disposed in onDestroyView; it holds the book button
   * subscription and is also handed to the adapter.
   */
  private CompositeSubscription subscriptions;
  private HotelListingSearchRequest searchRequest;
  private HotelImageUrlMeta imageUrlMeta;
  private AppBarLayout appBarLayout;
  private Toolbar toolbar;
  private View partnerView;
  private RoomDetailAdapter adapter;
  private Button bookButton;
  /**
   * The option currently flagged isSelected; it stays null until selectInitialRoom or
   * onRoomCountChanged finds one.
   */
  HotelRoomOption selectedOption;

  /**
   * Each object is wrapped with Parcels so the arguments Bundle can carry it, and fragment
   * arguments come back when the system recreates the fragment.
   */
  public static HotelRoomDetailFragment newInstance(HotelListingSearchRequest request, HotelDetailData hotelDetailData, HotelImageUrlMeta urlMeta) {
    Bundle args = new Bundle();
    HotelRoomDetailFragment fragment = new HotelRoomDetailFragment();
    args.putParcelable(DETAIL_DATA_KEY, Parcels.wrap(hotelDetailData));
    args.putParcelable(SEARCH_DATA_KEY, Parcels.wrap(request));
    args.putParcelable(IMAGE_URL_META_KEY, Parcels.wrap(urlMeta));
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tz_fragment_detail_room_hotel, container, false);
    // A fresh set for each view, because onDestroyView disposes the previous one.
    subscriptions = new CompositeSubscription();
    // Fields are filled before bindViews and before the presenter is made, since createPresenter
    // and setupContent read them.
    hotelDetail = Parcels.unwrap(getArguments().getParcelable(DETAIL_DATA_KEY));
    searchRequest = Parcels.unwrap(getArguments().getParcelable(SEARCH_DATA_KEY));
    imageUrlMeta = Parcels.unwrap(getArguments().getParcelable(IMAGE_URL_META_KEY));
    bindViews(view);
    return view;
  }

  /** The content binds once the view has its presenter, which selectInitialRoom and the book button use. */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupContent();
  }

  /**
   * Only finds views and sets fixed text; everything that depends on hotelDetail waits for
   * setupContent.
   */
  private void bindViews(View view) {
    contentView = view.findViewById(R.id.hotel_room_detail_content_view);
    loadingView = (JhampakView) view.findViewById(R.id.hotel_room_detail_loading_view);
    errorView = (ErrorView) view.findViewById(R.id.hotel_room_detail_error_view);
    emptyView = view.findViewById(R.id.hotel_room_detail_empty_view);
    ((TextView) emptyView.findViewById(R.id.tv_hotels_empty_view))
        .setText(getActivity().getString(R.string.tz_hotel_detail_empty_view_text));
    appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
    toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
    recyclerView = (RecyclerView) contentView.findViewById(R.id.view_recycler_main);
    partnerView = contentView.findViewById(R.id.layout_booking_partner);
    bookButton = (Button) view.findViewById(R.id.cta_detail_room);
    errorView.initialize();
    setupToolbar(true, toolbar);
  }

  /**
   * Any exception during setup hides the content and shows the error view, so a malformed hotel
   * leaves the screen in an error state instead of crashing it. This also runs again on each
   * showData.
   */
  private void setupContent() {
    try {
      setupToolbar();
      selectInitialRoom();
      HotelRequestHelper.bindPartnerLogo(getActivity(), hotelDetail.company, hotelDetail.partnerText, partnerView);
      // A new adapter is built on every setupContent call, so showData replaces the whole list; it
      // gets the same subscriptions set, which onDestroyView disposes.
      adapter = new RoomDetailAdapter(hotelDetail.hotelId, hotelDetail.roomList, imageUrlMeta, this, subscriptions, getActivity());
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setAdapter(adapter);
      // Errors on the click stream are only logged, and the button stays on screen.
      subscriptions.add(ViewObservables.throttledClicks(bookButton)
          .subscribe(new Action1<Void>() {
            @Override public void call(Void nothing) {
              showProgress();
              getPresenter().loadDetail();
              // selectedOption stays null when the hotel has no rooms or options, and the room id
              // is then left blank.
              HotelErrorReporter.logError(R.string.tz_hotel_book_room_cta_clicked_hotel_room_page,
                  "hotel_room_detail", String.valueOf(hotelDetail.hotelId),
                  selectedOption == null ? "" : String.valueOf(selectedOption.roomId), "", "");
            }
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              logError(throwable);
            }
          }));
      // Analytics read the first option of the first room and the search fields. A null or missing
      // entry there is caught and only logged, so the screen still shows.
      try {
        HotelErrorReporter.logError(R.string.tz_hotel_room_selection_page_shown_room_details,
            "hotel_room_detail", String.valueOf(hotelDetail.hotelId),
            hotelDetail.roomList.get(0).roomOptionList.get(0).fPrice, String.valueOf(searchRequest.getGuestsCount()),
            String.valueOf(searchRequest.roomData.size()), String.valueOf(hotelDetail.roomList.size()), "");
        // Sums each room's option count capped at two: rooms with 3, 1 and 2 options give 2 + 1 +
        // 2 = 5.
        int roomOptions = 0;
        for(HotelRoomDetail roomDetail : hotelDetail.roomList) {
          roomOptions += (roomDetail.roomOptionList.size() > 2) ? 2 : roomDetail.roomOptionList.size();
        }
        HotelErrorReporter.logError(R.string.tz_hotel_room_selection_page_shown,
            "hotel_room_detail", String.valueOf(hotelDetail.hotelId),
            AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, searchRequest.checkInTime),
            AppUtils.formatDate(AppUtils.DatePattern.YYYY_MM_DD, searchRequest.checkOutTime), "",
            String.valueOf(roomOptions), "");
      } catch(NullPointerException | IndexOutOfBoundsException ex) {
        Logger.logError(LOG_TAG, "Error while logign segment", ex);
      }
    } catch(Exception e) {
      ViewUtils.hide(contentView);
      ViewUtils.show(errorView);
    }
  }

  private void logError(Throwable throwable) {
    Logger.logError(LOG_TAG, throwable);
  }

  /**
   * Flags the option at the current indices and tells the presenter its room id through
   * setSearchLabel. On the first run both indices are 0, so this is the first option of the first
   * room; on a rerun from showData the last picked indices are applied to the new data. With no
   * rooms, or no options in that room, nothing is flagged, selectedOption keeps its old value and
   * the button keeps its layout text.
   */
  private void selectInitialRoom() {
    if(!StringUtils.isEmptyList(hotelDetail.roomList) && !StringUtils.isEmptyList(hotelDetail.roomList.get(selectedRoomIndex).roomOptionList)) {
      HotelRoomOption selectedOption = hotelDetail.roomList.get(selectedRoomIndex).roomOptionList.get(selectedOptionIndex);
      selectedOption.isSelected = true;
      this.selectedOption = selectedOption;
      getPresenter().setSearchLabel(selectedOption.roomId);
      // The label is tz_book_for_amount filled with the option's fPrice, then joined with the
      // hotel's per-night CTA settings; onRoomCountChanged builds it the same way.
      bookButton.setText(HotelRequestHelper.formatTitleWithSubtitle(String.format(getString(R.string.tz_book_for_amount),
          hotelDetail.roomList.get(selectedRoomIndex).roomOptionList.get(selectedOptionIndex).fPrice),
          hotelDetail.cta.showPerNightText, hotelDetail.cta.showPerNight));
    }
  }

  /**
   * Fills the toolbar title block: the title is hotelDetail.title, or blank when that is empty.
   * The subtitle reads like "<dates>  |  2 Rooms  |  3 Guests", where 2 is
   * searchRequest.roomData.size() and 3 is getGuestsCount().
   */
  private void setupToolbar() {
    RelativeLayout titleContainer = (RelativeLayout) toolbar.findViewById(R.id.rl_listing_toolbar);
    titleContainer.setVisibility(View.VISIBLE);
    TextView toolbarTitle = (TextView) titleContainer.findViewById(R.id.listing_toolbar_city_name);
    TextView toolbarSubTitle = (TextView) titleContainer.findViewById(R.id.listing_toolbar_guest_details);
    final String formattedDateRange = formatDateRange(searchRequest.checkInTime, searchRequest.checkOutTime, false);
    if(TextUtils.isEmpty(hotelDetail.title)) {
      toolbarTitle.setText("");
    } else {
      toolbarTitle.setText(hotelDetail.title);
    }
    toolbarSubTitle.setText(String.format(Locale.getDefault(), "%s  |  %d Rooms  |  %d Guests", formattedDateRange, searchRequest.roomData.size(),
        searchRequest.getGuestsCount()));
  }

  @NonNull
  private String formatDateRange(long checkInTime, long checkOutTime, boolean includeDay) {
    String checkInDateFmt, checkOutDateFmt;
    if(includeDay) {
      checkInDateFmt = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, checkInTime);
      checkOutDateFmt = AppUtils.formatDate(AppUtils.DatePattern.EE_dd_MMM, checkOutTime);
    } else {
      checkInDateFmt = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, checkInTime);
      checkOutDateFmt = AppUtils.formatDate(AppUtils.DatePattern.dd_MMM, checkOutTime);
    }
    return checkInDateFmt + " - " + checkOutDateFmt;
  }

  @NonNull
  @Override
  public HotelDetailPresenter getPresenter() {
    return super.getPresenter();
  }

  @Override
  public HotelDetailPresenter createPresenter() {
    // Reads hotelDetail and searchRequest, so it has to run after onCreateView has unwrapped them;
    // before that both are null.
    return new HotelDetailPresenter(hotelDetail, searchRequest);
  }

  @Override
  public void onDestroyView() {
    // clearRoomSelection still sees hotelDetail and the current indices here. Disposing the
    // subscriptions stops the book button and adapter work from reaching a view that is gone.
    super.onDestroyView();
    clearRoomSelection();
    NetworkModule.disposeSubscription(subscriptions);
  }

  /**
   * Unsets isSelected on the option at the current indices. Code that moves the selection must
   * call this before it overwrites selectedRoomIndex and selectedOptionIndex, or the old option
   * stays flagged.
   */
  private void clearRoomSelection() {
    // nothing was selected when the hotel came without rooms
    if(StringUtils.isEmptyList(hotelDetail.roomList)
        || StringUtils.isEmptyList(hotelDetail.roomList.get(selectedRoomIndex).roomOptionList)) {
      return;
    }
    hotelDetail.roomList.get(selectedRoomIndex).roomOptionList.get(selectedOptionIndex).isSelected = false;
  }

  @Override
  public void onGalleryImagesSelected(List<HotelGalleryImageData> galleryImages, String currentScreenSource) {
    HotelPhotoGridTabFragment fragment = HotelPhotoGridTabFragment.newInstance(imageUrlMeta, hotelDetail, "room_detail");
    // Added by tag with no container, through the child fragment manager, so its lifecycle follows
    // this fragment.
    getChildFragmentManager().beginTransaction().add(fragment, "hotel_photo_grid_fragment").commit();
  }

  @Override
  public void onGalleryLoaded(List<HotelGalleryImageData> galleryImages, int position, String currentScreenSource) {
    HotelPhotoGalleryFragment photoGalleryFragment = HotelPhotoGalleryFragment.newInstance(position, hotelDetail, imageUrlMeta, 1, "room_detail");
    getChildFragmentManager().beginTransaction().add(photoGalleryFragment, "hotel_photo_gallery_fragment").commit();
  }

  @Override
  public void onAmenitiesLoaded(List<HotelAmenitiesData> amenitiesData) {
    // The amenities dialog goes through the parent fragment manager, unlike the gallery fragments,
    // which use the child one.
    HotelAmenitiesDialog.newInstance(amenitiesData, imageUrlMeta).show(getFragmentManager(), "hotel_amenities_dialog");
  }

  @Override
  @UiThread
  public void onRoomCountChanged(int hotelRoomIndex, int newRoomOptionCount) {
    if(hotelRoomIndex != selectedRoomIndex || newRoomOptionCount != selectedOptionIndex) {
      HotelRoomOption option = hotelDetail.roomList.get(hotelRoomIndex).roomOptionList.get(newRoomOptionCount);
      option.isSelected = true;
      clearRoomSelection();
      if(selectedRoomIndex != hotelRoomIndex) adapter.notifyItemChanged(selectedRoomIndex);
      adapter.notifyItemChanged(hotelRoomIndex);
      selectedRoomIndex = hotelRoomIndex;
      selectedOptionIndex = newRoomOptionCount;
      selectedOption = option;
      // The presenter label and the book button follow the new option, just as in
      // selectInitialRoom.
      getPresenter().setSearchLabel(selectedOption.roomId);
      bookButton.setText(HotelRequestHelper.formatTitleWithSubtitle(String.format(getString(R.string.tz_book_for_amount), option.fPrice),
          hotelDetail.cta.showPerNightText, hotelDetail.cta.showPerNight));
    }
  }

  @Override
  public ViewState createViewState() {
    // This is the object that showData fills through setRoomDetailData.
    return new HotelRoomDetailViewState();
  }

  @SuppressWarnings("ConstantConditions")
  public void reloadData() {
    getPresenter().loadData();
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public HotelRoomDetailViewState getViewState() {
    // The cast holds because createViewState returns only HotelRoomDetailViewState.
    return (HotelRoomDetailViewState) super.getViewState();
  }

  @Override
  public View getContentView() {
    return emptyView;
  }

  @Override
  public View getDataView() {
    return contentView;
  }

  @Override
  public View getDataAnimatedView() {
    return contentView;
  }

  @Override
  public View getErrorView() {
    return errorView;
  }

  @Override
  public View getEmptyView() {
    return errorView;
  }

  @Override
  public View getLoadingView() {
    return loadingView;
  }

  @Override
  public void showHotelDetail(BookingSummary bookingSummary) {
    // Ends the progress started by the book button, then opens HotelOrderReviewActivity with the
    // summary under the extra key "hotel_booking_order_data".
    hideProgress();
    Intent summaryIntent = new Intent(getActivity(), HotelOrderReviewActivity.class);
    summaryIntent.putExtra("hotel_booking_order_data", bookingSummary);
    getActivity().startActivity(summaryIntent);
  }

  @Override
  public void showDetailError(Throwable throwable) {
    // Ends the progress and shows a toast; the screen stays on the room list, so the user can
    // press book again.
    hideProgress();
    Logger.logError(LOG_TAG, throwable);
    ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_activity_error_message);
  }

  @Override
  public void showError(Throwable e) {
    super.showError(e);
    errorView.setErrorType(0);
  }

  @Override
  public void showEmpty(Throwable throwable) {
    super.showEmpty(throwable);
    // Uses the same error type as showError, because getEmptyView and getErrorView both return
    // errorView.
    errorView.setErrorType(0);
  }

  @Override
  public void showData(HotelDetailData data) {
    // The data goes into the view state before the content is rebuilt. setupContent then runs on
    // the new hotel with the current selection indices, making a new adapter and adding a book
    // button subscription to subscriptions.
    super.showData(data);
    getViewState().setRoomDetailData(data);
    hotelDetail = data;
    setupContent();
  }
}
