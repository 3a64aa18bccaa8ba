package com.melvirix.gamebox.domain;

/** 返利申请表单 */
public class RebateBean {
}
