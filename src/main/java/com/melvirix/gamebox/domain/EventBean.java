/*
 * Generic event wrapper whose fields are fixed at construction. The one-argument constructor
 * leaves message null, so handlers reading getMessage should expect null for events built without
 * one.
 */
package com.melvirix.gamebox.domain;

/** EventBus 事件：类型加可选消息 */
public class EventBean<T> {
    private EventType eventType;
    private T message;

    public EventBean(EventType eventType) {
        this.eventType = eventType;
    }

    public EventBean(EventType eventType, T message) {
        this.eventType = eventType;
        this.message = message;
    }
    public EventType getEventType() { return eventType; }
    public T getMessage() { return message; }
}
