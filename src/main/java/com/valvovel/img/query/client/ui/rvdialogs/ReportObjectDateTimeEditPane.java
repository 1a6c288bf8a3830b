/*
 * Builds an edit pane for how a date-time value is laid out. A combo box chooses date then time,
 * time then date, date only or time only, and a text field holds the separator placed between the
 * two parts. A SampleArea below the controls draws a fixed date and time sample in the chosen
 * order. Combo item events, caret events from the text field and the public setters all copy the
 * choice into currentDateTimeOrder or currentSeparator and forward it to the sample, and both
 * listeners also mark the pane modified. Callers load values with the setters, call
 * setInitialized, then read them back.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ReportObjectDateTimeEditPane extends DialogPaneComponentWrapper implements ItemListener, CaretListener
{
	// GUI components
	protected JPanel dateTimePanel;
	protected JPanel sampleAreaPanel;
	protected JComboBox dateTimeOrderComboBox;
	protected JTextField dateTimeSeparator;
	protected SampleArea sampleArea;


	public ReportObjectDateTimeEditPane()
	{
		super(false);

		// setup the layout
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setPreferredSize(new Dimension(PreferredWidth, PreferredHeight));

		// Both panels, with their listeners, are built between the two setSettingUp calls.
		m_modifiedStateTracker.setSettingUp(true);

		dateTimePanel = new JPanel();
		add(dateTimePanel, BorderLayout.NORTH);
		initDateTimePanel();

		// sampleAreaPanel must be created and added before initSampleAreaPanel, which sets its
		// layout and border and puts the sample into it.
		sampleAreaPanel = new JPanel();
		add(sampleAreaPanel, BorderLayout.CENTER);
		initSampleAreaPanel();

		m_modifiedStateTracker.setSettingUp(false);
	}


	//---------------------------------------------------------------------
	// Define several static items to help working with comboboxes
	//---------------------------------------------------------------------

	protected final static int PreferredWidth = 275;
	protected final static int PreferredHeight = 270;

	/**
	 * Order codes are positions in DateTimeOrder and in the combo box list, so the stored combo
	 * index is the code itself.
	 */
	protected final static int DATE_TIME = 0;
	protected final static int TIME_DATE = 1;
	protected final static int DATE_ONLY = 2;
	protected final static int TIME_ONLY = 3;		
	protected final static String[] DateTimeOrder = new String[] { 
		Config.GetResourceString("RODTOrder.DateTime"),
		Config.GetResourceString("RODTOrder.TimeDate"),
		Config.GetResourceString("RODTOrder.DateOnly"),
		Config.GetResourceString("RODTOrder.TimeOnly")
	};
	/**
	 * Defaults are date before time, with two spaces between them.
	 */
	protected final static int DefaultDateTimeOrder = DATE_TIME;
	protected final static String DefaultSeparator = "  ";

	/**
	 * Initialise the list items for a date time order combo box model 
	 */
	public static ComboBoxModel createDateTimeOrderModel()
	{
		// Adds the four order strings in code order and starts the selection on the default, index
		// 0.
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		// UI List Content
		for(int i=0; i<DateTimeOrder.length; i++)
		{
			m.addElement(DateTimeOrder[i]);
		}

		m.setSelectedItem(DateTimeOrder[DefaultDateTimeOrder]);
		return m;
	}


	//---------------------------------------------------------------------
	// Sample area used to visually show what their choice will look like
	//---------------------------------------------------------------------

	protected static class SampleArea extends JComponent
	{
		/**
		 * Fixed sample texts, combined in paint according to dateTimeOrder.
		 */
		public final static String DateSample = "01/31/00";
		public final static String TimeSample = "1:23:45AM";

		// local variables
		protected int dateTimeOrder;
		protected String separator;

		/**
		 * Passes the defaults through the two-argument setter; the fields start at 0 and null
		 * there, so the separator comparison fails and both values are stored even though the
		 * order already equals 0.
		 */
		public SampleArea()
		{
			this(DefaultDateTimeOrder, DefaultSeparator);
		}
		public SampleArea(int dateTimeOrder, String separator)
		{
			// assign data
			setDateTimeOrder(dateTimeOrder, separator);
		}

		/**
		 * Each setter overload returns early when nothing changes, which skips a needless repaint.
		 */
		public void setDateTimeOrder(int dateTimeOrder)
		{
			if(dateTimeOrder == this.dateTimeOrder)
				return;

			this.dateTimeOrder = dateTimeOrder;

			repaint();
		}
		/**
		 * A null argument skips the equality check, so it is always stored and triggers a repaint.
		 */
		public void setDateTimeOrder(String separator)
		{
			if(separator != null && separator.equals(this.separator))
				return;

			this.separator = separator;

			repaint();
		}
		/**
		 * Repaints unless both the order and the separator match the stored values; separator is
		 * dereferenced here, so it must not be null.
		 */
		public void setDateTimeOrder(int dateTimeOrder, String separator)
		{
			if(dateTimeOrder == this.dateTimeOrder && separator.equals(this.separator))
				return;

			this.dateTimeOrder = dateTimeOrder;
			this.separator = separator;

			repaint();
		}

		public void paint(Graphics g)
		{
			// local variables
			String sample;

			// determine the sample date
			switch(dateTimeOrder)
			{
			case TIME_DATE:
				sample = TimeSample + separator + DateSample;
				break;
			case DATE_TIME:
				sample = DateSample + separator + TimeSample;
				break;
			case DATE_ONLY:
				sample = DateSample;
				break;
			case TIME_ONLY:
				sample = TimeSample;
				break;
			default:
				sample = DateSample + separator + TimeSample;
			}

			Dimension d = getSize();
			Insets i = getInsets();
			// Centres the sample: x is half the free width past the left inset, and the baseline
			// adds the ascent to the vertically centred text box; with zero insets, width 200 and
			// a 120-pixel string, x = (200-120)>>1 = 40.
			Rectangle boundsrect = new Rectangle(i.left, i.top, (d.width - i.right),
				(d.height - i.bottom));
			// The caller's font and colour are saved and restored after drawing, so later painting
			// on the same Graphics is unaffected.
			Font oldFont = g.getFont();
			Color oldColor = g.getColor();

			g.setFont(new Font("Dialog", Font.PLAIN, 10));
			g.setColor(Color.black);

			FontMetrics fm = g.getFontMetrics();
			int sw = fm.stringWidth(sample);
			g.drawString(sample, (boundsrect.x + ((boundsrect.width - sw) >> 1)),
				(boundsrect.y + ((boundsrect.height - fm.getHeight()) >> 1) + fm.getAscent()));

			g.setFont(oldFont);
			g.setColor(oldColor);
		}
	}


	//---------------------------------------------------------------------
	// Initialize the date time panel
	//---------------------------------------------------------------------

	protected void initDateTimePanel()
	{
		// Two rows of label and control: the order on the first row, the separator on the second.
		GridLayout gl = new GridLayout(2,2);
		gl.setVgap(5);
		dateTimePanel.setLayout(gl);

		// initialize the components
		dateTimeOrderComboBox = new JComboBox(createDateTimeOrderModel());
		// The field starts with the same two-space default that currentSeparator holds, so the
		// sample and the field agree before any edit.
		dateTimeSeparator = new JTextField(DefaultSeparator);

		// add the listeners
		dateTimeOrderComboBox.addItemListener(this);
		// The caret listener fires on caret changes in the field, including those from typing, and
		// caretUpdate copies the whole text each time.
		dateTimeSeparator.addCaretListener(this);

		// add the components
		dateTimePanel.add(new JLabel(Config.GetResourceString("ROFormatEdit.DTOrder")));
		dateTimePanel.add(dateTimeOrderComboBox);
		dateTimePanel.add(new JLabel(Config.GetResourceString("ROFormatEdit.DTSeparator")));
		dateTimePanel.add(dateTimeSeparator);
	}


	//---------------------------------------------------------------------
	// Initialize the sample area panel
	//---------------------------------------------------------------------

	protected void initSampleAreaPanel()
	{
		// The sample is built from the current fields, which hold the defaults at this point
		// because field initialisers run before the constructor body.
		sampleAreaPanel.setLayout(new GridLayout());
		sampleAreaPanel.setBorder(new TitledBorder(Config.GetResourceString("ROFormatEdit.DTSampleArea")));

		// initialize the sample area
		sampleArea = new SampleArea(currentDateTimeOrder, currentSeparator);
		sampleAreaPanel.add(sampleArea);
	}


	//---------------------------------------------------------------------
	// local variables, getters & setters for variables
	//---------------------------------------------------------------------

	protected int currentDateTimeOrder = DefaultDateTimeOrder;
	protected String currentSeparator = DefaultSeparator;

	/**
	 * Stores the code, selects it in the combo box and updates the sample; an index outside the
	 * four entries makes setSelectedIndex throw IllegalArgumentException after the field is
	 * already set.
	 */
	public void setDateTimeOrder(int newOrder)
	{
		currentDateTimeOrder = newOrder;
		dateTimeOrderComboBox.setSelectedIndex(currentDateTimeOrder);
		if(sampleArea != null)
			sampleArea.setDateTimeOrder(currentDateTimeOrder);
	}

	/**
	 * Clears the modified flag; call it after loading values with the setters, so changes are
	 * counted from here.
	 */
	public void setInitialized()
	{
		setModified(false);
	}

	/**
	 * Returns the stored list index, 0 to 3, narrowed to short.
	 */
	public short getDateTimeOrder()
	{
		return (short)currentDateTimeOrder;
	}
	/**
	 * Stores the text, shows it in the field and updates the sample through the separator-only
	 * overload.
	 */
	public void setDateTimeSeparator(String newSeparator)
	{
		currentSeparator = newSeparator;
		dateTimeSeparator.setText(currentSeparator);
		if(sampleArea != null)
			sampleArea.setDateTimeOrder(currentSeparator);
	}
	/**
	 * Returns the last separator stored by the setter or by caretUpdate, which is an empty string
	 * if the user cleared the field.
	 */
	public String getDateTimeSeparator()
	{
		return currentSeparator;
	}


	//---------------------------------------------------------------------
	// setup listeners for our parts (combo box and text field)
	//---------------------------------------------------------------------

	public void itemStateChanged(ItemEvent event)
	{
		// change the value
		currentDateTimeOrder = dateTimeOrderComboBox.getSelectedIndex();

		// update the sample area
		sampleArea.setDateTimeOrder(currentDateTimeOrder);

		// The item handler is registered only on the order combo box, so it reads that box without
		// checking the event source, and the pane is marked modified after the new order has
		// reached the sample.
		setModified(true);
	}
	/**
	 * Reads the whole field text on each caret event and passes it to the sample, whose setter
	 * skips the repaint when the text is unchanged, as after a caret move without editing.
	 */
	public void caretUpdate(CaretEvent event)
	{
		// change the value
		currentSeparator = dateTimeSeparator.getText();

		// update the sample area
		sampleArea.setDateTimeOrder(currentSeparator);

		setModified(true);
	}
}
