package com.valvovel.img.occa.event;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import java.io.PrintStream;

/** This class defines a class that holds  a queue of Message objects. A MessageQueue
  * is normally paired with a TaskThread object that is created to retrieve messages from the
  * queue and act on them. Messages are kept in priority order, and the queue can be
  * placed on hold to stop it from delivering messages.
  *
  * @see
  *        TaskThread
  *        OCCATaskThread
  */
public class MessageQueue {

    public static final int MIN_PRIORITY  = 0;
    public static final int NORM_PRIORITY = 5;
    public static final int MAX_PRIORITY  = 10;

    /** A message that can be placed in a MessageQueue, with a priority.
      */
    public abstract static class Message {

        private int priority;

        public Message() {
            this(NORM_PRIORITY);
        }
        public Message(int priority) {
            this.priority = priority;
        }
    public int  getPriority()  { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    }

    public interface Reviewer {
        public int review(Message m);
    }

 /** The LinkedList in which the messages are stored.
   */
    private LinkedList queue = new LinkedList();

 /** The number of outstanding holds on this queue.
   */
    private int holds;

 /** Places a message into the queue. If priorities are used in Message
   * objects, then the message will be entered in the apropriate place
   * in the queue based on this number.
   * @param msg A Message object that will be placed in the queue.
   */
    public synchronized void putMessage(Message msg) {

        ListIterator li = queue.listIterator();
        boolean inserted = false;

        while (li.hasNext()) {
            Message m = (Message)li.next();
            if (m.getPriority() < msg.getPriority()) {
                li.previous();
                li.add(msg);
                inserted = true;
                break;
            }
        }
    if (!inserted) li.add(msg);
    notifyAll();
    }

  /** The number of messages in the queue.
    */

  public synchronized int countMessages() {

    return queue.size();
  }

   /** Returns a message from the queue, without blocking. This method
      * will return null if the queue is empty. If the queue is not empty,
      * then the Message at the head of the queue is returned and that message
      * is removed from the queue. If the queue is empty, or this MessageQueue
      * is currently on hold then null is returned.
      * @return The Message that's at the head of the queue.
      */


 public synchronized Message getMessage() {

        if (isOnHold() || isEmpty()) return null;
        Message result = (Message)queue.getFirst();
        queue.removeFirst();
        return result;
    }


  /** Waits until there is a message in the queue and the queue is not on hold,
    * and then returns that message.
    * @return The Message that's at the head of the queue.
    */
  public synchronized Message waitMessage() {

    while (isOnHold() || isEmpty()) {
      try {
        wait();
      } catch (InterruptedException ex) {
        ;  // ignore
      }
    }
    return getMessage();
  }


  /** Waits until there is a message in the queue, and then returns that message.
    * This method will still return null under certain conditions.
    * @param timeout Causes getMessage to return null if timeout expires.
    * @return The Message that's at the head of the queue.
    */
  public synchronized Message waitMessage(long timeout) {

    if (isOnHold() || isEmpty()) {
      try {
        wait(timeout);
      } catch (InterruptedException ex) {
        ;  // ignore
      }
    }
    return getMessage();
  }


 /** Makes the queue not deliver any messages. This prevents
      * any other Thread that might pull tasks out of this MessageQueue
      * from interfering. A hold should always be accompanied by a
      * call to unhold when the initiator is finished.
      * @see #unhold
      */

     public synchronized void hold() { holds++; }


 /** Releases the queue from being on hold. After calling this method
      * the queue may start delivering messages if its queue is non empty.
      * @see #hold
      */

     public synchronized void unhold() { if (holds > 0) holds--; notifyAll(); }


 /** Returns true if and only if the queue has zero length.
      */
 public boolean isEmpty() { return queue.size() == 0 ? true : false; }


  /** Returns true if and only if the queue is currently on hold.
   */
  public boolean isOnHold() { return holds > 0 ? true : false; }


 /** Returns an iterator that traverses the queue of tasks. Note that
   * the queue can still be added to while the iterator is being
   * traversed, or from another Thread may be modifying the queue
   * will cause a non-deterministic result.
   * @return An iterator for the queue.
   */

  public Iterator messages() {

    return Collections.unmodifiableList(queue).iterator();
  }


  /** Prints a representation of the queue to the specified stream.
    */
  public synchronized void printStatus(PrintStream out) {

        ListIterator li = queue.listIterator();
    out.println("Status for: " + this + " (holds=" + holds + ")");
    while (li.hasNext()) {
      Message m = (Message)li.next();
      out.println("Pri: " + m.getPriority() + " " + m);
    }
  }


  /** Waits for the queues to empty, and places a hold on the queues.  This method will wait for
    * a maximum of timeout milliseconds for the queue to become empty, if the queue does not
    * empty in that time this method will return without having placed a hold on the queue.
    * @param timeout The maximum amount of time this method will wait in milliseconds.
    * @return true if the queue was successfully held, or false if the timeout has expired.
    */
  public synchronized boolean waitEmptyAndHold(int timeout) {

    long endAt = System.currentTimeMillis() + timeout;
    while (!isEmpty()) {
      long now = System.currentTimeMillis();
      if (now < endAt) {
        try {
          wait(endAt - now);
        } catch (InterruptedException ex) {
          ;  // ignore it
        }
      }
      else break;
    }
    if (isEmpty()) hold();
    return isEmpty();
  }

  /** Apply the passed Reviewer to all the current members of the message queue.
    * A review result of -1 removes the message; any other changed priority
    * re-inserts the message at its new position.
    */
  public synchronized void reviewMessages(Reviewer r) {

    ListIterator li = queue.listIterator();
    LinkedList reins = new LinkedList();
    while(li.hasNext()) {
      Message m = (Message)li.next();
      int oldPri = m.getPriority();
      int newPri = r.review(m);
      if (newPri != oldPri) {
        li.remove();
        if (newPri != -1) {
          m.setPriority(newPri);
          reins.add(m);
        }
      }
    }
    if (reins.size() > 0) {
        for (li = reins.listIterator(); li.hasNext(); ) {
            putMessage((Message)li.next());
        }
    }
  }

}
