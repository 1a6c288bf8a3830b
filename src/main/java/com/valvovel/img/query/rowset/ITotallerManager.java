/*
 * Holds the root of a totaller node tree and its level count, and finds a node from a group path
 * string.
 */
package com.valvovel.img.query.rowset;

import com.valvovel.img.query.datadefinition.IBase;

public interface ITotallerManager extends IBase {

   int getLevelCount();

   void setLevelCount(int value);

   ITotallerNode getRoot();

   void setRoot(ITotallerNode value);

   ITotallerNode getNode(String groupPath);
}
