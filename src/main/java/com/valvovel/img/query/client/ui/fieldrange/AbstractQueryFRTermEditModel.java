/*
 * Fills the term list from an IFilter. setFilter clears the list and adds one
 * QueryNamedFREditModel per field range data item; each model is named after its range's field and
 * given the browse list from getBrowseDataListModel, which is null unless a subclass overrides it.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFilter;
import javax.swing.ListModel;

/**
 * FRTermEditModel -- a list of FREditModel -- one for each field range term
 */
public
abstract
class  AbstractQueryFRTermEditModel extends AbstractFRTermEditModel {
  public
          void        setFilter(IFilter filter) {
    // Clearing first unregisters the old terms and marks the list modified.
    removeAllElements();
    int nFields = filter.getFieldRangeItemCount();
    for (int i = 0; i < nFields; i++) {
      IFieldRangeItem item = filter.getFieldRangeItems(i);
      // Items that are not IFieldRangeDataItem are skipped, so the term count can be lower than
      // getFieldRangeItemCount.
      if (item instanceof IFieldRangeDataItem) addFieldRange(((IFieldRangeDataItem) item).getFieldRange());
    }
  }

  public Object     fromText(String stext, String ops[]) {
    Config.FatalNYI();
    return null;
  }

  ///// overrides and implimentation
  protected
          Object              newFieldRangeElement(IFieldRange fr) {
    IField field = fr.getRangeField();
    String fieldName = field.getName();
    QueryFREditModelBase frMod = new QueryNamedFREditModel(fieldName);
    ListModel list = getBrowseDataListModel(field);
    frMod.setFieldRange(fr, list);
    return frMod;
  }

  protected
          int                 addFieldRange(IFieldRange fr) {
    // Returns the new term's index, which is the list's last index.
    return (addElement(newFieldRangeElement(fr)));
  }

  /// browse data for a field; none by default
  protected
          ListModel            getBrowseDataListModel(IField field) {
    return null;
  }
}
