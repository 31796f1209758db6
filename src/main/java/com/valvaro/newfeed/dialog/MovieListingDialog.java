/*
 * Hosts a swipeable pager of MovieDetailFragment pages, one per MovieDetails in the arguments,
 * above a blurred background image, with a "position/total" counter. newInstance stores a movie id
 * and the details array. onCreateView builds the pager, opens it on the page whose movie id
 * matches, and keeps the counter current from every page callback. Each page gets this dialog as
 * its target fragment so it can call setBlurredBackground with its own blurred poster.
 */
package com.valvaro.newfeed.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.valvaro.feed.R;
import com.valvaro.newfeed.data.MovieDetails;

@Deprecated
public class MovieListingDialog extends BaseDialogFragment {

    /**
     * Marks that no movie was requested. getMovieId returns it when the argument is absent, and
     * findMoviePosition then opens the first page.
     */
    public static final int NO_ID = -1;

    public static final String ID_KEY = "id";

    public static final String DATA_KEY = "data";

    private TextView movieListCount;

    private ViewPager movieListPager;

    private ImageView blurredBackground;

    public static MovieListingDialog newInstance ( int id, MovieDetails[] details ) {
        Bundle bundle = new Bundle();
        bundle.putInt(ID_KEY, id);
        bundle.putSerializable(DATA_KEY, details);
        MovieListingDialog dialog = new MovieListingDialog();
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

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        int theme = R.style.ZalretoDialog2;
        setStyle(STYLE_NO_TITLE, theme);
    }

    @Nullable
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.tz_movie_listing_dialog, container, false);
        view.findViewById(R.id.movie_listing_back).setOnClickListener(v -> dismiss());
        movieListCount = (TextView)view.findViewById(R.id.movie_list_count);
        blurredBackground = (ImageView)view.findViewById(R.id.blurred_bg);
        movieListPager = (ViewPager)view.findViewById(R.id.movie_list);
        // The adapter is attached before setCurrentItem so the position refers to its pages.
        MovieDetailsPagerAdapter adapter = new MovieDetailsPagerAdapter(getChildFragmentManager());
        movieListPager.setAdapter(adapter);
        int position = findMoviePosition(getMovieId());
        movieListPager.setCurrentItem(position, true);
        movieListPager.setOnPageChangeListener(createPageChangeListener());
        // The listener is added after setCurrentItem, so the starting page's counter is set here
        // directly.
        updateCounter();
        return view;
    }

    private ViewPager.OnPageChangeListener createPageChangeListener () {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled ( int position, float positionOffset, int positionOffsetPixels ) {
                // All three callbacks refresh the counter, so it follows the current item during
                // drags, on settling and on selection.
                updateCounter();
            }

            @Override
            public void onPageSelected ( int position ) {
                updateCounter();
            }

            @Override
            public void onPageScrollStateChanged ( int state ) {
                updateCounter();
            }
        };
    }

    private void updateCounter () {
        if (movieListCount != null && movieListPager != null) {
            int position = movieListPager.getCurrentItem();
            // When the arguments have no data array the total is zero, matching the adapter's
            // zero pages.
            MovieDetails[] details = getMovieDetails();
            int total = details == null ? 0 : details.length;
            // The counter shows a 1-based position, so the third page of five reads "3/5".
            movieListCount.setText((position + 1) + "/" + total);
        }
    }

    /**
     * Returns the index of the first movie whose id matches, otherwise 0. For example, ids [4, 9,
     * 9] and id 9 give 1, and NO_ID or a null array gives 0.
     */
    private int findMoviePosition ( int movieId ) {
        if (movieId != NO_ID) {
            MovieDetails[] details = getMovieDetails();
            if (details != null) {
                for (int i = 0; i < details.length; i++) {
                    if (details[i].movie.id == movieId) {
                        return i;
                    }
                }
            }
        }

        return 0;
    }


    private class MovieDetailsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Read once when the adapter is built; the pages reflect the arguments as they were at
         * that moment.
         */
        private final MovieDetails[] details;

        public MovieDetailsPagerAdapter ( FragmentManager fm ) {
            super(fm);
            details = getMovieDetails();
        }

        @Override
        public Fragment getItem ( int pos ) {
            Fragment fragment = null;
            // With no array getCount returns 0, so the pager requests no items.
            if (details == null) {
                fragment = null;
            } else {
                fragment = MovieDetailFragment.newInstance(details[pos]);
                // Lets the page reach this dialog through getTargetFragment and set the
                // background.
                fragment.setTargetFragment(MovieListingDialog.this, 1);
            }
            return fragment;
        }

        @Override
        public int getCount () {
            return details == null ? 0 : details.length;
        }
    }

    /**
     * blurredBackground is assigned in onCreateView, so this may be called only after that has
     * run.
     */
    public void setBlurredBackground ( Bitmap bitmap ) {
        blurredBackground.setImageBitmap(bitmap);
    }
}
