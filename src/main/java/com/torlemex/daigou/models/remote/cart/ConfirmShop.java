package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the order confirmation: the shops and the activity discount.
 */
public class ConfirmShop implements Serializable {
    private List<Shop> list;
    private ConfirmActivity activity;

    public List<Shop> getList() {
        return list;
    }

    public ConfirmActivity getActivity() {
        return activity;
    }
}
