package user.com.cursorimagelibrary;

/**
 * Told which item the pager shows; the value is the row's local_uri.
 */
public interface ItemSelectionListener {

    void onItemSelected(String id);
}
