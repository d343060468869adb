package com.torlemex.daigou.app.main.transform;

import javax.inject.Inject;

/**
 * The injectable name of HomeTransformer (HomeItemTransform_Factory builds it).
 */
public class HomeItemTransform extends HomeTransformer {

    @Inject
    public HomeItemTransform() {
    }
}
