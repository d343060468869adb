/*
 * Pairs the category screen's view, which receives a list of HyMainType main categories, with the
 * presenter that loads them.
 */
package com.torlemex.daigou.app.alibaba.type;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.huoyuan.type.HyMainType;

import java.util.List;

public interface AliTypeContract {
    interface View2 extends BaseView {
        void showTypes(List<HyMainType> types);
    }

    interface Presenter extends BasePresenter2<View2> {
        void loadTypes();
    }
}
