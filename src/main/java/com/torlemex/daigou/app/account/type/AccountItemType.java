/*
 * View-type keys shared by AccountAdapter's layout map and its binder map.
 */
package com.torlemex.daigou.app.account.type;

public class AccountItemType {

    public static final int TYPE_MAIN=0;
    public static final int TYPE_LIST=1;
}
