package com.torlemex.daigou.app.upgrade;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;

/**
 * The version-check presenter. UpgradeManager is its implementation, the type the screens and
 * UpgradePresenter_Factory use.
 */
public interface UpgradePresenter extends BasePresenter2<UpgradeContract.UpgradeView> {

    /**
     * Asks the server whether a version newer than the given version name exists; the answer goes
     * to the attached view's showUpgrade.
     */
    void checkUpgrade(String version);
}
