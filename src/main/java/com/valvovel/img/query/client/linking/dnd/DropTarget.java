package com.valvovel.img.query.client.linking.dnd;

/**
 * This marker interface has no methods. Finding code tests for it with instanceof.
 */
public interface DropTarget {  
  //do nothing, it is just a marker interface
}
