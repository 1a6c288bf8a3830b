package com.valvovel.img.occa.event;

import com.valvovel.img.holostools.util.DebugUtils;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A daemon thread for executing tasks.
 * <p>
 * Tasks put on the thread's MessageQueue are executed in turn. When no
 * message arrives within the idle period, the registered idle tasks are run.
 * <p>
 * A running task may poll {@link #isCancelled} or {@link #throwIfCancelled}
 * to leave early after having been cancelled.
 */
public class TaskThread extends Thread {
	
	private static final long DEFAULT_IDLE = 1000L;
	
    /**
     * Indicates that a task should be restarted
     * @see Task#cancel
     */
	public static final boolean RESTART = true;
	
    /**
     * Indicates that a canceled task should not be restarted
     * @see Task#cancel
     */
	public static final boolean NO_RESTART = false;
	
	/**
	 * The value indicating an indefinite amount of progress.  This value should be
     * passed into {@link #reportProgress} unless the degree of completion of the current task
	 * can be measured.
	 */
	public static final int QUEUE_PROGRESS = -1;
	
    /**
     * The default text for a progress report with a null description
     * and a non-zero degree of completion.
     */
	public static final String PROGRESS_WORKING = "Working";
	
    /**
     * The default text for a progress report with a null description
     * and no measured completion.
     */
	public static final String PROGRESS_READY = "Ready";
	
	private boolean debug = false;
	
    /**
     * Polls to see if the currently executing task is cancelled.
     */
	public static boolean isCancelled() {
		// Static so a running task can poll without a reference to its thread; false on any thread
		// that is not a TaskThread or has no current task.
		Thread thread = Thread.currentThread();
		if (thread instanceof TaskThread) {
			TaskThread t = (TaskThread)thread;
			if (t.currentTask != null && t.currentTask.isCancelled()) {
				return true;
			}
		}
		return false;
	}
	
    /**
     * Reports progress of the currently executing task to registered listeners
     * @param desc the message text to be broadcast
     * @param completed the completeness estimate to be broadcast
     */
	public static void reportProgress(String desc, int completed) {
		Thread thread = Thread.currentThread();
		if (thread instanceof TaskThread) {
			TaskThread t = (TaskThread)thread;
			if (t.currentTask != null) {
				// QUEUE_PROGRESS (-1) is sent on as 0, so listeners never see a negative
				// completion value.
				if (completed == QUEUE_PROGRESS) {
					completed = 0;
				}
				if (desc == null) {
					// Default text comes from the resource bundle, not the PROGRESS_READY /
					// PROGRESS_WORKING constants: 0 gives the "ready" entry, any other value the
					// "working" entry.
					if (completed ==0) {
						desc = strings.getString("PROGRESS_READY");
					} else {
						desc = strings.getString("PROGRESS_WORKING");
					}
				}
				ProgressEvent e = new ProgressEvent(t.currentTask, desc, completed);
				// Listeners are copied under the list's lock and called outside it, so a listener
				// may add or remove listeners during progressUpdate without a
				// ConcurrentModificationException.
				List v = new Vector();
				synchronized (t.listeners) {
					for (Iterator i = t.listeners.iterator(); i.hasNext(); ) {
						v.add(i.next());
					}
				}
				for (Iterator i = v.iterator(); i.hasNext(); ) {
					((ProgressListener)i.next()).progressUpdate(e);
				}
			}
		}
	}
	
    /**
     * Polls to see if the currently executing task is cancelled.
     * If it is, throws an exception to exit from it
     * @throws CancelException
     */
	public static void throwIfCancelled() throws CancelException {
		if (isCancelled()) {
			throw new CancelException();
		}
	}

	/**
	 * Creates an instance of TaskThread
	 */
	public TaskThread() {
		this("Task Thread");
	}
	
	/**
	 * Creates an instance of TaskThread
	 */
	public TaskThread(String name) {
		super(name);
		setDaemon(true);
		listeners = Collections.synchronizedList(new LinkedList());
		// The bundle is shared by all instances and loaded once, by the first thread constructed;
		// later locale changes are not picked up.
		if (strings == null) {
			strings = ResourceBundle.getBundle("com.valvovel.img.occa.event.TaskThreadResources", Locale.getDefault());
		}
	}
		
	private MessageQueue queue = new MessageQueue();
	private List idleTasks = new Vector();
	private long idlePeriod = DEFAULT_IDLE;
	private Task currentTask;
	private List listeners;
	static ResourceBundle strings;
	
	public void addIdleTask(Runnable r) {
		idleTasks.add(r);
	}
	
	public void addProgressListener(ProgressListener l) {
		listeners.add(l);
	}
	
	/**
	 * Gets the currently executing task
	 */
	public Task getCurrentTask() {
		return currentTask;
	}
	
	public long getIdlePeriod() {
		return idlePeriod;
	}
	
	public MessageQueue getQueue() {
		return queue;
	}
	
	public void removeIdleTask(Runnable r) {
		idleTasks.remove(r);
	}
	
	public void removeProgressListener(ProgressListener l) {
		listeners.remove(l);
	}
	
    
	/**
	 * <em>implements java.lang.Runnable</em><p></p>
     * Executes the thread running. Please see the general class description for more information.
     */
	public void run() {
		while (true) {
			// Blocks up to idlePeriod milliseconds; a null result means the wait timed out and the
			// idle tasks run instead.
			currentTask = (Task)queue.waitMessage(idlePeriod);
			if (debug) {
				queue.printStatus(System.out);
			}
			if (currentTask != null) {
				currentTask.invoke();
				// A task cancelled with RESTART is reset and queued again; invoke has then left
				// finished false, so join keeps waiting through the restart.
				if (currentTask.isCancelled() && currentTask.isRestarting()) {
					currentTask.reset();
					queue.putMessage(currentTask);
				}
				// Cleared so isCancelled and reportProgress called from idle tasks see no current
				// task.
				currentTask = null;
			} else {
				// Idle tasks run on this thread; an exception from one is not caught and ends the
				// loop and the thread.
				for (Iterator i = new Vector(idleTasks).iterator(); i.hasNext(); ) {
					Runnable r = (Runnable)i.next();
					r.run();
				}
			}
		}
	}
	
	public void setDebug(boolean value) {
		debug = value;
	}

	public void setIdlePeriod(long value) {
		idlePeriod = value;
	}
	
    /**
     * A marker exception that indicates a task was cancelled. May encapsulate
     * another thrown exception so that it can be handled downstream
     * @see TaskThread
     */
	public static class CancelException extends RuntimeException {
		/**
		 * Kept as a separate field, not the standard exception cause; taskCancelled receives this
		 * value, which may be null.
		 */
		Throwable reason;
		
		public CancelException() {
		}
		
		public CancelException(Throwable reason) {
			this.reason = reason;
		}
		
    	/**
    	 * Returns the reason for the cancellation
    	 * @see TaskThread
    	 */
		public Throwable getReason() {
			return reason;
		}
	}
    
	/**
	 * Standardized parameters for progress listeners
	 */
	public static class ProgressEvent {
		
		private Object source;
		private String message;
		private int completed;
		
		public ProgressEvent(Object source, String message, int completed) {
			this.source = source;
			this.message = message;
			this.completed = completed;
		}
		
		public Object getSource() {
			return source;
		}
		
		public String getMessage() {
			return message;
		}
		
		public int getCompleted() {
			return completed;
		}
	}
	
    /**
     * An interface for listening for changes in progress of a task.
     * @see TaskThread.ProgressEvent
     */
	public static interface ProgressListener {
		
		public abstract void progressUpdate(ProgressEvent e);
	}
	
	public interface Notification {
		
		public abstract void taskCompleted(Task t);
		public abstract void taskCancelled(Task t, Throwable reason);
	}
	
    /**
     * A representation of a threaded task run by a secondary thread.
     * @see TaskThread
     */
	public static class Task extends MessageQueue.Message implements Runnable {
		
		protected Runnable runnable;
		private boolean started;
		private boolean cancelable;
		private volatile boolean cancelled;
		private boolean finished;
		private boolean restartable;
		private boolean restarting;
		private String userDescription;
		private Notification notify;
		
		protected Task() {
			// 5 is the default priority passed to MessageQueue.Message.
			this(5, null, null);
		}
		
		protected Task(int priority) {
			this(priority, null, null);
		}
		
		protected Task(Notification n) {
			this(5, null, n);
		}
	
		public Task(Runnable r) {
			this(5, r, null);
		}
		
		public Task(int priority, Runnable r) {
			this(priority, r, null);
		}
		
		public Task(int priority, Runnable r, Notification n) {
			super(priority);
			runnable = r;
			notify = n;
		}
		
        /**
         * Cancels this task from execution.
         */
		public void cancel() {
			cancel(NO_RESTART);
		}
        
        /**
         * Cancels this task from execution, and possibly restarts it.
         * @param restart whether or not the task should be restarted
         */
		public void cancel(boolean restart) {
			// Each flag changes only if the task allows it; with cancelable false the call never
			// sets cancelled, and run must finish on its own.
			if (cancelable) {
				cancelled = true;
			}
			if (restartable) {
				restarting = restart;
			}
		}
        
        /**
         * Returns a user-readable description of the task.
         */
		public String getUserDescription() {
			return userDescription;
		}
		
        /**
         * Invokes the task to be executed by the calling Thread.
         */
		private void invoke() {
			// Runs only on the task thread. A task already cancelled before it starts is skipped,
			// but still passes through finally.
			try {	
				if (!cancelled) {
					reportProgress(userDescription, QUEUE_PROGRESS);
					started = true;
					run();
					if (notify != null) {
						notify.taskCompleted(this);
					}
				}
			} catch (Throwable t) {
				// A CancelException reports its wrapped reason, which may be null; any other
				// throwable is reported as the reason itself and logged.
				if (t instanceof CancelException) {
					if (notify != null) {
						notify.taskCancelled(this, ((CancelException)t).getReason());
					}
				} else {
					if (notify != null) {
						notify.taskCancelled(this, t);
					}
					DebugUtils.println(this, "Exception in TaskThread");
					t.printStackTrace();
				}
			} finally {
				started = false;
				reportProgress(null, QUEUE_PROGRESS);
				// finished is set and waiters woken unless the task is about to be queued again
				// for a restart.
				if (!cancelled || !restarting) {
					synchronized (this) {
						finished = true;
						notifyAll();
					}
				}
			}
		}
        
        /**
         * Determines whether this task is able to be canceled.
         */
		public boolean isCancelable() {
			return cancelable;
		}
		
        /**
         * Determines whether this task has been canceled.
         */
		public boolean isCancelled() {
			return cancelled;
		}
		
        /**
         * Determines whether this task has finished.
         */
		public boolean isFinished() {
			return finished;
		}
		
        /**
         * Determines whether or not this task has the ability to perform a restart.
         */
		public boolean isRestartable() {
			return restartable;
		}
		
        /**
         * Determines whether or not this task is in the state of performing a restart.
         */
		public boolean isRestarting() {
			return restarting;
		}
		
        /**
         * Determines whether or not this task is currently running.
         */
		public boolean isStarted() {
			return started;
		}
		
		/**
		 * Waits for the task to finish, unless it was cancelled
		 * before starting and is not restarting.
		 */
		public synchronized void join() {
			// A task cancelled before start and not restarting may never set finished, so join
			// returns at once instead of waiting forever.
			if (isCancelled() && !isStarted() && !isRestarting()) {
				return;
			}
			while (!isFinished()) {
				try {
					wait();
				} catch (InterruptedException e) {
				}
			}
		}
		
        /**
         * Resets the task to non-execution.
         */
		private void reset() {
			cancelled = false;
			restarting = false;
			started = false;
		}
        
        /**
         * Executes this task
         */
		public void run() {
			// Throws NullPointerException for the protected constructors, which pass no runnable,
			// unless a subclass overrides run.
			runnable.run();
		}
		
        /**
         * Allows or denies the ability for a task to be canceled.
         */
		protected void setCancelable(boolean value) {
			cancelable = value;
		}
		
        /**
         * Allows or denies the ability for a task to be restarted.
         */
		protected void setRestartable(boolean value) {
			restartable = value;
		}
			
        /**
         * Sets a text description of this task for the calling user.
         */
		protected void setUserDescription(String desc) {
			userDescription = desc;
		}
		
		public String toString() {
			return this.getClass().getName() + " pri: " + getPriority();
		}	
	}
}
