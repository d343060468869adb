/*
 * Callback that receives a selection result as a plain Object, which callers must cast.
 */
package com.torlemex.daigou.app.shopcar.callback;

public interface SelectCallback {
    void onSelect(Object obj);
}
