/*
 * Builds a six-tab Swing panel that edits the pie and ring settings of a Perspective and writes
 * them back only when an Apply action runs. The constructor calls computePieToolView once per tab.
 * Each call creates that tab's controls, fills them from the perspective and ends the tab with its
 * own Apply button. itemStateChanged keeps dependent controls enabled, selected or reset as
 * checkboxes change, and it also fires while tabs are being filled because listeners are
 * registered first. m_currTabIndex is the shared state: stateChanged keeps it on the selected tab,
 * and UniversalApplyButton_Action writes only that tab's controls. The action can be started from
 * a tab's button or from the external button passed to setOKButton.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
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
import java.util.Hashtable;

import tdg.LegendObj;
import tdg.PFJEditor;
import tdg.Perspective;
import tdg.PerspectiveBase;
import tdg.draw.IdentObj;

	/***********************************************************************/
	public class XLW_PieTool extends JPanel 
										 implements ItemListener, ChangeListener, ActionListener
	{
		/**
		 * Chart settings read by every tab builder and by the slice-label checkbox handler, and
		 * written by UniversalApplyButton_Action through its PerspectiveBase view.
		 */
		protected Perspective m_perspective;

		// tab strip with one panel per category
		protected JTabbedPane m_categoryTabs;
		/**
		 * Index of the selected tab, or -1 when the tab pane reports no selection. Only this tab
		 * shows a text title, and only its controls are written on Apply.
		 */
		protected int m_currTabIndex;

		// "General" controls (pie and donut charts)
		protected JCheckBox showPieTitles;
		/**
		 * Master checkbox for slice labels. When it is off, Apply stores feeler display 0 and
		 * ignores the two button groups below.
		 */
		protected JCheckBox PieFeelerTextDisplay_Control;
		protected JCheckBox chkPieFeelerTextDisplay_01;
		protected JCheckBox chkPieFeelerTextDisplay_02;
		protected JCheckBox chkPieFeelerTextDisplay_03;
		/**
		 * Apply maps these four buttons to label display codes 2, 3, 1 and 0, in that order. The
		 * readers of the perspective use the inverse mapping.
		 */
		protected JCheckBox pieLabelDisplay_00;
		protected JCheckBox pieLabelDisplay_01;
		protected JCheckBox pieLabelDisplay_02;
		protected JCheckBox pieLabelDisplay_03;
		/**
		 * Its selected index, 0 to 14, is stored directly as the feeler text format code, so item
		 * order is part of the stored format.
		 */
		protected JComboBox cmbPieSliceFormat;
		protected ButtonGroup PieFeelerTextDisplay_Group;
		protected ButtonGroup pieLabelDisplay_Group;
		
		// "Look" controls (pie and donut charts)
		protected JSlider sliderPieRotate, sliderPieTilt, sliderPieDepth;
		/**
		 * Runs from 1 to 100. A stored detach value of 0 means no detached slice and is shown by
		 * clearing DetachSliceCheckbox instead.
		 */
		protected JSlider sliderDetachSlice;
		protected JCheckBox DetachSliceCheckbox;
		protected JCheckBox PieRestoreAllSlicesCheckbox;
		protected JCheckBox PieDeleteSlicesCheckbox;
		protected JLabel lblPieRotate, lblPieTilt, lblPieDepth;

		// "Ring" controls
		protected JSlider sliderPieHoleSize;
		/**
		 * When cleared, cmbRingTotalFormat is reset to index 0 and disabled, and Apply leaves the
		 * stored ring total format untouched.
		 */
		protected JCheckBox PieRingTotalDisplayCheckbox;
		protected JComboBox cmbRingTotalFormat;
		protected JLabel lblHoleSize;

		// "Multiple Pies" controls
		protected JLabel lblPiesPerRow;
		/**
		 * Runs from 1 to 11; its value is stored unchanged as pies per row.
		 */
		protected JSlider sliderPiesPerRow;
	
		// "Legend" controls
		protected JCheckBox showLegendCheckbox;
		protected JCheckBox useSeriesShapesCheckbox;
		protected JCheckBox legendReverseCheckbox;
		protected JCheckBox squareMarkersCheckbox;
		/**
		 * Grouped so that at most one text location is chosen. Apply turns each button into a
		 * LegendObj marker position constant.
		 */
		protected JCheckBox textLocation_00;
		protected JCheckBox textLocation_01;
		protected JCheckBox textLocation_02;
		protected JCheckBox textLocation_03;
		protected JCheckBox textLocation_04;
		protected ButtonGroup textLocation_Group;
		protected JLabel textLocationLabel;
		
		// "Order" controls
		protected JCheckBox reverseSeriesCheckbox;
		protected JCheckBox reverseGroupsCheckbox;

		private transient Image tabImages;

		/** Creates the pie tool panel */
		public XLW_PieTool(String toolTitle, PFJEditor p) {
			// save a copy of the Perspective
			m_perspective = p.getTDGChart();

			// copy just the tool icons (the Tabs.gif file contains the main TDG tools)
			Image tdgImage = p.getTDGImage("Tabs.gif");

			// set up the strip of tabbed panels
			m_categoryTabs = new JTabbedPane();
			// Each tab icon is cropped from row 3 of Tabs.gif with a 3-pixel inset. For tab i the
			// crop starts at x = 24*(36+i)+3 and y = 24*3+3 = 75 and is 21 by 21 pixels; tab 0
			// starts at x = 867, tab 5 at x = 987. Tabs are added with a null title, so they show
			// only the icon until stateChanged labels them.
			Image tempImage = null;

			// loop through the categories to create each tab's view
			for (int i = 0; i < NUM_CATEGORY; i++)
			{
				// first build the controls for this category
				Box Box_PieTool = computePieToolView(i);

				// next is the filtering code to extract the needed image part
				tempImage = this.createImage(new FilteredImageSource(tdgImage.getSource(),
													new CropImageFilter(
															TAB_IMAGE_LOC[i] + 3,
															TAB_HEIGHT*3 + 3,
															TAB_WIDTH  - 3,
															TAB_HEIGHT - 3)
											  ));

				// now create each panel in the tab strip
				m_categoryTabs.addTab(null, new ImageIcon(tempImage),
										Box_PieTool, CATEGORY_TITLE[i]);
			}

			// the highlighted tab should be the General panel
			m_currTabIndex  = 0;
			// Tab 0 is selected before the change listener is attached, so this first selection
			// does not reach stateChanged. Tab 0's title is therefore set by hand on the next
			// line.
			m_categoryTabs.setSelectedIndex(m_currTabIndex);
			// highlighted tab should show label (other tabs just have icons)
			m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
			// monitor selection of tabs so that labels are changed
			m_categoryTabs.addChangeListener(this);

			// place all "components" onto the window's content pane
			this.setLayout( new java.awt.BorderLayout() );
			// The tab strip fills the panel; the panel's own size comes from getPreferredSize.
			this.add(m_categoryTabs, BorderLayout.CENTER);
		}

		///////////////////////////////////////////////////////////////////
		// static constants

		private static int TAB_HEIGHT = 24;
		/**
		 * Static fields initialize in textual order, so TAB_HEIGHT and TAB_WIDTH must stay above
		 * TAB_IMAGE_LOC, which is computed from them.
		 */
		private static int TAB_WIDTH = 24;

		/**
		 * Left edges of the six tab icons in Tabs.gif: columns 36 to 41 of a 24-pixel grid, giving
		 * 864 to 984 before the 3-pixel inset.
		 */
		private static int[] TAB_IMAGE_LOC = {
														TAB_WIDTH * 36,
														TAB_WIDTH * 37,
														TAB_WIDTH * 38,
														TAB_WIDTH * 39,
														TAB_WIDTH * 40,
														TAB_WIDTH * 41
											  };
		
		/**
		 * The index of each title is the case number used by computePieToolView and
		 * UniversalApplyButton_Action, so reordering titles means reordering both switches.
		 */
		private static String[] CATEGORY_TITLE = {
														 "General",
														 "Look",
														 "Ring",
														 "Multi",
														 "Legend",
														 "Order",
												  };
	
		/**
		 * Six here. The constructor builds this many tabs and reads TAB_IMAGE_LOC with the same
		 * index, so the two arrays must stay the same length.
		 */
		private static int NUM_CATEGORY = CATEGORY_TITLE.length;
		//////////////////////////////////////////////////////////////////
		
		// the tab panes don't report a preferred size; choose a reasonable one
		
		private static int CONTROL_WIDTH = 288;
		/**
		 * Fixed size of the panel in pixels.
		 */
		private static int CONTROL_HEIGHT = 255;

		/**
		 * Always returns 288 by 255, whatever the tabs' contents need.
		 */
		public Dimension getPreferredSize() {
			return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
		}

		///////////////////////////////////////////////////////////////////
		
		// controlling application (via PFJEditor) can directly update the one button
		
		public void setOKButton(JButton b) {
			// Lets the host attach its own button. The listener applies only while this panel is
			// on screen, so a hidden pie tool never writes settings. It applies whichever tab
			// m_currTabIndex names.
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					if (XLW_PieTool.this.isShowing()) {
						XLW_PieTool.this.UniversalApplyButton_Action();
					}
				}
			});
		}

		///////////////////////////////////////////////////////////////////
		// method for ChangeListener interface

		public void stateChanged(ChangeEvent c) {
			// tab has been changed; highlighted one gets label (other don't)
			if (m_currTabIndex != -1)
				m_categoryTabs.setTitleAt(m_currTabIndex, "");
			// Clears the old tab's title first, then labels the newly selected one. This keeps
			// exactly one visible label, or none when the index is -1.
			m_currTabIndex = m_categoryTabs.getSelectedIndex();
			if (m_currTabIndex != -1)
				m_categoryTabs.setTitleAt(m_currTabIndex, CATEGORY_TITLE[m_currTabIndex]);
			// Revalidates because the tab titles change width.
			this.validate();
		}

		//////////////////////////////////////////////////////////////////

		public void actionPerformed (ActionEvent e) {
			// Every tab's Apply button reports here, because computePieToolView registers this
			// panel on each of them.
			Object sourceButton = e.getSource();
			Box currentTabLayout = (Box) m_categoryTabs.getSelectedComponent();
			// Each tab ends with a strut, the Apply row and then vertical glue, so the Apply row
			// is at count-2. Inside that row, index 0 is glue, 1 is the button and 2 is glue.
			// Changing the tail of computePieToolView breaks this lookup.
			int numComps = currentTabLayout.getComponentCount();

			// each tab has different layout; find Box that contains the Apply button
			Container myOkLayout = (Container) currentTabLayout.getComponent(numComps-2);

			// now see if the button that was pressed is the "Apply" button
			Component okButton = myOkLayout.getComponent(1);

			// Only the selected tab's Apply button triggers a write.
			if (sourceButton == okButton) {
				UniversalApplyButton_Action();
			}
		}

		///////////////////////////////////////////////////////////////////
		// ItemListener interface method
		///////////////////////////////////////////////////////////////////

		public void itemStateChanged(ItemEvent e)
		{
			// Branches on which checkbox changed. During construction, fields of tabs not yet
			// built are still null and never match the source. Only one branch runs per event.
			Object i = e.getSource();
			
			// gray out the other buttons that are associated with the "Show Legend" checkbox
			if (i == showLegendCheckbox) {
				boolean showL  = showLegendCheckbox.isSelected();		// don't check just e.getStateChange()
				// These follow the current selection rather than the event type. This branch also
				// runs when tab 4 is filled, through showLegendCheckbox.setSelected.
				useSeriesShapesCheckbox.setEnabled(showL);
				legendReverseCheckbox.setEnabled(showL);
				squareMarkersCheckbox.setEnabled(showL);
				textLocation_00.setEnabled(showL);
				textLocation_01.setEnabled(showL);
				textLocation_02.setEnabled(showL);
				textLocation_03.setEnabled(showL);
				textLocation_04.setEnabled(showL);
			}

			// only allow ring pie total display format to be set if ring total is shown
			// if ring total is hidden, set format index to zero
			else if (i == PieRingTotalDisplayCheckbox) {
				// Turning the ring total on only re-enables the combo and keeps whatever index it
				// had.
				if (PieRingTotalDisplayCheckbox.isSelected()) {
					cmbRingTotalFormat.setEnabled(true);
				}
				else {
					try {
						// Index 0 ("General") always exists among the 15 items, so the catch is
						// only a guard.
						cmbRingTotalFormat.setSelectedIndex(0);
					}catch (IllegalArgumentException exc) { }
					cmbRingTotalFormat.setEnabled(false);
				}
			}

			// Pie slice number format can ONLY be set on certain options
			// Disable the format for the "Slice label" option
			else if (	(i == pieLabelDisplay_00) ||
						(i == pieLabelDisplay_01) ||
						(i == pieLabelDisplay_02) ||
						(i == pieLabelDisplay_03)
				 )
			{
				// Every label choice except "Slice label" shows a number, so only that one
				// disables the format combo.
				this.cmbPieSliceFormat.setEnabled(i != pieLabelDisplay_00);
			}

			// follow the main checkbox with all label options;
			// if checkbox is checked, restore the choices from the perspective
			else if (i == PieFeelerTextDisplay_Control) {
				// Turning the master on or off drives all seven sub-checkboxes. Turning it on then
				// restores the perspective's choices.
				boolean PieDispState = PieFeelerTextDisplay_Control.isSelected();
			
				// Setting each grouped box on in turn leaves only the last one selected, so the
				// switches below choose the final button.
				chkPieFeelerTextDisplay_01.setSelected(PieDispState);
				chkPieFeelerTextDisplay_01.setEnabled(PieDispState);
			
				chkPieFeelerTextDisplay_02.setSelected(PieDispState);
				chkPieFeelerTextDisplay_02.setEnabled(PieDispState);
			
				chkPieFeelerTextDisplay_03.setSelected(PieDispState);
				chkPieFeelerTextDisplay_03.setEnabled(PieDispState);
			
				pieLabelDisplay_00.setSelected(PieDispState);
				pieLabelDisplay_00.setEnabled(PieDispState);

				pieLabelDisplay_01.setSelected(PieDispState);
				pieLabelDisplay_01.setEnabled(PieDispState);

				pieLabelDisplay_02.setSelected(PieDispState);
				pieLabelDisplay_02.setEnabled(PieDispState);

				pieLabelDisplay_03.setSelected(PieDispState);
				pieLabelDisplay_03.setEnabled(PieDispState);

				this.cmbPieSliceFormat.setEnabled(false);

				// Feeler codes 1 to 3 select the matching button. Any other code leaves the last
				// button set above selected.
				if (PieDispState) {
					// set slice value frame choices from perspective settings
					switch (m_perspective.getPieFeelerTextDisplay()) {
					case 1:
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_01.getModel(), true);
						break;
		
					case 2:
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_02.getModel(), true);
						break;

					case 3:
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_03.getModel(), true);
						break;
					}

					// set slice text frame choices from perspective settings
					switch (m_perspective.getPieLabelDisplay()) {
					case 0:
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_03.getModel(), true);
						break;
		
					case 1:
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_02.getModel(), true);
						break;

					case 2:
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_00.getModel(), true);
						break;

					case 3:
						pieLabelDisplay_Group.setSelected(pieLabelDisplay_01.getModel(), true);
						break;
					}

					// enable pie number format choice if needed
					switch (m_perspective.getPieLabelDisplay()) {
					case 1:
					case 3:
					case 0:
						cmbPieSliceFormat.setEnabled(true);
						try {
						cmbPieSliceFormat.setSelectedIndex( m_perspective.getPieFeelerTextFormat() );
						}catch (IllegalArgumentException exc) {
							cmbPieSliceFormat.setSelectedIndex(0);
						}
						break;
					}
				}
			}
			else if (i == PieDeleteSlicesCheckbox) {
				// Delete and restore cancel each other: checking delete clears restore.
				if (PieDeleteSlicesCheckbox.isSelected()) {
					PieRestoreAllSlicesCheckbox.setSelected(false);
				}
			}
			else if (i == PieRestoreAllSlicesCheckbox) {
				// Restore clears delete and detach and resets the slider. It writes detach 0 to
				// the perspective at once, before any Apply; the slices themselves are restored on
				// Apply.
				if (PieRestoreAllSlicesCheckbox.isSelected()) {
					PieDeleteSlicesCheckbox.setSelected(false);
					DetachSliceCheckbox.setSelected(false);
					m_perspective.setPieSliceDetach(0);
					sliderDetachSlice.setValue(1);
					sliderDetachSlice.setEnabled(false);
				}
			}
			else if (i == DetachSliceCheckbox) {
				// Either way the slider goes back to 1, its minimum. Turning detach on also clears
				// restore.
				boolean sliderDetachOn = DetachSliceCheckbox.isSelected();
				sliderDetachSlice.setEnabled(sliderDetachOn);
				sliderDetachSlice.setValue(1);
				if (sliderDetachOn) {
					PieRestoreAllSlicesCheckbox.setSelected(false);
				}
			}

			// Repaints so the changed enable states show.
			this.repaint();
		}

		///////////////////////////////////////////////////////////////////
		// build the controls of one tab panel
		///////////////////////////////////////////////////////////////////

		protected Box computePieToolView(int whichTabPanel)
		{
			// Builds one tab as a vertical Box. Each case creates its fields, then fills them from
			// m_perspective after adding listeners, so the listeners also run during filling.
			// Every tab, including an unknown index, gets the same Apply tail that actionPerformed
			// depends on.
			Box myTab = Box.createVerticalBox();
			Box myOkLayout = null;
			AbstractButton myButton = null;

			// Case numbers match CATEGORY_TITLE indexes.
			switch (whichTabPanel)
			{

//////////////// "General" tab

			// ===============================================================================
			case 0:

				// Shown on the General tab, but neither the tab fillers nor Apply read or write
				// it.
				showPieTitles = new JCheckBox("Show pie titles");
				myTab.add( createHorizontalFields(INDENT_AREA, showPieTitles) );

				// The listener is added before initializeStateGeneralTab runs, so setting this box
				// there also runs itemStateChanged.
				PieFeelerTextDisplay_Control = new JCheckBox("Show slice labels");		// Label main checkbox
				PieFeelerTextDisplay_Control.addItemListener(this);						// Label main checkbox
				myTab.add( createHorizontalFields(INDENT_AREA, PieFeelerTextDisplay_Control) );
				PieFeelerTextDisplay_Group = new ButtonGroup();
				// The three feeler boxes have no listener of their own; only the group's selection
				// matters on Apply.
				chkPieFeelerTextDisplay_01 = new JCheckBox("Show feeler lines & labels", false);
				PieFeelerTextDisplay_Group.add(chkPieFeelerTextDisplay_01);
				myTab.add( createHorizontalFields(INDENT_AREA1, chkPieFeelerTextDisplay_01) );
				
				chkPieFeelerTextDisplay_02 = new JCheckBox("Labels only, no feeler lines", false);
				PieFeelerTextDisplay_Group.add(chkPieFeelerTextDisplay_02);
				myTab.add( createHorizontalFields(INDENT_AREA1, chkPieFeelerTextDisplay_02) );

				chkPieFeelerTextDisplay_03 = new JCheckBox("Labels on slices", false);
				PieFeelerTextDisplay_Group.add(chkPieFeelerTextDisplay_03);
				myTab.add( createHorizontalFields(INDENT_AREA1, chkPieFeelerTextDisplay_03) );
				
				// The label buttons do have listeners, so picking one toggles the format combo at
				// once.
				pieLabelDisplay_Group = new ButtonGroup();
				pieLabelDisplay_00 = new JCheckBox("Slice label", false);
				pieLabelDisplay_00.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_00);
				myTab.add( createHorizontalFields(INDENT_AREA1, pieLabelDisplay_00) );
				
				pieLabelDisplay_01 = new JCheckBox("Slice label and percent value", false);
				pieLabelDisplay_01.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_01);
				myTab.add( createHorizontalFields(INDENT_AREA1, pieLabelDisplay_01) );
				
				pieLabelDisplay_02 = new JCheckBox("Percent value of slice", false);
				pieLabelDisplay_02.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_02);
				myTab.add( createHorizontalFields(INDENT_AREA1, pieLabelDisplay_02) );
				
				pieLabelDisplay_03 = new JCheckBox("Absolute (true) value of slice", false);
				pieLabelDisplay_03.addItemListener(this);
				pieLabelDisplay_Group.add(pieLabelDisplay_03);
				myTab.add( createHorizontalFields(INDENT_AREA1, pieLabelDisplay_03) );

				// allow user to change number format

				cmbPieSliceFormat = new JComboBox();
				// Items are added in format-code order, 0 to 14, because the index itself is
				// stored.
				cmbPieSliceFormat.setEditable(false);
				cmbPieSliceFormat.setMaximumRowCount(5);
				cmbPieSliceFormat.addItem("General");	// 0
				cmbPieSliceFormat.addItem("0");			// 1
				cmbPieSliceFormat.addItem("0%");  		// 2
				cmbPieSliceFormat.addItem("0.0%");   	// 3
				cmbPieSliceFormat.addItem("0.00%"); 	// 4
				cmbPieSliceFormat.addItem("$0.00"); 	// 5
				cmbPieSliceFormat.addItem("$0");    	// 6
				cmbPieSliceFormat.addItem("0K");
				cmbPieSliceFormat.addItem("$0K");
				cmbPieSliceFormat.addItem("0M");
				cmbPieSliceFormat.addItem("$0M");
				cmbPieSliceFormat.addItem("0B");
				cmbPieSliceFormat.addItem("$0B");
				cmbPieSliceFormat.addItem("0T");
				cmbPieSliceFormat.addItem("$0T");
				myTab.add( createHorizontalFields(
							INDENT_AREA, new JLabel("Format:"),
										 SPACER, cmbPieSliceFormat)
				);

				// Needs every General field above to exist before it runs.
				initializeStateGeneralTab();
				break;

//////////////// "Look" tab

			// ===============================================================================
			case 1:

				lblPieTilt = new JLabel("Pie Tilt:");
				myTab.add( createHorizontalFields(INDENT_AREA, lblPieTilt) );
				// Range 0 to 100 with word labels only at 10 and 85; the value is stored unchanged
				// as pie tilt.
				sliderPieTilt = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
				sliderPieTilt.setMajorTickSpacing(10);
				sliderPieTilt.setMinorTickSpacing(5);
				sliderPieTilt.setPaintTicks(true);
				// use word labels near the ends of the range
				Hashtable tiltLabels = new Hashtable();
				// A custom label table replaces numeric labels, so only these two words are
				// painted.
				tiltLabels.put( new Integer( 10 ), new JLabel("Vertical") );
				tiltLabels.put( new Integer( 85 ), new JLabel("Horizontal") );
				sliderPieTilt.setLabelTable( tiltLabels );
				sliderPieTilt.setPaintLabels(true);
				myTab.add( createHorizontalFields(INDENT_AREA, sliderPieTilt) );
				
				lblPieDepth = new JLabel("Pie Depth:");
				myTab.add( createHorizontalFields(INDENT_AREA, lblPieDepth) );
				sliderPieDepth = new JSlider(JSlider.HORIZONTAL, 0, 100, 0);
				sliderPieDepth.setMajorTickSpacing(10);
				sliderPieDepth.setMinorTickSpacing(5);
				sliderPieDepth.setPaintTicks(true);
				Hashtable depthLabels = new Hashtable();
				depthLabels.put( new Integer( 5 ), new JLabel("Thin") );
				depthLabels.put( new Integer( 95 ), new JLabel("Thick") );
				sliderPieDepth.setLabelTable( depthLabels );
				sliderPieDepth.setPaintLabels(true);
				myTab.add( createHorizontalFields(INDENT_AREA, sliderPieDepth) );

				lblPieRotate = new JLabel("Pie Rotation:");
				myTab.add( createHorizontalFields(INDENT_AREA, lblPieRotate) );
				// the value is in degrees
				sliderPieRotate = new JSlider(JSlider.HORIZONTAL, 0, 360, 0);
				// Ticks every 90 degrees give labels 0, 90, 180, 270 and 360.
				sliderPieRotate.setMajorTickSpacing(90);
				sliderPieRotate.setMinorTickSpacing(45);
				sliderPieRotate.setPaintTicks(true);
				sliderPieRotate.setPaintLabels(true);
				myTab.add( createHorizontalFields(INDENT_AREA, sliderPieRotate) );

				DetachSliceCheckbox = new JCheckBox("Detach selected slice:");
				// This listener enables the slider, resets it to 1 and clears restore.
				DetachSliceCheckbox.addItemListener(this);
				myTab.add( createHorizontalFields(INDENT_AREA, DetachSliceCheckbox) );
				// Minimum 1 keeps every slider value distinct from the stored 0 that means no
				// detached slice.
				sliderDetachSlice = new JSlider(JSlider.HORIZONTAL, 1, 100, 1);
				sliderDetachSlice.setMajorTickSpacing(10);
				sliderDetachSlice.setMinorTickSpacing(5);
				sliderDetachSlice.setPaintTicks(true);
				Hashtable detachLabels = new Hashtable();
				detachLabels.put( new Integer( 10 ), new JLabel("Detach") );
				detachLabels.put( new Integer( 90 ), new JLabel("Far Away") );
				sliderDetachSlice.setLabelTable( detachLabels );
				sliderDetachSlice.setPaintLabels(true);
				myTab.add( createHorizontalFields(INDENT_AREA, sliderDetachSlice) );

				PieDeleteSlicesCheckbox = new JCheckBox("Delete selected pie slice");
				PieDeleteSlicesCheckbox.addItemListener(this);
				myTab.add( createHorizontalFields(INDENT_AREA, PieDeleteSlicesCheckbox) );

				PieRestoreAllSlicesCheckbox = new JCheckBox("Restore all pie slices");
				PieRestoreAllSlicesCheckbox.addItemListener(this);
				myTab.add( createHorizontalFields(INDENT_AREA, PieRestoreAllSlicesCheckbox) );
				
				// initialize the controls
				sliderPieRotate.setValue( m_perspective.getPieRotate() );
				// Slider models pull stored values outside 0 to 100 into range.
				sliderPieTilt.setValue( m_perspective.getPieTilt() );
				sliderPieDepth.setValue( m_perspective.getPieDepth() );

				int selectedSliceNum = m_perspective.getPieSliceDetach();
				// A stored 0 leaves detach off and the slider disabled at its minimum.
				if (selectedSliceNum == 0) {
					DetachSliceCheckbox.setSelected(false);
					sliderDetachSlice.setEnabled(false);
				}
				else {
					// setSelected fires the listener, which resets the slider to 1. The stored
					// value must therefore be set after it, as the next lines do.
					DetachSliceCheckbox.setSelected(true);
					sliderDetachSlice.setEnabled(true);
					sliderDetachSlice.setValue(selectedSliceNum);
				}

				// If this checks the box, the listener also clears restore, which starts unchecked
				// anyway.
				PieDeleteSlicesCheckbox.setSelected(m_perspective.getPieSliceDelete());
				break;

//////////////// "Ring" tab

			// ===============================================================================
			case 2:

				lblHoleSize = new JLabel("Ring Pie Hole Size:");
				myTab.add( createHorizontalFields(INDENT_AREA, lblHoleSize) );
				// Range 0 to 100, starting at 1 until the stored ring size is loaded below.
				sliderPieHoleSize = new JSlider(JSlider.HORIZONTAL, 0, 100, 1);
				sliderPieHoleSize.setMajorTickSpacing(10);
				sliderPieHoleSize.setMinorTickSpacing(5);
				sliderPieHoleSize.setPaintTicks(true);
				Hashtable extraLabels = new Hashtable();
				extraLabels.put( new Integer( 10 ), new JLabel("Solid Disk") );
				extraLabels.put( new Integer( 85 ), new JLabel("Empty Shell") );
				sliderPieHoleSize.setLabelTable( extraLabels );
				sliderPieHoleSize.setPaintLabels(true);
				myTab.add( createHorizontalFields(INDENT_AREA, sliderPieHoleSize) );

				PieRingTotalDisplayCheckbox = new JCheckBox("Show Ring Pie Total");		// Label main checkbox
				PieRingTotalDisplayCheckbox.addItemListener(this);						// Label main checkbox
				myTab.add( createHorizontalFields(INDENT_AREA, PieRingTotalDisplayCheckbox) );

				// allow user to change number format
				cmbRingTotalFormat = new JComboBox();
				cmbRingTotalFormat.setEditable(false);
				cmbRingTotalFormat.setMaximumRowCount(5);
				cmbRingTotalFormat.addItem("General");	// 0
				cmbRingTotalFormat.addItem("0");		// 1
				cmbRingTotalFormat.addItem("0%");  		// 2
				cmbRingTotalFormat.addItem("0.0%");   	// 3
				cmbRingTotalFormat.addItem("0.00%"); 	// 4
				cmbRingTotalFormat.addItem("$0.00"); 	// 5
				cmbRingTotalFormat.addItem("$0");    	// 6
				cmbRingTotalFormat.addItem("0K");		// 7
				cmbRingTotalFormat.addItem("$0K");		// 8
				cmbRingTotalFormat.addItem("0M");		// 9
				cmbRingTotalFormat.addItem("$0M");		// 10
				cmbRingTotalFormat.addItem("0B");		// 11
				cmbRingTotalFormat.addItem("$0B");		// 12
				cmbRingTotalFormat.addItem("0T");		// 13
				cmbRingTotalFormat.addItem("$0T");		// 14
				myTab.add( createHorizontalFields(
							INDENT_AREA1, new JLabel("Format:"),
										 SPACER, cmbRingTotalFormat)
				);

				// Values outside 0 to 100 are pulled into range by the slider.
				sliderPieHoleSize.setValue(m_perspective.getPieRingSize());
				
				// Fires itemStateChanged, which already enables or resets the format combo. The
				// branch below sets the stored format.
				PieRingTotalDisplayCheckbox.setSelected(m_perspective.getPieRingTotalDisplay());		// Label main checkbox				
				if (m_perspective.getPieRingTotalDisplay()) {
					try {
					// A stored format outside 0 to 14 throws and falls back to index 0.
					cmbRingTotalFormat.setSelectedIndex( m_perspective.getPieRingTotalFormat() );
					} catch (IllegalArgumentException exc) {
						cmbRingTotalFormat.setSelectedIndex(0);
					}
				} // end if the checkbox is set
				else {
					try {
						cmbRingTotalFormat.setSelectedIndex(0);		// zero is index of "General" format
					} catch (IllegalArgumentException exc) { }
					cmbRingTotalFormat.setEnabled(false);
				}
				break;

//////////////// "Multiple Pies" tab

			// ===============================================================================
			case 3:

				lblPiesPerRow = new JLabel("Pies Per Row:");
				myTab.add( createHorizontalFields(INDENT_AREA, lblPiesPerRow) );
				// Range 1 to 11; ticks every 2 give labels 1, 3, 5, 7, 9 and 11.
				sliderPiesPerRow = new JSlider(JSlider.HORIZONTAL, 1, 11, 2);
				sliderPiesPerRow.setMajorTickSpacing(2);
				sliderPiesPerRow.setMinorTickSpacing(1);
				sliderPiesPerRow.setPaintTicks(true);
				sliderPiesPerRow.setPaintLabels(true);
				myTab.add( createHorizontalFields(INDENT_AREA, sliderPiesPerRow) );

				// initialize the controls
				sliderPiesPerRow.setValue(m_perspective.getPiesPerRow());
				// Values outside 1 to 11 are pulled into range.
				break;

//////////////// "Legend" tab

			// ===============================================================================
			case 4:

				showLegendCheckbox = new JCheckBox("Show legend");
				// Its listener re-enables or greys the five location buttons and the three legend
				// options.
				showLegendCheckbox.addItemListener(this);								// Label main checkbox
				myTab.add( createHorizontalFields(INDENT_AREA, showLegendCheckbox) );

				useSeriesShapesCheckbox = new JCheckBox("Use marker shapes on legend");
				myTab.add( createHorizontalFields(INDENT_AREA1, useSeriesShapesCheckbox) );
				legendReverseCheckbox   = new JCheckBox("Reverse order of legend");
				myTab.add( createHorizontalFields(INDENT_AREA1, legendReverseCheckbox) );
				squareMarkersCheckbox	= new JCheckBox("Square markers");
				myTab.add( createHorizontalFields(INDENT_AREA1, squareMarkersCheckbox) );

				// create label and text location choices
				textLocationLabel = new JLabel("Text location:");
				myTab.add( createHorizontalFields(INDENT_AREA, textLocationLabel) );
		
				textLocation_Group = new ButtonGroup();
		
				textLocation_00 = new JCheckBox("Right side of marker", false);
				textLocation_Group.add(textLocation_00);
				myTab.add( createHorizontalFields(INDENT_AREA1, textLocation_00) );
				
				textLocation_01 = new JCheckBox("Left side of marker", false);
				textLocation_Group.add(textLocation_01);
				myTab.add( createHorizontalFields(INDENT_AREA1, textLocation_01) );
		
				textLocation_02 = new JCheckBox("Below marker", false);
				textLocation_Group.add(textLocation_02);
				myTab.add( createHorizontalFields(INDENT_AREA1, textLocation_02) );
		
				textLocation_03 = new JCheckBox("Above marker", false);
				textLocation_Group.add(textLocation_03);
				myTab.add( createHorizontalFields(INDENT_AREA1, textLocation_03) );
		
				textLocation_04 = new JCheckBox("On top of marker", false);
				textLocation_Group.add(textLocation_04);
				myTab.add( createHorizontalFields(INDENT_AREA1, textLocation_04) );

				// set look of legend checkboxes
				showLegendCheckbox.setSelected(m_perspective.getLegendDisplay());			// Label main checkbox
				// Repeats the enable pass so the state is right even if setSelected did not change
				// the box and so fired no event.
				boolean showL  = showLegendCheckbox.isSelected();
				useSeriesShapesCheckbox.setEnabled(showL);
				legendReverseCheckbox.setEnabled(showL);
				squareMarkersCheckbox.setEnabled(showL);
				textLocation_00.setEnabled(showL);
				textLocation_01.setEnabled(showL);
				textLocation_02.setEnabled(showL);
				textLocation_03.setEnabled(showL);
				textLocation_04.setEnabled(showL);
				if (showL) {
					useSeriesShapesCheckbox.setSelected(m_perspective.getUseSeriesShapes());
					legendReverseCheckbox.setSelected(m_perspective.getLegendReverse());
					squareMarkersCheckbox.setSelected(m_perspective.getSquareMarkers());

					// Stored positions 0 to 4 select buttons _00 to _04 by position. Other values
					// leave no location chosen.
					switch (m_perspective.getLegendMarkerPosition()) {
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

//////////////// "Order" tab

			// ===============================================================================
			case 5:
				// The Order tab is filled straight from the perspective and has no listeners.
				reverseSeriesCheckbox = new JCheckBox("Reverse order of Series");
				myTab.add( createHorizontalFields(INDENT_AREA, reverseSeriesCheckbox) );
				reverseGroupsCheckbox = new JCheckBox("Reverse order of Groups");
				myTab.add( createHorizontalFields(INDENT_AREA, reverseGroupsCheckbox) );

				// initialize the controls
				reverseSeriesCheckbox.setSelected(m_perspective.getReverseSeries());
				// Apply writes both flags back unchanged.
				reverseGroupsCheckbox.setSelected(m_perspective.getReverseGroups());
				break;

			// ===============================================================================
			default:
				break;
			}

			///////////////////////////////////////////////////////////////////
			// create an Apply button specific to each category
			///////////////////////////////////////////////////////////////////

			myButton = new JButton("Apply");
			// Each tab gets its own button; actionPerformed ignores any that is not on the
			// selected tab.
			myButton.addActionListener(this);
			// Glue on both sides centres the button, placing it at index 1 of this row.
			myOkLayout = Box.createHorizontalBox();
			myOkLayout.add(Box.createHorizontalGlue());
			myOkLayout.add(myButton);
			myOkLayout.add(Box.createHorizontalGlue());
			myTab.add(Box.createVerticalStrut(SPACER));
			myTab.add(myOkLayout);

			// this makes the other controls center within the vertical space
			myTab.add(Box.createVerticalGlue());

			// The final vertical glue makes the Apply row the second-to-last component.
			return myTab;
		}


		///////////////////////////////////////////////////////////////////
		// utility functions for creating "horizontal panes" of controls
		///////////////////////////////////////////////////////////////////

		private static int SPACER = 5;
		/**
		 * Horizontal gap between a label and its field.
		 */
		private static int INDENT_STRUT = 5;

		/**
		 * First-level indent: a 5 by 5 rigid area.
		 */
		private static Dimension INDENT_AREA  = new Dimension(INDENT_STRUT, 5);
		/**
		 * Second-level indent, 20 pixels wide, so sub-options sit 15 pixels right of their main
		 * checkbox.
		 */
		private static Dimension INDENT_AREA1 = new Dimension(INDENT_STRUT + 15, 5);

		/**
		 * Indents by a strut of the given width and adds trailing glue to push the component left.
		 * Unlike the Dimension versions, it does not change the component's alignment.
		 */
		protected  Box createHorizontalFields(int indentWidth, Component centerButton) {
			Box hfield = Box.createHorizontalBox();
			hfield.add(Box.createHorizontalStrut(indentWidth));
			hfield.add(centerButton);
			hfield.add(Box.createHorizontalGlue());
			return hfield;
		}

		/**
		 * Indents with a rigid area and top-aligns the component so rows of different heights line
		 * up at the top.
		 */
		protected  Box createHorizontalFields(Dimension indentWidth, JComponent centerButton) {
			Box hfield = Box.createHorizontalBox();
			hfield.add(Box.createRigidArea(indentWidth));
			hfield.add(centerButton);
			hfield.add(Box.createHorizontalGlue());
			centerButton.setAlignmentY(TOP_ALIGNMENT);
			return hfield;
		}

		/**
		 * Lays out label, gap and field in one row, indented and top-aligned, with trailing glue
		 * so the pair stays left.
		 */
		protected  Box createHorizontalFields(Dimension indentWidth,
										JComponent label,
										int centerSep,
										JComponent tfield) {
			Box hfield = Box.createHorizontalBox();
			hfield.add(Box.createRigidArea(indentWidth));
			hfield.add(label);
			hfield.add(Box.createHorizontalStrut(centerSep));
			hfield.add(tfield);
			hfield.add(Box.createHorizontalGlue());
			label.setAlignmentY(TOP_ALIGNMENT);
			tfield.setAlignmentY(TOP_ALIGNMENT);
			return hfield;
		}

		///////////////////////////////////////////////////////////////////
		// directly called to change Perspective to match current settings
		///////////////////////////////////////////////////////////////////

		protected void UniversalApplyButton_Action() {
		
		// Setters go through the PerspectiveBase view. Detach queries and restoreAllSlices use
		// m_perspective directly.
		PerspectiveBase pB = m_perspective;
		
		// Only the selected tab is written. An index of -1 matches no case and writes nothing.
		switch (m_currTabIndex) {

		///////////////////////////////////////////////////////////////////
		// modify "General" controls
		///////////////////////////////////////////////////////////////////

		case 0:
			// With the master box on, the feeler style, label code and, when a number is shown,
			// the format are stored. With it off, only feeler display 0 is stored.
			if (PieFeelerTextDisplay_Control.isSelected()) {
				// store the chosen slice label style in the perspective
				boolean bNeedNumberFormat = false;
				
				// The model of the selected group member; the equals checks then choose codes 1 to
				// 3.
				ButtonModel sliceVal = PieFeelerTextDisplay_Group.getSelection();
				if (sliceVal.equals(chkPieFeelerTextDisplay_01.getModel())) {
					pB.setPieFeelerTextDisplay(1);
				}
				else if (sliceVal.equals(chkPieFeelerTextDisplay_02.getModel())) {
					pB.setPieFeelerTextDisplay(2);
				}
				else if (sliceVal.equals(chkPieFeelerTextDisplay_03.getModel())) {
					pB.setPieFeelerTextDisplay(3);
				}

				// store the chosen slice text in the perspective
				ButtonModel sliceTxt = pieLabelDisplay_Group.getSelection();
				// Inverse of the reading mapping: _00 gives 2, _01 gives 3, _02 gives 1 and _03
				// gives 0. Only the three numeric choices also store the format index.
				if (sliceTxt.equals(pieLabelDisplay_00.getModel())) {
					pB.setPieLabelDisplay(2);
				}
				else if (sliceTxt.equals(pieLabelDisplay_01.getModel())) {
					pB.setPieLabelDisplay(3);
					bNeedNumberFormat = true;
				}
				else if (sliceTxt.equals(pieLabelDisplay_02.getModel())) {
					pB.setPieLabelDisplay(1);
					bNeedNumberFormat = true;
				}
				else if (sliceTxt.equals(pieLabelDisplay_03.getModel())) {
					pB.setPieLabelDisplay(0);
					bNeedNumberFormat = true;
				}

				if (bNeedNumberFormat) {
					// need to remember how to format the text values
					pB.setPieFeelerTextFormat( cmbPieSliceFormat.getSelectedIndex() );
				}
			}
			else {
				// shut off both the slice numbers and feelers lines and labels
				pB.setPieFeelerTextDisplay(0);
			}
			break;

		///////////////////////////////////////////////////////////////////
		// modify "Look" controls
		///////////////////////////////////////////////////////////////////
		
		case 1:
			// Tilt, rotation and depth are stored exactly as the sliders show them.
			pB.setPieTilt(sliderPieTilt.getValue());
			pB.setPieRotate(sliderPieRotate.getValue());
			pB.setPieDepth(sliderPieDepth.getValue());
			
			// Detach is written only if slices are selected. With several selected, the
			// single-argument setter gets the distance. With one selected, the series/group setter
			// is used, and only when both ids are at least 0. With none selected, nothing is
			// written.
			if (DetachSliceCheckbox.isSelected()) {
				int nSelections = m_perspective.getSelectionSize();
				if (nSelections > 0) {
					IdentObj theSliceID = m_perspective.getSelectionID();
					if (nSelections > 1)
						pB.setPieSliceDetach(sliderDetachSlice.getValue());
					else if (	(theSliceID.getSeriesID() >= 0) &&
							(theSliceID.getGroupID()  >= 0)
					   ) {
						pB.setPieSliceDetach(theSliceID.getSeriesID(),
								theSliceID.getGroupID(),
								sliderDetachSlice.getValue());
					}
				}
			}
			
			// The delete flag is stored every time; restore runs once when its box is checked.
			pB.setPieSliceDelete(PieDeleteSlicesCheckbox.isSelected());
			if (PieRestoreAllSlicesCheckbox.isSelected()) {
				m_perspective.restoreAllSlices();
			}
			break;


		///////////////////////////////////////////////////////////////////
		// modify "Ring" controls
		///////////////////////////////////////////////////////////////////
			
		case 2:
			// Ring size is always written; the total format only when the total is shown.
			pB.setPieRingSize(sliderPieHoleSize.getValue());
			pB.setPieRingTotalDisplay(PieRingTotalDisplayCheckbox.isSelected());
			if (PieRingTotalDisplayCheckbox.isSelected()) {
				pB.setPieRingTotalFormat( cmbRingTotalFormat.getSelectedIndex() );
			}
			break;


		///////////////////////////////////////////////////////////////////
		// modify "Multi" controls
		///////////////////////////////////////////////////////////////////

		case 3:
			// Stored as the slider shows it, 1 to 11.
			pB.setPiesPerRow(sliderPiesPerRow.getValue());
			break;


		///////////////////////////////////////////////////////////////////
		// modify "Legend" controls
		///////////////////////////////////////////////////////////////////
			
		case 4:
			// The display flag is always written; the other legend options only while it is on.
			pB.setLegendDisplay(showLegendCheckbox.isSelected());
			if (showLegendCheckbox.isSelected()) {
				pB.setUseSeriesShapes(useSeriesShapesCheckbox.isSelected());
				pB.setLegendReverse(legendReverseCheckbox.isSelected());
				pB.setSquareMarkers(squareMarkersCheckbox.isSelected());
				
				// A null selection means no location was chosen and the stored position stays as
				// it was. Otherwise each button maps to a named LegendObj constant, not to its
				// position 0 to 4.
				ButtonModel bM = textLocation_Group.getSelection();
				if (bM != null) {	// no text location chosen
					if (bM.equals(textLocation_00.getModel())) pB.setLegendMarkerPosition(LegendObj.LEFT_OF_TEXT);
					else if (bM.equals(textLocation_01.getModel())) pB.setLegendMarkerPosition(LegendObj.RIGHT_OF_TEXT);
					else if (bM.equals(textLocation_02.getModel())) pB.setLegendMarkerPosition(LegendObj.ABOVE_TEXT);
					else if (bM.equals(textLocation_03.getModel())) pB.setLegendMarkerPosition(LegendObj.BELOW_TEXT);
					else if (bM.equals(textLocation_04.getModel())) pB.setLegendMarkerPosition(LegendObj.UNDER_TEXT);
				}
			}

			break;	// m_currTabIndex==4
			
		
		///////////////////////////////////////////////////////////////////
		// modify "Order" controls
		///////////////////////////////////////////////////////////////////

		case 5:
			// Both order flags are written unconditionally.
			pB.setReverseSeries(reverseSeriesCheckbox.isSelected());
			pB.setReverseGroups(reverseGroupsCheckbox.isSelected());
			break;
		}	// end of master switch controls tab index for "apply"
	}

		///////////////////////////////////////////////////////////////////
		// called when the "General" tab is built so that the current
		// Perspective settings are shown
		///////////////////////////////////////////////////////////////////

		protected void initializeStateGeneralTab() {
			
			// First disable all those that may be enabled. Need to ensure toggle is preset correctly because it won't use selected default states
			cmbPieSliceFormat.setSelectedIndex(0);
			// The combo starts at "General" and disabled; it is re-enabled below only for label
			// codes that show numbers.
			cmbPieSliceFormat.setEnabled(false);
			
			// get the slice text value/label
			int valueLabel = m_perspective.getPieFeelerTextDisplay();
			// get the slice value/text
			int valueText = m_perspective.getPieLabelDisplay();
			
			// The listener is already attached, so this runs itemStateChanged's master-checkbox
			// branch before the explicit steps below.
			PieFeelerTextDisplay_Control.setSelected(valueLabel != 0);
			
			// Setting each grouped box on in turn leaves only the last one selected. The switch
			// below then chooses the real one when the code is 1 to 3.
			chkPieFeelerTextDisplay_01.setSelected(valueLabel != 0);
			chkPieFeelerTextDisplay_01.setEnabled(valueLabel != 0);
			chkPieFeelerTextDisplay_02.setSelected(valueLabel != 0);
			chkPieFeelerTextDisplay_02.setEnabled(valueLabel != 0);
			chkPieFeelerTextDisplay_03.setSelected(valueLabel != 0);
			chkPieFeelerTextDisplay_03.setEnabled(valueLabel != 0);
				
			pieLabelDisplay_00.setSelected(valueLabel != 0);
			pieLabelDisplay_00.setEnabled(valueLabel != 0);
			pieLabelDisplay_01.setSelected(valueLabel != 0);
			pieLabelDisplay_01.setEnabled(valueLabel != 0);
			pieLabelDisplay_02.setSelected(valueLabel != 0);
			pieLabelDisplay_02.setEnabled(valueLabel != 0);
			pieLabelDisplay_03.setSelected(valueLabel != 0);
			pieLabelDisplay_03.setEnabled(valueLabel != 0);


			// Code 0 means slice labels are off, so every sub-option stays disabled and the group
			// selections are not set.
			if (valueLabel != 0) {

				switch (valueLabel) {
					case 1:
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_01.getModel(), true);
						break;
					case 2:
						PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_02.getModel(), true);
						break;
					case 3:
						 PieFeelerTextDisplay_Group.setSelected(chkPieFeelerTextDisplay_03.getModel(), true);
						 break;
				}
				
				// Same code-to-button mapping as itemStateChanged: 0 to _03, 1 to _02, 2 to _00, 3
				// to _01.
				switch (valueText) {
					case 0:
						 pieLabelDisplay_Group.setSelected(pieLabelDisplay_03.getModel(), true);
						 break;
					case 1:
						 pieLabelDisplay_Group.setSelected(pieLabelDisplay_02.getModel(), true);
						 break;
					case 2:
						 pieLabelDisplay_Group.setSelected(pieLabelDisplay_00.getModel(), true);
						 break;
					case 3:
						 pieLabelDisplay_Group.setSelected(pieLabelDisplay_01.getModel(), true);
						 break;
				}
				
				// Codes 0, 1 and 3 enable the combo with the stored format. Out-of-range formats
				// fall back to index 0.
				switch (valueText) {
				
				case 1:
				case 3:
				case 0:
					cmbPieSliceFormat.setEnabled(true);
					try {
					cmbPieSliceFormat.setSelectedIndex( m_perspective.getPieFeelerTextFormat() );
					}catch (IllegalArgumentException exc) {
						cmbPieSliceFormat.setSelectedIndex(0);
					}
					break;
				}
							
			}
			
		}

	}
