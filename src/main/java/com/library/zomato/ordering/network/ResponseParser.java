/*
 * Turns JSON responses read from an InputStream into SDK model objects. Every parser first calls
 * readJsonObject, which reads the whole stream into one JSONObject, and then takes its required
 * "response" object. Optional keys are guarded with isNull, so a missing or null key leaves the
 * model's default in place. Keys read with get* and no guard are required and throw JSONException
 * when absent. parseLoginResponse also stores auth and phone data in SharedPreferences.
 */
package com.library.zomato.ordering.network;

import android.content.SharedPreferences;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.data.Category;
import com.library.zomato.ordering.data.MenuCategory;
import com.library.zomato.ordering.data.OptionChoice;
import com.library.zomato.ordering.data.RestaurantSummary;
import com.library.zomato.ordering.data.SubCategory;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Returns null when the stream is null. Otherwise it returns a map from category type to
     * category. Each array element wraps its data as {"category": {...}}. When two categories
     * share a type, the later one replaces the earlier one in the map.
     */
    public static HashMap<String, Category> parseCategories(InputStream inputStream) throws JSONException {
        if (inputStream != null) {
            HashMap<String, Category> totalCategory = new HashMap<>();
            JSONObject response = readJsonObject(inputStream);
            // Both "response" and its "categories" array are required; if either is missing,
            // getJSONObject or getJSONArray throws JSONException.
            JSONArray categories = response.getJSONObject("response").getJSONArray("categories");
            if (categories != null && categories.length() > 0) {
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject jobj = categories.getJSONObject(i);
                    jobj = jobj.getJSONObject("category");
                    Category category = new Category();
                    if (!jobj.isNull("name")) {
                        category.setName(jobj.getString("name"));
                    }
                    if (!jobj.isNull("type")) {
                        category.setType(jobj.getString("type"));
                    }
                    if (!jobj.isNull("icon")) {
                        category.setIcon(jobj.getString("icon"));
                    }
                    if (!jobj.isNull("filter_params")) {
                        JSONArray filterParams = jobj.getJSONArray("filter_params");
                        // An empty filter_params array leaves the category's sub-categories unset.
                        if (filterParams != null && filterParams.length() > 0) {
                            ArrayList<SubCategory> subCategoryList = new ArrayList<SubCategory>();
                            for (int j = 0; j < filterParams.length(); j++) {
                                JSONObject subCat = filterParams.getJSONObject(j);
                                subCat = subCat.getJSONObject("filter_param");
                                SubCategory subCategory = new SubCategory();
                                if (!subCat.isNull("text")) {
                                    subCategory.setText(subCat.getString("text"));
                                }
                                if (!subCat.isNull("key")) {
                                    subCategory.setKey(subCat.getString("key"));
                                }
                                if (!subCat.isNull("value")) {
                                    subCategory.setValue(subCat.getString("value"));
                                }
                                if (!subCat.isNull("icon")) {
                                    subCategory.setIcon(subCat.getString("icon"));
                                }
                                subCategoryList.add(subCategory);
                            }
                            category.setSubCategories(subCategoryList);
                        }
                    }
                    totalCategory.put(category.getType(), category);
                }

            }
            return totalCategory;
        }
        return null;
    }

    /**
     * Returns null when the stream is null. Otherwise it returns a MenuCategory holding the city
     * name, the list of localities, and a map from each locality's name to its sublocalities.
     */
    public static MenuCategory parseCity(InputStream inputStream) throws JSONException {
        MenuCategory catAreaList = null;
        if (inputStream != null) {
            JSONObject response = readJsonObject(inputStream);
            response = response.getJSONObject("response");
            catAreaList = new MenuCategory();
            if (!response.isNull("city")) {
                JSONObject city = response.getJSONObject("city");
                // Once a city object is present, its name is required.
                catAreaList.setCityName(city.getString("name"));
            }

            if (!response.isNull("localities")) {
                JSONArray localities = response.getJSONArray("localities");
                ArrayList<OptionChoice> listLocalities = new ArrayList<>();
                for (int i = 0; i < localities.length(); i++) {
                    JSONObject locality = localities.getJSONObject(i);
                    locality = locality.getJSONObject("locality");
                    listLocalities.add(parseLocality(locality));

                    if (!locality.isNull("sublocalities")) {
                        JSONArray subLocalities = locality.getJSONArray("sublocalities");
                        ArrayList<OptionChoice> listSubLocalities = new ArrayList<>();
                        for (int j = 0; j < subLocalities.length(); j++) {
                            JSONObject subLocality = subLocalities.getJSONObject(j);
                            subLocality = subLocality.getJSONObject("sublocality");
                            listSubLocalities.add(parseLocality(subLocality));
                        }

                        // get(i) is the locality added earlier in this same pass, because exactly
                        // one locality is added for each index i. A locality without sublocalities
                        // gets no entry in the map. When two localities share a name, the later
                        // one's sublocalities replace the earlier one's.
                        catAreaList.subLocalityMap.put(listLocalities.get(i).getName(), listSubLocalities);
                    }
                }

                catAreaList.setLocalities(listLocalities);

            }

        }

        return catAreaList;
    }

    /**
     * org.json's getInt also accepts a numeric string, so "id":"42" and "id":42 both give 42.
     */
    private static OptionChoice parseLocality(JSONObject jObject) throws JSONException {
        OptionChoice category = new OptionChoice();
        if (!jObject.isNull("name")) {
            category.setName(jObject.getString("name"));
        }
        if (!jObject.isNull("id")) {
            category.setId(jObject.getInt("id"));
        }
        return category;
    }

    /**
     * To parse the response from login api and create the corresponding objects
     * along with storing new login data-auth-token in shared preferences.
     */
    public static Object[] parseLoginResponse(InputStream inputStream, SharedPreferences preferences) throws JSONException {
        // Layout of the result: [0] is the res id as an Integer, default 0; [1] is the
        // UserAddress, or null if login did not succeed; [2] is the error message, default "".
        // Callers must cast each slot.
        Object[] response = new Object[3];
        response[0] = 0;
        response[1] = null;
        response[2] = "";
        if (null != inputStream) {
            JSONObject resp_obj = readJsonObject(inputStream);
            resp_obj = resp_obj.getJSONObject("response");
            // The status key is required and compared without regard to case. A status other than
            // success or failed leaves all three defaults in place.
            if ("success".equalsIgnoreCase(resp_obj.getString("status"))) {

                // On the success path, preferences must be non-null, because edit() is called on
                // it here.
                SharedPreferences.Editor prefEditor = preferences.edit();

                int resId = 0;
                UserAddress address = new UserAddress();
                if (!resp_obj.isNull("res_id")) {
                    resId = resp_obj.getInt("res_id");
                }
                // The address array is required and must hold at least one element. Only the first
                // element is read.
                JSONArray dominosAddresses = resp_obj.getJSONArray("dominos_address");
                JSONObject domAdd = dominosAddresses.getJSONObject(0);
                if (!domAdd.isNull("address")) {
                    domAdd = domAdd.getJSONObject("address");
                    if (!domAdd.isNull("address")) {
                        address.setAddressText(domAdd.getString("address"));
                    }
                    if (!domAdd.isNull("id")) {
                        // These ids arrive as strings. A non-numeric value throws
                        // NumberFormatException rather than JSONException.
                        address.setId(Integer.parseInt(domAdd.getString("id")));
                    }
                    if (!domAdd.isNull("delivery_subzone_id")) {
                        address.setDeliverySubzoneId(Integer.parseInt(domAdd
                                .getString("delivery_subzone_id")));
                    }
                    if (!domAdd.isNull("alias")) {
                        address.setAlias(domAdd.getString("alias"));
                    }
                }

                if (!resp_obj.isNull("user")) {
                    User user = new User();
                    JSONObject jorder = resp_obj.getJSONObject("user");
                    if (!jorder.isNull("id")) {
                        user.setId(jorder.getInt("id"));
                    }
                    if (!jorder.isNull("name")) {
                        user.setName(jorder.getString("name"));
                    }
                    if (!jorder.isNull("email")) {
                        user.setEmail(jorder.getString("email"));
                    }
                    if (!jorder.isNull("phone")) {
                        user.setPhone(jorder.getString("phone"));
                    }

                    if (!jorder.isNull("is_phone_verified")) {

                        // The server may send this flag as a Boolean or as an Integer. For an
                        // integer, 1 means true and any other value means false. Any other type
                        // leaves the flag unset.
                        if (jorder.get("is_phone_verified") instanceof Boolean)
                            user.setPhoneVerified(jorder.getBoolean("is_phone_verified"));

                        if (jorder.get("is_phone_verified") instanceof Integer) {
                            boolean is_phone_verified = false;
                            if (1 == jorder.getInt("is_phone_verified"))
                                is_phone_verified = true;
                            user.setPhoneVerified(is_phone_verified);
                        }

                    }


                    // The phone details are saved only when the user has a phone number.
                    if (user.get_phone() != null && preferences != null) {
                        prefEditor.putString("phone", user.get_phone());
                        prefEditor.putBoolean("is_phone_verified", user.isPhoneVerified());
                        prefEditor.putInt("phone_country_id", user.getPhoneCountryId());
                    }
                }

                response[0] = resId;
                // auth_key is required. If it is missing, getString throws before commit, so none
                // of the edits made so far are saved.
                prefEditor.putString("auth_key",
                        resp_obj.getString("auth_key"));
                response[1] = address;

                // commit writes the changes synchronously before the method returns.
                prefEditor.commit();
            } else if ("failed".equalsIgnoreCase(resp_obj.getString("status"))) {
                // The message key is preferred. The alternate message key is used only when the
                // first is missing or null.
                if (!resp_obj.isNull("message")) {
                    response[2] = resp_obj.getString("message");
                } else if(!resp_obj.isNull("dominos_message"))
                {
                    response[2] = resp_obj.getString("dominos_message");
                }

            }
        }

        return response;
    }

    /**
     * A summary is created whenever the stream is non-null, even when the status is not success.
     * The message is copied in either case.
     */
    public static RestaurantSummary parseVoucher(InputStream inputStream) throws JSONException {
        RestaurantSummary summary = null;
        if (null != inputStream) {
            summary = new RestaurantSummary();
            JSONObject resObj = readJsonObject(inputStream);
            resObj = resObj.getJSONObject("response");
            if ("success".equalsIgnoreCase(resObj.getString("status"))) {
                JSONObject voucher = resObj.getJSONObject("voucher");
                if (!voucher.isNull("valid")) {
                    // Only the value 1 means valid; 0 or any other integer gives false.
                    boolean isValid = voucher.getInt("valid") == 1 ? true : false;
                    summary.setValid(isValid);
                }
                if (!voucher.isNull("description")) {
                    summary.setDescription(voucher.getString("description"));
                }

                if (!voucher.isNull("discount_type")) {
                    summary.setDiscountType(voucher.getString("discount_type"));
                }

                if (!voucher.isNull("name")) {
                    summary.setName(voucher.getString("name"));
                }

                if (!voucher.isNull("code")) {
                    summary.setCode(voucher.getString("code"));
                }
                if (!voucher.isNull("discount_amount")) {
                    summary.setDiscountAmount(voucher.getDouble("discount_amount"));
                }

                if (!voucher.isNull("coupon_line_id")) {
                    summary.setCouponLineId(voucher.getInt("coupon_line_id"));

                }

                if (!voucher.isNull("discount_percentage")) {
                    // getString returns the value's text even for a JSON number, so 12.5 becomes
                    // "12.5" and then 12.5f. Non-numeric text throws NumberFormatException.
                    float pct = Float.valueOf(voucher.getString("discount_percentage")).floatValue();

                    summary.setDiscountPercentage(pct);
                }

            }
            if (!resObj.isNull("message")) {
                summary.setMessage(resObj.getString("message"));
            }
        }
        return summary;
    }

    /**
     * Returns false when the stream is null or the status is missing. org.json's getBoolean also
     * accepts the strings "true" and "false".
     */
    public static boolean parseStatus(InputStream inputStream) throws JSONException {
        boolean status = false;
        if (inputStream != null) {
            JSONObject response = readJsonObject(inputStream);
            response = response.getJSONObject("response");
            if (!response.isNull("status")) {
                status = response.getBoolean("status");
            }
        }

        return status;
    }

    /**
     * Reads the whole stream as UTF-8 and joins the lines with no separator between them. That is
     * harmless for JSON, because raw line breaks can only appear between tokens.
     */
    public static JSONObject readJsonObject(InputStream inputStream) throws JSONException {
        StringBuilder content = null;
        BufferedReader bufferedReader = null;
        try {
            // available() only sets the builder's starting capacity and may be 0. The loop below
            // still reads to the end of the stream.
            final int BUFFER_SIZE = inputStream.available();
            content = new StringBuilder(BUFFER_SIZE);
            bufferedReader = new BufferedReader(new
                    InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
            // The full response body is logged.
            OrderUtils.logMessage("convertInputStreamToJSON", content.toString());

        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing the reader also closes the caller's input stream.
                    bufferedReader.close();
                } catch (IOException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return new JSONObject(content.toString());
    }

}
