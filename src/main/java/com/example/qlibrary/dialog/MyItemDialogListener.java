/*
 * position is the zero-based index into the list StyledDialog was given.
 */
package com.example.qlibrary.dialog;

/**
 * 底部列表弹窗的条目点击回调，给出条目文字和它在列表中的位置。
 */
public interface MyItemDialogListener {

    void onItemClick(String text, int position);
}
