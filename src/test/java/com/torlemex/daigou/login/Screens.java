package com.torlemex.daigou.login;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.common.structure.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.functions.Action1;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the login area's tests share: a screen to start others from, the page of a pager that holds
 * a view, typing, tapping list rows, the last toast and the String events the screens post.
 */
final class Screens {
    private Screens() {
    }

    /** A plain screen of the app's task, from which a test starts a screen through the Navigator. */
    static FragmentActivity caller() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The pager page (a fragment's view) that holds the view with the given id. */
    static View page(Activity activity, int id) {
        View view = activity.findViewById(id);
        while (!(view.getParent() instanceof ViewPager)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types the text at the end of the field, one key at a time, as a keyboard does. */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    /** Taps the row at the position of a list. */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        Host.settle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void returnResult(Activity finished, Activity starter) throws InterruptedException {
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Host.settle(200);
    }

    /** Lets the app run until the condition holds, for up to millis. */
    static void until(Callable<Boolean> condition, long millis) throws Exception {
        for (long waited = 0; waited < millis && !condition.call(); waited += 100) {
            Host.settle(100);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Collects the String events posted on the app's bus from now on. */
    static List<String> posts() {
        final List<String> posts = Collections.synchronizedList(new ArrayList<String>());
        EventBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                posts.add(s);
            }
        });
        return posts;
    }
}
