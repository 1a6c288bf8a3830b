/*
 * Ordered list of field definitions for a rowset, read and replaced by index, with a reverse
 * lookup from a field to its position.
 */
package com.valvovel.img.query.rowset;

import com.valvovel.img.query.datadefinition.IBase;
import com.valvovel.img.query.datadefinition.IField;

public interface IRowsetMetaData extends IBase {

  int getFieldCount();

  IField getFields(int nth);

  void setFields(int nth, IField obj);

  void addField(IField object);

  boolean removeField(IField object);

  int getFieldIndex(IField target);

}
