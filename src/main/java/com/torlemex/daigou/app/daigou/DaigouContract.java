/*
 * Pairs the search screen's presenter with its view: the presenter takes a search string and
 * reports the resulting KeyWord back through View2.showKeyWord.
 */
package com.torlemex.daigou.app.daigou;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.KeyWord;

public interface DaigouContract {
    interface Presenter extends BasePresenter2<View2> {
        void search(String keyWord);
    }
    interface View2 extends MvpView{
        void showKeyWord(KeyWord keyWord);
    }
}
