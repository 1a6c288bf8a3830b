/*
 * Backs a panel that edits a select expression held as a flat list of field ranges, boolean
 * operators and bracket modifiers. Insertions, drops and removals also add or drop neighbouring
 * operators, so ranges stay joined by operators. Each edit is wrapped in beginChange and
 * endChange. Expression list events reach onChanged through a listener, and onChanged defers while
 * a batch is open, so a batch ends in a single change event. The expression must also implement
 * ListModel, BasicListModel and EditableListModel, since every access casts to them.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldListItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeExprItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.experts.select.model.SelectExpression;
import com.valvovel.img.query.client.ui.helpers.BasicListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.client.ui.helpers.SimpleListDataAdapter;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import java.awt.datatransfer.Transferable;
import java.util.Vector;

public class SEFieldPanelModel extends AbstractQPanelModel {

	//-----------------------------------------------------------------------
	// Public constructor.
	//-----------------------------------------------------------------------
	public SEFieldPanelModel( SelectExpression selectExpression )
	{
		// The listener field is initialized before this constructor body runs, so it is non-null
		// when registered here.
		m_expression = selectExpression;
		((ListModel)m_expression).addListDataListener( m_expressionListener );
	}
	
	//-----------------------------------------------------------------------
	// Finalizer.
	//-----------------------------------------------------------------------
	protected void finalize() {
		((ListModel)m_expression).removeListDataListener( m_expressionListener );
	}
	
	//-----------------------------------------------------------------------
	// Panel label and description.
	//-----------------------------------------------------------------------
	public String getLabel() {
		return GlobalObjectStore.GetResourceString("SEFieldPanel.label");
	}
	public String getDescription() {
		return GlobalObjectStore.GetResourceString("SEFieldPanel.description");
	}
	
	//-----------------------------------------------------------------------
	// Field access.
	//-----------------------------------------------------------------------
	public int getFieldCount() {
		int iCount = 0;
		if( m_expression != null ) {
			// Zero when no expression is set.
			iCount = ((ListModel)m_expression).getSize();
		}
		return iCount;
	}
	public Object getField( int iIndex ) {
		return ((ListModel)m_expression).getElementAt( iIndex );
	}
	public int getFieldIndex( Object oField ) {
		return ((BasicListModel)m_expression).indexOf( oField );
	}

	//-----------------------------------------------------------------------
	// A vector of Integers kept in ascending order by addSortedElement.
	// When unique, values already present are not added again.
	//-----------------------------------------------------------------------
	public static class SortedIntVector extends Vector {
		public SortedIntVector( boolean bUnique ) {
			m_unique = bUnique;
		}

		/**
		 * Scans from the end for the last element not greater than the value and inserts right
		 * after it, or at 0 if there is none. Adding 6 to [2,5,9] stops at 5 and gives [2,5,6,9],
		 * and adding 1 gives [1,2,5,9]. A duplicate is dropped when unique, otherwise placed after
		 * the existing equal value.
		 */
		public void addSortedElement( Object obj ){
			Config.Assert( obj instanceof Integer );
			int iInsertIndex = 0;
			int iValue = ((Integer)obj).intValue();
			for( int k = size()-1 ; k >= 0 ; k-- ) {
				Object integer = elementAt(k);
				Config.Assert( integer instanceof Integer );
				int iIntValue = ((Integer)integer).intValue();
				if( iValue == iIntValue ) {
					if( m_unique ) {
						return;
					} else {
						iInsertIndex = k + 1;
						break;
					}
				} else if( iValue > iIntValue ) {
					iInsertIndex = k + 1;
					break;
				}
			}
			insertElementAt( obj, iInsertIndex );
		}

		protected boolean m_unique;
	}
	
	//-----------------------------------------------------------------------
	// Implement deletable and transferable features.
	//-----------------------------------------------------------------------
	public boolean removeFields(Object[] oItems )
	{
		// Unique and ascending, so an item listed twice is removed once.
		SortedIntVector nToRemove = new SortedIntVector(true);
		for( int k = 0 ; k < oItems.length ; k++ ) {
			Object oItem = oItems[k];
			// Null entries are skipped; any other entry must be an expression item or the cast
			// throws.
			if( oItem != null ) {
				FieldRangeExprItemInterface freii = (FieldRangeExprItemInterface)oItem;
				int nIndex = ((BasicListModel)m_expression).indexOf( freii );
				nToRemove.addSortedElement( new Integer( nIndex ) );
			}
		}
		int nCount = nToRemove.size();
		
		beginChange();
		// Going from the highest index down keeps the lower indices still to be processed valid
		// after each removal. Removing indices 2 and 4 from [A,and,B,and,C]: at 4 the "and" at 3
		// is kept because 2 is also being removed. At 2 the "and" after B goes, then B, then the
		// "and" now at the end, leaving [A].
		for( int k = nCount-1 ; k >= 0 ; k-- ) {
			int nIndex = ((Integer)nToRemove.elementAt(k)).intValue();
			Config.Trace("delete expr item: " + nIndex );
			FieldRangeExprItemInterface freii =
				(FieldRangeExprItemInterface)((ListModel)m_expression).getElementAt(nIndex);
			if( freii instanceof FieldRangeItemInterface &&
				nIndex < ((ListModel)m_expression).getSize()-1 &&
				FieldRangeModifierItemInterface.H.IsBooleanOperator(
					(FieldRangeExprItemInterface)((ListModel)m_expression).getElementAt(nIndex+1) )
			) {
				// A removed range followed by a boolean operator: also remove that
				// operator, unless the previously removed index is directly adjacent.
				boolean bDeleteModifier = (k==0);
				if( !bDeleteModifier &&
					((Integer)nToRemove.elementAt(k-1)).intValue()+1 < nIndex ) {
					bDeleteModifier = true;
				}
				if( bDeleteModifier ) {
					Config.Trace("also delete modifier: " + nIndex );
					((EditableListModel)m_expression).removeElementAt(nIndex+1);
				}
			}
			((EditableListModel)m_expression).removeElementAt(nIndex);
			// If the removed item was at the end of the list or before a closing
			// bracket, also remove the preceding boolean operator, unless the
			// previously removed index is directly adjacent.
			if( (nIndex == ((ListModel)m_expression).getSize() ||
				 FieldRangeModifierItemInterface.H.OfModifierType(
					((ListModel)m_expression).getElementAt(nIndex),
					FieldRangeModifierItemInterface.CloseBracket)) &&
				--nIndex >= 0 &&
				FieldRangeModifierItemInterface.H.IsBooleanOperator(
					((ListModel)m_expression).getElementAt(nIndex) )
			) {
				// nIndex now points at the preceding operator, decremented inside the condition;
				// the size test comes first so getElementAt is never called past the end.
				boolean bDeleteModifier = (k==0);
				if( !bDeleteModifier &&
					((Integer)nToRemove.elementAt(k-1)).intValue()+1 < nIndex ) {
					bDeleteModifier = true;
				}
				if( bDeleteModifier ) {
					Config.Trace("and delete last modifier: " + nIndex );
					((EditableListModel)m_expression).removeElementAt(nIndex);
				}
			}
		}
		// Closes the batch, firing one change event for all the removals.
		endChange();
		return true;
	}

	public Transferable getTransferable(
		Object[] oItems) {
		return null;
	}

	public boolean canAcceptTransferable(
		Transferable transferable) {
		// Only field list items can be dropped here.
		return transferable.isDataFlavorSupported(
			FieldListItemInterface.FieldListItemFlavor );
	}

	
	public boolean acceptTransferable(
		Object    atItem,
		boolean      bAfter,
		Transferable transferable )
	{
		try
		{
			// Any failure here, such as an unsupported flavor or a failed cast, ends in the empty
			// catch and returns false.
			FieldListItemInterface obj = (FieldListItemInterface)transferable.getTransferData(
							FieldListItemInterface.FieldListItemFlavor );

			FieldRangeExprItemInterface frei = null;
			// A plain field is turned into a new range item; an existing expression item is
			// inserted itself.
			if( obj instanceof FieldItemInterface ) {
				frei = ((FieldItemInterface)obj).createFieldRangeItem();
			} else if( obj instanceof FieldRangeExprItemInterface ) {
				frei = (FieldRangeExprItemInterface)obj;
			}
			if( frei != null ) {
				// Append if item was not there.
				int nIndex = ((BasicListModel)m_expression).indexOf( atItem );
				if( nIndex == -1 ) {
					nIndex = ((ListModel)m_expression).getSize();
				} else if( !bAfter ) {
					nIndex++;
				}
				insertFieldRangeExprItemAt( frei, nIndex );
				return true;
			}
		}
		catch (Exception ex) {}
		return false;
	}

    public boolean isEquivalent(Object oItem1, Object oItem2) {
        // Uses identity, not equals, so two distinct but equal items are never equivalent.
        return (oItem1 == oItem2);
    }
    
    /**
     * Reports every pair as equal.
     */
    public int compareField(Object oItem1, Object oItem2) {
        return 0;
    }

    public void switchModifier( FieldRangeModifierItemInterface freimi ) {
		int nIndex = ((BasicListModel)m_expression).indexOf( freimi );
		// Nothing happens if the modifier is not in the list.
		if( nIndex >= 0 ) {
			beginChange();
			// Sets the opposite type on the same object, then stores it back at its index so list
			// listeners see the change.
			freimi.setType(
				FieldRangeModifierItemInterface.H.GetOppositeModifierType(
					freimi ) );
			((EditableListModel)m_expression).setElementAt( freimi, nIndex );
			endChange();
		}
    }
    
    public void bracketRange( int nFrom, int nTo ) {
    	// The close bracket goes in first so nTo+1 is not shifted by the open bracket: nFrom 2 and
    	// nTo 4 on [A,and,B,and,C] give [A,and,(,B,and,C,)].
    	beginChange();
    	((EditableListModel)m_expression).insertElementAt(
    		m_expression.createModifierItem(
    			FieldRangeModifierItemInterface.CloseBracket ), nTo+1 );
    	((EditableListModel)m_expression).insertElementAt(
    		m_expression.createModifierItem(
    			FieldRangeModifierItemInterface.OpenBracket ), nFrom );
		endChange();    	
    }
    
    // A query can be built normally (append range by range), or by
    // inserting a range from the outside world at a specific place.
    public void appendFieldRangeExprItem( FieldRangeExprItemInterface freii ) {
		// Inserting at the size appends.
		insertFieldRangeExprItemAt( freii, ((ListModel)m_expression).getSize() );
    }
    protected void insertFieldRangeExprItemAt(
    	FieldRangeExprItemInterface freii,
    	int nIndex )
    {
		beginChange();
	    if( freii instanceof FieldRangeItemInterface ) {
		    // Insert the range, and also an "and" before and after it unless it
		    // is at an end of the list or next to a boolean operator or bracket.
	    	((EditableListModel)m_expression).insertElementAt( freii, nIndex );
			// E.g. appending B to [A]: B lands at 1, A before it allows an "and" at 1, giving
			// [A,and,B]; B is then last, so no "and" goes after it.
			if( canAddRelationOperatorBefore(nIndex) ) {
				((EditableListModel)m_expression).insertElementAt(
					m_expression.createModifierItem( 
						FieldRangeModifierItemInterface.And ), nIndex );
				// The "and" went in at the range's old index, pushing the range up one; nIndex
				// follows it so the after-check looks past the range.
				nIndex++;
			}
			if( canAddRelationOperatorAfter(nIndex) ) {
				((EditableListModel)m_expression).insertElementAt(
					m_expression.createModifierItem( 
						FieldRangeModifierItemInterface.And ), nIndex+1 );
			}
	    } else if( freii instanceof FieldRangeModifierItemInterface ) {
		    // Insert a new modifier of the same type.
			Object oType = ((FieldRangeModifierItemInterface)freii).getType();
			((EditableListModel)m_expression).insertElementAt(
				m_expression.createModifierItem( oType ),
				nIndex );
	    }
		endChange();
	}
	protected boolean canAddRelationOperatorBefore( int nIndex ) {
		// No operator goes before the first item.
		if( nIndex == 0 ) {
			return false;
		}
		Object oPrev = ((ListModel)m_expression).getElementAt(nIndex-1);
		if( FieldRangeModifierItemInterface.H.IsBooleanOperator(oPrev) ) {
			return false;
		}
		if( FieldRangeModifierItemInterface.H.OfModifierType(
				oPrev,
				FieldRangeModifierItemInterface.OpenBracket ) )
		{
			return false;
		}
		return true;
	}
	protected boolean canAddRelationOperatorAfter( int nIndex ) {
		// No operator goes after the last item; nIndex here is the range's index.
		if( nIndex >= ((ListModel)m_expression).getSize()-1 ) {
			return false;
		}
		Object oNext = ((ListModel)m_expression).getElementAt(nIndex+1);
		if( FieldRangeModifierItemInterface.H.IsBooleanOperator(oNext) ) {
			return false;
		}
		if( FieldRangeModifierItemInterface.H.OfModifierType(
				oNext,
				FieldRangeModifierItemInterface.CloseBracket ) )
		{
			return false;
		}
		return true;
	}
	
	//=======================================================================
	// Helper stuff.
	//=======================================================================
	
	SelectExpression m_expression;
	/**
	 * Depth of nested beginChange calls; change events fire only when it returns to zero.
	 */
	protected int m_changingCount;
	/**
	 * Set when the expression changes inside an open batch, and cleared when an event is fired.
	 */
	protected boolean m_changed;
	
	protected void beginChange() {
		m_changingCount++;
	}
	protected void endChange() {
		// Each beginChange needs a matching endChange; the outermost one fires the event even if
		// no list change was reported.
		if( --m_changingCount == 0 ) {
			onChanged();
		}
	}
	
	protected void onChanged() {
		if( m_changingCount == 0 ) {
			fireChangeEvent();
			m_changed = false;
		} else {
			m_changed = true;
		}
	}
	/**
	 * Routes every change reported by the expression list into onChanged, so edits outside a batch
	 * fire at once and edits inside one are deferred.
	 */
	protected ListDataListener m_expressionListener = new SimpleListDataAdapter()
	{
		public void changed(ListDataEvent event) {
			onChanged();
		}
	};
}
