/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.torlemex.daigou.app.mall;

public class MallPlaceholder {
}
