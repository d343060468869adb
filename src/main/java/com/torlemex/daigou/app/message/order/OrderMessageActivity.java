/*
 * Shows the messages of one category, whose id comes from the "cid" intent extra, and lets the
 * user mark them read or delete them. initData attaches this activity to the injected presenter
 * and sets up the list adapter. The presenter's loadMessagesByType result arrives through
 * showMoreMessages, which refreshes both the list and the unread count in the toolbar title. Taps,
 * long presses and the toolbar title icon call clearMessage, deleteMessage or setMessageNumber on
 * the presenter. Each of the three success callbacks reloads the list and posts
 * "set_message_number_success" on the shared EventBus.
 */
package com.torlemex.daigou.app.message.order;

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
import com.torlemex.daigou.app.message.adapter.OrderMessageSimpleAdapter;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

import javax.inject.Inject;

public class OrderMessageActivity extends AppToolbarActivity implements MessageContract.View2 {

    @BindView(R.id.recycler_message)
    RecyclerView mRecyclerView;
    @Inject
    MessagePresenterImpl presenter;
    /**
     * Holds the displayed messages; the click handlers index into its getData list, so their
     * positions match what is on screen.
     */
    private OrderMessageSimpleAdapter mAdapter;
    /**
     * Category id read from the "cid" extra in initData; every load and bulk-clear call on the
     * presenter uses it, and a missing extra leaves it null.
     */
    private String mCid;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        mToolbar.setTitle(getString(R.string.order_message));
        mStatusBarHelper.init();
        // The loaded list is applied in showMoreMessages, not in showMessages, which is empty.
        presenter.loadMessagesByType(mCid);
        // The title icon marks the whole category read, but only after a confirmation dialog, and
        // only when at least one unread message is shown.
        mToolbar.setTitleIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Message> data = mAdapter.getData();
                // An empty or null list has nothing to clear, so a toast is shown and no dialog
                // opens.
                if (data == null || data.size() == 0) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));

                    return;
                }
                // Counts messages whose getRead() is 1; if every message is read, for example 4 of
                // 4, there is nothing to clear.
                int num = 0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getRead() == 1) {
                        num++;
                    }
                }
                if (data.size() == num) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));

                    return;
                }

                DialogUtil.createDialog(mActivity, getString(R.string.tips), getString(R.string.is_clear_all_message),
                        null, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On confirm, the presenter sets the count for the whole category;
                                // onNumberSetSuccess then reloads the list.
                                presenter.setMessageNumber(mCid);
                            }
                        });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_order_message;
    }

    @Override
    protected void onViewCreated(View rootView) {

    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        mCid = getIntent().getStringExtra("cid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Starts with no data; the empty layout set below shows until showMoreMessages supplies a
        // list.
        mAdapter = new OrderMessageSimpleAdapter(null);
        mRecyclerView.setLayoutManager(manager);
        // Binding happens before setEmptyView(int), which inflates the empty layout against the
        // bound RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindListeners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Message> data = mAdapter.getData();
                if (data != null) {
                    // Marks the tapped message via clearMessage by its id. If the message has a
                    // location URL, it is opened as a web page with request code 19, so
                    // onActivityResult can pass that page's result on.
                    Message message = data.get(position);
                    presenter.clearMessage(message.getId());
                    if (!TextUtils.isEmpty(message.getLocation_url()))
                        Navigator.openWebPage(mActivity, message.getTitle(), message.getLocation_url(),
                                false, 19);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogUtil.createDialog(mActivity, getString(R.string.tips), getString(R.string.is_delete_message),
                        null, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Looks up the id at the long-pressed position when the dialog is
                                // confirmed, not when the press happens.
                                presenter.deleteMessage(mAdapter.getData().get(position).getId());
                            }
                        });

                // Returning true reports the long press as handled.
                return true;
            }
        });
    }

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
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

    @Override
    public void showError(String error) {
        // On an error the empty layout is set again and no message is shown to the user.
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showErrorCode(int errorCode, String errorMessage) {
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showMessages(List<Message> messages) {

    }

    @Override
    public void showMoreMessages(List<Message> list) {
        // Counts unread messages, those whose getRead() is 0. With 2 of 5 unread the title becomes
        // the order-message string plus "(2)"; with none, no suffix is added.
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRead() == 0)
                num++;
        }
        toolbar.setTitle(getString(R.string.order_message) + (num == 0 ? "" : "(" + num + ")"));
        // Replaces the adapter's whole list with the new result.
        mAdapter.setNewData(list);
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads this category and broadcasts "set_message_number_success" so EventBus
        // subscribers can react to the changed read state.
        presenter.loadMessagesByType(mCid);
        EventBus.getInstance().post("set_message_number_success");
    }

    @Override
    public void onClearSuccess() {
        presenter.loadMessagesByType(mCid);
        EventBus.getInstance().post("set_message_number_success");
    }

    @Override
    public void onNumberSetSuccess() {
        presenter.loadMessagesByType(mCid);
        EventBus.getInstance().post("set_message_number_success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result intent is forwarded. For request codes 19 and 24 it is returned
        // to this activity's caller with RESULT_OK, and the activity then finishes.
        if(data != null){
            switch (requestCode){
                case 19:
                    setResult(RESULT_OK,data);
                    finish();
                    break;
                case 24:
                    setResult(RESULT_OK,data);
                    finish();
                    break;
            }
        }
    }
}
