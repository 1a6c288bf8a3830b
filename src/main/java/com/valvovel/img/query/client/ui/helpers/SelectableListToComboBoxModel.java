package com.valvovel.img.query.client.ui.helpers;

import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The list model should support the SelectionModel. The selected item of this
 *  ComboBoxModel is the selection of the list model, and selection changes of
 *  the list model are passed on as contentsChanged() to the listeners of this
 *  ComboBoxModel.
 */
public class SelectableListToComboBoxModel extends ListToComboBoxModel
	implements ChangeListener
{
	public SelectableListToComboBoxModel(SelectableListModel listModel)
	{
		super(listModel);
	}
	public void setModel(ListModel model)
	{
		Config.Assert(model==null||model instanceof SelectableListModel);

		// Stops listening to the old model before switching, so its selection changes no longer
		// reach this model's listeners.
		if(m_selectableListModel!=null)
			m_selectableListModel.removeChangeListener(this);
		m_selectableListModel=null;
		super.setModel(model);
		// The cast fails for a model that is not a SelectableListModel; null clears the model.
		m_selectableListModel=(SelectableListModel)model;
		if(m_selectableListModel!=null)
		{
			m_selectableListModel.addChangeListener(this);
			// Index -1 to -1 tells combo box listeners the selected item changed, not the list
			// items.
			fireContentsChanged(this,-1,-1);
		}
	}
	public Object getSelectedItem()
	{
		// With no model or no selection, null is returned.
		int selected=(m_selectableListModel!=null)?
			m_selectableListModel.getSelectedIndex():-1;
		if(selected==-1)
			return null;
		return m_selectableListModel.getElementAt(selected);
	}
	public void setSelectedItem(Object item)
	{
		if(m_selectableListModel!=null)
		{
			m_selectableListModel.setSelectedIndex(
				m_selectableListModel.indexOf(item));
			fireContentsChanged(this,-1,-1);
		}
	}
	public void stateChanged(ChangeEvent evt)
	{
		fireContentsChanged(this,-1,-1);
	}
	protected SelectableListModel m_selectableListModel;
}
