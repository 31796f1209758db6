/*
 * Network and cache layer for typed API responses. fetchUrl POSTs to a URL and returns the body
 * stream on HTTP 200, parseStream turns that stream into a typed object chosen by an API_TYPE
 * string, and serialize and deserialize move those objects in and out of the CacheStore as
 * Java-serialized bytes. loadResponse reads the cache first, getOrLoad reads the network first,
 * getCached reads only the cache and store writes to it. init must run first, because every cache
 * method uses the static cache and fetchUrl uses the stored context.
 */
package com.library.zomato.ordering.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.zomato.ordering.cache.CacheEntry;
import com.library.zomato.ordering.cache.CacheStore;
import com.library.zomato.ordering.common.AppPreferences;
import com.library.zomato.ordering.data.MenuCategory;
import com.library.zomato.ordering.data.OrderSession;
import com.library.zomato.ordering.data.OrderingPage;
import com.library.zomato.ordering.data.TabGroup;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

public class RequestWrapper {
	private static Context context;

	/**
	 * Throws NullPointerException if init has not created the cache yet.
	 */
	public static boolean isReady() {
        return cache.isReady();
    }

    public static void init(Context o) {
        cache = new CacheStore(o);
        prefs = AppPreferences.getPreferences();
        context = o;
    }

    private static SharedPreferences prefs;
    /**
     * Shared by every method here; it stays null until init runs.
     */
    public static CacheStore cache;
    /**
     * Produces standard Java serialization bytes, so obj and everything it references must be
     * Serializable or writeObject throws NotSerializableException. A null obj serializes without
     * error, which lets loadResponse store a null result before removing it.
     */
    public static byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        os.close();
        return out.toByteArray();
    }

    /**
     * Reads one serialized object back and closes the stream. API_TYPE is matched with ==, so it
     * must be the same string constant used elsewhere in this class; a type with no branch closes
     * the stream and returns null. Most branches differ only in the cast, so a stored object of
     * another class throws ClassCastException, which loadResponse catches as a generic Exception
     * and getCached lets propagate.
     */
    public static Object deserialize(byte[] data, String API_TYPE)
            throws IOException, ClassNotFoundException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        Object obj = null;
        if (API_TYPE == "user_activity") {
            obj = is.readObject();
            is.close();
        } else if (API_TYPE == "feed") {
            obj = is.readObject();
            is.close();
        } else if (API_TYPE == "tags") {
            obj = is.readObject();
            is.close();
        } else if (API_TYPE == "SEARCH_LOCATION_SUGGESTIONS") {
            obj = is.readObject();
            is.close();
        } else if (API_TYPE == "UserData") {
            obj = (User) is.readObject();
            is.close();
        } else if (API_TYPE == "favourites"
                || API_TYPE == "followedBy"
                || API_TYPE == "follows"
                || API_TYPE == "wishlist") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "TopRestaurants") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "UserActionList") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "notifications") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "SUGGESTEDUSERS") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "PROMOTIONS") {
            obj = (String) is.readObject();
            is.close();
        } else if (API_TYPE == "RECENTLY_VIEWED_RESTAURANTS") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "REVIEW_SUGGESTIONS") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "CHECKIN_SUGGESTIONS") {
            obj = (ArrayList) is.readObject();
            is.close();
        } else if (API_TYPE == "ORDERING_SUGGESTIONS") {
            obj = (OrderingPage) is.readObject();
            is.close();
        } else if (API_TYPE == "DELIVERY_INFO") {
            obj = (OrderSession) is.readObject();
            is.close();
        } else if (API_TYPE == "TAB_INFO") {
            obj = (ZTab) is.readObject();
            is.close();
        } else if (API_TYPE == "ACTIVE_TABS_COLLECTION") {
            obj = (TabGroup) is.readObject();
            is.close();
        } else if (API_TYPE == "ORDER_PREREQUISITES") {
            obj = (UserData2) is.readObject();
            is.close();
        } else if (API_TYPE == "BANKS_LIST") {
            obj = (ArrayList) is.readObject();
            is.close();
        }else if (API_TYPE == "LOYALTY_RESTAURANTS") {
            obj = is.readObject();
            is.close();
        }else if(API_TYPE == "FILTER_CATEGORY"){
        	obj = (HashMap) is.readObject();
            is.close();
        }else if (API_TYPE.equals("")) {
            obj = (Object) is.readObject();
            is.close();
        } else {
            is.close();
            obj = null;
        }
        return obj;

    }
	
    @SuppressWarnings("unchecked")
	public static Object parseStream(InputStream is, String API_TYPE) {
        Object obj = null;
      
        if (API_TYPE == "UserData") {
            try {
                obj = ResponseParser2.parseUserStream(is);
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        } else if (API_TYPE == "SEARCH_LOCATION_SUGGESTIONS") {
            try {
                obj = ResponseParser2.parseLocationsStream(is);
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        } else if (API_TYPE == "ORDERING_SUGGESTIONS") {
            // This placeholder is overwritten by the parser call that follows. If that call
            // throws, null is returned instead; the same holds for the other pre-filled branches.
            obj = new OrderingPage();
            try {
                obj = ResponseParser2.parseSearchResponseStream(is);
            } catch (Exception e) {
                obj = null;
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }

        } else if (API_TYPE == "DELIVERY_INFO") {
        	 obj = new OrderSession();
             try {
            	 obj = ResponseParser2.parseRestaurantStream(is);
             } catch (Exception e) {
                 obj = null;
                 com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
             }
        } else if (API_TYPE == "TAB_INFO") {
           obj = new ZTab();
           try {
				obj = ResponseParser2.parseTabStream(is);
			} catch (Exception e1) {
				obj = null;
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
			}
        } else if (API_TYPE == "zwallets") {
            try {
				obj = ResponseParser2.parseWalletsStream(is);
			} catch (Exception e1) {
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
			}
        } else if (API_TYPE == "ACTIVE_TABS_COLLECTION") {
            obj = (TabGroup) new TabGroup();
            try {
 				obj = ResponseParser2.parseOnlineOrdering(is);
 			} catch (Exception e1) {
 				obj = null;
 				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
 			}
        } else if (API_TYPE == "TABS_COLLECTION_ORDERING") {
            obj = (TabGroup) new TabGroup();
            try {
   				obj = ResponseParser2.parseTabsResponse(is);
   			} catch (Exception e1) {
   				obj = null;
   				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
   			}
        } else if (API_TYPE == "ORDER_PREREQUISITES") {
            obj = (UserData2) new UserData2();
            try {
     			obj = ResponseParser2.parseUserResponse(is);
     		} catch (Exception e1) {
     			obj = null;
     			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
     		}
        } else if (API_TYPE == "ordering_tab_status") {
 	        try {
	    		obj = ResponseParser2.parsePollingResponse(is);
	    	} catch (Exception e1) {
	    		com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
	    	}
        } else if (API_TYPE == "BANKS_LIST") {
	        obj = new ArrayList<>();
	        try {
	     		obj = ResponseParser2.parseBanksStream(is);
	     	} catch (Exception e1) {
	     		obj = null;
	     		com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
	     	}
        } else if (API_TYPE == "is_voucher_valid") {
	        try {
	     		obj = ResponseParser2.parseVoucherStream(is);
	     	} catch (Exception e1) {
	     		com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
	     	}
        } else if (API_TYPE == "GET_PAYMENT_METHODS") {
	        try {
	     		obj = ResponseParser2.parsePaymentMethodsStream(is);
	     	} catch (Exception e1) {
	     		com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
	     	}
        } else if (API_TYPE == "FILTER_CATEGORY") {
	        obj = new HashMap<>();
	        try {
		     	obj = ResponseParser.parseCategories(is);
		    } catch (Exception e1) {
		     	obj = null;
		     	com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
		    }
        } else if (API_TYPE == "SEARCH_DOMINOS_LOCATION_SUGGESTIONS") {
			obj = (MenuCategory) new MenuCategory();
			try {
				obj = ResponseParser.parseCity(is);
			} catch (Exception e1) {
				obj = null;
				com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
			}
        }
        return obj;
    }

    /**
     * Joins lines without separators, so "a\nb" becomes "ab"; a null stream, an I/O error or
     * running out of memory all give an empty string. The reader is not closed.
     */
    public static String readStream(InputStream stream) {
        try {
            if (stream != null) {
                BufferedReader r = new BufferedReader(new InputStreamReader(
                        stream));
                StringBuilder total = new StringBuilder();
                String line;
                while ((line = r.readLine()) != null) {
                    total.append(line);
                }
                return total.toString();
            }
        } catch (Exception e1) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
        } catch (OutOfMemoryError e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    /**
     * Sends a POST with the shared request headers and no body, even for reads. Only HTTP 200
     * returns the body stream; any other status or exception is logged and returns null, which
     * callers must check.
     */
    public static InputStream fetchUrl(String URL) {
        try {
        	 OrderUtils.logMessage("url : RequestWrapper", URL + ".");
            
            HttpPost httpost = new HttpPost(URL);
            OrderUtils.addRequestHeaders(httpost,context);
            // The elapsed time around executePost is logged in milliseconds.
            long before = System.currentTimeMillis();
            HttpResponse response = ApiHttpClient.executePost(httpost);
            long after = System.currentTimeMillis();
            OrderUtils.logFloat("fetchhttp(); Response Time: ",
                    (after - before));
            int status = response.getStatusLine().getStatusCode();
            if (status == 200) {
                return OrderUtils.getResponseStream(response);

            } else {
                OrderUtils.logMessage("fetchhttp(); Response Code: ", status
                        + "-------" + URL);
            }

        } catch (Exception e) {
            OrderUtils.logMessage("Error fetching http url", e.toString());

            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

        }

        return null;
    }

    
 /**
  * Cache-first read. On a cache miss, or a hit whose ttl has run out, it fetches, parses and
  * stores the result. On a hit it deserializes, and if that fails with an IOException it refetches.
  */
 public static Object loadResponse(String URL, String API_TYPE, int ttl) {

        
        CacheEntry ce = cache.get(URL);
        Object obj = null;
        try {
            // Miss: fetch, parse, then cache; a failed fetch returns null without caching
            // anything.
            if (ce == null) {
            	OrderUtils.logMessage("RequestWrapper", "Query Null");
                InputStream is = fetchUrl(URL);
                if (is != null) {
                    // The timestamp is taken before parsing, so the ttl counts from when the
                    // response arrived rather than when parsing finished.
                    long before = System.currentTimeMillis();
                    obj = parseStream(is, API_TYPE);

                    try {
                        // A null result is serialized and stored, then removed at once, so only
                        // non-null results stay cached.
                        byte[] data = serialize(obj);
                        CacheEntry newEntry = new CacheEntry(URL, API_TYPE,
                                ttl, before, -1, data);
                        cache.put(newEntry);
                        if (obj == null) {
                        	OrderUtils.logMessage("RequestWrapper",
                                    "Parsed Obj null");
                            cache.remove(URL);
                        }
                    } catch (IOException e) {
                        OrderUtils.logMessage("Error", "Serialization Error");
                        // If serialization fails or memory runs out, the parsed object is still
                        // returned, only not cached.
                        return obj;
                    } catch (OutOfMemoryError e) {
                        return obj;
                    }

                    return obj;
                } else {
                    return obj;
                }
            } else {
                OrderUtils.logMessage("RequestWrapper", "Query Not Null");
                byte[] data = ce.getData();
                try {
                    // Hit: the cached bytes are deserialized before the ttl is checked, so an
                    // expired entry costs one deserialize and one fetch.
                    obj = deserialize(data, API_TYPE);
                } catch (IOException e) {
                    OrderUtils.logMessage("Error",
                            "Deserialization Error IO 2");
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                    // An unreadable entry is answered by a fresh fetch, whose result is stored
                    // with a new timestamp and returned.
                    InputStream is = fetchUrl(URL);

                    long before = System.currentTimeMillis();
                    Object reloaded = parseStream(is, API_TYPE);

                    try {
                        data = serialize(reloaded);
                        CacheEntry newEntry = new CacheEntry(URL, API_TYPE,
                                ttl, before, -1, data);
                        cache.put(newEntry);
                        return reloaded;
                    } catch (IOException e1) {
                        OrderUtils.logMessage("Error",
                                "Serialization Error");
                        return obj;
                    } catch (OutOfMemoryError e2) {
                        return obj;
                    } catch (Exception e1) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e1);
                        return reloaded;
                    }

                } catch (ClassNotFoundException e) {

                    // A missing class leaves the entry in the cache and returns null.
                    return obj;
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    return obj;
                }
                // Timestamps are in milliseconds, so ttl seconds are scaled by 1000. Example: ttl
                // 60 keeps the entry fresh until 60000 ms after it was stored. A fresh entry is
                // removed only if it deserialized to null; an expired one is removed and fetched
                // again.
                if (ce.getTtl() != -1
                        && System.currentTimeMillis() < ce.getTimestamp()
                        + ce.getTtl() * 1000) {
                    if (obj == null) {
                        cache.remove(URL);
                    }

                } else if (ce.getTtl() != -1) {
                    cache.remove(URL);
                    // After removal the recursive call finds no entry and takes the miss path, so
                    // the stale entry is replaced by a fresh fetch.
                    return loadResponse(URL, API_TYPE, ttl);
                }

                // Also reached for a stored ttl of -1, which never expires; such entries are
                // returned without any age check.
                return obj;
            }

        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return obj;
    }

    /**
     * Cache-only read that never touches the network. The entry is deserialized and returned even
     * when expired, and the expired entry is then removed, so the next call returns null. Example:
     * ttl 30 stored at time T is still returned at T+40000 ms, and a later call finds nothing.
     */
    public static Object getCached(String URL, String API_TYPE, int ttl) {

        CacheEntry ce = cache.get(URL);
        Object obj = null;

        if (ce != null) {

            byte[] data = ce.getData();

            try {
                obj = deserialize(data, API_TYPE);
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                return obj;
            } catch (ClassNotFoundException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                return obj;
            }
            // The stored timestamp is in milliseconds, so ttl seconds are scaled by 1000.
            if (ce.getTtl() != -1
                    && System.currentTimeMillis() >= ce.getTimestamp()
                    + ce.getTtl() * 1000) {
                cache.remove(URL);
            }
        }

        return obj;
    }

    /**
     * Writes the response under url with the current time as timestamp, using update when an entry
     * exists and put otherwise. Serialization happens before either call, and its errors and
     * out-of-memory are swallowed, so on failure any previous entry stays as it was.
     */
    public static void store(String url, Object response, String API_TYPE,
            int ttl) {
        if (cache.get(url) != null) {
            try {
                byte[] data = serialize(response);
                long before = System.currentTimeMillis();
                CacheEntry newEntry = new CacheEntry(url, API_TYPE, ttl,
                        before, -1, data);
                cache.update(newEntry);

            } catch (Exception e) {
                OrderUtils.logMessage("Error", "Serialization Error");

            } catch (OutOfMemoryError e) {

            }
        } else {
            try {
                byte[] data = serialize(response);
                long before = System.currentTimeMillis();
                CacheEntry newEntry = new CacheEntry(url, API_TYPE, ttl,
                        before, -1, data);
                cache.put(newEntry);
            } catch (Exception e) {
                OrderUtils.logMessage("Error", "Serialization Error");

            } catch (OutOfMemoryError e) {

            }

        }

    }

    /**
     * Always fetches from the network and never reads or writes the cache.
     */
    public static Object fetchAndParse(String URL, String API_TYPE, int ttl) {

        Object obj = null;
        InputStream inputStream = fetchUrl(URL);
        // Returns parseStream's result directly, so an unrecognised API_TYPE gives null.
        obj = parseStream(inputStream, API_TYPE);
        return obj;
    }

    /**
     * Network-first read: a non-null parse result is cached through store and returned. On null it
     * falls back to loadResponse, which returns the cached copy if one exists and fetches a second
     * time on a miss. Example: if parsing yields null and a fresh entry is cached, that cached
     * object is returned.
     */
    public static Object getOrLoad(String URL, String API_TYPE, int ttl) {
        Object obj = null;
        InputStream inputStream = fetchUrl(URL);
        obj = parseStream(inputStream, API_TYPE);
        if (obj != null) {
            store(URL, obj, API_TYPE, ttl);
        } else {
            obj = null;
            obj = loadResponse(URL, API_TYPE, ttl);
        }
        return obj;

    }

}
