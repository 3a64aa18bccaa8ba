/*
 * One process-wide map from key to MutableLiveData, shared by every caller. with creates the
 * LiveData for a key on first use and returns it cast to the requested type; the class argument is
 * never checked, so all users of one key must agree on the value type.
 */
package com.melvirix.gamebox.util;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

// 基于 LiveData 的事件总线：同一个 key 共用一个 MutableLiveData，后注册的观察者也能收到最新值
public class LiveEventBus {
    private static final LiveEventBus instance = new LiveEventBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveEventBus get() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            bus.put(key, data);
        }
        return (MutableLiveData<T>) (MutableLiveData<?>) data;
    }

    /**
     * Untyped access to the same shared LiveData that the typed overload returns.
     */
    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
