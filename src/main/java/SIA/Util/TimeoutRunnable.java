package SIA.Util;

/** A helper runnable class for generic timing out.<br><p>
 * 
 * <b>Usage</b>: An instance of this class takes two inputs, that is, a
 * to-be-observed thread, and a timeout value. When run, it waits until the 
 * timeout value has elapsed, then interrupts the observed thread if that thread 
 * is still alive and the wait has not been <code>cancel</code>led. The wait 
 * ends early if the observed thread dies or the instance is cancelled.<br>
 * */
public class TimeoutRunnable implements Runnable {

private Thread c_thd;
private long c_l_timeout;
private volatile boolean c_fl_cancel = false;

/** observes the current thread */
public TimeoutRunnable(long timeout_in_ms) {
	this(Thread.currentThread(), timeout_in_ms);
}

/** observes the given thread */
public TimeoutRunnable(Thread thd, long timeout_in_ms) {
	c_thd = thd;
	c_l_timeout = timeout_in_ms;
}

/** called by other thread which organize/share-use this instance */
public void cancel() {
	c_fl_cancel = true;
}

/** waits for the timeout, then interrupts the observed thread unless cancelled;
 * stops without interrupting if the running thread itself is interrupted */
public void run() {
	//(1)publish
	Thread.yield();

	//(2)while-loop, sleeping between 100 and 5000 ms per step
	long l_now = System.currentTimeMillis();
	long l_end = l_now + c_l_timeout;
	while (l_now < l_end && !c_fl_cancel && c_thd.isAlive()) {
		try { 
			long l_wait_mlsec = (l_end - l_now < 5000L)? (l_end - l_now) : 5000L;
			Thread.sleep( (l_wait_mlsec < 100L)? 100L : l_wait_mlsec );
			}catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
				}
		l_now = System.currentTimeMillis();
		}

	//(3)timeout out-of-loop
	try {
		if (!c_fl_cancel && c_thd.isAlive()) {
			c_thd.interrupt();
			}
		}catch (Exception e) {
			e.printStackTrace();
			}
	}
}
