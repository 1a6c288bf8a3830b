package com.valvovel.img.occa.event;

import com.valvovel.img.holostools.util.DebugUtils;

import java.util.Vector;

/* A ReadWriteLock is essentially an object on which you can
 * perform locks. Unlike a regular lock you can have both READ
 * and WRITE locks. Aquisition of a lock can be recursive for any
 * lock. When a writer requests the lock, cancelable tasks of
 * reader TaskThreads are canceled.
 */
public class ReadWriteLock {

    public static class UpgradeException extends RuntimeException {
        UpgradeException() { }
        UpgradeException(String reason) { super(reason); }
    }

    public static class MaxDepthException extends RuntimeException { }

    static class RWNode {

        static final int READER = 0;
        static final int WRITER = 1;

        Thread       thread;
        int          state;
        int          nAcquires;
        String    debugInfo;

        RWNode(Thread th, int type, boolean debug) {

            thread    = th;
            state     = type;
            nAcquires = 0;
            debugInfo = debug ? DebugUtils.getStackTrace() : null;
        }

        public String toString() {
            return (state == READER ? "READER" : "WRITER") +
                    " " + thread.toString() +
                " acquires: " + nAcquires + (debugInfo == null ? "" : ("\n" + debugInfo)) ;
        }

    }

    private static final int MAXDEPTH = 32;
    private static final boolean DEBUG = false;

    private static Vector allLocks = null;

    public static void dumpAllLocks() { }

    public synchronized void dump() {

        DebugUtils.println(this, "State of: " + this);
        for (int i = 0; i < cWaiters; i++) DebugUtils.println(this, waiters[i]);
    }

    private RWNode waiters[] = new RWNode[MAXDEPTH];
    private int    cWaiters  = 0;

    public boolean isLockedForReadOnly() {

        int i = getIndex(Thread.currentThread());
        if (i == -1) return false;
        return waiters[i].state == RWNode.READER ? true : false;
    }

    public boolean isLockedForWrite() {

        int i = getIndex(Thread.currentThread());
        if (i == -1) return false;
        return waiters[i].state == RWNode.WRITER ? true : false;
    }

    public void lockRead() { lockRead(false); }

    public synchronized void lockRead(boolean trace) {

        Thread me = Thread.currentThread();
        int mi = getIndex(me);
        RWNode node;
        if (mi == -1) {
            node = new RWNode(me, RWNode.READER, trace);
            addWaiter(node);
        }
        else node = waiters[mi];
        while (firstWriter() == 0 && getIndex(me) != 0) {
            // A reader waits only while a writer is at the head
            // of the waiters...
            try { wait(); } catch(Exception ex) { }
        }
        node.nAcquires++;
    }

    public void lockWrite() { lockWrite(false); }

    public synchronized void lockWrite(boolean trace) {

        Thread me = Thread.currentThread();
        int mi = getIndex(me);
        RWNode node;
        if (mi == -1) {
            node = new RWNode(me, RWNode.WRITER, trace);
            addWaiter(node); 
            // Cancel the cancelable tasks of readers that are currently running
            for (int i = 0; i < cWaiters; i++) {
                node = waiters[i];
                if (node.state == RWNode.READER && node.thread instanceof TaskThread) {
                    TaskThread.Task task = ((TaskThread)node.thread).getCurrentTask(); 
                    if (task != null && task.isCancelable()) task.cancel(true);
                }
            }
        }
        else {
            // already a waiter; readers may not upgrade
            node = waiters[mi];
            if (node.state == RWNode.READER) throw new UpgradeException();
            node.state = RWNode.WRITER;
        }
        while (getIndex(me) != 0) {
            // A writer cannot lock unless its the very first lock-waiter
            try { wait(); } catch(Exception ex) { }
        }
        node.nAcquires++;
    }

    public synchronized void unlock() {

        try {

            int mi = getIndex(Thread.currentThread());
            RWNode node = waiters[mi];
            node.nAcquires--;
            if (node.nAcquires == 0) removeWaiter(mi);
            // Find the first reader, if there is one that is not
            // already at the top....
            if ((mi = firstReader()) > 0 &&
                !(waiters[0].state == RWNode.WRITER && waiters[0].nAcquires > 0)) {
                // If there is a first reader, then move it to the
                // top waiter position, so can to grab the lock before
                // any writers.
                node = waiters[mi];
                removeWaiter(mi);
                insertWaiter(node, 0);
            }
            notifyAll();

        } catch(Exception ex) { DebugUtils.println(this, "Exception thrown in ReadWriteLock.unlock"); }
    }

    private void addWaiter(RWNode node) {
        if (cWaiters == MAXDEPTH) throw new MaxDepthException();
        waiters[cWaiters++] = node;
    }

    private void insertWaiter(RWNode node, int i) {
        if (cWaiters == MAXDEPTH) throw new MaxDepthException();
        System.arraycopy(waiters, i, waiters, i+1, cWaiters - i);
        waiters[i] = node;
        cWaiters++;
    }

    private void removeWaiter(int i) {
        System.arraycopy(waiters, i+1, waiters, i, cWaiters - (i+1));
        cWaiters--;
    }

    private int firstReader() {
        for (int i = 0; i < cWaiters; i++) if (waiters[i].state == RWNode.READER) return i;
        return -1;
    }

    private int firstWriter() {
        for (int i = 0; i < cWaiters; i++) if (waiters[i].state == RWNode.WRITER) return i;
        return Integer.MAX_VALUE;
    }

    private int getIndex(Thread th) {
        for (int i = 0; i < cWaiters; i++) if (waiters[i].thread == th) return i;
        return -1;
    }

}
