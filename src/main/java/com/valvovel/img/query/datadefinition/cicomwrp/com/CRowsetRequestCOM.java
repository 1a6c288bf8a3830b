/*
 * Asks for rows through a COM request carrying an ID, options, a filter string, a group path
 * string, metadata, a batch size, a record limit, and previous and next bookmarks. A caller fills
 * these in with put_ calls. The bookmarks are plain ints whose meaning is set on the COM side.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CRowsetRequestCOM implements IUnknown, NoAutoScripting, IRowsetRequestCOM {
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0xa3615590, (short)0xfbfc, (short)0x11d1, (byte)0xaa, (byte)0x1a, (byte)0xc0, (byte)0x35, (byte)0x0f, (byte)0x00, (byte)0x00, (byte)0x00);
    }
    
    public native int get_PreviousBookmark();
    public native int get_ID();
    public native void put_ID(int id);
    public native void put_PreviousBookmark(int previousBookmark);
    public native int get_NextBookmark();
    public native void put_NextBookmark(int nextBookmark);
    public native int get_MaxNumOfRecords();
    public native void put_MaxNumOfRecords(int maxNumOfRecords);
    public native String get_Filter();
    public native void put_Filter(String filter);
    public native int get_Options();
    public native void put_Options(int options);
    public native int get_BatchSize();
    public native void put_BatchSize(int batchSize);
    public native IRowsetMetaDataCOM get_MetaData();
    public native void put_MetaData(IRowsetMetaDataCOM metaData);
    /**
     * The group path is a String here, unlike the IGroupPathCOM type used by other classes in this
     * package.
     */
    public native String get_GroupPath();
    public native void put_GroupPath(String groupPath);
}
