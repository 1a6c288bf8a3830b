/*
 * Builds an edit pane for the four border line styles and two colours of a report object, and
 * exposes them through index-based getters and setters. Each side has its own combo box model
 * filled from the shared style list, and one shared action listener marks the pane modified when
 * any side changes. Callers load values with setBorderStyle and setColor, then call setInitialized
 * to clear the modified flag. Afterwards they read the user's choices back with getBorderStyle and
 * getColor, using the side and colour constants as indexes.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import com.valvovel.img.query.client.ui.helpers.LabeledComponent;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ReportObjectBorderEditPane extends DialogPaneComponentWrapper
{
	// constant local variables
	public static final int LeftBorder = 0;
	/**
	 * With LeftBorder above, these four constants are the indexes 0 to 3 of m_borderModels and the
	 * which argument of getBorderStyle and setBorderStyle.
	 */
	public static final int TopBorder = 1;
	public static final int RightBorder = 2;
	public static final int BottomBorder = 3;
	/**
	 * Colour indexes for m_colorComponents and the which argument of getColor and setColor; they
	 * reuse 0 and 1 because they address a different array than the side constants.
	 */
	public static final int BorderColor = 0;
	public static final int BackgroundColor = 1;

	// GUI components
	protected ComboBoxModel[] m_borderModels = new DefaultComboBoxModel[4];
	/**
	 * Sized 2 to match BorderColor and BackgroundColor; the constructor labels slot 0 as the
	 * border colour and slot 1 as the background.
	 */
	protected ChooseColorComponent[] m_colorComponents = new ChooseColorComponent[2];

	public ReportObjectBorderEditPane()
	{
		super(false);

		// Opens the setting-up phase on the inherited tracker; it is closed only at the end of the
		// constructor, so everything built in between happens inside it.
		m_modifiedStateTracker.setSettingUp(true);

		// setup the models
		m_borderModels[LeftBorder] = CreateBorderListModel();
		// Each side gets its own model, so choosing a style for one side leaves the others
		// unchanged; all four start on BSNone.
		m_borderModels[TopBorder] = CreateBorderListModel();
		m_borderModels[RightBorder] = CreateBorderListModel();
		m_borderModels[BottomBorder] = CreateBorderListModel();

		m_colorComponents[BorderColor] = new ChooseColorComponent(false);
		m_colorComponents[BackgroundColor] = new ChooseColorComponent(true);

		// Only the two colour pickers are handed to addDialogComponent; the four border combo
		// boxes report changes through the listener below instead.
		addDialogComponent(m_colorComponents[BorderColor]);
		addDialogComponent(m_colorComponents[BackgroundColor]);

		// create the components
		ActionListener al = new ActionListener()
		{
			// One listener instance is shared by all four combo boxes; it does not check which one
			// fired and only marks the pane modified.
			public void actionPerformed(ActionEvent e)
			{
				setModified(true);
			}
		};
		JComboBox lbBorder = new JComboBox(m_borderModels[LeftBorder]);
		lbBorder.addActionListener(al);
		JComboBox rbBorder = new JComboBox(m_borderModels[RightBorder]);
		rbBorder.addActionListener(al);
		JComboBox tbBorder = new JComboBox(m_borderModels[TopBorder]);
		tbBorder.addActionListener(al);
		JComboBox bbBorder = new JComboBox(m_borderModels[BottomBorder]);
		bbBorder.addActionListener(al);

		// Components fill the 2x2 grid row by row, so Left and Top form the first row and Right
		// and Bottom the second.
		JPanel p2 = new JPanel(new GridLayout(2, 2));
		p2.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.Left"), lbBorder, BorderLayout.NORTH, 5));
		p2.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.Top"), tbBorder, BorderLayout.NORTH, 5));
		p2.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.Right"), rbBorder, BorderLayout.NORTH, 5));
		p2.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.Bottom"), bbBorder, BorderLayout.NORTH, 5));

		JPanel pbottom = new JPanel();
		pbottom.setLayout(new GridLayout(2, 1));
		pbottom.setBorder(new TitledBorder(Config.GetResourceString("ROFormatEdit.Color")));
		pbottom.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.Border"),
			m_colorComponents[0], BorderLayout.NORTH, 5));
		pbottom.add(new LabeledComponent(Config.GetResourceString("ROFormatEdit.Background"),
			m_colorComponents[1], BorderLayout.NORTH, 5));

		// set the layouts
		setLayout(new BorderLayout());

		// setup the frame
		LabeledComponent lc = new LabeledComponent(p2, pbottom);
		// In the NORTH region the labelled pair keeps its preferred height, so extra height given
		// to the pane stays empty below it.
		add(lc, BorderLayout.NORTH);

		// assign data
		setPreferredSize(new Dimension(PreferredWidth, PreferredHeight));

		m_modifiedStateTracker.setSettingUp(false);
	}

	/**
	 * Clears the modified flag; call it after loading values through setBorderStyle and setColor
	 * so that changes are counted from this point.
	 */
	public void setInitialized()
	{
		setModified(false);
	}

	/**
	 * Returns the selected item of that side's model, which is one of the BS objects when chosen
	 * from the list; which must be 0 to 3, or the array access throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Object getBorderStyle(int which)
	{
		return m_borderModels[which].getSelectedItem();
	}

	/**
	 * Pass one of the BS objects, since the list holds those same objects after the static block
	 * has replaced them with their resource text.
	 */
	public void setBorderStyle(int which, Object bl)
	{
		m_borderModels[which].setSelectedItem(bl);
	}

	public Color getColor(int which)
	{
		return m_colorComponents[which].getColor();
	}

	public void setColor(int which, Color clr)
	{
		m_colorComponents[which].setColor(clr);
	}

	protected final static int PreferredWidth = 275;
	protected final static int PreferredHeight = 270;

	/**
	 * The style fields start as resource keys and are overwritten by the static block below, so at
	 * run time they hold display strings; they are the items CreateBorderListModel puts in each
	 * border model.
	 */
	public static Object BSNone = "ROLineStyle.None";
	public static Object BSSingle = "ROLineStyle.Single";
	public static Object BSDouble = "ROLineStyle.Double";
	public static Object BSDashed = "ROLineStyle.Dashed";
	public static Object BSDotted = "ROLineStyle.Dotted";

	/**
	 * Runs once when the class initialises, after the field initialisers above, so each cast reads
	 * the key string before it is replaced with its resource text.
	 */
	static
	{
		BSNone = Config.GetResourceString((String)BSNone);
		BSSingle = Config.GetResourceString((String)BSSingle);
		BSDouble = Config.GetResourceString((String)BSDouble);
		BSDashed = Config.GetResourceString((String)BSDashed);
		BSDotted = Config.GetResourceString((String)BSDotted);
	}


	/**
	 * Initialise the list items for a border combo box model 
	 */
	public static ComboBoxModel CreateBorderListModel()
	{
		// Only None, Single and Double are added, in that order, and the selection starts on
		// BSNone, the same object added first.
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		// UI List Content
		m.addElement(BSNone);
		m.addElement(BSSingle);
		m.addElement(BSDouble);

		m.setSelectedItem(ReportObjectBorderEditPane.BSNone);
		return m;
	}
}
