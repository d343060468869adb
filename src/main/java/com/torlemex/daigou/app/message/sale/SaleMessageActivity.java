/*
 * Lists one customer's sale messages and lets the user open, clear or delete each one. Dagger
 * injects the MessagePresenterImpl. initViews attaches this activity to it as the view and builds
 * the adapter, and loadData asks for messages by the customer id. The presenter answers through
 * the View2 callbacks, chiefly showMoreMessages, which fills the list. Each delete, clear or
 * number-set success reloads the list and posts the "set_message_number_success" event through
 * EventDispatcher.
 */
package com.torlemex.daigou.app.message.sale;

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
import com.torlemex.daigou.app.message.adapter.SaleMessageAdapter;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.structure.event.EventDispatcher;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.message.Message;

import java.util.List;

import javax.inject.Inject;

public class SaleMessageActivity extends AppToolbarActivity implements MessageContract.View2 {
    @Inject
    MessagePresenterImpl presenter;

    @BindView(R.id.recycler_message)
    RecyclerView mRecyclerView;

    private SaleMessageAdapter adapter;
    /**
     * Read from the "cid" extra in initViews and passed unchanged to every load request; it is
     * null when the extra is missing.
     */
    private String customerId;

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        super.setupToolbar(savedInstanceState);
        statusBar.init();
        toolbar.setTitle(getString(R.string.youuhi_message));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_message;
    }

    @Override
    protected void onContentReady(View view) {

    }

    @Override
    protected void initViews() {
        // The view is attached before any load request, so the presenter's callbacks below always
        // have a target.
        presenter.attachView(this);
        customerId = getIntent().getStringExtra("cid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter starts with no data; rows arrive only through setNewData in
        // showMoreMessages.
        adapter = new SaleMessageAdapter(null);
        mRecyclerView.setLayoutManager(manager);
        // Binding comes before setEmptyView because setEmptyView with a layout id inflates the
        // empty layout into the bound RecyclerView.
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setEmptyView(R.layout.layout_empty);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.loadMessagesByType(customerId);
    }

    @Override
    public void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected BasePresenter2 createPresenter() {
        // No base presenter is returned; the injected MessagePresenterImpl is attached by hand in
        // initViews instead.
        return null;
    }

    @Override
    protected void initListeners() {
        // Uses the adapter built in initViews, so initViews must run before this method.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Message> messageList= SaleMessageActivity.this.adapter.getData();
                if (messageList !=null){
                    Message message = messageList.get(position);
                    presenter.clearMessage(message.getId());
                    // The message is cleared on every tap, but a web page opens only when it has a
                    // non-empty location URL and getExpire() is 0.
                    if (!TextUtils.isEmpty(message.getLocation_url()) && message.getExpire() == 0){
                        // Request code 19 is the case onActivityResult handles, so that page's
                        // result comes back there.
                        Navigator.openWebPage(context,getString(R.string.youuhi_message),message.getLocation_url(),false,19);
                    }

                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the confirm button deletes, using the id of the row at the long-pressed
                // position. Returning true consumes the long press, so no item click follows it.
                DialogUtil.createDialog(context, getString(R.string.tips), getString(R.string.is_delete_message), null, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteMessage(SaleMessageActivity.this.adapter.getData().get(position).getId());
                    }
                });
                return true;
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String s) {
        // The text argument is not shown; this and showEmptyWithCode both just reset the same
        // empty layout.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showEmptyWithCode(int code, String message) {
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showMessages(List<Message> messageList) {

    }

    @Override
    public void showMoreMessages(List<Message> messageList) {
        // Counts the messages whose getRead() is 0. For example, three messages with read values
        // 0, 1 and 0 give 2, and the title becomes the message title followed by "(2)"; a count of
        // 0 leaves the bare title.
        int count = 0;
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getRead() == 0){
                count++;
            }
        }
        toolbar.setTitle(getString(R.string.youuhi_message) + (count == 0?"" : ("(" + count + ")")));
        // Replaces the whole list rather than appending, so each reload shows exactly what the
        // presenter returned.
        adapter.setNewData(messageList);
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads from the presenter rather than editing the adapter locally, then posts the event
        // so listeners of "set_message_number_success" can refresh their own counts.
        presenter.loadMessagesByType(customerId);
        EventDispatcher.getInstance().post("set_message_number_success");
    }

    @Override
    public void onClearSuccess() {
        presenter.loadMessagesByType(customerId);
        EventDispatcher.getInstance().post("set_message_number_success");
    }

    @Override
    public void onNumberSetSuccess() {
        presenter.loadMessagesByType(customerId);
        EventDispatcher.getInstance().post("set_message_number_success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored. Request codes 19 and 24 pass the returned Intent on to
        // this activity's caller as RESULT_OK and close it, while any other code returns at
        // default without finishing.
        if (data != null) {
            switch (requestCode) {
                case 19:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 24:
                    break;
                default:
                    return;
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
