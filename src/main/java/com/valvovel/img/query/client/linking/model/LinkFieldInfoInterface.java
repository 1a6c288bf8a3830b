/*
 * Field handle whose only exposed operation returns its owning table.
 */
package com.valvovel.img.query.client.linking.model;

public interface LinkFieldInfoInterface 
{
    public LinkTableInfoInterface getTableInfo();
}
