/*
 * Base for use cases: a caller stores request values and a callback, then run passes the stored
 * values to executeUseCase, which subclasses implement and which reports through the callback.
 * UseCaseHandler sets both fields before calling run; cancel is left to subclasses.
 */
package com.torlemex.daigou.app;

/**
 * Q: request values
 * P: response value
 * Callback
 */
abstract public class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {
    private Q requestValues;

    private Callback<P> callback;

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public Q getRequestValues() {
        return requestValues;
    }

    public Callback<P> getCallback() {
        return callback;
    }

    public void setCallback(Callback<P> callback) {
        this.callback = callback;
    }

    /**
     * 使用方法中调用该方法，可以回调 callback.onSuccess
     *
     * @param requestValues
     */
    protected abstract void executeUseCase(Q requestValues);


    protected abstract void cancel();

    /**
     * Package-private, so only classes in this package, such as UseCaseHandler, can start
     * execution.
     */
    void run() {
        executeUseCase(requestValues);
    }


    public interface Callback<R> {

        void onStart();

        void onSuccess(R response);

        void onError(String message);

        void onComplete();
    }


    /**
     * define many methods as you like.
     */
    public interface RequestValues {

    }

    public interface ResponseValue {

    }
}
