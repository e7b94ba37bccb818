/*
 * StyledDialog wires onFirst to the positive slot and onSecond to the negative slot.
 */
package com.example.qlibrary.dialog;

import android.content.DialogInterface;

/**
 * StyledDialog 按钮回调：onFirst 对应第一个按钮，onSecond 对应第二个按钮。
 */
public interface MyDialogListener {

    void onFirst(DialogInterface dialog);

    void onSecond(DialogInterface dialog);
}
