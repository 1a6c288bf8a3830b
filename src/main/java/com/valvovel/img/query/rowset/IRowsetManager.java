/*
 * Holds one current rowset that callers can replace or clear.
 */
package com.valvovel.img.query.rowset;

import com.valvovel.img.query.datadefinition.IBase;

public interface IRowsetManager extends IBase {

   IRowset getRowset();

   void setRowset(IRowset value);

   void clear();
}
