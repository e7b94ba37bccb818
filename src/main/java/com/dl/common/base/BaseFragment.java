package com.dl.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dl.common.bean.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutRes, binds the views, then calls initView; is
 * registered with EventBus for MsgEvent from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Both are set in onAttach and are null before the fragment is attached.
     */
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnbinder;

    /** The layout of this fragment. */
    public abstract int getLayoutRes();

    /** Runs after the layout is inflated and the views are bound. */
    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, hence the check. The empty onEvent
        // below gives every subclass the subscriber method that register requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbound here rather than in onDestroy, because the view can be destroyed and recreated
        // while the fragment lives on.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Receives the MsgEvents posted on EventBus, on the main thread; subclasses override it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }

    /**
     * Both overloads use mActivity as the Context, so call them only while the fragment is
     * attached.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startActivity(Class<?> cls, String key, int value) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }
}
