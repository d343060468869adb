package com.torlemex.daigou.app.upgrade;

import com.torlemex.daigou.common.structure.mvp.MvpView;
import com.torlemex.daigou.models.remote.Upgrade;

/**
 * The version check: the view receives the server's answer and decides whether to open
 * UpgradeActivity.
 */
public interface UpgradeContract {

    interface UpgradeView extends MvpView {
        /**
         * is_update 1 with an update_url means a newer version can be installed; force_update 1
         * means the app must not be used before it is.
         */
        void showUpgrade(Upgrade upgrade);
    }
}
