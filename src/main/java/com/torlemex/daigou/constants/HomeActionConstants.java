/*
 * Holds int codes from -1 to 2 for a home action, plus the string key they are stored under.
 */
package com.torlemex.daigou.constants;

public class HomeActionConstants
{
  public static final int actionNone = -1;
  public static final int actionZero = 0;
  public static final int actionOne = 1;
  public static final int actionTwo = 2;
  public static final String homeActionKey = "key_home_action";
}
