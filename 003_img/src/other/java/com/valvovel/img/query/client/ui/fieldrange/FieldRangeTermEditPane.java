/*
 * Shows a term's list of named field ranges as tabs, with a trailing "new" tab, and one shared
 * FieldRangeEditPane that moves into whichever tab is selected while the other tabs hold empty
 * placeholder panels. A ListToSelectableListModel wrapping the term model drives the tab
 * selection, and this pane is its switch checker. Each switch first flushes the edit pane in
 * canSwitchSelection, then switchedSelection rebinds the edit pane, creates a range when the "new"
 * tab is chosen, and may drop the range just left. The add and remove methods update the model,
 * the tab and the placeholder vector at the same index.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.AbstractSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.ListToSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.ListModel;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Vector;

public class FieldRangeTermEditPane
extends DialogPaneComponentWrapper
implements SelectableListModel.SwitchSelectionChecker
{
  public FieldRangeTermEditPane(FRTermEditModel model,
				boolean readOnly,
				boolean removeIfEmpty)
  {
    super(false);

    // Starts with no model; switchedSelection gives it one when a tab becomes selected.
    m_fieldRangeEditPane =
      new FieldRangeEditPane(null,
			     readOnly);
    addDialogComponent(m_fieldRangeEditPane);

    m_removeIfEmpty = removeIfEmpty;
    setLayout(new GridLayout());
    m_tabbedPane = new JTabbedPane();
    add(m_tabbedPane);

    // The pane's preferred size is the edit pane's preferred size plus 20 in each dimension.
    Dimension size = new Dimension(FieldRangeEditPane.PreferredSize);
    size.width += 20;
    size.height += 20;
    setPreferredSize(size);

    setModel(model);
  }

  /**
   * Detaching the model also clears this pane as the selection model's switch checker.
   */
  protected void finalize()
  {
    setModel(null);
  }

  public FRTermEditModel getModel() { return m_model; }
  public void setModel(FRTermEditModel model)
  {
    m_modifiedStateTracker.setSettingUp(true);

    // The old selection model stops calling back into this pane before it is replaced.
    if (m_selectableModel != null)
      ((AbstractSelectableListModel)m_selectableModel)
	.setSwitchSelectionChecker(null);
    m_selectableModel = null;

    m_model = model;
    if (m_model != null)
      m_selectableModel = new ListToSelectableListModel((ListModel)m_model);

    // Tabs are removed from the highest index down, so each index is still valid when its tab is
    // removed.
    int count = m_tabbedPane.getTabCount();
    for (int i = count - 1; i >=0; i--)
      m_tabbedPane.removeTabAt(i);

    if (m_model != null)
    {
      // The wrapper becomes the tab pane's selection model, so selection changes go through its
      // switch checker.
      m_tabbedPane.setModel(m_selectableModel);
      int size = ((ListModel)m_model).getSize();
      for (int i = 0; i < size; i++)
      {
	NamedFREditModel namedModel =
	  (NamedFREditModel)((ListModel)m_model).getElementAt(i);
	// Tabs start without a component; the matching placeholder panel is only installed when the
	// edit pane leaves that tab.
	m_tabbedPane.addTab(namedModel.getName(),
			    null); // component, icon
	JComponent dummy = new JPanel();
	dummy.setMinimumSize(new Dimension(0, 0));
	m_dummyComponents.addElement(dummy);
      }
      // The "new" tab's index equals the model size, which switchedSelection treats as a request
      // for a new range.
      m_tabbedPane.addTab(Config.GetResourceString(LABEL_NEW),
			  null); // component, icon

      // Initialize the selection model state
      ((AbstractSelectableListModel)m_selectableModel).setSelectedIndex(-1);
      ((AbstractSelectableListModel)m_selectableModel)
	.setSwitchSelectionChecker(this);
      // The selection is reset to -1 before this pane is registered, so selecting 0 happens with
      // the checker in place; with an empty model no tab is selected.
      if (size > 0)
	((AbstractSelectableListModel)m_selectableModel).setSelectedIndex(0);
    }

    m_modifiedStateTracker.setSettingUp(false);
  }

  //***************************************************************************
  // DialogPaneComponent interface
  //***************************************************************************

  public boolean verify(boolean accepting)
  {
    // Accepting commits through accept; otherwise only the edit pane is flushed and empty ranges
    // are pruned.
    if (accepting)
      return accept();
    else
      return flush();
  }

  /**
   * Returns false, with nothing removed, when the edit pane rejects its contents.
   */
  public boolean flush()
  {
    if (!m_fieldRangeEditPane.flush())
      return(false);

    // See if we need to remove the current range because it has no
    // valid elements.
    if (m_removeIfEmpty && (((ListModel)m_model).getSize() > 1))
    {
      // The last remaining range is never removed, since the size must exceed 1; for example, with
      // ranges [A, B], B selected and category "none", B's tab and placeholder go and tab 0 is
      // selected.
      int index =
	((AbstractSelectableListModel)m_selectableModel).getSelectedIndex();
      if (index != -1)
      {
        NamedFREditModel namedModel =
	  (NamedFREditModel)((ListModel)m_model).getElementAt(index);
        String operatorCategory = namedModel.getOperatorCategory();
        if (operatorCategory == "none")
        {
          ((EditableListModel)m_model).removeElementAt(index);
	  m_tabbedPane.removeTabAt(index);
	  m_dummyComponents.removeElementAt(index);
	  ((AbstractSelectableListModel)m_selectableModel).setSelectedIndex(0);
        }
      }
    }
    return(true);
  }

  public void refresh()
  {
    m_fieldRangeEditPane.refresh();
  }

  /**
   * The model's accept runs only if the flush succeeds, and the modified flag is cleared only when
   * both succeed.
   */
  public boolean accept()
  {
    if (m_fieldRangeEditPane.flush() && m_model.accept())
    {
      m_fieldRangeEditPane.refresh();
      setModified(false);
      return(true);
    }
    return(false);
  }

  /**
   * The previous tab is selected afterwards; removing index 0 selects -1, meaning no tab.
   */
  public boolean removeFieldRange()
  {
    int index = ((AbstractSelectableListModel)m_selectableModel)
      .getSelectedIndex();
    if (index >= 0)
    {
      ((EditableListModel)m_model).removeElementAt(index);
      m_tabbedPane.removeTabAt(index);
      m_dummyComponents.removeElementAt(index);
      ((AbstractSelectableListModel)m_selectableModel).setSelectedIndex(index - 1);
      return(true);
    }
    return(false);
  }

  /**
   * The model may place the new element anywhere, so the tab and placeholder are inserted at the
   * returned index rather than at the end; a negative index means nothing was added and false is
   * returned.
   */
  public boolean newFieldRange(boolean autoselect)
  {
    Object newElement = m_model.newFieldRangeElement(this);
    int index = ((EditableListModel)m_model).addElement(newElement);
    if (index >= 0)
    {
      NamedFREditModel namedModel =
	(NamedFREditModel)((ListModel)m_model).getElementAt(index);
      m_tabbedPane.insertTab(namedModel.getName(),
			     null, // icon
			     null, // component
			     null, // tip
			     index);
      m_dummyComponents.insertElementAt(new JPanel(), index);
      // The layout is revalidated because the inserted tab has no component yet.
      m_tabbedPane.revalidate();
      if (autoselect)
      {
	((AbstractSelectableListModel)m_selectableModel).setSelectedIndex(index);
      }
      setModified(true);
      return(true);
    }
    return(false);
  }

  //***************************************************************************
  // SwitchSelectionChecker interface
  //***************************************************************************

  public boolean canSwitchSelection(int fromIndex, int toIndex)
  {
    // The answer depends only on whether the edit pane can flush its contents, not on the indices.
    return(m_fieldRangeEditPane.flush());
  }

  public void switchedSelection(int fromIndex, int toIndex)
  {
    // Example: with two ranges, the "new" tab is at 2; choosing it adds a range, whose tab is
    // inserted at the index the model returns, and autoselect stays off because the selection is
    // already moving.
    if (toIndex == ((ListModel)m_model).getSize())
    {
      // Auto create a new one
      newFieldRange(false); // autoselect
    }

    NamedFREditModel namedModel;
    namedModel =
      (NamedFREditModel)((ListModel)m_model).getElementAt(toIndex);
    // The single shared edit pane is rebound to the target range and redrawn from it.
    m_fieldRangeEditPane.setModel(namedModel);
    m_fieldRangeEditPane.refresh();

    // The range being left is dropped when pruning is on, more than one range exists and its
    // category is "none"; fromIndex is -1 when nothing was selected before.
    if ((fromIndex != -1) && m_removeIfEmpty && (((ListModel)m_model).getSize() > 1))
    {
      namedModel =
        (NamedFREditModel)((ListModel)m_model).getElementAt(fromIndex);
      String operatorCategory = namedModel.getOperatorCategory();
      if (operatorCategory == "none")
      {
	((EditableListModel)m_model).removeElementAt(fromIndex);
	// the tab pane moves its selection back by itself: no switch of its own
	((AbstractSelectableListModel)m_selectableModel).setSwitchSelectionChecker(null);
	m_tabbedPane.removeTabAt(fromIndex);
	((AbstractSelectableListModel)m_selectableModel).setSwitchSelectionChecker(this);
	m_dummyComponents.removeElementAt(fromIndex);
	// Removing a tab ahead of the target shifts the target down one; for example, a switch from 0
	// to 2 ends up at 1.
	if (fromIndex < toIndex)
	  toIndex--;
	// Marks the source as removed, so no placeholder is put back into it below.
	fromIndex = -1;
      }
    }

    invalidate();
    validate();

    // Here fromIndex is -1 when its range was removed above.
    if (fromIndex != -1)
      m_tabbedPane.setComponentAt(fromIndex,
				  (JComponent)m_dummyComponents.elementAt(fromIndex));

    // The target tab receives the shared edit pane, and the tab it left has just been given its
    // placeholder panel back.
    if (toIndex != -1)
      m_tabbedPane.setComponentAt(toIndex,
				  m_fieldRangeEditPane);
  }

  //***************************************************************************
  // Data
  //***************************************************************************

  FRTermEditModel m_model;
  /**
   * When set, ranges whose operator category is "none" are pruned on flush or tab switch, though
   * never the last one.
   */
  boolean m_removeIfEmpty;
  FieldRangeEditPane m_fieldRangeEditPane;
  JTabbedPane m_tabbedPane;
  ListToSelectableListModel m_selectableModel;
  /**
   * Holds one placeholder panel per range, at the same index as that range's tab.
   */
  Vector m_dummyComponents = new Vector();

  //***************************************************************************
  // Constants
  //***************************************************************************

  public static final String LABEL_NEW = "LABEL.new";
}
