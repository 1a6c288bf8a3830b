/*
 * Declares read and write access to a detail message string carried by a result.
 */
package com.valvovel.img.query.communication;

public interface IDetailResultInfo
{
    public String getDetailMsg();
    public void setDetailMsg(String sDetailMsg);
}
