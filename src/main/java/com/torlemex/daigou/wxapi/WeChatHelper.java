package com.torlemex.daigou.wxapi;

import android.app.Activity;

import com.torlemex.daigou.App;
import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.User;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Tells the server about a finished payment (Alipay or WeChat pay), as the LoadUrlEvent posted
 * after it carries it: the web screen hands on the pay type and result (setShareInfo), the cart the
 * notify url and result (loadUrl).
 */
@PerActivity
public class WeChatHelper extends BasePresenter implements WeChatContract.Presenter {

    private WeChatContract.WeChatCallback view;
    private WXApiCallbacks.WeChatCallback callback;
    private ApiClient apiService;
    private Activity activity;
    private RxDisposable rxDisposable;

    private String shareTitle;
    private String shareContent;

    @Inject
    public WeChatHelper(ApiClient apiService, Activity activity, RxDisposable rxDisposable) {
        this.apiService = apiService;
        this.activity = activity;
        this.rxDisposable = rxDisposable;
    }

    @Override
    public void attachView(WeChatContract.WeChatCallback view) {
        this.view = view;
    }

    /**
     * The cart's way to attach itself.
     */
    public void setCallback(WXApiCallbacks.WeChatCallback callback) {
        this.callback = callback;
        this.view = callback;
    }

    @Override
    public void detachView() {
        if (rxDisposable != null) {
            rxDisposable.clear();
        }
        activity = null;
        view = null;
        callback = null;
    }

    /**
     * Writes the pay type (title) and the SDK's result (content) to /pay/write_notify_log, then
     * calls onLoadComplete.
     */
    @Override
    public void setShareInfo(String title, String content) {
        this.shareTitle = title;
        this.shareContent = content;
        rxDisposable.add(apiService.submitPaymentContent(shareTitle, shareContent).subscribe(new AppSubscriber<User>(view) {
            @Override
            public void next(User data) {
                if (view != null) {
                    view.onLoadComplete();
                }
            }
        }));
    }

    /**
     * POSTs the params as the form field "content" to the url with the app's HTTP client. Success
     * calls onRefreshDone, an HTTP error or no answer onCartError; onLoadStart and onLoadEnd frame
     * the request.
     */
    @Override
    public void loadUrl(final String url, final String params) {
        if (view != null) {
            view.onLoadStart();
        }
        rxDisposable.add(Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                Request request = new Request.Builder()
                        .url(url)
                        .post(new FormBody.Builder().add("content", params == null ? "" : params).build())
                        .build();
                try (Response response = App.getApp().getApplicationComponent().getOkHttpClient().newCall(request).execute()) {
                    return Observable.just(response.code());
                } catch (IOException | IllegalArgumentException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer code) {
                        if (code >= 200 && code < 300) {
                            if (view != null) {
                                view.onRefreshDone();
                            }
                        } else if (callback != null) {
                            callback.onCartError(code, "HTTP " + code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onCartError(-1, e.getMessage());
                        }
                        if (view != null) {
                            view.onLoadEnd();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.onLoadEnd();
                        }
                    }
                }));
    }
}
