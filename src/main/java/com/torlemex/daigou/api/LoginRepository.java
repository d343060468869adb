/*
 * Builds signed parameters and calls LoginApi.checkLogin, running the request on an IO thread and
 * delivering the result on the Android main thread. buildBaseParams supplies the platform and
 * device id, and checkLogin adds the token to them before signing.
 */
package com.torlemex.daigou.api;

import android.support.annotation.NonNull;

import com.torlemex.daigou.App;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.result.ResultBean;
import com.torlemex.daigou.utils.SignUtil;

import java.util.HashMap;

import rx.Observable;

public class LoginRepository {

    private final LoginApi api;

    public LoginRepository(LoginApi api) {
        this.api = api;
    }

    @NonNull
    public HashMap<String, String> buildBaseParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "Android");
        params.put("device_id", SignUtil.getDeviceId(App.getApp()));
        return params;
    }

    /**
     * 检测token是否失效接口，返回用户全部信息
     */
    public Observable<ResultBean<User>> checkLogin(String access_token) {
        HashMap<String, String> params = buildBaseParams();
        params.put("access_token", access_token);
        // The signature is computed from the map after the token is added, so it covers platform,
        // device_id and access_token, the same three values then sent as separate form fields.
        return api.checkLogin(params.get("platform"), params.get("device_id"), access_token, SignUtil.sign(params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
