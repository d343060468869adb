/*
 * Builds the AlertDialog and ProgressDialog variants the screens use: plain message dialogs, a
 * numeric input, single-choice lists and an item list. The two longer createDialog overloads
 * funnel into createDialogNoShow, which sets title, message, cancelable and both buttons, and the
 * showing one adds show(); the other methods build their own Builder. An AlertDialog closes itself
 * after a button click, so button listeners need not dismiss it.
 */
package com.torlemex.daigou.common.data.utils.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import java.util.List;

import com.torlemex.daigou.R;
import com.torlemex.daigou.app.shopcar.callback.SelectCallback;

/**
 * Dialog builders. The createDialog forms show the dialog before returning it;
 * createDialogNoShow, createSingleChoiceItemsDialog and createProgressDialog leave that to the caller.
 */
public class DialogUtil {

    /**
     * A message with one button.
     */
    public static AlertDialog createDialog(Context context, String msg, String posText,
                                           DialogInterface.OnClickListener posListener) {
        // There is no title, and the Builder's default keeps the dialog cancelable, so back or an
        // outside touch closes it without calling posListener.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(posText, posListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A number input titled title, prefilled with defaultValue. The input is the EditText
     * R.id.et_say, which the OK listener reads from the dialog.
     */
    public static AlertDialog createDialog(Activity activity, String title,
                                           DialogInterface.OnClickListener okListener, String defaultValue) {
        // A new EditText is made per call, and the fixed id lets the OK listener find it with
        // findViewById on the dialog passed to onClick.
        EditText editText = new EditText(activity);
        editText.setId(R.id.et_say);
        // TYPE_CLASS_NUMBER brings up a digit keyboard, but an empty entry is still possible when
        // OK is pressed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(defaultValue);
        // Puts the cursor after the prefilled text, so "12" gives position 2 and typing appends.
        editText.setSelection(editText.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, okListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * The negative button, when negText is given, only closes the dialog.
     */
    public static AlertDialog createDialog(Context context, String title, String msg, String negText,
                                           String posText, DialogInterface.OnClickListener posListener) {
        // Passes cancelable true and a null negative listener, so back, an outside touch or the
        // negative button all close the dialog without action.
        return createDialog(context, title, msg, true, negText, null, posText, posListener);
    }

    public static AlertDialog createDialog(Context context, String title, String msg, boolean cancelable,
                                           String negText, DialogInterface.OnClickListener negListener,
                                           String posText, DialogInterface.OnClickListener posListener) {
        AlertDialog dialog = createDialogNoShow(context, title, msg, cancelable,
                negText, negListener, posText, posListener);
        dialog.show();
        return dialog;
    }

    /**
     * A null or empty text leaves its button out; a null listener makes the button just close.
     */
    public static AlertDialog createDialogNoShow(Context context, String title, String msg, boolean cancelable,
                                                 String negText, DialogInterface.OnClickListener negListener,
                                                 String posText, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(negText, negListener)
                .setPositiveButton(posText, posListener)
                .create();
    }

    public static AlertDialog createSingleChoiceItemsDialog(Context context, String[] items, int checked,
                                                            DialogInterface.OnClickListener listener) {
        // checked is the index shown as selected at first, -1 for none; a click calls listener
        // with the item's index but, unlike a button click, does not close the dialog.
        return new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checked, listener)
                .create();
    }

    public static AlertDialog createSingleChoiceItemsDialog(Context context, String title, String[] items,
                                                            int checked, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked, listener)
                .create();
    }

    public static ProgressDialog createProgressDialog(Context context) {
        // The dialog is not shown; the caller calls show() and later dismiss().
        return new ProgressDialog(context);
    }

    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context, String title, String msg,
                                                      boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // With cancelable false the back key is blocked, so only dismiss() from code removes the
        // dialog.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Shows the names as a list; the picked position goes to the callback as an Integer.
     */
    public static AlertDialog initSelectValueDialog(Context context, List<String> names,
                                                    final SelectCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setItems closes the dialog after an item click, so the callback runs
                        // while it is already closing.
                        callback.onSelect(which);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
