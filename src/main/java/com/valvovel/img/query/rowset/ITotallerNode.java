/*
 * One node in a totaller tree: a named group spanning a run of records, given by its first record
 * number and record count, with child nodes held as an indexed collection. A flag records whether
 * the children have been fetched, and the group path is always set together with a level.
 */
package com.valvovel.img.query.rowset;

import com.valvovel.img.query.datadefinition.IBase;

public interface ITotallerNode extends IBase {

   int getFirstRecordN();

   void setFirstRecordN(int value);

   int getRecordCount();

   void setRecordCount(int value);

   String getName();

   void setName(String value);

   IGroupPath getGroupPath();

   void setGroupPath(IGroupPath value, int valueLevel);

   boolean isChildrenFetched();

   void setChildrenFetched(boolean value) ;

    // definition for collection
    int getSubtotallerNodeCount();

    ITotallerNode getSubtotallerNodes(int nth);

    void setSubtotallerNodes(int nth, ITotallerNode value);

    void addSubtotallerNode(ITotallerNode object);

    boolean removeSubtotallerNode(ITotallerNode object);
    // end of definition for collection
}
