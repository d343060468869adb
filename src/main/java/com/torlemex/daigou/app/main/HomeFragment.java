/*
 * Builds the home screen: a pull-to-refresh list whose sections are assembled step by step across
 * view callbacks, plus a side drawer for currency, language, recharge, help and version info. A
 * load runs as a chain. onViewReady asks for pictures, showPictureList adds the banner, menu and a
 * type -1 row and asks for free zones, and showFreeZoomList fills freeZoomItems and asks for
 * categories. showCategories then stores the choice and asks for the result section, and
 * showResult adds the last rows and calls addCategoryItems, which redraws. homeItems and
 * freeZoomItems are shared by these callbacks and the adapter, so each reload clears them before
 * the chain refills them. Event bus strings trigger a full reload after login and a recount of
 * unread messages.
 */
package com.torlemex.daigou.app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlemex.daigou.ActivityComponent;
import com.torlemex.daigou.Logger;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.main.adapter.DrawerAdapter;
import com.torlemex.daigou.app.main.dialog.EmailInputDialog;
import com.torlemex.daigou.app.main.listener.OnItemSelectedListener;
import com.torlemex.daigou.app.main.transform.HomeTransformer;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.ui.DialogUtil;
import com.torlemex.daigou.common.structure.event.EventBus;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseFragment;
import com.torlemex.daigou.models.remote.CommList;
import com.torlemex.daigou.models.remote.Money;
import com.torlemex.daigou.models.remote.home.FreeGood;
import com.torlemex.daigou.models.remote.home.FreeGoodItem;
import com.torlemex.daigou.models.remote.home.FreeShop;
import com.torlemex.daigou.models.remote.home.FreeZoom;
import com.torlemex.daigou.models.remote.home.FreeZoomItem;
import com.torlemex.daigou.models.remote.home.HomeItem;
import com.torlemex.daigou.models.remote.home.HomeMall;
import com.torlemex.daigou.models.remote.home.HomeMenu;
import com.torlemex.daigou.models.remote.home.HomeProduce;
import com.torlemex.daigou.models.remote.home.Menu;
import com.torlemex.daigou.models.remote.home.Picture;
import com.torlemex.daigou.models.remote.home.VpPacket;
import com.torlemex.daigou.models.remote.main.CategroyChose;
import com.torlemex.daigou.models.remote.main.Drawer;
import com.torlemex.daigou.models.remote.main.MessageReadNumber;
import com.torlemex.daigou.models.result.ResultBean;
import com.torlemex.daigou.utils.SignUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Home module
 */
public class HomeFragment extends BaseFragment
        implements HomeContract.HomeContractView, CategoryContract.CategoryContractView {

    /**
     * Drives the picture, free zone, result and message count requests; it is attached in initData
     * and returned by getPresenter.
     */
    @Inject
    HomePresenter homePresenter;
    /**
     * Despite the field name this is the CategoryPresenter, used here for categories, the logout
     * call and the email code submission.
     */
    @Inject
    CategoryPresenter userPresenter;
    /**
     * Holds both event bus subscriptions made in bindListeners; they are cleared in onDestroyView.
     */
    @Inject
    RxDisposable subscriptions;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_mall)
    RecyclerView mRecyclerMall;
    @BindView(R.id.search_et_input)
    EditText mSearchEtInput;
    @BindView(R.id.search_iv_delete)
    ImageView mSearchIvDelete;
    @BindView(R.id.relativeLayout_serach)
    RelativeLayout mRelativeLayoutSerach;
    @BindView(R.id.relativeLayout_msg)
    RelativeLayout mRelativeLayoutMsg;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.recycler_drawer)
    RecyclerView mRecyclerDrawer;
    @BindView(R.id.relativeLayout_drawer)
    RelativeLayout mRelativeLayoutDrawer;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerLayout;
    /**
     * Unread badge, set by showMessageCount.
     */
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.linear_bg)
    RelativeLayout mLinearSerach;
    @BindView(R.id.linear_top)
    LinearLayout mLinearTop;
    /**
     * Back-to-top button, shown by the scroll listener only once the list has scrolled past about
     * one row height.
     */
    @BindView(R.id.iv_top)
    ImageView mBtnBackTop;

    /**
     * Wraps the menus list; initMenus refills that same list object in place.
     */
    private HomeMenu homeMenu;
    private DrawerAdapter drawerAdapter;
    private HomeAdapter homeAdapter;
    /**
     * Rows of the main list in display order; homeAdapter was built over this same list, so rows
     * are added here and the adapter is then notified.
     */
    private List<HomeItem> homeItems;
    private HomeTransformer homeTransformer;
    private List<Menu> menus;
    private AlertDialog dialog; //读取存储权限被拒绝的提示弹窗
    private EmailInputDialog emailDialog;   //邮箱验证弹窗

    //当前FreeZoomItems选中的位置和商品对象
    private List<FreeZoomItem> freeZoomItems;
    /**
     * Index of the zone the user tapped; showFreeZoom writes the loaded detail back at this index
     * and first checks it against the list size, since a refresh can clear the list before the
     * detail arrives.
     */
    private int selectedZoomIndex;

    /**
     * Set by showCategories and read by showResult through addCategoryItems, so showResult relies
     * on showCategories having run earlier in the same load.
     */
    private CategroyChose categoryChoice;

    /**
     * Attaches both presenters to this view and creates the zone list, which the refresh listener
     * and load callbacks later clear and refill. It then starts the unread count request and the
     * logout call; showLogout and showStatusMessage are the callbacks tied to that email flow.
     */
    @Override
    protected void initData() {
        homePresenter.attachView(this);
        userPresenter.attachView(this);

        freeZoomItems = new ArrayList<>();

        homePresenter.loadMessageNumbers();  //获取消息未读数

        userPresenter.logout();
    }

    /**
     * Uses homeAdapter and drawerAdapter, so initViews must have created them before this runs.
     */
    @Override
    protected void bindListeners() {
        // Builds the storage-denied dialog without showing it; the second button dismisses it and
        // opens this app's system details page through a package: URI, where the user can grant
        // the permission.
        dialog = DialogUtil.createDialogNoShow(getActivity(),
                getString(R.string.tips),
                getString(R.string.refuse_read_storage),
                false, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.go_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HomeFragment.this.dialog.dismiss();
                        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        getActivity().startActivity(intent);
                    }
                });

        // 首页刷新事件监听
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //清空之前的数据，在获取数据
                freeZoomItems.clear();
                // Clears the zones and redraws, then reruns the whole load chain from the pictures
                // step; showPictureList clears homeItems itself.
                homeAdapter.notifyDataSetChanged();
                homePresenter.requestPictures();
            }
        });

        // 搜索框点击事件
        mSearchEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the search history screen; initViews makes the field non-focusable,
                // so no keyboard appears.
                Navigator.openSearchHistory(getActivity(), false, 19);
            }
        });

        // 登录后刷新首页
        subscriptions.add(EventBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String event) {
                        // Every String event reaches both subscribers, and each reacts only to its
                        // own string; login redraws, reloads the page from the pictures step and
                        // repeats the logout call made in initData.
                        if ("login_success".equals(event)) {
                            homeAdapter.notifyDataSetChanged();
                            homePresenter.requestPictures();
                            userPresenter.logout();
                        }
                    }
                }));


        // 打开侧滑菜单
        mIvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(mRelativeLayoutDrawer);
            }
        });
        mRelativeLayoutMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMessages(getActivity(), 19);
            }
        });
        // 设置消息已读后刷新未读数
        subscriptions.add(EventBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String event) {
                        // A message marked as read elsewhere posts this string, and the badge is
                        // reloaded.
                        if ("set_message_number_success".equals(event)) {
                            homePresenter.loadMessageNumbers();
                        }
                    }
                }));

        //抽屉滑动时主布局随之偏移
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Shifts the main content, the drawer layout's first child, by the drawer's
                // visible width, e.g. a 300 px drawer at offset 0.5 moves it 150 px.
                mDrawerLayout.getChildAt(0).setTranslationX(((int) (drawerView.getWidth() * slideOffset)));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        //抽屉item点击
        drawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Branches on the item's type, not its position, so the order in setupDrawer can
                // change freely; type 0 has no case and does nothing.
                switch (((Drawer) adapter.getData().get(position)).getType()) {
                    case 1:
                        // MONEYS holds a JSON array of currencies; when it is missing, the "[]"
                        // default gives an empty array and so an empty choice dialog.
                        final Money[] moneys = new Gson().fromJson(SpUtil.getInstance().
                                getString("MONEYS", "[]"), new TypeToken<Money[]>() {
                        }.getType());

                        String[] mStringItems = new String[moneys.length];
                        //遍历可选币种封装到字符数组
                        for (int i = 0; i < moneys.length; i++) {
                            // Each label is the symbol followed by the abbreviation, and label
                            // index i matches moneys[i], which the click handler relies on.
                            mStringItems[i] = moneys[i].getSymbol() + moneys[i].getAbbr();
                        }
                        //选定当前选中币种
                        int location = SpUtil.getInstance().getInt("MONEY_LOCATION", 0);
                        DialogUtil.createSingleChoiceItemsDialog(getActivity(), mStringItems, location, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saves the picked currency's id, index, rate, symbol and
                                // abbreviation, then restarts the main screen with a cleared task
                                // so it starts again with the new values stored.
                                SpUtil.getInstance().putString("MONEY_ID", moneys[which].getId());
                                SpUtil.getInstance().putInt("MONEY_LOCATION", which);
                                SpUtil.getInstance().putString("currency_rate", moneys[which].getRate());
                                SpUtil.getInstance().putString("CURRENCY_LABEL", moneys[which].getSymbol());
                                SpUtil.getInstance().putString("CURRENCY_ABBR", moneys[which].getAbbr());
                                Navigator.startMainClearTask(getActivity());
                            }
                        }).show();
                        break;
                    case 2:
                        // Index 0 is preselected only when LANGUAGE is exactly "en"; any other or
                        // missing value preselects index 1. Choosing 0 stores "en", any other
                        // choice stores "cn", and the main screen is then restarted.
                        DialogUtil.createSingleChoiceItemsDialog(getActivity(), getString(R.string.langue_chose),
                                getResources().getStringArray(R.array.language_select_items),
                                !TextUtils.equals("en", SpUtil.getInstance().getString("LANGUAGE")) ? 1 : 0,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        SpUtil.getInstance().putString("LANGUAGE",
                                                which == 0 ? "en" : "cn");

                                        Logger.e("SystemLanguage----->" + SpUtil.getInstance()
                                                .getString("LANGUAGE"));

                                        Navigator.startMainClearTask(getActivity());
                                    }
                                }).show();
                        break;
                    case 3:
                        // Shows the version name from SignUtil with a single confirm button; the
                        // negative button gets an empty label and both listeners are null.
                        DialogUtil.createDialog(getActivity(), getString(R.string.about_banben),
                                getString(R.string.now_banben) + SignUtil.getVersionName(),
                                false,
                                "",
                                null,
                                getString(R.string.confirm), null);
                        break;
                    case 4:
                        Navigator.openWebPageNoResult(getActivity(), getString(R.string.help_center), "/help.html", false);
                        break;
                    case 5:
                        // 未登录时跳转登录
                        if (!isLogin()) {
                            Navigator.openMobileInputForType(getActivity(), -1, -1);
                        } else {
                            Navigator.openRecharge(getActivity(), 19);
                        }
                        break;
                }
            }
        });

        // 点击热区选中,请求热区列表
        homeAdapter.setItemListener(new OnItemSelectedListener() {

            @Override
            public void onSelected(int position) {

                // Stores the index before requesting so showFreeZoom knows which entry to replace;
                // if the lookup throws, e.g. for an index past the end, no request is sent.
                selectedZoomIndex = position;
                try {
                    homePresenter.loadFreeZoomDetail(freeZoomItems.get(selectedZoomIndex).getId());
                } catch (Exception e) {

                }
            }
        });

        // 返回顶部
        mBtnBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerMall.smoothScrollToPosition(0);
            }
        });
        mRecyclerMall.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当前屏幕的第一个可见item
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                // Estimates the scroll distance as if every row had the top row's height. With 400
                // px rows, first visible row 1 and its top at -50, scrollY is 450 and the button
                // shows; with first visible row 0 and its top at -300, scrollY is 300 and it
                // hides.
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                View topView = linearLayoutManager.findViewByPosition(firstVisibleItem);
                int itemHeight = topView.getHeight();
                int scrollY = itemHeight * firstVisibleItem - topView.getTop();
                if (scrollY >= itemHeight) {
                    mBtnBackTop.setVisibility(View.VISIBLE);
                    SignUtil.showAnimation(mBtnBackTop);
                } else {
                    mBtnBackTop.setVisibility(View.GONE);
                    SignUtil.hideAnimation(mBtnBackTop);
                }
            }
        });

    }

    /**
     * Creates the lists, adapters and drawer that bindListeners later wires up, and binds
     * homeAdapter to homeItems so later list changes only need a notify.
     */
    @Override
    protected void initViews() {

        // 刷新进度条的颜色
        mSwipeRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // 设置输入提示
        mSearchEtInput.setHint(getString(R.string.noddle));
        // Clickable but not focusable, so taps reach the click listener that opens search instead
        // of raising the keyboard.
        mSearchEtInput.setClickable(true);
        mSearchEtInput.setFocusable(false);

        // 菜单
        menus = new ArrayList<>();
        // homeMenu gets the menus list, which initMenus fills later on each load.
        homeMenu = new HomeMenu();
        homeMenu.setMain_menu_list(menus);
        homeTransformer = new HomeTransformer();

        // 主列表
        homeItems = new ArrayList<>();
        homeAdapter = new HomeAdapter(homeItems, getActivity());

        mRecyclerMall.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerMall.setAdapter(homeAdapter);

        // 侧滑列表
        setupDrawer();
        // 当刷新时滑动无效
        mRecyclerMall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true while refreshing consumes touches, so the list cannot be scrolled
                // until the refresh ends.
                return mSwipeRefresh.isRefreshing();
            }
        });

    }

    // 处理侧滑数据
    private void setupDrawer() {
        // Each entry pairs an icon with the type that the drawer click handler switches on; the
        // listed order is the display order.
        Drawer[] mStringItems = new Drawer[]{
                new Drawer(R.drawable.ic_baliu, 0),
                new Drawer(R.drawable.ic_money_type, 1),
                new Drawer(R.drawable.ic_language, 2),
                new Drawer(R.drawable.ic_charge_e, 5),
                new Drawer(R.drawable.ic_help_center, 4),
                new Drawer(R.drawable.ic_banben, 3),
        };

        List<Drawer> list = new ArrayList<>();
        for (int i = 0; i < mStringItems.length; i++) {
            list.add(mStringItems[i]);
        }

        drawerAdapter = new DrawerAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerDrawer.setLayoutManager(layoutManager);
        mRecyclerDrawer.setAdapter(drawerAdapter);
    }

    // 主页的主菜单内容
    private void initMenus() {
        // Cleared first so repeated loads do not duplicate the five entries.
        menus.clear();
        menus.add(new Menu(getString(R.string.shengxing_daigou), R.drawable.ic_daigou));
        menus.add(new Menu(getString(R.string.we_mall), R.drawable.ic_shangcheng));
        menus.add(new Menu(getString(R.string.internatioal_zhuanyun), R.drawable.ic_zhuanyun));
        menus.add(new Menu(getString(R.string.tao_sys), R.drawable.ic_taosys));
        menus.add(new Menu(getString(R.string.huoyuan), R.drawable.ic_90off));
    }


    @Override
    public void registerEvents() {
        // Fills the @Inject fields from the activity's component.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void onViewReady(View view) {
        // Starts the load chain once the view exists.
        homePresenter.requestPictures();
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return homePresenter;
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefreshError(String error) {

        // Only stops the refresh spinner.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProduceList(CommList<List<HomeProduce>> v) {

    }

    @Override
    public void showPictureList(CommList<List<Picture>> v) {
        // First step of a load: empties the rows and redraws, then adds the banner row (type 1),
        // the menu row (type 2) and a type -1 row before asking for the free zones.
        homeItems.clear();
        homeAdapter.notifyDataSetChanged();
        // 轮播数据生成(通过中转站变成第一层布局list)
        homeItems.add(new HomeItem()
                .setItemType(1)
                .setHomeList(homeTransformer.buildPictures(v.getList())));

        // 主菜单内容items
        initMenus();
        // 主菜单数据
        homeItems.add(new HomeItem()
                .setItemType(2)
                .setHomeList(homeTransformer.buildMenus(menus)));

        homeItems.add(new HomeItem().setItemType(-1));

        //请求首页热区
        homePresenter.loadFreeZoomList();
    }

    @Override
    public void showMessageCount(List<MessageReadNumber> messages) {
        // The badge shows only for exactly one entry with a count of at least 1, and counts above
        // 99 show "...", e.g. 120 gives "..." and 7 gives "7". Otherwise it turns invisible but
        // keeps its space.
        if (messages != null && messages.size() == 1 && messages.get(0).getNum() >= 1) {
            mTvMsgNum.setText(String.valueOf(messages.get(0).getNum() > 99 ? "..." : messages.get(0).getNum()));
            mTvMsgNum.setVisibility(View.VISIBLE);
        } else {
            mTvMsgNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 自由飞热区列表
     */
    @Override
    public void showFreeZoomList(List<FreeZoom> list) {

        //清空之前的数据，在获取数据
        freeZoomItems.clear();
        // Redraws after clearing, rebuilds the zones, then asks for categories, which is the next
        // step of the chain.
        homeAdapter.notifyDataSetChanged();

        buildFreeZoomItems(list);   //更新热区布局数据

        userPresenter.loadCategories();
    }

    /**
     * Replaces the tapped zone with a new item that copies its id, slogan, title and formula id
     * and adds the goods from the loaded detail, then redraws.
     */
    @Override
    public void showFreeZoom(FreeZoom freeZoom) {
        //复制id，slogan，title
        if (selectedZoomIndex >= freeZoomItems.size()) {
            // Drops the detail when the list no longer reaches the stored index, e.g. after a
            // refresh emptied it.
            return;
        }
        FreeZoomItem freeZoomItem = new FreeZoomItem();
        freeZoomItem.setId(freeZoomItems.get(selectedZoomIndex).getId());
        freeZoomItem.setSlogan(freeZoomItems.get(selectedZoomIndex).getSlogan());
        freeZoomItem.setTitle(freeZoomItems.get(selectedZoomIndex).getTitle());
        freeZoomItem.setFormula_id(freeZoomItems.get(selectedZoomIndex).getFormula_id());

        //添加product
        List<FreeGoodItem> FreeGoodItems = new ArrayList<>();
        // Flattens the stores into one goods list, where each product becomes one item that also
        // carries its store's fields, so two stores with 3 and 2 products give 5 items.
        for (int i = 0; i < freeZoom.getStore().size(); i++) {
            FreeShop freeShop = freeZoom.getStore().get(i);
            for (int j = 0; j < freeShop.getProduct().size(); j++) {
                FreeGood product = freeShop.getProduct().get(j);
                FreeGoodItem freeGoodItem = new FreeGoodItem(freeShop.getId(),
                        freeShop.getName(),
                        freeShop.getImage(),
                        freeShop.getFormula_id(),
                        freeShop.getVar_a(),
                        freeShop.getVar_b(),
                        product.getId(),
                        product.getTitle(),
                        product.getSub_title(),
                        product.getImage(),
                        product.getPromo_price(),
                        product.getFormula_id(),
                        product.getCurrent_price());
                freeGoodItem.setDetail_link(product.getDetail_link());
                FreeGoodItems.add(freeGoodItem);
            }
        }
        //设置相应的product列表
        freeZoomItem.setFreeGoodItems(FreeGoodItems);
        //更新数据
        freeZoomItems.set(selectedZoomIndex, freeZoomItem);
        homeAdapter.notifyDataSetChanged();

    }

    /**
     * 活过专区
     */
    @Override
    public void showResult(ResultBean result) {
        // Last step of a load: adds the type 6 row only when the status is "1", always adds the
        // type 5 zone row, then addCategoryItems appends the type 4 row and redraws.
        Logger.e("modelType:" + String.valueOf(result.getData().getClass()));
        if ("1".equals(result.getStatus())) {
            // The data arrives as an untyped list; turning it into JSON and parsing it back with a
            // TypeToken makes each element a VpPacket.
            ArrayList maps = (ArrayList) result.getData();
            String json = new Gson().toJson(maps);
            Type type = new TypeToken<ArrayList<VpPacket>>() {
            }.getType();
            ArrayList<VpPacket> list = new Gson().fromJson(json, type);
            Logger.e("huoguo:" + json);
            homeItems.add(new HomeItem().setItemType(6).setVpPackets(list));
        }


        // 热区内容items
        homeItems.add(new HomeItem().setItemType(5).setFreeZooms(freeZoomItems));

        // Uses the category stored by showCategories; the zone row above is given the
        // freeZoomItems list object itself.
        addCategoryItems(categoryChoice);
    }

    // 转换的逻辑
    private void buildFreeZoomItems(List<FreeZoom> list) {
        // Appends to freeZoomItems without clearing, so the caller clears first; that also keeps
        // index i in the log below pointing at the item just added.
        for (int i = 0; i < list.size(); i++) {

            FreeZoomItem freeZoomItem = new FreeZoomItem();
            freeZoomItem.setId(list.get(i).getId());
            freeZoomItem.setSlogan(list.get(i).getSlogan());
            freeZoomItem.setTitle(list.get(i).getTitle());
            freeZoomItem.setFormula_id(list.get(i).getFormula_id());

            //组装热区内所有商品
            List<FreeGoodItem> FreeGoodItems = new ArrayList<>();
            // A zone with no stores gets an empty goods list.
            if (list.get(i).getStore() != null) {
                for (int j = 0; j < list.get(i).getStore().size(); j++) {
                    FreeShop freeShop = list.get(i).getStore().get(j);
                    for (int k = 0; k < freeShop.getProduct().size(); k++) {
                        FreeGood product = freeShop.getProduct().get(k);
                        FreeGoodItem freeGoodItem = new FreeGoodItem(freeShop.getId(),
                                freeShop.getName(),
                                freeShop.getImage(),
                                freeShop.getFormula_id(),
                                freeShop.getVar_a(),
                                freeShop.getVar_b(),
                                product.getId(),
                                product.getTitle(),
                                product.getSub_title(),
                                product.getImage(),
                                product.getPromo_price(),
                                product.getFormula_id(),
                                product.getCurrent_price());
                        freeGoodItem.setDetail_link(product.getDetail_link());
                        FreeGoodItems.add(freeGoodItem);
                    }
                }
            }

            freeZoomItem.setFreeGoodItems(FreeGoodItems);

            freeZoomItems.add(freeZoomItem);

            Logger.e("freeGoodItems.size:" + freeZoomItems.get(i).getFreeGoodItems().size());

        }
        new Gson().toJson(freeZoomItems);
        Logger.e("freeZoomItems.size:" + freeZoomItems.size());
    }

    @Override
    public void onDestroyView() {
        //取消rxbus订阅
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void showError(int code, String message) {
        mSwipeRefresh.setRefreshing(false);
        // Only code 201 switches to the network error state; other codes just stop the spinner.
        if (code == 201) {
            stateView.showNetworkError();
        }
    }

    @Override
    public void showCategories(CategroyChose category) {

        // Kept for showResult, which builds the category rows from it.
        this.categoryChoice = category;

        // Content is shown as soon as categories arrive, before the result step finishes.
        mSwipeRefresh.setRefreshing(false);
        stateView.showContent();

        // The type 3 layout row is added only when the category has a layout. The result section
        // is then requested with 0 when logged in and 2 otherwise.
        if (categoryChoice.getLayout() != null) {
            // banner的数据生成列表数据(通过中转站变成第一层布局list)
            homeItems.add(new HomeItem()
                    .setItemType(3)
                    .setHomeList(homeTransformer.buildLayout(categoryChoice.getLayout().getPic_list())));

        }
        // 请求活果专区
        homePresenter.requestResult(isLogin() ? 0 : 2);
    }

    /**
     * 添加分类商品的数据
     */
    private void addCategoryItems(CategroyChose category) {
        //先整理数据再封装到class
        CommList<HomeProduce> produceList = new CommList<>();
        // Takes at most the first four items of each category, e.g. categories of 6 and 2 items
        // give 6 entries, all grouped under the choice's title in one HomeProduce.
        List<HomeMall> homeMalls = new ArrayList<>();
        for (int i = 0; i < category.getCategoryList().size(); i++) {
            for (int j = 0; j < category.getCategoryList().get(i).getItemList().size(); j++) {
                if (j < 4) {
                    homeMalls.add(category.getCategoryList().get(i).getItemList().get(j));
                } else {
                    break;
                }
            }
        }
        HomeProduce homeProduce = new HomeProduce();
        homeProduce.setTitle(category.getTitle());
        homeProduce.setItemList(homeMalls);
        produceList.setList(homeProduce);

        homeItems.add(new HomeItem()
                .setItemType(4)
                .setHomeList(homeTransformer.buildProduce(produceList.getList())));

        // The one notify for the rows added in showCategories and showResult.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStatusMessage(int errorCode, String errorMsg) {
        // Code 1 closes the email dialog, and any other code shows the message as a toast;
        // emailDialog exists only after showLogout has run.
        if (errorCode == 1) {
            emailDialog.dismiss();
        } else
            ToastUtils.showShort(errorMsg);
    }

    /**
     * 弹出提示用户输入验证邮箱
     */
    @Override
    public void showLogout() {
        //弹出提示用户输入验证邮箱，判断邮箱是否合法
        emailDialog = new EmailInputDialog(getActivity(), R.style.custom_dialog_style);
        // Back presses and outside taps do not close it; in this fragment it is dismissed only
        // when showStatusMessage receives code 1.
        emailDialog.setCancelable(false);
        emailDialog.setListener(new EmailInputDialog.OnEmailSubmitListener() {
            @Override
            public void onSubmit(String email) {
                //加入邮箱判断
                String pattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
                if (email.matches(pattern)) {
                    userPresenter.submitCode(email);
                } else {
                    ToastUtils.showShort(getString(R.string.input_true_email));
                }
            }
        });
        emailDialog.show();
    }
}
