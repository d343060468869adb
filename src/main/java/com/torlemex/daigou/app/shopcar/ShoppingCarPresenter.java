/*
 * Runs the shopping cart's server requests for an attached View2. Each public request method
 * subscribes to one ApiClient call with an AppSubscriber built on the current view and adds the
 * subscription to the shared RxDisposable. It then routes the result to a view callback by the
 * response status. attachView has to come before any request, because both the subscriber and the
 * callbacks use the view field. detachView clears the RxDisposable and drops the view and the
 * activity.
 */
package com.torlemex.daigou.app.shopcar;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.EditNum;
import com.torlemex.daigou.models.remote.cart.Shop;
import com.torlemex.daigou.models.remote.cart.StyleCart;
import com.torlemex.daigou.models.result.ResultBean;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class ShoppingCarPresenter extends BasePresenter implements ShoppingCarContract.Presenter {

    private ApiClient apiService;
    private ShoppingCarContract.View2 view;
    private Activity activity;
    private RxDisposable rxDisposable;

    @Inject
    public ShoppingCarPresenter(ApiClient apiService, Activity activity, RxDisposable rxDisposable) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxDisposable = rxDisposable;
    }

    @Override
    public void attachView(ShoppingCarContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clears the RxDisposable first, which covers every subscription the request methods
        // added, and then sets view to null. A request made afterwards without a new attachView
        // passes a null view to its subscriber.
        if (rxDisposable != null)
            rxDisposable.clear();
        if (activity != null)
            activity = null;
        view = null;

    }

    @Override
    public void loadCart() {
        rxDisposable.add(apiService.loadShops()
                .subscribe(new AppSubscriber<List<Shop>>(view){

                    @Override
                    public void next(List<Shop> shops) {
                        // Passes the shops through unchanged, with no status check, unlike the
                        // ResultBean calls.
                        showShops(shops);
                    }

                    void showShops(List<Shop> shops){
                        view.showShops(shops);
                    }
                }));

    }

    @Override
    public void editNum(String cid, String num) {
        rxDisposable.add(apiService.updateCartNum(cid, num)
            .subscribe(new AppSubscriber<ResultBean<EditNum>>(view) {
                @Override
                public void next(ResultBean<EditNum> editNumResultBean) {
                    handleEditNum(editNumResultBean);
                }
                void handleEditNum(ResultBean<EditNum> editNumResultBean) {
                    // Parses the status as a number, so "1" and "01" both count as success and any
                    // other number goes to showEditNumError. A non-numeric status makes
                    // Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(editNumResultBean.getStatus()) == 1)
                        view.showEditNum(editNumResultBean.getData());
                    else view.showEditNumError();
                }
        }));
    }

    @Override
    public void loadUser(String token) {
        rxDisposable.add(apiService.loadCartItem(token)
                .subscribe(new AppSubscriber<User>(view){

                    @Override
                    public void next(User user) {
                        handleUser(user);
                    }

                    void handleUser(User user){
                        // Does not use the loaded User; the view is only told that loading
                        // finished.
                        view.onUserInfoLoaded();
                    }
                }));
    }

    @Override
    public void loadConfirmShop(String cart) {
        rxDisposable.add(apiService.loadCartConfirm(cart)
        .subscribe(new AppSubscriber<ResultBean<ConfirmShop>>(view) {
            @Override
            public void next(ResultBean<ConfirmShop> confirmShopResultBean) {
                handleConfirmShop(confirmShopResultBean);
            }
            void handleConfirmShop(ResultBean<ConfirmShop> resultBean){
                // Compares the status as a string, so only exactly "1" succeeds. For example, "01"
                // goes to showError with status 1.
                if("1".equals(resultBean.getStatus())){
                    view.showConfirmShop(resultBean.getData());
                }else {
                    view.showError(Integer.valueOf(resultBean.getStatus()),resultBean.getMsg());
                }
            }
        }));
    }

    /**
     * Both "0" and "1" render the cart. Any other status goes to onCartError with the status parsed as
     * an int.
     */
    @Override
    public void loadStyleCart() {
        rxDisposable.add(apiService.loadStyleCart()
                .subscribe(new AppSubscriber<ResultBean<StyleCart>>(view) {
                    @Override
                    public void next(ResultBean<StyleCart> styleCartRsp) {
                        handleStyleCart(styleCartRsp);
                    }
                    void handleStyleCart(ResultBean<StyleCart> resultBean){
                        // Matches the exact strings, unlike editNum, so "00" is not treated as "0"
                        // and reaches onCartError as 0.
                        if("0".equals(resultBean.getStatus())||"1".equals(resultBean.getStatus()))
                            view.showStyleCart(resultBean.getData());
                        else view.onCartError(Integer.valueOf(resultBean.getStatus()),resultBean.getMsg());
                    }
       }));
    }
}
