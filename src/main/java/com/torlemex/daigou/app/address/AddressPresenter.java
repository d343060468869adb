/*
 * Turns address requests into ApiClient calls and passes their results to the attached
 * AddressListView. Each request subscribes with an AppSubscriber built around the current view and
 * adds the subscription to the RxDisposable, so detachView can clear them together. attachView
 * must come before any request, because both the subscriber and the success callback use the view
 * field.
 */
package com.torlemex.daigou.app.address;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.address.AddressList;

import javax.inject.Inject;

@PerActivity
public class AddressPresenter implements AddressContract.AddressPresenterContract {
    private ApiClient apiService;
    private Activity activity;
    private AddressContract.AddressListView view;
    private RxDisposable subscriptionManager;

    /**
     * Instantiates a new address presenter.
     *
     * @param apiService          the api service
     * @param activity            the activity
     * @param subscriptionManager the subscription manager
     */
    @Inject
    public AddressPresenter(ApiClient apiService, Activity activity, RxDisposable subscriptionManager) {
        this.apiService = apiService;
        this.activity = activity;
        this.subscriptionManager = subscriptionManager;
    }

    @Override
    public void detachView() {
        // The RxDisposable is cleared first, then the activity and view references are dropped.
        // attachView is needed again before any further request.
        if (subscriptionManager != null) {
            subscriptionManager.clear();
        }
        if (activity != null) {
            activity = null;
        }
        view = null;
    }

    @Override
    public void attachView(AddressContract.AddressListView view) {
        this.view = view;
    }

    @Override
    public void loadAddressList(String filter) {
        // The filter is forwarded unchanged, and the emitted object is cast to AddressList, so any
        // other type throws ClassCastException in next.
        subscriptionManager.add(apiService.loadAddresses(filter).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                onListLoaded((AddressList) o);
            }

            public void onListLoaded(AddressList addressList) {
                // This reads the presenter's view field when the result arrives, not the view that
                // was passed to the subscriber.
                AddressPresenter.this.view.showAddressList(addressList);
            }
        }));
    }

    @Override
    public void saveAddress(String uid, String token, String userName, String name, String phone, String country, String
            state, String city, String address, String idCard, int prime) {
        subscriptionManager.add(apiService.saveAddress(uid, token, userName, name, phone, country, state, city,
                address, idCard, prime).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                // The save response is cast to User, but only the fact of success reaches the
                // view; the User value is not used.
                onSaved((User) o);
            }

            public void onSaved(User country) {
                AddressPresenter.this.view.onSaveSuccess();
            }
        }));
    }

    @Override
    public void setDefaultAddress(String addressId) {
        // Marking a default calls apiService.loadAddress with the address id. Its response is cast
        // to User and is used only to signal onSetDefaultSuccess.
        subscriptionManager.add(apiService.loadAddress(addressId).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                onDefaultSet((User) o);
            }

            public void onDefaultSet(User address) {
                AddressPresenter.this.view.onSetDefaultSuccess();
            }
        }));
    }


}
