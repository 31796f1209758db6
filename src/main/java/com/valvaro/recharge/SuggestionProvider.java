package com.valvaro.recharge;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeSuggestionData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Phone numbers to suggest in the recharge number field, read from the device contacts: the
 * contacts whose number contains what was typed, or the most contacted ones.
 */
public final class SuggestionProvider {

    private static final String TAG = SuggestionProvider.class.getSimpleName();

    private SuggestionProvider() {
    }

    /** Up to {@code limit} contacts whose number contains {@code number}. */
    public static Observable<List<RechargeSuggestionData>> searchContacts(final String number, final int limit) {
        return Observable.fromCallable(() -> query(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " LIKE ? OR "
                        + ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?",
                new String[]{"%" + number + "%", "%" + number + "%"}, null, limit));
    }

    /** The {@code count} most contacted phone contacts. */
    public static Observable<List<RechargeSuggestionData>> getSuggestions(final int count) {
        return Observable.fromCallable(() -> query(null, null,
                ContactsContract.CommonDataKinds.Phone.TIMES_CONTACTED + " DESC", count));
    }

    private static List<RechargeSuggestionData> query(String selection, String[] args, String sortOrder, int limit) {
        List<RechargeSuggestionData> suggestions = new ArrayList<>();
        ContentResolver resolver = ZalretoApplication.getInstanceContext().getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    selection, args, sortOrder);
            while (cursor != null && cursor.moveToNext() && suggestions.size() < limit) {
                RechargeSuggestionData suggestion = new RechargeSuggestionData();
                suggestion.name = cursor.getString(0);
                suggestion.number = normalize(cursor.getString(1));
                if (!suggestions.contains(suggestion)) {
                    suggestions.add(suggestion);
                }
            }
        } catch (SecurityException e) {
            // no contacts permission: no suggestions
            Logger.log(TAG, e.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return suggestions;
    }

    /** The last ten digits of a phone number, without spaces, dashes or country code. */
    private static String normalize(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
