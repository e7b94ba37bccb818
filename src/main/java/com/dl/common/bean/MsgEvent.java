package com.dl.common.bean;

/**
 * Event posted on EventBus to the fragments; BaseFragment.onEvent receives it.
 */
public class MsgEvent {
}
