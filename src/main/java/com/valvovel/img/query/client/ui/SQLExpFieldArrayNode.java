package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFormulaField;

/**
 * Wrapper object for a tree model that returns only the array of
 * formula fields tagged as SQL expressions.
 **/
class SQLExpFieldArrayNode extends DataDefFieldArrayNode
{
    //
    // Attributes
    
    // Count of SQL field expressions
    protected int m_nFieldCount;

    //
    // Constructor
    
    /**
     * Constructor.
     *
     * @param parent
     * Parent node.
     *
     * @param strLabel
     * Heading of node.
     *
     * @param dataDefinition
     * Data definition from which to extract values.
     */
    public SQLExpFieldArrayNode( GenericNode parent,
				 String strLabel,
				 IDataDefinition dataDefinition )
    {
	super( parent, strLabel, dataDefinition );
    }
    
    //
    // INode implementation

    /**
     * Return the SQL expression field at a specified index. If there
     * is no such field, return null.
     *
     * @param nIndex
     * Index of the desired child node.
     */
    public IField getField( int nIndex )
    { 
      // Counts only SQL pass-through formula fields; nIndex is their position among those, so
      // index 1 is the second such field, not formula field 1.
      for( int i = 0; i < super.m_dataDefinition.getFormulaFieldCount(); i++ )
      {
        IFormulaField ff = super.m_dataDefinition.getFormulaFields( i );
        if( ff.getSQLPassThrough() )
        {
          if( nIndex == 0 )
            return ff;            
          nIndex--;
        }            
      }
      
	// Out-of-range or negative index gives null.
	return null;
    }	

    /**
     * Return count of fields. If there are no fields to choose from,
     * return zero.
     */
    public int getFieldCount()
    { 
	// The count is only as fresh as the last refresh; it is 0 until refresh has run.
	return m_nFieldCount;
    }

    //
    // DataDefFieldArrayNode implementation
    
    /**
     * Repopulate contents of array.
     */
    public void refresh()
    {
      // Recounted from scratch each time, so formula fields added or removed since the last
      // refresh are taken into account.
      m_nFieldCount = 0;
      
      for( int i = 0; i < super.m_dataDefinition.getFormulaFieldCount(); i++ )
      {
        IFormulaField ff = super.m_dataDefinition.getFormulaFields( i );
        if( ff.getSQLPassThrough() )
            m_nFieldCount++;
      }
    }
}
