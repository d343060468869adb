package com.torlemex.daigou.app.mall;

/**
 * 商城标识
 */
public interface MallMarker {
}
