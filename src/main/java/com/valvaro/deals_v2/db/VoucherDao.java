/*
 * Stores voucher details against a transaction id in the deal_vouchers SQLite table, which it
 * reaches through the application's database helper. saveVoucher first looks the id up with
 * getVoucher and then either inserts a row or updates the existing one, so callers can use it as
 * an upsert. getVoucher and deleteVoucher match on the transaction_id column with a bound
 * argument. Every method is static and fetches the database afresh on each call.
 */
package com.valvaro.deals_v2.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.valvaro.deals.model.StringPair;

public class VoucherDao {

  private static SQLiteDatabase getWritableDb() {
    return ZalretoApplication.getInstance().getDbHelper().getWritableDatabase();
  }

  private static SQLiteDatabase getReadableDb() {
    return ZalretoApplication.getInstance().getDbHelper().getReadableDatabase();
  }

  /**
   * API to save voucher with given transaction id
   *
   * @param voucher transaction id and voucher details
   * @return long -Id of inserted row.-1 if failed
   */
  private static long insertVoucher(final StringPair voucher) {
    SQLiteDatabase dataBase = getWritableDb();
    ContentValues contentValues = new ContentValues();
    contentValues.put("transaction_id", voucher.first);
    contentValues.put("voucher_details", voucher.second);
    return dataBase.insert("deal_vouchers", null, contentValues);
  }

  /**
   * Returns -1 without touching the table when the voucher details are empty, so an existing row
   * is never blanked; otherwise it returns the number of rows whose transaction_id matched.
   */
  private static int updateVoucher(final StringPair voucher) {
    SQLiteDatabase dataBase = getWritableDb();
    ContentValues contentValues = new ContentValues();
    contentValues.put("transaction_id", voucher.first);

    int count = -1;
    if (!TextUtils.isEmpty(voucher.second)) {
      contentValues.put("transaction_id", voucher.first);
      contentValues.put("voucher_details", voucher.second);
      String where = "transaction_id=?";
      count = dataBase.update("deal_vouchers", contentValues, where,
          new String[] { String.valueOf(voucher.first) });
    }
    return count;
  }

  /**
   * The result depends on the branch taken: a new id gives the inserted row id (or -1 if the
   * insert fails), and a known id gives the update count, or -1 when the details are empty.
   * Example: saving ("t1","x") twice returns a row id the first time, then 1 when one row matches.
   */
  public static long saveVoucher(final StringPair pair) {
    StringPair dbItem = getVoucher(pair.first);
    long result;
    if (dbItem == null) {
      result = insertVoucher(pair);
    } else {
      result = updateVoucher(pair);
    }
    return result;
  }


  public static StringPair getVoucher(String transactionId) {
    StringPair stringPair = null;
    SQLiteDatabase dataBase = getReadableDb();
    String queryByTransactionId = "transaction_id = ?";
    Cursor cursor = dataBase.query("deal_vouchers",
        new String[] { "transaction_id", "voucher_details" },
        queryByTransactionId, new String[] { String.valueOf(transactionId) }, null, null, null, null);
    // When no row matches, the result stays null; when rows match, only the first one is read.
    if (cursor != null && cursor.getCount() != 0) {
      cursor.moveToFirst();
      stringPair = new StringPair();
      stringPair.first = cursor.getString(cursor.getColumnIndex("transaction_id"));
      stringPair.second = cursor.getString(cursor.getColumnIndex("voucher_details"));
    }
    if (cursor != null) {
      cursor.close();
    }
    return stringPair;
  }

  /**
   * Api to delete voucher for given transaction id
   *
   * @param transactionId - UniqueId for each voucher
   * @return count of deleted items.
   */
  public static int deleteVoucher(String transactionId) {
    SQLiteDatabase dataBase = getWritableDb();
    return dataBase.delete("deal_vouchers",
        "transaction_id=?", new String[] { String.valueOf(transactionId) });
  }
}
