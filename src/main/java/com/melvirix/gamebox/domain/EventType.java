package com.melvirix.gamebox.domain;

/**
 * Constants use Chinese identifiers, so name() and valueOf() work with those exact strings.
 */
public enum  EventType {
    //登录
    登录,
    //登出
    登出,
    //页面切换
    首页切换,
    //主页面左右滑动
    主页滑动,
    网页支付


}
