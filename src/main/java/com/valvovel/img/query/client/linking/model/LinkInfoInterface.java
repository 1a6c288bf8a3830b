/*
 * Link between two tables made of counted lines, where each line index gives a from-field and a
 * to-field through the two getters.
 */
package com.valvovel.img.query.client.linking.model;

public interface LinkInfoInterface
{
    LinkingInfoInterface getLinkingInfo();
    LinkTableInfoInterface getFromTableInfo();
    LinkTableInfoInterface getToTableInfo();
    int getNumLinkLines();
    LinkFieldInfoInterface getFromFieldInfo(int idx);
    LinkFieldInfoInterface getToFieldInfo(int idx);
}
