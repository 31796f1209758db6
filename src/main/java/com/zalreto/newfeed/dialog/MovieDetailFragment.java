/*
 * Shows one movie's details as a page in MovieListingDialog's pager. newInstance stores a
 * MovieDetails in the arguments, and getMovie reads it back on each use. onActivityCreated binds
 * the name, summary, rating and action buttons. onResume downloads the poster on an IO thread,
 * then stores it and a blurred copy in ImageCache and shows the poster. The download callback and
 * setUserVisibleHint both send the blurred copy to the target fragment, which must be a
 * MovieListingDialog, as its background. onClick routes taps to booking, reminder or trailer
 * handling.
 */
package com.zalreto.newfeed.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.newfeed.data.FeedModels;
import com.zalreto.newfeed.data.MovieDetails;
import com.zalreto.newfeed.data.MoviesFeed;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.BlurUtils;
import com.zalreto.utilities.ImageCache;
import com.zalreto.view.LoadingDialog;
import com.zalreto.view.RatingView;

import okhttp3.ResponseBody;

import rx.Subscriber;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains the movie details
 *
 */
@Deprecated
public class MovieDetailFragment extends BaseFragment
        implements View.OnClickListener{

    protected static final String DATA_KEY = "data";

    private ImageView posterView;

    public static MovieDetailFragment newInstance(MovieDetails details) {
        MovieDetailFragment fragment = new MovieDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, details);
        fragment.setArguments(args);
        return fragment;
    }

    private MovieDetails getMovie() {
        Bundle args = getArguments();
        // Returns null when there are no arguments or no DATA_KEY entry; every lifecycle entry
        // point checks for this before using the movie.
        if (args == null || !args.containsKey(DATA_KEY)) {
            return null;
        }
        return (MovieDetails) args.getSerializable(DATA_KEY);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle state) {
        return inflater.inflate(R.layout.movie_detail_fragment, parent, false);
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);

        View view = getView();

        // With no view or no movie, the method logs and returns, leaving the layout unbound.
        if (view == null || getMovie() == null) {
            ZalretoApplication.getInstance().log("details empty return null");
            return;
        }

        final MovieDetails details = getMovie();
        MoviesFeed.Info info = details.info;

        ImageView playView = (ImageView) view.findViewById(R.id.movie_play);
        posterView = (ImageView) view.findViewById(R.id.movie_image);
        TextView nameView = findTextView(view, R.id.movie_name);
        TextView infoView = findTextView(view, R.id.movie_info);
        findTextView(view, R.id.movie_synopsis);
        findTextView(view, R.id.movie_critic_name);
        findTextView(view, R.id.movie_critic_review);
        findTextView(view, R.id.movie_director);
        findTextView(view, R.id.movie_writer);
        findTextView(view, R.id.movie_music_director);
        findTextView(view, R.id.movie_cast);
        findTextView(view, R.id.movie_language);
        RatingView ratingView = (RatingView) view.findViewById(R.id.movie_rating);
        TextView ratingTextView=findTextView(view, R.id.movie_rating_text);
        Button btnMovieReminder = (Button) view.findViewById(R.id.btn_movie_remind_later);
        Button btnMovieBook = (Button) view.findViewById(R.id.btn_movie_book_now);

        btnMovieBook.setEnabled(true);
        btnMovieReminder.setEnabled(true);
        // Math.round rounds half up, so a rating of 72.5 gives a percentage of 73. The text view
        // shows the unrounded value.
        ratingView.setPercentage(Math.round(info.rating));
        ratingTextView.setText(""+info.rating);

        // The poster view is hidden when the movie has no trailer URL.
        if(TextUtils.isEmpty(info.trailerUrl)){
            posterView.setVisibility(View.GONE);
        }else{
            posterView.setVisibility(View.VISIBLE);
        }

        nameView.setText(info.name);
        infoView.setText(info.summary);
        btnMovieBook.setOnClickListener(this);
        btnMovieReminder.setOnClickListener(this);
        playView.setOnClickListener(this);
        // Both buttons are hidden first, then each action can reveal one of them. Type 1 shows the
        // book button and type 3 shows the reminder button, each with the action's label; other
        // types are ignored. If two actions share a type, the later label wins, and an empty array
        // leaves both buttons hidden.
        if (details.actions != null && details.actions.length >= 0) {
            btnMovieBook.setVisibility(View.GONE);
            btnMovieReminder.setVisibility(View.GONE);
            for (int i = 0; i < details.actions.length; i++) {
                switch (details.actions[i].type) {
                    case 1:
                        btnMovieBook.setVisibility(View.VISIBLE);
                        btnMovieBook.setText(details.actions[i].label);
                        break;
                    case 3:
                        btnMovieReminder.setVisibility(View.VISIBLE);
                        btnMovieReminder.setText(details.actions[i].label);
                        break;
                    default:
                        break;
                }
            }

        } else {
            btnMovieReminder.setVisibility(View.GONE);
            btnMovieBook.setVisibility(View.GONE);
        }


    }


    @Override
    public void onResume() {
        super.onResume();

        MovieDetails details = getMovie();
        if (details == null) {
            return;
        }


        // The poster is fetched only for an address that FeedModels.Address.isValid accepts;
        // otherwise the poster view keeps its layout content.
        final FeedModels.Address address = details.info.address;
        if (!FeedModels.Address.isValid(address)) {
            return;
        }

        final String url = AppUtils.getImageUrl(address);

        // Download the poster in the background, then cache it together with a blurred copy
        rx.Observable.create(new rx.Observable.OnSubscribe() {

            // Passes the raw subscriber to fetchBitmap, which emits at most one bitmap.
            @Override
            public void call(Object o) {
                fetchBitmap((Subscriber) o);
            }
            // Opens an HTTP connection to the poster URL and decodes the response body. It emits
            // the bitmap and then completes, or reports an IOException through onError.
            // BitmapFactory returns null for undecodable data, so a null can be emitted.
            public void fetchBitmap(Subscriber<? super Bitmap> observable) {
                Bitmap bitmap;
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url1
                            .openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    bitmap = BitmapFactory
                            .decodeStream(connection.getInputStream());
                    observable.onNext(bitmap);
                    observable.onCompleted();
                } catch (IOException e) {
                    observable.onError(e);
                }
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    // Runs on the main thread because of observeOn, and ignores a null bitmap. The
                    // original is cached under the URL and the blurred copy under the address plus
                    // "_blur". setUserVisibleHint builds that same key, so the two must stay in
                    // step.
                    @Override
                    public void a(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        ImageCache.getInstance().put(url, bitmap);
                        ImageCache.getInstance().put(address + "_blur",
                                BlurUtils.blur(ZalretoApplication.getInstance(), bitmap));
                        posterView.setImageBitmap((Bitmap) ImageCache.getInstance().get(
                                url));

                        // Only the page the user is looking at updates the background, so pages
                        // the pager loads off-screen don't overwrite it.
                        if (getUserVisibleHint()) {
                            ((MovieListingDialog) getTargetFragment()).setBlurredBackground((Bitmap) ImageCache.getInstance().get(
                                    address + "_blur"));
                        }

                    }
                });

    }

    private static TextView findTextView(View view, int id) {
        return (TextView) view.findViewById(id);
    }

    /**
     * When this page becomes visible, a blurred bitmap already in the cache is shown at once. If
     * the download hasn't finished yet, the onResume callback sets it later as long as the page is
     * still visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MovieDetails details = getMovie();
        if (isVisibleToUser && details != null && getTargetFragment() instanceof MovieListingDialog) {
            Bitmap blurred = (Bitmap) ImageCache.getInstance().get(details.info.address + "_blur");
            if (blurred != null) {
                ((MovieListingDialog) getTargetFragment()).setBlurredBackground(blurred);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Routes taps by view id to the book, reminder and trailer handlers registered in
        // onActivityCreated.
        switch (view.getId()){
            case R.id.btn_movie_book_now:
                bookNow();
                break;
            case R.id.btn_movie_remind_later:
                setReminder();
                break;
            case R.id.movie_play:
                playTrailer();
                break;
        }
    }

    private void playTrailer(){
        String url=getMovie().info.trailerUrl;
        AppUtils.openUrl(getActivity(),url);
    }

    /**
     * Shows a loading dialog and sends a reminder request. The request holds a one-element article
     * list with the movie id, category 2 and action_type 5. Both the success and failure callbacks
     * dismiss the dialog and show a toast.
     */
    private void setReminder(){
        final LoadingDialog loadingDialog =LoadingDialog.create(getView());
        loadingDialog.show();
        Map<String,Object> params=new HashMap<>();
        params.put("articles",Arrays.asList(getMovie().info.id));
        params.put("category", 2);
        params.put("action_type", 5);
        ZalretoApplication.getInstance().getComponent().getService().setReminder(params)
                .a(NetworkUtils.defaultTransformer())
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        // Failure path: closes the loading dialog and shows the
                        // unable-to-set-reminder toast.
                        if(loadingDialog!=null)
                            loadingDialog.dismiss();
                        ZalretoApplication.getInstance().showToast(R.string.feed_movie_unable_reminder_set);
                    }

                    @Override
                    public void a(ResponseBody response) {
                        if(loadingDialog!=null)
                            loadingDialog.dismiss();
                        ZalretoApplication.getInstance().showToast(R.string.feed_movie_reminder_set);
                    }
                });



    }
    /**
     * Uses a fixed default site URL when the movie has no bookingUrl. It passes the package id and
     * the URL to AppUtils.openApp.
     */
    private void bookNow(){
        String url = TextUtils.isEmpty(getMovie().info.bookingUrl) ?
                "http://in.bookmyshow.com" : getMovie().info.bookingUrl;
        AppUtils.openApp(getActivity(), "com.bt.bms", url);
    }

}
