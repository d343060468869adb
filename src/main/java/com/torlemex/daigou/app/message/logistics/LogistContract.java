/*
 * Pairs a presenter that loads one package's tracking detail, by package id and code, with a view
 * that receives that detail for display.
 */
package com.torlemex.daigou.app.message.logistics;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.message.LogistDetail;

public interface LogistContract {

  interface LogistPresenterContract extends BasePresenter2<LogistView> {

    void loadLogistDetail(String packageId, String packageCode);

  }

  interface LogistView extends BaseView {

    void showLogistDetail(LogistDetail logistDetail);

  }
}
