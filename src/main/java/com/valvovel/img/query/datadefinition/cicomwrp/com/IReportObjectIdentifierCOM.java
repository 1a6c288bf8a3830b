/*
 * Locates a report object, read-only, by page number, x and y offsets, and group path.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IReportObjectIdentifierCOM extends IUnknown {
  static final _Guid iid = new _Guid(0xCBF3FCC1,(short)0x1D38,(short)0x11D2,(byte)0xA6,(byte)0xF7,(byte)0x00,(byte)0xAA,(byte)0x00,(byte)0xBA,(byte)0x2F,(byte)0x53);

	public int get_YOffset()
    ;

	public int get_XOffset()
    ;

	public IGroupPathCOM get_GroupPath()
    ;

	public short get_PageN()
    ;
}
