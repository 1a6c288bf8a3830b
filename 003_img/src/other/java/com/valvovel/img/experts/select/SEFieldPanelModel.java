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
	/**
	 * Vector of Integers kept in ascending order; with unique set, a duplicate value is dropped.
	 */
	public static class SortedIntVector extends Vector {

		protected boolean m_unique;

		public SortedIntVector(boolean unique) {
			m_unique = unique;
		}

		public void addSortedElement(Object element) {
			Config.Assert(element instanceof Integer);
			int ival = ((Integer)element).intValue();
			int index = 0;
			// Scans from the end for the last element not above the new value; insertion goes
			// right after it, or at 0 if none. For example, adding 5 to [2,5,9] with unique false
			// gives [2,5,5,9].
			for (int i = size() - 1; i >= 0; --i) {
				Object o = elementAt(i);
				Config.Assert(o instanceof Integer);
				int oval = ((Integer)o).intValue();
				if (ival == oval) {
					if (m_unique) {
						return;
					}
					index = i + 1;
					break;
				} else if (ival > oval) {
					index = i + 1;
					break;
				}
			}
			insertElementAt(element, index);
		}
	}

	/**
	 * Registers on the expression so its own list changes also raise panel change events.
	 */
	public SEFieldPanelModel(SelectExpression expression) {
		m_expression = expression;
		((ListModel)m_expression).addListDataListener(m_expressionListener);
	}

	/**
	 * Detaches the listener only when this model is collected.
	 */
	protected void finalize() {
		((ListModel)m_expression).removeListDataListener(m_expressionListener);
	}

	/**
	 * returns the name of this data model.
	 */
	public String getLabel() {
		return GlobalObjectStore.GetResourceString("SEFieldPanel.label");
	}

	/**
	 * returns a description of this data model.
	 */
	public String getDescription() {
		return GlobalObjectStore.GetResourceString("SEFieldPanel.description");
	}

	/**
	 * returns number of fields in the clause.
	 */
	public int getFieldCount() {
		// A null expression counts as zero fields.
		return (m_expression != null) ? ((ListModel)m_expression).getSize() : 0;
	}

	/**
	 * returns the field at given location (index).
	 */
	public Object getField(int location) {
		return ((ListModel)m_expression).getElementAt(location);
	}

	/**
	 * Get the location of a field in %this clause.
	 * 
	 * @param field
	 *            the clause item.
	 * 
	 * @return the location of an clause item. -1 if no such item in %this
	 *         clause.
	 */
	public int getFieldIndex(Object field) {
		return ((BasicListModel)m_expression).indexOf(field);
	}

	/**
	 * removes clause items contained in the clause field array from %this
	 * clause. There is a side effect which removes any boolean operators that
	 * are left dangling by the removal.
	 * 
	 * @param fields
	 *            the list of clause items to be removed.
	 * 
	 * @return always true.
	 */
	public boolean removeFields(Object[] fields) {
		// Indices are collected sorted and unique so the deletions below can run from the highest
		// down, leaving lower indices valid.
		SortedIntVector toBeDeletedLocations = new SortedIntVector(true);

		for (int i = 0; i < fields.length; ++i) {
			FieldRangeExprItemInterface item = (FieldRangeExprItemInterface)fields[i];
			if (item == null) {
				continue;
			}

			// An item not in the expression yields -1, which is then used as a location.
			int index = ((BasicListModel)m_expression).indexOf(item);
			toBeDeletedLocations.addSortedElement(new Integer(index));
		}

		beginChange();

		for (int i = toBeDeletedLocations.size() - 1; i >= 0; --i) {
			int index = ((Integer)toBeDeletedLocations.elementAt(i)).intValue();
			Config.Trace("delete expr item: " + index);

			// A range item followed by a boolean operator takes that operator with it, so no
			// operator is left dangling.
			if ((FieldRangeExprItemInterface)((ListModel)m_expression).getElementAt(index) instanceof FieldRangeItemInterface
					&& index < ((ListModel)m_expression).getSize() - 1
					&& FieldRangeModifierItemInterface.H.IsBooleanOperator((FieldRangeExprItemInterface)((ListModel)m_expression).getElementAt(index + 1))) {
				// Skipped when the next lower location to delete is adjacent, since that item's
				// own round then handles the operator.
				boolean survivedRound = (i != 0);
				if (survivedRound) {
					// an adjacent item still to be deleted keeps the modifier for its own round
					survivedRound = (((Integer)toBeDeletedLocations.elementAt(i - 1)).intValue() + 1 >= index);
				}
				if (!survivedRound) {
					Config.Trace("also delete modifier: " + index);
					((EditableListModel)m_expression).removeElementAt(index + 1);
				}
			}

			((EditableListModel)m_expression).removeElementAt(index);

			// This block runs only once; the do/while just lets break leave it early.
			do {
				// If the deletion left the end of the list or a close bracket at this index, a
				// boolean operator just before it would dangle, so it is removed too.
				if (index == ((ListModel)m_expression).getSize()
						|| FieldRangeModifierItemInterface.H.OfModifierType(((ListModel)m_expression).getElementAt(index), FieldRangeModifierItemInterface.CloseBracket)) {
					if (--index >= 0 && FieldRangeModifierItemInterface.H.IsBooleanOperator(((ListModel)m_expression).getElementAt(index))) {
						boolean survivedRound = (i != 0);
						if (survivedRound) {
							// an adjacent item still to be deleted keeps the modifier for its own round
							survivedRound = (((Integer)toBeDeletedLocations.elementAt(i - 1)).intValue() + 1 >= index);
						}
						if (!survivedRound) {
							Config.Trace("and delete last modifier: " + index);
							((EditableListModel)m_expression).removeElementAt(index);
						}
						break;
					}
				}
				break;
			} while (true);
		}

		// A single change event covers all the removals.
		endChange();

		return true;
	}

	/**
	 * Get a Transferable object representing a set of fields.
	 * 
	 * @param fields
	 *            the array of fields.
	 * 
	 * @return always null in this implementation.
	 */
	public Transferable getTransferable(Object[] fields) {
		// not yet needed
		return null;
	}

	/**
	 * Can the tranferable object being accepted?
	 * 
	 * @param tr
	 *            a transferable object.
	 * 
	 * @return true if the clause can understand the transferable object.
	 */
	public boolean canAcceptTransferable(Transferable tr) {
		// Only transfers carrying the field-list flavor are accepted.
		return tr.isDataFlavorSupported(FieldListItemInterface.FieldListItemFlavor);
	}

	/**
	 * Insert a set of fields into this clause.
	 * 
	 * @param field
	 *            the clause item representing an insert location.
	 * 
	 * @param before
	 *            if true, the new fields are inserted before the field at
	 *            given location. Otherwise after the field at given location.
	 * 
	 * @param tr
	 *            a transferable object representing the set of fields.
	 * 
	 * @return true if something was inserted, false otherwise.
	 */
	public boolean acceptTransferable(Object field, boolean before, Transferable tr) {
		// Any failure in reading or inserting the drop results in false, with nothing reported.
		try {
			FieldListItemInterface dropObject = (FieldListItemInterface)tr.getTransferData(FieldListItemInterface.FieldListItemFlavor);
			FieldRangeExprItemInterface fieldRange = null;

			// A plain field is wrapped in a new range item; range and modifier items are inserted
			// as they are.
			if (dropObject instanceof FieldItemInterface) {
				fieldRange = ((FieldItemInterface)dropObject).createFieldRangeItem();
			} else if (dropObject instanceof FieldRangeExprItemInterface) {
				fieldRange = (FieldRangeExprItemInterface)dropObject;
			}

			if (fieldRange != null) {
				int location = ((BasicListModel)m_expression).indexOf(field);
				// A target that is not found means the drop is appended at the end.
				if (location == -1) {
					location = ((ListModel)m_expression).getSize();
				} else if (!before) {
					location++;
				}
				insertFieldRangeExprItemAt(fieldRange, location);
				return true;
			}
		} catch (Exception exc) {
		}
		return false;
	}

	/**
	 * Are two items equivalent? Since a field location can have multiple
	 * equivalent clauses. This method should be used when two clauses with same
	 * content wants to be treated as the same thing. For those cases, this
	 * equivalence is the best choice.
	 * 
	 * @param field1
	 *            the first clause item.
	 * 
	 * @param field2
	 *            the second clause item.
	 * 
	 * @return true if two items are equivalent. false otherwise.
	 */
	public boolean isEquivalent(Object field1, Object field2) {
		// Equivalence here is identity only.
		if (field1 != field2) {
			return false;
		}
		return true;
	}

	/**
	 * Compares two items for order.
	 * 
	 * @param field1
	 *            the first clause item.
	 * 
	 * @param field2
	 *            the second clause item.
	 * 
	 * @return always zero.
	 */
	public int compareField(Object field1, Object field2) {
		return 0;
	}

	// implementation methods

	public void switchModifier(FieldRangeModifierItemInterface item) {
		int location = ((BasicListModel)m_expression).indexOf(item);
		if (location >= 0) {
			beginChange();
			// Flips And and Or; setElementAt writes the same item back at its place so list
			// listeners see the change.
			item.setType(FieldRangeModifierItemInterface.H.GetOppositeModifierType(item));
			((EditableListModel)m_expression).setElementAt(item, location);

			endChange();
		}
	}

	/**
	 * The close bracket is inserted first so location1 is not shifted; for example, bracketing
	 * 2..4 puts ")" at 5 and then "(" at 2.
	 */
	public void bracketRange(int location1, int location2) {
		beginChange();
		((EditableListModel)m_expression).insertElementAt(m_expression.createModifierItem(FieldRangeModifierItemInterface.CloseBracket), location2 + 1);
		((EditableListModel)m_expression).insertElementAt(m_expression.createModifierItem(FieldRangeModifierItemInterface.OpenBracket), location1);
		endChange();
	}

	protected void insertFieldRangeExprItemAt(FieldRangeExprItemInterface item, int location) {
		beginChange();
		// A range item gets an And on each side unless the neighbor there is already an operator,
		// a bracket that closes it off, or the list edge.
		if (item instanceof FieldRangeItemInterface) {
			((EditableListModel)m_expression).insertElementAt(item, location);

			if (canAddRelationOperatorBefore(location)) {
				((EditableListModel)m_expression).insertElementAt(m_expression.createModifierItem(FieldRangeModifierItemInterface.And), location);
				// The inserted item has moved up by one, so the index follows it.
				++location;
			}
			if (canAddRelationOperatorAfter(location)) {
				((EditableListModel)m_expression).insertElementAt(m_expression.createModifierItem(FieldRangeModifierItemInterface.And), location + 1);
			}
		} else if (item instanceof FieldRangeModifierItemInterface) {
			Object modifierType = ((FieldRangeModifierItemInterface)item).getType();
			((EditableListModel)m_expression).insertElementAt(m_expression.createModifierItem(modifierType), location);
		}
		endChange();
	}

	/**
	 * False at the start of the list or after an operator or open bracket.
	 */
	protected boolean canAddRelationOperatorBefore(int location) {
		if (location == 0) {
			return false;
		} else {
			Object field = ((ListModel)m_expression).getElementAt(location - 1);
			if (FieldRangeModifierItemInterface.H.IsBooleanOperator(field)) {
				return false;
			} else {
				if (FieldRangeModifierItemInterface.H.OfModifierType(field, FieldRangeModifierItemInterface.OpenBracket)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * False at the end of the list or before an operator or close bracket.
	 */
	protected boolean canAddRelationOperatorAfter(int location) {
		if (location >= ((ListModel)m_expression).getSize() - 1) {
			return false;
		} else {
			Object field = ((ListModel)m_expression).getElementAt(location + 1);
			if (FieldRangeModifierItemInterface.H.IsBooleanOperator(field)) {
				return false;
			} else {
				if (FieldRangeModifierItemInterface.H.OfModifierType(field, FieldRangeModifierItemInterface.CloseBracket)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Calls nest: only the outermost endChange fires a change event.
	 */
	protected void beginChange() {
		++m_changingCount;
	}

	protected void endChange() {
		if (--m_changingCount == 0) {
			onChanged();
		}
	}

	/**
	 * While a change is still in progress, the event is postponed and only flagged in m_changed.
	 */
	protected void onChanged() {
		if (m_changingCount == 0) {
			fireChangeEvent();
			m_changed = false;
		} else {
			m_changed = true;
		}
	}

	SelectExpression m_expression;
	protected int m_changingCount;
	protected boolean m_changed;

	protected ListDataListener m_expressionListener = new SimpleListDataAdapter() {
		public void changed(ListDataEvent e) {
			SEFieldPanelModel.this.onChanged();
		}
	};
}
