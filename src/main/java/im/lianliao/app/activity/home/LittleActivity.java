/*
 * A page that holds only a back button. start() opens it from a context and plays the forward
 * slide, and the back button slides the page away through the swipe-back helper.
 */
package im.lianliao.app.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dl.common.base.BaseActivity;

import im.lianliao.app.R;

public class LittleActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_little;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
    public static void start(Context context){
        Intent intent=new Intent(context,LittleActivity.class);
        context.startActivity(intent);
        // The cast needs an Activity; any other kind of Context throws ClassCastException here.
        BGASwipeBackHelper.executeForwardAnim((Activity) context);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
