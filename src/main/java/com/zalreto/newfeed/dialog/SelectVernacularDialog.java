/*
 * Shows a dialog listing the languages passed in its arguments and lets the user switch the feed
 * to one of them. newInstance packs the card position and the language array into the arguments.
 * onActivityCreated unpacks that array twice: once into the list used for click handling and once
 * into the adapter that draws the rows, so both follow the same order. Tapping an unselected row
 * sends its id to HomeCardApi.updateLanguage. The response either posts a FeedUpdateEvent on the
 * home feed channel and closes the dialog, or shows a toast when it carries no usable feed.
 */
package com.zalreto.newfeed.dialog;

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
import com.zalreto.directtalk.R;
import com.zalreto.network.api.HomeCardApi;
import com.zalreto.newfeed.data.NewsFeed;
import com.zalreto.newfeed.data.VernacularLanguage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SelectVernacularDialog extends BaseDialogFragment implements LinearListView.OnItemClickListener {
    /**
     * Public so callers can use the same argument key. The array under it is written with
     * AppUtils.toParcelableArray and read back with fromParcelableArray.
     */
    public static final String LANGUAGE_LIST_KEY = "language_list";

    private static final String POSITION_KEY = "position";

    private static final String TAG = SelectVernacularDialog.class.getName();

    /**
     * Starts empty and is replaced in onActivityCreated by the fixed-size list from Arrays.asList.
     * onItemClick indexes it by the tapped row, which matches the adapter because both come from
     * the same argument array.
     */
    private List<VernacularLanguage> languages = new ArrayList<>();

    /**
     * The position saved here is read back in publishLanguage and sent with the FeedUpdateEvent,
     * so the feed knows which card to replace.
     */
    public static SelectVernacularDialog newInstance(int position, VernacularLanguage[] vernacularLanguages) {
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION_KEY, position);
        bundle.putParcelableArray(LANGUAGE_LIST_KEY, AppUtils.toParcelableArray(vernacularLanguages));
        SelectVernacularDialog fragment = new SelectVernacularDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the dialog title bar; a theme of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.select_vernacular_dialog, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View rootView = getView();

        LinearListView menu = (LinearListView) rootView.findViewById(R.id.feed_menu);
        languages = Arrays.asList(AppUtils.fromParcelableArray(VernacularLanguage.class, getArguments().getParcelableArray(LANGUAGE_LIST_KEY)));
        menu.setAdapter(new LanguageAdapter(AppUtils.fromParcelableArray(VernacularLanguage.class, getArguments().getParcelableArray(LANGUAGE_LIST_KEY))));

        menu.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        // A row with selectionState 1 is the current language and only shows a toast. State 0
        // triggers a save, and any other value does nothing.
        if (languages.get(position).selectionState == 1) {
            ZalretoApplication.getInstance().showToast("Already " + languages.get(position).name + " selected!!");
        } else if (languages.get(position).selectionState == 0) {
            saveLanguage(languages.get(position).id);
        }
    }

    /**
     * Sends a map with the single entry "id", for example {"id": 3} for language 3, and subscribes
     * through RxUtils.applySchedulers. Success goes to publishLanguage; failure is only logged and
     * the user sees nothing.
     */
    private void saveLanguage(int languageId) {
        HomeCardApi getHomeCardApi = ZalretoApplication.getInstance().getAppComponent().getHomeCardApi();
        Map<String, Integer> updateRequest = new HashMap<>();
        updateRequest.put("id", languageId);
        Observable<NewsFeed[]> homeCardObservable = getHomeCardApi.updateLanguage(updateRequest);
        RxUtils.applySchedulers(homeCardObservable).subscribe(this::onSaveSuccess, this::onSaveError);
    }

    private void onSaveError(Throwable ignore) {
        logSaveError(ignore);
    }

    private void onSaveSuccess(NewsFeed[] newsFeeds) {
        publishLanguage(newsFeeds);
    }

    private void logSaveError(Throwable ignore) {
        // The exception message is appended straight after the fixed text, with no separator.
        Logger.log(TAG, "Error saving vernacular languages." + ignore.getMessage());
    }

    private void publishLanguage(NewsFeed[] newsFeeds) {
        EventBus eventBus = ZalretoApplication.getInstance().getAppComponent().getEventBus();
        // A null or empty array, a null first element, or a first element with null data all count
        // as no content. Only the first NewsFeed of the response is ever used.
        if (newsFeeds == null || newsFeeds.length <= 0 || newsFeeds[0] == null || newsFeeds[0].data == null) {
            ZalretoApplication.getInstance().showToast("No content for selected language. Please choose some other language.");
        } else {
            // Reads the position with the literal "position", which matches POSITION_KEY as
            // written by newInstance.
            eventBus.post(ZalretoApplication.getInstance().getAppComponent().getHomeFeedChannel(), new FeedUpdateEvent(newsFeeds[0], getArguments().getInt("position")));
            // The user may have closed the dialog before the answer came.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }

    }

    /**
     * Draws one row per language and picks the selected or unselected layout from that language's
     * selectionState.
     */
    private class LanguageAdapter extends BaseAdapter {

        private VernacularLanguage[] languages;

        private LayoutInflater inflater;

        public LanguageAdapter(VernacularLanguage[] languages) {
            this.languages = languages;
            this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null array yields an empty list instead of an exception.
            return languages == null ? 0 : languages.length;
        }

        @Override
        public Object getItem(int position) {
            return languages[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            // A recycled convertView is kept as it is, so it keeps the layout it was first
            // inflated with; only the title text is rebound below.
            if (convertView == null) {
                // Type 1 gets the selected layout; 0 and every other value get the unselected one.
                if (1 == type) {
                    convertView = inflater.inflate(R.layout.vernacular_language_selected_item, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.vernacular_language_unselected_item, parent, false);
                }
            }
            ((TextView) convertView.findViewById(R.id.language_title)).setText(languages[position].name);

            return convertView;
        }

        @Override
        public int getItemViewType(int position) {
            // the selection state doubles as the view type
            return languages[position].selectionState;
        }
    }
}
