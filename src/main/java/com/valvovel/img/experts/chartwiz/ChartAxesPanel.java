/*
 * Builds the chart wizard's axes page as three titled grids stacked top to bottom: grid lines,
 * axis ticker ranges and axis division. Each control is given the shared selection model and an
 * option id from ChartOptionModel. The constructor reads the selection model and resource bundle
 * from the page model, builds the three panes, syncs their enabled state once, and only then
 * registers as a selection listener. When the chart's major or minor type changes,
 * refreshEnableState reads the type definitions from wizard step 0. It enables the second data
 * axis and series axis rows only for dual- or triple-axes types, and forces disabled rows back to
 * automatic.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.GridLayout;
import java.util.ResourceBundle;

public class ChartAxesPanel extends ChartWizPagePanel 
	implements SelectionChangeListener {
	protected static final int HGAP = 5;
	protected static final int VGAP = 5;

	/**
	 * The nested panes read this field while they are being built, so it must be assigned before
	 * any pane is created.
	 */
	protected ChartSelectionModel selectionModel;
	protected GridLinePane gridLinePane;
	protected AxisTickerPane axisTickerPane;
	protected AxisDivisionPane axisDivisionPane;

/**
 * Three-column grid of grid line switches: a header row, then one row each for the group, data,
 * second data and series axes. Each row holds a label and two check buttons that share the axis's
 * GRIDLINE_* id, with GRID_MAJOR or GRID_MINOR as the second argument.
 */
static class GridLinePane extends JPanel 
 {
	private ChartAxesPanel chartAxesPanel;

	protected JLabel xLabel;
	protected OptionCheckButton xMajor;
	protected OptionCheckButton xMinor;

	protected JLabel yLabel;
	protected OptionCheckButton yMajor;
	protected OptionCheckButton yMinor;

	protected JLabel y2Label;
	protected OptionCheckButton y2Major;
	protected OptionCheckButton y2Minor;

	protected JLabel seriesLabel;
	protected OptionCheckButton seriesMajor;
	protected OptionCheckButton seriesMinor;

	public GridLinePane(ChartAxesPanel theChartAxesPanel, ResourceBundle resourceBundle) {
		// Zero rows lets GridLayout add rows as needed, and components fill left to right in add
		// order. The 3 header cells plus 4 axis rows of 3 give 15 cells, which is 5 rows.
		super(new GridLayout(0, 3, 2, 2));
		chartAxesPanel = theChartAxesPanel;
		chartAxesPanel = theChartAxesPanel;
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), resourceBundle.getString("LABEL.OPTION.GridLines")));

		// This empty label fills the top-left cell so that the Major and Minor headers sit above
		// their check button columns.
		add(new JLabel());
		add(new JLabel(resourceBundle.getString("LABEL.OPTION.Major")));
		add(new JLabel(resourceBundle.getString("LABEL.OPTION.Minor")));
		xLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.GroupAxis"));
		add(xLabel);
		// The check buttons get empty text because the row label in the first column names the
		// axis.
		xMajor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_X, ChartOptionModel.GRID_MAJOR);
		add(xMajor);
		xMinor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_X, ChartOptionModel.GRID_MINOR);
		add(xMinor);

		yLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.DataAxis"));
		add(yLabel);
		yMajor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_Y, ChartOptionModel.GRID_MAJOR);
		add(yMajor);
		yMinor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_Y, ChartOptionModel.GRID_MINOR);
		add(yMinor);

		y2Label = new JLabel(resourceBundle.getString("LABEL.OPTION.Data2Axis"));
		add(y2Label);
		y2Major = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_Y2, ChartOptionModel.GRID_MAJOR);
		add(y2Major);
		y2Minor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_Y2, ChartOptionModel.GRID_MINOR);
		add(y2Minor);

		seriesLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.SeriesAxis"));
		add(seriesLabel);
		seriesMajor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_SERIES, ChartOptionModel.GRID_MAJOR);
		add(seriesMajor);
		seriesMinor = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.GRIDLINE_SERIES, ChartOptionModel.GRID_MINOR);
		add(seriesMinor);

	}

}

/**
 * Five-column grid of tick range settings: a header row, then one row each for the data, second
 * data and series axes. Each row holds an auto range check button, a minimum and a maximum double
 * field, and an editable number format combo. Each field and combo is given an enable criterion
 * that pairs that axis's AUTO_RANGE id with Boolean.FALSE.
 */
static class AxisTickerPane extends JPanel 
 {
	private ChartAxesPanel chartAxesPanel;

	protected JLabel yLabel;
	protected OptionCheckButton yCheckBtn;
	protected JLabel y2Label;
	protected OptionCheckButton y2CheckBtn;
	protected JLabel seriesLabel;
	protected OptionCheckButton seriesCheckBtn;

	public AxisTickerPane(ChartAxesPanel theChartAxesPanel, ResourceBundle resourceBundle) {
		// 5 header cells plus 3 axis rows of 5 give 20 cells, so the zero-row layout grows to 4
		// rows.
		super(new GridLayout(0, 5, 5, 5));
		chartAxesPanel = theChartAxesPanel;
		chartAxesPanel = theChartAxesPanel;
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), resourceBundle.getString("LABEL.OPTION.AxisTicker")));
		add(new JLabel());
		add(new JLabel(resourceBundle.getString("LABEL.OPTION.AutoRange")));
		add(new JLabel(resourceBundle.getString("LABEL.OPTION.Minimum")));
		add(new JLabel(resourceBundle.getString("LABEL.OPTION.Maximum")));
		add(new JLabel(resourceBundle.getString("LABEL.OPTION.NumberFormat")));

		yLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.DataAxis"));
		add(yLabel);

		yCheckBtn = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.AUTO_RANGE_Y);
		add(yCheckBtn);

		// The same local variable is reused for every field in this pane. Each field is added
		// before the variable is reassigned, so the pane keeps every instance.
		OptionInputField optionInputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.MIN_VALUE_Y, OptionInputField.INPUT_DOUBLE);
		optionInputField.setEnableCriteria(ChartOptionModel.AUTO_RANGE_Y, Boolean.FALSE);
		add(optionInputField);

		optionInputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.MAX_VALUE_Y, OptionInputField.INPUT_DOUBLE);
		optionInputField.setEnableCriteria(ChartOptionModel.AUTO_RANGE_Y, Boolean.FALSE);
		add(optionInputField);

		// NUMBER_FORMAT_DEFAULT is passed ahead of the selection model and option id. The same
		// constant is used for all three axes.
		OptionComboBox optionComboBox = new OptionComboBox(ChartOptionModel.NUMBER_FORMAT_DEFAULT, theChartAxesPanel.selectionModel, ChartOptionModel.NUMBER_FORMAT_Y);
		optionComboBox.setEditable(true);
		optionComboBox.setEnableCriteria(ChartOptionModel.AUTO_RANGE_Y, Boolean.FALSE);
		add(optionComboBox);

		y2Label = new JLabel(resourceBundle.getString("LABEL.OPTION.Data2Axis"));
		add(y2Label);

		y2CheckBtn = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.AUTO_RANGE_Y2);
		add(y2CheckBtn);

		optionInputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.MIN_VALUE_Y2, OptionInputField.INPUT_DOUBLE);
		optionInputField.setEnableCriteria(ChartOptionModel.AUTO_RANGE_Y2, Boolean.FALSE);
		add(optionInputField);

		optionInputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.MAX_VALUE_Y2, OptionInputField.INPUT_DOUBLE);
		optionInputField.setEnableCriteria(ChartOptionModel.AUTO_RANGE_Y2, Boolean.FALSE);
		add(optionInputField);

		optionComboBox = new OptionComboBox(ChartOptionModel.NUMBER_FORMAT_DEFAULT, theChartAxesPanel.selectionModel, ChartOptionModel.NUMBER_FORMAT_Y2);
		optionComboBox.setEditable(true);
		optionComboBox.setEnableCriteria(ChartOptionModel.AUTO_RANGE_Y2, Boolean.FALSE);
		add(optionComboBox);

		seriesLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.SeriesAxis"));
		add(seriesLabel);
		seriesCheckBtn = new OptionCheckButton("", theChartAxesPanel.selectionModel, ChartOptionModel.AUTO_RANGE_SERIES);
		add(seriesCheckBtn);

		optionInputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.MIN_VALUE_SERIES, OptionInputField.INPUT_DOUBLE);
		optionInputField.setEnableCriteria(ChartOptionModel.AUTO_RANGE_SERIES, Boolean.FALSE);
		add(optionInputField);

		optionInputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.MAX_VALUE_SERIES, OptionInputField.INPUT_DOUBLE);
		optionInputField.setEnableCriteria(ChartOptionModel.AUTO_RANGE_SERIES, Boolean.FALSE);
		add(optionInputField);

		optionComboBox = new OptionComboBox(ChartOptionModel.NUMBER_FORMAT_DEFAULT, theChartAxesPanel.selectionModel, ChartOptionModel.NUMBER_FORMAT_SERIES);
		optionComboBox.setEditable(true);
		optionComboBox.setEnableCriteria(ChartOptionModel.AUTO_RANGE_SERIES, Boolean.FALSE);
		add(optionComboBox);
	}

}

/**
 * Four-column grid with no header row, one row each for the data, second data and series axes.
 * Each row holds a label, Automatic and Manual radio buttons for the axis's DIVISION_TYPE id, and
 * an integer division field. The field's enable criterion pairs that DIVISION_TYPE id with MANUAL.
 */
static class AxisDivisionPane extends JPanel 
 {
	private ChartAxesPanel chartAxesPanel;

	protected JLabel yLabel;
	protected OptionRadioButton yAutoBtn;
	protected OptionRadioButton yManualBtn;

	protected JLabel y2Label;
	protected OptionRadioButton y2AutoBtn;
	protected OptionRadioButton y2ManualBtn;

	protected JLabel seriesLabel;
	protected OptionRadioButton seriesAutoBtn;
	protected OptionRadioButton seriesManualBtn;

	public AxisDivisionPane(ChartAxesPanel theChartAxesPanel, ResourceBundle resourceBundle) {
		super(new GridLayout(0, 4, 5, 5));
		chartAxesPanel = theChartAxesPanel;
		chartAxesPanel = theChartAxesPanel;
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), resourceBundle.getString("LABEL.OPTION.AxisDivision")));

		// The MANUAL id is boxed once and shared as the criterion value by all three division
		// fields.
		Integer manualValue = new Integer(ChartOptionModel.MANUAL);

		yLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.DataAxis"));
		add(yLabel);
		// Each axis gets its own ButtonGroup. With a shared group, picking Manual on one axis
		// would deselect the buttons of the other axes.
		ButtonGroup group = new ButtonGroup();

		yAutoBtn = new OptionRadioButton(resourceBundle.getString("LABEL.OPTION.Automatic"), theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_TYPE_Y, ChartOptionModel.AUTOMATIC, group);
		add(yAutoBtn);
		yManualBtn = new OptionRadioButton(resourceBundle.getString("LABEL.OPTION.Manual"), theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_TYPE_Y, ChartOptionModel.MANUAL, group);
		add(yManualBtn);
		OptionInputField inputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_Y, OptionInputField.INPUT_INTEGER);
		inputField.setEnableCriteria(ChartOptionModel.DIVISION_TYPE_Y, manualValue);
		add(inputField);

		y2Label = new JLabel(resourceBundle.getString("LABEL.OPTION.Data2Axis"));
		add(y2Label);
		ButtonGroup group2 = new ButtonGroup();
		y2AutoBtn = new OptionRadioButton(resourceBundle.getString("LABEL.OPTION.Automatic"), theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_TYPE_Y2, ChartOptionModel.AUTOMATIC, group2);
		add(y2AutoBtn);
		y2ManualBtn = new OptionRadioButton(resourceBundle.getString("LABEL.OPTION.Manual"), theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_TYPE_Y2, ChartOptionModel.MANUAL, group2);
		add(y2ManualBtn);
		inputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_Y2, OptionInputField.INPUT_INTEGER);
		inputField.setEnableCriteria(ChartOptionModel.DIVISION_TYPE_Y2, manualValue);
		add(inputField);

		seriesLabel = new JLabel(resourceBundle.getString("LABEL.OPTION.SeriesAxis"));
		add(seriesLabel);
		ButtonGroup group3 = new ButtonGroup();
		seriesAutoBtn = new OptionRadioButton(resourceBundle.getString("LABEL.OPTION.Automatic"), theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_TYPE_SERIES, ChartOptionModel.AUTOMATIC, group3);
		add(seriesAutoBtn);
		seriesManualBtn = new OptionRadioButton(resourceBundle.getString("LABEL.OPTION.Manual"), theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_TYPE_SERIES, ChartOptionModel.MANUAL, group3);
		add(seriesManualBtn);
		inputField = new OptionInputField(theChartAxesPanel.selectionModel, ChartOptionModel.DIVISION_SERIES, OptionInputField.INPUT_INTEGER);
		inputField.setEnableCriteria(ChartOptionModel.DIVISION_TYPE_SERIES, manualValue);
		add(inputField);
	}

}


	/**
	 * The order of steps matters. super(aModel) must run first so getPanelModel works.
	 * selectionModel must be set before the panes read it. refreshEnableState dereferences all
	 * three panes, so it can only run after they exist.
	 */
	public ChartAxesPanel(ChartAxesModel aModel) {
		super(aModel);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		selectionModel = getPanelModel().getSelectionModel();
		ResourceBundle resourceBundle = getPanelModel().getResourceBundle();

		gridLinePane = new GridLinePane(this, resourceBundle);
		axisTickerPane = new AxisTickerPane(this, resourceBundle);
		axisDivisionPane = new AxisDivisionPane(this, resourceBundle);

		add(gridLinePane);
		add(axisTickerPane);
		add(axisDivisionPane);
		// This initial sync makes the second data axis and series rows match the chart type
		// already in the selection model when the page is built.
		refreshEnableState();

		// The panel is registered as a listener last, because its handler calls
		// refreshEnableState, which needs the panes built above.
		selectionModel.addSelectionChangeListener(this);
	}

	/**
	 * callback by ChartWiz
	 */
	public void onSwitchPage(boolean isForward) {}

	/**
	 *  callback by ChartWiz
	 */
	public void onCancel() {
	}

	/**
	 *  callback by ChartWiz
	 */
	public void onOk() {
	}
	/**
	 * Only changes to the major or minor chart type re-run the enable logic. Changes to any other
	 * option id fall through the switch and are ignored.
	 */
	public void onSelectionChanged(SelectionChangeEvent e) {
		int optionId = e.getChangedOptionId();
		switch (optionId) {
			case SelectionChangeEvent.ID_MAJOR_TYPE:
			case SelectionChangeEvent.ID_MINOR_TYPE:
				refreshEnableState();
				break;
		}
	}

	/**
	 * Recomputes which extra-axis rows are usable from the current chart type. It does this by
	 * resetting those rows to disabled, re-enabling them by flag, and then forcing any
	 * still-disabled auto settings on. Example: a major type without the dual flag plus a minor
	 * type with it gives dualAxes true. If neither has the triple flag, the second data axis rows
	 * end up enabled, while the series rows stay disabled and get automatic selected.
	 */
	protected void refreshEnableState() {
		ChartWizPageModel chartTypeModel = getPanelModel().getParentModel().getStepModel(0);
		// If step 0 is not a ChartTypeModel, which includes a null step, the method returns and
		// leaves every control's enabled state as it was.
		if (!(chartTypeModel instanceof ChartTypeModel))
			return;
		ChartTypeModel chartTypes = (ChartTypeModel)chartTypeModel;
		int majorType = selectionModel.getChartMajorType();
		int minorType = selectionModel.getChartMinorType();

		// A definition must exist for the current major and minor ids, because both are
		// dereferenced just below.
		ChartTypeDefinition major = chartTypes.getMajorChartType(majorType);
		ChartTypeDefinition minor = chartTypes.getMinorChartType(majorType, minorType);

		boolean dualAxes = false;
		boolean tripleAxes = false;
		// The flag counts if either the major or the minor definition sets it. Major false with
		// minor true still gives true.
		dualAxes = major.isDualAxesChart() || minor.isDualAxesChart();
		tripleAxes = major.isTripleAxesChart() || minor.isTripleAxesChart();

		// Disabling everything first means a switch from a triple-axes type to a single-axis type
		// leaves no row enabled. Only labels, check buttons and radio buttons are toggled here;
		// the min, max and format inputs carry enable criteria instead and are not touched.
		gridLinePane.y2Label.setEnabled(false);
		gridLinePane.y2Major.setEnabled(false);
		gridLinePane.y2Minor.setEnabled(false);
		gridLinePane.seriesLabel.setEnabled(false);
		gridLinePane.seriesMajor.setEnabled(false);
		gridLinePane.seriesMinor.setEnabled(false);

		axisTickerPane.y2Label.setEnabled(false);
		axisTickerPane.y2CheckBtn.setEnabled(false);
		axisTickerPane.seriesLabel.setEnabled(false);
		axisTickerPane.seriesCheckBtn.setEnabled(false);

		axisDivisionPane.y2Label.setEnabled(false);
		axisDivisionPane.y2AutoBtn.setEnabled(false);
		axisDivisionPane.y2ManualBtn.setEnabled(false);
		axisDivisionPane.seriesLabel.setEnabled(false);
		axisDivisionPane.seriesAutoBtn.setEnabled(false);
		axisDivisionPane.seriesManualBtn.setEnabled(false);

		// A dual-axes type turns on the second data axis row in all three panes.
		if (dualAxes) {
			gridLinePane.y2Label.setEnabled(true);
			gridLinePane.y2Major.setEnabled(true);
			gridLinePane.y2Minor.setEnabled(true);
			
			axisTickerPane.y2Label.setEnabled(true);
			axisTickerPane.y2CheckBtn.setEnabled(true);
			
			axisDivisionPane.y2Label.setEnabled(true);
			axisDivisionPane.y2AutoBtn.setEnabled(true);
			axisDivisionPane.y2ManualBtn.setEnabled(true);
		}

		// This check is independent of dualAxes. A type flagged triple but not dual enables the
		// series rows while the second data axis rows stay disabled.
		if (tripleAxes) {
			gridLinePane.seriesLabel.setEnabled(true);
			gridLinePane.seriesMajor.setEnabled(true);
			gridLinePane.seriesMinor.setEnabled(true);
			
			axisTickerPane.seriesLabel.setEnabled(true);
			axisTickerPane.seriesCheckBtn.setEnabled(true);
			
			axisDivisionPane.seriesLabel.setEnabled(true);
			axisDivisionPane.seriesAutoBtn.setEnabled(true);
			axisDivisionPane.seriesManualBtn.setEnabled(true);
		}

		// axes that are unavailable fall back to automatic settings
		if (!axisTickerPane.y2CheckBtn.isEnabled())
			axisTickerPane.y2CheckBtn.setSelected(true);
		if (!axisTickerPane.seriesCheckBtn.isEnabled())
			axisTickerPane.seriesCheckBtn.setSelected(true);
		// The Automatic button shares a ButtonGroup with Manual, so selecting it also clears that
		// axis's Manual choice.
		if (!axisDivisionPane.y2AutoBtn.isEnabled())
			axisDivisionPane.y2AutoBtn.setSelected(true);
		if (!axisDivisionPane.seriesAutoBtn.isEnabled())
			axisDivisionPane.seriesAutoBtn.setSelected(true);
	}

}
