/*
 * Describes, as a COM interface, a document with everything a plain data document has plus cube
 * state: cube data info, a cube definition, a cube URI, a name-service IOR string and an
 * IByteArrayCOM payload under WDF. It redeclares all twelve accessors it inherits from
 * IDataDocumentCOM, so one implementing method serves calls made through either interface type.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface ICubeViewDocumentCOM
  extends IDataDocumentCOM
{
  /**
   * This constant hides IDataDocumentCOM.iid. Code asking a COM object for this interface must use
   * ICubeViewDocumentCOM.iid, because the inherited constant identifies the parent interface.
   */
  public static final _Guid iid = new _Guid(-1329475967, (short)-14877, (short)4562, (byte)158, (byte)151, (byte)0, (byte)160, (byte)201, (byte)184, (byte)35, (byte)100);
  
  public abstract void put_CubeDataInfo(ICubeDataInfoCOM value);
  
  public abstract IDatabaseCOM get_Database();
  
  public abstract void put_Name(String value);
  
  public abstract String get_NameServiceIOR();
  
  public abstract IDataDefinitionCOM get_DataDefinition();
  
  public abstract int get_Options();
  
  public abstract String get_UID();
  
  public abstract void put_Options(int value);
  
  public abstract ICubeDataInfoCOM get_CubeDataInfo();
  
  public abstract void put_FileName(String value);
  
  public abstract void put_WDF(IByteArrayCOM value);
  
  public abstract void put_CubeDefinition(ICubeDefinitionCOM value);
  
  public abstract String get_Name();
  
  public abstract void put_DataDefinition(IDataDefinitionCOM value);
  
  public abstract IByteArrayCOM get_WDF();
  
  public abstract String get_FileName();
  
  public abstract void put_NameServiceIOR(String value);
  
  public abstract void put_UID(String value);
  
  public abstract ICubeDefinitionCOM get_CubeDefinition();
  
  public abstract void put_Database(IDatabaseCOM value);
  
  public abstract String get_CubeURI();
  
  public abstract void put_CubeURI(String value);
}
