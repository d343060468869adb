package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;

/**
 * Reply to a quantity change: the new number and unit price.
 */
public class EditNum implements Serializable {
    private int num;
    private double price;

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }
}
