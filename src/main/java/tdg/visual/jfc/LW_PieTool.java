/*
 * Shows a Swing internal frame for editing the pie-chart settings of a Perspective, the chart
 * taken from the parent editor pane. The constructor builds six tabbed pages through
 * computePieToolView, one per entry of CATEGORY_TITLE. Each page loads its controls from the model
 * when it is built and ends with its own Apply button. actionPerformed recognises that button by
 * its position and calls UniversalApplyButton_Action, which writes only the current tab's controls
 * back to the model. itemStateChanged keeps dependent controls enabled, disabled or cleared
 * between applies. Each control field is created only while its page is built, so handlers
 * touching it rely on that page already existing.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Dictionary;
import java.util.Hashtable;

import tdg.LegendObj;
import tdg.Perspective;
import tdg.draw.IdentObj;

public class LW_PieTool extends JInternalFrame
							implements ItemListener, ChangeListener, ActionListener  {
	/**
	 * Chart model that every page reads when built and that Apply writes to; most writes wait for
	 * Apply, but ticking "Restore all pie slices" resets the detach value at once.
	 */
	protected Perspective				m_perspective;
	
	protected JTabbedPane				m_categoryTabs;
	/**
	 * Index of the tab whose title is shown and whose controls Apply writes; -1 when the tabbed
	 * pane reports no selection.
	 */
	protected int						m_currTabIndex;
	
	protected JCheckBox					showPieTitles;
	protected JCheckBox					PieFeelerTextDisplay_Control;  
	protected JCheckBox					chkPieFeelerTextDisplay_01;
	protected JCheckBox					chkPieFeelerTextDisplay_02;
	protected JCheckBox 				chkPieFeelerTextDisplay_03;
	protected JCheckBox 				pieLabelDisplay_00;
	protected JCheckBox 				pieLabelDisplay_01;
	protected JCheckBox 				pieLabelDisplay_02;
	protected JCheckBox 				pieLabelDisplay_03;
	protected JComboBox					cmbPieSliceFormat;
	protected ButtonGroup				PieFeelerTextDisplay_Group;
	protected ButtonGroup				pieLabelDisplay_Group;
	
	protected JSlider					sliderPieRotate;
	protected JSlider					sliderPieTilt;
	protected JSlider					sliderPieDepth;
	protected JSlider					sliderDetachSlice;
	protected JCheckBox					DetachSliceCheckbox;
	protected JCheckBox					PieRestoreAllSlicesCheckbox;
	protected JCheckBox					PieDeleteSlicesCheckbox;
	protected JLabel    				lblPieRotate;
	protected JLabel					lblPieTilt;
	protected JLabel					lblPieDepth;
	
	protected JSlider					sliderPieHoleSize;
	protected JCheckBox					PieRingTotalDisplayCheckbox;
	protected JComboBox					cmbRingTotalFormat;
	protected JLabel					lblHoleSize;
	
	protected JLabel					lblPiesPerRow;
	protected JSlider					sliderPiesPerRow;
	
	protected JCheckBox					showLegendCheckbox;
	protected JCheckBox					useSeriesShapesCheckbox;
	protected JCheckBox					legendReverseCheckbox;
	protected JCheckBox					squareMarkersCheckbox;
	protected JCheckBox					textLocation_00;  
	protected JCheckBox					textLocation_01;
	protected JCheckBox					textLocation_02;
	protected JCheckBox 				textLocation_03;
	protected JCheckBox 				textLocation_04;
	protected ButtonGroup				textLocation_Group;
	protected JLabel					textLocationLabel;

	protected JCheckBox					reverseSeriesCheckbox;
	protected JCheckBox					reverseGroupsCheckbox;
	
	private transient Image				tabImages;

	public LW_PieTool(String title, LW_ChartEditorPane parent)  {
		// JInternalFrame arguments in order: resizable true, closable false, maximizable false,
		// iconifiable true.
		super(title, true, false, false, true);

		m_perspective = parent.getChart();

		Image tabImages = parent.getEnvironment().getTDGImage("Tabs.gif");
		m_categoryTabs = new JTabbedPane();
		for (int i = 0; i < NUM_CATEGORY; i++) {
			Box aBox = computePieToolView(i);
			// Crops a 21x21 icon for tab i out of the shared strip: x = TAB_IMAGE_LOC[i] + 3, y =
			// 24 * 3 + 3 = 75. For i = 0 that is x = 36 * 24 + 3 = 867; the 3-pixel inset trims
			// the tile edge.
			Image anImage = createImage(
					new FilteredImageSource(tabImages.getSource(),
							new CropImageFilter(TAB_IMAGE_LOC[i] + 3, TAB_HEIGHT * 3 + 3, TAB_WIDTH - 3, TAB_HEIGHT - 3))); 
			// Tabs get a null title and show only their icon, with CATEGORY_TITLE as tooltip;
			// stateChanged adds a visible title to the selected tab alone.
			m_categoryTabs.addTab(null, new ImageIcon(anImage), aBox, CATEGORY_TITLE[i]);
		}
		
		// Tab 0 is selected and titled by hand before the change listener is added, so
		// stateChanged does not run during construction.
		m_currTabIndex = 0;
		m_categoryTabs.setSelectedIndex(m_currTabIndex);
		m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE [m_currTabIndex]);
		m_categoryTabs.addChangeListener(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(m_categoryTabs, BorderLayout.CENTER);
	}
	
	public Dimension getPreferredSize() {
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
	}
	
	/**
	 * Clears the title of the tab being left and writes the title of the newly selected one.
	 * validate() is needed because changing a title alters tab widths and the layout.
	 */
	public void stateChanged(ChangeEvent event) {
		if (m_currTabIndex != -1)
			m_categoryTabs.setTitleAt(m_currTabIndex, "");
		m_currTabIndex = m_categoryTabs.getSelectedIndex();
		if (m_currTabIndex != -1)
			m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE [m_currTabIndex]);
		validate(); 
	}

	/**
	 * Only the Apply button of the visible page counts, so the action source is compared with that
	 * one button.
	 */
	public void actionPerformed(ActionEvent event) {
		Object 		object = null;
		
		object = event.getSource();

		Box aBox = (Box) m_categoryTabs.getSelectedComponent();
		
		// get access to the Apply button
		int num_comp = aBox.getComponentCount();
		Component 		applyButton													= null;
		// Finds the button by position, matching the tail built in computePieToolView: vertical
		// strut, button row, vertical glue. The row is therefore at count - 2, and inside it the
		// button sits at index 1 between two glues. Reordering that tail breaks this lookup.
		applyButton = ((Container) aBox.getComponent(num_comp-2)).getComponent(1);
		
		if (object == applyButton) 
			UniversalApplyButton_Action();
	}

	/**
	 * The handler runs for both selection and deselection and mostly reads the box's current state
	 * instead of the event's state change. Several branches call setSelected on other listened
	 * boxes, which re-enters this method before the branch finishes.
	 */
	public void itemStateChanged(ItemEvent event) {
		Object			object;
		
		object = event.getSource();
		
		// The legend sub-options only mean something while the legend is shown, so they follow the
		// "Show legend" box.
		if (object == showLegendCheckbox) {
			boolean legendChkBox = showLegendCheckbox.isSelected();

			useSeriesShapesCheckbox.setEnabled(legendChkBox);
			legendReverseCheckbox.setEnabled(legendChkBox);
			squareMarkersCheckbox.setEnabled(legendChkBox);
			textLocation_00.setEnabled(legendChkBox);
			textLocation_01.setEnabled(legendChkBox);
			textLocation_02.setEnabled(legendChkBox);
			textLocation_03.setEnabled(legendChkBox);
			textLocation_04.setEnabled(legendChkBox);
			
		} else if (object == PieRingTotalDisplayCheckbox) {
			// Unticking "Show Ring Pie Total" resets the format to index 0 ("General") before
			// disabling it, so a later Apply never sees a stale choice.
			if ( PieRingTotalDisplayCheckbox.isSelected() )  {
				cmbRingTotalFormat.setEnabled(true);
				}
			else  {
				try { cmbRingTotalFormat.setSelectedIndex(0); } catch (IllegalArgumentException iae) {};
				cmbRingTotalFormat.setEnabled(false);
				}
		} else if (object == pieLabelDisplay_00 || object == pieLabelDisplay_01 ||
				   object == pieLabelDisplay_02 || object == pieLabelDisplay_03) {
			// The event's state is not checked, so enablement follows whichever of the four boxes
			// fired last. "Slice label" alone has no numeric value to format, so only that box
			// disables the format list.
			cmbPieSliceFormat.setEnabled(object != pieLabelDisplay_00);
		} else if (object == PieFeelerTextDisplay_Control) {
			boolean							pieFeelerTxtDisplay;
			
			// Turning labels on or off drives every feeler and label choice. The pieLabelDisplay
			// setSelected calls re-enter this method and toggle cmbPieSliceFormat, so the disable
			// that follows them must stay last.
			pieFeelerTxtDisplay									= PieFeelerTextDisplay_Control.isSelected();
	
			chkPieFeelerTextDisplay_01.setSelected(pieFeelerTxtDisplay);
			chkPieFeelerTextDisplay_01.setEnabled(pieFeelerTxtDisplay);
			chkPieFeelerTextDisplay_02.setSelected(pieFeelerTxtDisplay);
			chkPieFeelerTextDisplay_02.setEnabled(pieFeelerTxtDisplay);
			chkPieFeelerTextDisplay_03.setSelected(pieFeelerTxtDisplay);
			chkPieFeelerTextDisplay_03.setEnabled(pieFeelerTxtDisplay);
			pieLabelDisplay_00.setSelected(pieFeelerTxtDisplay);
			pieLabelDisplay_00.setEnabled(pieFeelerTxtDisplay);
			pieLabelDisplay_01.setSelected(pieFeelerTxtDisplay);
			pieLabelDisplay_01.setEnabled(pieFeelerTxtDisplay);
			pieLabelDisplay_02.setSelected(pieFeelerTxtDisplay);
			pieLabelDisplay_02.setEnabled(pieFeelerTxtDisplay);
			pieLabelDisplay_03.setSelected(pieFeelerTxtDisplay);
			pieLabelDisplay_03.setEnabled(pieFeelerTxtDisplay);
			cmbPieSliceFormat.setEnabled(false);
			
			// After the loop, the switches below pick the option stored in the model. Feeler codes
			// 1 to 3 map to chkPieFeelerTextDisplay_01 to _03; code 0 means labels are off and is
			// handled by the control box.
			if ( pieFeelerTxtDisplay ) {
				
				switch ( m_perspective.getPieFeelerTextDisplay() ) {
					case 1 :
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_01.getModel(), true);
						break;
						
					case 2 :
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_02.getModel(), true);
						break;
						
					case 3 :
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_03.getModel(), true);
						break;
				}
				
				
				
				// Model label codes are not in box order: 0 picks _03 (absolute value), 1 picks
				// _02 (percent), 2 picks _00 (label only), 3 picks _01 (label and percent).
				// UniversalApplyButton_Action writes the inverse.
				switch ( m_perspective.getPieLabelDisplay() ) {
					case 0 :
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_03.getModel(), true);
						break;
						
					case 1 :
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_02.getModel(), true);
						break;
						
					case 2 :
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_00.getModel(), true);
						break;
						
					case 3 :
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_01.getModel(), true);
						break;
				}
				
				
				// Codes 0, 1 and 3 carry a number and enable the format list; code 2 (label only)
				// leaves it disabled.
				switch ( m_perspective.getPieLabelDisplay() ) {
					case 0 :
					case 1 :
					case 3 :
						cmbPieSliceFormat.setEnabled(true);
						// A stored format index outside the 15 list entries makes setSelectedIndex
						// throw IllegalArgumentException, so the selection falls back to index 0.
						try { cmbPieSliceFormat.setSelectedIndex(m_perspective.getPieFeelerTextFormat()); } catch (IllegalArgumentException iae) { cmbPieSliceFormat.setSelectedIndex(0); } 	
						break;
				}
			}
		} else if (object == PieDeleteSlicesCheckbox) {
			// Delete and Restore are kept mutually exclusive; unticking Delete changes nothing.
			if ( PieDeleteSlicesCheckbox.isSelected() )
				PieRestoreAllSlicesCheckbox.setSelected(false);
		} else if (object == PieRestoreAllSlicesCheckbox) {
			// Ticking Restore also clears Delete and Detach and writes detach 0 to the model
			// straight away, before Apply. Clearing Detach re-enters this method through the
			// Detach branch, which also resets the slider.
			if ( PieRestoreAllSlicesCheckbox.isSelected() ) {
				PieDeleteSlicesCheckbox.setSelected(false);
				DetachSliceCheckbox.setSelected(false);
				m_perspective.setPieSliceDetach(0);
				sliderDetachSlice.setValue(1);
				sliderDetachSlice.setEnabled(false);
			}
		} else if (object == DetachSliceCheckbox) {
			boolean detachSlice;
			
			// Toggling Detach always sends the slider back to 1, its minimum, and ticking it
			// clears Restore.
			detachSlice = DetachSliceCheckbox.isSelected();
			
			sliderDetachSlice.setEnabled(detachSlice);
			sliderDetachSlice.setValue(1);

			if ( detachSlice )
				PieRestoreAllSlicesCheckbox.setSelected(false);
		}
		
		repaint();
	}

	/**
	 * Builds the page for one tab index and loads it from the model. The index order must match
	 * CATEGORY_TITLE and the cases in UniversalApplyButton_Action. Each call assigns that page's
	 * control fields anew. An index outside 0 to 5 yields a page with only the Apply row.
	 */
	protected Box computePieToolView(int theCurrentTab) {
		Box 			mainBox	 													= null;
		Box 			aBox	 													= null;
		JButton			UniversalApplyButton;
		Dictionary		labelTable;
		
		mainBox = Box.createVerticalBox();
		switch (theCurrentTab) {
			case 0 :
				showPieTitles = new JCheckBox("Show pie titles");
				mainBox.add(createHorizontalFields(INDENT_AREA, showPieTitles));
				PieFeelerTextDisplay_Control = new JCheckBox("Show slice labels");
				PieFeelerTextDisplay_Control.addItemListener(this);
				mainBox.add(createHorizontalFields(INDENT_AREA, PieFeelerTextDisplay_Control));
			
				// The group makes the three feeler boxes behave like radio buttons; they have no
				// item listener because nothing depends on which one is chosen.
				PieFeelerTextDisplay_Group = new ButtonGroup();
			
				// Create the mutually exclusive choices.
				chkPieFeelerTextDisplay_01 = new JCheckBox("Show feeler lines & labels", false);
				PieFeelerTextDisplay_Group.add(chkPieFeelerTextDisplay_01);
				mainBox.add(createHorizontalFields(INDENT_AREA1, chkPieFeelerTextDisplay_01));
				
				chkPieFeelerTextDisplay_02 = new JCheckBox("Labels only, no feeler lines", false);
				PieFeelerTextDisplay_Group.add(chkPieFeelerTextDisplay_02);
				mainBox.add(createHorizontalFields(INDENT_AREA1, chkPieFeelerTextDisplay_02));
				
				chkPieFeelerTextDisplay_03 = new JCheckBox("Labels on slices", false);
				PieFeelerTextDisplay_Group.add(chkPieFeelerTextDisplay_03);
				mainBox.add(createHorizontalFields(INDENT_AREA1, chkPieFeelerTextDisplay_03));
			
				pieLabelDisplay_Group = new ButtonGroup();
				
				// Create the mutually exclusive choices.
				pieLabelDisplay_00 = new JCheckBox("Slice label", false);
				pieLabelDisplay_00.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_00);
				mainBox.add(createHorizontalFields(INDENT_AREA1, pieLabelDisplay_00));
				
				pieLabelDisplay_01 = new JCheckBox("Slice label and percent value", false);
				pieLabelDisplay_01.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_01);
				mainBox.add(createHorizontalFields(INDENT_AREA1, pieLabelDisplay_01));
				
				pieLabelDisplay_02 = new JCheckBox("Percent value of slice", false);
				pieLabelDisplay_02.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_02);
				mainBox.add(createHorizontalFields(INDENT_AREA1, pieLabelDisplay_02));
				
				pieLabelDisplay_03 = new JCheckBox("Absolute (true) value of slice", false);
				pieLabelDisplay_03.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_03);
				mainBox.add(createHorizontalFields(INDENT_AREA1, pieLabelDisplay_03));
				
				// List position is the value stored in the model (getSelectedIndex is saved), e.g.
				// "0.0%" is index 3. The ring-total list uses the same 15 entries in the same
				// order, so indexes mean the same in both.
				cmbPieSliceFormat = new JComboBox();

				cmbPieSliceFormat.setEditable(false);
				cmbPieSliceFormat.setMaximumRowCount(5);
				cmbPieSliceFormat.addItem("General");
				cmbPieSliceFormat.addItem("0");
				cmbPieSliceFormat.addItem("0%");
				cmbPieSliceFormat.addItem("0.0%");
				cmbPieSliceFormat.addItem("0.00%");
				
				cmbPieSliceFormat.addItem("$0.00");
				cmbPieSliceFormat.addItem("$0");
				cmbPieSliceFormat.addItem("0K");
				cmbPieSliceFormat.addItem("$0K");
				cmbPieSliceFormat.addItem("0M");
				cmbPieSliceFormat.addItem("$0M");
				cmbPieSliceFormat.addItem("0B");
				cmbPieSliceFormat.addItem("$0B");
				cmbPieSliceFormat.addItem("0T");
				cmbPieSliceFormat.addItem("$0T");
				
				mainBox.add(createHorizontalFields(INDENT_AREA, new JLabel("Format:"), SPACER, cmbPieSliceFormat));			
				
				// initializeStateGeneralTab dereferences every tab-0 control, so it must run after
				// all of them have been created above.
				initializeStateGeneralTab();  // initialize controls to model state
				break;
			case 1 :
				lblPieTilt = new JLabel("Pie Tilt:");
				mainBox.add(createHorizontalFields(INDENT_AREA, lblPieTilt));
				// Tilt runs 0 to 100; the "Vertical" and "Horizontal" captions sit at 10 and 85
				// purely as text positions.
				sliderPieTilt = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
				sliderPieTilt.setMajorTickSpacing(10);
				sliderPieTilt.setMinorTickSpacing(5);
				sliderPieTilt.setPaintTicks(true);
				
				labelTable = new Hashtable();
				labelTable.put(new Integer(10), new JLabel("Vertical"));
				labelTable.put(new Integer(85), new JLabel("Horizontal"));
				sliderPieTilt.setLabelTable(labelTable);
				sliderPieTilt.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA, sliderPieTilt));
				
				lblPieDepth = new JLabel("Pie Depth:");
				mainBox.add(createHorizontalFields(INDENT_AREA, lblPieDepth));
				sliderPieDepth = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
				sliderPieDepth.setMajorTickSpacing(10);
				sliderPieDepth.setMinorTickSpacing(5);
				sliderPieDepth.setPaintTicks(true);
				
				labelTable = new Hashtable();
				labelTable.put(new Integer(5), new JLabel("Thin"));
				labelTable.put(new Integer(95), new JLabel("Thick"));
				sliderPieDepth.setLabelTable(labelTable);
				sliderPieDepth.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA, sliderPieDepth));
				
				lblPieRotate = new JLabel("Pie Rotation:");
				mainBox.add(createHorizontalFields(INDENT_AREA, lblPieRotate));
				// No label table is set, so Swing draws numeric labels every major tick: 0, 90,
				// 180, 270 and 360.
				sliderPieRotate = new JSlider(JSlider.HORIZONTAL, 0, 360, 0);
				sliderPieRotate.setMajorTickSpacing(90);
				sliderPieRotate.setMinorTickSpacing(45);
				sliderPieRotate.setPaintTicks(true);
				sliderPieRotate.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA, sliderPieRotate));
				
				DetachSliceCheckbox = new JCheckBox("Detach selected slice:");
				DetachSliceCheckbox.addItemListener(this);
				mainBox.add(createHorizontalFields(INDENT_AREA, DetachSliceCheckbox));

				// The detach slider starts at 1, not 0. A stored detach of 0 is shown by an
				// unticked Detach box, not by the slider value.
				sliderDetachSlice = new JSlider(JSlider.HORIZONTAL, 1, 100, 1);
				sliderDetachSlice.setMajorTickSpacing(10);
				sliderDetachSlice.setMinorTickSpacing(5);
				sliderDetachSlice.setPaintTicks(true);
				
				labelTable = new Hashtable();
				labelTable.put(new Integer(10), new JLabel("Detach"));
				labelTable.put(new Integer(90), new JLabel("Far Away"));
				sliderDetachSlice.setLabelTable(labelTable);
				sliderDetachSlice.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA, sliderDetachSlice));
								
				PieDeleteSlicesCheckbox = new JCheckBox("Delete selected pie slice");
				PieDeleteSlicesCheckbox.addItemListener(this);
				mainBox.add(createHorizontalFields(INDENT_AREA, PieDeleteSlicesCheckbox));
				
				PieRestoreAllSlicesCheckbox = new JCheckBox("Restore all pie slices");
				PieRestoreAllSlicesCheckbox.addItemListener(this);
				mainBox.add(createHorizontalFields(INDENT_AREA, PieRestoreAllSlicesCheckbox));
				
				// initialize controls to model state
				int detachValue;
				
				sliderPieRotate.setValue(m_perspective.getPieRotate());
				sliderPieTilt.setValue(m_perspective.getPieTilt());
				sliderPieDepth.setValue(m_perspective.getPieDepth());
				detachValue = m_perspective.getPieSliceDetach();
				// Zero means no slice is detached. In the else branch, setSelected(true) fires
				// itemStateChanged, which resets the slider to 1, so the stored value must be
				// applied after it. With a stored 40: the listener sets 1, then setValue restores
				// 40.
				if (detachValue == 0) {
					DetachSliceCheckbox.setSelected(false);
					sliderDetachSlice.setEnabled(false);
				} else {
					DetachSliceCheckbox.setSelected(true);
					sliderDetachSlice.setEnabled(true);
					sliderDetachSlice.setValue(detachValue);
				}
				
				PieDeleteSlicesCheckbox.setSelected(m_perspective.getPieSliceDelete());
				break;
			case 2 :

				lblHoleSize = new JLabel("Ring Pie Hole Size:");
				mainBox.add(createHorizontalFields(INDENT_AREA, lblHoleSize));
				// Initial value 1 is replaced by the model's ring size a few lines below.
				sliderPieHoleSize = new JSlider(JSlider.HORIZONTAL, 0, 100, 1);
				sliderPieHoleSize.setMajorTickSpacing(10);
				sliderPieHoleSize.setMinorTickSpacing(5);
				sliderPieHoleSize.setPaintTicks(true);
			
				labelTable = new Hashtable();
				labelTable.put(new Integer(10), new JLabel("Solid Disk"));
				labelTable.put(new Integer(85), new JLabel("Empty Shell"));
				sliderPieHoleSize.setLabelTable(labelTable);
				sliderPieHoleSize.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA, sliderPieHoleSize));
			
				PieRingTotalDisplayCheckbox = new JCheckBox("Show Ring Pie Total");
				PieRingTotalDisplayCheckbox.addItemListener(this);
				mainBox.add(createHorizontalFields(INDENT_AREA, PieRingTotalDisplayCheckbox));
				
				cmbRingTotalFormat = new JComboBox();

				cmbRingTotalFormat.setEditable(false);
				cmbRingTotalFormat.setMaximumRowCount(5);
				cmbRingTotalFormat.addItem("General");
				cmbRingTotalFormat.addItem("0");
				cmbRingTotalFormat.addItem("0%");
				cmbRingTotalFormat.addItem("0.0%");
				cmbRingTotalFormat.addItem("0.00%");
				
				cmbRingTotalFormat.addItem("$0.00");
				cmbRingTotalFormat.addItem("$0");
				cmbRingTotalFormat.addItem("0K");
				cmbRingTotalFormat.addItem("$0K");
				cmbRingTotalFormat.addItem("0M");
				cmbRingTotalFormat.addItem("$0M");
				cmbRingTotalFormat.addItem("0B");
				cmbRingTotalFormat.addItem("$0B");
				cmbRingTotalFormat.addItem("0T");
				cmbRingTotalFormat.addItem("$0T");
				
				mainBox.add(createHorizontalFields(INDENT_AREA1, new JLabel("Format:"), SPACER, cmbRingTotalFormat));			

				sliderPieHoleSize.setValue(m_perspective.getPieRingSize());
				// Selecting the box fires the listener, which enables the format list. Leaving it
				// unselected fires no event because it starts unselected, so the else branch must
				// disable the list itself.
				PieRingTotalDisplayCheckbox.setSelected(m_perspective.getPieRingTotalDisplay());
				if ( m_perspective.getPieRingTotalDisplay() ) {
					// An out-of-range stored format index falls back to 0, as on the General page.
					try { cmbRingTotalFormat.setSelectedIndex(m_perspective.getPieRingTotalFormat()); } catch (IllegalArgumentException iae) { cmbRingTotalFormat.setSelectedIndex(0); } 	
				} else {
					try { cmbRingTotalFormat.setSelectedIndex(0); } catch (IllegalArgumentException iae) {};
					cmbRingTotalFormat.setEnabled(false);
				}
				
				break;
			case 3 :
				lblPiesPerRow = new JLabel("Pies Per Row:");
				mainBox.add(createHorizontalFields(INDENT_AREA, lblPiesPerRow));
				// Range 1 to 11 with major spacing 2 gives labels 1, 3, 5, 7, 9 and 11, counted
				// from the minimum.
				sliderPiesPerRow = new JSlider(JSlider.HORIZONTAL, 1, 11, 2);
				sliderPiesPerRow.setMajorTickSpacing(2);
				sliderPiesPerRow.setMinorTickSpacing(1);
				sliderPiesPerRow.setPaintTicks(true);
				sliderPiesPerRow.setPaintLabels(true);
				mainBox.add(createHorizontalFields(INDENT_AREA, sliderPiesPerRow));
				sliderPiesPerRow.setValue(m_perspective.getPiesPerRow());	// initialize controls to model state
				
				break;
			case 4 :
				boolean		legendChkBox;
				
				showLegendCheckbox = new JCheckBox("Show legend");
				showLegendCheckbox.addItemListener(this);
				mainBox.add(createHorizontalFields(INDENT_AREA, showLegendCheckbox));
				
				useSeriesShapesCheckbox = new JCheckBox("Use marker shapes on legend");
				mainBox.add(createHorizontalFields(INDENT_AREA1, useSeriesShapesCheckbox));
				
				legendReverseCheckbox = new JCheckBox("Reverse order of legend");
				mainBox.add(createHorizontalFields(INDENT_AREA1, legendReverseCheckbox));
				
				squareMarkersCheckbox = new JCheckBox("Square markers");
				mainBox.add(createHorizontalFields(INDENT_AREA1, squareMarkersCheckbox));
				
				textLocationLabel = new JLabel("Text location:");
				mainBox.add(createHorizontalFields(INDENT_AREA, textLocationLabel));
				
				textLocation_Group = new ButtonGroup();  
							
				// Create the mutually exclusive choices.
				textLocation_00 = new JCheckBox("Right side of marker", false);
				textLocation_Group.add(textLocation_00);
				mainBox.add(createHorizontalFields(INDENT_AREA1, textLocation_00));
				textLocation_01 = new JCheckBox("Left side of marker", false);
				textLocation_Group.add(textLocation_01);
				mainBox.add(createHorizontalFields(INDENT_AREA1, textLocation_01));
				textLocation_02 = new JCheckBox("Below marker", false);
				textLocation_Group.add(textLocation_02);
				mainBox.add(createHorizontalFields(INDENT_AREA1, textLocation_02));
				textLocation_03 = new JCheckBox("Above marker", false);
				textLocation_Group.add(textLocation_03);
				mainBox.add(createHorizontalFields(INDENT_AREA1, textLocation_03));
				textLocation_04 = new JCheckBox("On top of marker", false);
				textLocation_Group.add(textLocation_04);
				mainBox.add(createHorizontalFields(INDENT_AREA1, textLocation_04));
				
				// initialize controls to model state
				showLegendCheckbox.setSelected(m_perspective.getLegendDisplay());
				legendChkBox = showLegendCheckbox.isSelected();

				useSeriesShapesCheckbox.setEnabled(legendChkBox);
				legendReverseCheckbox.setEnabled(legendChkBox);
				squareMarkersCheckbox.setEnabled(legendChkBox);
				textLocation_00.setEnabled(legendChkBox);
				textLocation_01.setEnabled(legendChkBox);
				textLocation_02.setEnabled(legendChkBox);
				textLocation_03.setEnabled(legendChkBox);
				textLocation_04.setEnabled(legendChkBox);
				if ( legendChkBox ) {
					useSeriesShapesCheckbox.setSelected(m_perspective.getUseSeriesShapes());
					legendReverseCheckbox.setSelected(m_perspective.getLegendReverse());
					squareMarkersCheckbox.setSelected(m_perspective.getSquareMarkers());
				
					int markerPosition = m_perspective.getLegendMarkerPosition();
					
					// Positions 0 to 4 select textLocation_00 to _04, while Apply saves LegendObj
					// constants. A round trip restores the same box only when LEFT_OF_TEXT,
					// RIGHT_OF_TEXT, ABOVE_TEXT, BELOW_TEXT and UNDER_TEXT equal 0 to 4 in that
					// order.
					switch ( markerPosition ) {
						case 0:
							textLocation_Group.setSelected(textLocation_00.getModel(), true);							
							break;
						case 1: 
							textLocation_Group.setSelected(textLocation_01.getModel(), true);
							break; 
						case 2: 
							textLocation_Group.setSelected(textLocation_02.getModel(), true);
							break;
						case 3: 
							textLocation_Group.setSelected(textLocation_03.getModel(), true);
							break;
						case 4: 
							textLocation_Group.setSelected(textLocation_04.getModel(), true);
							break;
					}
				}			
				break;
			case 5 :
				
				reverseSeriesCheckbox = new JCheckBox("Reverse order of Series");
				mainBox.add(createHorizontalFields(INDENT_AREA, reverseSeriesCheckbox));
				reverseGroupsCheckbox = new JCheckBox("Reverse order of Groups");
				mainBox.add(createHorizontalFields(INDENT_AREA, reverseGroupsCheckbox));
				
				// initialize controls to model state
				reverseSeriesCheckbox.setSelected(m_perspective.getReverseSeries());
				reverseGroupsCheckbox.setSelected(m_perspective.getReverseGroups());
				break;
			default :
				break;
		}
		
		// Every page gets its own Apply button, all handled by this frame. The strut, button row
		// and glue added below must stay in this order, because actionPerformed locates the button
		// by position.
		UniversalApplyButton = new JButton("Apply");
		UniversalApplyButton.addActionListener(this);
		aBox = Box.createHorizontalBox();
		aBox.add(Box.createHorizontalGlue());
		aBox.add(UniversalApplyButton);
		aBox.add(Box.createHorizontalGlue());

		mainBox.add(Box.createVerticalStrut(SPACER));
		mainBox.add(aBox);
		mainBox.add(Box.createVerticalGlue());

		return mainBox;
	}
	
	/**
	 * Indents one component by a horizontal strut of the given width; trailing glue keeps it
	 * pushed to the left.
	 */
	protected Box createHorizontalFields(int indent, Component comp) {
		Box 			aBox;
		aBox = Box.createHorizontalBox();
		aBox.add(Box.createHorizontalStrut(indent));
		aBox.add(comp);
		aBox.add(Box.createHorizontalGlue());
		return aBox;
	}
	
	/**
	 * Uses a rigid area, so the indent sets both a width and a minimum height (e.g. INDENT_AREA1
	 * gives 20 by 5), and top-aligns the component.
	 */
	protected Box createHorizontalFields(Dimension indent, JComponent comp) {
		Box 			aBox;
		aBox = Box.createHorizontalBox();
		aBox.add(Box.createRigidArea(indent));
		aBox.add(comp);
		aBox.add(Box.createHorizontalGlue());
		comp.setAlignmentY(Component.TOP_ALIGNMENT);
		return aBox;
	}
	
	/**
	 * Lays out two components separated by a strut, as in "Format:", 5 pixels, then the format
	 * list; both are top-aligned.
	 */
	protected Box createHorizontalFields(Dimension indent, JComponent comp1, int spacer, JComponent comp2) {
		Box 			aBox;
		aBox = Box.createHorizontalBox();
		aBox.add(Box.createRigidArea(indent));
		aBox.add(comp1);
		aBox.add(Box.createHorizontalStrut(spacer));
		aBox.add(comp2);
		aBox.add(Box.createHorizontalGlue());
		comp1.setAlignmentY(Component.TOP_ALIGNMENT);
		comp2.setAlignmentY(Component.TOP_ALIGNMENT);
		return aBox;
	}
	
	/**
	 * Writes only the current tab's controls, chosen by m_currTabIndex; changes on other pages
	 * wait for their own Apply.
	 */
	protected void UniversalApplyButton_Action() {
		
		ButtonModel selected;
		
		switch ( m_currTabIndex ) {
			
			case 0:
				
				// With labels switched off, only feeler display 0 is written; the stored label
				// choice and format stay as they were.
				if ( PieFeelerTextDisplay_Control.isSelected() ) {
					selected = PieFeelerTextDisplay_Group.getSelection();
					
					if (selected.equals(chkPieFeelerTextDisplay_01.getModel())) {
						m_perspective.setPieFeelerTextDisplay(1);
					} else if (selected.equals(chkPieFeelerTextDisplay_02.getModel())) {
					 	m_perspective.setPieFeelerTextDisplay(2);
					} else if (selected.equals(chkPieFeelerTextDisplay_03.getModel())) {
						m_perspective.setPieFeelerTextDisplay(3);
					}
					
					boolean setFormat = false;
					selected = pieLabelDisplay_Group.getSelection();
					// Inverse of the load mapping: _00 writes 2, _01 writes 3, _02 writes 1, _03
					// writes 0. The format index is saved only for the three choices that show a
					// number.
					if (selected.equals(pieLabelDisplay_00.getModel())) {
						m_perspective.setPieLabelDisplay(2);
					} else if (selected.equals(pieLabelDisplay_01.getModel())) {
					 	m_perspective.setPieLabelDisplay(3);
					 	setFormat = true;
					} else if (selected.equals(pieLabelDisplay_02.getModel())) {
						m_perspective.setPieLabelDisplay(1);
						setFormat = true;
					} else if (selected.equals(pieLabelDisplay_03.getModel())) {
						m_perspective.setPieLabelDisplay(0);
						setFormat = true;
					}
					
					if ( setFormat )
						m_perspective.setPieFeelerTextFormat(cmbPieSliceFormat.getSelectedIndex());
					
				} else
					m_perspective.setPieFeelerTextDisplay(0);
				
				break;
				
			case 1:
				
				// set pie-wide attributes
				m_perspective.setPieTilt(sliderPieTilt.getValue());
				m_perspective.setPieRotate(sliderPieRotate.getValue());
				m_perspective.setPieDepth(sliderPieDepth.getValue());
				
				// if detach is checked, move slice on selected pie
				if ( DetachSliceCheckbox.isSelected() ) {
					int					selectionCount;
					// With several slices selected, only the slider value is passed. With exactly
					// one, its series and group are passed too, provided both ids are
					// non-negative. With none, the detach is left unchanged.
					selectionCount = m_perspective.getSelectionSize();
					if ( selectionCount > 0 ) {
						IdentObj selectionID = m_perspective.getSelectionID();
						if (selectionCount > 1) 
							m_perspective.setPieSliceDetach(sliderDetachSlice.getValue());
						else
							if ( selectionID.getSeriesID() >= 0 && selectionID.getGroupID() >= 0 )
								m_perspective.setPieSliceDetach(selectionID.getSeriesID(), selectionID.getGroupID(), sliderDetachSlice.getValue());
					}
				}
	
				// The delete flag is written on every Apply; restoreAllSlices runs afterwards, so
				// Restore acts on the state just written. The Restore box stays ticked after
				// Apply.
				m_perspective.setPieSliceDelete(PieDeleteSlicesCheckbox.isSelected());
				if ( PieRestoreAllSlicesCheckbox.isSelected() )
					m_perspective.restoreAllSlices();
				
				break;
				
			case 2:
			
				m_perspective.setPieRingSize(sliderPieHoleSize.getValue());
				m_perspective.setPieRingTotalDisplay(PieRingTotalDisplayCheckbox.isSelected());
				// The ring format is saved only while the total is shown; otherwise the stored
				// format is left as is.
				if ( PieRingTotalDisplayCheckbox.isSelected() )
					m_perspective.setPieRingTotalFormat(cmbRingTotalFormat.getSelectedIndex());
				
				break;
				
			case 3:
			
				// set pies-per-row
				m_perspective.setPiesPerRow(sliderPiesPerRow.getValue());
				
				break;
				
			case 4:
				m_perspective.setLegendDisplay(showLegendCheckbox.isSelected());
								
				// Sub-options are saved only while the legend is shown. A group with no selection
				// writes no marker position.
				if ( showLegendCheckbox.isSelected() ) {
					m_perspective.setUseSeriesShapes(useSeriesShapesCheckbox.isSelected());
					m_perspective.setLegendReverse(legendReverseCheckbox.isSelected());
					m_perspective.setSquareMarkers(squareMarkersCheckbox.isSelected());
				
					selected = textLocation_Group.getSelection();
					if ( selected != null ) {
						if (selected.equals(textLocation_00.getModel())) 
							m_perspective.setLegendMarkerPosition(LegendObj.LEFT_OF_TEXT);
						else if (selected.equals(textLocation_01.getModel()))
							m_perspective.setLegendMarkerPosition(LegendObj.RIGHT_OF_TEXT);
						else if (selected.equals(textLocation_02.getModel()))
							m_perspective.setLegendMarkerPosition(LegendObj.ABOVE_TEXT);
						else if (selected.equals(textLocation_03.getModel()))
							m_perspective.setLegendMarkerPosition(LegendObj.BELOW_TEXT);
						else if (selected.equals(textLocation_04.getModel()))
							m_perspective.setLegendMarkerPosition(LegendObj.UNDER_TEXT);
					}
				}
				
				break;
				
			case 5:
				
				// set reverse order attributes
				m_perspective.setReverseSeries(reverseSeriesCheckbox.isSelected());
				m_perspective.setReverseGroups(reverseGroupsCheckbox.isSelected());
				
				break;
				
			default:
			
				break;
			
		}
	}
	
	/**
	 * Loads tab 0 from the model, starting from format "General" disabled. Selecting the control
	 * box can fire itemStateChanged, which does similar work; the lines after it repeat that work
	 * with the stored values, so the result does not depend on whether the event fired.
	 */
	protected void initializeStateGeneralTab() {
		
		int 					FeelerDisplay, LabelDisplay;
		
		cmbPieSliceFormat.setSelectedIndex(0);
		cmbPieSliceFormat.setEnabled(false);
 
		FeelerDisplay =  m_perspective.getPieFeelerTextDisplay();
		LabelDisplay = m_perspective.getPieLabelDisplay();
		
		PieFeelerTextDisplay_Control.setSelected(FeelerDisplay != 0);
		
		 chkPieFeelerTextDisplay_01.setSelected((FeelerDisplay != 0));
		 chkPieFeelerTextDisplay_01.setEnabled((FeelerDisplay != 0));
		 chkPieFeelerTextDisplay_02.setSelected((FeelerDisplay != 0));
		 chkPieFeelerTextDisplay_02.setEnabled((FeelerDisplay != 0));
		 chkPieFeelerTextDisplay_03.setSelected((FeelerDisplay != 0));
		 chkPieFeelerTextDisplay_03.setEnabled((FeelerDisplay != 0));
		 pieLabelDisplay_00.setSelected((FeelerDisplay != 0));
		 pieLabelDisplay_00.setEnabled((FeelerDisplay != 0));
		 pieLabelDisplay_01.setSelected((FeelerDisplay != 0));
		 pieLabelDisplay_01.setEnabled((FeelerDisplay != 0));
		 pieLabelDisplay_02.setSelected((FeelerDisplay != 0));
		 pieLabelDisplay_02.setEnabled((FeelerDisplay != 0));
		 pieLabelDisplay_03.setSelected((FeelerDisplay != 0));
		 pieLabelDisplay_03.setEnabled((FeelerDisplay != 0));
		
		// Same mapping as in itemStateChanged: feeler codes 1 to 3 pick boxes _01 to _03, and
		// label codes 0, 1, 2, 3 pick _03, _02, _00, _01.
		if ( FeelerDisplay != 0 ) {
			
			switch ( FeelerDisplay ) {
				case 1 :
					PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_01.getModel(), true);
					break;
					
				case 2 :
					PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_02.getModel(), true);
					break;
					
				case 3 :
					PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_03.getModel(), true);
					break;
			}
			
			
			
			switch ( LabelDisplay ) {
				case 0 :
					pieLabelDisplay_Group.setSelected(pieLabelDisplay_03.getModel(), true);
					break;
					
				case 1 :
					pieLabelDisplay_Group.setSelected(pieLabelDisplay_02.getModel(), true);
					break;
					
				case 2 :
					pieLabelDisplay_Group.setSelected(pieLabelDisplay_00.getModel(), true);
					break;
					
				case 3 :
					pieLabelDisplay_Group.setSelected(pieLabelDisplay_01.getModel(), true);
					break;
			}
			
			
			switch ( LabelDisplay ) {
				case 0 :
				case 1 :
				case 3 :
					cmbPieSliceFormat.setEnabled(true);
					// Only codes 0, 1 and 3 enable the format list; an out-of-range stored index
					// falls back to "General".
					try { cmbPieSliceFormat.setSelectedIndex(m_perspective.getPieFeelerTextFormat()); } catch (IllegalArgumentException iae) { cmbPieSliceFormat.setSelectedIndex(0); } 	
					break;
			}
		}
	}
	
	
	/**
	 * Icon tiles are 24x24 pixels. The pie tool's six icons lie in tile columns 36 to 41 of the
	 * strip, so TAB_IMAGE_LOC holds their x offsets (864 to 984).
	 */
	private static int TAB_HEIGHT		= 24;
	private static int TAB_WIDTH 		= 24;
	private static int [] TAB_IMAGE_LOC	= {36 * TAB_WIDTH,   37 * TAB_WIDTH,     38 * TAB_WIDTH,
		   							   39 * TAB_WIDTH,   40 * TAB_WIDTH,     41 * TAB_WIDTH};
	/**
	 * Titles in tab order; their count sets how many pages the constructor builds, and their
	 * indexes must match the cases in computePieToolView and UniversalApplyButton_Action.
	 */
	private static String [] CATEGORY_TITLE	= {"General", "Look", "Ring", "Multi", "Legend", "Order"};
	private static int NUM_CATEGORY		= CATEGORY_TITLE.length;
	/**
	 * Fixed preferred size reported by getPreferredSize, whatever the content.
	 */
	private static int CONTROL_WIDTH	= 288;
	private static int CONTROL_HEIGHT	= 255;
	private static int SPACER			= 5;
	private static int INDENT_STRUT		= 5;
	/**
	 * INDENT_AREA indents top-level rows by 5 pixels; INDENT_AREA1 indents nested options by 20
	 * pixels so they sit under their parent box.
	 */
	private static Dimension INDENT_AREA	= new Dimension(INDENT_STRUT, INDENT_STRUT);
	private static Dimension INDENT_AREA1	= new Dimension(20, INDENT_STRUT);
}
