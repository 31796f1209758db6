/*
 * Lists the vernacular languages passed in the fragment arguments, styling each row by whether
 * that language is already selected, and lets the user pick a new one. A tap on an unselected
 * language sends its id to the feed API. The result arrives on the main thread through the success
 * or error callback, which calls back into onLanguagesSaved or logSaveError. The dialog closes
 * only when the server returns feed data; otherwise a toast asks for another language and the
 * dialog stays open.
 */
package com.valvaro.newfeed.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.linearlistview.LinearListView;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.FeedApplication;
import com.valvaro.newfeed.di.FeedApi;
import com.valvaro.newfeed.data.VernacularLanguagePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import modularity.core.NewsFeed;

/**
 * Dialog for selecting vernacular language
 */
public class SelectVernacularDialog extends BaseDialogFragment implements LinearListView.OnItemClickListener {
  private static final String positionKey = "position";
  public static final String languageListKey = "language_list";

  private static final String TAG = SelectVernacularDialog.class.getName();

  /**
   * Filled from the arguments in onActivityCreated and empty until then; onItemClick indexes it
   * with the same positions the adapter uses.
   */
  private List<VernacularLanguagePreferences> languages = new ArrayList<>();

  /**
   * The languages are parcelled into the argument Bundle so they survive recreation of the
   * fragment; the position is stored alongside them under its own key.
   */
  public static SelectVernacularDialog newInstance(int position, VernacularLanguagePreferences[] languages) {
    final Bundle args = new Bundle();
    args.putInt(positionKey, position);
    args.putParcelableArray(languageListKey, AppUtils.parcelArray(languages));
    SelectVernacularDialog fragment = new SelectVernacularDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R2.LayoutIds.tz_select_vernacular_dialog, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    final LinearListView listView = (LinearListView) getView().findViewById(R2.ViewIds.feed_menu);
    // Arrays.asList gives a fixed-size list over the unparcelled array. The adapter below gets its
    // own unparcelArray result from the same argument, so click position i and row i refer to the
    // same language.
    languages = Arrays.asList(AppUtils.unparcelArray(VernacularLanguagePreferences.class, getArguments().getParcelableArray(languageListKey)));
    listView.setAdapter(new VernacularLanguageAdapter(AppUtils.unparcelArray(VernacularLanguagePreferences.class, getArguments().getParcelableArray(languageListKey))));
    listView.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(LinearListView linearListView, View view, int i, long l) {
    // State 1 only shows an "already selected" toast, state 0 triggers the save, and any other
    // state is ignored.
    if (languages.get(i).state == 1) {
      ZalretoApplication.getInstance().showToast("Already " + languages.get(i).name + " selected!!");
    } else if (languages.get(i).state == 0) {
      saveLanguage(languages.get(i).id);
    }
  }

  private void saveLanguage(int languageId) {
    FeedApi feedApi = FeedApplication.getInstance().component().feedApi();
    // The request body is a map with a single "id" entry, e.g. {id=3} for language 3.
    HashMap<String, Integer> selectedLanguage = new HashMap<>();
    selectedLanguage.put("id", languageId);
    ObservableSchedulers.applyMainThreadSchedulers(feedApi.updateLanguagePreferences(selectedLanguage))
        .subscribe(SelectVernacularSuccessCallback.create(this),
            SelectVernacularErrorCallback.create(this));
  }

  /**
   * This only logs: the dialog stays open and the user gets no message.
   */
  void logSaveError(Throwable error) {
    Logger.logError(TAG, "Error saving vernacular languages." + error.getMessage());
  }

  void onLanguagesSaved(NewsFeed[] newsFeeds) {
    // Runs before the response check, so the app component is initialized whether or not the
    // dialog closes.
    ZalretoApplication.getInstance().component().ensureInitialized();
    // Dismiss only when the response carries feed data.
    if (newsFeeds != null && newsFeeds.length > 0 && newsFeeds[0] != null && newsFeeds[0].data != null) {
      // getDialog can be null if the fragment holds no dialog at this point, so the dismiss call
      // is guarded.
      if (getDialog() != null) {
        getDialog().dismiss();
      }
    } else {
      ZalretoApplication.getInstance().showToast("No content for selected language. Please choose some other language.");
    }
  }

  /**
   * As an inner class, the adapter uses the host fragment's activity to get its inflater, so
   * constructing it before the fragment is attached would fail.
   */
  private class VernacularLanguageAdapter extends BaseAdapter {
    private VernacularLanguagePreferences languageItems[];
    private LayoutInflater inflater;

    public VernacularLanguageAdapter(VernacularLanguagePreferences[] languageItems) {
      this.languageItems = languageItems;
      inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
      return languageItems == null ? 0 : languageItems.length;
    }

    @Override
    public Object getItem(int position) {
      return languageItems[position];
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // The view type is the language's state: 1 inflates the selected layout and any other value
      // the unselected one, but only when no row is being reused.
      final int viewType = getItemViewType(position);
      if (convertView == null) {
        if (1 == viewType) {
          convertView = inflater.inflate(R2.LayoutIds.tz_vernacular_language_selected_item, parent, false);
        } else {
          convertView = inflater.inflate(R2.LayoutIds.tz_vernacular_language_unselected_item, parent, false);
        }
      }
      TextView textView = (TextView) convertView.findViewById(R2.ViewIds.language_title);
      textView.setText(languageItems[position].name);
      return convertView;
    }

    @Override
    public int getItemViewType(int position) {
      return languageItems[position].state;
    }

  }

}
