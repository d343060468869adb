// Stand-in for the Umeng share SDK (com.umeng.socialize): nothing is shared here; open() records the request and reports cancelled.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    private static volatile ShareAction lastShare;

    private final Activity activity;
    private BaseMediaObject media;
    private List<SHARE_MEDIA> displayList = Collections.emptyList();
    private UMShareListener callback;
    private ShareBoardConfig boardConfig;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the last share the app asked for (null if none). */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    /** Test hook: forgets the last share. */
    public static void clearLastShare() {
        lastShare = null;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? Collections.<SHARE_MEDIA>emptyList() : Arrays.asList(platforms.clone());
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    public void open(ShareBoardConfig config) {
        this.boardConfig = config;
        lastShare = this;
        if (callback != null) {
            // No share board or platform app exists here, so no platform was chosen.
            callback.onCancel(null);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    public ShareBoardConfig getBoardConfig() {
        return boardConfig;
    }
}
