/*
 * Carries one double, first_order_jiuzhe, whose setter caps it at 1.
 */
package com.torlemex.daigou.models.remote.cart;

import java.io.Serializable;

public class ConfirmActivity implements Serializable{
    private double first_order_jiuzhe;

    public double getFirst_order_jiuzhe() {
        return first_order_jiuzhe;
    }

    public void setFirst_order_jiuzhe(double first_order_jiuzhe) {
        // A value of 1 or more becomes 1, so 1.5 is stored as 1 while 0.9 stays 0.9. Negatives and
        // NaN pass unchanged, since NaN >= 1 is false.
        if (first_order_jiuzhe >= 1){
            first_order_jiuzhe = 1;
        }
        this.first_order_jiuzhe = first_order_jiuzhe;
    }
}
