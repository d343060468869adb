/*
 * Pairs the category presenter with its view: the presenter loads categories, submits a code and
 * logs out, and the view receives the categories, status messages and the logout signal.
 */
package com.torlemex.daigou.app.main;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.main.CategroyChose;

public class CategoryContract {
  interface CategoryContractPresenter extends BasePresenter2<CategoryContractView> {
    /**
     * 加载分类
     */
    void loadCategories();

    void submitCode(String email);

    void logout();
  }

  interface CategoryContractView extends BaseView {
    /**
     * 加载分类导航
     */
    void showCategories(CategroyChose lists);

    void showStatusMessage(int status, String msg);

    void showLogout();
  }
}
