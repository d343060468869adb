/*
 * Declares the home screen's presenter and view pair: each load method on the presenter has a
 * matching show method on the view that receives its result, for example loadFreeZoomList feeding
 * showFreeZoomList and requestResult feeding showResult.
 */
package com.torlemex.daigou.app.main;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.home.FreeZoom;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.main.MessageReadNumber;
import com.torlemex.daigou.models.result.ResultBean;

import java.util.List;

/**
 * MVP 契约类
 */

public interface HomeContract {

    interface HomeContractPresenter extends BasePresenter2<HomeContractView> {
        /**
         * 加载商品列表
         */
        void loadProduce();

        /**
         * The presenter sends this id as its decimal string, and the answer comes back through
         * showResult.
         */
        void requestResult(int id);

        void loadFreeZoomDetail(String id);

        void requestPictures();

        void loadMessageNumbers();

        void loadFreeZoomList();
    }

    interface HomeContractView extends BaseView {

        void showProduceList(CommList<List<HomeProduce>> result);

        void showResult(ResultBean result);

        void showFreeZoom(FreeZoom freeZoom);

        void showPictureList(CommList<List<Picture>> result);

        void showMessageCount(List<MessageReadNumber> result);

        void showFreeZoomList(List<FreeZoom> result);
    }

}
