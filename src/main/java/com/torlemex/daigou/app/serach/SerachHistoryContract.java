/*
 * Pairs the search-history view, which receives hot keywords through showHotKeywords, with a
 * presenter whose loadHotKeywords fetches them; SerachHistoryActivity and SerachHistoryPresenter
 * implement the two sides.
 */
package com.torlemex.daigou.app.serach;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.KeyWord;

import java.util.List;

public interface SerachHistoryContract {

    interface View extends MvpView {


        void showHotKeywords(CommList<List<KeyWord>> arrayDocumentCommList);

    }

    interface Presenter extends BasePresenter2<View> {

        void loadHotKeywords();

    }

}
