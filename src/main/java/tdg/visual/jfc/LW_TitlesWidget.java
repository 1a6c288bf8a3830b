/*
 * Builds an internal frame where the user edits the chart title, subtitle, footnote and up to five
 * axis titles, each with a display check box, and writes them into the chart's Perspective when
 * Apply is pressed. The constructor stacks seven fixed rows in a vertical box and builds the axis
 * rows without adding them. layoutDynamicContents removes everything after the fixed rows, appends
 * the axis rows that suit the current graph type and then the Apply button, and reloads every
 * field from the perspective. It runs once from the constructor and again whenever a perspective
 * event with ID 3962 arrives. UniversalApplyButton_Clicked uses the same type tests on the graph
 * type stored by the last layout.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tdg.JGraphType;
import tdg.Perspective;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

/**
 * Internal frame for editing the chart, subtitle, footnote and axis titles.
 */
public class LW_TitlesWidget extends JInternalFrame implements ActionListener,
		TDGListener {

	protected Perspective m_perspective;

	protected JGraphType m_graphType;

	public LW_TitlesWidget(String title, LW_ChartEditorPane parent) {

		super(title, true/* resizable */, false/* closable */, false/* maximizeable */,
				true/* iconifiable */);

		// The perspective is read once here and supplies the title strings, while
		// layoutDynamicContents reads the graph type again from m_parent.getChart() on each call.
		m_perspective = parent.getChart();

		m_parent = parent;

		// Registering makes perspectiveEvent get called, which is how axis rows follow changes to
		// the chart type.
		TDGEventManager.addPerspectiveListener(this);

		m_boxMain = new Box(BoxLayout.Y_AXIS);
		m_boxDynm1Chk = new Box(BoxLayout.X_AXIS);
		m_boxDynm2Chk = new Box(BoxLayout.X_AXIS);
		m_boxDynm3Chk = new Box(BoxLayout.X_AXIS);
		m_boxDynm4Chk = new Box(BoxLayout.X_AXIS);
		m_boxDynm5Chk = new Box(BoxLayout.X_AXIS);

		m_boxDynm1Txt = new Box(BoxLayout.X_AXIS);
		m_boxDynm2Txt = new Box(BoxLayout.X_AXIS);
		m_boxDynm3Txt = new Box(BoxLayout.X_AXIS);
		m_boxDynm4Txt = new Box(BoxLayout.X_AXIS);
		m_boxDynm5Txt = new Box(BoxLayout.X_AXIS);

		// Column Header label
		m_boxMain.add(createHorizontalFields(new Dimension(1, 15),
				new JLabel("Display")));

		// Chart Title Check Box and Text Field
		chkChartTitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("CHARTTITLE")
				+ ":");
		// The header row plus the title, subtitle and footnote rows, each a check box and a text
		// area, make seven components at indices 0 to 6. DYNAMIC_CONTENT_START relies on that
		// count, so adding or removing a fixed row means changing that constant.
		m_boxMain.add(createHorizontalFields(INDENT_AREA, chkChartTitleDisplay));

		ChartTitleTextField = new JTextArea("", 1, 20);
		ChartTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxMain.add(createHorizontalFields(INDENT_AREA, new JScrollPane(
				ChartTitleTextField)));

		// SubTitle Check box and Text Field
		chkChartSubtitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("CHARTSUBTITLE")
				+ ":");
		m_boxMain.add(createHorizontalFields(INDENT_AREA,
				chkChartSubtitleDisplay));
		ChartSubTitleTextField = new JTextArea("", 1, 20);
		ChartSubTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxMain.add(createHorizontalFields(INDENT_AREA, new JScrollPane(
				ChartSubTitleTextField)));

		// FootNote Check Box and Text Field
		chkChartFootnoteDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("CHARTFOOTNOTE")
				+ ":");
		m_boxMain.add(createHorizontalFields(INDENT_AREA,
				chkChartFootnoteDisplay));
		ChartFootnoteTextField = new JTextArea("", 1, 20);
		ChartFootnoteTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxMain.add(createHorizontalFields(INDENT_AREA, new JScrollPane(
				ChartFootnoteTextField)));

		// The axis sections below are displayed dynamically based on the
		// current GraphType

		// Y1 Axis Title Check box and Text Field
		chkY1AxisTitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("Y1AXISTITLE")
				+ ":");
		// The axis rows are only built and kept in fields here. layoutDynamicContents decides
		// which of them to add to m_boxMain.
		m_boxDynm1Chk = createHorizontalFields(INDENT_AREA,
				chkY1AxisTitleDisplay);

		Y1AxisTitleTextField = new JTextArea("", 1, 20);
		Y1AxisTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxDynm1Txt = createHorizontalFields(INDENT_AREA, new JScrollPane(
				Y1AxisTitleTextField));

		// Y2 Axis Title Check box and Text Field
		chkY2AxisTitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("Y2AXISTITLE")
				+ ":");
		m_boxDynm2Chk = createHorizontalFields(INDENT_AREA,
				chkY2AxisTitleDisplay);

		Y2AxisTitleTextField = new JTextArea("", 1, 20);
		Y2AxisTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxDynm2Txt = createHorizontalFields(INDENT_AREA, new JScrollPane(
				Y2AxisTitleTextField));

		// X1 Axis Title Check box and Text Field
		chkX1AxisTitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("X1AXISTITLE")
				+ ":");
		m_boxDynm3Chk = createHorizontalFields(INDENT_AREA,
				chkX1AxisTitleDisplay);

		X1AxisTitleTextField = new JTextArea("", 1, 20);
		X1AxisTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxDynm3Txt = createHorizontalFields(INDENT_AREA, new JScrollPane(
				X1AxisTitleTextField));

		// O1 Axis Title Check box and Text Field
		chkO1AxisTitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("O1AXISTITLE")
				+ ":");
		m_boxDynm4Chk = createHorizontalFields(INDENT_AREA,
				chkO1AxisTitleDisplay);

		O1AxisTitleTextField = new JTextArea("", 1, 20);
		O1AxisTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxDynm4Txt = createHorizontalFields(INDENT_AREA, new JScrollPane(
				O1AxisTitleTextField));

		// O2 Axis Title Check box and Text Field
		chkO2AxisTitleDisplay = new JCheckBox(m_perspective.PFJRes
				.getString("O2AXISTITLE")
				+ ":");
		m_boxDynm5Chk = createHorizontalFields(INDENT_AREA,
				chkO2AxisTitleDisplay);

		O2AxisTitleTextField = new JTextArea("", 1, 20);
		O2AxisTitleTextField.setMaximumSize(TEXT_FIELD_SIZE);
		m_boxDynm5Txt = createHorizontalFields(INDENT_AREA, new JScrollPane(
				O2AxisTitleTextField));

		// Universal Apply Button
		UniversalApplyButton = new JButton(m_perspective.PFJRes
				.getString("APPLY"));
		// CENTER_ALIGNMENT centers the button horizontally within the Y-axis m_boxMain.
		UniversalApplyButton.setAlignmentX(CENTER_ALIGNMENT);
		UniversalApplyButton.addActionListener(this);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(m_boxMain, BorderLayout.CENTER);

		// This must run after every field and the button exist, because it fills them and appends
		// the button. It also sets m_graphType, which the Apply handler needs.
		layoutDynamicContents();

	}

	/**
	 * Re-lays out the axis elements for the current chart type.
	 */
	public void perspectiveEvent(TDGEvent evt) {
		// Any other event ID is ignored.
		switch (evt.getID()) {
		case 3962:
			layoutDynamicContents();
			break;
		}

	} // perspectiveEvent(TDGEvent)

	public void actionPerformed(ActionEvent e) {

		Object actSrc = e.getSource();

		// Only the Apply button registers this frame as its listener. The source is compared by
		// identity.
		if (actSrc == UniversalApplyButton) {
			UniversalApplyButton_Clicked();
		}

	} // actionPerformed( ActionEvent )

	public Dimension getPreferredSize() {
		// The size is fixed at 210 by 350 pixels, whatever axis rows are shown.
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);

	}

	/**
	 * Returns a new row holding a rigid indent, the component, and horizontal glue that keeps the
	 * component pressed to the left. Each call makes a fresh Box, so one row can sit in only one
	 * place.
	 */
	protected Box createHorizontalFields(Dimension indent, JComponent comp) {
		Box aBox = Box.createHorizontalBox();
		aBox.add(Box.createRigidArea(indent));
		aBox.add(comp);
		aBox.add(Box.createHorizontalGlue());
		comp.setAlignmentY(Component.TOP_ALIGNMENT);
		return aBox;
	}

	protected void layoutDynamicContents() {
		// remove any axis elements that have been installed previously
		int num_comp = m_boxMain.getComponentCount();
		// Every component from index 7 onward is a dynamic one, the Apply button included. For
		// example, Y1 and O1 pairs plus the button give 12 components, so the loop runs 5 times.
		if (num_comp > DYNAMIC_CONTENT_START) {
			for (int i = 0; i < num_comp - DYNAMIC_CONTENT_START; i++) {
				// Removing always at index 7 makes the remaining components shift down, so the
				// same index reaches each of them in turn. Each is hidden before it is removed.
				m_boxMain.getComponent(DYNAMIC_CONTENT_START).setVisible(false);
				m_boxMain.remove(DYNAMIC_CONTENT_START);
			}
		}

		// The stored type decides which rows are added now and which fields Apply writes later.
		m_graphType = m_parent.getChart().getJGraphType();

		// Y1 is shown for every type except pie and spectral map.
		if (!m_graphType.isPieType() && !m_graphType.isSpectralMap()) {
			Y1AxisTitleTextField.setText(m_perspective
					.getY1TitleString());
			chkY1AxisTitleDisplay
					.setSelected(m_perspective
							.getY1TitleDisplay());
			m_boxMain.add(m_boxDynm1Chk);
			m_boxMain.add(m_boxDynm1Txt);
			m_boxDynm1Chk.setVisible(true);
			m_boxDynm1Txt.setVisible(true);
		}

		// Y2 needs a type that is neither pie nor 3D and is dual-Y, bipolar, stock with volume, or
		// bubble. A bubble chart therefore shows Y1, Y2 and X1.
		if (!m_graphType.isPieType()
				&& !m_graphType.is3DType()
				&& (m_graphType.isDualY() || m_graphType.isBipolar()
						|| m_graphType.isStockTypeWithVolume() || m_graphType
						.isBubble())) {
			Y2AxisTitleTextField.setText(m_perspective
					.getY2TitleString());
			chkY2AxisTitleDisplay
					.setSelected(m_perspective
							.getY2TitleDisplay());
			m_boxMain.add(m_boxDynm2Chk);
			m_boxMain.add(m_boxDynm2Txt);
			m_boxDynm2Chk.setVisible(true);
			m_boxDynm2Txt.setVisible(true);
		}

		// Bubble, scatter, polar and histogram types get an X1 row instead of O1 and O2. For the
		// others, O1 follows the same pie and spectral-map rule as Y1, and O2 appears only for 3D
		// or spectral-map types. A 3D bar type shows Y1, O1 and O2, and a spectral map shows only
		// O2.
		if (!m_graphType.isBubble() && !m_graphType.isScatter()
				&& !m_graphType.isPolar() && !m_graphType.isHistogram()) {
			if (!m_graphType.isPieType() && !m_graphType.isSpectralMap()) {
				O1AxisTitleTextField.setText(m_perspective
						.getO1TitleString());
				chkO1AxisTitleDisplay
						.setSelected(m_perspective
								.getO1TitleDisplay());
				m_boxMain.add(m_boxDynm4Chk);
				m_boxMain.add(m_boxDynm4Txt);
				m_boxDynm4Chk.setVisible(true);
				m_boxDynm4Txt.setVisible(true);
			}

			if (m_graphType.is3DType() || m_graphType.isSpectralMap()) {
				O2AxisTitleTextField.setText(m_perspective
						.getO2TitleString());
				chkO2AxisTitleDisplay
						.setSelected(m_perspective
								.getO2TitleDisplay());
				m_boxMain.add(m_boxDynm5Chk);
				m_boxMain.add(m_boxDynm5Txt);
				m_boxDynm5Chk.setVisible(true);
				m_boxDynm5Txt.setVisible(true);
			}
		} else {
			X1AxisTitleTextField.setText(m_perspective
					.getX1TitleString());
			chkX1AxisTitleDisplay
					.setSelected(m_perspective
							.getX1TitleDisplay());
			m_boxMain.add(m_boxDynm3Chk);
			m_boxMain.add(m_boxDynm3Txt);
			m_boxDynm3Chk.setVisible(true);
			m_boxDynm3Txt.setVisible(true);
		}

		// Appending the button last keeps it below the axis rows. Because it sits past index 6,
		// the next layout removes and re-adds it too.
		m_boxMain.add(UniversalApplyButton);
		UniversalApplyButton.setVisible(true);

		// The fixed fields are reloaded on every layout, so text typed but not yet applied is
		// replaced by the perspective's values.
		ChartTitleTextField.setText(m_perspective
				.getTitleString());
		ChartSubTitleTextField.setText(m_perspective
				.getSubtitleString());
		ChartFootnoteTextField.setText(m_perspective
				.getFootnoteString());
		chkChartTitleDisplay.setSelected(m_perspective
				.getTitleDisplay());
		chkChartSubtitleDisplay.setSelected(m_perspective
				.getSubtitleDisplay());
		chkChartFootnoteDisplay.setSelected(m_perspective
				.getFootnoteDisplay());

		// Since components were added and removed, validate lays the box out again.
		// updateComponentTreeUI reapplies the current look and feel to the whole tree.
		SwingUtilities.updateComponentTreeUI(this);
		validate();
	}

	/**
	 * Copies the text fields and check boxes into the perspective.
	 */
	protected void UniversalApplyButton_Clicked() {

		// Strings are copied exactly as typed, including empty text.
		m_perspective.setTitleString(ChartTitleTextField
				.getText());
		m_perspective
				.setSubtitleString(ChartSubTitleTextField.getText());
		m_perspective
				.setFootnoteString(ChartFootnoteTextField.getText());
		m_perspective
				.setTitleDisplay(chkChartTitleDisplay.isSelected());
		m_perspective
				.setSubtitleDisplay(chkChartSubtitleDisplay.isSelected());
		m_perspective
				.setFootnoteDisplay(chkChartFootnoteDisplay.isSelected());

		// These tests mirror layoutDynamicContents, so only the rows currently shown are written.
		// They use m_graphType from the last layout, not the chart's current type.
		if (!m_graphType.isPieType() && !m_graphType.isSpectralMap()) {
			m_perspective
					.setY1TitleString(Y1AxisTitleTextField.getText());
			m_perspective
					.setY1TitleDisplay(chkY1AxisTitleDisplay.isSelected());
		}

		if (!m_graphType.isPieType()
				&& !m_graphType.is3DType()
				&& (m_graphType.isDualY() || m_graphType.isBipolar()
						|| m_graphType.isStockTypeWithVolume() || m_graphType
						.isBubble())) {
			m_perspective
					.setY2TitleString(Y2AxisTitleTextField.getText());
			m_perspective
					.setY2TitleDisplay(chkY2AxisTitleDisplay.isSelected());
		}

		// As in the layout, the X1 field is written only for bubble, scatter, polar and histogram
		// types, and O1 and O2 only for the others.
		if (!m_graphType.isBubble() && !m_graphType.isScatter()
				&& !m_graphType.isPolar() && !m_graphType.isHistogram()) {
			if (!m_graphType.isPieType() && !m_graphType.isSpectralMap()) {
				m_perspective
						.setO1TitleString(O1AxisTitleTextField.getText());
				m_perspective
						.setO1TitleDisplay(chkO1AxisTitleDisplay.isSelected());
			}

			if (m_graphType.is3DType() || m_graphType.isSpectralMap()) {
				m_perspective
						.setO2TitleString(O2AxisTitleTextField.getText());
				m_perspective
						.setO2TitleDisplay(chkO2AxisTitleDisplay.isSelected());
			}
		} else {
			m_perspective
					.setX1TitleString(X1AxisTitleTextField.getText());
			m_perspective
					.setX1TitleDisplay(chkX1AxisTitleDisplay.isSelected());
		}

	} // UniversalApplyButton_Clicked()

	protected JLabel DisplayLabel;

	protected JLabel ChartTitleLabel;

	protected JTextArea ChartTitleTextField;

	protected JCheckBox chkChartTitleDisplay;

	protected JLabel ChartSubTitleLabel;

	protected JTextArea ChartSubTitleTextField;

	protected JCheckBox chkChartSubtitleDisplay;

	protected JLabel ChartFootnoteLabel;

	protected JTextArea ChartFootnoteTextField;

	protected JCheckBox chkChartFootnoteDisplay;

	protected JLabel X1AxisTitleLabel;

	protected JTextArea X1AxisTitleTextField;

	protected JCheckBox chkX1AxisTitleDisplay;

	protected JLabel O1AxisTitleLabel;

	protected JTextArea O1AxisTitleTextField;

	protected JCheckBox chkO1AxisTitleDisplay;

	protected JLabel O2AxisTitleLabel;

	protected JTextArea O2AxisTitleTextField;

	protected JCheckBox chkO2AxisTitleDisplay;

	protected JLabel Y1AxisTitleLabel;

	protected JTextArea Y1AxisTitleTextField;

	protected JCheckBox chkY1AxisTitleDisplay;

	protected JLabel Y2AxisTitleLabel;

	protected JTextArea Y2AxisTitleTextField;

	protected JCheckBox chkY2AxisTitleDisplay;

	protected JButton UniversalApplyButton;

	/**
	 * Vertical container whose first seven children are fixed rows. Everything after them is
	 * rebuilt by layoutDynamicContents.
	 */
	private Box m_boxMain;

	/**
	 * Row pairs 1 to 5 hold the Y1, Y2, X1, O1 and O2 check box and text area respectively.
	 */
	private Box m_boxDynm1Chk;

	private Box m_boxDynm2Chk;

	private Box m_boxDynm3Chk;

	private Box m_boxDynm4Chk;

	private Box m_boxDynm5Chk;

	private Box m_boxDynm1Txt;

	private Box m_boxDynm2Txt;

	private Box m_boxDynm3Txt;

	private Box m_boxDynm4Txt;

	private Box m_boxDynm5Txt;

	/**
	 * Supplies the chart whose graph type is read on each layout.
	 */
	private LW_ChartEditorPane m_parent;

	// Index in m_boxMain of the first dynamically added component
	private static final int DYNAMIC_CONTENT_START = 7;

	private static final int CONTROL_WIDTH = 210;

	private static final int CONTROL_HEIGHT = 350;

	private static final int SPACER = 5;

	/**
	 * A 5 by 5 pixel rigid area placed before each row's component.
	 */
	private static final Dimension INDENT_AREA = new Dimension(SPACER, SPACER);

	/**
	 * Works out to 10 by 15 pixels, with SPACER 5 times 3 giving the height, and is set as the
	 * maximum size of each title text area.
	 */
	private static final Dimension TEXT_FIELD_SIZE = new Dimension(10,
			SPACER * 3);

}
