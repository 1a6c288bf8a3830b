/*
 * Builds the select expert's field panel by handing the generic FieldPanel the given resource and
 * models plus a new SEClauseContainer that ties those same models to the SelectExpert.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.fieldPanel.FieldPanel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelSelectionModel;

/**
 * Field Panel
 */
public class SEQFieldPanel extends FieldPanel
{
    public SEQFieldPanel(QueryResource resource, QFieldPanelModel fieldPanelModel, QFieldPanelSelectionModel fieldPanelSelectionModel, SelectExpert selectExpert)
    {
        super(resource, fieldPanelModel, fieldPanelSelectionModel, new SEClauseContainer(fieldPanelModel, fieldPanelSelectionModel, selectExpert));
    }
}
