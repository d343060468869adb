/*
 * Lazily created shared handler: execute checks its arguments, stores the request values and
 * callback on the use case, calls onStart, then runs it; cancelUseCase forwards to the use case's
 * cancel.
 */
package com.torlemex.daigou.app;

import com.torlemex.daigou.Logger;

/**
 * A singleton that runs use cases and notifies their callbacks.
 */
public class UseCaseHandler {
    private static final String TAG = "UseCaseHandler";
    private static UseCaseHandler instance;

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue>
    void execute(UseCase<T, R> useCase, T requestValues, UseCase.Callback<R> callback) {
        // With a null use case or callback, nothing runs and no callback fires; only an error is
        // logged.
        if (useCase == null) {
            Logger.error(TAG, "useCase is null");
            return;
        }
        if (callback == null) {
            Logger.error(TAG, "callback is null");
            return;
        }
        useCase.setRequestValues(requestValues);
        useCase.setCallback(callback);
        // onStart fires before run, so a loading view is shown before executeUseCase can report
        // success or an error.
        useCase.getCallback().onStart();
        useCase.run();
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue>
    void cancelUseCase(UseCase<T, R> useCase) {
        if (useCase != null) {
            useCase.cancel();
        }
    }

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static UseCaseHandler getInstance() {
        if (instance == null) {
            instance = new UseCaseHandler();
        }
        return instance;
    }
}
