/*
 * Dialog pane that shows a table link from a TableLinkEditModel. It displays a formatted name
 * label, the "from" and "to" description lists side by side, and radio-button groups for join type
 * and lookup type. The constructor builds the layout and then calls setModel, which binds the
 * lists, builds radio buttons from the model's two selectable list models, hides any type pane
 * whose model is null and listens to both models for changes. Any change event marks the pane
 * modified. accept pushes the edit to the model only while modified and clears the flag on
 * success; verify decides whether accept runs.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SingleSelectionButtonGroup;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ListUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.text.MessageFormat;

//**********************************************************************
public class TableLinkEditPane extends DialogPaneComponent implements ChangeListener
{
	//======================================================================
	//	Statics
	//======================================================================
	public static final String LABEL_LINK_TITLE = "LABEL.LinkTitle";
	/**
	 * Resource keys resolved through Config.GetResourceString. The link-name string is used as a
	 * MessageFormat pattern.
	 */
	public static final String LABEL_LINK_NAME = "LABEL.LinkName";
	public static final String LABEL_LINK_DESCRIPTION = "LABEL.LinkDescription";
	public static final String LABEL_JOIN_TYPE = "LABEL.JoinType";
	public static final String LABEL_LOOKUP_TYPE = "LABEL.LookupType";

	//======================================================================
	//	Constants
	//======================================================================
	public static final int JOIN_TYPE_PANE_N_COLUMNS = 2;

	//======================================================================
	//	Instance Members
	//======================================================================

	JList m_linkFromDescriptionList;
	JList m_linkToDescriptionList;
	JPanel m_joinTypePane;
	JPanel m_lookupTypePane;
	TableLinkEditModel m_model;

	/**
	 * Selection models behind the radio buttons; either one is null when the model offers no such
	 * choice, and that pane is then hidden.
	 */
	SelectableListModel m_joinTypeListModel;
	SelectableListModel m_lookupTypeListModel;
	JPanel m_typePanel;

	//======================================================================
	//	Methods
	//======================================================================

	public TableLinkEditPane(TableLinkEditModel model)
	{
		//	Preferred Total Width of Panel
		final int ExpectedComponentWidth = 330;
		Object pArgs[];

		// Single spacing unit; it is doubled where an outer and an inner border meet.
		final int panelSep = 2; // double for outer/inner borders
		final int compSepVert = 2;
		final int topPanelPad = 2;
		final int bottomPanelPad = 4;
		final int sidePanelPad = 3;
		JLabel dbNameLabel;

		String dbNameString = Config.GetResourceString( LABEL_LINK_NAME );
		pArgs = new Object[1];
		pArgs[0] = model.getDescription();
		// The description fills placeholder {0} of the resource pattern for the label text.
		dbNameString = MessageFormat.format(dbNameString,pArgs);

		//------------------------------------------------
		// Create a Panel for the Name of the Join
		//------------------------------------------------
		dbNameLabel = new JLabel();
		dbNameLabel.setBorder(new EmptyBorder(0,panelSep+panelSep,0,panelSep));
		dbNameLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		dbNameLabel.setText(dbNameString);

		
		//------------------------------------------------
		// Create the Join Description Lists
		// and put them inside Titled Panels
		//------------------------------------------------

		m_linkFromDescriptionList = new JList();
		m_linkFromDescriptionList.setUI((ListUI)CSListUI.createUI(m_linkFromDescriptionList));

		m_linkToDescriptionList = new JList();
		m_linkToDescriptionList.setUI((ListUI)CSListUI.createUI(m_linkToDescriptionList));

		// Create the <tableDescriptionsPanel>
		JPanel tableDescriptionsPanel = new JPanel();
		tableDescriptionsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// One row with two equal-width columns, 4 pixels apart, holds the two scrolled lists.
		tableDescriptionsPanel.setLayout(new GridLayout(1,2,panelSep+panelSep,compSepVert));
		tableDescriptionsPanel.setBorder(
			BorderFactory.createCompoundBorder(
				new TitledBorder(Config.GetResourceString(LABEL_LINK_DESCRIPTION)),
				new EmptyBorder(0,panelSep,compSepVert+compSepVert,panelSep)));
		JComponent jcFrom;
		JComponent jcTo;

		//	Now add the lists to the Panel
		jcFrom = new WindowsScrollPane(m_linkFromDescriptionList);
		tableDescriptionsPanel.add(jcFrom);
		jcTo = new WindowsScrollPane(m_linkToDescriptionList);
		tableDescriptionsPanel.add(jcTo);

		// Set the int <preferredHeight> based on the height of
		// some number of lines in a font that will be displayed
		// in the lists.
		int preferredHeight = 65;
		{
			// Falls back to 65 pixels without a font or metrics; otherwise the height is six text
			// lines, so a 15-pixel line height gives 90.
			Font lFont = m_linkToDescriptionList.getFont();
			if(lFont!=null)
			{
				FontMetrics fm = m_linkToDescriptionList.getFontMetrics(lFont);
				if(fm!=null)
				{
					preferredHeight = 6 * fm.getHeight();
				}
			}
		}

		// Set the minimum size, and then set the preferred size to maintain it
		{
			// Only the list's preferred width is kept; the height is replaced by the six-line
			// value. The zero minimum lets both scroll panes shrink when the dialog is small.
			Dimension pSize = m_linkFromDescriptionList.getPreferredSize();
			Dimension minSize;
			if(pSize!=null)
			{
				minSize = new Dimension(0,0);
				pSize.height = preferredHeight;
				m_linkFromDescriptionList.setMinimumSize(minSize);
				m_linkToDescriptionList.setMinimumSize(minSize);
				jcFrom.setMinimumSize(minSize);
				jcTo.setMinimumSize(minSize);
				jcFrom.setPreferredSize(pSize);
				jcTo.setPreferredSize(pSize);
			}
		}
			
		//------------------------------------------------
		// Create the Join Type Selector Panel
		//------------------------------------------------

		m_joinTypePane = new JPanel();
		m_joinTypePane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_JOIN_TYPE)));
		// Zero rows lets GridLayout add rows as buttons arrive, two per row; five join types give
		// three rows.
		m_joinTypePane.setLayout(new GridLayout(0,JOIN_TYPE_PANE_N_COLUMNS,panelSep,compSepVert));

		//------------------------------------------------
		// Create the Lookup Type Selector Panel
		//------------------------------------------------

		m_lookupTypePane = new JPanel();
		m_lookupTypePane.setBorder(new TitledBorder(Config.GetResourceString(LABEL_LOOKUP_TYPE)));
		m_lookupTypePane.setLayout(new GridLayout(0,1,panelSep,compSepVert));

		//------------------------------------------------
		// Manage the Sub-Component Panels
		//------------------------------------------------
		// Put the Join Type and Lookup Type Panels together
		// inside a panel <typePanel>
		m_typePanel = new JPanel();
		m_typePanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		m_typePanel.setAlignmentY( Component.TOP_ALIGNMENT  );
		// The join and lookup panes sit side by side and share the width of the type row.
		m_typePanel.setLayout(new BoxLayout(m_typePanel,BoxLayout.X_AXIS));
		m_typePanel.add(m_joinTypePane);
		m_typePanel.add(m_lookupTypePane);

		//------------------------------------------------
		// Make <this> (a TableLinkEditPane) be a BoxLayout
		//------------------------------------------------
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		setBorder(new EmptyBorder(topPanelPad,sidePanelPad,bottomPanelPad,sidePanelPad));

		//------------------------------------------------
		// Add the Sub-Components
		//------------------------------------------------
		add(dbNameLabel);
		add(Box.createVerticalStrut(compSepVert+compSepVert));
		add(tableDescriptionsPanel);
		add(m_typePanel);

		// Binds the model before measuring, so the preferred size includes the radio buttons that
		// setModel adds.
		setModel(model);
		Dimension preferredSize = getPreferredSize();
		// Widens the pane to at least 330 pixels and keeps its computed height.
		if(preferredSize.width<ExpectedComponentWidth)
		{
			preferredSize.width=ExpectedComponentWidth;
			setPreferredSize(preferredSize);
		}
	}

	private void setModel(TableLinkEditModel model)
	{
		if(m_joinTypeListModel!=null)
		{
			m_joinTypeListModel.
				removeChangeListener(this);
		}
		if(m_lookupTypeListModel!=null)
		{
			m_joinTypeListModel.
				removeChangeListener(this);
		}

		m_model = model;
		if(m_model!=null)
		{
			m_joinTypeListModel = m_model.getJoinTypeListModel();
			m_lookupTypeListModel = m_model.getLookupTypeListModel();
			m_linkFromDescriptionList.setModel(m_model.getLinkFromDescription());
			m_linkToDescriptionList.setModel(m_model.getLinkToDescription());

			// Clears earlier buttons so that binding a model does not add a second set to the
			// pane.
			m_joinTypePane.removeAll();
			if(m_joinTypeListModel!=null)
			{
				m_joinTypePane.setVisible(true);
			}
			else
			{
				m_joinTypePane.setVisible(false);
				// Removing the pane as well as hiding it frees its space in the horizontal box.
				m_typePanel.remove(m_joinTypePane);
			}
			if(m_joinTypeListModel!=null)
			{
				SingleSelectionButtonGroup.CreateAndAddRadioButtonsFromListModel(
					m_joinTypeListModel,
					m_joinTypePane,
					m_joinTypeListModel);
				m_joinTypeListModel.
					addChangeListener(this);
			}
			m_lookupTypePane.removeAll();
			if(m_lookupTypeListModel!=null)
			{
				m_lookupTypePane.setVisible(true);
			}
			else
			{
				m_lookupTypePane.setVisible(false);
				m_typePanel.remove(m_lookupTypePane);
			}
			if(m_lookupTypeListModel!=null)
			{
				SingleSelectionButtonGroup.CreateAndAddRadioButtonsFromListModel(
					m_lookupTypeListModel,
					m_lookupTypePane,
					m_lookupTypeListModel);
				m_lookupTypeListModel.
					addChangeListener(this);
			}
			// Pads the one-column lookup pane so its grid has as many rows as the two-column join
			// pane, treating each lookup entry as one row. With five join types, maxButtonRows is
			// (5+1)/2 = 3, so one lookup entry gets two struts. Each strut is one join column
			// wide: a preferred width of 210 with insets of 5+5 gives 100.
			if(m_joinTypeListModel!=null && m_lookupTypeListModel!=null)
			{
				// Pad the lookup pane with struts up to the number of join type button rows
				Dimension pSize;
				Insets    iSet;
				pSize = m_joinTypePane.getPreferredSize();
				iSet = m_joinTypePane.getInsets();
				pSize.width -= (iSet.left + iSet.right);
				pSize.width /= JOIN_TYPE_PANE_N_COLUMNS;
				int maxButtonRows = (m_joinTypeListModel.getSize() + JOIN_TYPE_PANE_N_COLUMNS - 1) / JOIN_TYPE_PANE_N_COLUMNS;
				for(int i = m_lookupTypeListModel.getSize();i<maxButtonRows;i++)
				{
					m_lookupTypePane.add(Box.createHorizontalStrut(pSize.width));
				}
			}
			// The pane starts unmodified after binding, so accept does nothing until a change
			// event arrives.
			setModified(false);
		}
	}

	/**
	 * Static cache shared by every instance; the first getTitle call loads it from resources.
	 */
	public static String sm_sTitle;
	public String getTitle()
	{
		if(sm_sTitle==null)
		{
			sm_sTitle = Config.GetResourceString(LABEL_LINK_TITLE);
		}
		return(sm_sTitle);
	}

	/**
	 * When accepting is not allowed, verification always passes and nothing is committed.
	 */
	public boolean verify(boolean canAccept)
	{
		if(canAccept)
		{
			return accept();
		}
		return(true);
	}

	/**
	 * A false result from the model leaves the pane modified, so a later accept tries the commit
	 * again.
	 */
	public boolean accept()
	{
		if(!isModified())
		{
			return(true);
		}
		boolean accepted = m_model.accept();
		if(accepted)
		{
			setModified(false);
		}
		return(accepted);
	}

	/**
	 * Any change from either the join or lookup list model counts as an edit.
	 */
	public void stateChanged(ChangeEvent e)
	{
		setModified(true);
	}
}
