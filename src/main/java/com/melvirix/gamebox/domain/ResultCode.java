/*
 * A plain holder with four public string fields and no methods; callers read and write the fields
 * directly.
 */
package com.melvirix.gamebox.domain;

/** 支付下单结果 */
public class ResultCode {
    public String code;
    public String msg;
    public String data;
    public String orderid;
}
