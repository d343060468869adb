/*
 * initData reads the extras and picks the texts. startDownload enqueues the request and starts a
 * main-thread poll. checkDownload updates the progress and ends in install or a failure toast.
 * downloadId and progressSubscription carry the state between these steps. stopChecking hands the
 * poll back to rxDisposable, and onDestroy clears whatever is still registered there. leave and
 * install both read isFinish to choose between closing this screen and closing every screen.
 */
package com.torlemex.daigou.app.upgrade;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlemex.daigou.DaggerActivityComponent;
import com.torlemex.daigou.R;
import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.common.data.utils.ui.ToastUtil;
import com.torlemex.daigou.common.structure.AppManager;
import com.torlemex.daigou.common.structure.ui.activity.BaseActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * New-version screen, opened by Navigator.openUpgrade with the extras "isFinish" (a forced update)
 * and "url" (the APK). "Update" downloads the APK with the system DownloadManager, shows the
 * progress, and hands the file to the package installer. Without a forced update the other button
 * and back close this screen; with one they close the whole app, which may not be used before it
 * is updated.
 */
public class UpgradeActivity extends BaseActivity {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    @Inject
    RxDisposable rxDisposable;

    private TextView mTvMessage;
    private ProgressBar mProgress;
    private TextView mTvProgress;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    private boolean isFinish;
    private String url;
    /**
     * Stays -1 until startDownload stores the id from enqueue; checkDownload is only driven by the
     * poll that startDownload starts afterwards.
     */
    private long downloadId = -1;
    private Subscription progressSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void inject() {
        // Fills rxDisposable, which startDownload, stopChecking and onDestroy all use.
        DaggerActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mTvMessage = (TextView) findViewById(R.id.tv_upgrade_message);
        mProgress = (ProgressBar) findViewById(R.id.progress_upgrade);
        mTvProgress = (TextView) findViewById(R.id.tv_upgrade_progress);
        mBtnCancel = (Button) findViewById(R.id.btn_upgrade_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_upgrade_confirm);
    }

    @Override
    protected void initData() {
        // With no extra present, this falls back to the optional update.
        isFinish = getIntent().getBooleanExtra("isFinish", false);
        url = getIntent().getStringExtra("url");
        mTvMessage.setText(getString(isFinish ? R.string.upgrade_force_message : R.string.upgrade_message));
        mBtnCancel.setText(getString(isFinish ? R.string.upgrade_exit : R.string.upgrade_later));
    }

    @Override
    protected void setListeners() {
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    /**
     * A forced update closes every screen of the app; otherwise only this one.
     */
    private void leave() {
        if (isFinish) {
            AppManager.getAppManager().finishAllActivity();
        } else {
            finish();
        }
    }

    private void startDownload() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(getString(R.string.app_name));
        request.setMimeType(APK_MIME_TYPE);
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = downloadManager.enqueue(request);
        // Disabling the button stops a second tap from enqueuing a second download. It is enabled
        // again on success or failure.
        mBtnConfirm.setEnabled(false);
        mProgress.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        showProgress(0);
        // Reads the download's state twice a second until it has succeeded or failed.
        progressSubscription = Observable.interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        checkDownload();
                    }
                });
        // Registered with rxDisposable so that onDestroy's clear also covers a poll that has not
        // finished.
        rxDisposable.add(progressSubscription);
    }

    private void checkDownload() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // A missing cursor or row just skips this tick; the poll tries again half a second later.
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // DownloadManager reports a total of -1 while the size is unknown, so the percent is
            // shown only once the size is known. The multiplication happens in long. Example:
            // 3,000,000 of 12,000,000 bytes gives 25.
            if (total > 0) {
                showProgress((int) (done * 100 / total));
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // Stopping the poll first keeps later ticks from handing the same file to the
                // installer again.
                stopChecking();
                showProgress(100);
                mBtnConfirm.setEnabled(true);
                install(downloadManager.getUriForDownloadedFile(downloadId));
            } else if (status == DownloadManager.STATUS_FAILED) {
                stopChecking();
                ToastUtil.getToastUtil().showShort(getString(R.string.upgrade_failed));
                mBtnConfirm.setEnabled(true);
            }
        } finally {
            cursor.close();
        }
    }

    private void stopChecking() {
        if (progressSubscription != null) {
            // The field is nulled after removal, so a second call finds nothing and returns.
            rxDisposable.remove(progressSubscription);
            progressSubscription = null;
        }
    }

    private void showProgress(int percent) {
        mProgress.setProgress(percent);
        // upgrade_downloading takes the percent as its format argument.
        mTvProgress.setText(getString(R.string.upgrade_downloading, percent));
    }

    /**
     * Hands the downloaded APK to the package installer. A forced update keeps this screen open, so
     * the app stays closed to use until the new version is installed.
     */
    private void install(Uri apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, APK_MIME_TYPE);
        // NEW_TASK lets the installer start as a new task, and the read grant lets it open the
        // download's content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (!isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (rxDisposable != null) {
            // Clears a poll that is still registered, for example when the screen closes in the
            // middle of a download.
            rxDisposable.clear();
        }
        super.onDestroy();
    }
}
