package com.valvovel.img.experts.select.model;

import javax.swing.JComponent;
import javax.swing.ListModel;

/**
 * The SelectExpertModel represents the data displayed
 * by a SelectExpertView.  The model interface contains all access
 * that the SelectExpertView will use for obtaining model data.
 */
public interface SelectExpertModel 
{
    /**************************************************************
    ** The following properties influence AllOf, OneOf and Without
    ** Parts of the Search expert as well as parts of the Choose
    ** Fields expert.
    **************************************************************/

    /** Get the Fields list model.
     *	@return the field list model in use
     */
    public ListModel    getFieldListModel( );

    /** Get the model for the selection properties
    ** AboutHaving is the expression that contains the currently
    ** specified contents.
     *	@return the aboutHaving object
     */
    public SelectExpression	getExpression( );
    

    /**
    ** In order to use a FieldRange expert in the select expert, the
    ** SelectExpertModel communicates the JComponent that implements Choose Fields.
    ** This is passed to the model so the user edit model can hand that to the
    ** AbstractFieldRangeEditModel to deliver to the expert that is to use it.
    */
    public abstract void		setChooseFieldsExpert(JComponent chooseFields);
}
