/*
 * Full-screen vertical list of movies under a toolbar. newInstance stores a movie id and the
 * MovieDetails array. onCreate logs a screen-view event with the movie count. onCreateView sets up
 * the toolbar, whose back arrow dismisses, and a RecyclerView backed by MovieListAdapter. The
 * first onResume smooth-scrolls to the movie whose id matches. Both the tracking and the scroll
 * read the array's length, so the data argument must be set before onCreate.
 */
package com.zalreto.newfeed.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.MovieDetails;
import com.zalreto.newfeed.dialog.menu.MovieListAdapter;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.segment.analytics.Properties;

/**
 * For listing movies
 */
public class MovieListingFragment extends BaseDialogFragment {
    public static final int NO_ID = -1;

    public static final String ID_KEY = "id";
    public static final String DATA_KEY = "data";

    private RecyclerView movieList;

    /**
     * Ensures the initial scroll happens once, so returning to this screen keeps the user's scroll
     * position.
     */
    private boolean hasScrolledToInitial=false;

    public static MovieListingFragment newInstance(int id, MovieDetails[] items) {
        Bundle args = new Bundle();
        args.putInt(ID_KEY, id);
        args.putSerializable(DATA_KEY, items);
        MovieListingFragment fragment = new MovieListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getIdArg() {
        Bundle args = getArguments();
        return args == null || !args.containsKey(ID_KEY) ? NO_ID : args
                .getInt(ID_KEY);
    }

    private MovieDetails[] getDataArg() {
        Bundle args = getArguments();
        return args == null || !args.containsKey(DATA_KEY) ? null
                : (MovieDetails[]) args.getSerializable(DATA_KEY);

    }
    /**
     * Linear search for the first movie whose id matches. NO_ID matches only a movie with id -1,
     * and no match gives position 0.
     */
    private int findInitialPosition(){
        int id=getIdArg();
        MovieDetails[] items=getDataArg();
        for(int i=0;i<items.length;i++){
            if(items[i].info.id==id)
                return i;
        }
        return 0;
    }


    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Shows the fragment with no dialog frame, using the app's main theme.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
        trackScreenView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movies_list_fragment, parent,
                false);
        Toolbar toolbar=(Toolbar)view.findViewById(R.id.toolbar_main);
        toolbar.setTitle("Movies");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        movieList=(RecyclerView)view.findViewById(R.id.movie_listing);
        movieList.setLayoutManager(new LinearLayoutManager(getActivity()));
        MovieListAdapter adapter=new MovieListAdapter(getActivity(),getDataArg());
        movieList.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume smooth-scrolls to the requested movie and sets the flag so later
        // resumes skip it.
        if(!hasScrolledToInitial) {
            int position = findInitialPosition();
            movieList.smoothScrollToPosition(position);
            hasScrolledToInitial=true;
        }
    }
    /**
     * Sends the "Screen_MovieCarousel" event with category "Home_Movie" and the number of movies
     * passed in.
     */
    private void trackScreenView(){
        Properties map=new Properties();
        map.putValue("category", "Home_Movie");
        map.putValue("count",Integer.valueOf(getDataArg().length));
        AnalyticsTracker.track("Screen_MovieCarousel",map);
    }
}
