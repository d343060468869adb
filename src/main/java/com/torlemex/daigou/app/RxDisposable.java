/*
 * Collects RxJava subscriptions so they can be cancelled together: add keeps only live ones,
 * remove unsubscribes and drops the given ones, and clear unsubscribes everything and then empties
 * the list. Each method returns this for chaining.
 */
package com.torlemex.daigou.app;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RxDisposable {

    private List<Subscription> subscriptions;

    @Inject
    public RxDisposable() {
        this.subscriptions = new LinkedList<>();
    }

    public RxDisposable add(Subscription... ss) {
        for (Subscription subscription : ss) {
            // Null or already unsubscribed entries are skipped, so the list holds only
            // subscriptions that still need cancelling.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscriptions.add(subscription);
            }
        }
        return this;
    }

    public RxDisposable remove(Subscription... ss) {
        for (Subscription subscription : ss) {
            if (subscription != null) {
                // A subscription is unsubscribed here even if it was never added.
                subscription.unsubscribe();
                subscriptions.remove(subscription);
            }
        }
        return this;
    }

    /**
     * cancel all rx operations and clear.
     */
    public RxDisposable clear() {
        for (Subscription s : subscriptions) {
            if (s != null) s.unsubscribe();
        }
        subscriptions.clear();
        return this;
    }
}
