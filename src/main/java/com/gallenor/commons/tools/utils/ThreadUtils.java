/*
 * Provides one shared thread pool and builds custom pools on request.
 */
package com.gallenor.commons.tools.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public class ThreadUtils {

    private long corePoolSize = 5;
    private long maxPoolSize = 15;
    private long keepAliveTime = 60;
    private long capacity = 30;

    /**
     * 5 core threads, a queue of 30, then up to 15 threads in all: at most 45 tasks are held at
     * once, and the default abort policy rejects the next one with RejectedExecutionException.
     */
    private static final ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(5, 15, 60L,
            TimeUnit.SECONDS, new LinkedBlockingQueue(30));

    private ThreadUtils() {
    }

    /**
     * Each call returns a new pool built from the arguments, keepAliveTime in seconds; the caller
     * must shut the pool down.
     */
    public static ThreadPoolExecutor getThreadPool(Integer corePoolSize, Integer maxPoolSize, Long keepAliveTime, BlockingQueue<Runnable> workQueue) {
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS,
                workQueue);
        return poolExecutor;
    }


    /**
     * Every caller gets this same pool, so shutting it down affects all of them.
     */
    public static ThreadPoolExecutor getThreadPool() {
        return poolExecutor;
    }
}
