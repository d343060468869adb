/*
 * Declares the pair of interfaces for the message screen and its presenter: View2 receives message
 * lists and success callbacks, and Presenter starts the load, mark-read and delete requests that
 * lead to those callbacks.
 */
package com.torlemex.daigou.app.message;

import com.torlemex.daigou.common.structure.mvp.BaseView;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

public class MessageContract {
    public interface View2 extends BaseView {
        void showMessages(List<Message> messages);

        void showMoreMessages(List<Message> messages);

        void onDeleteSuccess();

        void onClearSuccess();

        void onNumberSetSuccess();
    }

    public interface Presenter extends BasePresenter2<View2> {
        void loadMessages();

        void loadMessagesByType(String channel);

        void clearMessage(String mid);

        void setMessageNumber(String channel);

        void deleteMessage(String mid);
    }
}
