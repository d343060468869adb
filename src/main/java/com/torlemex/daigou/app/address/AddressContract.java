/*
 * Pairs the address-list view callbacks with the presenter operations that drive them: the
 * presenter loads, saves or marks a default address and answers through showAddressList,
 * onSaveSuccess or onSetDefaultSuccess on the attached view.
 */
package com.torlemex.daigou.app.address;

import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.models.remote.address.AddressList;

public interface AddressContract {
    interface AddressListView extends BaseView {
        void showAddressList(AddressList addressList);

        void onSaveSuccess();

        void onSetDefaultSuccess();

    }

    interface AddressPresenterContract extends BasePresenter2<AddressListView> {
        /**
         * AddressListActivity sends "1" in picker mode and "0" otherwise.
         */
        void loadAddressList(String filter);

        void saveAddress(String uid, String token, String userName, String name, String phone, String country, String
                state, String city, String address, String idCard, int prime);

        void setDefaultAddress(String addressId);
    }
}
