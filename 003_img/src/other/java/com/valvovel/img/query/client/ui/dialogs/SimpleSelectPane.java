/*
 * Lets the user pick one item of a SelectableListModel as radio buttons, a list box or a combo
 * box, chosen by the kind constant. The pane listens for the model's change events and marks
 * itself modified. verify with update true calls accept, which commits through the model only when
 * the model is a SelectModel and something changed. Items are drawn by the model itself if it is a
 * ListCellRenderer, otherwise through an ItemConverter model wrapped in SSPCellRenderer, otherwise
 * by their toString. AskChoice builds a model and pane from an array and shows them in a popup.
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
import javax.swing.ListSelectionModel;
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
	/**
	 * items[0] becomes the initial selection, so the array must not be empty.
	 */
	public static SelectableListModel CreateSelectableListModel(Object[] items)
	{
		Config.Assert(items.length > 0);
		Vector dataModel = new Vector(items.length);
		for (int i = 0; i < items.length; ++i)
			dataModel.addElement(items[i]);
		return new DefaultSelectableListModel(dataModel, items[0]);
	}

	public static int AskChoice(Component parent, Object[] choices, String title) 
	{ return AskChoice(parent, choices, title, KindRadioButtons); }
	public static int AskChoice(Component parent, Object[] choices, String title, int kind)
	{
		SelectableListModel model = CreateSelectableListModel(choices);
		JComponent pane = new SimpleSelectPane(model, title, kind);
		// The selected index is returned only when the popup yields LABEL.OK, and -1 otherwise.
		// For example, confirming the third of three choices returns 2.
		return DialogContentComponent.PopupDialog(parent, pane, title) == "LABEL.OK"? model.getSelectedIndex(): -1;
	}


	public interface SelectModel extends SelectableListModel
	{
		public boolean accept();
	}
	public interface ItemConverter
	{
		public Object convert(Object original);
	}

	public SimpleSelectPane(SelectableListModel model, int kind)
	{
		this(model, (Border)null, kind);
	}
	public SimpleSelectPane(SelectableListModel model, String title, int kind)
	{
		this(
			model, 
			title != null ? new TitledBorder(title) : null,
			kind);
	}
	public SimpleSelectPane(SelectableListModel model, Border border, int kind)
	{
		super();

		m_model = model;
		// The listener is registered before the component is built, so every later selection
		// change through the model sets the modified flag.
		m_model.addChangeListener(this);

		if (border != null)
			setBorder(border);

		addSelectionComponent(createSelectionComponent(kind));
	}
	protected void finalize()
	{
		m_model.removeChangeListener(this);
	}

// from DialogPaneComponent
	public boolean verify(boolean update)
	{
		// Without update the check always passes, and only an updating verify commits.
		if (!update)
			return true;

		return accept();
	}
	public boolean accept()
	{
		// A model that is not a SelectModel has nothing to commit, so the flag is just cleared. An
		// unchanged pane returns true without calling the model. A failed model accept leaves the
		// pane modified, so a later verify tries again.
		if (!(m_model instanceof SelectModel))
		{
			setModified(false);
			return true;
		}
		if (!isModified())
			return true;

		boolean ok = ((SelectModel)m_model).accept();
		if (ok)
			setModified(false);

		return ok;
	}

//from ChangeListener
	public void stateChanged(ChangeEvent e)
	{
		setModified(true);
	}

	protected JComponent createSelectionComponent(int kind)
	{
		JComponent comp;
		// The list uses CSListUI, and its selection model is built over m_model, with single
		// selection enforced.
		if (kind == KindListBox)
		{
			JList list = new JList();
			list.setUI((ListUI)CSListUI.createUI(list));
			list.setModel(m_model);
			if (m_model instanceof ListCellRenderer)
				list.setCellRenderer((ListCellRenderer)m_model);
			else if (m_model instanceof ItemConverter)
				list.setCellRenderer(new SSPCellRenderer((ItemConverter)m_model));
			list.setSelectionModel (new SingleSelectionToListSelectionModel(m_model));
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			comp = list;
		}
		else if (kind == KindComboBox)
		{
			JComboBox combo = new JComboBox();
			combo.setEditable(false);
			combo.setModel(new SelectableListToComboBoxModel(m_model));
			if (m_model instanceof ListCellRenderer)
				combo.setRenderer((ListCellRenderer)m_model);
			else if (m_model instanceof ItemConverter)
				combo.setRenderer(new SSPCellRenderer((ItemConverter)m_model));
			comp = combo;
		}

		else // KindRadioButtons and any other kind
		{
			JPanel panel = new JPanel();
			setRadioButtonsPaneLayout(panel);

			// Button labels are fixed here: each item, converted when the model is an
			// ItemConverter, is shown by its toString at construction time.
			ItemConverter converter = m_model instanceof ItemConverter? (ItemConverter)m_model : null;
			SingleSelectionButtonGroup buttonGroup = new SingleSelectionButtonGroup();
			int count = m_model.getSize();
			for (int i = 0; i < count; ++i)
			{
				Object option = m_model.getElementAt(i);
				if (converter !=null)
					option = converter.convert (option);
				String optionString = option.toString();
				JRadioButton button = new JRadioButton(optionString);
				buttonGroup.add(button);
				panel.add(button);
			}
			// The group is bound to the model only after all buttons have been added.
			buttonGroup.setSingleSelectionModel(m_model);
			comp = panel;
		}

		return comp;
	}
	protected void addSelectionComponent(JComponent selectionComp)
	{
		// A GridLayout with default arguments has one cell, so the wrapped selection component
		// fills the pane.
		setLayout(new GridLayout());
		add(new JPanelEx(selectionComp, true, 5));
	}
	protected void setRadioButtonsPaneLayout(Container cont)
	{
		cont.setLayout(new BoxLayout(cont, BoxLayout.Y_AXIS));
	}

	protected SelectableListModel m_model;

	public static final int KindRadioButtons	= 0;
	public static final int KindListBox			= 1;
	public static final int KindComboBox		= 2;

	/**
	 * One JLabel is reused for every cell. Each call resets its text from the converter, takes the
	 * list's font and its selection or normal colours, and sets a padding border of 1 pixel
	 * vertically and 2 horizontally.
	 */
	protected static class SSPCellRenderer extends JLabel implements ListCellRenderer
	{
		public SSPCellRenderer(ItemConverter converter)
		{
			m_itemConverter = converter;
			setOpaque(true);
		}

	// from ListCellRenderer
		public Component getListCellRendererComponent(
                                JList list,
                                Object value,
                                int index,
                                boolean isSelected,
                                boolean cellHasFocus)
		{
			Object converted = m_itemConverter.convert(value);
			setBorder(m_emptyBorder);
			setText(converted.toString());
			setFont(list.getFont());
			if (isSelected) 
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} 
			else 
			{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			return this;
		}
	
		protected ItemConverter m_itemConverter;
		protected Border m_emptyBorder = new EmptyBorder(1, 2, 1, 2);
	}
}
