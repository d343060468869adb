package com.torlemex.daigou.app.photo.loader;

import com.torlemex.daigou.app.photo.model.PhotoSelection;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;

/**
 * The album picker: the presenter reads the pictures on the device, the view shows them grouped
 * by album.
 */
public interface PhotoLoaderContract {

    interface View2 extends BaseView {

        void showPhotoGallery(PhotoSelection selection);
    }

    interface Presenter extends BasePresenter2<View2> {

        void loadPhotos();
    }
}
