/*
 * Shows one image file at full size. onCreate reads the file path from the fragment arguments.
 * onCreateView places a fresh ImageView in the layout's container and, when a path is present,
 * starts a background task. That task takes the bitmap from the host MainActivity's shared
 * imageCache, or decodes the file and caches the result, then sets it on the view on the UI
 * thread. The host must be a MainActivity because of the cast.
 */
package user.com.cursorimagelibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ItemDetailFragment extends Fragment {

    public static final String TAG = ItemDetailFragment.class.getSimpleName();
    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";
    /**
     * The ARG_ITEM_ID value, used both as the file path to decode and as the cache key; it stays
     * null when the argument is absent.
     */
    private String itemId;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ItemDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the key is missing, itemId stays null and onCreateView leaves the ImageView empty.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
           itemId = getArguments().getString(ARG_ITEM_ID);


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_item_detail, container, false);


        LinearLayout viewPagerLayout = (LinearLayout) rootView.findViewById(R.id.image);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        final ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(layoutParams);
        // Clearing the container first makes the new ImageView its only child, whatever the layout
        // declared inside it.
        viewPagerLayout.removeAllViews();
        viewPagerLayout.addView(imageView);
        if(itemId != null) {
            // Captured on the UI thread so doInBackground can reach the activity's cache; the cast
            // throws ClassCastException under any other host.
            final MainActivity activity = (MainActivity) getActivity();
            new AsyncTask<String, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(String... params) {
                    return loadBitmap(params);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    showBitmap(bitmap);
                }

                protected Bitmap loadBitmap(String... params) {
                    Bitmap bitmap;
                    // The lookup is keyed by file path, so fragments showing the same file share
                    // one decoded bitmap.
                    if(activity.imageCache.get(params[0]) != null) {
                        Log.d(TAG, "got image from cache");
                        bitmap = activity.imageCache.get(params[0]);
                    } else {

                        try {
                            File f = new File(params[0]);

                            //decode image size
                            BitmapFactory.Options o = new BitmapFactory.Options();
                            // With inJustDecodeBounds set, this pass only fills o's dimensions and
                            // returns no pixels.
                            o.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
                            BitmapFactory.Options o2 = new BitmapFactory.Options();
                            // A sample size of 1 decodes at full resolution; for example, a
                            // 1000x750 ARGB_8888 image is 3,000,000 bytes, which the cache's
                            // sizeOf counts as 2929 KB.
                            o2.inSampleSize = 1;
                            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
                            // Only successful decodes are cached, so a file that failed is decoded
                            // again on the next visit.
                            if(params[0] != null && bitmap != null && activity.imageCache != null) {
                                activity.imageCache.put(params[0], bitmap);
                                Log.d(TAG, "put image in cache");
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // A missing file yields null, and setImageBitmap(null) leaves the view
                            // blank.
                            bitmap = null;
                        }
                    }
                    return bitmap;
                }

                // Called from onPostExecute, so it runs on the UI thread, which is the only thread
                // allowed to touch imageView.
                protected void showBitmap(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    imageView.setImageBitmap(bitmap);
                }
            }.execute(itemId);
        }

        return rootView;
    }
}
