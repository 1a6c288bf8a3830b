package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.fieldrange.AbstractQueryFRTermEditModel;
import com.valvovel.img.query.client.ui.fieldrange.FRTermEditModel;
import com.valvovel.img.query.client.ui.fieldrange.QueryFREditModelBase;
import com.valvovel.img.query.client.ui.fieldrange.QueryFieldValueBrowseListModel;
import com.valvovel.img.query.client.ui.helpers.AbstractEditableListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.datadefinition.CFieldRange;
import com.valvovel.img.query.datadefinition.CFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.CFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.CFilter;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.ISpecifiedGroupOptions;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import com.valvovel.img.query.datadefinition.UnspecifiedValueType;
import javax.swing.ListModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Edits the specified grouping of one group of the query: named groups, each the values of the
 * group field that fall in its field ranges, and what becomes of the other values. accept() writes
 * the options to the group through the data definition controller.
 */
public class QuerySpecificGroupEditModel extends AbstractSpecificGroupEditModel
{
	/** The field ranges of one named group, on the group field. */
	protected class TermModel extends AbstractQueryFRTermEditModel
	{
		public Object newFieldRangeElement(Component parent)
		{
			IFieldRange range = new CFieldRange(m_field);
			range.setOperation(SelectionOperation.equal);
			return newFieldRangeElement(range);
		}
		protected ListModel getBrowseDataListModel(IField field)
		{
			return m_browseListModel;
		}
	}

	/** One named group. */
	protected class Filter implements SpecificGroupEditModel.FilterModel
	{
		protected String m_name;
		protected TermModel m_terms = new TermModel();

		public Filter(String name, IFilter filter)
		{
			m_name = name;
			if (filter != null)
				m_terms.setFilter(filter);
			m_terms.setModified(false);
			m_terms.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e) { fireChangedEvent(ChangedFilterContents); }
				});
		}
		public String getName() { return m_name; }
		public void setName(String name)
		{
			m_name = name;
			fireChangedEvent(ChangedFilterName);
		}
		public FRTermEditModel getFieldRangeTermEditModel() { return m_terms; }
		public String toString() { return m_name; }

		/** The group's filter: its field ranges joined by OR. */
		protected IFilter toFilter()
		{
			IFilter filter = new CFilter();
			filter.setName(m_name);
			for (int i = 0; i < m_terms.getSize(); i++)
			{
				if (i > 0)
					filter.addFieldRangeItem(new CFieldRangeOperatorItem("OR"));
				filter.addFieldRangeItem(new CFieldRangeDataItem(((QueryFREditModelBase)m_terms.getElementAt(i)).getFieldRange()));
			}
			return filter;
		}
	}

	/** The named groups, in order; a typed name becomes a new empty group. */
	protected class FilterList extends AbstractEditableListModel
	{
		protected Vector m_filters = new Vector();

		public int getSize() { return m_filters.size(); }
		public Object getElementAt(int i) { return m_filters.elementAt(i); }
		public int indexOf(Object obj) { return m_filters.indexOf(obj); }
		public int addElement(Object obj)
		{
			m_filters.addElement(obj);
			int i = m_filters.size() - 1;
			fireIntervalAdded(this, i, i);
			fireChangedEvent(ChangedFilterList);
			return i;
		}
		public void insertElementAt(Object obj, int i)
		{
			m_filters.insertElementAt(obj, i);
			fireIntervalAdded(this, i, i);
			fireChangedEvent(ChangedFilterList);
		}
		public Object removeElementAt(int i)
		{
			Object obj = m_filters.elementAt(i);
			m_filters.removeElementAt(i);
			fireIntervalRemoved(this, i, i);
			fireChangedEvent(ChangedFilterList);
			return obj;
		}
		public void setElementAt(Object obj, int i)
		{
			m_filters.setElementAt(obj, i);
			fireContentsChanged(this, i, i);
			fireChangedEvent(ChangedFilterList);
		}
		public void removeAllElements()
		{
			int size = m_filters.size();
			m_filters.removeAllElements();
			if (size > 0)
				fireIntervalRemoved(this, 0, size - 1);
			fireChangedEvent(ChangedFilterList);
		}
		/** A name already given to another group is refused. */
		public Object fromText(String name, String[] description)
		{
			for (int i = 0; i < m_filters.size(); i++)
				if (((Filter)m_filters.elementAt(i)).getName().equals(name))
				{
					if (description != null && description.length > 0)
						description[0] = Config.GetResourceString("SpecificGroupEditModel.DuplicateName");
					return null;
				}
			return new Filter(name, null);
		}
	}

	protected DataDefController m_controller;
	protected int m_groupIndex;
	protected IField m_field;
	protected ISpecifiedGroupOptions m_options;
	protected ListModel m_browseListModel;
	protected FilterList m_filterList = new FilterList();
	protected String m_othersChoice;
	protected String m_othersName;

	/**
	 * @param options a copy of the group's specified options (or new empty ones) that this model
	 *        changes and hands to the controller on accept.
	 */
	public QuerySpecificGroupEditModel(DataDefController controller, int groupIndex, IField field,
		ISpecifiedGroupOptions options, QueryFieldValueBrowseListModel browseListModel)
	{
		m_controller = controller;
		m_groupIndex = groupIndex;
		m_field = field;
		m_options = options;
		m_browseListModel = browseListModel;
		for (int i = 0; i < options.getValueRangeCount(); i++)
		{
			IFilter range = options.getValueRanges(i);
			m_filterList.m_filters.addElement(new Filter(range.getName(), range));
		}
		UnspecifiedValueType others = options.getUnspecifiedValues();
		int kind = others != null ? others.value() : UnspecifiedValueType._seperateValues;
		m_othersChoice = kind == UnspecifiedValueType._discardValues ? OthersChoiceDiscardAllOthers
			: kind == UnspecifiedValueType._mergeValues ? OthersChoiceTogetherWithName
			: OthersChoiceTheirOwnGroups;
		m_othersName = options.getNotSpecifiedName();
		fireChangedEvent(ChangedInitialized);
	}

	public String getOthersChoice() { return m_othersChoice; }
	public void setOthersChoice(String choice)
	{
		m_othersChoice = choice;
		fireChangedEvent(ChangedOthersProperties);
	}
	public String getOthersName() { return m_othersName; }
	public void setOthersName(String name)
	{
		m_othersName = name;
		fireChangedEvent(ChangedOthersProperties);
	}
	public ListModel getBrowseValueListModel() { return m_browseListModel; }
	public EditableListModel getFilterListModel() { return m_filterList; }

	public boolean accept()
	{
		m_options.removeAllValueRanges();
		for (int i = 0; i < m_filterList.getSize(); i++)
		{
			Filter filter = (Filter)m_filterList.getElementAt(i);
			if (!filter.m_terms.accept())
				return false;
			m_options.addValueRange(filter.toFilter());
		}
		m_options.setUnspecifiedValues(OthersChoiceDiscardAllOthers.equals(m_othersChoice) ? UnspecifiedValueType.discardValues
			: OthersChoiceTogetherWithName.equals(m_othersChoice) ? UnspecifiedValueType.mergeValues
			: UnspecifiedValueType.seperateValues);
		m_options.setNotSpecifiedName(m_othersName);
		m_controller.beginTransaction();
		try
		{
			m_controller.setGroupOptions(m_groupIndex, m_options);
		}
		catch (DataDefException e)
		{
			Config.Trace("accept specified group: " + e.getMessage());
			return false;
		}
		finally
		{
			m_controller.endTransaction();
		}
		fireChangedEvent(ChangedInitialized);
		return true;
	}
}
