/*
 * Checks that the shared pool is one instance that runs submitted tasks, and that the
 * four-argument getThreadPool builds a ThreadPoolExecutor with the given core size, maximum,
 * keep-alive and queue.
 */
package com.gallenor.commons.tools.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ThreadUtilsTest {

    @Test
    void sharedPoolRunsTasks() throws Exception {
        assertSame(ThreadUtils.getThreadPool(), ThreadUtils.getThreadPool());
        assertEquals("done", ThreadUtils.getThreadPool().submit(() -> "done").get(5, TimeUnit.SECONDS));
    }

    @Test
    void newPoolIsSizedByItsArguments() {
        BlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(3);
        ThreadPoolExecutor pool = ThreadUtils.getThreadPool(2, 4, 10L, queue);
        try {
            assertEquals(2, pool.getCorePoolSize());
            assertEquals(4, pool.getMaximumPoolSize());
            // The keep-alive argument is in seconds: 10L reads back as 10 seconds.
            assertEquals(10, pool.getKeepAliveTime(TimeUnit.SECONDS));
            assertSame(queue, pool.getQueue());
        } finally {
            // Shutting down in finally lets the pool's threads end even if an assertion fails.
            pool.shutdown();
        }
    }
}
