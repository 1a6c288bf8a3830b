/*
 * Reads and changes properties exposed by the RVTester main window, with one labelled row of
 * controls per property. The constructor stacks three grids of four rows each plus an event list,
 * then wires each button to the shared SymMouse listener and each checkbox to SymCheck. Those
 * listeners route each event by its source to a named handler. Get handlers read a value from
 * mainWindow into the field or checkbox beside the button. Set handlers and checkbox changes send
 * the shown value back along with the lastEvent field, and a checkbox is unticked when its setter
 * returns false.
 */
package com.valvovel.img.RVTester;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

/**
 * A top-level frame whose fields are the controls themselves. The handlers find their input and
 * output by reading these fields directly, so each row's field, checkbox and button are tied
 * together only by the handler that names them.
 */
public class RVTesterProperty extends Frame
{

	/**
	 * Set by addNotify after its one-time inset adjustment, so a later addNotify call returns
	 * early instead of growing the frame and shifting its children a second time.
	 */
	boolean fComponentsAdjusted = false;
	//Pointer to main window
	RVTester mainWindow;

	/**
	 * Builds every control and sub-panel and registers the listeners, but leaves mainWindow unset.
	 * The two titled constructors run this first, so all three share one layout.
	 */
	public RVTesterProperty()
	{
			// Four equal rows: panel1, panel2, panel3 and eventList are added in that order, so
			// each gets a quarter of the height. With the 517-pixel height below, that is about
			// 129 pixels each, which the setBounds values on those four children mirror.
			setLayout(new GridLayout(4, 1, 0, 0));
		// Kept hidden while it is being built; show() or setVisible(true) later places it and
		// displays it.
		setVisible(false);
		// This is the content size before the border. addNotify later adds the frame's insets on
		// top of it, so the full 728 by 517 stays available to the four rows.
		setSize(728, 517);
		// A packed RGB int. Every button below is given the same value, so buttons and frame share
		// one background.
		setBackground(new Color(12632256));
		panel1 = new Panel();
		// Splits panel1's quarter into four rows of about 32 pixels each (129 / 4), one for each
		// of panel1a to panel1d.
		panel1.setLayout(new GridLayout(4, 1, 0, 0));
		// Explicit bounds hold only until the enclosing GridLayout lays the frame out, because the
		// layout manager assigns each child's final position and size. The same goes for every
		// setBounds call in this constructor.
		panel1.setBounds(0, 0, 728, 129);
		add(panel1);
		panel1a = new Panel();
		// Each row panel gets its own GridBagLayout. In every row except panel3c all weights stay
		// zero, so the components keep their natural widths and sit together in the middle of the
		// row, with the leftover space around them.
		GridBagLayout gridBagLayout1 = new GridBagLayout();
		panel1a.setLayout(gridBagLayout1);
		panel1a.setBounds(0, 0, 728, 32);
		panel1.add(panel1a);
		viewerName = new TextField();
		// Read-only, because its text comes from getViewerName_MouseClick, which overwrites it
		// with mainWindow's answer on each click.
		viewerName.setEditable(false);
		viewerName.setBounds(93, 4, 104, 23);
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		// Columns 0, 3 and 4 of this row hold nothing. GridBagLayout gives an empty column no
		// width, so viewerName, its button, viewName and its button still sit side by side.
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		// With fill NONE the field keeps its preferred width plus ipadx rather than stretching to the
		// cell.
		gridBagConstraints1.fill = GridBagConstraints.NONE;
		// A five-pixel gap on the right separates the field from the button that fills it.
		gridBagConstraints1.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints1.ipadx = 80;
		((GridBagLayout) panel1a.getLayout()).setConstraints(viewerName, gridBagConstraints1);
		panel1a.add(viewerName);
		getViewerName = new Button();
		// The action command is never examined. SymMouse dispatches on the event source, so this
		// shared string does not tell the buttons apart, and buttons without it behave the same.
		getViewerName.setActionCommand("button");
		// The arrow in the label points at the field to its left, which is where the result lands.
		getViewerName.setLabel("<-Get Report Viewer Name");
		getViewerName.setBounds(202, 4, 161, 23);
		getViewerName.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 2;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.fill = GridBagConstraints.NONE;
		gridBagConstraints2.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1a.getLayout()).setConstraints(getViewerName, gridBagConstraints2);
		panel1a.add(getViewerName);
		viewName = new TextField();
		viewName.setEditable(false);
		viewName.setBounds(368, 4, 104, 23);
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		// gridx jumps from 2 to 5. The skipped columns are empty and take no width, so nothing
		// shows between the two pairs.
		gridBagConstraints3.gridx = 5;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.fill = GridBagConstraints.NONE;
		gridBagConstraints3.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints3.ipadx = 80;
		((GridBagLayout) panel1a.getLayout()).setConstraints(viewName, gridBagConstraints3);
		panel1a.add(viewName);
		getViewName = new Button();
		getViewName.setActionCommand("button");
		getViewName.setLabel("<- Get Current View Name");
		getViewName.setBounds(477, 4, 157, 23);
		getViewName.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 6;
		gridBagConstraints4.gridy = 0;
		gridBagConstraints4.fill = GridBagConstraints.NONE;
		gridBagConstraints4.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel1a.getLayout()).setConstraints(getViewName, gridBagConstraints4);
		panel1a.add(getViewName);
		panel1b = new Panel();
		GridBagLayout gridBagLayout2 = new GridBagLayout();
		panel1b.setLayout(gridBagLayout2);
		panel1b.setBounds(0, 32, 728, 32);
		panel1.add(panel1b);
		label3 = new Label("Report Name:");
		label3.setBounds(130, 4, 91, 23);
		label3.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 0;
		gridBagConstraints5.fill = GridBagConstraints.NONE;
		gridBagConstraints5.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel1b.getLayout()).setConstraints(label3, gridBagConstraints5);
		panel1b.add(label3);
		// Left editable, unlike the read-only result fields, because setReportName_MouseClick
		// sends whatever is typed here.
		reportName = new TextField();
		reportName.setBounds(221, 4, 274, 23);
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 0;
		gridBagConstraints6.fill = GridBagConstraints.NONE;
		gridBagConstraints6.insets = new Insets(0, 0, 0, 5);
		// reportName, selFormula and reportParameter are all empty TextFields given ipadx 250, so
		// the three long inputs come out the same width.
		gridBagConstraints6.ipadx = 250;
		((GridBagLayout) panel1b.getLayout()).setConstraints(reportName, gridBagConstraints6);
		panel1b.add(reportName);
		getReportName = new Button();
		getReportName.setActionCommand("button");
		getReportName.setLabel("<-Get");
		getReportName.setBounds(500, 4, 44, 23);
		getReportName.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 0;
		gridBagConstraints7.fill = GridBagConstraints.NONE;
		gridBagConstraints7.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1b.getLayout()).setConstraints(getReportName, gridBagConstraints7);
		panel1b.add(getReportName);
		setReportName = new Button();
		setReportName.setActionCommand("button");
		setReportName.setLabel("<-Set");
		setReportName.setBounds(549, 4, 43, 23);
		setReportName.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 3;
		gridBagConstraints8.gridy = 0;
		gridBagConstraints8.fill = GridBagConstraints.NONE;
		gridBagConstraints8.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1b.getLayout()).setConstraints(setReportName, gridBagConstraints8);
		panel1b.add(setReportName);
		panel1c = new Panel();
		GridBagLayout gridBagLayout3 = new GridBagLayout();
		panel1c.setLayout(gridBagLayout3);
		panel1c.setBounds(0, 64, 728, 32);
		panel1.add(panel1c);
		label4 = new Label("Language:");
		label4.setBounds(89, 4, 73, 23);
		label4.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.gridy = 0;
		gridBagConstraints9.fill = GridBagConstraints.NONE;
		gridBagConstraints9.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(label4, gridBagConstraints9);
		panel1c.add(label4);
		// Editable and given no ipadx, so it keeps a plain TextField's width. It is both shown by
		// the Get button and read by the Set button.
		language = new TextField();
		language.setBounds(167, 4, 24, 23);
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.gridx = 1;
		gridBagConstraints10.gridy = 0;
		gridBagConstraints10.fill = GridBagConstraints.NONE;
		gridBagConstraints10.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(language, gridBagConstraints10);
		panel1c.add(language);
		getLanguage = new Button();
		getLanguage.setActionCommand("button");
		getLanguage.setLabel("<-Get");
		getLanguage.setBounds(196, 4, 44, 23);
		getLanguage.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 2;
		gridBagConstraints11.gridy = 0;
		gridBagConstraints11.fill = GridBagConstraints.NONE;
		gridBagConstraints11.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(getLanguage, gridBagConstraints11);
		panel1c.add(getLanguage);
		setLanguage = new Button();
		setLanguage.setActionCommand("button");
		setLanguage.setLabel("<-Set");
		setLanguage.setBounds(245, 4, 43, 23);
		setLanguage.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 3;
		gridBagConstraints12.gridy = 0;
		gridBagConstraints12.fill = GridBagConstraints.NONE;
		gridBagConstraints12.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(setLanguage, gridBagConstraints12);
		panel1c.add(setLanguage);
		// Starts disabled, like the other checkboxes except promptOnRefresh. Only
		// getHasToolBar_MouseClick enables it, after loading mainWindow's value, so the box cannot
		// be toggled before it shows the current setting.
		hasToolBar = new Checkbox("Has Tool Bar");
		hasToolBar.setBounds(293, 4, 102, 23);
		hasToolBar.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 4;
		gridBagConstraints13.gridy = 0;
		gridBagConstraints13.fill = GridBagConstraints.NONE;
		gridBagConstraints13.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(hasToolBar, gridBagConstraints13);
		panel1c.add(hasToolBar);
		hasToolBar.setEnabled(false);
		getHasToolBar = new Button();
		getHasToolBar.setActionCommand("button");
		getHasToolBar.setLabel("<-Get");
		getHasToolBar.setBounds(400, 4, 44, 23);
		getHasToolBar.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.gridx = 5;
		gridBagConstraints14.gridy = 0;
		gridBagConstraints14.fill = GridBagConstraints.NONE;
		gridBagConstraints14.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(getHasToolBar, gridBagConstraints14);
		panel1c.add(getHasToolBar);
		hasRefreshButton = new Checkbox("Has Refresh Button");
		hasRefreshButton.setBounds(449, 4, 140, 23);
		hasRefreshButton.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.gridx = 6;
		gridBagConstraints15.gridy = 0;
		gridBagConstraints15.fill = GridBagConstraints.NONE;
		gridBagConstraints15.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1c.getLayout()).setConstraints(hasRefreshButton, gridBagConstraints15);
		panel1c.add(hasRefreshButton);
		hasRefreshButton.setEnabled(false);
		getRefreshButton = new Button();
		getRefreshButton.setActionCommand("button");
		getRefreshButton.setLabel("<-Get");
		getRefreshButton.setBounds(594, 4, 44, 23);
		getRefreshButton.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		// gridx and gridy are left at RELATIVE. The button therefore goes into row 0 just after
		// the right-most column used so far, which is column 7, following hasRefreshButton in
		// column 6.
		gridBagConstraints16.fill = GridBagConstraints.NONE;
		gridBagConstraints16.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel1c.getLayout()).setConstraints(getRefreshButton, gridBagConstraints16);
		panel1c.add(getRefreshButton);
		panel1d = new Panel();
		GridBagLayout gridBagLayout4 = new GridBagLayout();
		panel1d.setLayout(gridBagLayout4);
		panel1d.setBounds(0, 96, 728, 32);
		panel1.add(panel1d);
		// Row four of panel1 follows the same label, field, Get and Set pattern as the report name
		// row above it.
		label1 = new Label("Selection Formula:");
		label1.setBounds(115, 4, 119, 23);
		label1.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		gridBagConstraints17.gridx = 0;
		gridBagConstraints17.gridy = 0;
		gridBagConstraints17.fill = GridBagConstraints.NONE;
		gridBagConstraints17.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel1d.getLayout()).setConstraints(label1, gridBagConstraints17);
		panel1d.add(label1);
		selFormula = new TextField();
		selFormula.setBounds(234, 4, 274, 23);
		GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
		gridBagConstraints18.gridx = 1;
		gridBagConstraints18.gridy = 0;
		gridBagConstraints18.fill = GridBagConstraints.NONE;
		gridBagConstraints18.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints18.ipadx = 250;
		((GridBagLayout) panel1d.getLayout()).setConstraints(selFormula, gridBagConstraints18);
		panel1d.add(selFormula);
		getSelFormula = new Button();
		// No action command is set here, which makes no difference because dispatch is by source.
		getSelFormula.setLabel("<-Get");
		getSelFormula.setBounds(513, 4, 44, 23);
		getSelFormula.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
		gridBagConstraints19.gridx = 2;
		gridBagConstraints19.gridy = 0;
		gridBagConstraints19.fill = GridBagConstraints.NONE;
		gridBagConstraints19.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1d.getLayout()).setConstraints(getSelFormula, gridBagConstraints19);
		panel1d.add(getSelFormula);
		setSelFormula = new Button();
		setSelFormula.setLabel("<- Set");
		setSelFormula.setBounds(562, 4, 46, 23);
		setSelFormula.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		gridBagConstraints20.gridx = 3;
		gridBagConstraints20.gridy = 0;
		gridBagConstraints20.fill = GridBagConstraints.NONE;
		gridBagConstraints20.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel1d.getLayout()).setConstraints(setSelFormula, gridBagConstraints20);
		panel1d.add(setSelFormula);
		panel2 = new Panel();
		// panel2 repeats panel1's four-row split. Its sub-panels are added in the order d, b, a,
		// c, so that is their top-to-bottom order.
		panel2.setLayout(new GridLayout(4, 1, 0, 0));
		panel2.setBounds(0, 129, 728, 129);
		add(panel2);
		panel2d = new Panel();
		GridBagLayout gridBagLayout5 = new GridBagLayout();
		panel2d.setLayout(gridBagLayout5);
		panel2d.setBounds(0, 0, 728, 32);
		panel2.add(panel2d);
		label6 = new Label("Report Parameters:");
		label6.setBounds(113, 4, 126, 23);
		label6.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		gridBagConstraints21.gridx = 0;
		gridBagConstraints21.gridy = 0;
		gridBagConstraints21.fill = GridBagConstraints.NONE;
		gridBagConstraints21.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel2d.getLayout()).setConstraints(label6, gridBagConstraints21);
		panel2d.add(label6);
		reportParameter = new TextField();
		reportParameter.setBounds(239, 4, 274, 23);
		GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		gridBagConstraints22.gridx = 1;
		gridBagConstraints22.gridy = 0;
		gridBagConstraints22.fill = GridBagConstraints.NONE;
		gridBagConstraints22.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints22.ipadx = 250;
		((GridBagLayout) panel2d.getLayout()).setConstraints(reportParameter, gridBagConstraints22);
		panel2d.add(reportParameter);
		getReportParameter = new Button();
		getReportParameter.setLabel("<-Get");
		getReportParameter.setBounds(518, 4, 44, 23);
		getReportParameter.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
		gridBagConstraints23.gridx = 2;
		gridBagConstraints23.gridy = 0;
		gridBagConstraints23.fill = GridBagConstraints.NONE;
		gridBagConstraints23.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2d.getLayout()).setConstraints(getReportParameter, gridBagConstraints23);
		panel2d.add(getReportParameter);
		setReportParameter = new Button();
		setReportParameter.setLabel("<-Set");
		setReportParameter.setBounds(567, 4, 43, 23);
		setReportParameter.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
		gridBagConstraints24.gridx = 3;
		gridBagConstraints24.gridy = 0;
		gridBagConstraints24.fill = GridBagConstraints.NONE;
		gridBagConstraints24.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2d.getLayout()).setConstraints(setReportParameter, gridBagConstraints24);
		panel2d.add(setReportParameter);
		panel2b = new Panel();
		GridBagLayout gridBagLayout6 = new GridBagLayout();
		panel2b.setLayout(gridBagLayout6);
		panel2b.setBounds(0, 32, 728, 32);
		panel2.add(panel2b);
		// Read-only text for the answer from getPrintingPossible_MouseClick. ipadx 15 keeps it
		// narrow, since it only holds the short text String.valueOf produces.
		isPrintingPossible = new TextField();
		isPrintingPossible.setEditable(false);
		isPrintingPossible.setBounds(2, 4, 39, 23);
		GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
		gridBagConstraints25.gridx = 0;
		gridBagConstraints25.gridy = 0;
		gridBagConstraints25.fill = GridBagConstraints.NONE;
		gridBagConstraints25.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints25.ipadx = 15;
		((GridBagLayout) panel2b.getLayout()).setConstraints(isPrintingPossible, gridBagConstraints25);
		panel2b.add(isPrintingPossible);
		getPrintingPossible = new Button();
		getPrintingPossible.setActionCommand("button");
		getPrintingPossible.setLabel("<- Is Printing Possible?");
		getPrintingPossible.setBounds(46, 4, 142, 23);
		getPrintingPossible.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
		gridBagConstraints26.gridx = 1;
		gridBagConstraints26.gridy = 0;
		gridBagConstraints26.fill = GridBagConstraints.NONE;
		gridBagConstraints26.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2b.getLayout()).setConstraints(getPrintingPossible, gridBagConstraints26);
		panel2b.add(getPrintingPossible);
		hasPrintButton = new Checkbox("Has Print Button");
		hasPrintButton.setBounds(193, 4, 122, 23);
		hasPrintButton.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
		// Both coordinates are left at RELATIVE. Columns 0 and 1 are already used, so this
		// checkbox lands in column 2, between getPrintingPossible and getHasPrintButton at gridx
		// 3.
		gridBagConstraints27.fill = GridBagConstraints.NONE;
		gridBagConstraints27.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2b.getLayout()).setConstraints(hasPrintButton, gridBagConstraints27);
		panel2b.add(hasPrintButton);
		hasPrintButton.setEnabled(false);
		getHasPrintButton = new Button();
		getHasPrintButton.setActionCommand("button");
		getHasPrintButton.setLabel("<-Get");
		getHasPrintButton.setBounds(320, 4, 44, 23);
		getHasPrintButton.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
		gridBagConstraints28.gridx = 3;
		gridBagConstraints28.gridy = 0;
		gridBagConstraints28.fill = GridBagConstraints.NONE;
		gridBagConstraints28.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2b.getLayout()).setConstraints(getHasPrintButton, gridBagConstraints28);
		panel2b.add(getHasPrintButton);
		// Read-only, filled only by getSearchText_MouseClick. ipadx 50 gives it a medium width.
		searchText = new TextField();
		searchText.setEditable(false);
		searchText.setBounds(369, 4, 74, 23);
		GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
		gridBagConstraints29.gridx = 4;
		gridBagConstraints29.gridy = 0;
		gridBagConstraints29.fill = GridBagConstraints.NONE;
		gridBagConstraints29.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints29.ipadx = 50;
		((GridBagLayout) panel2b.getLayout()).setConstraints(searchText, gridBagConstraints29);
		panel2b.add(searchText);
		getSearchText = new Button();
		getSearchText.setActionCommand("button");
		getSearchText.setLabel("<- Get Search Text");
		getSearchText.setBounds(448, 4, 114, 23);
		getSearchText.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
		gridBagConstraints30.gridx = 5;
		gridBagConstraints30.gridy = 0;
		gridBagConstraints30.fill = GridBagConstraints.NONE;
		gridBagConstraints30.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2b.getLayout()).setConstraints(getSearchText, gridBagConstraints30);
		panel2b.add(getSearchText);
		canDrillDown = new Checkbox("Can Drill Down");
		canDrillDown.setBounds(567, 4, 112, 23);
		canDrillDown.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
		gridBagConstraints31.gridx = 6;
		gridBagConstraints31.gridy = 0;
		gridBagConstraints31.fill = GridBagConstraints.NONE;
		// Zero right inset, so the drill-down checkbox touches its Get button in column 7.
		gridBagConstraints31.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel2b.getLayout()).setConstraints(canDrillDown, gridBagConstraints31);
		panel2b.add(canDrillDown);
		canDrillDown.setEnabled(false);
		getcanDrillDown = new Button();
		getcanDrillDown.setLabel("<- Get");
		getcanDrillDown.setBounds(679, 4, 47, 23);
		getcanDrillDown.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
		gridBagConstraints32.gridx = 7;
		gridBagConstraints32.gridy = 0;
		gridBagConstraints32.fill = GridBagConstraints.NONE;
		gridBagConstraints32.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel2b.getLayout()).setConstraints(getcanDrillDown, gridBagConstraints32);
		panel2b.add(getcanDrillDown);
		panel2a = new Panel();
		GridBagLayout gridBagLayout7 = new GridBagLayout();
		panel2a.setLayout(gridBagLayout7);
		panel2a.setBounds(0, 64, 728, 32);
		panel2.add(panel2a);
		// Row three of panel2 holds two checkboxes with their Get buttons, a busy flag and the
		// search-controls checkbox, which spans columns 0 to 8.
		hasGroupTree = new Checkbox("Has Group Tree");
		hasGroupTree.setBounds(11, 4, 118, 23);
		hasGroupTree.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
		gridBagConstraints33.gridx = 0;
		gridBagConstraints33.gridy = 0;
		gridBagConstraints33.fill = GridBagConstraints.NONE;
		gridBagConstraints33.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2a.getLayout()).setConstraints(hasGroupTree, gridBagConstraints33);
		panel2a.add(hasGroupTree);
		hasGroupTree.setEnabled(false);
		getGroupTree = new Button();
		getGroupTree.setActionCommand("button");
		getGroupTree.setLabel("<-Get");
		getGroupTree.setBounds(134, 4, 44, 23);
		getGroupTree.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
		gridBagConstraints34.gridx = 1;
		gridBagConstraints34.gridy = 0;
		gridBagConstraints34.fill = GridBagConstraints.NONE;
		gridBagConstraints34.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2a.getLayout()).setConstraints(getGroupTree, gridBagConstraints34);
		panel2a.add(getGroupTree);
		showGroupTree = new Checkbox("Show Group Tree");
		showGroupTree.setBounds(183, 4, 128, 23);
		showGroupTree.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
		gridBagConstraints35.gridx = 2;
		gridBagConstraints35.gridy = 0;
		gridBagConstraints35.fill = GridBagConstraints.NONE;
		gridBagConstraints35.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2a.getLayout()).setConstraints(showGroupTree, gridBagConstraints35);
		panel2a.add(showGroupTree);
		showGroupTree.setEnabled(false);
		getShowGroupTree = new Button();
		getShowGroupTree.setActionCommand("button");
		getShowGroupTree.setLabel("<-Get");
		getShowGroupTree.setBounds(316, 4, 44, 23);
		getShowGroupTree.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
		gridBagConstraints36.gridx = 3;
		gridBagConstraints36.gridy = 0;
		gridBagConstraints36.fill = GridBagConstraints.NONE;
		gridBagConstraints36.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2a.getLayout()).setConstraints(getShowGroupTree, gridBagConstraints36);
		panel2a.add(getShowGroupTree);
		// Read-only result field for getIsBusy_MouseClick, as narrow as the other yes/no fields
		// through ipadx 15.
		isBusy = new TextField();
		isBusy.setEditable(false);
		isBusy.setBounds(365, 4, 39, 23);
		GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
		gridBagConstraints37.gridx = 5;
		gridBagConstraints37.gridy = 0;
		gridBagConstraints37.fill = GridBagConstraints.NONE;
		gridBagConstraints37.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints37.ipadx = 15;
		((GridBagLayout) panel2a.getLayout()).setConstraints(isBusy, gridBagConstraints37);
		panel2a.add(isBusy);
		getIsBusy = new Button();
		getIsBusy.setActionCommand("button");
		getIsBusy.setLabel("<- Is Busy?");
		getIsBusy.setBounds(409, 4, 75, 23);
		getIsBusy.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
		gridBagConstraints38.gridx = 6;
		gridBagConstraints38.gridy = 0;
		gridBagConstraints38.fill = GridBagConstraints.NONE;
		gridBagConstraints38.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2a.getLayout()).setConstraints(getIsBusy, gridBagConstraints38);
		panel2a.add(getIsBusy);
		hasSearchTextControls = new Checkbox("Has Search Text Controls");
		hasSearchTextControls.setBounds(489, 4, 175, 23);
		hasSearchTextControls.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
		gridBagConstraints39.gridx = 7;
		gridBagConstraints39.gridy = 0;
		gridBagConstraints39.fill = GridBagConstraints.NONE;
		gridBagConstraints39.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2a.getLayout()).setConstraints(hasSearchTextControls, gridBagConstraints39);
		panel2a.add(hasSearchTextControls);
		hasSearchTextControls.setEnabled(false);
		gethasSearchTextControls = new Button();
		gethasSearchTextControls.setLabel("<- Get");
		gethasSearchTextControls.setBounds(669, 4, 47, 23);
		gethasSearchTextControls.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
		gridBagConstraints40.gridx = 8;
		gridBagConstraints40.gridy = 0;
		gridBagConstraints40.fill = GridBagConstraints.NONE;
		gridBagConstraints40.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel2a.getLayout()).setConstraints(gethasSearchTextControls, gridBagConstraints40);
		panel2a.add(gethasSearchTextControls);
		panel2c = new Panel();
		GridBagLayout gridBagLayout8 = new GridBagLayout();
		panel2c.setLayout(gridBagLayout8);
		panel2c.setBounds(0, 96, 728, 32);
		panel2.add(panel2c);
		lastPageNumber = new TextField();
		lastPageNumber.setEditable(false);
		lastPageNumber.setBounds(64, 4, 30, 23);
		GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
		gridBagConstraints41.gridx = 0;
		gridBagConstraints41.gridy = 0;
		gridBagConstraints41.fill = GridBagConstraints.NONE;
		gridBagConstraints41.insets = new Insets(0, 0, 0, 5);
		// ipadx 6 is the smallest padding in the frame, enough for the page numbers written by the
		// two Get buttons beside these fields.
		gridBagConstraints41.ipadx = 6;
		((GridBagLayout) panel2c.getLayout()).setConstraints(lastPageNumber, gridBagConstraints41);
		panel2c.add(lastPageNumber);
		getLastPageNumber = new Button();
		getLastPageNumber.setActionCommand("button");
		getLastPageNumber.setLabel("<- Get Last Page Number");
		getLastPageNumber.setBounds(99, 4, 154, 23);
		getLastPageNumber.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
		gridBagConstraints42.gridx = 1;
		gridBagConstraints42.gridy = 0;
		gridBagConstraints42.fill = GridBagConstraints.NONE;
		gridBagConstraints42.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2c.getLayout()).setConstraints(getLastPageNumber, gridBagConstraints42);
		panel2c.add(getLastPageNumber);
		currentPageNumber = new TextField();
		currentPageNumber.setEditable(false);
		currentPageNumber.setBounds(258, 4, 30, 23);
		GridBagConstraints gridBagConstraints43 = new GridBagConstraints();
		gridBagConstraints43.gridx = 2;
		gridBagConstraints43.gridy = 0;
		gridBagConstraints43.fill = GridBagConstraints.NONE;
		gridBagConstraints43.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints43.ipadx = 6;
		((GridBagLayout) panel2c.getLayout()).setConstraints(currentPageNumber, gridBagConstraints43);
		panel2c.add(currentPageNumber);
		getCurrentPageNumber = new Button();
		getCurrentPageNumber.setActionCommand("button");
		getCurrentPageNumber.setLabel("<- Get Current Page Number");
		getCurrentPageNumber.setBounds(293, 4, 171, 23);
		getCurrentPageNumber.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
		gridBagConstraints44.gridx = 3;
		gridBagConstraints44.gridy = 0;
		gridBagConstraints44.fill = GridBagConstraints.NONE;
		gridBagConstraints44.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2c.getLayout()).setConstraints(getCurrentPageNumber, gridBagConstraints44);
		panel2c.add(getCurrentPageNumber);
		lastPageNumberKnown = new TextField();
		lastPageNumberKnown.setEditable(false);
		lastPageNumberKnown.setBounds(469, 4, 39, 23);
		GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
		gridBagConstraints45.gridx = 4;
		gridBagConstraints45.gridy = 0;
		gridBagConstraints45.fill = GridBagConstraints.NONE;
		gridBagConstraints45.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints45.ipadx = 15;
		((GridBagLayout) panel2c.getLayout()).setConstraints(lastPageNumberKnown, gridBagConstraints45);
		panel2c.add(lastPageNumberKnown);
		getIsLastPageNumber = new Button();
		getIsLastPageNumber.setActionCommand("button");
		getIsLastPageNumber.setLabel("<- Is Last Page Known?");
		getIsLastPageNumber.setBounds(513, 4, 145, 23);
		getIsLastPageNumber.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
		// gridx 6 skips column 5. With nothing there it takes no width, so the button still sits
		// right beside lastPageNumberKnown.
		gridBagConstraints46.gridx = 6;
		gridBagConstraints46.gridy = 0;
		gridBagConstraints46.fill = GridBagConstraints.NONE;
		gridBagConstraints46.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel2c.getLayout()).setConstraints(getIsLastPageNumber, gridBagConstraints46);
		panel2c.add(getIsLastPageNumber);
		panel3 = new Panel();
		// Third quarter of the frame. Its sub-rows are added in the order panel3d, panel4,
		// panel3b, panel3c.
		panel3.setLayout(new GridLayout(4, 1, 0, 0));
		panel3.setBounds(0, 258, 728, 129);
		add(panel3);
		panel3d = new Panel();
		GridBagLayout gridBagLayout9 = new GridBagLayout();
		panel3d.setLayout(gridBagLayout9);
		panel3d.setBounds(0, 0, 728, 32);
		panel3.add(panel3d);
		// The same read-only yes/no pattern as isPrintingPossible, filled by
		// getExportPossible_MouseClick.
		isExportPossible = new TextField();
		isExportPossible.setEditable(false);
		isExportPossible.setBounds(99, 4, 39, 23);
		GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
		gridBagConstraints47.gridx = 0;
		gridBagConstraints47.gridy = 0;
		gridBagConstraints47.fill = GridBagConstraints.NONE;
		gridBagConstraints47.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints47.ipadx = 15;
		((GridBagLayout) panel3d.getLayout()).setConstraints(isExportPossible, gridBagConstraints47);
		panel3d.add(isExportPossible);
		getExportPossible = new Button();
		getExportPossible.setLabel("<- Is Exporting Possible?");
		getExportPossible.setBounds(143, 4, 151, 23);
		getExportPossible.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
		gridBagConstraints48.gridx = 1;
		gridBagConstraints48.gridy = 0;
		gridBagConstraints48.fill = GridBagConstraints.NONE;
		gridBagConstraints48.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel3d.getLayout()).setConstraints(getExportPossible, gridBagConstraints48);
		panel3d.add(getExportPossible);
		hasExportButton = new Checkbox("Has Export Button");
		hasExportButton.setBounds(299, 4, 132, 23);
		hasExportButton.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
		gridBagConstraints49.gridx = 2;
		gridBagConstraints49.gridy = 0;
		gridBagConstraints49.fill = GridBagConstraints.NONE;
		gridBagConstraints49.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel3d.getLayout()).setConstraints(hasExportButton, gridBagConstraints49);
		panel3d.add(hasExportButton);
		hasExportButton.setEnabled(false);
		getHasExportButton = new Button();
		getHasExportButton.setLabel("<-Get");
		getHasExportButton.setBounds(436, 4, 44, 23);
		getHasExportButton.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
		gridBagConstraints50.gridx = 3;
		gridBagConstraints50.gridy = 0;
		gridBagConstraints50.fill = GridBagConstraints.NONE;
		gridBagConstraints50.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel3d.getLayout()).setConstraints(getHasExportButton, gridBagConstraints50);
		panel3d.add(getHasExportButton);
		promptOnRefresh = new Checkbox("Prompt On Refresh");
		promptOnRefresh.setBounds(485, 4, 139, 23);
		promptOnRefresh.setFont(new Font("Dialog", Font.BOLD, 12));
		GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
		gridBagConstraints51.gridx = 4;
		gridBagConstraints51.gridy = 0;
		gridBagConstraints51.fill = GridBagConstraints.NONE;
		gridBagConstraints51.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel3d.getLayout()).setConstraints(promptOnRefresh, gridBagConstraints51);
		panel3d.add(promptOnRefresh);
		// Starts ticked and, unlike the other checkboxes, is never disabled and has no Get button,
		// so it can be changed at once. Its item listener is added only at the end of the
		// constructor, so this initial state is not sent to mainWindow.
		promptOnRefresh.setState(true);
		panel4 = new Panel();
		GridBagLayout gridBagLayout10 = new GridBagLayout();
		panel4.setLayout(gridBagLayout10);
		panel4.setBounds(0, 32, 728, 32);
		panel3.add(panel4);
		// Read-only. getCanCloseView_MouseClick writes the String.valueOf of mainWindow's answer
		// here.
		canCloseView = new TextField();
		canCloseView.setEditable(false);
		canCloseView.setBounds(68, 4, 39, 23);
		GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
		gridBagConstraints52.gridx = 0;
		gridBagConstraints52.gridy = 0;
		gridBagConstraints52.fill = GridBagConstraints.NONE;
		gridBagConstraints52.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints52.ipadx = 15;
		((GridBagLayout) panel4.getLayout()).setConstraints(canCloseView, gridBagConstraints52);
		panel4.add(canCloseView);
		getCanCloseView = new Button();
		getCanCloseView.setActionCommand("button");
		getCanCloseView.setLabel("<- Can Close View?");
		getCanCloseView.setBounds(112, 4, 123, 23);
		getCanCloseView.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
		gridBagConstraints53.gridx = 1;
		gridBagConstraints53.gridy = 0;
		gridBagConstraints53.fill = GridBagConstraints.NONE;
		gridBagConstraints53.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel4.getLayout()).setConstraints(getCanCloseView, gridBagConstraints53);
		panel4.add(getCanCloseView);
		// Read-only text for mainWindow's current message. It has the same width as currentTip
		// because both use ipadx 50.
		currentMessage = new TextField();
		currentMessage.setEditable(false);
		currentMessage.setBounds(240, 4, 74, 23);
		GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
		gridBagConstraints54.gridx = 2;
		gridBagConstraints54.gridy = 0;
		gridBagConstraints54.fill = GridBagConstraints.NONE;
		gridBagConstraints54.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints54.ipadx = 50;
		((GridBagLayout) panel4.getLayout()).setConstraints(currentMessage, gridBagConstraints54);
		panel4.add(currentMessage);
		getCurrentMessage = new Button();
		getCurrentMessage.setActionCommand("button");
		getCurrentMessage.setLabel("<- Get Current Message");
		getCurrentMessage.setBounds(319, 4, 145, 23);
		getCurrentMessage.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
		gridBagConstraints55.gridx = 3;
		gridBagConstraints55.gridy = 0;
		gridBagConstraints55.fill = GridBagConstraints.NONE;
		gridBagConstraints55.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel4.getLayout()).setConstraints(getCurrentMessage, gridBagConstraints55);
		panel4.add(getCurrentMessage);
		currentTip = new TextField();
		currentTip.setEditable(false);
		currentTip.setBounds(469, 4, 74, 23);
		GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
		gridBagConstraints56.gridx = 5;
		gridBagConstraints56.gridy = 0;
		gridBagConstraints56.fill = GridBagConstraints.NONE;
		gridBagConstraints56.insets = new Insets(0, 0, 0, 5);
		gridBagConstraints56.ipadx = 50;
		((GridBagLayout) panel4.getLayout()).setConstraints(currentTip, gridBagConstraints56);
		panel4.add(currentTip);
		getCurrentTip = new Button();
		getCurrentTip.setActionCommand("button");
		getCurrentTip.setLabel("<- Get Current Tip");
		getCurrentTip.setBounds(548, 4, 111, 23);
		getCurrentTip.setBackground(new Color(12632256));
		GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
		gridBagConstraints57.gridx = 6;
		gridBagConstraints57.gridy = 0;
		gridBagConstraints57.fill = GridBagConstraints.NONE;
		gridBagConstraints57.insets = new Insets(0, 0, 0, 0);
		((GridBagLayout) panel4.getLayout()).setConstraints(getCurrentTip, gridBagConstraints57);
		panel4.add(getCurrentTip);
		panel3b = new Panel();
		// Unlike the other rows, this one uses a centred FlowLayout with five-pixel gaps, which
		// simply lines up the heading and the clear button in the middle.
		panel3b.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		panel3b.setBounds(0, 64, 728, 32);
		panel3.add(panel3b);
		label5 = new Label("All Events/Exceptions Sent By Report Viewer Bean", Label.CENTER);
		label5.setBounds(163, 5, 297, 23);
		label5.setFont(new Font("Dialog", Font.BOLD, 12));
		panel3b.add(label5);
		// The only button whose handler does not touch mainWindow. It just empties eventList.
		clearList = new Button();
		clearList.setActionCommand("button");
		clearList.setLabel("Clear Event List");
		clearList.setBounds(465, 5, 100, 23);
		clearList.setBackground(new Color(12632256));
		panel3b.add(clearList);
		panel3c = new Panel();
		GridBagLayout gridBagLayout11 = new GridBagLayout();
		panel3c.setLayout(gridBagLayout11);
		panel3c.setBounds(0, 96, 728, 32);
		panel3.add(panel3c);
		label2 = new Label("Last Event/Exception:");
		label2.setBounds(5, 4, 130, 23);
		GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
		gridBagConstraints58.gridx = 0;
		gridBagConstraints58.gridy = 0;
		gridBagConstraints58.fill = GridBagConstraints.NONE;
		// Five pixels on the left keep the label off the panel edge, because lastEvent stretches
		// to fill the rest of the row.
		gridBagConstraints58.insets = new Insets(0, 5, 0, 5);
		((GridBagLayout) panel3c.getLayout()).setConstraints(label2, gridBagConstraints58);
		panel3c.add(label2);
		lastEvent = new TextField();
		lastEvent.setEditable(false);
		lastEvent.setBounds(140, 4, 583, 23);
		GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
		gridBagConstraints59.gridx = 1;
		gridBagConstraints59.gridy = 0;
		// This is the only non-zero weight in panel3c, so all spare width goes to this column.
		// With fill HORIZONTAL, the field stretches across it. The exact value 0.8 does not matter
		// while it is the only weight.
		gridBagConstraints59.weightx = 0.800000;
		gridBagConstraints59.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints59.insets = new Insets(0, 0, 0, 5);
		((GridBagLayout) panel3c.getLayout()).setConstraints(lastEvent, gridBagConstraints59);
		panel3c.add(lastEvent);
		// List(4) shows four rows at a time and allows single selection only. As the fourth child
		// of the frame, it takes the bottom quarter.
		eventList = new List(4);
		eventList.setBounds(0, 387, 728, 129);
		eventList.setBackground(new Color(16777215));
		add(eventList);
		// A placeholder. The titled constructors replace it right after this constructor returns.
		setTitle("Untitled");
		// SymWindow gets this frame as its owner and forwards only closing events whose source is
		// that owner.
		addWindowListener(new SymWindow(this));
		// One instance of each listener serves all controls, and each handler is chosen by
		// comparing the event source. A control needs both a registration here and a branch in
		// SymMouse or SymCheck before a click does anything.
		SymMouse aSymMouse = new SymMouse();
		SymCheck aSymCheck = new SymCheck();
		getViewerName.addActionListener(aSymMouse);
		clearList.addActionListener(aSymMouse);
		getViewName.addActionListener(aSymMouse);
		getReportName.addActionListener(aSymMouse);
		setReportName.addActionListener(aSymMouse);
		getSelFormula.addActionListener(aSymMouse);
		setSelFormula.addActionListener(aSymMouse);
		getReportParameter.addActionListener(aSymMouse);
		setReportParameter.addActionListener(aSymMouse);
		getLanguage.addActionListener(aSymMouse);
		setLanguage.addActionListener(aSymMouse);
		getcanDrillDown.addActionListener(aSymMouse);
		// Checkboxes get the ItemListener rather than the ActionListener, so ticking or unticking,
		// not a button press, triggers their setters.
		canDrillDown.addItemListener(aSymCheck);
		gethasSearchTextControls.addActionListener(aSymMouse);
		hasSearchTextControls.addItemListener(aSymCheck);
		getHasToolBar.addActionListener(aSymMouse);
		hasToolBar.addItemListener(aSymCheck);
		// Registered well after setState(true) above, so the starting tick produces no call to
		// setPromptOnRefresh.
		promptOnRefresh.addItemListener(aSymCheck);
		getRefreshButton.addActionListener(aSymMouse);
		hasRefreshButton.addItemListener(aSymCheck);
		getGroupTree.addActionListener(aSymMouse);
		hasGroupTree.addItemListener(aSymCheck);
		showGroupTree.addItemListener(aSymCheck);
		getShowGroupTree.addActionListener(aSymMouse);
		getIsBusy.addActionListener(aSymMouse);
		isBusy.addActionListener(aSymMouse);
		getPrintingPossible.addActionListener(aSymMouse);
		getExportPossible.addActionListener(aSymMouse);
		getHasPrintButton.addActionListener(aSymMouse);
		getHasExportButton.addActionListener(aSymMouse);
		hasPrintButton.addItemListener(aSymCheck);
		hasExportButton.addItemListener(aSymCheck);
		getSearchText.addActionListener(aSymMouse);
		getLastPageNumber.addActionListener(aSymMouse);
		getCurrentPageNumber.addActionListener(aSymMouse);
		getIsLastPageNumber.addActionListener(aSymMouse);
		getCanCloseView.addActionListener(aSymMouse);
		getCurrentMessage.addActionListener(aSymMouse);
		getCurrentTip.addActionListener(aSymMouse);
	}

	/**
	 * The whole frame is built by this(), after which the placeholder title is replaced.
	 * mainWindow is never set on this path, so the handlers that call it need the RVTester
	 * constructor instead.
	 */
	public RVTesterProperty(String title)
	{
		this();
		setTitle(title);
	}

	/**
	 * Everything is built and wired by this() while the frame is still hidden, and only then does
	 * pW become mainWindow. Every handler except clearList_MouseClick calls pW, and
	 * Frame1_WindowClosing relies on its showViewerProperty.
	 */
	public RVTesterProperty(RVTester pW, String title)
	{
		this();
		mainWindow = pW;
		setTitle(title);
	}

	/**
	 * In AWT, setVisible(true) goes through show(), so this override also runs when the frame is
	 * made visible that way.
	 */
	public synchronized void show()
	{
		// Puts the frame at screen position 50,50 every time it is shown, so any position the user
		// dragged it to is not kept after hiding.
		move(50, 50);
		super.show();
	}

	/**
	 * Grows the frame by its border once a native peer exists and moves the direct children inward
	 * by the same amount. This keeps the 728 by 517 area built in the constructor intact inside
	 * the title bar and edges.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension d = getSize();

		// Creates the native peer. Only after this do insets() report the real border sizes, which
		// is why the size was captured before the call.
		super.addNotify();

		// addNotify can run again when the frame gets a new peer. Without this guard, each run
		// would add the insets to the size and the offsets once more.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
			setSize(insets().left + insets().right + d.width, insets().top +
			insets().bottom + d.height);
		// Worked example: with insets left 4, right 4, top 30 and bottom 4, the 728 by 517 size
		// becomes 736 by 551, and panel2 at (0, 129) moves to (4, 159). Only the four direct
		// children move, and their contents stay relative to them.
		Component components[] = getComponents();

		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();

			// Shifted by the left and top insets only. The right and bottom insets were already
			// absorbed by the larger size set above.
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		// Set only after every child has been moved, so the guard above never skips a
		// half-finished adjustment.
		fComponentsAdjusted = true;
	}

	//Re-enables the main window's property menu item and hides this window
	void Frame1_WindowClosing(WindowEvent event)
	{
		// Re-enables the main window's control before hiding. The frame is hidden rather than
		// disposed, so its controls and the values shown in them survive until it is shown again.
		this.mainWindow.showViewerProperty.setEnabled(true);
		setVisible(false);
	}

	//Gets Report Viewer Name
	void getViewerName_MouseClick(ActionEvent event)
	{
		// Overwrites the field with mainWindow's answer on each click. Nothing is cached, so the
		// shown value can fall behind until the button is pressed again.
		viewerName.setText(mainWindow.getReportViewerName());
	}

	//Gets the Current View Name
	void getViewName_MouseClick(ActionEvent event)
	{
		// Same pattern as the viewer name: a read-only field refreshed only by its button.
		viewName.setText(mainWindow.getCurrentViewName());
	}

	//Gets the Report Name
	void getReportName_MouseClick(ActionEvent event)
	{
		// Loads the report name into the editable field, so it can be changed there and sent back
		// with Set.
		reportName.setText(mainWindow.getReportName());
	}

	//Sets the Report Name
	void setReportName_MouseClick(ActionEvent event)
	{
		// Sends the field's current text, even when empty, along with the lastEvent field. Nothing
		// here checks the text or uses a result.
		mainWindow.setReportName(reportName.getText(), lastEvent);
	}

	//Gets the Selection Formula
	void getSelFormula_MouseClick(ActionEvent event)
	{
		// Fills the editable formula field, which then serves as the starting point for an edited
		// formula sent by Set.
		selFormula.setText(mainWindow.getSelectionFormula());
	}

	//Sets the Selection Formula
	void setSelFormula_MouseClick(ActionEvent event)
	{
		// Like setReportName_MouseClick, this passes the text unchecked and hands over lastEvent.
		mainWindow.setSelectionFormula(selFormula.getText(), lastEvent);
	}

	//Gets Report Parameter
	void getReportParameter_MouseClick(ActionEvent event)
	{
		// Fills the editable parameter field from mainWindow, ready for editing and sending back
		// with Set.
		reportParameter.setText(mainWindow.getReportParameter());
	}

	//Sets Report Parameter
	void setReportParameter_MouseClick(ActionEvent event)
	{
		// The typed text goes to setReportParameter unchanged, together with lastEvent.
		mainWindow.setReportParameter(reportParameter.getText(), lastEvent);
	}

	//Gets Report Language
	void getLanguage_MouseClick(ActionEvent event)
	{
		// The language field is editable, so this value can be altered and sent back with Set.
		language.setText(mainWindow.getLanguage());
	}

	//Sets Report Language
	void setLanguage_MouseClick(ActionEvent event)
	{
		// Sends the language text as typed, along with lastEvent.
		mainWindow.setLanguage(language.getText(), lastEvent);
	}

	//Gets Has Tool Bar (true/false)
	void getHasToolBar_MouseClick(ActionEvent event)
	{
		// The first Get click unlocks the checkbox. Later clicks skip this and only refresh the
		// tick, so the box is editable only once it has shown mainWindow's value.
		if(hasToolBar.isEnabled()==false)
		{
			hasToolBar.setEnabled(true);
		}
		// Copies mainWindow's current flag into the box.
		hasToolBar.setState(mainWindow.getHasToolBar());
	}

	//Sets Has Tool Bar (true/false)
	void hasToolBar_ItemClick(ItemEvent event)
	{
		// getState already holds the new value when the item event arrives. Example: ticking calls
		// setHasToolBar(true, lastEvent); if that returns false, the box is forced unticked. A
		// failed untick also ends unticked, because false is set whichever way the change went.
		if(mainWindow.setHasToolBar(hasToolBar.getState(), lastEvent)==false)
		{
			hasToolBar.setState(false);
		}
	}

	//Can Drill Down
	void getcanDrillDown_MouseClick(ActionEvent event)
	{
		// Same unlock-then-load pattern as getHasToolBar_MouseClick, applied to canDrillDown.
		if(canDrillDown.isEnabled()==false)
		{
			canDrillDown.setEnabled(true);
		}
		canDrillDown.setState(mainWindow.getCanDrillDown());
	}

	//Can Drill Down
	void canDrillDown_ItemClick(ItemEvent event)
	{
		// The new tick state goes to setCanDrillDown, and a false return leaves the box unticked.
		if(mainWindow.setCanDrillDown(canDrillDown.getState(), lastEvent)==false)
		{
			canDrillDown.setState(false);
		}
	}

	//Has Search Text Controls
	void gethasSearchTextControls_MouseClick(ActionEvent event)
	{
		// The Get button unlocks the search-controls checkbox and loads getHasTextSearchControls
		// into it.
		if(hasSearchTextControls.isEnabled()==false)
		{
			hasSearchTextControls.setEnabled(true);
		}
		hasSearchTextControls.setState(mainWindow.getHasTextSearchControls());
	}

	//Has Search Text Controls
	void hasSearchTextControls_ItemClick(ItemEvent event)
	{
		// Forwards the tick state to setHasTextSearchControls, unticking the box when that call
		// returns false.
		if(mainWindow.setHasTextSearchControls(hasSearchTextControls.getState(), lastEvent)==false)
		{
			hasSearchTextControls.setState(false);
		}
	}

	//Has Refresh Button
	void getRefreshButton_MouseClick(ActionEvent event)
	{
		// Unlocks hasRefreshButton on first use, then mirrors mainWindow's flag.
		if(hasRefreshButton.isEnabled()==false)
		{
			hasRefreshButton.setEnabled(true);
		}
		hasRefreshButton.setState(mainWindow.getHasRefreshButton());
	}

	//Has Refresh Button
	void hasRefreshButton_ItemClick(ItemEvent event)
	{
		// The same rollback rule applies: a false return from setHasRefreshButton forces the box
		// off.
		if(mainWindow.setHasRefreshButton(hasRefreshButton.getState(), lastEvent)==false)
		{
			hasRefreshButton.setState(false);
		}
	}

	//Has Group Tree
	void getGroupTree_MouseClick(ActionEvent event)
	{
		// Unlocks hasGroupTree and loads getHasGroupTree into it.
		if(hasGroupTree.isEnabled()==false)
		{
			hasGroupTree.setEnabled(true);
		}
		hasGroupTree.setState(mainWindow.getHasGroupTree());
	}

	//Has Group Tree
	void hasGroupTree_ItemClick(ItemEvent event)
	{
		// A false return from setHasGroupTree leaves hasGroupTree unticked.
		if(mainWindow.setHasGroupTree(hasGroupTree.getState(), lastEvent)==false)
		{
			hasGroupTree.setState(false);
		}
	}

	//Show Group Tree
	void showGroupTree_ItemClick(ItemEvent event)
	{
		// Show Group Tree follows the same rule as the other flags: a false return forces it
		// unticked. Its Get handler comes after it in the class, but dispatch does not depend on
		// the order of methods.
		if(mainWindow.setShowGroupTree(showGroupTree.getState(), lastEvent)==false)
		{
			showGroupTree.setState(false);
		}
	}
	//Show Group Tree
	void getShowGroupTree_MouseClick(ActionEvent event)
	{
		// Unlocks showGroupTree and loads the value that getShowGroupTree reports.
		if(showGroupTree.isEnabled()==false)
		{
			showGroupTree.setEnabled(true);
		}
		showGroupTree.setState(mainWindow.getShowGroupTree());
	}

	//Gets is Busy
	void getIsBusy_MouseClick(ActionEvent event)
	{
		// String.valueOf turns whatever isBusy() returns into text for the read-only field.
		isBusy.setText((String.valueOf(mainWindow.isBusy())));
	}

	//Gets is Printing Possible
	void getPrintingPossible_MouseClick(ActionEvent event)
	{
		// Same conversion as getIsBusy_MouseClick, for the printing answer.
		isPrintingPossible.setText((String.valueOf(mainWindow.isPrintingPossible())));
	}

	//Gets is Exporting Possible
	void getExportPossible_MouseClick(ActionEvent event)
	{
		// Writes the text form of isExportingPossible into the read-only export field.
		isExportPossible.setText((String.valueOf(mainWindow.isExportingPossible())));
	}

	//Has Print Button
	void getHasPrintButton_MouseClick(ActionEvent event)
	{
		if(hasPrintButton.isEnabled()==false)
		{
			hasPrintButton.setEnabled(true);
		}
		// Unlocked on the first click, then set from getHasPrintButton, like the other flag
		// checkboxes.
		hasPrintButton.setState(mainWindow.getHasPrintButton());
	}

	//Has Export Button
	void getHasExportButton_MouseClick(ActionEvent event)
	{
		if(hasExportButton.isEnabled()==false)
		{
			hasExportButton.setEnabled(true);
		}
		// Mirrors getHasExportButton into the checkbox after unlocking it.
		hasExportButton.setState(mainWindow.getHasExportButton());
	}

	//Has Print Button
	void hasPrintButton_ItemClick(ItemEvent event)
	{
		// The tick state goes to setHasPrintButton, and the box is unticked when that returns
		// false.
		if(mainWindow.setHasPrintButton(hasPrintButton.getState(), lastEvent)==false)
		{
			hasPrintButton.setState(false);
		}
	}

	//Has Export Button
	void hasExportButton_ItemClick(ItemEvent event)
	{
		// A false return from setHasExportButton forces hasExportButton off.
		if(mainWindow.setHasExportButton(hasExportButton.getState(), lastEvent)==false)
		{
			hasExportButton.setState(false);
		}
	}

	//Prompt on Refresh
	void promptOnRefresh_ItemClick(ItemEvent event)
	{
		// Needs no unlock step, because promptOnRefresh is never disabled. A rejected change still
		// leaves it unticked.
		if(mainWindow.setPromptOnRefresh(promptOnRefresh.getState(), lastEvent)==false)
		{
			promptOnRefresh.setState(false);
		}
	}
	
	//Get Search Text
	void getSearchText_MouseClick(ActionEvent event)
	{
		// Fills the read-only search text field from mainWindow.
		searchText.setText(mainWindow.getSearchText());
	}

	//Gets Last Page Number
	void getLastPageNumber_MouseClick(ActionEvent event)
	{
		// The page number is converted with String.valueOf, so the field shows whatever text that
		// conversion yields.
		lastPageNumber.setText(String.valueOf(mainWindow.getLastPageNumber()));
	}

	//Gets Page Number
	void getCurrentPageNumber_MouseClick(ActionEvent event)
	{
		// Refreshes the current page number only on click; paging in the viewer does not update it
		// here.
		currentPageNumber.setText(String.valueOf(mainWindow.getCurrentPageNumber()));
	}

	//Gets is last page number known
	void getIsLastPageNumber_MouseClick(ActionEvent event)
	{
		// Writes the text form of isLastPageNumberKnown into its read-only field.
		lastPageNumberKnown.setText(String.valueOf(mainWindow.isLastPageNumberKnown()));
	}

	//Gets Can Close View
	void getCanCloseView_MouseClick(ActionEvent event)
	{
		// Shows the text form of getCanCloseCurrentView in the read-only field beside the button.
		canCloseView.setText(String.valueOf(mainWindow.getCanCloseCurrentView()));
	}

	//Gets Current Message
	void getCurrentMessage_MouseClick(ActionEvent event)
	{
		// Copies mainWindow's current message into the read-only field.
		currentMessage.setText(mainWindow.getCurrentMessage());
	}

	//Gets Current Tip
	void getCurrentTip_MouseClick(ActionEvent event)
	{
		// Shows mainWindow's current tip, replacing the previous text.
		currentTip.setText(mainWindow.getCurrentTip());
	}

	//Clears the Event List
	void clearList_MouseClick(ActionEvent event)
	{
		// Empties the list. No method in this class adds items to it, so its contents come from
		// outside.
		eventList.removeAll();
	}

	/**
	 * The top three rows of the frame. The lettered panels are their sub-rows, laid out in the
	 * order they were added rather than in alphabetical order.
	 */
	Panel panel1;
	Panel panel1a;
	/**
	 * Result and input fields are paired with the button that fills or sends them. The read-only
	 * ones change only when that button is clicked.
	 */
	TextField viewerName;
	Button getViewerName;
	TextField viewName;
	Button getViewName;
	Panel panel1b;
	Label label3;
	TextField reportName;
	Button getReportName;
	Button setReportName;
	Panel panel1c;
	Label label4;
	TextField language;
	Button getLanguage;
	Button setLanguage;
	/**
	 * Checkboxes serve as both display and input: a Get button loads them, and a change made by
	 * the user calls the matching setter.
	 */
	Checkbox hasToolBar;
	Button getHasToolBar;
	Checkbox hasRefreshButton;
	Button getRefreshButton;
	Panel panel1d;
	Label label1;
	TextField selFormula;
	Button getSelFormula;
	Button setSelFormula;
	Panel panel2;
	Panel panel2d;
	Label label6;
	TextField reportParameter;
	Button getReportParameter;
	Button setReportParameter;
	Panel panel2b;
	TextField isPrintingPossible;
	Button getPrintingPossible;
	Checkbox hasPrintButton;
	Button getHasPrintButton;
	TextField searchText;
	Button getSearchText;	
	Checkbox canDrillDown;
	Button getcanDrillDown;
	Panel panel2a;
	Checkbox hasGroupTree;
	Button getGroupTree;
	Checkbox showGroupTree;
	Button getShowGroupTree;
	TextField isBusy;
	Button getIsBusy; 
	Checkbox hasSearchTextControls;
	Button gethasSearchTextControls;
	Panel panel2c;
	TextField lastPageNumber;
	Button getLastPageNumber;
	TextField currentPageNumber;
	Button getCurrentPageNumber;
	TextField lastPageNumberKnown;
	Button getIsLastPageNumber;
	Panel panel3;
	Panel panel3d;
	TextField isExportPossible;
	Button getExportPossible;
	Checkbox hasExportButton;
	Button getHasExportButton;
	Checkbox promptOnRefresh; 
	Panel panel4;
	TextField canCloseView;
	Button getCanCloseView; 
	TextField currentMessage;
	Button getCurrentMessage; 
	TextField currentTip;
	Button getCurrentTip; 
	Panel panel3b;
	Label label5;
	Button clearList;
	Panel panel3c;
	Label label2;
	/**
	 * Handed to mainWindow with every Set click and every checkbox change. Nothing in this class
	 * writes to it.
	 */
	TextField lastEvent;
	/**
	 * Sits in the bottom quarter of the frame and is emptied by clearList_MouseClick.
	 */
	List eventList;

	/**
	 * An inner class, so it can compare event sources with the frame's button fields and call the
	 * handlers directly. The chain tests identity, the first match wins, and a source with no
	 * branch is ignored.
	 */
	class SymMouse implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			// The source is the button object that was clicked. It is matched by reference, so
			// labels and action commands play no part.
			Object object = event.getSource();

			if (object == getViewerName)
				getViewerName_MouseClick(event);
			else if (object == getViewName)
				getViewName_MouseClick(event);
			else if (object == getReportName)
				getReportName_MouseClick(event);
			else if (object == setReportName)
				setReportName_MouseClick(event);
			else if (object == getSelFormula)
				getSelFormula_MouseClick(event);
			else if (object == setSelFormula)
				setSelFormula_MouseClick(event);
			else if (object == getReportParameter)
				getReportParameter_MouseClick(event);
			else if (object == setReportParameter)
				setReportParameter_MouseClick(event);
			else if (object == getLanguage)
				getLanguage_MouseClick(event);	
			else if (object == setLanguage)
				setLanguage_MouseClick(event);
			else if (object == getHasToolBar)
				getHasToolBar_MouseClick(event); 
			else if (object == gethasSearchTextControls)
				gethasSearchTextControls_MouseClick(event);
			else if (object == getcanDrillDown)
				getcanDrillDown_MouseClick(event);
			else if (object == getRefreshButton)
				getRefreshButton_MouseClick(event);
			else if (object == getGroupTree)
				getGroupTree_MouseClick(event);
			else if (object == getShowGroupTree)
				getShowGroupTree_MouseClick(event);
			else if (object == getIsBusy)
				getIsBusy_MouseClick(event);
			else if (object == getPrintingPossible)
				getPrintingPossible_MouseClick(event);
			else if (object == getHasPrintButton)
				getHasPrintButton_MouseClick(event);
			else if (object == getExportPossible)
				getExportPossible_MouseClick(event);
			else if (object == getHasExportButton)
				getHasExportButton_MouseClick(event);
			else if (object == getSearchText)				
				getSearchText_MouseClick(event);
			else if (object == getLastPageNumber)
				getLastPageNumber_MouseClick(event);
			else if (object == getCurrentPageNumber)
				getCurrentPageNumber_MouseClick(event);
			else if(object == getIsLastPageNumber)
				getIsLastPageNumber_MouseClick(event);
			else if(object == getCanCloseView)
				getCanCloseView_MouseClick(event);
			else if(object == getCurrentMessage)
				getCurrentMessage_MouseClick(event);
			else if(object == getCurrentTip)
				getCurrentTip_MouseClick(event);
			else if (object == clearList)
				clearList_MouseClick(event);
		}
	}

	/**
	 * Routes checkbox item events to their handlers, again by source identity. Both ticking and
	 * unticking reach the same handler, which reads the new state itself.
	 */
	class SymCheck implements java.awt.event.ItemListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent event)
		{
			// The source is the Checkbox whose state changed. A checkbox with no branch below is
			// ignored.
			Object object = event.getSource();

			if (object == hasToolBar)
				hasToolBar_ItemClick(event); 
			else if (object == hasRefreshButton)
				hasRefreshButton_ItemClick(event);
			else if (object == hasGroupTree)
				hasGroupTree_ItemClick(event);
			else if (object == showGroupTree)
				showGroupTree_ItemClick(event);
			else if (object == hasPrintButton)
				hasPrintButton_ItemClick(event);
			else if (object == hasExportButton)
				hasExportButton_ItemClick(event);
			else if(object == promptOnRefresh)
				promptOnRefresh_ItemClick(event);	
			else if (object == hasSearchTextControls)
				hasSearchTextControls_ItemClick(event);
			else if (object == canDrillDown)
				canDrillDown_ItemClick(event);
		}
	}

	/**
	 * A static nested class, so unlike the other two listeners it has no implicit link to the
	 * frame and reaches it through owner.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{

		public void windowClosing(java.awt.event.WindowEvent event)
		{
			// The source is the window being closed.
			Object object = event.getSource();

			// Only closing events from owner are forwarded; any other window's event is dropped.
			if (object == owner)
				owner.Frame1_WindowClosing(event);

		}

		/**
		 * Stores the frame whose closing method will be called. It is set once and never changed.
		 */
		SymWindow(RVTesterProperty adaptee)
		{
			owner = adaptee;
		}
		/**
		 * The frame this adapter serves, given at construction.
		 */
		private RVTesterProperty owner;
	}
}
