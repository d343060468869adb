/*
 * Sends message requests through ApiClient and reports the results to the attached View2. Each
 * public method subscribes to one request and keeps the subscription in the shared RxDisposable.
 * For each emitted value it casts the value to the expected type and calls one view method.
 * attachView must come before any request, because the view is handed to each AppSubscriber and
 * used in next. detachView clears all subscriptions and drops both view and activity.
 */
package com.torlemex.daigou.app.message;

import android.app.Activity;

import com.torlemex.daigou.api.ApiClient;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.http.AppSubscriber;
import com.torlemex.daigou.common.data.injector.PerActivity;
import com.torlemex.daigou.common.structure.mvp.BasePresenter;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class MessagePresenterImpl extends BasePresenter implements MessageContract.Presenter {
    private MessageContract.View2 view;
    private Activity activity;
    private ApiClient dataManager;
    private RxDisposable subscriptions;

    @Inject
    public MessagePresenterImpl(ApiClient dataManager, Activity activity, RxDisposable subscriptions) {
        this.dataManager = dataManager;
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(MessageContract.View2 v) {
        view = v;
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (activity != null) {
            activity = null;
        }
        view = null;
    }

    @Override
    public void loadMessages() {
        subscriptions.add(dataManager.loadMessages().subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                // Here the response itself is expected to be the list, unlike loadMessagesByType,
                // which unwraps a CommList.
                handleMessages((List<Message>) o);
            }

            public void handleMessages(List<Message> messages) {
                view.showMessages(messages);
            }
        }));
    }

    @Override
    public void loadMessagesByType(String type) {
        subscriptions.add(dataManager.loadMessagesByChannel(type).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                handleMessagesByType((CommList<List<Message>>) o);
            }

            public void handleMessagesByType(CommList<List<Message>> messages) {
                // Only the CommList's inner list reaches the view, through showMoreMessages rather
                // than showMessages.
                view.showMoreMessages(messages.getList());
            }
        }));
    }

    @Override
    public void clearMessage(String cid) {
        // The response is cast to User but never read; its arrival alone triggers onClearSuccess.
        subscriptions.add(dataManager.markMessageRead(cid).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                handleClear((User) o);
            }

            public void handleClear(User user) {
                view.onClearSuccess();
            }
        }));
    }

    @Override
    public void setMessageNumber(String channel) {
        // The channel string is passed through as given; MessageActivity sends "all".
        subscriptions.add(dataManager.markChannelRead(channel).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                handleNumberSet((User) o);
            }

            public void handleNumberSet(User user) {
                view.onNumberSetSuccess();
            }
        }));
    }

    @Override
    public void deleteMessage(String cid) {
        // As in clearMessage, the User response is ignored and only onDeleteSuccess is called.
        subscriptions.add(dataManager.deleteMessage(cid).subscribe(new AppSubscriber(view) {
            @Override
            public void next(Object o) {
                handleDelete((User) o);
            }

            public void handleDelete(User user) {
                view.onDeleteSuccess();
            }
        }));
    }
}
