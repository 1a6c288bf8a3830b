/*
 * Declares one abstract method through which subclasses supply an Enumeration.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;

public abstract class EnumerationSource
{
  public abstract Enumeration elements();
}
