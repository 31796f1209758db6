/*
 * Full-screen pager that swipes through movie detail pages, with a "current/total" counter and a
 * blurred background image. newInstance stores a movie id and the MovieDetails array. onCreateView
 * builds the adapter over that array, jumps to the page of the matching movie and keeps the
 * counter current through a page listener. Each page is a MovieDetailFragment whose target
 * fragment is this dialog, and pages use that link to call setBlurredBackground.
 */
package com.zalreto.newfeed.dialog;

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
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.data.MovieDetails;

/**
 * For swiping movies
 *
 */
@Deprecated
public class MovieListingDialog extends BaseDialogFragment {

    /**
     * Returned by getIdArg when no id was supplied; findPositionOf then opens the first page.
     */
    public static final int NO_ID = -1;

    public static final String ID_KEY = "id";
    public static final String DATA_KEY = "data";

    private TextView countView;
    private ImageView blurredBackground;
    private ViewPager pager;

    public static MovieListingDialog newInstance(int id, MovieDetails[] items) {
        Bundle args = new Bundle();
        args.putInt(ID_KEY, id);
        args.putSerializable(DATA_KEY, items);
        MovieListingDialog fragment = new MovieListingDialog();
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

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setStyle(STYLE_NO_TITLE, R.style.ZalretoDialog2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_listing_dialog, parent,
                false);

        view.findViewById(R.id.movie_listing_back).setOnClickListener(
                this::dismissDialog);
        countView = (TextView) view.findViewById(R.id.movie_list_count);
        blurredBackground = (ImageView) view.findViewById(R.id.blurred_bg);
        pager = (ViewPager) view.findViewById(R.id.movie_list);

        MovieListingPagerAdapter adapter = new MovieListingPagerAdapter(
                getChildFragmentManager());
        pager.setAdapter(adapter);
        // Opens the pager on the requested movie, or on page 0 when it isn't found.
        int position = findPositionOf(getIdArg());
        pager.setCurrentItem(position, true);
        pager.setOnPageChangeListener(createPageListener());

        updateCount();

        return view;
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    /**
     * All three callbacks re-run updateCount, so the counter follows the pager during drags as
     * well as on settled selections.
     */
    private ViewPager.f_2 createPageListener() {
        return new ViewPager.f_2() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                updateCount();
            }

            @Override
            public void onPageSelected(int index) {
                updateCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                updateCount();
            }
        };
    }

    /**
     * The counter is 1-based: the second page of five shows "2/5". The data argument must be
     * present here, since its length is read without a null check.
     */
    private void updateCount() {
        if (countView == null || pager == null) {
            return;
        }

        int position = pager.getCurrentItem();
        int length = getDataArg().length;
        countView.setText((position + 1) + "/" + length);
    }

    /**
     * Linear search by info.id that returns the first match. NO_ID, missing data or an unmatched
     * id all give page 0.
     */
    private int findPositionOf(int id) {
        if (id == NO_ID) {
            return 0;
        }

        MovieDetails[] items = getDataArg();
        if (items == null) {
            return 0;
        }

        for (int i = 0; i < items.length; ++i) {
            if (items[i].info.id == id) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Captures the arguments' array once at construction, so page count and contents come from
     * that snapshot.
     */
    private class MovieListingPagerAdapter extends FragmentStatePagerAdapter {

        private final MovieDetails[] movies;

        public MovieListingPagerAdapter(FragmentManager fm) {
            super(fm);
            this.movies = getDataArg();
        }

        @Override
        public Fragment a(int index) {
            if (movies == null) {
                return null;
            }

            Fragment fragment = MovieDetailFragment.newInstance(movies[index]);
            fragment.setTargetFragment(MovieListingDialog.this, 1);
            return fragment;
        }

        @Override
        public int getCount() {
            return movies == null ? 0 : movies.length;
        }

    }

    /**
     * blurredBackground is set in onCreateView, so pages must call this only after the dialog's
     * view exists.
     */
    public void setBlurredBackground(Bitmap bitmap) {
        blurredBackground.setImageBitmap(bitmap);

    }

}
