package com.torlemex.daigou.common.execption;

/**
 * An envelope that the server answered with a failing status; code is that status when known.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(String msg) {
        this(-1, msg);
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
