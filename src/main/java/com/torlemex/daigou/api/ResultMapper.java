package com.torlemex.daigou.api;

import com.torlemex.daigou.common.execption.ApiException;
import com.torlemex.daigou.models.result.ResultBean;

import rx.Observable;

public class ResultMapper {

    /**
     * parse {@link ResultBean} and get it's data if status or code equals 1.
     *
     * @param result result
     * @param <T> type of data
     * @return observable with result's data if status or code equals 1, or error observable with {@link ApiException}
     *
     */
    public static <T> Observable<T> unwrapResult(ResultBean<T> result) {
        // Constant-first equals tolerates a null status or code; the methods below call
        // getStatus().equals and throw NullPointerException when status is null.
        if ("1".equals(result.getStatus()) || "1".equals(result.getCode())) {
            return Observable.just(result.getData());
        } else {
            return Observable.error(new ApiException(result.getMsg()));
        }
    }


    /**
     * @see #unwrapResult(ResultBean)
     */
    public static <T> Observable<T> unwrapResultLenient(ResultBean<T> result) {
        // Status "2" is also unwrapped as data here.
        if (result.getStatus().equals("1") || result.getStatus().equals("2")) {
            return Observable.just(result.getData());
        } else {
            return Observable.error(new ApiException(result.getMsg()));
        }
    }

    /**
     * 失败时带着错误码
     */
    public static <T> Observable<T> unwrapResultCode(ResultBean<T> result) {
        if (result.getStatus().equals("1")) {
            return Observable.just(result.getData());
        } else {
            // The status is parsed as the error code, so a non-numeric status such as "ok" throws
            // NumberFormatException instead of producing an ApiException.
            return Observable.error(new ApiException(Integer.valueOf(result.getStatus()), result.getMsg()));
        }
    }

    public static <T> Observable<T> unwrapResultStatusTwo(ResultBean<T> result) {
        // Only "2" counts as success here; "1" becomes an error.
        if (result.getStatus().equals("2")) {
            return Observable.just(result.getData());
        } else {
            return Observable.error(new ApiException(result.getMsg()));
        }
    }
}
