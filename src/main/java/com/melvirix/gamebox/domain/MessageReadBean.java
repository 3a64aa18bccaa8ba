/*
 * An immutable flag, set once in the constructor, with no setter.
 */
package com.melvirix.gamebox.domain;

/** 消息是否已全部读过 */
public class MessageReadBean {
    private boolean read;

    public MessageReadBean(boolean read) {
        this.read = read;
    }
    public boolean isRead() { return read; }
}
