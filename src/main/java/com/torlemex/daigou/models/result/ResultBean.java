package com.torlemex.daigou.models.result;

/**
 * Envelope of every server reply: status "1" means success, msg carries the server's text and
 * data the payload.
 */
public class ResultBean<T> {
    private String status;
    private String code;
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
