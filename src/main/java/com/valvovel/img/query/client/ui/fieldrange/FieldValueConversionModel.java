/*
 * Converts field values to display text, parses them from text and orders them.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.FromTextInterface;

public interface FieldValueConversionModel
extends FromTextInterface
{
  public String convert(Object value);
  public int compare(Object value1, Object value2);
}
