/*
 * Lists the messages of one category, named by the intent extra cid, through the shared message
 * presenter. Results arrive in showMoreMessages, which puts the unread count in the title and
 * replaces the list. Every successful delete, clear or mark-all-read reloads the same category and
 * posts set_message_number_success on the app event bus. Tapping the toolbar title icon marks all
 * messages read after a confirm dialog. Tapping an item clears it and may open its location page,
 * and a long press deletes it after confirmation.
 */
package com.torlemex.daigou.app.message.logistics;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.message.MessageContract;
import com.torlemex.daigou.app.message.MessagePresenterImpl;
import com.torlemex.daigou.app.message.adapter.OrderMessageAdapter;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.bus.AppEventBus;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

import javax.inject.Inject;

public class LogisticsMessageAcitivity extends AppToolbarActivity implements MessageContract.View2 {

    @BindView(R.id.recycler_message)
    RecyclerView mRecyclerView;
    @Inject
    MessagePresenterImpl presenter;
    /**
     * Read from the intent in initData; it stays null if the extra is missing and is passed to the
     * presenter unchanged.
     */
    private String categoryId;
    private OrderMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic_message;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        statusBar.init();
        toolbar.setTitle(getString(R.string.wuliu_trace));
        presenter.loadMessagesByType(categoryId);
        toolbar.setTitleIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts messages whose read flag equals 1. If the list is empty, or that count
                // covers the whole list, only a toast appears and nothing is sent. For example, 4
                // messages with 3 read give a count of 3, so the confirm dialog is shown.
                List<Message> data = adapter.getData();
                if (data != null && data.size() != 0) {
                    int count = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getRead() == 1) {
                            count++;
                        }
                    }
                    if (data.size() == count) {
                        ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));
                        return;
                    }
                    //设置消息已读
                    DialogUtil.createDialog(activity, getString(R.string.tips), getString(R.string.is_clear_all_message), null, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.setMessageNumber(categoryId);
                        }
                    });
                } else {
                    ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));
                }
            }
        });
    }

    @Override
    protected void onViewInflated(View rootView) {

    }

    @Override
    protected void initData() {
        // The view is attached before the list is built so that presenter callbacks have a target.
        presenter.attachView(this);
        categoryId = getIntent().getStringExtra("cid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new OrderMessageAdapter(null);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is bound before setEmptyView, which inflates its layout against the bound
        // list.
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void onResumed() {

    }

    @Override
    protected void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                List<Message> messageList = adapter.getData();
                if (messageList == null) {
                    return;
                }
                // position indexes the adapter's data directly. The message is cleared by id
                // first, and a web page opens, keyed by the package id, only when the location URL
                // is non-empty.
                Message message = messageList.get(position);
                presenter.clearMessage(message.getId());
                if (!TextUtils.isEmpty(message.getLocation_url())) {
                    Navigator.openWebPageNewTask(activity, message.getPackage_id(), message.getLocation_url());
                }

            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter quickAdapter, View view, final int position) {

                // The captured position is read only when the dialog is confirmed, and the message
                // at that index then is deleted by its id.
                DialogUtil.createDialog(activity, getString(R.string.tips), getString(R.string.is_delete_message), null, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除指定消息
                        presenter.deleteMessage(adapter.getData().get(position).getId());
                    }
                });
                // Returning true consumes the long press, so the plain item click does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Injects the presenter field, which stays null until this has run.
     */
    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both this and showError only reset the empty layout; the current list and title are left as
     * they are.
     */
    @Override
    public void showMessage(String msg) {
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showError(int code, String msg) {
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showMessages(List<Message> messageList) {

    }

    /**
     * A read flag of 0 counts as unread. With 5 messages of which 2 are unread, the title gains
     * "(2)"; with none unread, the title has no suffix. The list is then replaced with the new
     * messages.
     */
    @Override
    public void showMoreMessages(List<Message> messageList) {
        int count = 0;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getRead() == 0) {
                count++;
            }
        }
        toolbar.setTitle(getString(R.string.wuliu_trace) + (count == 0 ? "" : "(" + count + ")"));
        adapter.setNewData(messageList);
    }

    /**
     * Delete, clear and mark-all-read success all respond the same way: reload the current
     * category and post the same string event.
     */
    @Override
    public void onDeleteSuccess() {
        presenter.loadMessagesByType(categoryId);
        AppEventBus.getInstance().post("set_message_number_success");
    }

    @Override
    public void onClearSuccess() {
        presenter.loadMessagesByType(categoryId);
        AppEventBus.getInstance().post("set_message_number_success");

    }

    @Override
    public void onNumberSetSuccess() {
        presenter.loadMessagesByType(categoryId);
        AppEventBus.getInstance().post("set_message_number_success");
    }

    /**
     * Only results that carry data are handled. For request code 19 or 24, the data is returned as
     * this activity's own OK result and the screen closes; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 19:
                setResult(RESULT_OK, data);
                finish();
                break;

            case 24:
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
