/*
 * Presents an IRowsetRequest in m_Object to COM clients as plain properties: ID, previous and next
 * bookmark, maximum record count, filter, options, batch size, group path and meta data. Scalar
 * and string values pass straight through in both directions. Only the meta data is wrapped by
 * NewCOMWrapper when read and unwrapped with getObject when written.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com.wrapper;

import com.valvovel.img.query.client.request.CRowsetRequest;
import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRowsetMetaDataCOM;
import com.valvovel.img.query.datadefinition.cicomwrp.com.IRowsetRequestCOM;
import com.valvovel.img.query.rowset.IRowsetMetaData;

public final class CRowsetRequestCOMWrapper extends CCOMWrapperBase implements IRowsetRequestCOM {
  public int get_PreviousBookmark() {
    return ((IRowsetRequest)m_Object).getPreviousBookmark();
  }
  
  public int get_ID() {
    return ((IRowsetRequest)m_Object).getID();
  }
  
  public void put_ID(int id) {
    ((IRowsetRequest)m_Object).setID(id);
  }
  
  public void put_PreviousBookmark(int previousBookmark) {
    ((IRowsetRequest)m_Object).setPreviousBookmark(previousBookmark);
  }
  
  /**
   * The bookmark is read from the request on each call. A value set through put_NextBookmark, or
   * by other code holding the same request, therefore shows up at once.
   */
  public int get_NextBookmark() {
    return ((IRowsetRequest)m_Object).getNextBookmark();
  }
  
  public void put_NextBookmark(int nextBookmark) {
    ((IRowsetRequest)m_Object).setNextBookmark(nextBookmark);
  }
  
  public int get_MaxNumOfRecords() {
    return ((IRowsetRequest)m_Object).getMaxNumOfRecords();
  }
  
  public void put_MaxNumOfRecords(int maxNumOfRecords) {
    ((IRowsetRequest)m_Object).setMaxNumOfRecords(maxNumOfRecords);
  }
  
  public CRowsetRequestCOMWrapper(IRowsetRequest request) {
    super(request);
  }
  
  /**
   * The no-argument form starts from a new CRowsetRequest, which a client then fills property by
   * property.
   */
  public CRowsetRequestCOMWrapper() {
    super(new CRowsetRequest());
  }
  
  public String get_Filter() {
    return ((IRowsetRequest)m_Object).getFilter();
  }
  
  public void put_Filter(String filter) {
    ((IRowsetRequest)m_Object).setFilter(filter);
  }
  
  public int get_Options() {
    return ((IRowsetRequest)m_Object).getOptions();
  }
  
  public void put_Options(int options) {
    ((IRowsetRequest)m_Object).setOptions(options);
  }
  
  public int get_BatchSize() {
    return ((IRowsetRequest)m_Object).getBatchSize();
  }
  
  public void put_BatchSize(int batchSize) {
    ((IRowsetRequest)m_Object).setBatchSize(batchSize);
  }
  
  public IRowsetMetaDataCOM get_MetaData() {
    return (IRowsetMetaDataCOM)NewCOMWrapper(((IRowsetRequest)m_Object).getMetaData());
  }
  
  /**
   * metaData must be an ICOMWrapperBase holding an IRowsetMetaData. Anything else fails in a cast
   * before the request is changed.
   */
  public void put_MetaData(IRowsetMetaDataCOM metaData) {
    ((IRowsetRequest)m_Object).setMetaData((IRowsetMetaData)((ICOMWrapperBase)metaData).getObject());
  }
  
  public String get_GroupPath() {
    return ((IRowsetRequest)m_Object).getGroupPath();
  }
  
  public void put_GroupPath(String groupPath) {
    ((IRowsetRequest)m_Object).setGroupPath(groupPath);
  }
}
