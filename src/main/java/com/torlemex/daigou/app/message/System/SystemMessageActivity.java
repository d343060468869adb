/*
 * Shows one category of messages in a list and lets the user mark them as read or delete them; the
 * category id comes from the launching intent's "cid" extra. The injected presenter is attached
 * with this activity as its view and is given categoryId for every load, mark, clear and delete.
 * Each success callback reloads the category and posts "set_message_number_success" on the event
 * bus. The list itself is filled only by showMoreMessages, which also puts the count of entries
 * with read flag 0 in the title. Item taps open other screens, and when those return data with
 * request code 19 or 24 this activity passes it on and finishes.
 */
package com.torlemex.daigou.app.message.System;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.message.MessageContract;
import com.torlemex.daigou.app.message.MessagePresenterImpl;
import com.torlemex.daigou.app.message.adapter.SystemMessageAdapter;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

import javax.inject.Inject;

/**
 * 系统消息Activity
 */

public class SystemMessageActivity extends AppToolbarActivity implements MessageContract.View2 {

    /**
     * Set by injectDependencies through the members injector; createPresenter returns null, so
     * this field is the presenter every call in this activity goes through.
     */
    @Inject
    MessagePresenterImpl presenter;
    @BindView(R.id.recycler_message)
    RecyclerView mRecyclerView;

    private SystemMessageAdapter adapter;
    /**
     * Read from the "cid" intent extra in initRecyclerView and null before that or when the extra
     * is absent; it is passed unchanged to every presenter call that takes a category.
     */
    private String categoryId;

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        super.setupToolbar(savedInstanceState);
        helper.init();
        // The result is not used here; the list and title change only when showMoreMessages is
        // called.
        presenter.loadMessagesByType(categoryId);
        titleBar.setTitle(getString(R.string.system_message));
        titleBar.setTitleIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts entries whose read flag is 1; when every entry has it, there is nothing
                // to clear, so a toast is shown instead of a dialog, e.g. 4 entries all with flag
                // 1 gives cleardNum 4, equal to size.
                List<Message> messages = adapter.getData();
                if (messages != null && messages.size() != 0) {
                    int cleardNum = 0;
                    for (int i = 0; i < messages.size(); i++) {
                        Message msg = messages.get(i);
                        if (msg.getRead() == 1) {
                            cleardNum++;
                        }
                    }
                    if (messages.size() == cleardNum) {
                        ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));
                        return;
                    }
                    // Only the confirm listener is given; confirming asks the presenter to mark
                    // the whole category, and onNumberSetSuccess then reloads it.
                    DialogUtil.createDialog(activity, getString(R.string.tips), getString(R.string.is_clear_all_message), null,
                            getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.setMessageNumber(categoryId);
                                }
                            });
                } else {
                    // An empty list gets the same toast as a list where every entry is already
                    // marked.
                    ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void onClickView(View view) {

    }

    @Override
    protected void initRecyclerView() {
        presenter.attachView(this);
        // categoryId is set here, after attachView, so presenter calls made before this line
        // receive null.
        categoryId = getIntent().getStringExtra("cid");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Starts with no data; layout_empty set below is shown while the list stays empty,
        // including after an error callback.
        adapter = new SystemMessageAdapter(null);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter shadows the field, so the outer class name is
                // used to reach the field.
                List<Message> messages = SystemMessageActivity.this.adapter.getData();
                if (messages != null) {
                    Message bean = messages.get(position);
                    // Every tap sends clearMessage for the item's id before any navigation,
                    // whatever its msg_id is.
                    presenter.clearMessage(bean.getId());
                    // msg_id "2" opens the item's location_url titled with its title under request
                    // code 19, which onActivityResult handles; "1" opens the mobile input screen;
                    // any other value only triggers the clear call.
                    if ("2".equals(bean.getMsg_id())) {
                        Navigator.openWebPage(activity, bean.getTitle(), bean.getLocation_url(), false, 19);
                    } else if ("1".equals(bean.getMsg_id())) {
                        Navigator.openMobileInput(activity);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogUtil.createDialog(activity, getString(R.string.tips), getString(R.string.is_delete_message), null,
                        getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteMessage(SystemMessageActivity.this.adapter.getData().get(position).getId());
                            }
                        });
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void injectDependencies() {
        // Building the component and calling inject is what sets the presenter field.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Errors only reset the empty view; any rows already shown stay.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showErrorCode(int code, String msg) {
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showMessages(List<Message> msgList) {
        // The list passed in is ignored; the category is reloaded instead, and the count-change
        // event is posted.
        presenter.loadMessagesByType(categoryId);
        EventBus.getDefault().post("set_message_number_success");
    }

    @Override
    public void showMoreMessages(List<Message> msgList) {
        // 标题显示未读消息数量
        int count = 0;
        // Counts entries with read flag 0 for the title, e.g. 5 entries with two zeros give
        // "…(2)"; a count of 0 leaves the plain title.
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getRead() == 0) {
                count++;
            }
        }
        titleBar.setTitle(getString(R.string.system_message) + (count == 0 ? "" : ("(" + count + ")")));
        // Replaces the adapter's whole data set with the new list.
        adapter.setNewData(msgList);
    }

    @Override
    public void onDeleteSuccess() {
        presenter.loadMessagesByType(categoryId);
        // Same reload-and-post step as the other success callbacks, so subscribers to this string
        // can refresh their counts.
        EventBus.getDefault().post("set_message_number_success");
    }


    @Override
    public void onClearSuccess() {
        presenter.loadMessagesByType(categoryId);
        EventBus.getDefault().post("set_message_number_success");
    }

    @Override
    public void onNumberSetSuccess() {
        presenter.loadMessagesByType(categoryId);
        EventBus.getDefault().post("set_message_number_success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is passed on and the activity stays open, even for codes 19
        // and 24.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Codes 19 and 24 both forward the returned intent as RESULT_OK and close this screen;
            // any other code is ignored.
            case 19:
                setResult(RESULT_OK, data);
                finish();
                break;
            case 24:
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }
}
