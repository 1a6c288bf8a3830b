package com.valvovel.img.occa.model.attributes;

import com.valvovel.img.occa.event.TaskThread;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import java.util.Vector;

/**
 * Cache for CAS attributes.  Keeps a sorted map of Attributes in memory
 * for reuse while they have not expired.  Expiration is based on a lease
 * which must be renewed before the end of the lease.  Only nodes whose
 * lease has run out and that have no references are considered: while
 * fewer than OPTIMUM_VOLUME nodes are cached such a node is renewed,
 * otherwise it is expired and removed from the cache and its indexes.
 *
 * @see Attribute
 */
public class CASCache {

   private static final long OPTIMUM_VOLUME = 50;   // nodes
   private static final long TASK_WAIT = 10000;    // ms;

   private class AttributeComparator implements Comparator {
      public int compare( Object x, Object y) {    //overrites Comparator's compare method
         // Codes are compared first, and only equal codes fall back to compare(). Taking the
         // difference as a double avoids int overflow.
         double code = ((Attribute) x).getCode() - ((Attribute) y).getCode();
         if (code != 0)
            return code < 0 ? -1 : 1;
         double value = ((Attribute) x).compare(( Attribute) y);
         return value != 0 ? (value < 0 ? -1 : 1) : 0;
      }
   }
   private static Vector indexes = new Vector();

   public static void addNewIndex(CASindex index) {
      indexes.addElement(index);
   }

   public CASCache() {
      // Lease scrubbing runs every TASK_WAIT (10 s) when the thread is idle. The thread starts in
      // the constructor, so each new cache starts its own thread.
      taskThread.setPriority( Thread.MIN_PRIORITY);
      taskThread.setDebug(false);
      taskThread.setIdlePeriod( TASK_WAIT);
      taskThread.addIdleTask( new IdleTime());
      taskThread.start();
   }

   class IdleTime extends TaskThread.Task {
      public void run() {
         updateNodeLeases();
      }

      private void printStats() {
         long totalVolume = 0;
         long totalNodes = 0;
         long totalAge = 0;
         long now = System.currentTimeMillis();

         // Wrapping the entries this way does not lock attributeList while iterating.
         // updateNodeLeases locks the map itself.
         Set set = Collections.synchronizedSet(attributeList.entrySet());
         Iterator i = set.iterator();
         while (i.hasNext()) {
            CacheNode node = (CacheNode) ((Map.Entry) i.next()).getValue();
            totalNodes ++;
            totalAge += now - node.getCreationTime();
         }

         System.out.println( "Stats for cacheCAS: ");
         if (totalNodes > 0)
            System.out.println( " nodes: " + totalNodes + " volume cached: " + totalVolume + " mean age: " + (totalAge / totalNodes));
         else
            System.out.println( " empty");
      }
   }

   /**
    * Sorted map of attributes to their cache nodes, used to reuse attributes
    * and avoid repeated construction
    */
   private Map attributeList =
            Collections.synchronizedMap( new TreeMap( new AttributeComparator()));

   /**
    * Thread used to periodically scrub the index
    */
   private TaskThread taskThread =
      new TaskThread("Cache Task Thread");

   /**
    * Creates a new CacheNode for the Attribute if the attribute doesn't 
    * exist in the cache already.  If the Attribute does exist then 
    * return the node that its associated with.
    *
    * @param attribute Attribute to be added
    * @return CacheNode associated with the input Attribute
    */

   public CacheNode getNode( Attribute attribute) {
      // The check and the put are not atomic, so two threads can both create a node for the same
      // attribute. The later put wins.
      CacheNode node = (CacheNode) attributeList.get(attribute);
      if (node != null)
         return node;
      node = new CacheNode(attribute);
      attributeList.put( attribute, node);
      return node;
   }

   TaskThread getTaskThread() {
      return taskThread;
   }

   void updateNodeLeases() {
      long now = System.currentTimeMillis();
      // The size is read once, so every expired node in one pass is judged against the starting
      // size, even as nodes are removed.
      long volume = attributeList.size();

      synchronized (attributeList) {
         Set set = attributeList.entrySet();
         for( Iterator i = set.iterator(); i.hasNext(); ) {
            CacheNode node = (CacheNode) ((Map.Entry) i.next()).getValue();
            Attribute attribute = node.getAttribute();
            // A node is only a candidate once its lease has passed and references is below 1.
            if (now > node.getExpiryTime() && attribute.references < 1) {
               // At this point we know that a) the node's lease has expired
               // and b) that no one else is using the Attribute so it
               // *should* be gc'd.  Thus, we can either renew the node's
               // lease or gc the node.
               if (volume < OPTIMUM_VOLUME)
                  node.renewLease(false);
               else {
                  // Mark the node as expired so the indexes drop it in
                  // expireNodes(), and remove it from this cache.
                  node.setExpired(true);
                  i.remove();
               }
            }
         }
      }
      // notify CacheIndex so index can clean itself up
      for (int i = 0; i < indexes.size(); i++)
         ((CASindex) indexes.elementAt(i)).expireNodes();
   }
}
