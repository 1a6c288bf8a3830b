/*
 * A tree node that lists a data definition's result fields. It gives its field-array parent the
 * field count and indexed access through getResultFieldCount and getResultFields.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;

class ResultFieldArrayNode extends DataDefFieldArrayNode {

  public ResultFieldArrayNode(GenericNode parent, String label,
			      IDataDefinition dataDefinition) {
    super(parent, label, dataDefinition);
  }

  public IField getField(int i) {
    return m_dataDefinition.getResultFields(i);
  }

  public int getFieldCount() {
    return m_dataDefinition.getResultFieldCount();
  }
}
