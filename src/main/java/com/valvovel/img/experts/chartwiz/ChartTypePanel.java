/*
 * Builds the chart-type page of the chart wizard from a list of major types, a row of minor-type
 * toggle buttons, a description text and an options area. Selecting a major row writes its index
 * to the shared selection model; MinorTypePane, listening to the list, then rebuilds its buttons,
 * restores the stored minor index and fires change events. Its change listeners run last to first:
 * TypeDescPane shows the minor description, TypeOptionPane rebuilds the option panels from the
 * combined option bits, and MinorTypePane itself stores the minor index. The constructor wires
 * these listeners before the first major selection, so that selection fills every pane. Each
 * option panel is built once, cached in a field, and re-added whenever it applies.
 */
package com.valvovel.img.experts.chartwiz;

import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SingleSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Chart Type Panel attached to Chart Wiz Dialog
 */

public class ChartTypePanel extends ChartWizPagePanel
{
    protected MajorTypePane majorTypePane;
    protected MinorTypePane minorTypePane;
    protected TypeOptionPane typeOptionPane;
    protected TypeDescPane typeDescPane;

    /**
     * Pixel gaps shared by the grid, border and flow layouts and by the struts built in this file.
     */
    protected static final int HGAP = 10;
    protected static final int VGAP = 10;
    protected static final int BIG_HGAP = 10;

    public ChartTypePanel(ChartTypeModel panelModel)
    {
        super(panelModel);

        // Stacks the chart-types row, a strut and the description pane from top to bottom.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        majorTypePane = new MajorTypePane(this);
        minorTypePane = new MinorTypePane(this);
        typeOptionPane = new TypeOptionPane(this);
        typeDescPane = new TypeDescPane(this);

        // The listeners are registered here, before the initial selection below, so that selection
        // cascades into the minor buttons, the description and the options.
        majorTypePane.addListSelectionListener(minorTypePane);
        minorTypePane.addChangeListener(typeOptionPane);
        minorTypePane.addChangeListener(typeDescPane);

        //=========== The first 2 panes for major/minor chart types
        JPanel chartTypesPane = new JPanel(new GridLayout(0, 2, HGAP, VGAP));
        // The zero-row, two-column grid puts the major list and the minor buttons side by side in
        // equal-width cells; only the list is wrapped in a scroll pane.
        chartTypesPane.add(new WindowsScrollPane(majorTypePane));
        chartTypesPane.add(minorTypePane);

        add(chartTypesPane);
        add(Box.createVerticalStrut(VGAP));

        //=========== The last descriptive pane that contains
        //            the type description pane followed by the type option pane
        JPanel descPane = new JPanel(new BorderLayout(HGAP, VGAP));
        descPane.add(typeDescPane, BorderLayout.NORTH);
        descPane.add(typeOptionPane, BorderLayout.CENTER);
        add(descPane);

        // Select the stored major chart type in the list
        if (majorTypePane.getModel().getSize() > 0) {
            // The list is only selected when it has rows, because an empty list has no index to
            // select. This call fires valueChanged on both the major and the minor pane, which
            // writes the major index back and rebuilds the minor buttons.
            majorTypePane.setSelectedIndex(
                    getPanelModel().getSelectionModel().getChartMajorType());
        }
    }

    /**
     * Nothing happens on page switch, cancel or ok here; the major and minor choices are written
     * to the selection model as soon as they are made.
     */
    public void onSwitchPage(boolean isActiveNow)
    {}

    public void onCancel()
    {}

    public void onOk()
    {}

    // ==========================================================================
    // Major Type Pane
    // ==========================================================================

    static class MajorTypePane extends JList
                               implements ListCellRenderer, ListSelectionListener
    {
        /**
         * The owning panel, used to reach the panel model, the selection model and the list's lead
         * selection.
         */
        private ChartTypePanel chartPanel;
        /**
         * One label is reused to paint every list cell, so only one cell component exists no
         * matter how many rows there are.
         */
        protected JLabel renderedListCell;

        public MajorTypePane(ChartTypePanel ctp)
        {
            chartPanel = ctp;

            this.chartPanel = chartPanel;

            ChartTypeModel chartTypeModel = (ChartTypeModel)chartPanel.getPanelModel();

            // Copies the model's major type definitions into the list in model order, so a list
            // row index equals the major type index stored in the selection model.
            int nMajor = chartTypeModel.getMajorChartTypeCount();
            Vector items = new Vector(nMajor);
            for (int i = 0; i < nMajor; i++) {
                items.addElement(chartTypeModel.getMajorChartType(i));
            }
            setListData(items);
            setCellRenderer(this);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Six rows set the list's preferred viewport height inside its scroll pane.
            setVisibleRowCount(6);
            addListSelectionListener(this);

            // renderer
            renderedListCell = new JLabel();
            renderedListCell.setBorder(
                BorderFactory.createEmptyBorder(1, 2, 1, 2));
            renderedListCell.setHorizontalAlignment(SwingConstants.LEFT);
            // The label must be opaque, or the selection background set in the renderer would not
            // be painted.
            renderedListCell.setOpaque(true);
        }

        /**
         * Styles the shared label with the list's selection or normal colours, then shows the
         * definition's name and icon. Any other value is drawn as an empty cell, so a stray value
         * cannot leave the previous row's text on the label.
         */
        public Component getListCellRendererComponent(
                                              JList list,
                                              Object value,
                                              int index,
                                              boolean isSelected,
                                              boolean cellHasFocus)
        {
            renderedListCell.setBackground(isSelected ?
					list.getSelectionBackground() : list.getBackground());
            renderedListCell.setForeground(isSelected ?
					list.getSelectionForeground() : list.getForeground());
            if (value instanceof ChartTypeDefinition) {
               ChartTypeDefinition chartType = (ChartTypeDefinition)value;
               renderedListCell.setText(chartType.getName());
               renderedListCell.setIcon(chartType.getIcon());
            }
            else {
               renderedListCell.setText("");
               renderedListCell.setIcon(null);
            }
            return renderedListCell;
        }

        /**
         * Stores the selected major row in the selection model. Events still adjusting, such as
         * while the mouse is dragged across rows, are skipped, so the model is written once when
         * the selection settles.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            int idx = chartPanel.majorTypePane.getLeadSelectionIndex();

            if (! e.getValueIsAdjusting()) {
                ChartSelectionModel chartSelModel = chartPanel.getPanelModel().getSelectionModel();
                chartSelModel.setChartMajorType(idx);
            }
        }
    } // End of MajorTypePane

    // ==========================================================================
    // Minor Type Pane
    // ==========================================================================

    static class MinorTypePane extends JPanel
                               implements ListSelectionListener, SingleSelectionModel, ActionListener, ChangeListener
    {
        /**
         * The owning panel, used to read the major list's selection and the panel model.
         */
        private ChartTypePanel chartPanel;

        /**
         * Index of the selected minor button, or -1 for no selection; it is kept here rather than
         * read from the buttons.
         */
        protected int selectedIdx;
        protected ButtonGroup btnGroup;
        /**
         * Holds this pane's change listeners, which fireStateChange notifies.
         */
        protected EventListenerList listenerList;

        public MinorTypePane(ChartTypePanel chartPanel)
        {
            super();

            this.chartPanel = chartPanel;

            selectedIdx = -1;
            btnGroup = new ButtonGroup();
            listenerList = new EventListenerList();
            // The cast relies on a plain JPanel starting with a FlowLayout; zero gaps and left
            // alignment place the icon buttons edge to edge from the left.
            FlowLayout flowLayout = (FlowLayout)getLayout();
            flowLayout.setAlignment(FlowLayout.LEFT);
            flowLayout.setHgap(0);
            flowLayout.setVgap(0);
            // This pane is registered first, and fireStateChange walks listeners from last to
            // first, so it stores the minor index only after the option and description panes have
            // been notified.
            addChangeListener(this);
        }

        /**
         * Writes the current minor index, including -1 after clearSelection, into the shared
         * selection model.
         */
        public void stateChanged(ChangeEvent e)
        {
        	int idx = getSelectedIndex();
       		ChartSelectionModel chartSelModel = chartPanel.getPanelModel().getSelectionModel();
       		chartSelModel.setChartMinorType(idx);
        }

        /**
         * Once the major selection settles, this rebuilds the buttons for the new major type and
         * then notifies listeners.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            int idx = chartPanel.majorTypePane.getLeadSelectionIndex();

            if (! e.getValueIsAdjusting()) {
                showMinorChartType(idx);

                fireStateChange();
            }
        }

        // ============================================== SingleSelectionModel
        public int getSelectedIndex()
        {
        	return selectedIdx;
        }

        /**
         * Container.getComponent throws for an index outside the current buttons, so callers pass
         * only indices below the button count. The index is stored and listeners notified only
         * when the component there is a toggle button.
         */
        public void setSelectedIndex(int index)
        {
        	Component c = getComponent(index);
        	if (c instanceof JToggleButton) {
        		((JToggleButton)c).setSelected(true);
        		selectedIdx = index;

        		fireStateChange();
        	}
        }

        /**
         * Only the stored index is reset and listeners told; no button's selected state is
         * changed.
         */
        public void clearSelection()
        {
        	selectedIdx = -1;

        	fireStateChange();
        }

        public boolean isSelected()
        {
        	return (selectedIdx != -1);
        }

        // ============================================= ChangeListener Implementation
        public void addChangeListener(ChangeListener l)
        {
            listenerList.add(
                    ChangeListener.class, l);
        }

        public void removeChangeListener(ChangeListener l)
        {
            listenerList.remove(
                    ChangeListener.class, l);
        }

        /**
         * getListenerList returns class and listener pairs, so the loop steps by two and reads the
         * listener at i+1. One event object is created lazily and shared by every listener, and
         * none is built when no change listener is registered.
         */
        protected void fireStateChange()
        {
            ChangeEvent changeEvent = null;
            // Guaranteed to return a non-null array
            Object[] listeners = listenerList.getListenerList();
            // Process the listeners last to first, notifying
            // those that are interested in this event
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == ChangeListener.class) {
                    if (changeEvent == null) {
                        changeEvent = new ChangeEvent(this);
                    }
                    ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
                }
            }
        }

        // ============================================= ActionListener Implementation
        public void actionPerformed(ActionEvent e)
        {
            // Maps a clicked button back to its position among the children. For example, clicking
            // the third button gives i = 2, so setSelectedIndex(2) stores 2 and the listeners
            // write minor type 2 to the model.
            Object src = e.getSource();
            if (src instanceof JToggleButton) {
                for (int i = getComponentCount()-1; i >= 0; i--) {
                    Component c = getComponent(i);
                    if (c instanceof JToggleButton && c == src) {
                        JToggleButton btn = (JToggleButton)src;
                        btn.setSelected(true);
                        setSelectedIndex(i);
                        break;
                    }
                }
            }
        }

        //-------------------------------------------------------------------------
        protected void showMinorChartType(int majorType)
        {
            ChartTypeModel chartTypeModel = (ChartTypeModel)chartPanel.getPanelModel();

            if (chartTypeModel == null)
                return;

            // Remove all components
            for (int i = getComponentCount()-1; i >= 0; i--) {
                Component c = getComponent(i);
                if (c instanceof JToggleButton) {
                    JToggleButton btn = (JToggleButton)c;
                    btn.removeActionListener(this);
                    btnGroup.remove(btn);
                }
            }
            removeAll();

            // Insert chart type buttons
            int nMinor = chartTypeModel.getMinorChartTypeCount(majorType);

            JLabel firstLabel = null, btn;
            JToggleButton button;

            // One zero inset object is shared by all buttons, so each button is sized to its icon.
            Insets margin = new Insets(0, 0, 0, 0);

            for (int i = 0; i < nMinor; i++) {
                ChartTypeDefinition chartType = chartTypeModel.getMinorChartType(majorType, i);

                button = new JToggleButton(chartType.getIcon());
                button.setMargin(margin);
                button.addActionListener(this);
                // Setting the group on the button model means selecting one button deselects the
                // previously selected one through the group.
                button.getModel().setGroup(btnGroup);
                add(button);
            }

            // The stored minor index is kept only if the new major type has that many minors. For
            // example, a stored 3 with two minor buttons falls back to 0. When there are no
            // minors, selectedIdx is not changed here.
            if (nMinor > 0) {
            	int selection =
            		chartPanel.getPanelModel().getSelectionModel().getChartMinorType();
                setSelectedIndex( (selection < nMinor) ? selection : 0 );
                // The children of a visible container changed, so layout and painting must be
                // redone.
                validate();
                repaint();
            }
        }
    } // End of MinorTypePane


    // ==========================================================================
    // Chart Settings Pane
    // ==========================================================================
	static class TypeOptionPane extends JPanel
	                            implements ChangeListener
	{
		/**
		 * Each option panel is created on first need and kept, so its controls keep their state
		 * across type changes.
		 */
		protected JPanel barOrientationPanel;
		protected JPanel pieOptionsPanel;
		protected JPanel barOptionsPanel;
		protected JPanel markerOptionsPanel;
		protected JPanel viewingAnglePanel;
		protected JPanel dataPointOptionsPanel;
		protected JPanel m_otherOptionsPanel;
		protected JRadioButton detachLargest;
		protected JRadioButton detachSmallest;
		protected ChartSelectionModel selectionModel;
		/**
		 * Five localized size labels, read from keys LABEL.OPTION.SIZE0 to SIZE4 and shared by the
		 * pie, bar and marker size combos.
		 */
		protected String[] sizeChoices;
		/**
		 * Owning chart type panel
		 */
		private ChartTypePanel chartPanel;
		public TypeOptionPane(ChartTypePanel ctp)
		{
			super();
			chartPanel = ctp;
			this.chartPanel = chartPanel;

			ResourceBundle res = chartPanel.getPanelModel().getResourceBundle();//returns the language specific resources

			setLayout(new BorderLayout());
			setBorder(
				BorderFactory.createCompoundBorder(
					BorderFactory.createTitledBorder(
						BorderFactory.createLoweredBevelBorder(), res.getString("LABEL.PAGE1.ChartOption")),
					BorderFactory.createEmptyBorder(0, 10, 0, 10)));

			ChartSelectionModel chartSelModel = chartPanel.getPanelModel().getSelectionModel();

                      this.selectionModel = chartSelModel;//returns the selectionModel instance

            sizeChoices = new String[5];//array of sizeChoices
            for (int i = sizeChoices.length-1; i >= 0; i--)//loop through the array
                sizeChoices[i] = res.getString(
                    "LABEL.OPTION.SIZE" + i);
			// The data point panel is added once, to the west of this pane, and stays whatever
			// chart type is chosen; the center panel holds the type-specific options.
			addDataPointOptions(this, res);//call to the method addDataPointOptions
			m_otherOptionsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, HGAP, VGAP));
			add(m_otherOptionsPanel, BorderLayout.CENTER);
			}
			/**
			 * Rebuilds the center options from the current major and minor definitions. A panel is
			 * shown when its bit is set in either definition; for example, BAR on the major and
			 * ORIENTATION on the minor shows both the orientation and the bar size panels. The
			 * order of the checks sets their left-to-right order in the flow layout.
			 */
			public void stateChanged(ChangeEvent e)
			{
				int majorType = chartPanel.majorTypePane.getLeadSelectionIndex();
				int minorType = chartPanel.minorTypePane.getSelectedIndex();

				ChartTypeModel chartTypeModel = (ChartTypeModel)chartPanel.getPanelModel();
				ChartTypeDefinition majorDef = chartTypeModel.getMajorChartType(majorType);
				ChartTypeDefinition minorDef = chartTypeModel.getMinorChartType(majorType, minorType);

				// Option bits of the major and minor type together
				int options = majorDef.getOptions() | minorDef.getOptions();
				// Emptying the container only detaches the cached panels; they are added back
				// below when they still apply.
				m_otherOptionsPanel.removeAll();
				ResourceBundle res = chartTypeModel.getResourceBundle();

				if ((options & ChartTypeDefinition.ORIENTATION) != 0) {
					addOrientationOptions(m_otherOptionsPanel, res);
				}

				if ((options & ChartTypeDefinition.BAR) != 0) {
					addBarOptions(m_otherOptionsPanel, res);
				}

				if ((options & ChartTypeDefinition.PIE) != 0) {
					addPieOptions(m_otherOptionsPanel, res);
				}

				if ((options & ChartTypeDefinition.HAS_MARKERS) != 0) {
					addMarkersOptions(m_otherOptionsPanel, res);
				}

				if ((options & ChartTypeDefinition.HAS_DUAL_AXIS) != 0) {
					addDualAxisOptions(m_otherOptionsPanel, res);
				}

				if ((options & ChartTypeDefinition.SIMPLE_THREE_D) != 0) {
					addSimple3DOptions(m_otherOptionsPanel, res);
				}

				if ((options & ChartTypeDefinition.COMPLEX_THREE_D) != 0) {
					addComplex3DOptions(m_otherOptionsPanel, res);
				}

				m_otherOptionsPanel.validate();
				m_otherOptionsPanel.repaint();
			}

			//-------------------------------------------------------------------------

			protected void addOrientationOptions(JPanel optionsPanel, ResourceBundle res)
			{
				if (barOrientationPanel == null) {
					barOrientationPanel = new JPanel();
					barOrientationPanel.setBorder(
						BorderFactory.createTitledBorder(
							BorderFactory.createEtchedBorder(),
							chartPanel.getPanelModel().getResourceBundle().getString("LABEL.OPTION.Orientation")));

					ButtonGroup orientationBtnGroup = new ButtonGroup();
					OptionRadioButton radioButton;
					//Create a radio button for horizontal orientation.
					radioButton = new OptionRadioButton(
						res.getString("LABEL.OPTION.BarHorizontal"),
						selectionModel, ChartOptionModel.BAR_ORIENTATION,
						ChartOptionModel.ORIENT_HORIZONTAL, orientationBtnGroup);
					barOrientationPanel.add(radioButton);

					//Create a radio button for vertical orientation.
					radioButton = new OptionRadioButton(
						res.getString("LABEL.OPTION.BarVertical"),
						selectionModel, ChartOptionModel.BAR_ORIENTATION,
						ChartOptionModel.ORIENT_VERTICAL, orientationBtnGroup);
					barOrientationPanel.add(radioButton);
					barOrientationPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
				}
				optionsPanel.add(barOrientationPanel);
			}

			protected void addPieOptions(JPanel optionsPanel, ResourceBundle res)
			{
				if (pieOptionsPanel == null) {
					pieOptionsPanel = new JPanel();
					pieOptionsPanel.setLayout(new BoxLayout(pieOptionsPanel, BoxLayout.Y_AXIS));

					// Pie Size
					JPanel p = new JPanel();
					p.add(new JLabel(res.getString("LABEL.OPTION.PieSize")));
					p.add(Box.createHorizontalStrut(HGAP));
					OptionComboBox pieSizeCombo = new OptionComboBox(
						sizeChoices, selectionModel,
						ChartOptionModel.PIE_SIZE,
						ChartOptionModel.SIZE_FIRST,
						ChartOptionModel.SIZE_LAST);
					p.add(pieSizeCombo);
					pieOptionsPanel.add(p);
					pieOptionsPanel.add(Box.createVerticalStrut(HGAP));

					// Large/smallest Slice
					ButtonGroup group = new ButtonGroup();
					// The detach check box and the two slice buttons start enabled only when the
					// stored detach option is not NOT_DETACH.
					boolean enabled =
						(selectionModel.getIntegerOption(ChartOptionModel.PIE_DETACH_SLICE) !=
						ChartOptionModel.NOT_DETACH);
					p = new JPanel(new GridLayout(0, 1));
					JCheckBox detachCheckBox = new JCheckBox(
						res.getString("LABEL.OPTION.PieDetachSlice"));
					detachCheckBox.setSelected(enabled);
					// Turning the box on enables both slice buttons and stores DETACH_SMALLEST
					// when that button is selected, otherwise DETACH_LARGEST. Turning it off
					// disables them and stores NOT_DETACH. The fields it reads are assigned below,
					// before any click can run this listener.
					detachCheckBox.addActionListener(new ActionListener() {
			        	public void actionPerformed(ActionEvent e)
			        	{
			        		Object src = e.getSource();
			        		if (src instanceof JCheckBox) {
			            		JCheckBox checkBox = (JCheckBox)src;
			            		boolean isEnable = checkBox.isSelected();
			            		detachLargest.setEnabled(isEnable);
			            		detachSmallest.setEnabled(isEnable);
			            		selectionModel.setIntegerOption(
			            			ChartOptionModel.PIE_DETACH_SLICE,
			            			isEnable ? (detachSmallest.isSelected() ? ChartOptionModel.DETACH_SMALLEST : ChartOptionModel.DETACH_LARGEST) : ChartOptionModel.NOT_DETACH);
							}
			        	}
			    	});
					p.add(detachCheckBox);

					// Both slice buttons share one group and the PIE_DETACH_SLICE option, each
					// with its own detach value.
					detachLargest = new OptionRadioButton(
						res.getString("LABEL.OPTION.PieLargestSlice"),
						selectionModel, ChartOptionModel.PIE_DETACH_SLICE,
						ChartOptionModel.DETACH_LARGEST, group);
					detachLargest.setEnabled(enabled);
					p.add(detachLargest);

					detachSmallest = new OptionRadioButton(
						res.getString("LABEL.OPTION.PieSmallestSlice"),
						selectionModel, ChartOptionModel.PIE_DETACH_SLICE,
						ChartOptionModel.DETACH_SMALLEST, group);
					detachSmallest.setEnabled(enabled);
					p.add(detachLargest);
					p.add(detachSmallest);
					pieOptionsPanel.add(p);

					pieOptionsPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
				}
				optionsPanel.add(pieOptionsPanel);
			}

			protected void addBarOptions(JPanel optionsPanel, ResourceBundle res)
			{
				if (barOptionsPanel == null) {
					barOptionsPanel = new JPanel();
					barOptionsPanel.add(new JLabel(res.getString("LABEL.OPTION.BarSize")));
					barOptionsPanel.add(Box.createHorizontalStrut(HGAP));

					// The bar size combo maps the five size labels onto the model range SIZE_FIRST
					// to SIZE_LAST for BAR_SIZE.
					OptionComboBox barSizeCombo = new OptionComboBox(
						sizeChoices, selectionModel,
						ChartOptionModel.BAR_SIZE,
						ChartOptionModel.SIZE_FIRST,
						ChartOptionModel.SIZE_LAST);
					barOptionsPanel.add(barSizeCombo);
					barOptionsPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
				}
				optionsPanel.add(barOptionsPanel);
			}

			protected void addSimple3DOptions(JPanel optionsPanel, ResourceBundle res)
			{
			}

			//-------------------------------------------------------------------------

			protected void addComplex3DOptions(JPanel optionsPanel, ResourceBundle res)
			{
				if (viewingAnglePanel == null) {
					viewingAnglePanel = new JPanel();
					viewingAnglePanel.add(new JLabel(res.getString("LABEL.OPTION.ViewingAngle")));
					viewingAnglePanel.add(Box.createHorizontalStrut(HGAP));

					// Sixteen localized angle labels, read from keys LABEL.OPTION.ViewingAngle0 to
					// 15, for the VIEWING_ANGLE range.
					String[] angleChoices = new String[16];
					for (int i = angleChoices.length-1; i >= 0; i--)
						angleChoices[i] = res.getString(
							"LABEL.OPTION.ViewingAngle" + i);
					OptionComboBox angleCombo = new OptionComboBox(
						angleChoices, selectionModel,
						ChartOptionModel.VIEWING_ANGLE,
						ChartOptionModel.VIEWING_FIRST,
						ChartOptionModel.VIEWING_LAST);
					viewingAnglePanel.add(angleCombo);

					viewingAnglePanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
				}
				optionsPanel.add(viewingAnglePanel);
			}

			//-------------------------------------------------------------------------

			protected void addMarkersOptions(JPanel optionsPanel, ResourceBundle res)
			{
				if (markerOptionsPanel == null) {
					// A two-by-two grid pairs each label with its combo: marker size on the first
					// row, marker shape on the second.
					markerOptionsPanel = new JPanel(new GridLayout(2, 2, HGAP, 5));

					// Marker Size combo box
					markerOptionsPanel.add(new JLabel(res.getString("LABEL.OPTION.MarkerSize")));
					OptionComboBox markerSizeCombo = new OptionComboBox(
						sizeChoices, selectionModel,
						ChartOptionModel.MARKER_SIZE,
						ChartOptionModel.SIZE_FIRST,
						ChartOptionModel.SIZE_LAST);
					markerOptionsPanel.add(markerSizeCombo);

					// Marker Shape combo box
					markerOptionsPanel.add(new JLabel(res.getString("LABEL.OPTION.MarkerShape")));
					// Four localized shape labels, read from keys LABEL.OPTION.MARKER0 to 3, for
					// the MARKER_SHAPE range.
					String[] markerChoices = new String[4];
					for (int i = markerChoices.length-1; i >= 0; i--) {

						markerChoices[i] = res.getString(
                            "LABEL.OPTION.MARKER" + i);
                    }
					OptionComboBox markerShapeCombo = new OptionComboBox(
						markerChoices, selectionModel,
						ChartOptionModel.MARKER_SHAPE,
						ChartOptionModel.SHAPE_FIRST,
						ChartOptionModel.SHAPE_LAST);
					markerOptionsPanel.add(markerShapeCombo);

					markerOptionsPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
					}
					optionsPanel.add(markerOptionsPanel);
				}
				protected void addDualAxisOptions(JPanel optionsPanel, ResourceBundle res)
				{
				}

				//-------------------------------------------------------------------------

				protected void addDataPointOptions(JPanel optionsPanel, ResourceBundle res)
				{
					if (dataPointOptionsPanel == null) {
						// Stacks the three display choices, the number format label and its combo
						// in a single column.
						dataPointOptionsPanel = new JPanel(new GridLayout(0, 1));//vertical grid
						dataPointOptionsPanel.setBorder(
							BorderFactory.createTitledBorder(
								BorderFactory.createEtchedBorder(),
								chartPanel.getPanelModel().getResourceBundle().getString("LABEL.OPTION.DataPoints")));

					// Data Point options
					ButtonGroup dataPointBtnGroup = new ButtonGroup();
					OptionRadioButton radioButton;
					radioButton = new OptionRadioButton(
						res.getString("LABEL.OPTION.ShowNone"),
						selectionModel, ChartOptionModel.SHOW_DATA_POINTS,
						ChartOptionModel.SHOW_NONE, dataPointBtnGroup);
					dataPointOptionsPanel.add(radioButton);//inserting into the DataPointOptionsPanel

					//Create the radio buttons.
					radioButton = new OptionRadioButton(
						res.getString("LABEL.OPTION.ShowLabel"),
						selectionModel, ChartOptionModel.SHOW_DATA_POINTS,
						ChartOptionModel.SHOW_LABEL, dataPointBtnGroup);
					dataPointOptionsPanel.add(radioButton);

					radioButton = new OptionRadioButton(
						res.getString("LABEL.OPTION.ShowValue"),
						selectionModel, ChartOptionModel.SHOW_DATA_POINTS,
						ChartOptionModel.SHOW_VALUE, dataPointBtnGroup);
					dataPointOptionsPanel.add(radioButton);

					// Number Format combo box
					dataPointOptionsPanel.add(new JLabel(
						res.getString("LABEL.OPTION.NumberFormat")));
					// The combo starts from the default number format and is editable, so a format
					// that is not in the list can be typed.
					OptionComboBox numFormatCombo = new OptionComboBox(
						ChartOptionModel.NUMBER_FORMAT_DEFAULT, selectionModel,
						ChartOptionModel.DATA_POINTS_NUMBER_FORMAT);
					numFormatCombo.setEditable(true);//making it editable
					// Only enabled while the data point values are shown
					numFormatCombo.setEnableCriteria(
						ChartOptionModel.SHOW_DATA_POINTS,
						new Integer(ChartOptionModel.SHOW_VALUE));

					dataPointOptionsPanel.add(numFormatCombo);//inserting the combobox into the dataPointOptionsPanel

					dataPointOptionsPanel.setAlignmentY(JComponent.TOP_ALIGNMENT);
				}
				// With this pane's BorderLayout, the constant places the data point panel to the
				// west of the changing options.
				optionsPanel.add(dataPointOptionsPanel, BorderLayout.WEST);
			}
}

// =============================================== Static Inner Classes =================================== //

/**
	 * This static inner class creates a 'Chart Description Pane' to describe the Chart
	 */
	static class TypeDescPane extends JPanel
	                          implements ChangeListener
	{
		/**
		 * The owning ChartTypePanel, used to read the current major and minor selection
		*/
		private ChartTypePanel chartPanel;
		/**
		 * Instance variable textArea of the JTextArea class
		 */
		protected JTextArea textArea;
		/**
		 * Constructor of the TypeDescPane class
		 * @param ctp -- the ChartWizard Chart Type window Instance object
		 */
		public TypeDescPane(ChartTypePanel ctp)
		{
			// A JPanel holding a single component in a grid
			super(new GridLayout(1, 0));
			this.chartPanel = ctp;
			// Sets the titled border of this pane
			this.setBorder(
				BorderFactory.createTitledBorder(
					BorderFactory.createLoweredBevelBorder(),
					ctp.getPanelModel().getResourceBundle().getString("LABEL.PAGE1.ChartDesc")));
			// Creates the text area holding the description
			this.textArea = new JTextArea();
			// The instance variable textArea sets the Border of the JTextArea to the required one with top, left, bottom and right insets
			textArea.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
			// Makes the text area transparent
			textArea.setOpaque(false);
			// Sets the Line-wrapping policy of the text area
			textArea.setLineWrap(true);
			// Sets the word-wrapping policy of the text area
			textArea.setWrapStyleWord(true);
			// Sets the specified boolean to indicate whether or not this TextComponent should be editable
			textArea.setEditable(false);
			//Appends the given component to the end of this container
			add(textArea);
		}
		//Feeds the description of the selected Chart in the added pane
		public void stateChanged(ChangeEvent e)
		{
			// Gets the lead selection index of the JList majorTypePane of the Chart Type Panel
			// and with that gets the index of the chart type
			int majorType = chartPanel.majorTypePane.getLeadSelectionIndex();
			// Gets the SelectedIndex of the minor type toggle buttons
			int minorType = chartPanel.minorTypePane.getSelectedIndex();
			// Only the minor definition is read; its description replaces the whole text, so
			// switching types never adds to the old text.
			ChartTypeModel chartTypeModel = (ChartTypeModel)chartPanel.getPanelModel();
			// Gets the Chart type Definition of the selected toggle button to extract the description
			ChartTypeDefinition minorDef =
				chartTypeModel.getMinorChartType(majorType, minorType);
			// JTextComponent - An instance variable textArea gets the description of the chart loaded by calling getDescription()
			this.textArea.setText(minorDef.getDescription());
			//Repaints the component after being added in the TypeDescPane
			repaint();
		}
	} // End of TypeDescPane class
}
