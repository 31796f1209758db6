/*
 * Shows the movies from the arguments as a vertical list in a frameless dialog, with a toolbar
 * whose back icon dismisses it. newInstance stores a movie id and the details array. onCreate
 * applies the app theme and logs a screen event with the movie count. onCreateView builds the
 * RecyclerView with MovieListAdapter. The first onResume then smooth-scrolls to the movie whose id
 * matches.
 */
package com.valvaro.newfeed.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.MovieDetails;
import com.valvaro.newfeed.dialog.menu.MovieListAdapter;

public class MovieListingFragment extends BaseDialogFragment {

    private RecyclerView movieList;

    /**
     * Set after the first onResume scroll so later resumes keep the user's position. As a plain
     * field it starts false again in a recreated instance.
     */
    private boolean scrolled = false;

    public static final int NO_ID = -1;

    public static final String ID_KEY = "id";

    public static final String DATA_KEY = "data";

    public static MovieListingFragment newInstance (int id, MovieDetails[] details) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_KEY, id);
        bundle.putSerializable(DATA_KEY, details);
        MovieListingFragment dialog = new MovieListingFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    private int getMovieId () {
        int id = NO_ID;
        if (getArguments() != null && getArguments().containsKey(ID_KEY)) {
            id = getArguments().getInt(ID_KEY);
        }
        return id;
    }

    private MovieDetails[] getMovieDetails () {
        MovieDetails[] movieDetails = null;
        if (getArguments() != null && getArguments().containsKey(DATA_KEY)) {
            movieDetails = (MovieDetails[])getArguments().getSerializable(DATA_KEY);
        }
        return movieDetails;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application's current theme with STYLE_NO_FRAME, unlike the title-less dialog
        // style of the other dialogs here.
        final int theme = ZalretoApplication.getInstance().getThemeId();
        setStyle(STYLE_NO_FRAME, theme);

        // Runs in onCreate, so once per fragment instance, before any view exists.
        trackScreen();
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tz_movies_list_fragment, container, false);

        Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar_main);

        toolbar.setTitle("Movies");

        toolbar.setNavigationIcon(R.drawable.tz_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                 dismiss();
            }
        });

        movieList = (RecyclerView)view.findViewById(R.id.movie_listing);

        movieList.setLayoutManager(new LinearLayoutManager(getActivity()));

        MovieListAdapter movieListAdapter = new MovieListAdapter(getActivity(), getMovieDetails());

        movieList.setAdapter(movieListAdapter);

        return view;
    }

    /**
     * Returns the index of the first movie whose id equals the argument id, otherwise 0. For
     * example, ids [4, 9] and id 9 give 1. With no id argument it compares against NO_ID. The data
     * array must be present, since its length is read without a null check.
     */
    private int findInitialPosition () {
        MovieDetails[] details = getMovieDetails();
        int movieId = getMovieId();
        for(int i = 0; i < details.length; i++) {
            if(details[i].movie.id == movieId) {
                return i;
            }
        }
        return 0;
    }

    @Override public void onResume() {
        super.onResume();
        if(!scrolled) {
            int pos = findInitialPosition();
            // The adapter was attached in onCreateView, so the position is valid by the time
            // onResume runs.
            movieList.smoothScrollToPosition(pos);
            scrolled = true;
        }
    }

    private void trackScreen() {
        Properties event = new Properties();
        event.putValue("category", "Home_Movie");
        // The count is the array length read straight from the arguments, so the data argument
        // must be present when onCreate runs.
        event.putValue("count", getMovieDetails().length);
        AnalyticsTracker.trackWithData("Screen_MovieCarousel", event);
    }
}
