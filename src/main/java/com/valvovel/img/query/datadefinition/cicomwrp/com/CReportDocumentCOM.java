/*
 * Represents the top-level COM report document, which ties together a data definition, a report
 * definition, a database, a cube-view document and summary info, plus a name, file name, unique ID
 * and options. Every accessor is a native property call and the class declares no instance fields.
 * A caller builds a document by putting each part, then reads the parts back through the typed
 * getters.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com._Guid;

public class CReportDocumentCOM implements IUnknown, NoAutoScripting, IReportDocumentCOM {
    /**
     * Class identifier of the COM class this wrapper stands for.
     */
    public static final _Guid clsid;
    
    static {
        clsid  = new _Guid(0x1207da5d, (short)0x322a, (short)0x11d2, (byte)0xbc, (byte)0x72, (byte)0x00, (byte)0xa0, (byte)0xc9, (byte)0xc8, (byte)0x46, (byte)0x08);
    }
    
    public native void put_FileName(String fileName);
    public native IDataDefinitionCOM get_DataDefinition();
    public native void put_DataDefinition(IDataDefinitionCOM dataDefinition);
    public native IReportDefinitionCOM get_ReportDefinition();
    public native IDatabaseCOM get_Database();
    public native void put_Database(IDatabaseCOM database);
    public native void put_ReportDefinition(IReportDefinitionCOM reportDefinition);
    public native int get_Options();
    public native void put_Options(int options);
    public native ICubeViewDocumentCOM get_CubeViewDocument();
    public native void put_CubeViewDocument(ICubeViewDocumentCOM cubeViewDocument);
    public native ISummaryInfoCOM get_SummaryInfo();
    public native void put_SummaryInfo(ISummaryInfoCOM summaryInfo);
    public native String get_UID();
    public native void put_UID(String uid);
    public native String get_Name();
    public native void put_Name(String name);
    public native String get_FileName();
}
