/*
 * loadPhotos drives the flow. It tells the view loading started, runs queryPhotos through RxJava's
 * fromCallable, and delivers the result or the error on the main thread. queryPhotos walks the
 * MediaStore rows once and puts each picture both in a flat list and in its album, keyed by album
 * name in a LinkedHashMap. attachView must come before loadPhotos. detachView clears the
 * subscriptions and drops the activity and view, and the subscriber's null checks make a late
 * result a no-op.
 */
package com.torlemex.daigou.app.photo.loader;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.torlemex.daigou.app.RxDisposable;
import com.torlemex.daigou.app.photo.model.ImageBucket;
import com.torlemex.daigou.app.photo.model.ImageItem;
import com.torlemex.daigou.app.photo.model.PhotoSelection;
import com.torlemex.daigou.common.data.injector.PerActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the pictures of the external storage, newest first, on an io thread, and hands them to
 * the view as a PhotoSelection: every picture, and the albums (buckets) in order of their newest
 * picture. Needs READ_EXTERNAL_STORAGE, which the opener asks for.
 */
@PerActivity
public class PhotoLoaderPresenter implements PhotoLoaderContract.Presenter {

    /**
     * queryPhotos reads these columns by position: 1 is the file path, 2 the display name and 3
     * the album name. _ID at position 0 is fetched but never read.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private Activity activity;
    private RxDisposable subscriptions;
    private PhotoLoaderContract.View2 view;

    @Inject
    public PhotoLoaderPresenter(Activity activity, RxDisposable subscriptions) {
        this.activity = activity;
        this.subscriptions = subscriptions;
    }

    @Override
    public void attachView(PhotoLoaderContract.View2 view) {
        this.view = view;
    }

    /**
     * attachView does not restore the activity, so loadPhotos needs a presenter that has not been
     * detached.
     */
    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
        activity = null;
        view = null;
    }

    @Override
    public void loadPhotos() {
        view.onLoadStart();
        // The resolver is fetched on the calling thread, before detachView can null the activity,
        // and the io work uses only this reference.
        final ContentResolver resolver = activity.getContentResolver();
        subscriptions.add(Observable.fromCallable(new Callable<PhotoSelection>() {
            @Override
            public PhotoSelection call() {
                return queryPhotos(resolver);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhotoSelection>() {
                    // Nothing to do here, because onNext has already ended the loading state.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may be gone by the time the io work finishes. In that case both
                        // callbacks drop the outcome.
                        if (view != null) {
                            view.onLoadEnd();
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(PhotoSelection selection) {
                        if (view != null) {
                            view.showPhotoGallery(selection);
                            view.onLoadEnd();
                        }
                    }
                }));
    }

    private static PhotoSelection queryPhotos(ContentResolver resolver) {
        List<ImageItem> items = new ArrayList<>();
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        // Sorted by DATE_MODIFIED descending, so the first picture seen for an album is its
        // newest, and the LinkedHashMap keeps albums in that first-seen order. Example: rows A1,
        // B1, A2 give albums [A, B], with A holding A1 and A2.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // Rows without a file path are skipped, since the path is what the grid loads
                    // the picture from.
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    String bucketName = cursor.getString(3);
                    // Pictures without an album name all share one bucket whose name is empty.
                    if (bucketName == null) {
                        bucketName = "";
                    }
                    ImageBucket bucket = buckets.get(bucketName);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.setName(bucketName);
                        bucket.setImages(new ArrayList<ImageItem>());
                        buckets.put(bucketName, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.setName(cursor.getString(2));
                    item.setPath(path);
                    // No separate thumbnail is looked up; the full file path also serves as the
                    // thumbnail.
                    item.setThumbPath(path);
                    item.setBucket(bucket);
                    bucket.getImages().add(item);
                    items.add(item);
                }
            } finally {
                // The finally closes the cursor even if reading a row throws, and the exception
                // still reaches onError.
                cursor.close();
            }
        }
        // With a null cursor, both lists come back empty instead of raising an error.
        return new PhotoSelection(new ArrayList<>(buckets.values()), items);
    }
}
