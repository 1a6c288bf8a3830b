package com.valvovel.img.occa.model.attributes;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Cache of CASes that are grouped into a Map.  The attributes passed to the CAS may
 * add themselves to the index
 *
 */
public class CASindex {

   private Map map;
   public CASindex(Comparator comparator) {
      // The comparator must order MergedKey objects. Registering with CASCache lets the cache
      // scrub this index.
      map = Collections.synchronizedMap( new TreeMap(comparator));
      CASCache.addNewIndex(this);
   }
    /**
    * Returns a merged CAS that has been referenced and got retrieved from the
    * cache if the CAS has been merged or created before AND retained
    * @param key MergedKey (two CASes, one being the result of the other) use
    * to get the CAS that may have been used before
    * @return CAS if the CASes have been used before
    * @return null we need to create the new CAS before we can return it
    */
   public Attribute get(Object key) {
      // The map holds CacheNodes, not attributes, so the node is unwrapped here.
      CacheNode node = (CacheNode) map.get(key);
      return node != null ? node.getAttribute() : null;
   }

   /**
    * Put the attribute into this index so that it can be retrieved later.
    *
    * @param attribute the attribute to add to the index
    * @param key key (merged keys) that you will use later to get the attribute back if it exists
    * @return the attribute held by the cache node for the given attribute
    */
   public Attribute put( Object key, Attribute attribute) {
      // The attribute is routed through the shared cache, which may return an equal attribute it
      // already holds. Callers should use the return value.
      CacheNode node = Attribute.cache.getNode( attribute);
      map.put( key, node);
      return node.getAttribute();
   }

   /**
    * This method goes through the entire index and removes every entry
    * whose node has been marked as expired
    */
   public void expireNodes() {
      // The lock must be the synchronized map itself, or iterating could race with get and put.
      synchronized( map) {
         Set set = map.entrySet();
         for( Iterator i = set.iterator(); i.hasNext(); ) {
            CacheNode node = (CacheNode) ((Map.Entry) i.next()).getValue();
            if( node.hasExpired())
               i.remove();
         }
      }
   }

   /**
    * This clears only this index. Nodes stay in the CASCache.
    */
   public void flush() { map.clear(); }
}
