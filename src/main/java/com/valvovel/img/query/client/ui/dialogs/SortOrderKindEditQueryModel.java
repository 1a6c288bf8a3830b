/*
 * Edits a sort's direction as one of two indices in the inherited selection model and writes the
 * choice back. The static converters map the ascending and descending directions to and from those
 * indices. accept() changes nothing when the direction is unchanged; otherwise it sets it directly
 * on the ISort when no controller is bound, or through the controller inside a transaction. With
 * autoAccept each selection switch commits at once.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.SortDirection;

public class SortOrderKindEditQueryModel extends SortOrderKindEditSimpleModel {
	/**
	 * Directions are compared by value(): descending maps to DescendingOrderIndex, and anything
	 * else must be ascending, as the Assert requires.
	 */
	public static int SortDirectionToIndex(SortDirection sd) {
		if (sd.value() == SortDirection.inDescendingOrder.value()) {
			return DescendingOrderIndex;
		}
		Config.Assert(sd.value() == SortDirection.inAscendingOrder.value());
		return AscendingOrderIndex;
	}
	public static SortDirection IndexToSortDirection(int index) {
		if (index == DescendingOrderIndex) {
			return SortDirection.inDescendingOrder;
		}
		Config.Assert(index == AscendingOrderIndex);
		return SortDirection.inAscendingOrder;
	}
	
	public SortOrderKindEditQueryModel(ISort sort, boolean autoAccept) {
		// The superclass receives the starting index before m_sort is assigned.
		super(SortDirectionToIndex(sort.getDirection()));
		m_sort = sort;
		m_autoAccept = autoAccept;
	}
	
	public SortOrderKindEditQueryModel(DataDefController controller, int sortIdx, boolean autoAccept) {
		this(controller.getDataDefinition().getSorts(sortIdx), autoAccept);
		m_controller = controller;
		m_sortIdx = sortIdx;
	}
	
	public boolean accept() {
		SortDirection sd = IndexToSortDirection(m_selectedIndex);
		// The direction is compared by reference with the sort's current direction; only a
		// different object leads to a write.
		if (sd != m_sort.getDirection()) {
			Config.NYI("*** setting direction directly through ISort");
			if (m_controller == null || m_sortIdx == -1) {
				m_sort.setDirection(sd);
				return true;
			}
			// endTransaction in the finally block closes the transaction whether the write
			// succeeds or a DataDefException is reported and false returned.
			m_controller.beginTransaction();
			try {
				m_controller.setSortDirection(m_sortIdx, sd);
			}
			catch (DataDefException ex) {
				m_controller.getErrorReporter().reportError(ex);
				return false;
			}
			finally {
				m_controller.endTransaction();
			}
		}
		return true;
	}
	
	protected void switchedSelection(int prev, int cur) {
		// When autoAccept is set, every switch commits immediately, and a failed accept trips the
		// assertion.
		if (m_autoAccept) {
			Config.Assert(accept(), "assume to be ok");
		}
	}

protected ISort m_sort;
protected DataDefController m_controller;
/**
 * -1 marks a model without a controller binding, which makes accept() set the direction on the
 * ISort itself.
 */
protected int m_sortIdx = -1;
protected boolean m_autoAccept;
}
