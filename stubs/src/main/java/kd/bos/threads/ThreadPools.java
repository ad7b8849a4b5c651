// Stand-in of the host API: thread pools; each task runs with the request context of the thread that submitted it.
package kd.bos.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;

public class ThreadPools {
    private static final AtomicInteger RUNNING = new AtomicInteger();

    /** A pool of the given number of threads named after the pool. */
    public static ExecutorService newExecutorService(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }) {
            @Override
            public void execute(Runnable task) {
                super.execute(withContext(task));
            }
        };
    }

    /** Runs the task once on a new thread of that name. */
    public static void executeOnceIncludeRequestContext(String name, Runnable task) {
        new Thread(withContext(task), name).start();
    }

    /** The task, set to run with the current thread's request context. */
    private static Runnable withContext(Runnable task) {
        RequestContext context = RequestContext.get();
        RUNNING.incrementAndGet();
        return () -> {
            try {
                RequestContext.set(context);
                task.run();
            } finally {
                synchronized (RUNNING) {
                    RUNNING.decrementAndGet();
                    RUNNING.notifyAll();
                }
            }
        };
    }

    /** Waits until every task handed to a pool has ended, as a host would before it stops. */
    public static void awaitTasks() throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        synchronized (RUNNING) {
            while (RUNNING.get() > 0 && System.currentTimeMillis() < end) {
                RUNNING.wait(1000);
            }
        }
    }
}
