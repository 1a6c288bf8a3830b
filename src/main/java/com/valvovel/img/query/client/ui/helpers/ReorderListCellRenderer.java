package com.valvovel.img.query.client.ui.helpers;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Cell renderer that lets the user reorder a plain JList: dragging an item marks where it will be
 * put and dropping it asks the reorder model to move it; the Delete key asks it to delete the
 * selected item when deleting is allowed.
 */
public class ReorderListCellRenderer extends InsertMarkListCellRenderer
{
	public interface ReorderModel
	{
		public void reorder(int oldIndex, int newIndex);
		public void delete(int index);
	}

	protected JList m_list;
	protected boolean m_allowDelete;
	protected ReorderModel m_reorderModel;
	protected int m_pressedIdx = -1;

	public ReorderListCellRenderer(JList list, boolean allowDelete)
	{
		m_list = list;
		m_allowDelete = allowDelete;
		MouseInputAdapter dragHandler = new MouseInputAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					m_pressedIdx = SwingUtilities.isLeftMouseButton(e) ? m_list.locationToIndex(e.getPoint()) : -1;
				}
				public void mouseDragged(MouseEvent e)
				{
					if (m_pressedIdx < 0)
						return;
					if (!isMarking())
						setInserting(m_pressedIdx, m_pressedIdx);
					int idx = m_list.locationToIndex(e.getPoint());
					if (idx >= 0)
						changeInserting(idx);
					m_list.repaint();
				}
				public void mouseReleased(MouseEvent e)
				{
					m_pressedIdx = -1;
					if (!isMarking())
						return;
					int from = getInsertSourceIdx();
					int to = getInsertTargetIdx();
					// Still dragging while the model moves the item, so its selection changes are
					// taken as part of the drag.
					if (m_reorderModel != null && from != to)
						m_reorderModel.reorder(from, to);
					endInserting();
					m_list.repaint();
				}
			};
		list.addMouseListener(dragHandler);
		list.addMouseMotionListener(dragHandler);
		list.addKeyListener(new KeyAdapter()
			{
				public void keyPressed(KeyEvent e)
				{
					int idx = m_list.getSelectedIndex();
					if (m_allowDelete && e.getKeyCode() == KeyEvent.VK_DELETE && m_reorderModel != null && idx >= 0)
						m_reorderModel.delete(idx);
				}
			});
	}

	public void setReorderModel(ReorderModel model)
	{
		m_reorderModel = model;
	}

	public boolean isDragging()
	{
		return isMarking();
	}
}
