// Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview), which no registry serves
// here: the names of the spinner styles. The stand-in draws one plain spinner for every style.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
