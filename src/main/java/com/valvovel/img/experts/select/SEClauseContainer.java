/*
 * Clause container tied to a SelectExpert: it notifies the expert around layout resets, turns a
 * left double-click on an And or Or clause into a modifier switch, and shows the expert's popup
 * menu at the click point.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.query.client.ui.fieldPanel.ClauseContainer;
import com.valvovel.img.query.client.ui.fieldPanel.ClauseControl;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelModel;
import com.valvovel.img.query.client.ui.fieldPanel.QFieldPanelSelectionModel;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;

public class SEClauseContainer extends ClauseContainer {
	
	public SEClauseContainer(QFieldPanelModel panelModel, QFieldPanelSelectionModel selectionModel, SelectExpert selectExpert) {
		super(panelModel, selectionModel);
		m_selectExpert = selectExpert;
	}

	/**
	 * Raises the expert's resetting counter only while the superclass rearranges, then calls
	 * ensureSelection after the counter has dropped back; each step is skipped when no expert is
	 * set.
	 */
	public void rearrangeClauses() {
		if (m_selectExpert != null) {
			m_selectExpert.m_clauseContainerResettingCount++;
		}
		super.rearrangeClauses();
		if (m_selectExpert != null) {
			m_selectExpert.m_clauseContainerResettingCount--;
		}
		if (m_selectExpert != null) {
			m_selectExpert.ensureSelection();
		}
	}

	protected void pressedClauseControl(MouseEvent e, ClauseControl clause) {
		super.pressedClauseControl(e, clause);
		if(SwingUtilities.isLeftMouseButton(e)) {
			if(e.getClickCount() >= 2) {
				Object field = clause.getValue();
				// Only And and Or are switched; double-clicking a bracket or a field does nothing
				// beyond the superclass handling.
				if(field instanceof FieldRangeModifierItemInterface) {
					Object type = ((FieldRangeModifierItemInterface)field).getType();
					if (type == FieldRangeModifierItemInterface.And || type == FieldRangeModifierItemInterface.Or) {
						m_selectExpert.switchModifier((FieldRangeModifierItemInterface)field);
					}
				}
			}
		}
	}

	protected void triggerPopupMenu(MouseEvent e, ClauseControl clause) {
		PopupMenu menu = m_selectExpert.createPopup();
		if(menu != null) {
			// An AWT popup menu must be added to a component before it is shown; a newly returned
			// menu replaces the previous one, while the same menu returned again is not added a
			// second time.
			if(menu != m_lastPopupMenu) {
				if(m_lastPopupMenu != null)
					((Component)m_selectExpert).remove(m_lastPopupMenu);
				m_lastPopupMenu = menu;
				((Component)m_selectExpert).add(menu);
			}
			
			// The mouse point is in the pressed component's coordinates and is converted to the
			// expert's, because the menu is shown relative to the expert.
			Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), m_selectExpert);
			menu.show(m_selectExpert, p.x, p.y);
		}
	}

	SelectExpert m_selectExpert;
	PopupMenu m_lastPopupMenu;
}
