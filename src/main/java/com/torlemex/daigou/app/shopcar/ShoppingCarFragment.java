/*
 * Shows the shopping cart as two lists, a featured list and a regular list, each backed by a
 * ShopAdapter, and keeps the user's choice in only one of them at a time through choseMode.
 * Adapter tap callbacks and the bottom bar buttons update choice flags and totals, then send
 * requests through ShoppingCarPresenter. Its replies come back through the View2 callbacks, which
 * read state left by the request, such as the edit positions, posterEdited and swipeDeleted.
 * showStyleCart refills both lists and resets choseMode to 0. initRecyclerViews must build both
 * adapters before bindListeners binds to them, and initViews creates freeShippingGoods, which the
 * listeners and event handlers use.
 */
package com.torlemex.daigou.app.shopcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlemex.daigou.ActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.alibaba.AliMainAcitivity;
import com.torlemex.daigou.app.login.MobileInputContract;
import com.torlemex.daigou.app.login.MobileInputPresenter;
import com.torlemex.daigou.app.shopcar.adapter.ShopAdapter;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.bus.EventBus;
import com.torlemex.daigou.common.structure.bus.event.LoadUrlEvent;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.cart.ConfirmShop;
import com.torlemex.daigou.models.remote.cart.EditNum;
import com.torlemex.daigou.models.remote.cart.Good;
import com.torlemex.daigou.models.remote.cart.Shop;
import com.torlemex.daigou.models.remote.cart.StyleCart;
import com.torlemex.daigou.models.remote.cart.Zoom;
import com.torlemex.daigou.utils.SignUtil;
import com.torlemex.daigou.wxapi.WXApiCallbacks;
import com.torlemex.daigou.wxapi.WeChatHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Acts as the view for three presenters: loginPresenter for the email and phone checks,
 * cartPresenter for cart requests, and wxPresenter, whose callback is set to this fragment in
 * initRecyclerViews.
 */
public class ShoppingCarFragment extends BaseFragment implements MobileInputContract.View2, ShoppingCarContract.View2, WXApiCallbacks.WeChatCallback {

    /**
     * Holds the two event bus subscriptions made in bindListeners; onDestroy clears it.
     */
    @Inject
    RxDisposable subscriptions;
    @Inject
    MobileInputPresenter loginPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_manger)
    TextView mTvMagner;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.iv_top_all_chose)
    ImageView mIvTopAllChose;
    @BindView(R.id.iv_poster_all_chose)
    ImageView mIvPosterAllChose;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.linear_combined)
    LinearLayout mLinearCombined;
    @BindView(R.id.tv_combined)
    TextView mTvCombined;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_poster_delete)
    TextView mTvPosterDelete;
    @BindView(R.id.tv_top_all_chose)
    TextView mTvTopAllChose;
    @BindView(R.id.tv_poster_all_chose)
    TextView mTvPosterAllChose;
    @BindView(R.id.relativeLayout_mange)
    RelativeLayout mRelativeLayoutMange;
    @BindView(R.id.relativeLayout_poster_mange)
    RelativeLayout mRelativeLayoutPosterMange;
    @BindView(R.id.recycler_poster_view)
    RecyclerView mRecyclerViewPoster;
    /**
     * Adapter of the regular list, built over shopList in initRecyclerViews, so the fragment edits
     * shopList and then notifies the adapter.
     */
    private ShopAdapter shopAdapter;
    private List<Shop> shopList;
    /**
     * Adapter of the featured list, built over posterShopList; its all-choose, delete and edit
     * controls are separate from the regular ones.
     */
    private ShopAdapter posterAdapter;
    @Inject
    ShoppingCarPresenter cartPresenter;
    @Inject
    WeChatHelper wxPresenter;
    /**
     * Mirror the two all-choose icons; updateAllChoseState, showCartList and showStyleCart reset
     * them when the lists change.
     */
    boolean allChosePoster;
    boolean allChoseTop;
    /**
     * Toggled by the manage text; it shows or hides both delete bars together.
     */
    boolean manageMode;
    private List<Shop> posterShopList;
    /**
     * Chosen featured goods flagged getFree_shipping_99 == 1; the tap listeners refuse any choice
     * that would make it hold more than one, and onUserInfoLoaded hands it to removeChosenGoods.
     */
    private Set<Good> freeShippingGoods;
    int choseMode = 0;// 0：未选，1：精选商品，2：购物车商品
    /**
     * editShopPos, editGoodPos and editNum hold the one pending quantity edit of the regular list;
     * showEditNum reads them, and a second edit sent before the reply overwrites them.
     */
    int editShopPos;
    int editGoodPos;
    int editNum;
    /**
     * The same single pending edit slot for the featured list, read by showEditNum when
     * posterEdited is true.
     */
    int posterShopPos;
    int posterGoodPos;
    int posterEditNum;
    /**
     * Whether the last edit request was sent from the featured list.
     */
    boolean posterEdited;
    /**
     * Whether the pending delete is of a swiped good, which has left the screen already.
     */
    boolean swipeDeleted;

    public static ShoppingCarFragment newInstance() {
        Bundle args = new Bundle();
        ShoppingCarFragment fragment = new ShoppingCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcar;
    }

    /**
     * The base class gets the login presenter, not the cart presenter, which is attached by hand
     * in initRecyclerViews.
     */
    @Override
    protected BasePresenter2 getPresenter() {
        return loginPresenter;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getToastUtil().showShort(msg);
    }

    @Override
    protected void bindListeners() {
        // A reload event clears the free-shipping set before reloading, since showStyleCart
        // replaces the featured goods and resets choseMode to 0.
        subscriptions.add(EventBus.getDefault().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        handleEvent(s);
                    }

                    public void handleEvent(String event) {
                        if ("accountCheckSuccessCartReload".equals(event) || "accountCheckSuccessCart".equals(event)) {
                            freeShippingGoods.clear();
                            cartPresenter.loadStyleCart();
                        }
                    }
                }));
        // WeChat load requests from the bus go straight to wxPresenter, which calls back this
        // fragment as set in initRecyclerViews.
        subscriptions.add(EventBus.getDefault().toObservable(LoadUrlEvent.class)
                .subscribe(new Action1<LoadUrlEvent>() {
                    @Override
                    public void call(LoadUrlEvent s) {
                        handleWeChatEvent(s);
                    }

                    public void handleWeChatEvent(LoadUrlEvent event) {
                        wxPresenter.loadUrl(event.url, event.params);
                    }
                }));
        mIvTopAllChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the regular list is refused while featured goods are chosen.
                if (choseMode == 1) {
                    ToastUtils.showShort(getString(R.string.poster_canont_chose_daigou_tips));
                } else {
                    allChoseTop = !allChoseTop;
                    mIvTopAllChose.setImageResource(allChoseTop ? R.drawable.ic_chose : R.drawable.ic_unchose);
                    shopAdapter.setAllChose(allChoseTop);
                    // mTvAllPrice shows the raw total, mTvCurrent the converted one from
                    // formatPrice.
                    mTvAllPrice.setText(shopAdapter.getTotalPrice() + "");
                    mTvCurrent.setText(formatPrice(shopAdapter.getTotalPrice()));

                    // Only a full choice sets mode 2 here; clearing it frees both lists for a new
                    // choice.
                    if (allChoseTop) {
                        choseMode = 2;
                    } else {
                        choseMode = 0;
                    }
                }
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the chosen regular goods; swipeDeleted stays false, so onUserInfoLoaded
                // drops them from the list.
                String ids = joinCartIds(shopAdapter.getChosenGoods());
                if (!TextUtils.isEmpty(ids)) {
                    cartPresenter.loadUser(ids);
                } else {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_good));
                }
            }
        });
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mode picks which list's chosen goods are paid for; in mode 0 ids stays null
                // and the toast asks for a choice.
                String ids = null;
                if (choseMode == 1) {
                    ids = joinCartIds(posterAdapter.getChosenGoods());
                } else if (choseMode == 2) {
                    ids = joinCartIds(shopAdapter.getChosenGoods());
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_good));
                } else {
                    // showConfirmShop reads choseMode again to pick the order screen.
                    cartPresenter.loadConfirmShop(ids);
                }

            }
        });
        shopAdapter.bindToRecyclerView(mRecyclerView);
        shopAdapter.setEmptyView(R.layout.layout_empty_cart);
        // Both adapters share ShopActionListener; good is -1 when a whole shop was tapped, else
        // the good's index in that shop.
        shopAdapter.setListener(new ShopAdapter.ShopActionListener() {
            @Override
            public void onShopChose(int shop, int good) {
                if (choseMode == 1) {
                    ToastUtils.showShort(getString(R.string.poster_canont_chose_daigou_tips));
                    // The adapter toggled a tapped shop before asking; the refused toggle is undone.
                    if (good == -1) {
                        shopAdapter.getData().get(shop).setChose(false);
                        for (Good g : shopAdapter.getData().get(shop).getGoods()) g.setChose(false);
                    }
                } else {
                    // For a single good the adapter only reports the tap, so the good is toggled
                    // here; the shop's mark then follows whether all its goods are chosen.
                    if (good != -1) {

                        Good gd = shopAdapter.getData().get(shop).getGoods().get(good);
                        gd.setChose(!gd.isChose());

                        //判断店铺是否全选
                        boolean shopChose = shopAdapter.isShopAllChose(shop);
                        //当选中一件商品，判断店铺是否全选 ，如果全选，店铺也被选中。未全选，店铺反选。
                        if (shopChose) {
                            shopAdapter.getData().get(shop).setChose(true);
                        } else {
                            shopAdapter.getData().get(shop).setChose(false);
                        }
                    }
                    // Totals and icons are refreshed from the adapter after every accepted tap,
                    // and the mode follows whether any regular good is still chosen.
                    allChoseTop = shopAdapter.isAllChose();
                    mTvAllPrice.setText(shopAdapter.getTotalPrice() + "");
                    updateAllChoseState();
                    mIvTopAllChose.setImageResource(allChoseTop ? R.drawable.ic_chose : R.drawable.ic_unchose);
                    shopAdapter.notifyDataSetChanged();
                    mTvCurrent.setText(formatPrice(shopAdapter.getTotalPrice()));

                    if (shopAdapter.hasChosenGoods()) {
                        choseMode = 2;
                    } else {
                        choseMode = 0;
                    }
                }

            }

            @Override
            public void onGoodIncrease(int shop, int good, int num) {
                editShopNum(shop, good, num);
            }

            @Override
            public void onGoodDecrease(int shop, int good, int num) {
                editShopNum(shop, good, num);
            }

            @Override
            public void onGoodNumberInput(int shop, int good, int num) {
                editShopNum(shop, good, num);
            }

            // A swiped good is removed through the same request as the delete button.
            @Override
            public void onGoodDelete(Good good) {
                deleteSwipedGood(good);
            }
        });

        // Tapping the empty cart view switches the host's tab bar to its first tab; a host other
        // than MainActivity is cast to AliMainAcitivity.
        shopAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).mTabLayout.setCurrentTab(0);
                } else {
                    ((AliMainAcitivity) getActivity()).mTabLayout.setCurrentTab(0);
                }
            }
        });
        mTvPosterDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = joinCartIds(posterAdapter.getChosenGoods());
                if (!TextUtils.isEmpty(ids)) {
                    cartPresenter.loadUser(ids);
                } else {
                    ToastUtil.getToastUtil().showShort(getString(R.string.please_chose_good));
                }
            }
        });
        mIvPosterAllChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refused while regular goods are chosen.
                if (choseMode == 2) {
                    ToastUtils.showShort(getString(R.string.poster_canont_chose_daigou_tips));
                } else {
                    //防止默认两个99元商品
                    int d = 0;
                    for (int i = 0; i < posterAdapter.getData().size(); i++) {
                        for (int j = 0; j < posterAdapter.getData().get(i).getGoods().size(); j++) {
                            if (posterAdapter.getData().get(i).getGoods().get(j).getFree_shipping_99() == 1) {
                                d++;
                            }
                            if (d > 1) break;
                        }
                    }
                    if (d > 1) {
                        ToastUtils.showShort(getString(R.string.count99_tips));
                    } else {
                        // All-choose doesn't touch freeShippingGoods; the count above keeps it
                        // from choosing more than one free-shipping good this way.
                        allChosePoster = !allChosePoster;
                        mIvPosterAllChose.setImageResource(allChosePoster ? R.drawable.ic_chose : R.drawable.ic_unchose);
                        posterAdapter.setAllChose(allChosePoster);
                        mTvAllPrice.setText(posterAdapter.getTotalPrice() + "");
                        mTvCurrent.setText(formatPrice(posterAdapter.getTotalPrice()));
                        if (allChosePoster) {
                            choseMode = 1;
                        } else {
                            choseMode = 0;
                        }
                    }
                }
            }
        });
        // Same as the regular listener with the modes swapped, plus the free-shipping rule that
        // allows at most one chosen good flagged getFree_shipping_99 == 1.
        posterAdapter.setListener(new ShopAdapter.ShopActionListener() {
            @Override
            public void onShopChose(int shop, int good) {

                if (choseMode == 2) {
                    ToastUtils.showShort(getString(R.string.poster_canont_chose_daigou_tips));
                    if (good == -1) {
                        posterAdapter.getData().get(shop).setChose(false);
                        for (Good g : posterAdapter.getData().get(shop).getGoods()) g.setChose(false);
                    }
                } else {
                    if (good != -1) {

                        // Toggled here as in the regular list, then checked against the
                        // free-shipping rule.
                        Good gd = posterAdapter.getData().get(shop).getGoods().get(good);
                        gd.setChose(!gd.isChose());

                        //不能选购两件包邮
                        if (gd.getFree_shipping_99() == 1) {
                            if (gd.isChose()) {
                                freeShippingGoods.add(gd);
                            } else {

                                freeShippingGoods.remove(gd);
                            }
                            Logger.e("setSize>" + freeShippingGoods.size());
                            if (freeShippingGoods.size() > 1) {
                                freeShippingGoods.remove(gd);
                                gd.setChose(!gd.isChose());
                                posterAdapter.notifyDataSetChanged();
                                ToastUtils.showShort(getString(R.string.count99_tips));
                                Logger.e("setSize>" + freeShippingGoods.size());
                                return;
                            }
                        }


                        //判断店铺是否全选
                        boolean shopChose = posterAdapter.isShopAllChose(shop);
                        //当选中一件商品，判断店铺是否全选 ，如果全选，店铺也被选中。未全选，店铺反选。
                        if (shopChose) {
                            posterAdapter.getData().get(shop).setChose(true);
                        } else {
                            posterAdapter.getData().get(shop).setChose(false);
                        }
                    } else {
                        // The adapter toggled the whole shop, so the set is rebuilt for its goods.
                        Shop sp = posterAdapter.getData().get(shop);
                        // Built from a copy so the set changes only after the check: other shops'
                        // free goods plus this shop's chosen ones. Example: the set holds A from
                        // another shop and the shop with free good C is turned on; chosen becomes
                        // {A, C}, so the shop and its goods go back to unchosen and chosen falls
                        // back to {A}.
                        Set<Good> chosen = new HashSet<>(freeShippingGoods);
                        chosen.removeAll(sp.getGoods());
                        for (Good g : sp.getGoods()) {
                            if (g.isChose() && g.getFree_shipping_99() == 1) chosen.add(g);
                        }
                        //不能选购两件包邮
                        if (chosen.size() > 1) {
                            sp.setChose(false);
                            for (Good g : sp.getGoods()) g.setChose(false);
                            chosen.removeAll(sp.getGoods());
                            ToastUtils.showShort(getString(R.string.count99_tips));
                        }
                        freeShippingGoods.clear();
                        freeShippingGoods.addAll(chosen);
                    }

                    // Same refresh as the regular list, with mode 1 while any featured good is
                    // chosen.
                    allChosePoster = posterAdapter.isAllChose();
                    mTvAllPrice.setText(posterAdapter.getTotalPrice() + "");
                    updateAllChoseState();
                    mIvPosterAllChose.setImageResource(allChosePoster ? R.drawable.ic_chose : R.drawable.ic_unchose);
                    posterAdapter.notifyDataSetChanged();
                    mTvCurrent.setText(formatPrice(posterAdapter.getTotalPrice()));
                    if (posterAdapter.hasChosenGoods()) {
                        choseMode = 1;
                    } else {
                        choseMode = 0;
                    }
                }

            }

            @Override
            public void onGoodIncrease(int shop, int good, int num) {
                editPosterNum(shop, good, num);
            }

            @Override
            public void onGoodDecrease(int shop, int good, int num) {
                editPosterNum(shop, good, num);
            }

            @Override
            public void onGoodNumberInput(int shop, int good, int num) {
                editPosterNum(shop, good, num);
            }

            @Override
            public void onGoodDelete(Good good) {
                deleteSwipedGood(good);
            }
        });
        mTvMagner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageMode = !manageMode;
                updateManageMode();
            }
        });
    }

    /**
     * Both delete bars share manageMode; the label switches between the complete and manage
     * strings.
     */
    private void updateManageMode() {
        mRelativeLayoutPosterMange.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        mRelativeLayoutMange.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        mTvMagner.setText(manageMode ? getString(R.string.compete) : getString(R.string.mange));
    }

    /**
     * The indexes come from the featured adapter and are used on posterShopList, the list it was
     * built over; posterEdited tells showEditNum where the reply goes.
     */
    private void editPosterNum(int shop, int good, int num) {
        Good gd = posterShopList.get(shop).getGoods().get(good);
        posterShopPos = shop;
        posterGoodPos = good;
        posterEditNum = num;
        posterEdited = true;
        cartPresenter.editNum(gd.getCart_id(), String.valueOf(num));
    }

    /**
     * A good swiped off the screen is deleted on the server too; the chosen goods stay.
     */
    private void deleteSwipedGood(Good good) {
        // Dropped from the set so a swiped free-shipping good no longer blocks choosing another.
        freeShippingGoods.remove(good);
        swipeDeleted = true;
        // Sends the single cart id; onUserInfoLoaded reads swipeDeleted to keep the chosen goods.
        cartPresenter.loadUser(good.getCart_id());
    }

    /**
     * Same as editPosterNum for the regular list, clearing posterEdited.
     */
    private void editShopNum(int shop, int good, int num) {
        Good gd = shopList.get(shop).getGoods().get(good);
        editShopPos = shop;
        editGoodPos = good;
        editNum = num;
        posterEdited = false;
        cartPresenter.editNum(gd.getCart_id(), String.valueOf(num));
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    protected void initViews() {
        loadData();
        cartPresenter.loadStyleCart();
        tvTitle.setText(getString(R.string.shop_car));
        mTvTips.setText(getString(R.string.no_contrain_contry_train_pay));
        mTvCombined.setText(getString(R.string.combined));
        mTvPay.setText(getString(R.string.jiesuan));
        mTvTopAllChose.setText(getString(R.string.all_chose));
        mTvDelete.setText(getString(R.string.delete));
        mTvPosterDelete.setText(getString(R.string.delete));
        mTvPosterAllChose.setText(getString(R.string.all_chose));
        // Created here rather than with the field; the tap listeners, reload events and
        // showEditNumError all use it.
        freeShippingGoods = new HashSet<>();
        updateManageMode();
    }

    @Override
    protected void initRecyclerViews() {
        // Both presenters call back this fragment, so they are wired before any list is set up.
        wxPresenter.setCallback(this);
        cartPresenter.attachView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusableInTouchMode(false);
        shopList = new ArrayList<>();
        shopAdapter = new ShopAdapter(shopList);
        mRecyclerView.setAdapter(shopAdapter);
        // allChoseTop is false on a fresh fragment, so the regular list starts unchosen.
        shopAdapter.setAllChose(allChoseTop);
        mIvTopAllChose.setImageResource(allChoseTop ? R.drawable.ic_chose : R.drawable.ic_unchose);

        mRecyclerViewPoster.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewPoster.setNestedScrollingEnabled(false);
        mRecyclerViewPoster.setHasFixedSize(true);
        mRecyclerViewPoster.setFocusableInTouchMode(false);
        posterShopList = new ArrayList<>();
        posterAdapter = new ShopAdapter(posterShopList);
        mRecyclerViewPoster.setAdapter(posterAdapter);
        // Its empty view carries the zone titles that showZoneTitles fills.
        posterAdapter.bindToRecyclerView(mRecyclerViewPoster);
        posterAdapter.setEmptyView(R.layout.layout_poster_empty);
    }

    @Override
    public void onEmailCheckPassed() {
        // A passed email check leads to the phone check, and a passed phone check reloads through
        // loadData.
        loginPresenter.checkPhone(getHostActivity());
    }

    @Override
    public void onEmailCheckFailed() {
        // Both check failures show the same fixed message.
        ToastUtil.getToastUtil().showShort("logined");
    }

    @Override
    public void onPhoneCheckPassed() {
        loadData();
    }

    @Override
    public void onPhoneCheckFailed() {
        ToastUtil.getToastUtil().showShort("logined");
    }

    @Override
    public void onDestroy() {
        // Clears the bus subscriptions so their handlers stop running once the fragment is
        // destroyed.
        if (subscriptions != null) subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onCartError(int code, String msg) {
        // On a cart error both lists are emptied, and updateAllChoseState then clears both
        // all-choose flags and hides the bottom bar.
        shopList.clear();
        shopAdapter.notifyDataSetChanged();
        posterShopList.clear();
        posterAdapter.notifyDataSetChanged();
        updateAllChoseState();
        Logger.e(code + msg);
    }

    /**
     * Replaces the regular list, keeping it empty on null, and redraws totals; allChoseTop is set
     * false afterwards, so the icon shows unchosen even if goods arrive chosen.
     */
    private void showCartList(List<Shop> list) {
        shopList.clear();
        if (list != null) {
            shopList.addAll(list);
        }
        shopAdapter.notifyDataSetChanged();
        mTvAllPrice.setText(shopAdapter.getTotalPrice() + "");
        mTvCurrent.setText(formatPrice(shopAdapter.getTotalPrice()));
        allChoseTop = false;
        updateAllChoseState();
        mIvTopAllChose.setImageResource(allChoseTop ? R.drawable.ic_chose : R.drawable.ic_unchose);

    }

    @Override
    public void showShops(List<Shop> list) {
        shopList.clear();
        if (list != null) {
            shopList.addAll(list);
        }
        updateAllChoseState();
        shopAdapter.notifyDataSetChanged();
        mTvAllPrice.setText(shopAdapter.getTotalPrice() + "");
        mTvCurrent.setText(formatPrice(shopAdapter.getTotalPrice()));
        allChoseTop = false;
        updateAllChoseState();
        mIvTopAllChose.setImageResource(allChoseTop ? R.drawable.ic_chose : R.drawable.ic_unchose);
    }

    @Override
    public void showEditNum(EditNum num) {
        // The price goes to the list the edit was sent from. The totals show the list of the
        // current mode; in mode 0 they don't change.
        if (posterEdited) {
            // A reply count of zero leaves the row's price as it was.
            if (num.getNum() != 0) {
                posterShopList.get(posterShopPos).getGoods().get(posterGoodPos).setPrice(num.getPrice());
                posterAdapter.notifyItemChanged(posterShopPos);
            }
        } else {
            if (num.getNum() != 0) {
                shopList.get(editShopPos).getGoods().get(editGoodPos).setPrice(num.getPrice());
                shopAdapter.notifyItemChanged(editShopPos);
            }
        }
        if (choseMode == 1) {
            mTvAllPrice.setText(posterAdapter.getTotalPrice() + "");
            mTvCurrent.setText(formatPrice(posterAdapter.getTotalPrice()));
        } else if (choseMode == 2) {
            mTvAllPrice.setText(shopAdapter.getTotalPrice() + "");
            mTvCurrent.setText(formatPrice(shopAdapter.getTotalPrice()));
        }
    }

    @Override
    public void onUserInfoLoaded() {

        // The featured list is given the free-shipping set when its chosen goods are removed. The
        // regular list just drops its chosen goods.
        // After a swiped good's delete (already off the screen) the chosen goods stay.
        if (choseMode == 1) {
            if (!swipeDeleted) posterAdapter.removeChosenGoods(freeShippingGoods);
            mTvAllPrice.setText(posterAdapter.getTotalPrice() + "");
            mTvCurrent.setText(formatPrice(posterAdapter.getTotalPrice()));
        } else if (choseMode == 2) {
            if (!swipeDeleted) shopAdapter.clearChosenGoods();
            mTvAllPrice.setText(shopAdapter.getTotalPrice() + "");
            mTvCurrent.setText(formatPrice(shopAdapter.getTotalPrice()));
        }
        // The mode is worked out anew from both lists, featured first, since removal may leave
        // either with or without chosen goods.
        if (posterAdapter.hasChosenGoods()) {
            choseMode = 1;
        } else if (shopAdapter.hasChosenGoods()) {
            choseMode = 2;
        } else {
            choseMode = 0;
        }
        // Reset so the next button delete removes the chosen goods again.
        swipeDeleted = false;
        updateAllChoseState();
    }

    @Override
    public void showConfirmShop(ConfirmShop shop) {

        // The request code is 19 under MainActivity and 24 under any other host; mode 1 opens the
        // featured order screen, mode 2 the regular one, and mode 0 opens nothing.
        int requestCode;
        if (getActivity() instanceof MainActivity) {
            requestCode = 19;
        } else {
            requestCode = 24;
        }
        if (choseMode == 1) {
            Navigator.openConfirmStyleOrder(getActivity(), shop, requestCode);
        } else if (choseMode == 2) {
            Navigator.openConfirmOrder(getActivity(), shop, requestCode);
        }

    }

    @Override
    public void showEditNumError() {
        // A failed edit reloads the whole cart, so the free-shipping set is emptied for the new
        // lists.
        freeShippingGoods.clear();
        cartPresenter.loadStyleCart();
        ToastUtils.showShort(getString(R.string.edit_cart_number_failed_tips));
    }

    @Override
    public void showStyleCart(StyleCart cart) {
        // The choice is reset first; the featured list and its icon are rebuilt here, the regular
        // list through showCartList. The free-shipping set is left alone, so the callers that
        // reload clear it beforehand.
        choseMode = 0;
        showZoneTitles(cart.getFeatured_recommend());
        posterShopList.clear();
        if (cart.getFeatured_list() != null) {
            posterShopList.addAll(cart.getFeatured_list());
        }
        posterAdapter.notifyDataSetChanged();
        allChosePoster = false;
        mIvPosterAllChose.setImageResource(allChosePoster ? R.drawable.ic_chose : R.drawable.ic_unchose);
        showCartList(cart.getList());
    }

    @Override
    public void showError(int code, String msg) {
        // Only code -3 shows its message; other codes are silent.
        if (code == -3) {
            ToastUtil.getToastUtil().showShort(msg);
        }
    }

    /**
     * Joins the cart ids of chosen goods with commas and strips the trailing one. Example: goods
     * with ids 5, 8 and 9 where 5 and 9 are chosen give "5,9," and then "5,9"; a null list or no
     * chosen goods give an empty string.
     */
    private String joinCartIds(List<Good> list) {
        String str = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                str = list.get(i).isChose() ? str + list.get(i).getCart_id() + "," : str;
            }
            if (str.length() > 0) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }


    /**
     * Builds "(abbr symbolprice)" from stored preferences: the saved currency abbreviation, label
     * and rate are used, and the first entry of the saved MONEYS array fills each one that is
     * missing. The price is converted by SignUtil.convertPrice with that rate, and the JSON is
     * parsed anew on every call.
     */
    private String formatPrice(double price) {
        Gson gson = new Gson();
        Money[] moneys = gson.fromJson(SpUtil.getInstance().getString("MONEYS", "[]"), new TypeToken<Money[]>() {
        }.getType());
        return "(" + SpUtil.getInstance().getString("CURRENCY_ABBR", moneys[0].getAbbr()) + " " + SpUtil.getInstance().getString("CURRENCY_LABEL", moneys[0].getSymbol())
                + SignUtil.convertPrice(price, Double.valueOf(SpUtil.getInstance().getString("currency_rate", moneys[0].getRate())))
                + ")";
    }

    /**
     * Fills seven fixed text views in the featured empty view, so zones needs at least seven
     * entries and any beyond the seventh are not shown. Each tap opens its zone's url and title
     * with request code 19, whatever the host.
     */
    void showZoneTitles(final List<Zoom> zones) {
        View empty = posterAdapter.getEmptyView();
        TextView zoneOne = (TextView) empty.findViewById(R.id.tv_zone_one);
        TextView zoneTwo = (TextView) empty.findViewById(R.id.tv_zone_two);
        TextView zoneThree = (TextView) empty.findViewById(R.id.tv_zone_three);
        TextView zoneFour = (TextView) empty.findViewById(R.id.tv_zone_four);
        TextView zoneFive = (TextView) empty.findViewById(R.id.tv_zone_five);
        TextView zoneSix = (TextView) empty.findViewById(R.id.tv_zone_six);
        TextView zoneSeven = (TextView) empty.findViewById(R.id.tv_zone_seven);

        zoneOne.setText(zones.get(0).getTitle());
        zoneTwo.setText(zones.get(1).getTitle());
        zoneThree.setText(zones.get(2).getTitle());
        zoneFour.setText(zones.get(3).getTitle());
        zoneFive.setText(zones.get(4).getTitle());
        zoneSix.setText(zones.get(5).getTitle());
        zoneSeven.setText(zones.get(6).getTitle());

        zoneOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(0).getUrl(), zones.get(0).getTitle());
            }
        });
        zoneTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(1).getUrl(), zones.get(1).getTitle());
            }
        });
        zoneThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(2).getUrl(), zones.get(2).getTitle());
            }
        });
        zoneFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(3).getUrl(), zones.get(3).getTitle());
            }
        });
        zoneFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(4).getUrl(), zones.get(4).getTitle());
            }
        });
        zoneSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(5).getUrl(), zones.get(5).getTitle());
            }
        });
        zoneSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openStyle(getActivity(), 19, zones.get(6).getUrl(), zones.get(6).getTitle());
            }
        });

    }

    private void updateAllChoseState() {
        // With both lists empty the flags are forced false and the bottom bar hidden; otherwise
        // the flags keep their values and only the icons are redrawn.
        if (shopList.size() == 0 && posterShopList.size() == 0) {
            allChoseTop = false;
            allChosePoster = false;
            // The null checks let this run while the bound views are absent.
            if (mLinearCombined != null) {
                mLinearCombined.setVisibility(View.GONE);
            }
        } else {

            if (mLinearCombined != null) {
                mLinearCombined.setVisibility(View.VISIBLE);
            }
        }
        if (mIvTopAllChose != null) {
            mIvTopAllChose.setImageResource(allChoseTop ? R.drawable.ic_chose : R.drawable.ic_unchose);
        }
        if (mIvPosterAllChose != null) {
            mIvPosterAllChose.setImageResource(allChosePoster ? R.drawable.ic_chose : R.drawable.ic_unchose);
        }
    }

    /**
     * Load start and end need no work here.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }
}
