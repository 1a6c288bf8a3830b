/*
 * Edits the filter selected in the list: a name field above a field range term editor. The pane
 * holds the current filter. setFilter swaps it, optionally flushing the old one first, and the
 * pane stays hidden while no filter is set. flushFilter pushes editor contents into the model and
 * clears the editor's modified flag only when the flush succeeds.
 */
package com.valvovel.img.query.client.ui.specificgroup;

import com.valvovel.img.query.client.ui.fieldrange.FieldRangeTermEditPane;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.FocusAcceptTextField;
import com.valvovel.img.query.client.ui.helpers.ModifiedStateTrackerInterface;
import javax.swing.JComponent;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpecificGroupFilterPane extends JComponent
{
  SpecificGroupFilterPane(ModifiedStateTrackerInterface tracker)
  {
    setLayout(new BorderLayout());

    m_nameField = new FocusAcceptTextField();
    m_nameField.setModifiedStateTracker(tracker);
    // The name goes into the filter on the field's action event; the null check covers the pane
    // while no filter is set.
    m_nameField.addActionListener(new ActionListener()
	{ public void actionPerformed(ActionEvent evt) {
	  if( m_filter != null )
	      m_filter.setName(m_nameField.getText());
	}});
    add(m_nameField, BorderLayout.NORTH);

    // Created without a model; setFilter supplies one from the filter.
    m_fieldRangeTermEditPane = new FieldRangeTermEditPane(null, true, true);
    add(m_fieldRangeTermEditPane, BorderLayout.CENTER);

    // m_filter is still null here, so the body of setFilter is skipped and the call only hides the
    // pane.
    setFilter( null, true );
  }

  void newFieldRange() 
  { m_fieldRangeTermEditPane.newFieldRange(true); }

  // external interface

  SpecificGroupEditModel.FilterModel getFilter()
  { return (m_filter); }

  /**
   * Returns true when there is no filter. On failure it returns false before the refresh and reset
   * below, so the editor keeps its modified state.
   */
  boolean flushFilter( boolean bReject )
  {
    if( m_filter == null )
      return( true );

    if( !bReject )
      m_fieldRangeTermEditPane.refresh();

    if( !m_fieldRangeTermEditPane.flush() )
      return( false );

    m_fieldRangeTermEditPane.refresh();
    m_fieldRangeTermEditPane.setModified(false);

    return( true );
  }

  /**
   * Returns false only when the requested flush fails, in which case the old filter stays. Passing
   * the current filter again skips flushing and only updates visibility.
   */
  boolean setFilter( SpecificGroupEditModel.FilterModel filter, boolean bFlushFirst )
  {
    if (m_filter != filter)
    {
      Config.Trace("set new filter: " + (filter != null ? filter.getName() : ""));
      if( bFlushFirst )
      {
        if( !flushFilter( true ) )
          return( false );
      }

      m_filter = filter;

      m_fieldRangeTermEditPane.setModel(m_filter != null ? m_filter.getFieldRangeTermEditModel() : null);
      m_fieldRangeTermEditPane.refresh();
      refreshProperties();
      // Lays the pane out again after its model and contents change.
      invalidate();
      validate();
    }
    setVisible(filter != null);
    return( true );
  }

  // internals    

  SpecificGroupEditModel.FilterModel m_filter;
  
  FocusAcceptTextField m_nameField;
  
  FieldRangeTermEditPane m_fieldRangeTermEditPane;

  // set and sync filter properties

  void refreshProperties()
  { m_nameField.setText(m_filter != null ? m_filter.getName() : ""); }
}
