package com.valvovel.img.experts.chartwiz;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

public class ChartFieldPanel extends ChartWizPagePanel implements ActionListener
{
	/**
	 * HGAP: horizontal gap added between components
	 */
	protected static final int HGAP = 10;
	/**
	 * VGAP: vertical gap added between components
	 */
	protected static final int VGAP = 10;
	/**
	 * cardPanel: the JPanel containing all card views.
	 * 
	 * If the order for the card views (used by CardLayout) and its child
	 * component for each card are changed, command string in the toggle buttons
	 * should also be modified accordingly.
	 */
	protected JPanel cardPanel;

	/**
	 * DetailCardPane: the JPanel to show the card view for detail chart
	 */
	static class DetailCardPane extends JPanel
		implements SelectionChangeListener, TreeSelectionListener, 
			ListSelectionListener, FocusListener, ActionListener, ItemListener
	{
		private ChartFieldPanel owner;
		/**
		 * fieldTreeModel: data model of fieldTree
		 */
		protected ChartDataFieldModel.FieldTreeModel fieldTreeModel;
		/**
		 * fieldTree: the tree to show available fields
		 */
		protected JTree			fieldTree;
		/**
		 * conditionFieldList: the list for condition fields
		 */
		protected JList			conditionFieldList;
		/**
		 * dataFieldList: the list for data fields
		 */
		protected JList			dataFieldList;
		/**
		 * addFieldBtn, removeFieldBtn: buttons to add/remove condition field
		 */
		protected JButton		addFieldBtn, removeFieldBtn;
		/**
		 * addValueBtn, removeValueBtn, removeAllValueBtn: buttons to add/
		 *  remove data field
		 */
		protected JButton		addValueBtn, removeValueBtn, removeAllValueBtn;
		/**
		 * browseBtn: browse button, enabled together with the add buttons
		 */
		protected JButton		browseBtn;
		/**
		 * aggregateCombo: the combo box for associated aggregate function
		 */
		protected JComboBox		aggregateCombo;

		/**
		 * BTNCMD_: Button command strings
		 */
		protected final String	BTNCMD_ADD_CONDITION,
							   	BTNCMD_REMOVE_CONDITION,
							   	BTNCMD_ADD_DATA,
							   	BTNCMD_REMOVE_DATA,
							   	BTNCMD_REMOVE_ALL_DATA;

		/**
		 * DetailCardPane(): constructor for DetailCardPane
		 */
		public DetailCardPane(ChartFieldPanel _owner, String _title)
		{
			super(new GridBagLayout());

			BTNCMD_ADD_CONDITION = "AddConditionField";
			BTNCMD_REMOVE_CONDITION = "RemoveConditionField";
			BTNCMD_ADD_DATA = "AddDataField";
			BTNCMD_REMOVE_DATA = "RemoveDataField";
			BTNCMD_REMOVE_ALL_DATA = "RemoveAllDataField";

			owner = _owner;
			GridBagConstraintsHelper cons = new GridBagConstraintsHelper();
			ChartFieldModel pageModel = (ChartFieldModel) owner.getPanelModel();

			owner.selectionModel.addSelectionChangeListener(this);
			ResourceBundle resBundle = pageModel.getResourceBundle();
			setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				resBundle.getString("LABEL.PAGE2." + _title)));

			cons.reset();
			cons.setPosition(0, 0, 1, 1);
			add(new JLabel(resBundle.getString("LABEL.PAGE2.AvailableField")), cons);
			
			cons.reset();
			cons.setPosition(0, GridBagConstraints.RELATIVE, 2, 9);
			cons.setWeight(0.50, 1.0);
			cons.setAlignment(GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH);
			fieldTreeModel = owner.dataModel.getFieldTree();
			fieldTree = new JTree(fieldTreeModel);
			fieldTree.addTreeSelectionListener(this);
			fieldTree.addFocusListener(this);
			fieldTree.setRootVisible(false);
			add(new WindowsScrollPane(fieldTree), cons);

			cons.reset();
			cons.setPosition(1, 10, 1, 1);
			cons.setAlignment(GridBagConstraints.EAST, 
				GridBagConstraints.HORIZONTAL);

			// Button "Browse" is not added to the pane; a blank label takes its place
			browseBtn = new JButton(resBundle.getString(
				"LABEL.BUTTON.Browse"));
			add(new JLabel(" "), cons);
			
			cons.reset();
			cons.setPosition(2, 1, 1, 1);
			cons.setAlignment(GridBagConstraints.CENTER, 
				GridBagConstraints.NONE);

			addFieldBtn = new JButton("->");
			addFieldBtn.setActionCommand(BTNCMD_ADD_CONDITION);
			addFieldBtn.addActionListener(this);
			add(addFieldBtn, cons);

			cons.setPosition(2, 2, 1, 1);
			removeFieldBtn = new JButton("<-");
			removeFieldBtn.setActionCommand(BTNCMD_REMOVE_CONDITION);
			removeFieldBtn.addActionListener(this);
			add(removeFieldBtn, cons);

			cons.setPosition(2, 5, 1, 1);
			addValueBtn = new JButton("->");
			addValueBtn.setActionCommand(BTNCMD_ADD_DATA);
			addValueBtn.addActionListener(this);
			add(addValueBtn, cons);

			cons.setPosition(2, 6, 1, 1);
			removeValueBtn  = new JButton("<-");
			removeValueBtn.setActionCommand(BTNCMD_REMOVE_DATA);
			removeValueBtn.addActionListener(this);
			add(removeValueBtn, cons);

			cons.setPosition(2, 7, 1, 1);
			removeAllValueBtn  = new JButton("<<-");
			removeAllValueBtn.setActionCommand(BTNCMD_REMOVE_ALL_DATA);
			removeAllValueBtn.addActionListener(this);
			add(removeAllValueBtn, cons);

			cons.reset();
			cons.setPosition(3, 0, 1, 1);
			add(new JLabel(resBundle.getString("LABEL.PAGE2.OnChangeOf")), cons);
						
			cons.reset();
			cons.setPosition(3, GridBagConstraints.RELATIVE, 2, 2);
			cons.setWeight(0.50, 0.0);
			cons.setAlignment(GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);
			conditionFieldList = new JList(owner.selectionModel.getConditionFields());
			conditionFieldList.addListSelectionListener(this);
			conditionFieldList.addFocusListener(this);
			add(new WindowsScrollPane(conditionFieldList), cons);
			
			cons.reset();
			cons.setPosition(4, GridBagConstraints.RELATIVE, 1, 1);
			cons.setAlignment(GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL);
			
			// Button "Top N Sort ..." is not added to the pane; a blank label takes its place
			new JButton(resBundle.getString("LABEL.BUTTON.TopNSort"));
			add(new JLabel(" "), cons);
			
			cons.reset();
			cons.setPosition(3, 4, 1, 1);
			add(new JLabel(resBundle.getString("LABEL.PAGE2.ShowValue")), cons);
						
			cons.reset();
			cons.setPosition(3, GridBagConstraints.RELATIVE, 2, 3);
			cons.setWeight(0.50, 0.0);
			cons.setAlignment(GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);
			dataFieldList = new JList(owner.selectionModel.getDataFields());
			dataFieldList.addListSelectionListener(this);
			dataFieldList.addFocusListener(this);
			add(new WindowsScrollPane(dataFieldList), cons);
			
			cons.reset();
			cons.setPosition(3, GridBagConstraints.RELATIVE, 1, 1);
			add(new JLabel(resBundle.getString("LABEL.PAGE2.DataSummaryType")),
				cons);
	
			cons.reset();
			cons.setPosition(3, GridBagConstraints.RELATIVE, 2, 0);
			cons.setAlignment(GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL);
			Vector possibleAggrs = pageModel.getPossibleAggregates();
			aggregateCombo = new JComboBox(possibleAggrs);

			aggregateCombo.setMaximumRowCount(4);
			// Item 0 corresponds to aggregate code 30; the combo stays disabled until a data field
			// is selected.
			aggregateCombo.setSelectedIndex(0);
			aggregateCombo.addItemListener(this);
			aggregateCombo.setEnabled(false);
			add(aggregateCombo, cons);

			// Fixes the preferred size to the layout of the initial contents so the card keeps its
			// size as the lists change.
			this.setPreferredSize(this.getLayout().preferredLayoutSize(this));

			adjustAllButtonsEnable();
			adjustListBoxSize();
		}

		/////////////////////////////////////////////////////////////////////
		/**
		 * onSelectionChanged(): called when any SelectionOption is changed
		 */
		public void onSelectionChanged(SelectionChangeEvent evt)
		{
			int optId = evt.getChangedOptionId();
			// Only relevant while the detail chart layout is active
			if (owner.selectionModel.getChartLayout() != ChartFieldModel.LAYOUT_DETAIL)
				return;
			// Condition fields, data fields or layout may have changed; the lists are reloaded
			// from the selection model.
			if (optId == SelectionChangeEvent.ID_CHART_LAYOUT  ||
				optId == SelectionChangeEvent.ID_CONDITION_FIELD  ||
				optId == SelectionChangeEvent.ID_DATA_FIELD)
			{
				conditionFieldList.setListData(
					owner.selectionModel.getConditionFields());
				dataFieldList.setListData(
					owner.selectionModel.getDataFields());
				adjustAllButtonsEnable();
				adjustListBoxSize();
				this.repaint();
			}
		}

		/**
		 * valueChanged(): listen field tree selection changed
		 */
		public void valueChanged(TreeSelectionEvent evt)
		{
			Object src = evt.getSource();
			if (src == fieldTree)
				adjustAllButtonsEnable();
		}

		/**
		 * valueChanged(): listen list box selection changed
		 */
		public void valueChanged(ListSelectionEvent evt)
		{
			Object src = evt.getSource();
			if (src == conditionFieldList || src == dataFieldList)
			{
				if (src == dataFieldList)
				{
					// Adjust aggregate combobox according to the aggregate
					// function of the selected data field
					int selIndex = dataFieldList.getSelectedIndex();
					if (selIndex >= 0)
					{
						aggregateCombo.setEnabled(true);
						int selAggregate = owner.selectionModel
							.getAggregateFunction(selIndex);
						// The combo's items are the possible aggregates in order, and aggregate
						// function codes start at 30; index 0 maps to code 30, so a model code of
						// 32 selects item 2. Changing either list order breaks this mapping.
						aggregateCombo.setSelectedIndex(
							selAggregate - ChartFieldModel.AGGREGATE_FIRST);
					}
					else
						aggregateCombo.setEnabled(false);
				}
				adjustAllButtonsEnable();
			}
		}

		/**
		 * focusGained(): listen focus change, to adjust button status
		 */
		public void focusGained(FocusEvent evt)
		{
			Object src = evt.getSource();
			// Focus moving to one control clears selections in the other two, so the buttons
			// reflect a single selection.
			if (src instanceof Component)
			{
				adjustSelectionOnFocusChanged((Component) src);
				adjustAllButtonsEnable();
			}
			else
				return;
		}

		/**
		 * focusLost(): listen focus change, to adjust button status
		 */
		public void focusLost(FocusEvent evt)
		{
			adjustAllButtonsEnable();
		}

		/**
		 * actionPerformed(): handle button click event
		 */
		public void actionPerformed(ActionEvent evt)
		{
			String cmd = evt.getActionCommand();
			if (cmd.equals(BTNCMD_ADD_CONDITION))
			{
				int allowedCount;
				// With more than one data field only one condition field
				// is permitted, otherwise two
				if (dataFieldList.getModel().getSize() > 1)
					allowedCount = 1;            // only add 1 condition field
				else
					allowedCount = 2;            // only add 2 condition field 
				// Can be zero or negative when the list is already full, in which case the loop
				// adds nothing.
				allowedCount -= conditionFieldList.getModel().getSize();
				TreePath[]	selObjs;
				selObjs = fieldTree.getSelectionPaths();
				int added = 0;

				for (int i = 0; i < selObjs.length && added < allowedCount; i++)
				{
					Object isSelObj =
						selObjs[i].getLastPathComponent();
					if (fieldTreeModel.isDataField(isSelObj))
					{
						owner.selectionModel.addConditionField(isSelObj);
						added++;
					}
				}
			}
			else if (cmd.equals(BTNCMD_REMOVE_CONDITION))
			{
				Object[] selObjs;
				selObjs = conditionFieldList.getSelectedValues();
				// Removes from the end so earlier entries stay valid while the model shrinks.
				for (int i = selObjs.length - 1; i >= 0; i--)
					owner.selectionModel.removeConditionField(selObjs[i]);
 			}
			else if (cmd.equals(BTNCMD_ADD_DATA))
			{
				int allowedCount;

				if (conditionFieldList.getModel().getSize() > 1)
					allowedCount = 1;  // only add 1 data field
				else
					allowedCount = Integer.MAX_VALUE; 
				// Subtracting from MAX_VALUE cannot overflow as list sizes are non-negative.
				allowedCount -= dataFieldList.getModel().getSize();
				TreePath[] selObjs;
				selObjs = fieldTree.getSelectionPaths();
				int added = 0;

				for (int i = 0; i < selObjs.length && added < allowedCount; i++)
				{
					Object isSelObj =
						selObjs[i].getLastPathComponent();
					if (fieldTreeModel.isDataField(isSelObj))
					{
						owner.selectionModel.addDataField(isSelObj);
						added++;
					}
				}
			}
			else if (cmd.equals(BTNCMD_REMOVE_DATA))
			{
				Object[] selObjs;
				selObjs = dataFieldList.getSelectedValues();
				for (int i = selObjs.length - 1; i >= 0; i--)
					owner.selectionModel.removeDataField(selObjs[i]);
			}
			else if (cmd.equals(BTNCMD_REMOVE_ALL_DATA))
			{
				owner.selectionModel.removeAllDataFields();
			}

			adjustListBoxSize();
		}

		/**
		 * itemStateChanged(): listen item selection in the combobox
		 */
		public void itemStateChanged(ItemEvent evt)
		{
			Object src = evt.getSource();
			int state = evt.getStateChange();
			if ((src == aggregateCombo) &&
				(state == ItemEvent.SELECTED))
			{
				int index = dataFieldList.getSelectedIndex();
				if (index >= 0)
				{
					int selectedAggr = aggregateCombo.getSelectedIndex();
					// Inverse of the mapping in valueChanged: combo index 2 is stored as aggregate
					// code 32.
					owner.selectionModel.setAggregateFunction(index,
						selectedAggr + ChartFieldModel.AGGREGATE_FIRST);
				}
			}
		}

		/**
		 * setAddFieldEnable(): set enable status of add field button
		 */
		protected void setAddFieldEnable(boolean enable)
		{
			if (enable)
			{
				int count = conditionFieldList.getModel().getSize();
				// The && binds before ||: enabled with no condition field, or with one when at
				// most one data field exists.
				enable = (count == 0 || count == 1 &&
					dataFieldList.getModel().getSize() <= 1);
			}
			addFieldBtn.setEnabled(enable);
		}

		/**
		 * setAddValueEnable(): set enable status of add value button
		 */
		protected void setAddValueEnable(boolean enable)
		{
			if (enable)
			{
				int count = dataFieldList.getModel().getSize();
				// With two or more data fields a condition list of size at most one is already
				// implied, so adding stays allowed.
				enable = (count == 0 || count == 1 &&
					conditionFieldList.getModel().getSize() <= 1 ||
					count >= 2);
			}
			addValueBtn.setEnabled(enable);
		}

		/**
		 * adjustSelectionOnFocusChanged(): adjust list box selection when focus
		 * changed. Selection should always be on only one of the tree or list
		 */
		protected void adjustSelectionOnFocusChanged(Component src)
		{
			if (fieldTree == src)
			{
				conditionFieldList.clearSelection();
				dataFieldList.clearSelection();
			}
			else if (conditionFieldList == src)
			{
				fieldTree.clearSelection();
				dataFieldList.clearSelection();
			}
			else if (dataFieldList == src)
			{
				fieldTree.clearSelection();
				conditionFieldList.clearSelection();
			}
		}

		/**
		 * adjustAllButtonsEnable():
		 * 	Adjust all buttons to proper status. This should be called whenever
		 * 	a selection is changed
		 */
		protected void adjustAllButtonsEnable()
		{
			Component nowFocus = null;
			Component focusWindow = this;
			// Walks up to the enclosing window to learn which component owns focus; outside a
			// window nothing gets focus and only disabling happens.
			while (focusWindow != null && !(focusWindow instanceof Window))
				focusWindow = focusWindow.getParent();
			if (focusWindow instanceof Window)
				nowFocus = ((Window) focusWindow).getFocusOwner();
			// Focus may rest on the scroll pane rather than the tree or list it wraps, so its view
			// is used for the comparisons below.
			if (nowFocus instanceof WindowsScrollPane)
				nowFocus = ((WindowsScrollPane) nowFocus).getViewport().getView();

			// Everything starts disabled; each button is re-enabled only when its own tree or list
			// has focus.
			setAddFieldEnable(false);
			setAddValueEnable(false);
			browseBtn.setEnabled(false);
			if (nowFocus == fieldTree)
			{
				// Enable add field / add value button only when
				// selection is field
				Object isSelObj = fieldTree.getLastSelectedPathComponent();
				boolean enable = (isSelObj != null &&
					fieldTreeModel.isDataField(isSelObj));
				setAddFieldEnable(enable);
				setAddValueEnable(enable);
				browseBtn.setEnabled(enable);
			}
			removeFieldBtn.setEnabled(false);
			if (nowFocus == conditionFieldList              &&
				conditionFieldList.getLeadSelectionIndex() >= 0)
				removeFieldBtn.setEnabled(true);
			removeValueBtn.setEnabled(false);
			removeAllValueBtn.setEnabled(false);
			if (nowFocus == dataFieldList)
			{
				if (dataFieldList.getLeadSelectionIndex() >= 0)
					removeValueBtn.setEnabled(true);
				if (dataFieldList.getModel().getSize() > 0)
					removeAllValueBtn.setEnabled(true);
			}
		}

		/**
		 * adjustListBoxSize():
		 * 	Make sure any change of the size of list boxes is made visible
		 */
		protected void adjustListBoxSize()
		{
			// Resetting the visible row counts after list contents change makes the layout
			// recompute the list heights.
			conditionFieldList.setVisibleRowCount(2);
			dataFieldList.setVisibleRowCount(4);
			this.validate();
			this.repaint();
		}
	}

	/*******************************************************************
	 * PlacementPane: The JPanel at the top of ChartFieldPanel
	 */
	static class PlacementPane extends JPanel
		implements SelectionChangeListener, ItemListener
	{
		private ChartFieldPanel owner;
		/**
		 * placementCombo: the combobox to select placement
		 */
		protected JComboBox	placementCombo;
		/**
		 * detailChoices: choices shown on placementCombo
		 */
		protected String[]	detailChoices;
		/**
		 * lastGroupItem: Item about "For each group", closest group field
		 */
		protected String	lastGroupItem;
		/**
		 * headerRadio, footerRadio: the radio to select header/footer
		 */
		protected OptionRadioButton headerRadio, footerRadio;

		/**
		 * PlacementPane(): constructor for PlacementPane
		 */
		public PlacementPane(ChartFieldPanel _owner)
		{
			owner = _owner;
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			ChartFieldModel	pageModel =
				(ChartFieldModel) owner.getPanelModel();
			ResourceBundle resBundle = pageModel.getResourceBundle();
			setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				resBundle.getString("LABEL.PAGE2.Placement")));

			add(Box.createHorizontalStrut(2 * HGAP));
			add(new JLabel(resBundle.getString("LABEL.PAGE2.PlaceGraph")));
			
			add(Box.createHorizontalStrut(HGAP));

			Vector groupFields = owner.dataModel.getGroupingFields();

			int groupNum = groupFields.size();
			detailChoices = new String[groupNum + 1];
			detailChoices[0] = resBundle.getString("LABEL.PAGE2.PlaceOncePerReport");
			String strForGroup;
			strForGroup = resBundle.getString("LABEL.PAGE2.ForEachGroup");
			for (int i = 0; i < groupNum; i++)
				detailChoices[i + 1] = strForGroup + groupFields.elementAt(i).toString();
			lastGroupItem = detailChoices[detailChoices.length - 1];

			placementCombo = new JComboBox(detailChoices);

			// The group layout, value 0, does not offer the last group, since a group chart needs
			// a group below its placement.
			if (_owner.selectionModel.getChartLayout() == ChartFieldModel.LAYOUT_GROUP &&
				groupNum > 0)         // The group chart offers no placement on the last group
				placementCombo.removeItemAt(placementCombo.getItemCount() - 1);

			// Placement -1 stands for once per report, which is combo item 0; placement 0 is the
			// first grouping field at item 1, and so on.
			placementCombo.setSelectedIndex(
				_owner.selectionModel.getChartGroupPlacement() + 1); // Index starts from '0' - not '-1'
			placementCombo.addItemListener(this);
			add(placementCombo);

			add(Box.createHorizontalStrut(HGAP));

			ButtonGroup	placeGroup = new ButtonGroup();

			headerRadio = new OptionRadioButton(
				resBundle.getString("LABEL.PAGE2.Header"),
				_owner.selectionModel, ChartOptionModel.CHART_SECTION_PLACEMENT,
				ChartOptionModel.CHART_SECTION_HEADER, placeGroup);
			headerRadio.setAlignmentY(0.5f);
			add(headerRadio);

			footerRadio = new OptionRadioButton(
				resBundle.getString("LABEL.PAGE2.Footer"),
				_owner.selectionModel, ChartOptionModel.CHART_SECTION_PLACEMENT,
				ChartOptionModel.CHART_SECTION_FOOTER, placeGroup);
			footerRadio.setAlignmentY(0.5f);
			add(footerRadio);

			_owner.selectionModel.addSelectionChangeListener(this);
		}

		/////////////////////////////////////////////////////////////////////
		/**
		 * onSelectionChanged(): called when any SelectionOption is changed
		 */
		public void onSelectionChanged(SelectionChangeEvent evt)
		{
			switch (evt.getChangedOptionId())
			{
			// Layout switched: the last group choice is dropped for the group layout and restored
			// for the detail layout, matching the constructor.
			case SelectionChangeEvent.ID_CHART_LAYOUT:
				switch (owner.selectionModel.getChartLayout())
				{
				case ChartFieldModel.LAYOUT_GROUP:
					if (owner.dataModel.getGroupingFields().size() > 0)
						placementCombo.removeItemAt(placementCombo.getItemCount() - 1);
					break;
				case ChartFieldModel.LAYOUT_DETAIL:
					if (owner.dataModel.getGroupingFields().size() > 0)
						placementCombo.addItem(lastGroupItem);
					break;
				default:
					break;
				}
				int placement = owner.selectionModel.getChartGroupPlacement();
				// Clamped because switching to the group layout removes the last item, so a
				// placement that pointed at the last group would be one past the end; with 3
				// groups and placement 2, index 3 falls back to 3.
				int newIdx = Math.min(placementCombo.getItemCount() - 1,
					placement + 1);  // Index starts from '0' - not '-1'
				placementCombo.setSelectedIndex(newIdx);
				break;

			default:
				break;
			}
		}

		/**
		 * itemStateChanged(): listen item selection in the combobox
		 */
		public void itemStateChanged(ItemEvent evt)
		{
			Object src = evt.getSource();
			int state = evt.getStateChange();
			if ((src == placementCombo) &&
				(state == ItemEvent.SELECTED))
			{
				// Reverse of the +1 offset: item 0 stores placement -1, meaning once per report.
				int selected = placementCombo.getSelectedIndex() - 1;
				owner.selectionModel.setChartGroupPlacement(selected);
			}
		}
	}

	/**************************************************************************
	 * GroupCardPane: JPanel to show the card view for grouped chart - something
	 *					like a hybrid of Detail and Crosstab
	 */
	static class GroupCardPane extends JPanel
		implements SelectionChangeListener, ItemListener
	{
		private ChartFieldPanel owner;
		/**
		 * groupingFields: models containing all grouping fields
		 */
		protected Vector groupingFields;
		/**
		 * conditionList: the combobox for user to select condition list
		 */
		protected JComboBox		conditionList;
		/**
		 * dataList: the combo box for user to select data list
		 */
		protected JComboBox		dataList;

		/**
		 * GroupCardPane(): constructor for GroupCardPane
		 */
		public GroupCardPane(ChartFieldPanel _owner, String _title)
		{
			owner = _owner;
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			ResourceBundle resBundle = 
				_owner.getPanelModel().getResourceBundle();
			
			setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				resBundle.getString("LABEL.PAGE2." + _title)));
			groupingFields = owner.dataModel.getGroupingFields();

			conditionList = new JComboBox();
			dataList = new JComboBox();

			Container upperLine = Box.createHorizontalBox();
			upperLine.add(Box.createHorizontalStrut(HGAP));
			upperLine.add(new JLabel(resBundle.getString("LABEL.PAGE2.OnChangeOf")));
			upperLine.add(conditionList);
			upperLine.add(Box.createHorizontalStrut(HGAP));

			Container lowerLine = Box.createHorizontalBox();
			lowerLine.add(Box.createHorizontalStrut(HGAP));
			lowerLine.add(new JLabel(resBundle.getString("LABEL.PAGE2.ShowValue")));
			lowerLine.add(dataList);
			lowerLine.add(Box.createHorizontalStrut(HGAP));

			add(Box.createVerticalGlue());
			add(upperLine);
			add(lowerLine);
			add(Box.createVerticalGlue());

			// Fills the combos without clearing the stored fields, so a selection made earlier is
			// kept.
			refreshComboChoices(false);
			// If not yet set selection, set it
			if (owner.selectionModel.getConditionFields().size() == 0 &&
				owner.selectionModel.getDataFields().size() == 0)
			{
				setComboSelectionToModel(conditionList);
				setComboSelectionToModel(dataList);
			}

			owner.selectionModel.addSelectionChangeListener(this);
			conditionList.addItemListener(this);
			dataList.addItemListener(this);
		}

		/////////////////////////////////////////////////////////////////////
		/**
		 * onSelectionChanged(): called when any SelectionOption is changed
		 */
		public void onSelectionChanged(SelectionChangeEvent evt)
		{
			// Only relevant while the group chart layout is active
			if (owner.selectionModel.getChartLayout() != ChartFieldModel.LAYOUT_GROUP)
				return;
			int optId = evt.getChangedOptionId();
			// A placement or layout change makes the old choices invalid, so they and the stored
			// fields are cleared and rebuilt.
			if (optId == SelectionChangeEvent.ID_GROUP_PLACEMENT ||
				optId == SelectionChangeEvent.ID_CHART_LAYOUT)
				refreshComboChoices(true);
		}

		public void itemStateChanged(ItemEvent evt)
		{
			Object src = evt.getSource();
			int state = evt.getStateChange();
			if (src instanceof JComboBox && state == ItemEvent.SELECTED)
			{
				setComboSelectionToModel((JComboBox) src);
				return;
			}
		}

		/**
		 * setComboSelectionToModel(): set combo selection to model - 
		 *	     record current selection to model
		 */
		protected void setComboSelectionToModel(JComboBox src)
		{
		    if (src == conditionList && conditionList.getSelectedIndex() >= 0)
			{
				owner.selectionModel.removeAllConditionFields();
				int index = owner.selectionModel.getChartGroupPlacement();
				// Placement -1 selects grouping field 0; the second item of the combo adds the
				// next field too, so that item only exists while placement + 2 is still in range.
				Object elem = owner.dataModel.getGroupingFields().elementAt(
					index + 1);
				owner.selectionModel.addConditionField(elem);
				if (conditionList.getSelectedIndex() > 0)
				{
					elem = owner.dataModel.getGroupingFields().elementAt(
						index + 2);
					owner.selectionModel.addConditionField(elem);
				}
			}
			else if (src == dataList && dataList.getSelectedIndex() >= 0)
			{
				owner.selectionModel.removeAllDataFields();
				owner.selectionModel.addDataField(
					dataList.getSelectedItem());
			}
		}

		/**
		 * refreshComboChoices(): put all possible condition / data field
		 *     combination to the combo of Condition List / Data List
		 */
		protected void refreshComboChoices(boolean clearSelects)
		{
			// The combos depend on placement within groups and are only built for the group
			// layout.
			if (owner.selectionModel.getChartLayout() != ChartFieldModel.LAYOUT_GROUP)
				return;

			int index = owner.selectionModel.getChartGroupPlacement();
			int count = groupingFields.size();
			conditionList.removeAllItems();
			dataList.removeAllItems();
			if (clearSelects)
			{
				owner.selectionModel.removeAllConditionFields();
				owner.selectionModel.removeAllDataFields();
			}
			if (count > 0)
			{
				conditionList.addItem(owner.dataModel.getGroupingFields()
					.elementAt(index + 1).toString());
				Vector dataFields =	owner.dataModel.getAggregateFieldOnGroup(
					index + 1);
				// Aggregates are added last to first, so the most recent one appears at the top.
				for (int i = dataFields.size() - 1; i >= 0; i--)
					dataList.addItem(dataFields.elementAt(i));

				// Add items for combined fields only when this group is not the
				// lowest one
				if (index < count - 2)
				{
					String composedName =
						owner.dataModel.getGroupingFields().elementAt(
							index + 1).toString() +
						" " +
						(((ChartWizPagePanel) owner).getPanelModel().
							getResourceBundle().getString("LABEL.PAGE2.Field1AndField2")) +
						owner.dataModel.getGroupingFields().elementAt(
							index + 2).toString();
					conditionList.addItem(composedName);
					dataFields = owner.dataModel.getAggregateFieldOnGroup(
						index + 2);
					for (int i = dataFields.size() - 1; i >= 0; i--)
						dataList.addItem(dataFields.elementAt(i));
				}
				Debug.ASSERT(owner.selectionModel.getConditionFields().size()
					<= 2);
				// Item 1 exists only when the combined choice was added, so two stored condition
				// fields fall back to item 0 otherwise.
				if (owner.selectionModel.getConditionFields().size() == 2 &&
					conditionList.getItemCount() >= 2)
					conditionList.setSelectedIndex(1);
				else if (conditionList.getItemCount() > 0)
					conditionList.setSelectedIndex(0);
				Debug.ASSERT(owner.selectionModel.getDataFields().size()
					<= 1);

				// Restores the stored data field by equality; if it is not among the current
				// choices, nothing is selected.
				if (owner.selectionModel.getDataFields().size() == 1)
				{
					Object selData =
						owner.selectionModel.getDataFields().elementAt(0);
					int limit = dataList.getItemCount();
					for (int i = 0; i < limit; i++)
						if (dataList.getItemAt(i).equals(selData))
						{
							dataList.setSelectedIndex(i);
							break;
						}
				}
				else if (dataList.getItemCount() > 0)
					dataList.setSelectedIndex(0);
				conditionList.repaint();
				dataList.repaint();
			}
		}
	}

	/*******************************************************************
	 * CrosstabCardPane: JPanel to show the card view for chart of crosstab type
	 */
	static class CrosstabCardPane extends JPanel
	{
		private ChartFieldPanel owner;

		/**
		 * CrosstabCardPane(): constructor for CrosstabCardPane
		 */
		public CrosstabCardPane(ChartFieldPanel _owner, String _title)
		{
			super(new GridBagLayout());
			owner = _owner;
			GridBagConstraintsHelper cons = new GridBagConstraintsHelper();
			ResourceBundle resBundle = 
				_owner.getPanelModel().getResourceBundle();
			setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				resBundle.getString("LABEL.PAGE2." + _title)));

			cons.reset();
			cons.setAlignment(GridBagConstraints.WEST, GridBagConstraints.NONE);
			cons.setPosition(0, GridBagConstraints.RELATIVE, 1, 1);
			add(new JLabel(resBundle.getString(
				"LABEL.PAGE2.GroupOn")), cons);
			add(new JLabel(resBundle.getString(
				"LABEL.PAGE2.GroupBy")), cons);
			add(new JLabel(resBundle.getString(
				"LABEL.PAGE2.GroupSubdividedBy")), cons);
			cons.reset();
			cons.setPosition(1, 0, 1, 1);
			add(new JComboBox(), cons);
			cons.setPosition(1, GridBagConstraints.RELATIVE, 1, 1);
			add(new JComboBox(), cons);
			add(new JComboBox(), cons);
		}
	}

	/*******************************************************************
	 * OLAPCardPane: JPanel to show the card view for olap feature
	 */
	static class OLAPCardPane extends JPanel
	{
		private ChartFieldPanel owner;

		/**
		 * OLAPCardPane(): constructor for OLAPCardPane
		 */
		public OLAPCardPane(ChartFieldPanel _owner, String _title)
		{
			super(new GridBagLayout());
			owner = _owner;
			GridBagConstraintsHelper cons = new GridBagConstraintsHelper();
			ResourceBundle resBundle =
				_owner.getPanelModel().getResourceBundle();
			setBorder(BorderFactory.createTitledBorder(
				BorderFactory.createEtchedBorder(),
				resBundle.getString("LABEL.PAGE2." + _title)));
			cons.reset();
			cons.setPosition(0, GridBagConstraints.RELATIVE, 1, 1);
			cons.setAlignment(GridBagConstraints.WEST, GridBagConstraints.NONE);
			add(new JLabel(resBundle.getString("LABEL.PAGE2.GroupBy")), cons);
			add(new JLabel(resBundle.getString("LABEL.PAGE2.GroupSubdividedBy")), cons);

			cons.reset();
			cons.setPosition(1, 0, 2, 1);
			JComboBox downRow, accrossRow;
			downRow = new JComboBox();
			add(downRow, cons);
			cons.setPosition(1, GridBagConstraints.RELATIVE, 2, 1);
			accrossRow = new JComboBox();
			add(accrossRow, cons);

			cons.setPosition(2, 2, 1, 1);
			JButton	otherDimensionBtn;
			otherDimensionBtn = new JButton(resBundle.getString(
				"LABEL.PAGE2.OtherDimension"));
			add(otherDimensionBtn, cons);
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	/**
	 * cardViews: keys identifying all types of card views.
	 * 	  The index of a key is the corresponding chart layout value.
	 */
	protected static String[] cardViews =
	{
		"GroupCard",
		"DetailCard",
		"CrosstabCard",
		"OLAPCard"
	};

	/**
	 * selectionModel, dataModel: The models used with the panel
	 */
	protected ChartSelectionModel	selectionModel;
	protected ChartDataFieldModel	dataModel;

	/**
	 * ChartFieldPanel(): constructor
	 */
	public ChartFieldPanel(ChartFieldModel _pageModel)
	{
		this(_pageModel, true /* supports crosstab */);
	}

	/**
	 * ChartFieldPanel(): constructor
	 */
	public ChartFieldPanel(ChartFieldModel _pageModel, boolean _supportCrossTab)
	{
		super(_pageModel);
		setLayout(new BorderLayout(HGAP, VGAP));

		ResourceBundle resBundle = getPanelModel().getResourceBundle();

		selectionModel = getPanelModel().getSelectionModel();
		dataModel = getPanelModel().getDataFieldModel();

		JPanel[] cards =
		{
			new GroupCardPane(this, cardViews[0]),
			new DetailCardPane(this, cardViews[1]),
			new CrosstabCardPane(this, cardViews[2]),
			new OLAPCardPane(this, cardViews[3])
		};

		Insets zeroInset = new Insets(0, 0, 0, 0);

		// Panel holding the toggle buttons that select the card view
		JPanel selectionPanel = new JPanel();
		selectionPanel.setLayout(new BoxLayout(selectionPanel, BoxLayout.Y_AXIS));
		selectionPanel.setBorder(BorderFactory.createEmptyBorder(
			VGAP, HGAP, VGAP, HGAP));
		cardPanel = new JPanel(new CardLayout());
		ButtonGroup	chartCardGroup = new ButtonGroup();
		AbstractButton chartCardBtns;
		// Make sure group chart related configuration only takes place when
		// it is enabled
		boolean	enableGroupChart = canUseGroupChart();
		// Without grouping fields the group card cannot be used, so a stored group layout is moved
		// to the detail layout.
		if (!enableGroupChart)
		{
			// We should force the selection to something valid
			if (selectionModel.getChartLayout() == ChartFieldModel.LAYOUT_GROUP)
				selectionModel.setChartLayout(ChartFieldModel.LAYOUT_DETAIL);
		}
		int selectIndex = selectionModel.getChartLayout();
		// With crosstab unsupported, those cards are not added, so no card or button is
		// preselected.
		if (!_supportCrossTab && (cardViews[selectIndex].equals(
						cardViews[2]) ||
				cardViews[selectIndex].equals(
						cardViews[3])))
			selectIndex = -1;

		for (int i = 0; i < cardViews.length; i++)
		{
			chartCardBtns = new JToggleButton(
				resBundle.getString("LABEL.PAGE2." + cardViews[i]),
				(Icon) resBundle.getObject("ICON.PAGE2." + cardViews[i]));

			chartCardBtns.getModel().setGroup(chartCardGroup);
			chartCardBtns.setActionCommand(cardViews[i]);
			chartCardBtns.addActionListener(this);
			
			// Make the buttons on card panel tight to create a tool bar
			chartCardBtns.setMargin(zeroInset);
			chartCardBtns.setVerticalTextPosition(AbstractButton.BOTTOM);
			chartCardBtns.setHorizontalTextPosition(AbstractButton.CENTER);
			if (i == selectIndex)
				chartCardBtns.setSelected(true);
			if (!enableGroupChart && cardViews[i].equals(cardViews[0]))
				chartCardBtns.setEnabled(false);
			// Crosstab and OLAP cards are always disabled
			if (cardViews[i].equals(cardViews[2]) ||
				cardViews[i].equals(cardViews[3]))
				chartCardBtns.setEnabled(false);
			// The button is still created but neither it nor its card is added when crosstab is
			// unsupported.
			if (!_supportCrossTab && (cardViews[i].equals(
							cardViews[2]) ||
					cardViews[i].equals(cardViews[3])))
				continue;
			// Cards are keyed by their cardViews name, which is also the toggle button's action
			// command used to show them.
			cardPanel.add(cards[i], cardViews[i]);
			selectionPanel.add(Box.createVerticalStrut(VGAP));
			selectionPanel.add(chartCardBtns);
		}
		selectionPanel.add(Box.createVerticalGlue());

		add(selectionPanel, BorderLayout.WEST);
		add(cardPanel, BorderLayout.CENTER);
		add(new PlacementPane(this), BorderLayout.NORTH);

		// Show the card of the selected layout when initialized
		if (selectIndex != -1)
			((CardLayout) cardPanel.getLayout()).show(cardPanel,
				cardViews[selectIndex]);
	}

	/**
	 * canUseGroupChart(): decide if group chart is available
	 */
	protected boolean canUseGroupChart()
	{
		// Group charts need at least one grouping field.
		if (dataModel.getGroupingFields().size() <= 0)
			return false;
		else
			return true;
	}

	/**
	 * onSwitchPage(): called when the page is switched; does nothing
	 */
	public void onSwitchPage(boolean fwd) {}

	/**
	 * onCancel()
	 */
	public void onCancel() {}

	/**
	 * onOk()
	 */
	public void onOk() {}

	/**
	 * actionPerformed(): handle any button click event
	 */
	public void actionPerformed(ActionEvent evt)
	{
		Object src = evt.getSource();
		if (src instanceof JToggleButton)
		{
			String	caption = evt.getActionCommand();
			((CardLayout) cardPanel.getLayout()).show(cardPanel, caption);
			int selectIndex = -1;
			// The index found equals the chart layout value, following the order of cardViews.
			for (int i = cardViews.length - 1; i >= 0; i--)
				if (cardViews[i].equals(caption))
				{
					selectIndex = i;
					break;
				}
			selectionModel.setChartLayout(selectIndex);
		}
	}
}
