package com.torlemex.daigou.common.structure.upload.avatar;

import com.torlemex.daigou.common.structure.mvp.MvpView;

import java.io.File;

/**
 * The view of the avatar upload.
 */
public interface AvatarContract {
    interface View extends MvpView {
        void uploadAvatar(File avatar);

        /**
         * Gets the address of the uploaded avatar.
         */
        void onAvatarUploaded(String responseData);

        void onRequestError(int code, String message);
    }
}
