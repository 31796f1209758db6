/*
 * Hosts the image pager. It sets up a toolbar with back navigation and a share button, reads the
 * current item id from the launching intent, and adds ItemPagerFragment on first creation.
 * onItemSelected records the path of the shown image, which the share button sends as an image
 * stream. It also owns the bitmap LruCache that ItemDetailFragment pages share, and clears it in
 * onDestroy.
 */
package user.com.cursorimagelibrary;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements ItemSelectionListener {

    /**
     * Intent extra key. The pager compares its value with the provider's _id column to choose the
     * opening page.
     */
    public static final String EXTRA_CURRENT_ITEM_IDENTIFIER = "current_item_identifier";
    private static final String ENTITIES_URI = "content://com.zalreto.provider.helpchatprovider/entities";


    private String currentItemId;

    /**
     * LruCache counts entries by default unless sizeOf is overridden; here sizeOf reports
     * kilobytes, so this holds up to 3072 KB of bitmaps.
     */
    public LruCache<String, Bitmap> imageCache = new LruCache<String, Bitmap>(3072) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // For example, a 512x512 ARGB_8888 bitmap is 1,048,576 bytes, counted as 1024, so
            // three such bitmaps fill the 3072 budget.
            return value.getByteCount() / 1024;
        }
    };
    /**
     * local_uri of the current page, set through onItemSelected and used as a file path for
     * sharing.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.image_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        ImageButton button = (ImageButton)findViewById(R.id.submitt_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // imagePath is null until a page has been selected; new File(null) throws, so
                // nothing is shared until the pager has reported an item.
                if (imagePath == null) {
                    return;
                }
                // Uri.fromFile produces a file: scheme URI for the stream extra.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Null when the extra is missing, in which case the pager opens at its first row.
        currentItemId = getIntent().getStringExtra(EXTRA_CURRENT_ITEM_IDENTIFIER);
        Uri uri = Uri.parse(ENTITIES_URI);
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        // The pager fragment is added only when the provider query returns a cursor.
        if (cursor != null) {
            String data = "";
            // Reads every row, joining the local_uri values with newlines.
            while (cursor.moveToNext()) {
                data = data + cursor.getString(cursor.getColumnIndex("local_uri")) + "\n";
            }
            // Only on first creation. After recreation, the fragment manager restores the pager,
            // which then takes this activity as its listener in onCreateView.
            if (savedInstanceState == null) {
                // Create the detail fragment and add it to the activity
                // using a fragment transaction.
                ItemPagerFragment fragment = new ItemPagerFragment();
                fragment.setListener(this);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.item_detail_container, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops all cached bitmaps together with the activity that owns the cache.
        imageCache.evictAll();
    }

    public String getCurrentItemId() {
        return currentItemId;
    }

    public void setCurrentItemId(String currentItemId) {
        this.currentItemId = currentItemId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void onItemSelected(String id) {
        // The argument is a local_uri file path, not a row id.
        this.imagePath = id;
    }
}
