/*
 * Removes a set of items from a record or group filter inside one controller transaction, then
 * tidies the filter so a removal does not leave two joining operators side by side. perform
 * deletes the items in the order given and shifts later indices down as earlier deletions close
 * gaps. It then hands the adjusted positions to fixFilter, which looks at the neighbours at each
 * position and drops a redundant AND or OR. Data definition errors are rethrown as
 * CommandException, and the finally block ends the transaction whether or not an error occurs.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;
import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFilter;

public class RemoveFieldRangeItemCommandAction extends AbstractCommandAction {

	protected DataDefController m_dataDefController;
	/**
	 * Compared against DataDefController.FILTER_RECORD; any other value selects the group filter.
	 */
	protected int m_nFilterType;
	/**
	 * Positions of the items to remove, as they stood before any removal. Negative entries are
	 * skipped.
	 */
	protected int[] m_arynRangeItemIndices;

	public RemoveFieldRangeItemCommandAction(DataDefController ddc, int filterType, int[] rangeItemIndices) {
		m_dataDefController = ddc;
		m_nFilterType = filterType;
		m_arynRangeItemIndices = rangeItemIndices;
	}

	public void perform() throws CommandException {

		Debug.TRACE("perfrom: " + toString());
		m_dataDefController.beginTransaction();
		try {
			// Works on a copy so the stored indices stay as given for toString.
			int[] lastIndices = new int[m_arynRangeItemIndices.length];
			System.arraycopy(m_arynRangeItemIndices, 0, lastIndices, 0, lastIndices.length);
			for (int i = 0; i < lastIndices.length; i++) {
				int lastIndex = lastIndices[i];
				if (lastIndex >= 0) {
					m_dataDefController.removeFilter(m_nFilterType, lastIndices[i]);
					// Each removal shifts every later item down by one, so pending indices at or
					// past the removed one are decremented. Example: with indices [2, 5], removing
					// item 2 moves the item that was at 5 to 4, and the pending 5 becomes 4 to
					// match.
					for (int j = i + 1; j < lastIndices.length; j++) {
						if (lastIndices[j] >= lastIndex)
							lastIndices[j]--;
					}
				}
			}
			// Each entry now holds the position at which its item was removed, which is where the
			// neighbours that were on either side of it now meet.
			fixFilter(m_dataDefController, m_nFilterType, lastIndices);
		} catch (DataDefException e) {
			throw new CommandException(e);
		} finally {
			m_dataDefController.endTransaction();
		}
	}

	public String toString() {
		String to_Return = super.toString();
		to_Return += "(";
		to_Return += "Filter type=" + (m_nFilterType == DataDefController.FILTER_RECORD ? "Record" : "Group") + ", ";
		to_Return += "removing indices=[";
		for (int i = 0; i < m_arynRangeItemIndices.length; i++) {
			if (i > 0)
				to_Return += ", ";
			to_Return += m_arynRangeItemIndices[i];
		}
		to_Return += "]";
		to_Return += ")";
		return to_Return;
	}

	/**
	 * For each removal position in order, checks the item before it (the filter start counts as an
	 * operator) and, when that is AND, OR or "(", also the item now at that position (the filter
	 * end counts as an operator). When both sides are operators, the item before is removed unless
	 * it is "(", otherwise the item after unless it is ")". Example: items [A, AND, B, OR, C] with
	 * B removed become [A, AND, OR, C]; position 2 sees AND before and OR after, so the AND at
	 * index 1 is removed, leaving [A, OR, C].
	 */
	public static void fixFilter(DataDefController ddc, int filterType, int[] lastIndices) throws DataDefException {

		// the start and the end of the filter count as operators
		boolean prevIsOperator, nextIsOperator, prevIsParenLeft, nextIsParenRight;
		IDataDefinition dd = ddc.getDataDefinition();
		IFilter filter = (filterType == DataDefController.FILTER_RECORD ? dd.getRecordFilter() : dd.getGroupFilter());
		IFieldRangeItem prevItem, nextItem;

		int lastIndex = -1;
		int iRemovedIndex;

		for (int i = 0; i < lastIndices.length; i++) {
			int index = lastIndices[i];
			// A negative index marks an entry that was skipped; no item was removed for it.
			if (index < 0)
				continue;
			// A position equal to the one just handled is examined only once.
			if (index == lastIndex)
				continue;
			lastIndex = index;

			prevIsOperator = nextIsOperator = false;
			prevItem = nextItem = null;
			prevIsParenLeft = nextIsParenRight = false;
			iRemovedIndex = -1;

			// At index 0 the filter start stands in as the previous operator; prevItem stays null,
			// so nothing can be removed on that side.
			if (index < 1) {
				prevIsOperator = true;
			} else {
				prevItem = filter.getFieldRangeItems(index - 1);
				if (prevItem instanceof IFieldRangeOperatorItem) {
					String operator = ((IFieldRangeOperatorItem) prevItem).getOperator();
					if (operator.equalsIgnoreCase("AND") || operator.equalsIgnoreCase("OR"))
						prevIsOperator = true;
					else if (operator.equalsIgnoreCase("("))
						prevIsOperator = prevIsParenLeft = true;
				}
			}

			if (prevIsOperator) {
				// Past the end of the filter the end counts as an operator, with no item that
				// could be removed.
				if (index < filter.getFieldRangeItemCount()) {
					nextItem = filter.getFieldRangeItems(index);
					if (nextItem instanceof IFieldRangeOperatorItem) {
						String operator = ((IFieldRangeOperatorItem) nextItem).getOperator();
						if (operator.equalsIgnoreCase("AND") || operator.equalsIgnoreCase("OR"))
							nextIsOperator = true;
						else if (operator.equalsIgnoreCase(")"))
							nextIsOperator = nextIsParenRight = true;
					}
				} else {
					nextIsOperator = true;
				}
			}

			// two operators are now adjacent: drop one that is not a parenthesis
			if (prevIsOperator && nextIsOperator) {
				// Parentheses are never removed here: with "(" before and ")" after, both sides
				// count as operators but nothing is dropped.
				if (prevItem != null && !prevIsParenLeft) {
					ddc.removeFilter(filterType, index - 1);
					iRemovedIndex = index - 1;
				} else if (nextItem != null && !nextIsParenRight) {
					ddc.removeFilter(filterType, index);
					iRemovedIndex = index;
				}
			}

			// The extra removal shifts the filter like the first ones did, so later positions at
			// or past it move down. lastIndex follows, so a later entry that repeated this
			// position still matches and is skipped.
			if (iRemovedIndex >= 0) {
				lastIndex--;
				for (int j = i + 1; j < lastIndices.length; j++) {
					if (lastIndices[j] >= iRemovedIndex)
						lastIndices[j]--;
				}
			}
		}
	}
}
