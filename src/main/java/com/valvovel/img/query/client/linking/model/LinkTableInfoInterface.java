/*
 * Table in the linking model: a visibility flag, its fields by position or as a Vector for a
 * chosen set of indexes, and its indexes by position.
 */
package com.valvovel.img.query.client.linking.model;

import java.util.Vector;

public interface LinkTableInfoInterface
{
    LinkingInfoInterface getLinkingInfo();
    boolean isVisible();
    int getNumFields();
    LinkFieldInfoInterface getFieldInfo(int idx);
    Vector getFieldInfoVector(int[] indexes);    // Get a vector of selected fields

    int getNumIndexes();
    LinkIndexInfoInterface getIndexInfo(int idx);
}
