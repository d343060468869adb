/*
 * Drives the account screen: a header with avatar, nickname, level, balance, coupon count and
 * points, and a list of account sections rendered by AccountAdapter. AccountPresenter loads the
 * account and the public sections when the view is created and again on every resume, and answers
 * through showAccount and showAccountPublic. Tapping the avatar opens a bottom sheet offering
 * gallery or camera. Each path first asks for permissions, then starts an activity whose result
 * returns through onActivityResult, which crops into photoFile and then passes that file to
 * ConnectivityHelper for upload. photoFile is the state these steps share, so each step relies on
 * the value left by the one before.
 */
package com.torlemex.daigou.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlemex.daigou.ActivityComponent;
import com.torlemex.daigou.MainActivity;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.Navigator;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.account.adapter.AccountAdapter;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.common.data.utils.FileUtil;
import com.torlemex.daigou.common.data.utils.SpUtil;
import com.torlemex.daigou.common.data.utils.glide.GlideUtil;
import com.torlemex.daigou.common.data.utils.ui.BottomSheetUtil;
import com.torlemex.daigou.common.structure.ActivityLifecycleBinder;
import com.torlemex.daigou.common.structure.PhotoHelper;
import com.torlemex.daigou.common.structure.presenter.BasePresenter2;
import com.torlemex.daigou.common.structure.ui.base.BaseMvpFragment;
import com.torlemex.daigou.common.structure.upload.avatar.AvatarContract;
import com.torlemex.daigou.common.structure.upload.avatar.ConnectivityHelper;
import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.remote.account.Account;
import com.torlemex.daigou.models.remote.account.AccountItem;
import com.torlemex.daigou.models.remote.account.AccountPublic;
import com.torlemex.daigou.ui.PullScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountFragment extends BaseMvpFragment implements AccountContract.View2, AvatarContract.View {

    @Inject
    RxDisposable subscriptions;
    @Inject
    AccountPresenter accountPresenter;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.dampView)
    PullScrollView mDumpScrollView;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_paper)
    TextView mTvPaper;
    @BindView(R.id.tv_points)
    TextView mTvPoints;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_charge)
    TextView mTvcharge;
    @BindView(R.id.recycler_center)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_paper)
    LinearLayout mLinearLayoutPaper;
    @BindView(R.id.linear_point)
    LinearLayout mLinearLayout;

    private List<AccountItem> items;
    private AccountAdapter adapter;
    private View dialogView;
    private Button cancelButton, openButton, photoButton;
    private BottomSheetDialog photoDialog;
    /**
     * Shared target of the photo flow: set before opening the camera or before cropping a gallery
     * pick, then read when the camera and crop results come back. Because it lives only in this
     * field, it must still hold the right file when onActivityResult runs.
     */
    private File photoFile;
    /**
     * Cleared by the first showAccount, so the avatar is loaded from account data only once; later
     * reloads leave the current image in place, including one set by showUser.
     */
    boolean firstLoad = true;
    @Inject
    FileUtil fileUtil;
    @Inject
    ActivityLifecycleBinder permissionHelper;
    @Inject
    ConnectivityHelper uploadPresenter;

    /**
     * Attaches both presenters before any load can start, registers the permission helper with the
     * host activity, and builds the adapter and photo sheet once; initListeners depends on the
     * three buttons found here.
     */
    @Override
    protected void initViews() {
        // The status bar colour is only changed on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            com.statusbar.util.StatusBarUtil.setStatusBarColor(getActivity(),0,true);
        }
        accountPresenter.attachView(this);
        uploadPresenter.attachView(this);
        permissionHelper.register(new com.tbruyelle.rxpermissions.RxPermissions(getActivity()));
        mDumpScrollView.setHeader(mIvBg);
        mDumpScrollView.setOnTurnListener(new PullScrollView.OnTurnListener() {
            @Override
            public void onTurn() {
            }
        });
        // The adapter keeps this same list object, so showAccountPublic refills it in place and
        // notifies instead of replacing it.
        items = new ArrayList<>();
        adapter = new AccountAdapter(items, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        //初始化弹出菜单
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_photo,null);
        cancelButton = (Button)dialogView.findViewById(R.id.but_cancel);
        openButton = (Button)dialogView.findViewById(R.id.but_open);
        photoButton = (Button)dialogView.findViewById(R.id.but_photo);


        // A single dialog instance is reused for every avatar tap.
        photoDialog = new BottomSheetDialog(getActivity());
        photoDialog.setContentView(dialogView);
        BottomSheetUtil.statusBarTranslucent(photoDialog);
    }

    @Override
    protected void initListeners() {
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPointChange(getActivity());
            }
        });
        mTvcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator flag is 19 when the host is MainActivity and 24 for any other
                // host; the coupon page below uses the same rule.
                int fragmentFlag = getActivity() instanceof MainActivity ? 19 : 24;
                Navigator.openRecharge(getActivity(), fragmentFlag);
            }
        });
        mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the sheet back in its collapsed state before each show.
                BottomSheetUtil.collapsedDialog(dialogView);
                photoDialog.show();
            }
        });
        mLinearLayoutPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fragmentFlag = getActivity() instanceof MainActivity ? 19 : 24;
                Navigator.openWebPage(getActivity(), getString(R.string.my_cheap), "/myCoupon.php?act=mycoupon&uc_status=0",false, fragmentFlag);
            }
        });
        // Gallery path: closes the sheet, asks for storage read and write permissions, and on a
        // grant opens the photo loader with request code 272. The subscription goes into
        // subscriptions so onDestroy can clear it.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                subscriptions.add(permissionHelper.request(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onGranted((com.tbruyelle.rxpermissions.Permission) o);
                    }

                    public void onGranted(com.tbruyelle.rxpermissions.Permission item) {
                        Navigator.openPhotoLoaderFromFragment(host,272,0);

                    }
                },"存储卡", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });
        // Camera path: after the camera permission is granted, creates a file in the root
        // directory named by the current time in milliseconds and opens the camera with request
        // code 273, writing into photoFile.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                subscriptions.add(permissionHelper.request(new rx.functions.Action1(){
                    @Override
                    public void call(Object o) {
                        onGranted((com.tbruyelle.rxpermissions.Permission) o);
                    }

                    public void onGranted(com.tbruyelle.rxpermissions.Permission item) {
                        photoFile = new File(fileUtil.getRootDir(), System.currentTimeMillis() + ".jpg");
                        PhotoHelper.openCamera(host, photoFile, 273);
                    }
                },"相机", new String[]{"android.permission.CAMERA"}));

            }
        });
    }

    @Override
    protected void initData() {
        loadData();
        // The shared-preference flag is written after loadData has been called.
        SpUtil.getInstance().putBoolean("center_left", true);
    }


    @Override
    public void injectSelf() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * The public sections are requested before the account; each reply updates its own part of the
     * screen.
     */
    @Override
    protected void onViewCreated(View view) {
        accountPresenter.loadAccountPublic();
        accountPresenter.loadAccount();
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return accountPresenter;
    }

    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onLoginSuccess() {

    }


    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        super.onDestroy();
    }

    /**
     * Reloading both on every resume refreshes the balance, coupons and points after returning
     * from the recharge, coupon or points pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        accountPresenter.loadAccount();
        accountPresenter.loadAccountPublic();
    }

    /**
     * Stores the avatar URL and nickname in shared preferences, then reads the URL back from there
     * for loading. The level line joins name and number, e.g. name "Gold" and number 3 give "Gold
     * V3".
     */
    @Override
    public void showAccount(Account account) {
        SpUtil.getInstance().putString("head_url", account.getU_avatar());//头像
        String avatarUrl = SpUtil.getInstance().getString("head_url");
        if (firstLoad) {
            GlideUtil.loadCircle(host, avatarUrl, mIvHead);
        }
        SpUtil.getInstance().putString("nick_name", account.getU_userName());//昵称
        mTvNickName.setText(account.getU_userName());
        mTvVip.setText(account.getU_level().getLevel_name() + " V" + account.getU_level().getLevel_number());
        mTvAmount.setText(account.getU_money());
        mTvPaper.setText(account.getU_coupon_num());
        mTvPoints.setText(account.getU_point());
        firstLoad = false;
    }

    /**
     * Rebuilds the list in a fixed order of four: the order item carrying the featured data,
     * packagea, zhuanyun, then other with item type 1. Clearing first keeps repeated resumes from
     * adding duplicate rows.
     */
    @Override
    public void showAccountPublic(AccountPublic ap) {
        statusView.hideLoading();
        items.clear();
        AccountItem orderItem = ap.getOrder();
        orderItem.setFeautrue(ap.getFeatured());
        items.add(orderItem);
        items.add(ap.getPackagea());
        items.add(ap.getZhuanyun());
        ap.getOther().setItemType(1);
        items.add(ap.getOther());
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the avatar from the user's image URL whatever firstLoad holds.
     */
    @Override
    public void showUser(User user) {
        GlideUtil.loadCircle(host, user.getImg_url(), mIvHead);
    }

    @Override
    public void showError(int code, String message) {
        onRequestError(code, message);
    }

    /**
     * Only code 201 shows the login prompt; any other code is ignored here.
     */
    @Override
    public void onRequestError(int requestCode,String errorMsg) {
        if (requestCode == 201){// 未登录
            statusView.showLoginPrompt();
        }
    }



    /**
     * Delegates to accountPresenter, while the crop result below uploads through uploadPresenter
     * instead.
     */
    @Override
    public void uploadAvatar(File avatar) {
        accountPresenter.uploadAvatar(avatar);
    }

    @Override
    public void onAvatarUploaded(String responseData) {

    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick, shot or crop ends the flow. Trace: gallery
     * 272 crops the first picked image into a new header-directory file with code 275; camera 273
     * crops photoFile onto itself with 275; 275 uploads photoFile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 272:
                    // Only the first picked image is used, so the list needs at least one entry.
                    ArrayList<ImageItem> imgPathList = data.getParcelableArrayListExtra("path");
                    // 总是裁剪，然后上传服务器
                    photoFile = new File(fileUtil.getHeaderDir().getPath(),
                            System.currentTimeMillis() + ".jpg");
                    PhotoHelper.cropImage(this, photoFile, new File(imgPathList.get(0).getPath()), 275);
                    break;
                case 273:
                    PhotoHelper.cropImage(this, photoFile, photoFile, 275);
                    break;
                case 275:
                    uploadPresenter.uploadAvatar(photoFile);
                    break;
            }
        }
    }
}
