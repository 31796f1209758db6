/*
 * Turns ordering API responses, read through the project's JsonReader, into data objects for
 * locations, charges, payment methods, menus, restaurants, tabs, orders, users and vouchers. The
 * public methods that take an InputStream open a reader with OrderUtils.readResponse and walk the
 * top-level object. The methods that take a JsonReader each consume one object or list and hand
 * nested blocks to the matching helper, so one reader cursor is shared down the whole call tree
 * and each helper has to finish at the end of the block it entered. Every method catches
 * exceptions, prints them and returns whatever it has filled in so far, so a malformed field cuts
 * a result short instead of failing the call. The tax and charge helpers also write values into
 * the caller's OrderSession while they read.
 */
package com.library.zomato.ordering.network;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.parser.JsonReader;
import com.library.zomato.ordering.data.AddressDetails;
import com.library.zomato.ordering.data.AddressDetails2;
import com.library.zomato.ordering.data.BannerConfig;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.CartItem;
import com.library.zomato.ordering.data.CartNode;
import com.library.zomato.ordering.data.CartSelection;
import com.library.zomato.ordering.data.Charge;
import com.library.zomato.ordering.data.CheckoutData;
import com.library.zomato.ordering.data.CheckoutRequest;
import com.library.zomato.ordering.data.CuisineFilter;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.data.ListItem;
import com.library.zomato.ordering.data.MenuGroup;
import com.library.zomato.ordering.data.MenuItem2;
import com.library.zomato.ordering.data.MenuSection;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderDraft;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.OrderMeta;
import com.library.zomato.ordering.data.OrderOptions;
import com.library.zomato.ordering.data.OrderSession;
import com.library.zomato.ordering.data.OrderSummary;
import com.library.zomato.ordering.data.OrderTabSummary;
import com.library.zomato.ordering.data.OrderingPage;
import com.library.zomato.ordering.data.PaymentInfo;
import com.library.zomato.ordering.data.PopupInfo;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.RestaurantSummary;
import com.library.zomato.ordering.data.Section;
import com.library.zomato.ordering.data.TabGroup;
import com.library.zomato.ordering.data.TabState;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.UserData2;
import com.library.zomato.ordering.data.ZBanner;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.utils.OrderUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Parses ordering API responses into data objects.
 * Reader steps: 2 enters a block (or its first element), 4 moves on to the next entry, 1 leaves the block.
 */
public class ResponseParser2 {

    /**
     * Reads one location object into a CartEntry. Most keys match without regard to case, but
     * full_name, is_delivery_location_for_restaurant, is_recent_place_suggestion and
     * always_apply_delivery_charges must match exactly. parseLocations calls it once per list
     * element, and parseRestaurant calls it once for a single location block.
     */
    public static CartEntry parseLocation(JsonReader jsonReader) {
        CartEntry location = new CartEntry();
        try {
            // When the enter step fails nothing is read, and the caller gets a CartEntry with
            // every field still at its default.
            if (jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    // Each guarded branch puts the empty-value test inside its else-if condition.
                    // For a latitude key with an empty value the condition is false, and no later
                    // branch compares equal to latitude, so the entry is skipped and the field is
                    // left untouched.
                    if (name.equalsIgnoreCase("latitude") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // Double.parseDouble accepts strings such as "28.61" or "-7.5". A
                        // non-numeric value throws NumberFormatException, which the catch below
                        // takes. That ends the whole object: later keys stay unread and the leave
                        // step is skipped.
                        location.setLatitude(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("longitude") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        location.setLongitude(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("type") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        location.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // Integer.parseInt rejects decimals, so an id sent as "12.0" throws and
                        // ends the rest of the object in the same way.
                        location.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        location.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("description") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        location.setDescription(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("source") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        location.setSource(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("full_name")) {
                        // Unlike the branches next to it, this one has no empty-value guard, so an
                        // empty full_name is stored as an empty string.
                        location.setFullName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("is_delivery_location_for_restaurant") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // Flags count as true only for the exact string "1"; "true", "yes" and
                        // "01" all give false.
                        location.setDeliveryLocationForRestaurant(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equals("is_recent_place_suggestion") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        location.setRecentPlaceSuggestion(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("min_order")) {
                        // The charge-related keys from here down have no empty guard. An empty
                        // min_order string reaches Double.parseDouble and throws, which ends
                        // parsing of this location and leaves every key after it unset.
                        location.setMinOrder(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("extra_charge_min_order")) {
                        location.setExtraChargeMinOrder(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("accept_below_min_order")) {
                        location.setAcceptBelowMinOrder(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("min_delivery_amount")) {
                        location.setMinDeliveryAmount(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("extra_delivery_charge_amount")) {
                        location.setExtraDeliveryChargeAmount(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("always_apply_delivery_charges")) {
                        location.setAlwaysApplyDeliveryCharges(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("extra_delivery_charge")) {
                        // extra_delivery_charge holds a nested object rather than a scalar. It is
                        // passed to parseExtraCharge, which enters and leaves that block on the
                        // shared reader before this loop asks for the next key.
                        location.setExtraDeliveryCharge(parseExtraCharge(jsonReader));
                    }
                } while (jsonReader.expect(4));
                // Closes this location's block. It runs only when every entry was read without an
                // exception.
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            // On any failure the partly filled object is still returned, so a caller cannot tell a
            // malformed location from one that simply lacked fields.
            ThrowableExtension.printStackTrace(e);
        }
        return location;
    }

    /**
     * Reads an extra-delivery-charge object into a BannerConfig. Keys are matched exactly, except
     * value, which ignores case. Both parseLocation and parseRestaurant use it, so the same shape
     * is expected in both places.
     */
    private static BannerConfig parseExtraCharge(JsonReader jsonReader) {
        BannerConfig banner = new BannerConfig();
        try {
            if (jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if (name.equals("id")) {
                        banner.setId(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("name")) {
                        banner.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("type")) {
                        banner.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("is_percentage")) {
                        // is_percentage becomes true only for the string "1". The value is stored
                        // unchanged beside it, so a value of 5 with the flag set and a value of 5
                        // without it reach the caller as the same number, and only this flag tells
                        // them apart.
                        banner.setPercentage(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equalsIgnoreCase("value")) {
                        // There is no empty guard here: an empty value string throws from
                        // Double.parseDouble, and the rest of the block is left unread.
                        banner.setValue(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return banner;
    }

    /**
     * Reads one cart-category object into an OrderDraft: an id, a name and a list of delivery menu
     * ids. parseRestaurant calls it once per cart_category element and appends each result to the
     * session's cart categories.
     */
    public static OrderDraft parseCartCategory(JsonReader jsonReader) {
        OrderDraft category = new OrderDraft();
        try {
            if (jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    // An empty cart_category_id skips the entry, so the id keeps its default.
                    if (name.equalsIgnoreCase("cart_category_id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        category.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("cart_category_name")) {
                        category.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("delivery_menu_ids")) {
                        // The list is attached to the category only after its element loop
                        // finishes. If the first delivery_menu_id element is not found, the
                        // category keeps whatever list it started with.
                        ArrayList<Integer> delivery_menu_ids = new ArrayList<>();
                        if (jsonReader.expectElement(2, "delivery_menu_id")) {
                            do {
                                // Empty elements are dropped instead of parsed, so an array of
                                // "3", "", "7" yields the ids 3 and 7. The unbraced if guards only
                                // the add, not the loop condition.
                                if(!jsonReader.asString(jsonReader.nextValue()).equals(""))
                                    delivery_menu_ids.add(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                            } while(jsonReader.expectElement(4, "delivery_menu_id"));
                            // Leaves the id array before the outer loop asks for the category
                            // object's next key.
                            jsonReader.expect(1);
                            category.setDeliveryMenuIds(delivery_menu_ids);
                        }
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return category;
    }

    /**
     * Entry point for a response whose top-level object holds a payment_methods block. The parsed
     * CheckoutData replaces the empty default, so a response without that key yields an empty
     * CheckoutData rather than null. If payment_methods appears twice, the later one wins.
     */
    public static CheckoutData parsePaymentMethodsStream(InputStream stream) {
        CheckoutData data = new CheckoutData();
        try {
            JsonReader reader = OrderUtils.readResponse(stream);
            if(reader.expect(2)) {
                do {
                    String name = reader.asString(reader.nextName());
                    if(name.equalsIgnoreCase("payment_methods")) {
                        // The nested block is passed to parsePaymentMethods on the same reader,
                        // which enters and leaves it by itself.
                        data = parsePaymentMethods(reader);
                    }
                } while(reader.expect(4));
            }
            // This leave step runs whether or not the enter step succeeded, unlike most nested
            // helpers, which leave only after a successful enter.
            reader.expect(1);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return data;
    }

    /**
     * Builds the checkout payment data. Wallet entries from valid_payment_methods are kept apart
     * from the other methods and summed up into one placeholder wallet entry at the end of the
     * method list. The remaining keys fill card types, banks, wallets, saved cards and the
     * last-used choices. Called from parsePaymentMethodsStream, parseRestaurant and
     * parseUserResponse.
     */
    public static CheckoutData parsePaymentMethods(JsonReader jsonReader) {
        CheckoutData data = new CheckoutData();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("valid_payment_methods")) {
                        ArrayList<CartItem> payment_methods = new ArrayList<>();
                        // The valid array holds the payment options. Its first element must be
                        // found, or none of the method-list logic below runs and the default list
                        // stays.
                        if(jsonReader.expectElement(2, "valid")){
                            do {
                                // parsePaymentOption reads one element, and its type decides which
                                // list it joins. An element with no type key leaves getType()
                                // null; the equalsIgnoreCase call below then throws, which ends
                                // the whole payment-methods parse.
                                CartItem payment_option = parsePaymentOption(jsonReader);
                                if(!payment_option.getType().equalsIgnoreCase(CheckoutData.WALLET_DESCRIPTION))
                                    payment_methods.add(payment_option);
                                else {
                                    // Visibility is sticky: one visible wallet entry makes the
                                    // wallet group visible, and later invisible entries never
                                    // clear it.
                                    if(payment_option.isVisible())
                                        data.setWalletVisible(true);
                                    // Only positive statuses overwrite the group status, so the
                                    // last positive one wins. For statuses 0, 2 and 1 in that
                                    // order the group status ends as 1; if every status is zero it
                                    // stays at its default.
                                    if (payment_option.getStatus() > 0)
                                        data.setWalletStatus(payment_option.getStatus());
                                    // Wallet entries are collected on the CheckoutData itself
                                    // rather than in payment_methods, so getWalletOptions must
                                    // already return a list for this add to work.
                                    data.getWalletOptions().add(payment_option);
                                }
                            } while(jsonReader.expectElement(4, "valid"));
                            jsonReader.expect(1);
                            // When at least one wallet entry was seen, a single placeholder of the
                            // wallet type is added after all other methods, carrying the merged
                            // status and visibility. With two wallet entries of status 3 and 0 and
                            // visibility false and true, the placeholder gets status 3 and visible
                            // true.
                            if (data.getWalletOptions() != null && data.getWalletOptions().size() > 0) {
                                CartItem item = new CartItem();
                                item.setType(CheckoutData.WALLET_DESCRIPTION);
                                item.setStatus(data.getWalletStatus());
                                item.setVisible(data.isWalletVisible());
                                payment_methods.add(item);
                            }
                            // The method list is stored only when the first valid element was
                            // found; an absent or empty array leaves the default list in place.
                            data.setValidPaymentMethods(payment_methods);
                        }
                    } else if(name.equals("valid_card_types")) {
                        ArrayList<String> card_types = new ArrayList<>();
                        // Card type strings are taken as sent, empty ones included, in stream
                        // order.
                        if(jsonReader.expectElement(2, "card_type")){
                            do {
                                card_types.add(jsonReader.asString(jsonReader.nextValue()));
                            } while(jsonReader.expectElement(4, "card_type"));
                            jsonReader.expect(1);
                            data.setValidCardTypes(card_types);
                        }
                    } else if(name.equals("banners_group")) {
                        // banners_group is read as one banner object through parseBanner, not as a
                        // list.
                        data.setBanner(parseBanner(jsonReader));
                    } else if(name.equals("last_payment_method_id")) {
                        data.setLastPaymentMethodId(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("last_payment_method_type")) {
                        data.setLastPaymentMethodType(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("last_bank_id")) {
                        // These two ids have no empty guard. An empty string throws and stops the
                        // parse, leaving later keys such as banks or cards unset.
                        data.setLastBankId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("last_wallet_id")) {
                        data.setLastWalletId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("banks")) {
                        ArrayList<ListItem> banks = new ArrayList<>();
                        // Banks are read one element at a time by parseBank and kept in stream
                        // order.
                        if(jsonReader.expectElement(2, "bank")) {
                            do {
                                ListItem bank = parseBank(jsonReader);
                                if(bank != null)
                                    banks.add(bank);
                            } while(jsonReader.expectElement(4, "bank"));
                            jsonReader.expect(1);
                            data.setBanks(banks);
                        }
                    } else if(name.equals("wallets")) {
                        // Wallet details arrive in a separate wallets array and are kept apart
                        // from the wallet payment options gathered above; both lists end up on the
                        // same CheckoutData.
                        ArrayList<OrderOptions> walletOptions = new ArrayList<>();
                        if(jsonReader.expectElement(2, "wallet")) {
                            do {
                                OrderOptions wallet = parseWallet(jsonReader);
                                if (wallet != null) {
                                    walletOptions.add(wallet);
                                }
                            } while (jsonReader.expectElement(4, "wallet"));
                            jsonReader.expect(1);
                            data.setWallets(walletOptions);
                        }
                    } else if(name.equals("cards")) {
                        ArrayList<OrderSummary> orders = new ArrayList<>();
                        if(jsonReader.expectElement(2, "card")) {
                            do {
                                // Saved cards are parsed by parseCard into OrderSummary objects
                                // and stored in stream order.
                                OrderSummary order = parseCard(jsonReader);
                                if (order != null) {
                                    orders.add(order);
                                }
                            } while (jsonReader.expectElement(4, "card"));
                            jsonReader.expect(1);
                            data.setCards(orders);
                        }
                    }
                    else if(name.equals("send_verification_value")) {
                        // send_verification_value becomes true only for the string "1".
                        data.setSendVerificationValue(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return data;
    }

    /**
     * Reads the age limit block into an OrderMeta: a numeric limit and three texts. A non-integer
     * age_limit throws, so any texts that come after it in the stream are not read.
     */
    public static OrderMeta parseAgeLimit(JsonReader jsonReader) {
        OrderMeta limit = new OrderMeta();
        try {
            if (jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if (name.equals("age_limit")) {
                        limit.setAgeLimit(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equals("instruction_text")) {
                        limit.setInstructionText(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("invalid_text")) {
                        limit.setInvalidText(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equals("valid_text")) {
                        limit.setValidText(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return limit;
    }

    /**
     * Reads one saved card into an OrderSummary, with keys matched without regard to case.
     * card_id, the expiry month and the expiry year must be whole numbers; any other value throws
     * and returns the card with only the fields read so far.
     */
    public static OrderSummary parseCard(JsonReader jsonReader) {
        OrderSummary card = new OrderSummary();
        try {
            if (jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if (name.equalsIgnoreCase("card_id")) {
                        card.setCardId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("card_name")) {
                        card.setCardName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("card_status")) {
                        card.setCardStatus(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("card_token")) {
                        card.setCardToken(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("last_four_digits")) {
                        card.setLastFourDigits(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("first_six_digits")) {
                        card.setFirstSixDigits(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("type")) {
                        // type and card_type are separate keys stored in separate fields. Because
                        // matching ignores case, TYPE and Card_Type reach these same branches.
                        card.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("card_type")) {
                        card.setCardType(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("card_expiry_month")) {
                        card.setExpiryMonth(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("card_expiry_year")) {
                        card.setExpiryYear(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("first_name")) {
                        card.setFirstName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("last_name")) {
                        card.setLastName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("is_favourite")) {
                        // The three flags on a card are true only for "1".
                        card.setFavourite(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equalsIgnoreCase("valid_for_payment")) {
                        card.setValidForPayment(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equalsIgnoreCase("recache")) {
                        card.setRecache(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equalsIgnoreCase("phone")) {
                        card.setPhone(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return card;
    }

    /**
     * Reads one bank into a ListItem, reusing its generic fields: bank_id goes to count, bank_code
     * to description, bank_name to name, status to status and featured to priority. Callers
     * reading a bank back must use those same getters.
     */
    public static ListItem parseBank(JsonReader jsonReader) {
        ListItem bank = new ListItem();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if (name.equalsIgnoreCase("bank_id")) {
                        bank.setCount(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("bank_code")) {
                        bank.setDescription(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("bank_name")) {
                        bank.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("status")) {
                        bank.setStatus(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("featured")) {
                        // featured is parsed as an integer, so a value such as "true" throws and
                        // ends the bank's parse.
                        bank.setPriority(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("img_url")) {
                        bank.setImageUrl(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return bank;
    }

    /**
     * Reads one wallet into OrderOptions. balance is held as a float while max_recharge_amount is
     * a double, so the two keep different precision.
     */
    public static OrderOptions parseWallet(JsonReader jsonReader) {
        OrderOptions wallet = new OrderOptions();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if (name.equalsIgnoreCase("wallet_id")) {
                        wallet.setWalletId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("type")) {
                        wallet.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("balance")) {
                        // Float.parseFloat accepts strings such as "150.75". A balance that is
                        // empty or carries a currency symbol throws, and the rest of the wallet is
                        // left unread.
                        wallet.setBalance(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("currency")) {
                        wallet.setCurrency(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("user_id")) {
                        wallet.setUserId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("country_id")) {
                        wallet.setCountryId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("last_updated")) {
                        wallet.setLastUpdated(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("balance_display")) {
                        wallet.setBalanceDisplay(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("img_url")) {
                        wallet.setImageUrl(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("display_text")) {
                        wallet.setDisplayText(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("wallet_type")) {
                    }
                    else if (name.equalsIgnoreCase("affix")) {
                        // affix is compared with "suffix" exactly, so "prefix", "Suffix" and an
                        // empty value all give false.
                        wallet.setCurrencySuffix(jsonReader.asString(jsonReader.nextValue()).equals("suffix"));
                    } else if (name.equals("max_recharge_amount")) {
                        wallet.setMaxRechargeAmount(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return wallet;
    }

    /**
     * Reads one banner into a ZBanner, with keys matched without regard to case. item_object
     * carries a full menu item and is parsed by parseItem with no parent, so the nested dish gets
     * no parent link.
     */
    public static ZBanner parseBanner(JsonReader jsonReader) {
        ZBanner banner = new ZBanner();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String tag = jsonReader.asString(jsonReader.nextName());
                    if (tag.equalsIgnoreCase("banner_id")) {
                        // banner_id must be an integer; a non-numeric id throws and leaves the
                        // later banner fields unset.
                        banner.setBannerId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(tag.equalsIgnoreCase("title")) {
                        banner.setTitle(jsonReader.asString(jsonReader.nextValue()));
                    } else if(tag.equalsIgnoreCase("sub_title")) {
                        banner.setSubTitle(jsonReader.asString(jsonReader.nextValue()));
                    } else if(tag.equalsIgnoreCase("bg_image")) {
                        banner.setBannerBackgroundImage(jsonReader.asString(jsonReader.nextValue()));
                    } else if(tag.equalsIgnoreCase("tagline")) {
                        banner.setTagline(jsonReader.asString(jsonReader.nextValue()));
                    } else if (tag.equalsIgnoreCase("deep_link")) {
                        banner.setDeeplink(jsonReader.asString(jsonReader.nextValue()));
                    } else if (tag.equalsIgnoreCase("img_url")) {
                        banner.setBannerImage(jsonReader.asString(jsonReader.nextValue()));
                    } else if (tag.equalsIgnoreCase("button_text")) {
                        banner.setActionText(jsonReader.asString(jsonReader.nextValue()));
                    } else if (tag.equalsIgnoreCase("item_object")) {
                        banner.setMenuItem(parseItem(jsonReader, null));
                    } else if (tag.equalsIgnoreCase("type")) {
                        banner.setBannerType(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        }catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return banner;
    }

    /**
     * Reads one payment option into a CartItem. status, visible, img_url and recharge_available
     * skip empty values through their guards, while type, message, display_text and
     * payment_category are stored even when they are empty.
     */
    public static CartItem parsePaymentOption(JsonReader jsonReader) {
        CartItem payment_option = new CartItem();
        try {
            if (jsonReader.expect(2)) {
                do {
                    String nn = jsonReader.asString(jsonReader.nextName());
                    if (nn.equalsIgnoreCase("status") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // status must be an integer. parsePaymentMethods later lets only positive
                        // statuses of wallet entries change the group status.
                        payment_option.setStatus(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (nn.equalsIgnoreCase("type")) {
                        payment_option.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if (nn.equalsIgnoreCase("message")) {
                        payment_option.setMessage(jsonReader.asString(jsonReader.nextValue()));
                    } else if (nn.equalsIgnoreCase("visible") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // visible is true only for "1"; an option without a visible key keeps the
                        // CartItem default.
                        payment_option.setVisible(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (nn.equalsIgnoreCase("display_text")) {
                        payment_option.setDisplayText(jsonReader.asString(jsonReader.nextValue()));
                    } else if (nn.equalsIgnoreCase("img_url") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        payment_option.setImageUrl(jsonReader.asString(jsonReader.nextValue()));
                    } else if (nn.equalsIgnoreCase("payment_category")) {
                        payment_option.setPaymentCategory(jsonReader.asString(jsonReader.nextValue()));
                    } else if (nn.equalsIgnoreCase("recharge_available") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        payment_option.setRechargeAvailable(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    }
                } while (jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return payment_option;
    }

    /**
     * Reads one tax object into a MenuItem2. As a side effect, it copies the tax value into the
     * session when its type is service_charge or service_tax. The session must not be null once
     * such a type is seen, or the call throws and the tax parse ends.
     */
    public static MenuItem2 parseTax(JsonReader jsonReader, OrderSession session) {
        MenuItem2 tax = new MenuItem2();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        tax.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("type") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        tax.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        tax.setName(jsonReader.asString(jsonReader.nextValue()));
                    }
                    else if(name.equalsIgnoreCase("value") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        tax.setValue(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    }
                    else if(name.equalsIgnoreCase("is_percentage") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // is_percentage is compared ignoring case here, though for "1" that makes
                        // no difference.
                        tax.setPercentage(jsonReader.asString(jsonReader.nextValue()).equalsIgnoreCase("1"));
                    }

                    // The session update runs after every entry, not once at the end, so it sees
                    // the value as it stands after each key. With type before value, the first
                    // pass stores the default and the value pass then overwrites it. With value
                    // before type, the type pass stores the final value at once. Either way the
                    // session ends with the last value read.
                    if(tax.getType() != null) {
                        // Types other than service_charge and service_tax, matched without regard
                        // to case, change nothing in the session.
                        if (tax.getType().equalsIgnoreCase("service_charge"))
                            session.setServiceCharge(tax.getValue());
                        else if (tax.getType().equalsIgnoreCase("service_tax"))
                            session.setServiceTax(tax.getValue());
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tax;
    }

    /**
     * Reads one charge into a Charge and, like parseTax, writes part of it into the session while
     * reading.
     */
    public static Charge parseCharge(JsonReader jsonReader, OrderSession session) {
        Charge charge = new Charge();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        charge.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("type") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        charge.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        charge.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("value") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        charge.setValue(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("is_percentage") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        charge.setPercentage(jsonReader.asString(jsonReader.nextValue()).equalsIgnoreCase("1"));
                    }

                    // Only a charge of type extra with a value above zero sets the session's
                    // extra-charge minimum; a zero or negative value leaves the session as it was.
                    // Because this check repeats after each key, the last positive value wins. The
                    // extra_charge_min_order key in parseRestaurant writes the same field, so
                    // whichever comes later in the stream decides the value.
                    if(charge.getType() != null && charge.getType().equalsIgnoreCase("extra") && charge.getValue() > 0) {
                        session.setExtraChargeMinOrder(charge.getValue());
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return charge;
    }

    /**
     * Reads one tag as an id and a name, skipping either one when it is empty.
     */
    public static CartSelection parseTag(JsonReader jsonReader) {
        CartSelection tag = new CartSelection();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        tag.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        tag.setName(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tag;
    }

    /**
     * Reads one menu: its id, name and category list. Each category is passed to
     * parseMenuCategory, which in turn reads that category's items.
     */
    public static MenuGroup parseMenu(JsonReader jsonReader) {
        MenuGroup menu = new MenuGroup();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        menu.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        menu.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("categories")) {
                        ArrayList<MenuSection> sections = new ArrayList<>();
                        // Categories are kept in stream order, and the list is attached only after
                        // the whole category array has been left.
                        if(jsonReader.expectElement(2, "category")) {
                            do {
                                MenuSection section = parseMenuCategory(jsonReader);
                                if(section != null)
                                    sections.add(section);
                            } while(jsonReader.expectElement(4, "category"));
                            jsonReader.expect(1);
                            menu.setCategories(sections);
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return menu;
    }

    /**
     * Reads one menu category and its items. Items are parsed by parseItem with no parent, so
     * top-level menu dishes never point to a parent dish.
     */
    public static MenuSection parseMenuCategory(JsonReader jsonReader) {
        MenuSection section = new MenuSection();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        section.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        section.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("items")) {
                        ArrayList<Dish> dishes = new ArrayList<>();
                        // Items are read element by element. A dish that fails part way is still
                        // added with the fields read before the failure, because parseItem returns
                        // its partial object. These items stay in stream order, unlike group
                        // items, which parseItemGroup reverses.
                        if(jsonReader.expectElement(2, "item")) {
                            do {
                                Dish dish = parseItem(jsonReader, null);
                                if(dish != null)
                                    dishes.add(dish);
                            } while(jsonReader.expectElement(4, "item"));
                            jsonReader.expect(1);
                            section.setItems(dishes);
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return section;
    }

    /**
     * Reads one dish and, recursively, its customisation groups. The dish becomes a child of
     * parent only when that parent already has a positive id; a null parent, or one without a
     * positive id, leaves the link unset.
     */
    public static Dish parseItem(JsonReader jsonReader, Dish parent) {
        Dish item = new Dish();
        if(parent != null && parent.getId() > 0)
            item.setParentItem(parent);
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if (name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // The id matters for children: parseItemGroup links groups and their items
                        // to this dish only once the id is positive. In a stream where groups come
                        // before id, the nested groups and items get no parent link.
                        item.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        item.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("desc")) {
                        item.setDescription(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("price") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // price, min_price and max_price are each skipped when empty, but any
                        // other non-numeric text throws and ends the dish.
                        item.setPrice(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("min_price") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        item.setMinPrice(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("max_price") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        item.setMaxPrice(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("tax_id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        item.setTaxId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equalsIgnoreCase("tag_ids")) {
                        // tag_ids is kept as the raw string and is not split into numbers.
                        item.setTagIds(jsonReader.asString(jsonReader.nextValue()));
                    } else if (name.equalsIgnoreCase("mrp_item")) {
                        item.setMrpItem(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equalsIgnoreCase("tax_inclusive")) {
                        item.setTaxInclusive(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equalsIgnoreCase("is_default")) {
                        item.setDefault(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if (name.equals("parent_menu_id")) {
                        // parent_menu_id has no empty guard and must match case exactly; an empty
                        // value throws and stops the dish's remaining keys.
                        item.setParentMenuId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("groups")) {
                        ArrayList<CartNode> groups = new ArrayList<>();
                        // Each group element is read by parseItemGroup, which calls back into
                        // parseItem for the group's items, so dishes and groups nest as deep as
                        // the response goes.
                        if(jsonReader.expectElement(2, "group")) {
                            do {
                                // Each group receives this dish as its owner, so the group and its
                                // items can point back to it.
                                CartNode group = parseItemGroup(jsonReader, item);
                                if(group != null)
                                    groups.add(group);
                            } while(jsonReader.expectElement(4, "group"));
                            jsonReader.expect(1);
                            // Groups are added to the dish's existing group list rather than
                            // replacing it, so getGroups must already return a list.
                            item.getGroups().addAll(groups);
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return item;
    }

    /**
     * Reads one customisation group of a dish. Its items are parsed as dishes whose parent is the
     * owning dish, the items' own groups are pooled into this group's nested groups, and both
     * lists are reversed before they are stored. A blank label falls back to the group name.
     */
    public static CartNode parseItemGroup(JsonReader jsonReader, Dish item) {
        CartNode group = new CartNode();
        // The owner link is set before any key of the group is read, so it depends on the dish's
        // id having come earlier in the stream.
        if(item != null && item.getId() > 0)
            group.setParentItem(item);

        try {
            if(jsonReader.expect(2)) {
                do {
                    String nn = jsonReader.asString(jsonReader.nextName());
                    if(nn.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        group.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equalsIgnoreCase("name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        group.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equalsIgnoreCase("label") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        group.setLabel(jsonReader.asString(jsonReader.nextValue()));
                    }
                    else if(nn.equalsIgnoreCase("max") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // max and min are whole numbers taken as sent; an empty value is skipped
                        // and keeps the default.
                        group.setMax(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    }
                    else if(nn.equalsIgnoreCase("min") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        group.setMin(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equalsIgnoreCase("items")) {
                        ArrayList<Dish> items = new ArrayList<>();
                        if(jsonReader.expectElement(2, "item")) {
                            do {
                                // Sub-items get the owning dish as their parent, not this group,
                                // so every item in the group links straight back to the dish when
                                // its id is positive.
                                Dish subitem = parseItem(jsonReader, item);
                                if(subitem != null) {
                                    // The sub-item's groups are added to this group's nested list
                                    // and also stay on the sub-item itself.
                                    group.getNestedGroups().addAll(subitem.getGroups());
                                    items.add(subitem);
                                }
                            } while(jsonReader.expectElement(4, "item"));
                            jsonReader.expect(1);
                            // Both lists are reversed after the loop, so items A, B, C read in
                            // that order are stored as C, B, A. The nested list is reversed as a
                            // whole: if A had groups g1 and g2 and B had g3, the pooled list g1,
                            // g2, g3 becomes g3, g2, g1, flipping the order inside one item's
                            // groups as well.
                            Collections.reverse(items);
                            group.setItems(items);
                            Collections.reverse(group.getNestedGroups());
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Runs even after a parse failure. A null, empty or all-whitespace label such as "  " is
        // replaced by the name, so with name Size and no label the group's label becomes Size.
        if(group.getLabel() == null || group.getLabel().equals("") || group.getLabel().trim().length() < 1)
            group.setLabel(group.getName());

        return group;
    }

    /**
     * Reads a popup notice: id, image, title, message, button label and deeplink, all as strings
     * with exact key matches. parseSearchResponseStream stores the result as the page popup.
     */
    public static PopupInfo parseNotice(JsonReader reader){
        PopupInfo notice = new PopupInfo();

        try{
            if(reader.expect(2)) {
                do{
                    String nN = reader.asString(reader.nextName());

                    if(nN.equals("id")) {
                        notice.setId(reader.asString(reader.nextValue()));
                    } else if (nN.equals("img_url")) {
                        notice.setImageUrl(reader.asString(reader.nextValue()));
                    } else if (nN.equals("title")) {
                        notice.setTitle(reader.asString(reader.nextValue()));
                    } else if(nN.equals("msg")){
                        notice.setMessage(reader.asString(reader.nextValue()));
                    } else if(nN.equals("btn_label")){
                        notice.setButtonLabel(reader.asString(reader.nextValue()));
                    } else if (nN.equals("deeplink")) {
                        notice.setDeeplink(reader.asString(reader.nextValue()));
                    }
                } while(reader.expect(4));
                reader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return notice;
    }

    /**
     * Opens a reader on the stream and parses it as one restaurant session. If readResponse
     * throws, the empty OrderSession built first is returned; otherwise parseRestaurant's result
     * replaces it.
     */
    public static OrderSession parseRestaurantStream(InputStream stream) {
        OrderSession session = new OrderSession();

        try {
            session = parseRestaurant(OrderUtils.readResponse(stream));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return session;
    }

    /**
     * Reads the ordering data of one restaurant into an OrderSession: menus, the full item list,
     * delivery areas, the user, taxes, charges, tags, delivery and payment settings, address and
     * location. Besides top-level restaurant responses, it also reads each express_restaurants
     * element in parseExpressMenu and the delivery_info block inside parseRestaurantDetails.
     */
    public static OrderSession parseRestaurant(JsonReader jsonReader) {
        OrderSession session = new OrderSession();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    // menus hold categories, which hold items; each level is read by its own
                    // helper on this reader.
                    if(name.equalsIgnoreCase("menus")) {
                        ArrayList<MenuGroup> menus = new ArrayList<>();
                        if(jsonReader.expectElement(2, "menu")) {
                            do {
                                MenuGroup menu = parseMenu(jsonReader);
                                if(menu != null)
                                    menus.add(menu);
                            } while(jsonReader.expectElement(4, "menu"));
                            jsonReader.expect(1);
                            session.setMenus(menus);
                        }
                    } else if(name.equalsIgnoreCase("full_item_list")) {
                        // full_item_list is a flat list of dishes parsed without a parent, kept
                        // apart from the dishes nested under menus.
                        ArrayList<Dish> items = new ArrayList<>();
                        if(jsonReader.expectElement(2, "item")) {
                            do {
                                Dish item = parseItem(jsonReader, null);
                                if(item != null)
                                    items.add(item);
                            } while(jsonReader.expectElement(4, "item"));
                            jsonReader.expect(1);
                            session.setFullItemList(items);
                        }
                    } else if(name.equalsIgnoreCase("delivery_subzones")) {
                        // Delivery subzones are read by parseLocations as a list of locations.
                        session.setDeliverySubzones(parseLocations(jsonReader));
                    } else if(name.equalsIgnoreCase("user")) {
                        User user = parseUser(jsonReader);
                        if(user != null)
                            session.setUser(user);
                    } else if(name.equalsIgnoreCase("taxes")) {
                        ArrayList<MenuItem2> taxes = new ArrayList<>();
                        if(jsonReader.expectElement(2, "tax")) {
                            do {
                                // The session is passed in so that parseTax can record
                                // service_charge and service_tax values on it while the taxes are
                                // read.
                                MenuItem2 tax = parseTax(jsonReader, session);
                                if(tax != null)
                                    taxes.add(tax);
                            } while(jsonReader.expectElement(4, "tax"));
                            jsonReader.expect(1);
                            session.setTaxes(taxes);
                        }
                    } else if(name.equalsIgnoreCase("charges")) {
                        ArrayList<Charge> charges = new ArrayList<>();
                        if(jsonReader.expectElement(2, "charge")) {
                            do {
                                // parseCharge may set the session's extra-charge minimum while
                                // reading. That write and the extra_charge_min_order key below
                                // target the same field, so whichever comes later in the stream
                                // decides the value.
                                Charge charge = parseCharge(jsonReader, session);
                                if(charge != null)
                                    charges.add(charge);
                            } while(jsonReader.expectElement(4, "charge"));
                            jsonReader.expect(1);
                            session.setCharges(charges);
                        }
                    } else if(name.equalsIgnoreCase("tags")) {
                        ArrayList<CartSelection> tags = new ArrayList<>();
                        if(jsonReader.expectElement(2, "tag")) {
                            do {
                                CartSelection tag = parseTag(jsonReader);
                                if(tag != null)
                                    tags.add(tag);
                            } while(jsonReader.expectElement(4, "tag"));
                            jsonReader.expect(1);
                            session.setTags(tags);
                        }
                    } else if(name.equalsIgnoreCase("status")) {
                        // status and the numeric settings below have no empty guard. An empty or
                        // non-numeric value throws, and every key after it in the response is left
                        // unread.
                        session.setStatus(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("delivery_start_time")) {
                        session.setDeliveryStartTime(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_end_time")) {
                        session.setDeliveryEndTime(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("min_order")) {
                        session.setMinOrder(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("accepts_online_payment")) {
                        session.setAcceptsOnlinePayment(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("show_online_payment_text")) {
                        session.setShowOnlinePaymentText(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("extra_charge_min_order")) {
                        session.setExtraChargeMinOrder(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("accept_below_min_order")) {
                        session.setAcceptBelowMinOrder(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("accepts_loyalty")) {
                        // accepts_loyalty is kept as an integer, not a flag, so a value of "2" is
                        // stored as 2.
                        session.setAcceptsLoyalty(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("delivery_charge")) {
                        session.setDeliveryCharge(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("current_commission")) {
                        session.setCurrentCommission(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("acceptance_rate")) {
                        // acceptance_rate stays a string, while delivery_rating and the average
                        // times are floats.
                        session.setAcceptanceRate(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("average_delivery_time")) {
                        session.setAverageDeliveryTime(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("average_pickup_time")) {
                        session.setAveragePickupTime(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("delivery_rating")) {
                        session.setDeliveryRating(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("city_id")) {
                        session.setCityId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("restaurant")) {
                        // The restaurant block goes through parseRestaurantDetails, which may call
                        // parseRestaurant again for its own nested delivery_info block.
                        session.setRestaurant(parseRestaurantDetails(jsonReader));
                    } else if(name.equalsIgnoreCase("payment_methods")) {
                        // Payment methods inside a restaurant response use the same parser as the
                        // standalone payment reply.
                        session.setPaymentMethods(parsePaymentMethods(jsonReader));
                    } else if(name.equals("currency")) {
                        session.setCurrency(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("currency_affix")) {
                        // currency_affix sets the suffix flag only for the exact value "suffix".
                        session.setCurrencySuffix(jsonReader.asString(jsonReader.nextValue()).equals("suffix"));
                    } else if(name.equals("has_delivery_mode")) {
                        session.setHasDeliveryMode(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equals("has_pickup_mode")) {
                        session.setHasPickupMode(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equals("show_delivery_mode_screen")) {
                        session.setShowDeliveryModeScreen(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equals("preferred_delivery_mode")) {
                        session.setPreferredDeliveryMode(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("age_limit_data")) {
                        session.setAgeLimitData(parseAgeLimit(jsonReader));
                    } else if(name.equals("cart_category_mapping")) {
                        // Cart categories are added to the session's existing list instead of
                        // replacing it, so a second cart_category_mapping key adds its categories
                        // after the first set.
                        if(jsonReader.expectElement(2, "cart_category")) {
                            do {
                                OrderDraft category = parseCartCategory(jsonReader);
                                if(category != null)
                                    session.getCartCategories().add(category);
                            } while(jsonReader.expectElement(4, "cart_category"));
                            jsonReader.expect(1);
                        }
                    } else if(name.equals("has_logistics")) {
                        session.setHasLogistics(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equals("ivr_verification_flag")) {
                        session.setIvrVerificationFlag(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("address")) {
                        // address and location are separate blocks: address is a saved user
                        // address read by parseAddress, and location is read by parseLocation.
                        UserAddress address = parseAddress(jsonReader);
                        if(address != null)
                            session.setAddress(address);
                    } else if(name.equalsIgnoreCase("location")) {
                        CartEntry location = parseLocation(jsonReader);
                        if(location != null)
                            session.setLocation(location);
                    } else if(name.equalsIgnoreCase("min_delivery_amount")) {
                        session.setMinDeliveryAmount(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("extra_delivery_charge_amount")) {
                        session.setExtraDeliveryChargeAmount(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("always_apply_delivery_charges")) {
                        session.setAlwaysApplyDeliveryCharges(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("extra_delivery_charge")) {
                        // This is the same nested extra-charge object as in parseLocation, read by
                        // parseExtraCharge.
                        session.setExtraDeliveryCharge(parseExtraCharge(jsonReader));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return session;
    }

    /**
     * Reads a top-level response and returns the list found under its wallets key. Without that
     * key, or if reading fails before it, an empty list is returned; a second wallets key would
     * replace the first list.
     */
    public static ArrayList<OrderOptions> parseWalletsStream(InputStream stream){
        ArrayList<OrderOptions> walletsList = new ArrayList<>();
        try{
            JsonReader reader = OrderUtils.readResponse(stream);
            String name;
            if(reader.expect(2)) {
                do {
                    name = reader.asString(reader.nextName());
                    if(name.equalsIgnoreCase("wallets")) {
                        walletsList = parseWalletList(reader);
                    }

                } while (reader.expect(4));
            }
            reader.expect(1);
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return walletsList;
    }

    /**
     * Reads a wallet array element by element through parseWallet, in stream order. The reader
     * must be positioned on the array, since the first step looks for a wallet element directly.
     */
    public static ArrayList<OrderOptions> parseWalletList(JsonReader jsonReader){
        ArrayList<OrderOptions> walletsList = new ArrayList<>();
        try{
            if(jsonReader.expectElement(2, "wallet")) {
                do {
                    OrderOptions wallet = parseWallet(jsonReader);
                    if(wallet != null)
                        walletsList.add(wallet);
                }while(jsonReader.expectElement(4, "wallet"));
                jsonReader.expect(1);
            }
        } catch(Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        return walletsList;
    }

    /**
     * Reads a top-level response and collects banks from its banks array. Unlike
     * parseWalletsStream, a repeated banks key adds to the same list instead of replacing it.
     */
    public static ArrayList<ListItem> parseBanksStream(InputStream stream){
        ArrayList<ListItem> banksList = new ArrayList<>();
        try{
            JsonReader reader = OrderUtils.readResponse(stream);
            String name;
            if(reader.expect(2)){
                do {
                    name = reader.asString(reader.nextName());
                    if(name.equalsIgnoreCase("banks")){
                        // Bank elements are read in stream order by parseBank.
                        if (reader.expectElement(2, "bank")){
                            do {
                                ListItem bank = parseBank(reader);
                                if(bank != null)
                                    banksList.add(bank);
                            } while (reader.expectElement(4, "bank"));
                            reader.expect(1);
                        }
                    }
                }while(reader.expect(4));
                reader.expect(1);
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        return banksList;
    }

    /**
     * Reads the express menu block into a CheckoutRequest: a list of restaurant sessions, the geo
     * block, two flags and two texts. Each express restaurant goes through parseRestaurant in
     * full, so all of its menus, taxes and charges are read as well.
     */
    public static CheckoutRequest parseExpressMenu(JsonReader jsonReader) {
        CheckoutRequest express_menu = new CheckoutRequest();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String nn = jsonReader.asString(jsonReader.nextName());
                    if(nn.equals("express_menus")) {
                        ArrayList<OrderSession> restaurants = new ArrayList<>();
                        // Each express restaurant element is a full session. A failure inside one
                        // element is caught within parseRestaurant, so this loop goes on to ask
                        // for the next element.
                        if(jsonReader.expectElement(2, "express_restaurants")) {
                            do {
                                OrderSession restaurant = parseRestaurant (jsonReader);
                                if(restaurant != null) restaurants.add(restaurant);
                            } while(jsonReader.expectElement(4, "express_restaurants"));
                            jsonReader.expect(1);
                            express_menu.setExpressMenus(restaurants);
                        }
                    } else if(nn.equals("geo")) {
                        express_menu.setGeo(parseGeo(jsonReader));
                    } else if(nn.equals("has_more")) {
                        // has_more and enabled accept either "true" or "1"; any other value,
                        // including "TRUE" or "yes", gives false.
                        express_menu.setHasMore(jsonReader.asString(jsonReader.nextValue()).equals("true") || jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(nn.equals("enabled")) {
                        express_menu.setEnabled(jsonReader.asString(jsonReader.nextValue()).equals("true") || jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(nn.equals("text")) {
                        express_menu.setText(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("img_url")) {
                        express_menu.setImageUrl(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while(jsonReader.expect(4));
            }
            // Unlike most helpers here, the leave step sits outside the if and runs even when no
            // block was entered.
            jsonReader.expect(1);
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return express_menu;
    }

    /**
     * Reads one restaurant offer into an AddressDetails, using its fields for offer text, type,
     * offer type and sub text. parseRestaurantDetails calls it once per offer element and keeps a
     * single delivery offer.
     */
    public static AddressDetails parseOffer(JsonReader jsonReader) {
        AddressDetails offer = new AddressDetails();
        try{
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("offer_text")) {
                        offer.setOfferText(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("type")) {
                        offer.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("offer_type")) {
                        offer.setOfferType(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("sub_text")){
                        offer.setSubText(jsonReader.asString(jsonReader.nextValue()));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        }catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return offer;
    }

    /**
     * Reads a geo block into a PaymentInfo: subzone name and id, city name, real city name and
     * city id. Both ids must be integers; an empty or non-numeric one throws and leaves the later
     * geo fields unset. parseExpressMenu and parseSearchResponseStream both use it.
     */
    public static PaymentInfo parseGeo(JsonReader jsonReader) {
        PaymentInfo geo = new PaymentInfo();
        try
        {
            if(jsonReader.expect(2)) {
                do {
                    String nn = jsonReader.asString(jsonReader.nextName());
                    if(nn.equals("delivery_subzone_name"))
                        geo.setDeliverySubzoneName(jsonReader.asString(jsonReader.nextValue()));
                    else if(nn.equals("delivery_subzone_id"))
                        geo.setDeliverySubzoneId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    else if(nn.equals("city_name"))
                        geo.setCityName(jsonReader.asString(jsonReader.nextValue()));
                    else if(nn.equals("real_city_name"))
                        geo.setRealCityName(jsonReader.asString(jsonReader.nextValue()));
                    else if(nn.equals("city_id"))
                        geo.setCityId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return geo;
    }

    /**
     * Reads a restaurant search response into an OrderingPage. Top-level keys select the
     * empty-state message, suggestion settings, a restaurant section, geo, mode settings,
     * cuisines, banners, popup and express menu. It is the only stream entry here that closes the
     * stream itself, in the finally block, whether parsing succeeds or not.
     */
    public static OrderingPage parseSearchResponseStream(InputStream stream) {
        OrderingPage page = new OrderingPage();
        try{
            JsonReader reader = OrderUtils.readResponse(stream);
            String Name;
            if(reader.expect(2)) {
                do {
                    Name = reader.asString(reader.nextName());
                    if(Name.equals("empty_message")){
                        page.setMessage(reader.asString(reader.nextValue()));
                    } else if(Name.equals("suggestions")){
                        // suggestions is an inline object read with its own enter, next and leave
                        // steps. The shared Name variable is reused for its inner keys; the outer
                        // loop reads a fresh name on its next pass, so the reuse does not affect
                        // it.
                        if(reader.expect(2)){
                            do {
                                Name = reader.asString(reader.nextName());
                                if(Name.equals("number_of_suggestions")){
                                    // A bad number_of_suggestions is caught right here, so only
                                    // that field is lost and the rest of the response still
                                    // parses.
                                    try {
                                        page.setNumberOfSuggestions(Integer.parseInt(reader.asString(reader.nextValue())));
                                    } catch (Exception e){
                                        ThrowableExtension.printStackTrace(e);
                                    }
                                } else if(Name.equals("ask_for_suggestion")){
                                    // ask_for_suggestion is true only for "1".
                                    if(reader.asString(reader.nextValue()).equals("1")){
                                        page.setAskForSuggestion(true);
                                    } else {
                                        page.setAskForSuggestion(false);
                                    }
                                }
                            } while(reader.expect(4));
                            reader.expect(1);
                        }
                    } else if(Name.equals("restaurants")){
                        ArrayList<Restaurant> res = new ArrayList<>();
                        if(reader.expectElement(2, "restaurant")){
                            do {
                                Restaurant restaurant = parseRestaurantDetails(reader);
                                if(restaurant != null)
                                    res.add(restaurant);
                            } while(reader.expectElement(4, "restaurant"));
                            reader.expect(1);

                            // The restaurants become one Section of type 1 tied to this page. An
                            // empty restaurant array adds no section, so a page whose search
                            // returned nothing has no restaurant section at all.
                            Section section = new Section(page);
                            section.setRestaurants(res);
                            section.setType(1);

                            if(res.size() > 0)
                                page.addSection(section);
                        }
                    } else if(Name.equals("geo")){
                        // The geo block is parsed into a PaymentInfo and stored through setCart.
                        page.setCart(parseGeo(reader));
                    } else if(Name.equals("mode_settings")) {
                        if(reader.expect(2)) {
                            do {
                                Name = reader.asString(reader.nextName());
                                if(Name.equals("default_mode")){
                                    page.setDefaultMode(reader.asString(reader.nextValue()));
                                } else if(Name.equals("show_multiple_modes")){
                                    // show_multiple_modes is kept as an integer. A non-integer
                                    // value throws and stops the rest of the response, unlike
                                    // number_of_suggestions above, which has its own catch.
                                    page.setShowMultipleModes(Integer.parseInt(reader.asString(reader.nextValue())));
                                }
                            } while(reader.expect(4));
                            reader.expect(1);
                        }
                    } else if(Name.equals("cuisine_ids")){
                        page.setCuisineIds(reader.asString(reader.nextValue()));
                    } else if(Name.equals("has_more")){
                        // has_more accepts only the exact string "true" here, so a value of "1"
                        // gives false; parseExpressMenu and parseTabsResponse accept both.
                        page.setHasMore(reader.asString(reader.nextValue()).equals("true"));
                    } else if(Name.equals("banners_group")){
                        page.setHeaderBanner(parseBanner(reader));
                    } else if(Name.equalsIgnoreCase("popup")){
                        page.setPopup(parseNotice(reader));
                    } else if(Name.equals("express_menu")){
                        // The express menu block is parsed by parseExpressMenu into a
                        // CheckoutRequest and stored through setPayment.
                        page.setPayment(parseExpressMenu(reader));
                    } else if(Name.equals("cuisines")){
                        ArrayList<CuisineFilter> cuisinefilter = new ArrayList<>();
                        if(reader.expectElement(2, "cuisine")){
                            do {
                                CuisineFilter cuisine = parseCuisine(reader);
                                if(cuisine != null)
                                    cuisinefilter.add(cuisine);
                            } while(reader.expectElement(4, "cuisine"));
                            reader.expect(1);

                            // Cuisine filters are stored in stream order, and the list is set only
                            // if the first cuisine element is found.
                            page.setItems(cuisinefilter);
                        }
                    } else if(Name.equals("should_show_zomato_rating")){
                        // Boolean.parseBoolean treats "true" in any case as true and everything
                        // else, "1" included, as false.
                        page.setShouldShowZomatoRating(Boolean.parseBoolean(reader.asString(reader.nextValue())));
                    } else if(Name.equals("banners")){
                        // banners is an object holding two banner arrays, their titles and a
                        // show_meals_on_top flag, read with its own inner loop.
                        if(reader.expect(2)){
                            do {
                                Name = reader.asString(reader.nextName());
                                if(Name.equalsIgnoreCase("normal_banners")){
                                    ArrayList<ZBanner> bannerSearchResponses = new ArrayList<>();
                                    // normal_banners and express_meals_banners are parsed the same
                                    // way into two separate lists; each list is set only when its
                                    // first banner element is found.
                                    if(reader.expectElement(2, "banner")){
                                        do {
                                            ZBanner banner = parseBanner(reader);
                                            if(banner != null)
                                                bannerSearchResponses.add(banner);
                                        }while(reader.expectElement(4, "banner"));
                                        reader.expect(1);

                                        page.setBanners(bannerSearchResponses);
                                    }
                                } else if(Name.equalsIgnoreCase("express_meals_banners")){
                                    ArrayList<ZBanner> expressResponses = new ArrayList<>();
                                    if(reader.expectElement(2, "banner")){
                                        do {
                                            ZBanner banner = parseBanner(reader);
                                            if(banner != null)
                                                expressResponses.add(banner);
                                        }while(reader.expectElement(4, "banner"));
                                        reader.expect(1);

                                        page.setSecondaryBanners(expressResponses);
                                    }
                                } else if(Name.equalsIgnoreCase("express_meals_title")){
                                    page.setExpressMealsTitle(reader.asString(reader.nextValue()));
                                } else if(Name.equalsIgnoreCase("normal_banners_title")){
                                    page.setNormalBannersTitle(reader.asString(reader.nextValue()));
                                } else if(Name.equalsIgnoreCase("show_meals_on_top")){
                                    // show_meals_on_top is true for any nonzero integer, so "2"
                                    // and "-1" both give true; a non-integer value throws.
                                    page.setShowMealsOnTop((Integer.parseInt(reader.asString(reader.nextValue())) != 0));
                                }
                            }while(reader.expect(4));
                            reader.expect(1);
                        }
                    }
                } while(reader.expect(4));
            }
            reader.expect(1);
        } catch(Exception e){
            ThrowableExtension.printStackTrace(e);
        } finally {
            // The stream is closed even when parsing threw. A failure to close is printed and
            // swallowed, so it never changes the returned page.
            if(stream != null){
                try{
                    stream.close();
                } catch(Exception e){
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return page;
    }

    /**
     * Reads one cuisine filter: text, an integer value and an image url. A non-integer value
     * throws and drops the image url when it comes later.
     */
    private static CuisineFilter parseCuisine (JsonReader jsonReader) {
        CuisineFilter cuisineFilter = new CuisineFilter();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String nN = jsonReader.asString(jsonReader.nextName());
                    if(nN.equals("text"))
                        cuisineFilter.setText(jsonReader.asString(jsonReader.nextValue()));
                    else if(nN.equals("value"))
                        cuisineFilter.setValue(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    else if(nN.equals("image_url"))
                        cuisineFilter.setImageUrl(jsonReader.asString(jsonReader.nextValue()));
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return cuisineFilter;
    }

    /**
     * Opens a reader on the stream and returns parseTab's result, or the empty ZTab built first if
     * readResponse throws.
     */
    public static ZTab parseTabStream(InputStream stream) {

        ZTab tab = new ZTab();

        try {
            tab = parseTab(OrderUtils.readResponse(stream));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tab;
    }

    /**
     * Reads one order tab into a ZTab: ids, costs, statuses, payment and delivery details,
     * timestamps, the restaurant, the creator, the order breakdown and contact data, with keys
     * matched without regard to case. It is used for each tab element in parseTabsResponse,
     * parseOnlineOrderingData and parsePollingResponse, for the tab in a checkout reply, and by
     * parseTabStream.
     */
    public static ZTab parseTab(JsonReader jsonReader) {

        ZTab tab = new ZTab();

        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());

                    if(name.equalsIgnoreCase("id")) {
                        tab.setId(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("hash_id")) {
                        tab.setHashId(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("total_cost")) {
                        tab.setTotalCost(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("status")) {
                        // status, payment_status and delivery_status are integers stored as sent
                        // and not interpreted here.
                        tab.setStatus(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("payment_status")) {
                        tab.setPaymentStatus(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("payment_method")) {
                        tab.setPaymentMethod(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("payment_text")) {
                        tab.setPaymentText(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_address")) {
                        tab.setDeliveryAddress(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_status")) {
                        tab.setDeliveryStatus(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("created_at")) {
                        // created_at and delivery_time are read with Long.parseLong, so they must
                        // be whole numbers; a decimal string such as "1.5" throws.
                        tab.setCreatedAt(Long.parseLong(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("created_at_str")) {
                        tab.setCreatedAtStr(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_time")){
                        tab.setDeliveryTime(Long.parseLong(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("restaurant")) {
                        // The nested restaurant, creator and order blocks are parsed by their own
                        // helpers on the same reader before the loop asks for the next key.
                        tab.setRestaurant(parseRestaurantDetails(jsonReader));
                    } else if(name.equalsIgnoreCase("created_by")) {
                        tab.setCreatedBy(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("creator")) {
                        tab.setCreator(parseUser(jsonReader));
                    } else if(name.equalsIgnoreCase("order")) {
                        // The order block goes through parseOrder, so its items are already sorted
                        // into buckets and reversed when the tab receives it.
                        tab.setOrder(parseOrder(jsonReader));
                    } else if(name.equalsIgnoreCase("currency")) {
                        tab.setCurrency(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("currency_affix")) {
                        tab.setCurrencySuffix(jsonReader.asString(jsonReader.nextValue()).equals("suffix"));
                    } else if(name.equalsIgnoreCase("is_favorite")) {
                        // is_favorite accepts "true" or "1"; anything else, "TRUE" included, gives
                        // false.
                        tab.setFavorite(jsonReader.asString(jsonReader.nextValue()).equals("true") || jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("dish_string")) {
                        tab.setDishString(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("dominos_order_id")) {
                        tab.setDominosOrderId(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_label")) {
                        tab.setDeliveryLabel(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_message")) {
                        tab.setDeliveryMessage(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("delivery_mode")) {
                        // The delivery mode value is logged under the tag mode before it is
                        // stored.
                        OrderUtils.logMessage("mode", jsonReader.asString(jsonReader.nextValue()));
                        tab.setDeliveryMode(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("show_zomato_contact_number")) {
                        tab.setShowZomatoContactNumber(jsonReader.asString(jsonReader.nextValue()).equals("1") || jsonReader.asString(jsonReader.nextValue()).equals("true"));
                    } else if(name.equalsIgnoreCase("rating")) {
                        tab.setRating(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("city_id")) {
                        tab.setCityId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("delivery_address_obj")) {
                        // delivery_address is a plain string, while delivery_address_obj is a
                        // structured address read by parseAddress.
                        tab.setDeliveryAddressObj(parseAddress(jsonReader));
                    } else if(name.equalsIgnoreCase("user_phone")) {
                        tab.setUserPhone(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("phone_country_id")) {
                        tab.setPhoneCountryId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("is_phone_verified")) {
                        tab.setPhoneVerified(jsonReader.asString(jsonReader.nextValue()).equals("1") || jsonReader.asString(jsonReader.nextValue()).equals("true"));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        }catch (Exception | Error e) {
            // The catch above also takes Error, not only Exception, so an error thrown while a tab
            // is read is printed here and the partly filled tab is returned instead of being
            // passed up.
            ThrowableExtension.printStackTrace(e);
        }
        return tab;
    }

    /**
     * Reads an order's item array and sorts each item into a bucket by its type: dishes, taxes,
     * charges, three kinds of discounts, a subtotal slot and a total slot. After the loop, every
     * bucket except dishes and the two slots is reversed.
     */
    public static Order parseOrder(JsonReader jsonReader) {
        Order order = new Order();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("items")) {
                        if(jsonReader.expectElement(2, "item")) {
                            do {
                                OrderItem item = parseOrderItem(jsonReader);
                                // Items without a type, or whose type is blank after trimming, are
                                // dropped, and so are items whose type matches none of the
                                // branches below.
                                if(item != null && item.getType() != null && item.getType().trim().length() > 0) {
                                    String type = item.getType();
                                    if(type.equals("dish"))
                                        order.getDishes().add(item);
                                    else if(type.equals("tax")) {
                                        order.getTaxes().add(item);
                                    } else if(type.equals("subtotal2")) {
                                        // subtotal2 and total_user overwrite the first element
                                        // through set(0, …) rather than adding, so the Order's
                                        // lists must already hold an element there; on an empty
                                        // list set throws IndexOutOfBoundsException and ends the
                                        // parse. A second subtotal2 item replaces the first.
                                        order.getSubtotal2().set(0, item);
                                    } else if(type.equals("charge")) {
                                        // Both charge and extra items land in the same charges
                                        // list, mixed in stream order.
                                        order.getCharges().add(item);
                                    } else if(type.equals("total_user")) {
                                        order.getTotal().set(0, item);
                                    } else if(type.equals("voucher_discount") || type.equals("dominos_coupon")) {
                                        // voucher_discount and dominos_coupon share one list, and
                                        // salt_discount and salt_discounts share another.
                                        order.getVoucher_discounts().add(item);
                                    } else if(type.equals("salt_discount") || type.equals("salt_discounts")) {
                                        order.getSalt_discounts().add(item);
                                    } else if(type.equals("extra")) {
                                        order.getCharges().add(item);
                                    } else if(type.equals("loyalty_discount")) {
                                        order.getLoyalty_discounts().add(item);
                                    }
                                }
                            } while(jsonReader.expectElement(4, "item"));
                            jsonReader.expect(1);
                        }
                    }
                } while(jsonReader.expect(4));
            }
            // The leave step sits outside the if and runs even when the order block was not
            // entered.
            jsonReader.expect(1);
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // These reversals run after the try, so they apply even when parsing failed part way.
        // Taxes read as VAT, GST come out as GST, VAT, while dishes keep stream order.
        Collections.reverse(order.getCharges());
        Collections.reverse(order.getSalt_discounts());
        Collections.reverse(order.getTaxes());
        Collections.reverse(order.getVoucher_discounts());
        Collections.reverse(order.getLoyalty_discounts());
        return order;
    }

    /**
     * Reads one order line into an OrderItem, with keys matched exactly. It serves both the
     * top-level items in parseOrder and the items inside each group in parseOrderGroup, so the
     * structure nests as item, groups, items.
     */
    public static OrderItem parseOrderItem(JsonReader jsonReader) {
        OrderItem item = new OrderItem();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("id")) {
                        item.setItem_id(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("item_name")) {
                        item.setItem_name(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("quantity")) {
                        item.setQuantity(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("type")) {
                        item.setType(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("unit_cost")) {
                        item.setUnit_cost(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("total_cost")) {
                        item.setTotal_cost(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("comment")) {
                        item.setComment(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("choose_text")) {
                        // The key choose_text is stored through setChoice_text.
                        item.setChoice_text(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("display_cost")) {
                        item.setDisplay_cost(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("groups")) {
                        // Groups are read by parseOrderGroup, which calls parseOrderItem again for
                        // each group's items.
                        ArrayList<OrderGroup> groups = new ArrayList<>();
                        if(jsonReader.expectElement(2, "group")) {
                            do {
                                OrderGroup group = parseOrderGroup(jsonReader);
                                if(group != null)
                                    groups.add(group);
                            } while(jsonReader.expectElement(4, "group"));
                            jsonReader.expect(1);
                            item.setGroups(groups);
                        }
                    } else if(name.equals("item_unavailable")) {
                        // item_unavailable and customizations_unavailable use
                        // Boolean.parseBoolean, so "1" gives false and only "true" in any case
                        // gives true, unlike the "1" flags elsewhere in this class.
                        item.setItem_unavailable(Boolean.parseBoolean(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equals("customizations_unavailable")) {
                        item.setCustomizations_unavailable(Boolean.parseBoolean(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equals("old_unit_cost")) {
                        item.setOld_unit_cost(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    } else if (name.equals("old_total_cost")) {
                        item.setOld_total_cost(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return item;
    }

    /**
     * Reads one group of an order item: id, name, label and an item list that parseOrderItem fills
     * and that is reversed before it is stored. A blank label falls back to the name, as in
     * parseItemGroup.
     */
    public static OrderGroup parseOrderGroup(JsonReader jsonReader) {
        OrderGroup group = new OrderGroup();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("id")) {
                        group.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("name")) {
                        group.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("label")) {
                        group.setLabel(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("items")) {
                        ArrayList<OrderItem> items = new ArrayList<>();
                        if(jsonReader.expectElement(2, "item")) {
                            do {
                                OrderItem item = parseOrderItem(jsonReader);
                                if(group != null)
                                    items.add(item);
                            } while(jsonReader.expectElement(4, "item"));
                            jsonReader.expect(1);
                            // Items read as Cheese, Olives are stored as Olives, Cheese.
                            Collections.reverse(items);
                            group.setItems(items);
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if(group.getLabel() == null || group.getLabel().equals("") || group.getLabel().trim().length() < 1)
            group.setLabel(group.getName());
        return group;
    }

    /**
     * Reads a list-of-tabs response into a TabGroup: the tabs, a status string and a has_more flag
     * that accepts "true" or "1".
     */
    public static TabGroup parseTabsResponse(InputStream stream) {

        TabGroup tabGroup = new TabGroup();

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("tabs")) {
                        ArrayList<ZTab> tabs = new ArrayList<>();
                        if(jsonReader.expectElement(2, "tab")) {
                            do {
                                ZTab tab = parseTab(jsonReader);
                                if(tab != null)
                                    tabs.add(tab);
                            } while(jsonReader.expectElement(4, "tab"));
                            jsonReader.expect(1);
                            tabGroup.setTabs(tabs);
                        }
                    } else if(name.equals("status")) {
                        tabGroup.setStatus(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("has_more")) {
                        tabGroup.setHasMore(jsonReader.asString(jsonReader.nextValue()).equals("true") || jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    }
                } while(jsonReader.expect(4));
            }
            jsonReader.expect(1);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tabGroup;
    }

    /**
     * Returns the order status as a four-slot array rather than an object: slot 0 holds the status
     * string, slot 1 the parsed Order, slot 2 the code as an Integer and slot 3 the message.
     * Callers must cast each slot. The defaults are an empty string, null, 0 and an empty string,
     * so a response without an order key leaves slot 1 null.
     */
    public static Object[] parseOrderStatus(InputStream stream) {

        Object[] order_response = {"", null, 0, ""};

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("status")) {
                        order_response[0] = jsonReader.asString(jsonReader.nextValue());
                    } else if(name.equals("order")) {
                        // The order in slot 1 comes from parseOrder, so its buckets are already
                        // reversed.
                        order_response[1] = parseOrder(jsonReader);
                    } else if(name.equals("code")) {
                        // A non-integer code throws. Slots already filled keep their values and
                        // later keys are skipped, so a message that comes after a bad code stays
                        // empty.
                        order_response[2] = Integer.parseInt(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("message")) {
                        order_response[3] = (jsonReader.asString(jsonReader.nextValue()));
                    }
                } while(jsonReader.expect(4));
            }
            jsonReader.expect(1);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return order_response;
    }

    /**
     * Reads a checkout reply into an OrderTabSummary: status, message, checkout and response urls,
     * track id, dismiss settings, a code, and optionally a full order and tab.
     */
    public static OrderTabSummary parseCheckoutResponse(InputStream stream) {

        OrderTabSummary checkoutResponse = new OrderTabSummary();

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("status")) {
                        checkoutResponse.setStatus(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("message")) {
                        checkoutResponse.setMessage(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("checkout_url")) {
                        checkoutResponse.setCheckoutUrl(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("response_url")) {
                        checkoutResponse.setResponseUrl(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("track_id")) {
                        checkoutResponse.setTrackId(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equals("app_should_dismiss")) {
                        // app_should_dismiss is true only for "1". time_to_dismiss and code must
                        // be integers, or the rest of the reply is left unread.
                        checkoutResponse.setAppShouldDismiss(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equals("time_to_dismiss")) {
                        checkoutResponse.setTimeToDismiss(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("code")) {
                        checkoutResponse.setCode(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equals("order")) {
                        checkoutResponse.setOrder(parseOrder(jsonReader));
                    } else if(name.equals("tab")) {
                        checkoutResponse.setTab(parseTab(jsonReader));
                    }
                } while(jsonReader.expect(4));
            }
            jsonReader.expect(1);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return checkoutResponse;
    }

    /**
     * Unlike the other stream entries, the result starts as null, so a failure inside readResponse
     * returns null instead of an empty object. Once the reader opens, parseOnlineOrderingData
     * always returns a TabGroup.
     */
    public static TabGroup parseOnlineOrdering(InputStream stream) {

        TabGroup order = null;
        try {
            order = parseOnlineOrderingData(OrderUtils.readResponse(stream));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return order;
    }

    /**
     * Reads the online-ordering reply: a status and two tab lists, one under online_ordering and
     * one under unrated_orders. Both lists are set even when no tab element is found, so each of
     * those keys present in the response yields at least an empty list.
     */
    private static TabGroup parseOnlineOrderingData(JsonReader jsonReader) {
        TabGroup tabs = new TabGroup();
        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("status")) {
                        tabs.setStatus(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("online_ordering")) {
                        ArrayList<ZTab> tablist = new ArrayList<>();
                        if(jsonReader.expectElement(2, "tab")) {
                            do {
                                // Every tab read is added, in stream order.
                                tablist.add(parseTab(jsonReader));
                            } while(jsonReader.expectElement(4, "tab"));
                            jsonReader.expect(1);
                        }
                        tabs.setTabs(tablist);
                    } else if(name.equalsIgnoreCase("unrated_orders")) {
                        ArrayList<ZTab> tabList = new ArrayList<>();
                        if (jsonReader.expectElement(2, "tab")) {
                            do {
                                tabList.add(parseTab(jsonReader));
                            } while (jsonReader.expectElement(4, "tab"));
                            jsonReader.expect(1);
                        }
                        tabs.setUnratedOrders(tabList);
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return tabs;
    }

    /**
     * Reads a polling reply into a TabState that is created only after the enter step succeeds. If
     * the reply is not an object, or the reader fails to open, null is returned.
     */
    public static TabState parsePollingResponse(InputStream stream) {

        TabState tabState = null;

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                tabState = new TabState();

                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("tabs")) {
                        ArrayList<ZTab> tabs = new ArrayList<>();
                        if(jsonReader.expectElement(2, "tab")) {
                            do {
                                ZTab tab = parseTab(jsonReader);
                                if(tab != null)
                                    tabs.add(tab);
                            } while(jsonReader.expectElement(4, "tab"));
                            jsonReader.expect(1);
                            tabState.setTabs(tabs);
                        }
                    } else if(name.equalsIgnoreCase("has_more")) {

                    } else if(name.equalsIgnoreCase("polling_frequency") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        // polling_frequency is stored through setPageSize and skipped when empty.
                        // A non-integer value throws and leaves continue_polling unread when it
                        // comes later.
                        tabState.setPageSize(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("continue_polling")) {
                        // continue_polling is stored through setLoaded and is true only for "1".
                        tabState.setLoaded(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    }
                } while(jsonReader.expect(4));

                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return tabState;
    }

    /**
     * Reads a user reply into UserData2: the user through parseUser, delivery subzones through
     * parseLocations and payment methods through parsePaymentMethods. The user key must match case
     * exactly; the other two ignore case.
     */
    public static UserData2 parseUserResponse(InputStream stream) {

        UserData2 userData = new UserData2();

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equals("user")) {
                        userData.setUser(parseUser(jsonReader));
                    } else if(name.equalsIgnoreCase("delivery_subzones")) {
                        userData.setDeliverySubzones(parseLocations(jsonReader));
                    } else if(name.equalsIgnoreCase("payment_methods")) {
                        userData.setPaymentMethods(parsePaymentMethods(jsonReader));
                    }
                } while(jsonReader.expect(4));
            }
            jsonReader.expect(1);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return userData;
    }

    /**
     * Opens a reader and returns parseUser's result, or the empty User built first if readResponse
     * throws.
     */
    public static User parseUserStream(InputStream stream) {
        User user = new User();

        try {
            user = parseUser(OrderUtils.readResponse(stream));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return user;
    }

    /**
     * Reads one user into a User: id, texts, verification flags, profile images, phone data and
     * saved addresses. name, zomato_handle and template_text pass through OrderUtils.textToHtml
     * with a second argument of 0 before they are stored.
     */
    private static User parseUser(JsonReader jsonReader) {
        User user = new User();

        try {
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    // An empty id is skipped, but a non-integer one throws and ends the user
                    // parse.
                    if(name.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        user.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("name")) {
                        user.setName(OrderUtils.textToHtml(jsonReader.asString(jsonReader.nextValue()), 0));
                    } else if(name.equalsIgnoreCase("email")) {
                        user.setEmail(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("zomato_handle")) {
                        user.setZomatoHandle(OrderUtils.textToHtml(jsonReader.asString(jsonReader.nextValue()), 0));
                    } else if(name.equalsIgnoreCase("is_verified")) {
                        user.setVerified(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(name.equalsIgnoreCase("profile_image")) {
                        // profile_image is an inline object. Its large key must match case exactly
                        // while thumb and thumb_exists ignore case, and thumb_exists is true only
                        // for the exact string "true".
                        if(jsonReader.expect(2)) {
                            do {
                                String pic = jsonReader.asString(jsonReader.nextName());
                                if(pic.equals("large")) {
                                    user.setLargeImage(jsonReader.asString(jsonReader.nextValue()));
                                } else if(pic.equalsIgnoreCase("thumb")) {
                                    user.setThumbImage(jsonReader.asString(jsonReader.nextValue()));
                                } else if(pic.equalsIgnoreCase("thumb_exists")) {
                                    user.setThumbExists(jsonReader.asString(jsonReader.nextValue()).equals("true"));
                                }
                            } while(jsonReader.expect(4));
                            jsonReader.expect(1);
                        }
                    } else if(name.equalsIgnoreCase("phone")) {
                        user.setPhone(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("is_phone_verified")) {
                        // is_phone_verified and online_ordering_enabled compare against "true"
                        // ignoring case, so "TRUE" counts but "1" does not.
                        user.setPhoneVerified(jsonReader.asString(jsonReader.nextValue()).equalsIgnoreCase("true"));
                    } else if(name.equalsIgnoreCase("online_ordering_enabled")) {
                        user.setOnlineOrderingEnabled(jsonReader.asString(jsonReader.nextValue()).equalsIgnoreCase("true"));
                    } else if(name.equalsIgnoreCase("template_text")) {
                        user.setTemplateText(OrderUtils.textToHtml(jsonReader.asString(jsonReader.nextValue()), 0));
                    } else if(name.equalsIgnoreCase("delivery_alias")) {

                    } else if(name.equalsIgnoreCase("phone_country_id")) {
                        // phone_country_id has no empty guard; an empty value throws and leaves
                        // the addresses unread when they come later.
                        user.setPhoneCountryId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(name.equalsIgnoreCase("addresses")) {
                        // Addresses are added to the user's existing list, so getAddresses must
                        // already return a list.
                        if(jsonReader.expectElement(2, "address")) {
                            do {
                                UserAddress address = parseAddress(jsonReader);
                                if(address != null)
                                    user.getAddresses().add(address);
                            } while(jsonReader.expectElement(4, "address"));
                            jsonReader.expect(1);
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return user;
    }

    /**
     * Reads one saved address into a UserAddress. id, subzone id, subzone name, pincode and
     * instructions are skipped when empty, while address, alias and the delivery flag are stored
     * even when empty.
     */
    public static UserAddress parseAddress(JsonReader jsonReader) {
        UserAddress address = new UserAddress();

        try{
            if(jsonReader.expect(2)) {
                do {
                    String add = jsonReader.asString(jsonReader.nextName());
                    if(add.equalsIgnoreCase("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        address.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(add.equalsIgnoreCase("address")) {
                        address.setAddressText(jsonReader.asString(jsonReader.nextValue()));
                    } else if(add.equalsIgnoreCase("alias")) {
                        address.setAlias(jsonReader.asString(jsonReader.nextValue()));
                    } else if(add.equalsIgnoreCase("delivery_subzone_id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        address.setDeliverySubzoneId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(add.equalsIgnoreCase("delivery_subzone_name") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        address.setDeliverySubzoneName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(add.equalsIgnoreCase("pincode") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        address.setPincode(jsonReader.asString(jsonReader.nextValue()));
                    } else if(add.equalsIgnoreCase("instructions") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        address.setSpecialInstructions(jsonReader.asString(jsonReader.nextValue()));
                    } else if(add.equals("is_delivery_location_for_restaurant")) {
                        // is_delivery_location_for_restaurant must match case exactly, gives true
                        // only for "1", and is stored through setRestaurantDelivers.
                        address.setRestaurantDelivers(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch(Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return address;
    }

    /**
     * Reads a reauthorisation reply into an AddressDetails2 by reusing its fields: status goes to
     * zip code, message to landmark, checkout_url to street, response_url to city, and reauthorize
     * to the primary flag, which is true only for "true". Callers must read the values back
     * through those same getters.
     */
    public static AddressDetails2 parseReauthResponse(InputStream stream) {

        AddressDetails2 orderResponse = new AddressDetails2();

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("status")) {
                        orderResponse.setZipCode(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("message")) {
                        orderResponse.setLandmark(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("checkout_url")) {
                        orderResponse.setStreet(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("response_url")) {
                        orderResponse.setCity(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("reauthorize")) {
                        orderResponse.setPrimary(jsonReader.asString(jsonReader.nextValue()).equals("true"));
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return orderResponse;
    }

    /**
     * Reads a reply and returns the locations under its locations key through parseLocations, or
     * an empty list when the key is absent or the reader fails first.
     */
    public static ArrayList<CartEntry> parseLocationsStream(InputStream stream) {

        ArrayList<CartEntry> locations = new ArrayList<>();

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("locations")) {
                        locations = parseLocations(jsonReader);
                    }
                } while(jsonReader.expect(4));
            }
            jsonReader.expect(1);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return locations;
    }

    /**
     * Reads a location array element by element with parseLocation, keeping stream order. It
     * serves the delivery subzones of restaurant, user and restaurant-detail blocks as well as
     * location search replies.
     */
    public static ArrayList<CartEntry> parseLocations(JsonReader jsonReader) {

        ArrayList<CartEntry> locations = new ArrayList<>();

        try {
            // The reader must be positioned on the array, since the first step looks for a
            // location element directly.
            if(jsonReader.expectElement(2, "location")) {
                do {
                    CartEntry location = parseLocation(jsonReader);
                    if(location != null)
                        locations.add(location);
                } while(jsonReader.expectElement(4, "location"));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return locations;
    }

    /**
     * Reads one restaurant's details into a Restaurant: identity, nested location and rating
     * blocks, contact data, images, delivery flags, offers, cost figures, and an optional
     * delivery_info block that is parsed as a full OrderSession and partly copied onto the
     * restaurant. Keys match exactly, except delivery_subzones.
     */
    public static Restaurant parseRestaurantDetails(JsonReader jsonReader) {
        Restaurant restaurant = new Restaurant();

        try {
            if(jsonReader.expect(2)) {
                do {
                    String nn = jsonReader.asString(jsonReader.nextName());
                    if(nn.equals("id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        restaurant.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equals("name")) {
                        restaurant.setName(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("location")) {
                        // location is an inline object read with its own loop; its city_id,
                        // country_id and coordinates are skipped when empty, while address,
                        // locality and city are stored as sent.
                        if(jsonReader.expect(2)) {
                            do {
                                String nn2 = jsonReader.asString(jsonReader.nextName());
                                if(nn2.equals("address")) {
                                    restaurant.setAddress(jsonReader.asString(jsonReader.nextValue()));
                                } else if(nn2.equals("locality")) {
                                    restaurant.setLocality(jsonReader.asString(jsonReader.nextValue()));
                                } else if(nn2.equals("city")) {
                                    restaurant.setCity(jsonReader.asString(jsonReader.nextValue()));
                                } else if(nn2.equals("city_id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                                    restaurant.setCityId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                                } else if(nn2.equals("country_id") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                                    restaurant.setCountryId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                                } else if(nn2.equals("latitude") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                                    // The coordinates get their own try, so an unreadable latitude
                                    // or longitude is dropped and the remaining location keys
                                    // still parse, unlike city_id, whose bad value ends the whole
                                    // restaurant.
                                    try {
                                        restaurant.setLatitude(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                                    } catch(Exception ignored) { }
                                } else if(nn2.equals("longitude") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                                    try {
                                        restaurant.setLongitude(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                                    } catch(Exception ignored) { }
                                }
                            } while(jsonReader.expect(4));
                            jsonReader.expect(1);
                        }
                    } else if(nn.equals("cuisines")) {
                        restaurant.setCuisines(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("phone")) {
                        restaurant.setPhone(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("mobile_phone_display")) {
                        restaurant.setMobilePhoneDisplay(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("mobile_phone")) {
                        // mobile_phone writes to the same field as phone, so whichever of the two
                        // comes later in the stream is kept; mobile_phone_display has a field of
                        // its own.
                        restaurant.setPhone(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("price_range") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                        restaurant.setPriceRange(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equals("user_rating")) {
                        // user_rating is another inline object: aggregate_rating is a float
                        // skipped when empty, rating_color is a string, and show_rating is a flag
                        // that is true only for "1".
                        if(jsonReader.expect(2)) {
                            do {
                                String nn2 = jsonReader.asString(jsonReader.nextName());
                                if(nn2.equals("aggregate_rating") && !jsonReader.asString(jsonReader.nextValue()).equals("")) {
                                    restaurant.setAggregateRating(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                                }
                                else if(nn2.equals("rating_text")) { }
                                else if(nn2.equals("rating_color")) {
                                    restaurant.setRatingColor(jsonReader.asString(jsonReader.nextValue()));
                                } else if(nn2.equals("show_rating")) {
                                    restaurant.setShowRating(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                                }
                            } while(jsonReader.expect(4));
                            jsonReader.expect(1);
                        }
                    } else if(nn.equals("photos")) { }
                    else if(nn.equals("featured_image")) {
                        restaurant.setFeaturedImage(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("o2_featured_image")) {
                        restaurant.setO2FeaturedImage(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("thumb")) {
                        restaurant.setThumb(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("obp_url")) {
                        restaurant.setObpUrl(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("has_online_delivery")) {
                        restaurant.setHasOnlineDelivery(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(nn.equals("is_delivering_now")) {
                        restaurant.setDeliveringNow(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                    } else if(nn.equals("is_dominos")) {
                        // is_dominos, country_isd_code and food_shot_count are integers without
                        // empty guards; an empty value throws and ends the restaurant's parse.
                        restaurant.setIsDominos(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equals("country_isd_code")) {
                        restaurant.setCountryIsdCode(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equals("food_shot_count")) {
                        restaurant.setFoodShotCount(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equals("open_timings_string")) {
                        restaurant.setOpenTimingsString(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("loyalty")) {

                    } else if(nn.equalsIgnoreCase("delivery_subzones")) {
                        restaurant.setDeliverySubzones(parseLocations(jsonReader));
                    } else if(nn.equals("offers")) {
                        // The first offer whose offer_type equals DELIVERY, ignoring case, is
                        // stored, and break then skips the next-element step and goes straight to
                        // the leave step. An offer with no offer_type leaves getOfferType() null,
                        // and the comparison throws, which ends the restaurant parse.
                        if(jsonReader.expectElement(2, "offer")) {
                            do {
                                AddressDetails offer = parseOffer(jsonReader);
                                // only the first delivery offer is kept
                                if(offer != null && offer.getOfferType().equalsIgnoreCase("DELIVERY")) {
                                    restaurant.setOffer(offer);
                                    break;
                                }
                            } while(jsonReader.expectElement(4, "offer"));
                            jsonReader.expect(1);
                        }
                    } else if(nn.equals("average_cost_for_two")) {
                        restaurant.setAverageCostForTwo(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("currency")) {
                        restaurant.setCurrency(jsonReader.asString(jsonReader.nextValue()));
                    } else if(nn.equals("currency_affix")) {
                        restaurant.setCurrencySuffix(jsonReader.asString(jsonReader.nextValue()).equals("suffix"));
                    } else if(nn.equals("event_promos")) { }
                    else if(nn.equals("highlight_dish")) {
                        // replaceAll treats its first argument as a regular expression; none of
                        // these four patterns contains a special character, so each one acts as a
                        // plain text replace on every occurrence.
                        restaurant.setHighlightDishes(jsonReader.asString(jsonReader.nextValue()));
                        // Emphasis tags are turned into bold, both HTML-escaped and raw. For
                        // example, "&lt;em&gt;x&lt;/em&gt;" becomes "&lt;b&gt;x&lt;/b&gt;" and
                        // "<em>x</em>" becomes "<b>x</b>".
                        restaurant.setHighlightDishes(restaurant.getHighlightDishes().replaceAll("&lt;em&gt;", "&lt;b&gt;")
                                .replaceAll("&lt;/em&gt;", "&lt;/b&gt;").replaceAll("<em>", "<b>")
                                .replaceAll("</em>", "</b>"));
                    } else if(nn.equals("delivery_info")) {
                        // delivery_info has the same shape as a restaurant ordering response and
                        // is parsed by parseRestaurant. Its rating, acceptance rate, minimum
                        // order, delivery and pickup times, online payment, logistics, currency
                        // and mode values are then copied onto the restaurant. This overwrites
                        // currency values read earlier from currency and currency_affix, while a
                        // currency key later in the stream overrides it again.
                        OrderSession session = parseRestaurant(jsonReader);
                        if(session != null) {
                            restaurant.setDeliveryInfo(session);
                            restaurant.setDeliveryRating(session.getDeliveryRating());
                            restaurant.setAcceptanceRate(session.getAcceptanceRate());
                            restaurant.setMinOrder(session.getMinOrder());
                            restaurant.setAverageDeliveryTime(session.getAverageDeliveryTime());
                            restaurant.setAveragePickupTime(session.getAveragePickupTime());
                            restaurant.setAcceptsOnlinePayment(session.isAcceptsOnlinePayment());
                            restaurant.setHasLogistics(session.hasLogistics());
                            restaurant.setCurrency(session.getCurrency());
                            restaurant.setCurrencySuffix(session.isCurrencySuffix());
                            restaurant.setHasDeliveryMode(session.hasDeliveryMode());
                            restaurant.setHasPickupMode(session.hasPickupMode());
                        }
                    } else if(nn.equals("cost_for_two_multiplier")) {
                        // cost_for_two_multiplier is a float and cost_for_one a double; both must
                        // be numeric, or the rest of the restaurant is left unread.
                        restaurant.setCostForTwoMultiplier(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                    } else if(nn.equals("cost_for_one")) {
                        restaurant.setCostForOne(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                    }

                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return restaurant;
    }

    /**
     * Reads a voucher reply into a RestaurantSummary: a top-level message plus the fields of the
     * nested voucher object, which are expiry, discount type, percentage and amount, name,
     * description, code, and two flags that are true only for "1".
     */
    public static RestaurantSummary parseVoucherStream(InputStream stream) {

        RestaurantSummary voucherSummary = new RestaurantSummary();

        try {
            JsonReader jsonReader = OrderUtils.readResponse(stream);
            if(jsonReader.expect(2)) {
                do {
                    String name = jsonReader.asString(jsonReader.nextName());
                    if(name.equalsIgnoreCase("message")) {
                        voucherSummary.setMessage(jsonReader.asString(jsonReader.nextValue()));
                    } else if(name.equalsIgnoreCase("voucher")) {
                        // voucher is an inline object read with its own enter, next and leave
                        // steps.
                        if(jsonReader.expect(2)) {
                            do {
                                String name2 = jsonReader.asString(jsonReader.nextName());
                                if(name2.equals("id")) {
                                    // The voucher id key must match case exactly while the other
                                    // voucher keys ignore case. A non-integer id throws and skips
                                    // the voucher fields after it.
                                    voucherSummary.setId(Integer.parseInt(jsonReader.asString(jsonReader.nextValue())));
                                } else if(name2.equalsIgnoreCase("expiry_type")) {
                                    voucherSummary.setExpiryType(jsonReader.asString(jsonReader.nextValue()));
                                } else if(name2.equalsIgnoreCase("expiry_date")) {
                                    voucherSummary.setExpiryDate(jsonReader.asString(jsonReader.nextValue()));
                                } else if(name2.equalsIgnoreCase("discount_type")) {
                                    voucherSummary.setDiscountType(jsonReader.asString(jsonReader.nextValue()));
                                } else if(name2.equalsIgnoreCase("discount_percentage")) {
                                    // discount_percentage is a float and discount_amount a double;
                                    // both are stored as sent, so a percentage of 15 is kept as
                                    // 15.0, not 0.15.
                                    voucherSummary.setDiscountPercentage(Float.parseFloat(jsonReader.asString(jsonReader.nextValue())));
                                } else if(name2.equalsIgnoreCase("discount_amount")) {
                                    voucherSummary.setDiscountAmount(Double.parseDouble(jsonReader.asString(jsonReader.nextValue())));
                                } else if(name2.equalsIgnoreCase("name")) {
                                    voucherSummary.setName(jsonReader.asString(jsonReader.nextValue()));
                                } else if(name2.equalsIgnoreCase("description")) {
                                    voucherSummary.setDescription(jsonReader.asString(jsonReader.nextValue()));
                                } else if(name2.equalsIgnoreCase("code")) {
                                    voucherSummary.setCode(jsonReader.asString(jsonReader.nextValue()));
                                } else if(name2.equalsIgnoreCase("valid")) {
                                    voucherSummary.setValid(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                                } else if(name2.equalsIgnoreCase("selected_for_tab")) {
                                    voucherSummary.setSelectedForTab(jsonReader.asString(jsonReader.nextValue()).equals("1"));
                                }
                            } while(jsonReader.expect(4));
                            jsonReader.expect(1);
                        }
                    }
                } while(jsonReader.expect(4));
                jsonReader.expect(1);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return voucherSummary;
    }
}
