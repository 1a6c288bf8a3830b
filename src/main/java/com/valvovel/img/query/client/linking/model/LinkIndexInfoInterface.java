/*
 * Index description: its table plus its fields, read by position up to a count.
 */
package com.valvovel.img.query.client.linking.model;

public interface LinkIndexInfoInterface 
{
    LinkTableInfoInterface getTableInfo();
    int getNumIndexFields();
    LinkFieldInfoInterface getIndexFieldInfo(int idx);
}
