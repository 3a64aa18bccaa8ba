/*
 * One shared cached thread pool: addTask runs each Runnable on an idle thread or a new one, with
 * no bound on thread count.
 */
package com.melvirix.gamebox.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 后台任务线程池
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
