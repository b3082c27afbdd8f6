/*
 * Checks TimeoutRunnable run on its own thread to watch a worker: it interrupts the worker after
 * the timeout, cancel stops that, and it ends early once the worker dies.
 */
package SIA.Util;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class TimeoutRunnableTest
{
    /** a thread that sleeps for the given time and records whether it was interrupted */
    private static Thread sleeper(final long loSleep, final AtomicBoolean coInterrupted)
    {
        final Thread loThd = new Thread(() -> {
            try
            {
                Thread.sleep(loSleep);
            }
            catch(InterruptedException ex)
            {
                coInterrupted.set(true);
            }
        });
        loThd.start();
        return loThd;
    }

    @Test
    public void interruptsBusyThreadAfterTimeout() throws Exception
    {
        final AtomicBoolean loInterrupted = new AtomicBoolean();
        final Thread loWorker = sleeper(60000L, loInterrupted);
        new Thread(new TimeoutRunnable(loWorker, 1000L)).start();
        // The bounded join makes a missing interrupt fail the assertion instead of waiting out the
        // 60 s sleep.
        loWorker.join(30000L);
        assertTrue(loInterrupted.get());
    }

    @Test
    public void cancelledDoesNotInterrupt() throws Exception
    {
        final AtomicBoolean loInterrupted = new AtomicBoolean();
        final Thread loWorker = sleeper(3000L, loInterrupted);
        final TimeoutRunnable loTimeout = new TimeoutRunnable(loWorker, 2000L);
        new Thread(loTimeout).start();
        // Cancel comes right after start, well before the 2 s timeout, so the 3 s sleep runs out
        // uninterrupted.
        loTimeout.cancel();
        loWorker.join(30000L);
        assertFalse(loWorker.isAlive());
        assertFalse(loInterrupted.get());
    }

    @Test
    public void endsEarlyWhenWatchedThreadDies() throws Exception
    {
        final Thread loWorker = sleeper(100L, new AtomicBoolean());
        // A ten-minute timeout shows the watcher ended because the worker died, not because time
        // ran out.
        final Thread loWatch = new Thread(new TimeoutRunnable(loWorker, 600000L));
        loWatch.start();
        loWatch.join(30000L);
        assertFalse(loWatch.isAlive());
    }
}
