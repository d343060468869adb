package com.torlemex.daigou.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlemex.daigou.Host;
import com.torlemex.daigou.common.data.utils.SpUtil;

import org.robolectric.shadows.ShadowDialog;

/** Small steps the tests of this area share: signing in, reaching a list row, answering a dialog. */
final class Screens {
    private Screens() {
    }

    /** Signs in as the seeded user 1001, storing the token as the login screen does. */
    static void signIn() {
        SpUtil.getInstance().putString("access_token", "test-token-1001");
    }

    /** The row view at position, laid out in a list tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts the list's rows show, one row a line. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(Host.shownText(row(list, i)).replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    /** Presses the positive button of the dialog the screen showed last, then lets answers arrive. */
    static void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(1000);
    }
}
