package src.ximad.foxandgeese.components;

import java.util.Vector;

/**
 * Worker thread that runs queued tasks one by one
 *
 */
public class GameThread extends Thread {

    // task queue
    private Vector tasks;
    // when true the run loop exits
    private boolean stopped;

    /**
     * Tasks run in FIFO order, one at a time, on this thread once the caller starts it.
     */
    public GameThread() {
        stopped = false;
        tasks = new Vector();
    }

    /**
     * Run runnable later in GameThread
     *
     * @param r runnable
     */
    public void invokeLater(Runnable r) {
        // schedule task
        synchronized (tasks) {
            tasks.addElement(r);
            // wake up consumer
            tasks.notify();
        }
    }

    /**
     * Finish thread
     */
    public void finish() {
        // The flag is set before notifying, so a waiting loop wakes and exits. A running task
        // finishes first; tasks still queued are never run.
        stopped = true;
        // wake up consumer
        synchronized (tasks) {
            tasks.notify();
        }
    }

    /**
     * Executes tasks
     */
    public void run() {
        while (!stopped) {
            Runnable r;
            //check there are some tasks
            boolean hasTasks;
            synchronized (tasks) {
                hasTasks = (tasks.size() != 0);
            }
            if (hasTasks) {
                // get next task from queue
                synchronized (tasks) {
                    // The task stays at the head while it runs and is removed only after run()
                    // returns, so the queue is non-empty during execution.
                    r = (Runnable) tasks.elementAt(0);
                }

                // run the task
                r.run();
                // delete task from queue
                synchronized (tasks) {
                    tasks.removeElementAt(0);
                }
            }

            // The loop waits whenever the queue is empty; invokeLater and finish wake it. The check
            // is made under the lock, so a task queued just before the wait is not missed.
            try {
                synchronized (tasks) {
                    if (tasks.size() == 0 && !stopped) {
                        tasks.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
