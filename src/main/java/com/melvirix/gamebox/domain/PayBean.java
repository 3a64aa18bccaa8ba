/*
 * Holds one payment data string fixed at construction; because it is Serializable, it can pass
 * through Java serialization unchanged.
 */
package com.melvirix.gamebox.domain;

import java.io.Serializable;

/** 网页支付参数 */
public class PayBean implements Serializable {
    private String data;

    public PayBean(String data) {
        this.data = data;
    }
    public String getData() { return data; }
}
