/*
 * Runs a resend countdown on a Button or a TextView. A Flowable on an IO thread emits the
 * remaining seconds once a second. Subscribing first greys out and disables the view, then each
 * count is shown on the main thread. Completion restores the label, clickability and colors, so
 * the view can be tapped again.
 */
package com.dl.common.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.dl.common.R;
import com.example.qlibrary.utils.ColorUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

public class ClockUtils {
    /**
     * second is the countdown length in seconds, and activity supplies resources and stops the
     * loop once destroyed.
     */
    public static void clockButton(int second,Button reSendBtn,Activity activity) {
        Flowable<Integer> flowable = Flowable.create(e -> {
                    // Emits second, second-1, ..., 1, pausing one second after each, then
                    // completes; with second <= 0, or once the activity is destroyed, it
                    // completes at once.
                    for (int i = second; i > 0 && !activity.isDestroyed(); i--) {
                        e.onNext(i);
                        Thread.sleep(1000);
                    }
                    e.onComplete();
                },
                //注意：OnSubscribe指定BackPressureStrategy.BUFFER这个策略，那么缓存大小不受限制
                BackpressureStrategy.BUFFER);

        // Runs when the subscription starts, before any count arrives, so the button is already
        // unclickable during the first second.
        Consumer consumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                reSendBtn.setClickable(false);
                reSendBtn.setBackgroundResource(R.drawable.common_btn_gray);
                reSendBtn.setTextColor(ColorUtil.getColor(R.color.black33,activity));
            }
        };

        // Receives counts on the main thread because of observeOn, which is what makes the view
        // updates below legal.
        FlowableSubscriber<Integer> subscriber = new FlowableSubscriber<Integer>() {
            @Override
            public void onSubscribe(Subscription s) {
                //request这个数是当前方法存余的参数
                s.request(second+1);
            }

            // Shows the remaining seconds in parentheses, e.g. for second = 60 it shows 60, 59, …
            // down to 1.
            @Override
            public void onNext(Integer i) {
                reSendBtn.setText("重新发送(" + i + ")");
            }

            // Only logs, so the view keeps the disabled look set at subscription.
            @Override
            public void onError(Throwable t) {
                Log.e("FlowableSubscriber", "onError: ");
            }

            // Also reached when the loop stops early because the activity was destroyed, so the
            // view is re-enabled in that case too.
            @Override
            public void onComplete() {
                Log.d("FlowableSubscriber", "onComplete: ");
                reSendBtn.setText("重新发送");
                reSendBtn.setClickable(true);
                reSendBtn.setTextColor(activity.getResources().getColor(R.color.white));
                reSendBtn.setBackgroundResource(R.drawable.blue_round_box);
            }
        };

        // The subscription is not kept: the timer ends within a second of the activity's
        // destruction, letting go of the view and activity.
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(consumer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Same timing, request count and early stop as clockButton. On a TextView only the text color
     * changes, with no background swap, and the final label differs.
     */
    public static void clockTextView(int second, TextView reSendBtn,Activity activity) {
        Flowable<Integer> flowable = Flowable.create(e -> {
                    for (int i = second; i > 0 && !activity.isDestroyed(); i--) {
                        e.onNext(i);
                        Thread.sleep(1000);
                    }
                    e.onComplete();
                },
                //注意：OnSubscribe指定BackPressureStrategy.BUFFER这个策略，那么缓存大小不受限制
                BackpressureStrategy.BUFFER);

        Consumer consumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                reSendBtn.setClickable(false);
                reSendBtn.setTextColor(ColorUtil.getColor(R.color._AFAFAF,activity));
            }
        };

        // Requests second + 1 items, e.g. 61 for 60, which covers every emitted count, so the
        // buffer never holds values waiting for demand.
        FlowableSubscriber<Integer> subscriber = new FlowableSubscriber<Integer>() {
            @Override
            public void onSubscribe(Subscription s) {
                //request这个数是当前方法存余的参数
                s.request(second+1);
            }

            @Override
            public void onNext(Integer i) {
                reSendBtn.setText("重新发送(" + i + ")");
            }

            @Override
            public void onError(Throwable t) {
                Log.e("FlowableSubscriber", "onError: ");
            }

            // Restores clickability and switches the text to the accent color to mark the label as
            // tappable again.
            @Override
            public void onComplete() {
                Log.d("FlowableSubscriber", "onComplete: ");
                reSendBtn.setText("重新获取验证码");
                reSendBtn.setClickable(true);
                reSendBtn.setTextColor(ColorUtil.getColor(R.color.cEA5412,activity));
            }
        };

        // As in clockButton, the subscription is not kept, and the loop's destroyed check ends it.
        flowable.subscribeOn(Schedulers.io())
                .doOnSubscribe(consumer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
