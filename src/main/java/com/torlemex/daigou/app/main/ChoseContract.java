package com.torlemex.daigou.app.main;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.main.CategroyChose;

/**
 * Contract of the type wizard: the view shows the progress and the outcome of saving the user's
 * choices (categories, country, identity, sex).
 */
public interface ChoseContract {

    interface ChoseView extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(String errorInfo);

        @Override
        void onError(int errorCode, String errorInfo);

        void onDataLoaded(CategroyChose categroyChose);

        void onDataLoaded(int code, CategroyChose categroyChose);

        void onSetTypeSuccess();
    }

    interface Presenter extends BasePresenter2<ChoseView> {
        /**
         * Saves the choices: category holds the chosen category cids, country the country cid,
         * userType 1 (Chinese) or 2 (student), sex 1 (male) or 2 (female).
         */
        void setType(String category, String country, String userType, String sex);
    }
}
