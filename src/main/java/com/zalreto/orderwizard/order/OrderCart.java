/*
 * Keeps the items of one order as a count per item id, tied to a single company. trySetCompany
 * gates which company the cart may hold, addItem and removeItem change counts, and removing the
 * last item resets the cart through clear. toJson writes the cart in the nested services form, and
 * fromServices seeds a cart from server data already holding ordered quantities.
 */
package com.zalreto.orderwizard.order;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCart implements Serializable {

    /**
     * 0 means no company is set; trySetCompany and clear both rely on that.
     */
    private int companyId;

    /**
     * Maps item id to count; addItem and removeItem keep each stored count at 1 or more, while
     * fromServices copies server counts unchanged.
     */
    private HashMap<Integer, Integer> quantities = new HashMap<>();

    private String companyName;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getDistinctItemCount() {
        return quantities.size();
    }

    public int getTotalQuantity() {
        int count = 0;
        for (Integer quantity : quantities.values()) {
            count += quantity;
        }
        return count;
    }

    /**
     * Returns the new count, so the first add of an id returns 1.
     */
    public int addItem(int id) {
        if (quantities.containsKey(id)) {
            quantities.put(id, quantities.get(id) + 1);
        } else {
            quantities.put(id, 1);
        }
        return quantities.get(id);
    }

    public int getQuantity(int id) {
        if (quantities.containsKey(id))
            return quantities.get(id);
        else
            return 0;
    }

    /**
     * Succeeds when no company is set or the cart is empty, replacing id and name; otherwise it
     * returns true only for the same id and changes nothing. With items from company 5,
     * trySetCompany(7, ...) returns false.
     */
    public boolean trySetCompany(int companyId, String companyName) {
        if (this.companyId == 0 || quantities.size() == 0) {
            this.companyId = companyId;
            this.companyName = companyName;
            return true;
        } else {
            return this.companyId == companyId;
        }
    }

    /**
     * Returns the count left, 0 when the id was absent; taking the last unit of the last item also
     * resets the company through clear.
     */
    public int removeItem(int id) {
        int quantity = 0;
        if (quantities.containsKey(id)) {
            quantity = quantities.get(id) - 1;
            if (quantity <= 0) {
                quantities.remove(id);
                quantity = 0;
                if (quantities.size() == 0) {
                    clear();
                }
            } else {
                quantities.put(id, quantity);
            }
        }
        return quantity;
    }

    /**
     * Leaves companyName in place; the next trySetCompany overwrites it.
     */
    public void clear() {
        companyId = 0;
        quantities.clear();
    }

    /**
     * Produces {"company_id":5,"services":[{"items":[{"id":3,"ordered_quantity":2}]}]}, with item
     * order following HashMap iteration.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("company_id", companyId);
            Iterator<Integer> ids = quantities.keySet().iterator();
            JSONArray itemsHolder = new JSONArray();
            JSONArray services = new JSONArray();
            while (ids.hasNext()) {
                int id = ids.next();
                JSONObject o = new JSONObject();
                o.put("id", id);
                o.put("ordered_quantity", quantities.get(id));
                services.put(o);
            }
            JSONObject obj = new JSONObject();
            obj.put("items", services);
            itemsHolder.put(obj);
            json.put("services", itemsHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Only the first entry of modified and its first service group are read; the name is taken
     * from the first entry in services with the same company id, and stays null if none matches.
     */
    public static OrderCart fromServices(List<OrderServices> services, List<OrderServices> modified) {
        OrderCart cart = new OrderCart();
        if (modified != null && modified.size() != 0) {
            OrderServices source = modified.get(0);
            cart.companyId = source.getCompanyId();
            for (OrderServices service : services) {
                if (service.getCompanyId() == cart.companyId) {
                    cart.companyName = service.getName();
                    break;
                }
            }
            List<OrderServices.ServiceGroup> serviceGroups = source.getServices();
            if (serviceGroups != null && serviceGroups.size() != 0) {
                for (OrderServices.ServiceGroup.ServiceItem item : serviceGroups.get(0).getItems()) {
                    cart.quantities.put(item.getId(), item.getOrderedQuantity());
                }
            }
        }
        return cart;
    }

    public boolean containsItem(OrderServices.ServiceGroup.ServiceItem item) {
        return quantities.containsKey(item.getId());
    }

}
