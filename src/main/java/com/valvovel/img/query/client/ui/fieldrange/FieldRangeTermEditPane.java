package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.ListToSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

/**
 * Tabbed editor over a list of field ranges. One shared FieldRangeEditPane moves into the selected
 * tab and the other tabs hold dummy panels. A last "new" tab adds a range when it is selected.
 */
public class FieldRangeTermEditPane
extends DialogPaneComponentWrapper
implements SelectableListModel.SwitchSelectionChecker
{
public static final String LABEL_NEW = "LABEL.new";

public FieldRangeTermEditPane(FRTermEditModel model, boolean bAllowBrowseEdit, boolean bRemoveIfEmpty)
{
super(false);

m_fieldRangeEditPane = new FieldRangeEditPane(null, bAllowBrowseEdit); // shared sub-view (model later)
addDialogComponent(m_fieldRangeEditPane);

m_removeIfEmpty = bRemoveIfEmpty;

setLayout(new GridLayout());

m_tabbedPane = new JTabbedPane();
add(m_tabbedPane);

Dimension preferredSize = new Dimension(FieldRangeEditPane.PreferredSize);
// room for tabs:
preferredSize.width += 20;
preferredSize.height += 20;

setPreferredSize(preferredSize);

setModel(model);
} // constructor

protected void finalize()
{
setModel(null);
}

public FRTermEditModel getModel()
{
return m_model;
}

/**
 * Tabs are rebuilt from scratch. The checker is removed before the selection is reset, so clearing
 * the selection does not flush or switch.
 */
public void setModel(FRTermEditModel model)
{
m_modifiedStateTracker.setSettingUp(true);

if (m_selectableModel != null)
	{
	m_selectableModel.setSwitchSelectionChecker(null);
	}
m_selectableModel = null;

m_model = model;

if (m_model != null)
	{
	m_selectableModel = new ListToSelectableListModel(m_model);
	}

// remove old tabs:
for (int i = m_tabbedPane.getTabCount() - 1; i >= 0; i--)
	{
	m_tabbedPane.removeTabAt(i);
	}
m_dummyComponents.removeAllElements();

if (m_model != null)
	{
	m_tabbedPane.setModel(m_selectableModel);

	int nCount = m_model.getSize();
	for (int i = 0; i < nCount; i++)
		{
		NamedFREditModel fieldRange = (NamedFREditModel)m_model.getElementAt(i);
		// note tabName is essential otherwise the temp tab will become active
		m_tabbedPane.addTab(fieldRange.getName(), null);

		// all but the current pane must be dummies, since it is not "feasible" to re-use sub-views:

		JComponent dummyComponent = new JPanel();
		// Zero minimum size keeps the empty dummies from widening the tabbed pane.
		dummyComponent.setMinimumSize(new Dimension(0, 0)); // essential
		// dummy sub-panels also if there is no field range assigned
		m_dummyComponents.addElement(dummyComponent);
		} // for (...)

	// add "new entry"-switch:
	m_tabbedPane.addTab(Config.GetResourceString(LABEL_NEW), null);

	// unactivate before installing switchSelectionChecker:
	m_selectableModel.setSelectedIndex(-1);
	m_selectableModel.setSwitchSelectionChecker(this);
	if (nCount > 0)
		m_selectableModel.setSelectedIndex(0);
	} // if (m_model != null)

m_modifiedStateTracker.setSettingUp(false);
} // setModel

//------------------------------

public boolean verify(boolean bAskToAccept)
{
if (bAskToAccept)
	{
	return accept();
	}
else // verify silently
	{
	return flush();
	}
} // verify

/**
 * Besides validating, drops the selected range when it is empty (CategoryNone), but never the last
 * remaining range.
 */
public boolean flush()
{
if (!m_fieldRangeEditPane.flush())
	return false; // invalid
// on panes now all values should be synched
if (m_removeIfEmpty && m_model.getSize() > 1)
	{ 
	// remove field range (visually) if empty only when more than one exist:
	int nIndex = m_selectableModel.getSelectedIndex();
	if (nIndex != -1)
		{
		NamedFREditModel fieldRange = (NamedFREditModel)m_model.getElementAt(nIndex);
		// Reference comparison with the constant; see FREditModel categories.
		if (fieldRange.getOperatorCategory() == FREditModel.CategoryNone)
			{
			m_model.removeElementAt(nIndex);
			m_tabbedPane.removeTabAt(nIndex);
			m_dummyComponents.removeElementAt(nIndex);
			m_selectableModel.setSelectedIndex(0);
			} // if (...)
		}// if (...)
	}// if (...)
return true;
} // flush

public void refresh()
{
m_fieldRangeEditPane.refresh();
} // refresh

public boolean accept()
{
if (m_fieldRangeEditPane.flush() && m_model.accept())
	{
	m_fieldRangeEditPane.refresh();
	setModified(false);
	return true;
	}
else // something is invalid and cannot be corrected interactively
	{
	return false;
	}
} // accept

//------------------------------

public boolean removeFieldRange()
{
int nIndex = m_selectableModel.getSelectedIndex();
if (nIndex >= 0)
	{
	m_model.removeElementAt(nIndex);
	m_tabbedPane.removeTabAt(nIndex);
	m_dummyComponents.removeElementAt(nIndex);
	m_selectableModel.setSelectedIndex(nIndex - 1); // will call checker
	return true;
	}
else
	return false;
} // removeFieldRange

public boolean newFieldRange(boolean bActivate)
{
Object item = m_model.newFieldRangeElement(this);

// A negative index means the model refused the new element, and no tab is added then.
int nIndex = m_model.addElement(item); // insert before the selection tab
if (nIndex >= 0)
	{
	NamedFREditModel fieldRange = (NamedFREditModel)m_model.getElementAt(nIndex);

	// the tab pane moves a selection at nIndex (the "new" tab) on by one: no switch, keep the selection
	int nSelected = m_selectableModel.getSelectedIndex();
	m_selectableModel.setSwitchSelectionChecker(null);
	m_tabbedPane.insertTab(fieldRange.getName(), null, null, null, nIndex);
	m_selectableModel.setSelectedIndex(nSelected);
	m_selectableModel.setSwitchSelectionChecker(this);
	m_dummyComponents.insertElementAt(new JPanel(), nIndex);

	m_tabbedPane.revalidate(); // enable dynamic sub-view layout
	
	if (bActivate)
		{
		m_selectableModel.setSelectedIndex(nIndex); // this will also issue a select event
		}

	setModified(true);

	return true;
	}
else
	{
	return false;
	}
} // newFieldRange

//------------------------------

// SwitchSelectionChecker interface:
public boolean canSwitchSelection(int nOldIndex, int nNewIndex)
{
return m_fieldRangeEditPane.flush();
}

public void switchedSelection(int nOldIndex, int nNewIndex)
{
// An index equal to the model size is the "new" tab. A range is appended there, so nNewIndex then
// names that new range.
if (nNewIndex == m_model.getSize()) // "new" was selected: add new FieldRange instance
	{
	Config.Assert(newFieldRange(false), "assumed to be OK"); // (bActivate=false): dealing with selection right here
	}

NamedFREditModel fieldRange = (NamedFREditModel)m_model.getElementAt(nNewIndex);

m_fieldRangeEditPane.setModel(fieldRange);
m_fieldRangeEditPane.refresh(); // sync view

// Removing the previous range shifts later indices down, so a new index after it moves back by
// one.
if (nOldIndex != -1 && m_removeIfEmpty && m_model.getSize() > 1) // enable direct selection of other field range
	{ 
	// remove field range (visually) if empty and there are at least 2 field ranges
	NamedFREditModel oldFieldRange = (NamedFREditModel)m_model.getElementAt(nOldIndex);
	if (oldFieldRange.getOperatorCategory() == FREditModel.CategoryNone)
		{
		m_model.removeElementAt(nOldIndex);
		// the tab pane moves its selection back by itself: no switch of its own
		m_selectableModel.setSwitchSelectionChecker(null);
		m_tabbedPane.removeTabAt(nOldIndex); // drop label
		m_selectableModel.setSwitchSelectionChecker(this);
		m_dummyComponents.removeElementAt(nOldIndex);
		if (nNewIndex > nOldIndex)
			nNewIndex--;
		}// if (...)
	}// if (...)

invalidate(); // dubious, but try anyway
validate();

// set tab contents AFTER building up new panes (otherwise cannot drop tabs):

if (nOldIndex != -1 && nOldIndex < m_dummyComponents.size())
	m_tabbedPane.setComponentAt(nOldIndex, (JComponent)m_dummyComponents.elementAt(nOldIndex));

if (nNewIndex != -1)
	m_tabbedPane.setComponentAt(nNewIndex, m_fieldRangeEditPane);
}
//------------------------------

Vector m_dummyComponents = new Vector();
FieldRangeEditPane m_fieldRangeEditPane;

boolean m_removeIfEmpty;

FRTermEditModel m_model; // field range controller for current field term or separate one
ListToSelectableListModel m_selectableModel;
JTabbedPane m_tabbedPane;
} // class FieldRangeTermEditPane
