/*
 * Presents a SelectableListModel as radio buttons, a list box or a combo box, chosen by a kind
 * constant. The pane registers itself as a change listener on the model and marks itself modified
 * on every model change. accept() then forwards to the model's own accept() only when the model is
 * a SelectModel and something changed. The static AskChoice helpers wrap an array in a model, show
 * it in a popup dialog and return the chosen index. Item text comes from the model itself when it
 * is a ListCellRenderer, otherwise from an ItemConverter model, otherwise from each item's
 * toString().
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.DialogContentComponent;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.JPanelEx;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListToComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.SingleSelectionButtonGroup;
import com.valvovel.img.query.client.ui.helpers.SingleSelectionToListSelectionModel;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ListUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.Vector;

public class SimpleSelectPane extends DialogPaneComponent
	implements ChangeListener
{
	// ugly hack to have a list of strings: make an array of java.lang.String
	// SimpleSelectPane.AskChoice(owner, (Object[]) strings, title);
	public static SelectableListModel CreateSelectableListModel(Object[] objs) {
		Config.Assert(objs.length > 0);
		Vector voctor = new Vector(objs.length);
		for (int i = 0; i < objs.length; ++i) { voctor.addElement(objs[i]); }
		return new DefaultSelectableListModel(voctor, objs[0]);
	}
	
	public static int AskChoice(Component parent, Object[] objs, String dlgTitle) {
		return AskChoice(parent, objs, dlgTitle, KindRadioButtons);
	}
	
	/**
	 * Only a dialog result of "LABEL.OK" yields the model's selected index; every other way of
	 * closing the dialog returns -1.
	 */
	public static int AskChoice(Component parent, Object[] objs, String dlgTitle, int displayKind) {
		SelectableListModel lm = CreateSelectableListModel(objs);
		SimpleSelectPane pane = new SimpleSelectPane(lm, dlgTitle, displayKind);
		Object result = DialogContentComponent.PopupDialog(parent, pane, dlgTitle);
		if (result == "LABEL.OK") {
			return lm.getSelectedIndex();
		}
		return -1;
	}
	
	public interface ItemConverter {
		public Object convert(Object item);
	}
	
	public interface SelectModel extends SelectableListModel {
		public boolean accept();
	}
	
	public SimpleSelectPane(SelectableListModel slmodel, int displayKind) {
		this(slmodel, (Border) null, displayKind);
	}
	
	public SimpleSelectPane(SelectableListModel slmodel, String borderTitle, int displayKind) {
		this(slmodel, (borderTitle != null) ? new TitledBorder(borderTitle) : null, displayKind);
	}
	
	public SimpleSelectPane(SelectableListModel slmodel, Border border, int displayKind) {
		m_model = slmodel;
		// From here on every selection change in the model reaches stateChanged and sets the
		// modified flag that accept() checks.
		m_model.addChangeListener(this);
		if (border != null) { setBorder(border); }
		JComponent selComp = createSelectionComponent(displayKind);
		addSelectionComponent(selComp);
	}
	
	protected void finalize() {
		m_model.removeChangeListener(this);
	}
	
	// *** DialogPaneComponent interface
	public boolean verify(boolean doAccept) {
		if (doAccept) {
			return accept();
		}
		else {
			return true;
		}
	}
		
	// *** DialogContentComponent type interface
	public boolean accept() {
		// A model that cannot commit has nothing to write, so the change is just forgotten; for a
		// SelectModel the modified flag is cleared only when its accept() succeeds, so a failed
		// commit is tried again on the next accept.
		if (!(m_model instanceof SelectModel)) {
			setModified(false);
			return true;
		}
		
		if (!isModified()) {
			return true;
		}
		boolean succ = ((SelectModel) m_model).accept();
		if (succ) {
			setModified(false);
		}
		return succ;
	}
	
	// ChangeListener interface
	public void stateChanged(ChangeEvent e) {
		setModified(true);
	}
	
	// internal implementation
	protected JComponent createSelectionComponent(int kind) {
		// The list gets a selection model wrapping m_model, so clicking in the list and selecting
		// through the model change one shared selection.
		if (kind == KindListBox) {
			JList list = new JList();
			list.setUI((ListUI) CSListUI.createUI(list));
			list.setModel(m_model);
			if (m_model instanceof ListCellRenderer) {
				list.setCellRenderer((ListCellRenderer) m_model);
			}
			else if (m_model instanceof ItemConverter) {
				list.setCellRenderer(new SSPCellRenderer((ItemConverter) m_model));
			}
			list.setSelectionModel(new SingleSelectionToListSelectionModel(m_model));
			list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			return list;
		}
		else if (kind == KindComboBox) {
			JComboBox cb = new JComboBox();
			cb.setEditable(false);
			// The combo box reads and sets the selection through an adapter over m_model rather
			// than holding its own copy.
			cb.setModel(new SelectableListToComboBoxModel(m_model));
			if (m_model instanceof ListCellRenderer) {
				cb.setRenderer((ListCellRenderer) m_model);
			}
			else if (m_model instanceof ItemConverter) {
				cb.setRenderer(new SSPCellRenderer((ItemConverter) m_model));
			}
			return cb;
		}
		else {
			// Any kind other than KindListBox or KindComboBox falls through to radio buttons.
			// Button labels are taken from the model's items at this moment; items added to the
			// model later get no button.
			JPanel pane = new JPanel();
			setRadioButtonsPaneLayout(pane);
			ItemConverter conv = (m_model instanceof ItemConverter) ? ((ItemConverter) m_model) : null;
			SingleSelectionButtonGroup group = new SingleSelectionButtonGroup();
			int cnt = m_model.getSize();
			for (int i = 0; i < cnt; ++i) {
				Object obj = m_model.getElementAt(i);
				if (conv != null) {
					obj = conv.convert(obj);
				}
				String label = obj.toString();
				JRadioButton radio = new JRadioButton(label);
				group.add(radio);
				pane.add(radio);
			}
			// The group is bound to the model only after every button is added, in model order.
			group.setSingleSelectionModel(m_model);
			return pane;
		}
	}
	
	protected void addSelectionComponent(JComponent c) {
		setLayout(new GridLayout());
		add(new JPanelEx(c, true, HGAP));
	}
	
	/**
	 * Eight or more items use two columns: 8 items give 4 rows, 9 items give (9+1)/2 = 5 rows with
	 * the last row half empty; fewer items are stacked in one vertical column.
	 */
	protected void setRadioButtonsPaneLayout(Container pane) {
		int cnt = m_model.getSize();
		if (cnt >= 8) {
			pane.setLayout(new GridLayout((cnt+1)/2, 2, HGAP, VGAP));
		}
		else {
			pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
		}
	}
	
	/**
	 * One label instance is reused for every cell: each call resets its text from the converter,
	 * its font and its colours from the list's normal or selection colours, and returns itself.
	 */
	protected static class SSPCellRenderer extends JLabel
		implements ListCellRenderer
	{
		public SSPCellRenderer(ItemConverter converter) {
			m_itemConverter = converter;
			setOpaque(true);
		}
			
		public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
		{
			Object icon = m_itemConverter.convert(value);
			setBorder(m_emptyBorder);

			setText(icon.toString());
			setFont(list.getFont());
			 
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			return this;
		}
					
		protected ItemConverter m_itemConverter;
		
		protected Border m_emptyBorder = new EmptyBorder(1, 2, 1, 2);
	}
	
/**
 * Shared by the selection component and accept(); the constructor registers this pane as its
 * change listener.
 */
protected SelectableListModel m_model;

static final int HGAP = 5;
static final int VGAP = 2;
/**
 * Display kinds accepted by the constructors; KindRadioButtons is also used for any unrecognized
 * value.
 */
public static final int KindRadioButtons = 0;
public static final int KindListBox = 1;
public static final int KindComboBox = 2;
}
