package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.experts.chartwiz.ChartDataFieldModel;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import javax.swing.Icon;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import java.util.Vector;

/**
 *
 * This is the default implementation of the chart data field model.
 * It offers the groups' conditional fields as grouping fields and
 * the summary fields aggregated on them.
 *
 */

public class DefaultChartDataFieldModel implements
	com.valvovel.img.experts.chartwiz.ChartDataFieldModel {

	/**
	 * Built once on first request and then reused, so later group changes in the data definition
	 * are not reflected.
	 */
	protected Vector vtrGroupingFields; // vector of IField objects
	protected FieldTreeModel fieldTree;

	QueryResource resource;
	IDatabase database;
	IDataDefinition dataDef;
	
	public DefaultChartDataFieldModel(){
	    super();
	}
	
	/**
	 * Builds the model from the database and data definition of the given document.
	 */
	public DefaultChartDataFieldModel(IDataDocument document, QueryResource res) {
	    this();
		this.database = document.getDatabase();
		this.dataDef = document.getDataDefinition();
		resource = res;			
	}    
    
	/** The field tree is created lazily. */
    public FieldTreeModel getFieldTree(){
		// The tree is created on first use and the same instance is returned afterwards.
		if ( fieldTree == null ){
			fieldTree = new QueryDocumentFieldTree(resource);
        }
        
		return fieldTree;
    }
        	
    public void setFieldTree(FieldTreeModel fieldTree){
		; // overriding the default data model is not supported
    }

	/**
	 * @return a Vector of IFields which can be used as the grouping fields. These are the
	 * group's conditional fields.
	 */
	public Vector getGroupingFields(){
		// Holds one condition field per group, in group order, so index i here matches group i in
		// getAggregateFieldOnGroup.
		if (vtrGroupingFields == null){
			int nGroupCount = dataDef.getGroupCount();
			Vector vtrFields = new Vector(nGroupCount);
			for (int i=0; i<nGroupCount; i++){
				IField field = dataDef.getGroups(i).getConditionField();
				vtrFields.addElement(field);
			}//for
			vtrGroupingFields = vtrFields;
		}
		return vtrGroupingFields;
	}
			
	public void setGroupingFields(Vector groupingFields){
		; // overriding the default grouping fields is not supported
	}
	
	/**
	 * @param index the index of grouping field under consideration.
	 * @return a Vector of IFields containing all those summary fields which are aggregated
	 * on the conditional field of given group field. If index is negative (-1), then
	 * this returns those summary fields which have no group (i.e. not
	 * applied to any group).
	 */
	public Vector getAggregateFieldOnGroup(int index){
		// Stays null for a negative index, which selects the summaries that belong to no group.
		IField cField = null;
		if ( index >= 0 )
			cField = dataDef.getGroups(index).getConditionField();
		int nFields = dataDef.getResultFieldCount();
		Vector vtrFields = new Vector(nFields);
		for (int index2=0; index2<nFields; index2++){
			IField resultField = dataDef.getResultFields(index2);
			if( resultField instanceof ISummaryField){
				IGroup grp = ((ISummaryField)resultField).getGroup();
				// A negative index matches only ungrouped summaries; a grouped summary is matched
				// by comparing its group's condition field with the chosen one.
				if ( cField == null && grp == null )
					// applies to report
					vtrFields.addElement(resultField);
				else if ( grp != null && grp.getConditionField().equals(cField)  )
					// applies to this group
					vtrFields.addElement(resultField);
			}//if result
		}//for each result
		return vtrFields;
	}
		
	public void setAggreagateFieldOnGroup(int index, Vector vtrAggregates){
		;
	}
	
	/**
	 * Tree shape: a string root with two string categories beneath it; the first lists non-summary
	 * result fields, the second lists database tables whose children are their fields.
	 */
	class QueryDocumentFieldTree implements FieldTreeModel {
		
		 protected EventListenerList listenerList = new EventListenerList();

		 protected final String invisibleRoot;			

		 protected final String [] fieldCategories;	
		    	
		 protected final String [] categoriesId = {	
		 		"ChartExpert.SelectedFields",
		 		"ChartExpert.SelectedTables"
		 };
		    	
		 
		 // lazy back up
		 protected Vector nonAggregateFields;   

		    
		 public QueryDocumentFieldTree(QueryResource res)
			{
				// Categories are recognised by their resource text, so the root and both category
				// strings should differ from each other.
				invisibleRoot = res.getString("ChartExpert.Fields");
		        
				fieldCategories = new  String[categoriesId.length];
				// Index i of fieldCategories always holds the resource text for categoriesId[i].
				for (int i=categoriesId.length-1;i>=0;i--){
						fieldCategories[i] = res.getString(categoriesId[i]);
				}
			}
			
		 public boolean isDataField(Object node){
			if( node instanceof IField){
				// let's just accept it
				return true;
			}else
				return false;
		 }
				
		 public String getLongFieldName(Object field){
		 	if(isDataField(field))
			 	return ((IField)field).getLongName();
			else
				return "";		 			
		 }
			
		 public Icon getIcon(Object node){
			return null;
		 }
		 		 
			// start of TreeModel interface

		 public Object getRoot() {
			return invisibleRoot;
		 }

		 public Object getChild(Object parent, int index)
		 {
			if(parent instanceof String){
				String parentKey = (String)parent;
				if( parentKey.equals(invisibleRoot))
					return fieldCategories[index];
				else if( parentKey.equals(fieldCategories[0])){
					// Filled on first access and then kept, so both getChild and getChildCount see
					// the same list.
					if(nonAggregateFields == null)
						nonAggregateFields = getNonAggregateFields(dataDef);
					return nonAggregateFields.elementAt(index);
				}else if( parentKey.equals(fieldCategories[1])){
						return database.getTables(index);
					}
			}else if( parent instanceof ITable ){
				return ((ITable)parent).getFields(index);
			}
			// Fields and unknown strings have no children.
			return null;
		 }

		 public int getChildCount(Object parent) {
			if(parent instanceof String){
				String parentKey = (String)parent;
				if( parentKey.equals(invisibleRoot))
					return fieldCategories.length;
				else if( parentKey.equals(fieldCategories[0])){
					if(nonAggregateFields == null)
					    nonAggregateFields = getNonAggregateFields(dataDef);
					return nonAggregateFields.size();
				}else if( parentKey.equals(fieldCategories[1])){
						return database.getTableCount();
					}
			}else if( parent instanceof ITable ){
				return ((ITable)parent).getFieldCount();
			}
			return 0;
		 }

		 public boolean isLeaf(Object node) {
			return isDataField(node);
		 }

		 public int getIndexOfChild(Object parent, Object node) {
			// not implemented
			return 0;
		 }

		 public void valueForPathChanged(TreePath path, Object newValue) {
			// do nothing
		 }

		 public void addTreeModelListener(TreeModelListener l){
			listenerList.add(TreeModelListener.class, l);
			
		 }
			
		 public void removeTreeModelListener(TreeModelListener l){
			listenerList.remove(TreeModelListener.class, l);
			
		 }

		 protected void fireChange(){
			Object[] listeners = listenerList.getListenerList();
			TreeModelEvent e = null;
			// The listener list stores pairs of class and listener, so the loop steps by two; one
			// event is shared by all listeners.
			for (int i = listeners.length-2; i>=0; i-=2) {
				if (listeners[i]==TreeModelListener.class) {
					if(e == null)
							e = new TreeModelEvent(this,
												new TreePath(invisibleRoot));
					((javax.swing.event.TreeModelListener)listeners[i+1]).treeStructureChanged(e);
				}
			}
		 }

			// end of TreeModel interface
			
			protected Vector getNonAggregateFields(IDataDefinition dataDef){
				// Summary fields are left out because they appear under grouping in the chart
				// model rather than as plain fields.
				int resultFieldCount = dataDef.getResultFieldCount();
				Vector vtrNonSummary = new Vector(resultFieldCount);
				for(int i=0;i<resultFieldCount;i++){
					IField parent = dataDef.getResultFields(i);
					if(!(parent instanceof ISummaryField)){
						vtrNonSummary.addElement(parent);
					}
				}
				return vtrNonSummary;
			}
	}//QueryDocumentFieldTree		

}
