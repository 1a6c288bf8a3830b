package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.rowset.BrowseFieldChangeEvent;
import com.valvovel.img.query.client.rowset.BrowseFieldChangeListener;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.datadefinition.CParameterFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IParameterField;
import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import java.util.Vector;

// Implements a ListModel to provide contents to the a JList GUI
// the first part of the list are the parameter fields which match the datatype of the browse field
// the second part of the list are the snapshot values (limited in length)
class SnapShotBrowseFieldData implements ListModel, BrowseFieldChangeListener {
  Vector paramList = new Vector();
  IField field;
  int cLimit;
  IDataDefinition dataDefinition;
  RowsetManager rsMgr;

  EventListenerList browseListenerList = new EventListenerList();
  IFieldValue[] valueList;

  public SnapShotBrowseFieldData (IField field, IFieldValue[] valueList, int limit) {
    this.field = field;
    this.valueList = valueList;
    // A negative limit means no limit: every value in valueList is shown, and valueList must not
    // be null here.
    this.cLimit = (limit < 0) ? valueList.length : limit;
  }
  public SnapShotBrowseFieldData (IField field, IFieldValue[] valueList, int limit, 
                                  IDataDefinition dataDefinition,
                                  RowsetManager rsMgr) {
    // The field, values and limit are set before the parameter fields are gathered, because
    // gathering reads the field's type.
    this (field, valueList, limit);
    if (dataDefinition != null) {
      this.dataDefinition = dataDefinition;
      gatherParameterFields ();
    }
    if (rsMgr != null) {
      this.rsMgr = rsMgr;
      // The model registers itself so that a browse field change rebuilds the parameter entries;
      // finalize removes this registration.
      rsMgr.addBrowseFieldChangeListener (this);
    }
  }
  // This function looks at all available parameter fields and adds all
  // the parameter field values which match the current browse field type.
  protected void gatherParameterFields () {
    Debug.ASSERT (dataDefinition != null);
    int iParamCount = dataDefinition.getParameterFieldCount ();
    FieldValueType type = field.getType ();
    // The list is cleared first so repeated calls on a field change never leave duplicate
    // parameter entries.
    paramList.removeAllElements ();
    for (int i=0; i<iParamCount; i++) {
      IParameterField param = dataDefinition.getParameterFields (i);
      // A parameter is listed when its type is compatible with the field type,
      // not only when the types match exactly
      FieldValueType ptype = param.getType ();
      if (ptype.compatibleType(type)) {
        paramList.addElement (new CParameterFieldValue (param.getLongName (),param.isMultiValue()));
      }
    }
  }
  
  protected void finalize() throws Throwable {
    if (rsMgr != null)
      rsMgr.removeBrowseFieldChangeListener (this);
  }
  public void onBrowseFieldChanged(BrowseFieldChangeEvent BFCevent) {
    if (dataDefinition != null)
      gatherParameterFields ();
    // Notify all listeners
    Object[] snapshotListeners = browseListenerList.getListenerList();
    ListDataEvent BFLevent = new 
      ListDataEvent (this, ListDataEvent.CONTENTS_CHANGED, 0, 0);
    // EventListenerList stores class and listener in alternating slots, so the walk steps back by
    // two, with the class at i and the listener at i+1.
    for (int i = snapshotListeners.length - 2; i >= 0; i -= 2) {
      if (snapshotListeners[i] == ListDataListener.class) {
        ((ListDataListener)(snapshotListeners[i+1])).contentsChanged(BFLevent);
      }
    }
  }

  // Implementation of ListModel interface
  public void addListDataListener (ListDataListener l) {
    browseListenerList.add (ListDataListener.class, l);
  }
  public void removeListDataListener (ListDataListener l) {
    browseListenerList.remove (ListDataListener.class, l);
  }
  public int getSize() {
    // Example: 5 parameters, 40 values and a limit of 20 give 20+5 = 25 rows. A null value list
    // gives 0 even when parameters exist.
    return (valueList != null) ? (Math.min(valueList.length,cLimit)+paramList.size()) : 0;
  }
  public Object getElementAt(int index) {
    if (index >= 0 && index < paramList.size()) 
      {
      return paramList.elementAt (index);
      }
    else {
      // Indices past the parameter entries are shifted so the first snapshot value sits at 0.
      index -= paramList.size();
      // The bound is getSize(), which counts the parameters too, so an index near the end can run
      // past the value array.
      if (valueList != null && index >= 0 && index < getSize())
        return valueList[index];
    }
    return null;
  }

}
