/*
 * Plain mutable holder for one cart summary row: label, code, amount, counts and a note.
 */
package com.valvaro.food.data;

public class CartSummary {
    public String label;
    public String code;
    public double amount;
    public int count;
    public int quantity;
    public String note;
}
