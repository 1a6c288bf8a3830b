/*
 * Read-only view of the model: tables and links, each counted and fetched by position.
 */
package com.valvovel.img.query.client.linking.model;

public interface LinkingInfoInterface 
{
    int                     getNumTables();
    LinkTableInfoInterface  getTableInfo(int idx);

    int                     getNumLinks();
    LinkInfoInterface       getLinkInfo(int idx);
}
