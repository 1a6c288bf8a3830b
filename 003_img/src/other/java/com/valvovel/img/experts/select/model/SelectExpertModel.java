package com.valvovel.img.experts.select.model;

import javax.swing.ListModel;

/**
 * The model to be used to build and access a select expression.
 */
public interface SelectExpertModel
{
    /**
     * Returns a list model of all selectable fields.
     */
    public ListModel getFieldListModel();

    /**
     * Returns select model expression.<p>
     */
    public SelectExpression getExpression();
}
