/*
 * Shows the message center screen. Four header rows, and a list of per-channel message summaries,
 * each open one channel's message page, and the toolbar title carries the unread count.
 * MessagePresenterImpl loads the summaries and marks channels read. HomePresenter reports unread
 * counts through showMessageCount. After marking read, onNumberSetSuccess reloads the list and
 * posts a string event that this screen also receives, which reloads the counts. A result coming
 * back under request code 19 or 24 is passed on to the caller, and the screen closes.
 */
package com.torlemex.daigou.app.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.main.HomeContract;
import com.torlemex.daigou.app.main.HomePresenter;
import com.torlemex.daigou.app.message.adapter.SystemMessageBottomAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.mvp.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.activity.AppToolbarActivity;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.home.FreeZoom;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.main.MessageReadNumber;
import com.torlemex.daigou.models.remote.message.Message;
import com.torlemex.daigou.models.result.ResultBean;
import com.torlemex.daigou.ui.SimpleDividerDecoration;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Implements both view contracts so that the two injected presenters can attach this same
 * activity; the HomeContract callbacks other than showMessageCount are left empty.
 */
public class MessageActivity extends AppToolbarActivity implements HomeContract.HomeContractView, MessageContract.View2 {
    @BindView(R.id.linear_top_sys_msg)
    LinearLayout mLinearTopSysMsg;
    @BindView(R.id.linear_top_order_msg)
    LinearLayout mLinearTopOrderMsg;
    @BindView(R.id.linear_top_wuliu_msg)
    LinearLayout mLinearTopWuliuMsg;
    @BindView(R.id.linear_top_youhui_msg)
    LinearLayout mLinearTopYouhuiMsg;
    @BindView(R.id.recycler_message)
    RecyclerView mRecyclerMessage;
    @BindView(R.id.relativeLayout_clean)
    RelativeLayout mRelativeLayoutClean;
    @BindView(R.id.iv_tps)
    ImageView mImageViewTps;

    @Inject
    MessagePresenterImpl presenter;
    @Inject
    HomePresenter mainPresenter;

    /**
     * bindListeners dereferences this, so it relies on setupViews having created it first.
     */
    private SystemMessageBottomAdapter messageAdapter;
    /**
     * Holds the event-bus subscription made in bindListeners until onDestroy clears it.
     */
    @Inject
    RxDisposable appComponent;

    /**
     * Latest unread total from showMessageCount; the toolbar icon uses it to choose between a
     * toast and the clear-all dialog, and it stays 0 until a count arrives.
     */
    int unreadCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void setupToolbar(Bundle savedInstanceState) {
        super.setupToolbar(savedInstanceState);
        mToolbarHelper.showTitleIcon();
        // Results of these two loads come back through showMessages and showMessageCount.
        presenter.loadMessages();
        mainPresenter.loadMessageNumbers();
        mToolbar.setTitle(getString(R.string.message));
        mToolbar.setTitleIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (unreadCount == 0) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.not_need_clear_read_msg));
                } else {
                    DialogUtil.createDialog(mContext,
                            getString(R.string.tips),
                            getString(R.string.is_clear_all_message),
                            null,
                            getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // "all" is the channel value sent to markChannelRead; on
                                    // success the presenter calls onNumberSetSuccess.
                                    presenter.setMessageNumber("all");
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        // Both presenters call back into the view from their results, so it is attached here.
        presenter.attachView(this);
        mainPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerMessage.setLayoutManager(manager);
        messageAdapter = new SystemMessageBottomAdapter(null);
        final SimpleDividerDecoration itemDecoration = new SimpleDividerDecoration(mContext, 3, R.color.bg_color);
        mRecyclerMessage.addItemDecoration(itemDecoration);
        mRecyclerMessage.setAdapter(messageAdapter);
        //是否显示清空已读
        boolean isShow = SpUtil.getInstance().getBoolean("is_clean_tip_show", false);
        if (!isShow) {
            // Any stored value other than "cn", null included, picks the ic_sldfa image.
            String language = SpUtil.getInstance().getString("LANGUAGE");
            if ("cn".equals(language)) {
                mImageViewTps.setImageResource(R.drawable.ic_clean_tip);
            } else {
                mImageViewTps.setImageResource(R.drawable.ic_sldfa);
            }
            mRelativeLayoutClean.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void bindListeners() {
        // Each header row opens one page type with a fixed string: system "1", sale "2", order
        // "3", logistics "4".
        mLinearTopOrderMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openOrderMessages(mContext, "3", 19);
            }
        });
        mLinearTopSysMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openSystemMessages(mContext, "1", 19);
            }
        });
        mLinearTopWuliuMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openLogisticsMessages(mContext, "4", 19);
            }
        });
        mLinearTopYouhuiMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openSaleMessages(mContext, "2", 19);
            }
        });
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored until the list holds at least four summaries, since positions
                // 0 to 3 are read by index; position 4 or beyond matches no case and does nothing.
                if (messageAdapter.getData() == null || messageAdapter.getData().size() < 4) return;
                // Each position is tied to one page type and passes that summary's cid, so the
                // list must arrive in the order system, order, logistics, sale.
                switch (position) {
                    case 0:
                        Navigator.openSystemMessages(mContext,
                                messageAdapter.getData().get(0).getCid(),19);
                        //跳转系统消息
                        break;
                    case 1:
                        //跳转订单消息
                        Navigator.openOrderMessages(mContext,
                                messageAdapter.getData().get(1).getCid(),19);
                        break;
                    case 2:
                        //跳转物流消息
                        Navigator.openLogisticsMessages(mContext,
                                messageAdapter.getData().get(2).getCid(),19);
                        break;
                    case 3:
                        //跳转优惠消息
                        Navigator.openSaleMessages(mContext,
                                messageAdapter.getData().get(3).getCid(),19);
                        break;
                }
            }
        });
        // Receives the string posted by onNumberSetSuccess; keeping the subscription in
        // appComponent lets onDestroy end it.
        appComponent.add(EventBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                handleEvent(s);
            }

            public void handleEvent(String event) {
                // Other strings on the bus are ignored; a match refreshes the unread count, and
                // with it the toolbar title, as well as the summary list.
                if ("set_message_number_success".equals(event)){
                    mainPresenter.loadMessageNumbers();
                    presenter.loadMessages();
                }
            }
        }));
        mRelativeLayoutClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing true makes setupViews keep the tip hidden on later openings.
                SpUtil.getInstance().putBoolean("is_clean_tip_show",true);
                mRelativeLayoutClean.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void injectDependencies() {
        // presenter, mainPresenter and appComponent stay null until this inject call fills them.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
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
    public void showToast(String message) {

    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showMessages(List<Message> messages) {
        messageAdapter.setNewData(messages);
    }

    @Override
    public void showMoreMessages(List<Message> messages) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onClearSuccess() {

    }

    @Override
    public void onNumberSetSuccess() {
        // The list is reloaded directly, and the posted event lets every subscriber, this screen
        // included, refresh its unread count.
        presenter.loadMessages();
        EventBus.getInstance().post("set_message_number_success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent leaves this screen open, whatever the request code.
        if (data != null) {
            switch (requestCode) {
                // 19 matches the value given to each Navigator call in this class, and 24 is
                // handled the same way: the result is handed back to the starter and the screen
                // closes.
                case 19:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case 24:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void showProduceList(CommList<List<HomeProduce>> produces) {

    }

    @Override
    public void showPictureList(CommList<List<Picture>> pictureLists) {

    }

    @Override
    public void showMessageCount(List<MessageReadNumber> list) {
        // Only the first entry is used. Example: a first entry with num 5 sets unreadCount to 5
        // and the title to the message string plus "(5)". An empty list, or num 0, resets the
        // count and shows the bare title.
        if (list.size() > 0 && list.get(0).getNum() != 0) {
            unreadCount = list.get(0).getNum();
            mToolbar.setTitle(getString(R.string.message) + "(" + list.get(0).getNum() + ")");
        } else {
            unreadCount = 0;
            mToolbar.setTitle(getString(R.string.message));
        }
    }

    @Override
    public void showFreeZoomList(List<FreeZoom> freeZoomList) {

    }

    @Override
    public void showFreeZoom(FreeZoom freeZoom) {

    }

    @Override
    public void showResult(ResultBean result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the event-bus subscription stops a destroyed activity from still reacting to
        // posted events.
        if (appComponent != null) {
            appComponent.clear();
        }
    }
}
