/*
 * Pairs the point-change presenter, which starts a load with loadPoints, with the view that
 * receives the loaded list through showPoints.
 */
package com.torlemex.daigou.app.message.point;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.message.Point;

import java.util.List;

public interface PointChangeContract {
    interface Presenter extends BasePresenter2<View2> {
        void loadPoints();
    }

    interface View2 extends BaseView {
        void showPoints(List<Point> pointList);
    }
}
