/*
 * Builds the dialog pane for editing a specific grouping: a horizontal split with the list of
 * named filters on the left and the editor for the selected filter on the right, plus a pane below
 * that sets how all other values are handled. The pane registers itself as a change listener on
 * the model, and model events copy the others choice, others name and filter name back into the
 * sub-panes. The list pane reaches the filter pane only through an anonymous listener, so flushing
 * and switching filters pass through here. verify either runs a full accept or only flushes the
 * current filter.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SpecificGroupEditPane extends DialogPaneComponent 
                                   implements SpecificGroupEditModel.ChangeListener
{
  public SpecificGroupEditPane(SpecificGroupEditModel model)
  {
    m_model = model;
    
    m_model.addChangeListener(this);
    m_specificGroupPane = new SpecificGroupPane(m_model);
    m_specificGroupPane.setMinimumSize(new Dimension(50,50));
    m_specificGroupPane.setPreferredSize(new Dimension(100,50));
    // The anonymous listener reads m_filterPane when it is called, not when it is created, so it
    // uses the pane assigned a few lines below.
    m_specificGroupPane.setFilterChangeListener(new SpecificGroupPane.FilterChangeListener() 
	{
	  public boolean flushFilter(boolean accepting)
	  { return m_filterPane.flushFilter(accepting); }

	  public boolean setFilter(SpecificGroupEditModel.FilterModel filter, boolean flush)
	  { return m_filterPane.setFilter(filter, flush); }
	});
    // The edit pane is passed as the modified-state tracker, so typing in the filter name field
    // can mark the whole dialog modified.
    m_filterPane = new SpecificGroupFilterPane(this);
    m_filterPane.setMinimumSize(new Dimension(50,50));
    // Any action in the field range editor marks the dialog modified, even before the filter is
    // flushed into the model.
    m_filterPane.m_fieldRangeTermEditPane.addActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent evt) { SpecificGroupEditPane.this.setModified(true); } }
      );
    m_specificGroupMainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, m_specificGroupPane, m_filterPane);

    // Keeps the width computed from the two halves but fixes the preferred height at 200 pixels.
    Dimension pref = m_specificGroupMainPane.getPreferredSize();
    pref.height = 200;
    m_specificGroupMainPane.setPreferredSize(pref);

    m_othersPane = new SpecificGroupOthersPane(this);
    // Choice and name changes are written straight into the model, not held until accept.
    m_othersPane.addChoiceActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent evt)
	  { m_model.setOthersChoice(m_othersPane.getChoice()); }});
    m_othersPane.addNameActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent evt)
	  { m_model.setOthersName(m_othersPane.getName()); }});
    m_othersMainPane = m_othersPane;

    // Both titles are resource lookups keyed by the constants at the end of the class.
    m_specificGroupMainPane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_SPECIFIC_GROUPINGS) + ":"));
    m_othersMainPane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_GROUP_OTHERS) + ":"));

    setLayout(new BorderLayout());
    add(m_specificGroupMainPane, BorderLayout.CENTER);
    add(m_othersMainPane, BorderLayout.SOUTH);

    // Fills the sub-panes from the model as an initialization event, which also leaves the
    // modified flag false.
    refresh();
  }

  protected void finalize()
  {
    m_model.removeChangeListener(this);
  }
  public void refresh()
  { onSpecificGroupChanged (SpecificGroupEditModel.ChangedInitialized); }

  /**
   * Accepting runs the full check; otherwise only the current filter's edits are flushed.
   */
  public boolean verify(boolean accepting)
  {
    if (accepting)
      return (accept());
    else
      return (flush());
  }

  // check all subcontrols
  public boolean accept()
  { return m_filterPane.flushFilter(true) && m_model.accept(); }
  
  /**
   * Passes false, which makes the filter pane refresh its editor before flushing.
   */
  public boolean flush()
  { return m_filterPane.flushFilter(false); }

  /**
   * Example: ChangedOthersProperties (2) updates only the others pane and sets modified;
   * ChangedInitialized (0) updates both panes and clears modified; ChangedFilterList (3) and
   * ChangedFilterContents (5) only set modified.
   */
  public void onSpecificGroupChanged(int change)
  {
    if (change == SpecificGroupEditModel.ChangedInitialized
	|| change == SpecificGroupEditModel.ChangedOthersProperties)
    {
      // setChoice also enables or disables the others name field to match the choice.
      m_othersPane.setChoice(m_model.getOthersChoice());
      m_othersPane.setName(m_model.getOthersName());
    }
    if (change == SpecificGroupEditModel.ChangedInitialized
	|| change == SpecificGroupEditModel.ChangedFilterName)
    {
      m_filterPane.refreshProperties();
    }
    setModified(change != SpecificGroupEditModel.ChangedInitialized);
  }

  // internals

  SpecificGroupEditModel m_model;
  
  SpecificGroupPane m_specificGroupPane;
  SpecificGroupFilterPane m_filterPane;
  JComponent m_specificGroupMainPane;
  
  SpecificGroupOthersPane m_othersPane;
  JComponent m_othersMainPane;

  
  public String getTitle () {
      return m_sTitle;
  }


  public void setTitle (String title) {
    m_sTitle = title;
  }
  
  protected String m_sTitle; 


  // Constants 

  public static final String LABEL_SPECIFIC_GROUPINGS 		= "LABEL.SpecificGroupings";
  /**
   * Resource keys for the two border titles, not display text.
   */
  public static final String LABEL_GROUP_OTHERS 			= "LABEL.GroupOthers";
}
