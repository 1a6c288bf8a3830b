/*
 * Builds an edit pane where the user picks month, day and year display formats from three combo
 * boxes, each choice kept as a list index. Positions in the MonthFormats, DayFormats and
 * YearFormats arrays match the NUMERIC_MONTH-style constants, so an index is also a format code.
 * Item events from the boxes and the public setters both copy the chosen index into the current
 * fields and forward all three codes to the sample area when one exists; the item handler also
 * marks the pane modified. Callers load formats with the setters, call setInitialized, then read
 * the codes back as shorts.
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
import javax.swing.border.TitledBorder;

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

public class ReportObjectDateEditPane extends DialogPaneComponentWrapper implements ItemListener
{
	// GUI components
	protected JPanel datePanel;
	protected JPanel sampleAreaPanel;
	/**
	 * The setters and the item handler check sampleArea for null before forwarding formats, so
	 * they work whether or not a sample area has been built.
	 */
	protected SampleArea sampleArea;


	public ReportObjectDateEditPane()
	{
		super(false);

		// setup the layout
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setPreferredSize(new Dimension(PreferredWidth, PreferredHeight));

		// Building the date panel, which creates and fills the three combo boxes and attaches
		// their listeners, happens inside the tracker's setting-up phase.
		m_modifiedStateTracker.setSettingUp(true);

		datePanel = new JPanel();
		add(datePanel, BorderLayout.NORTH);
		initDatePanel();

		m_modifiedStateTracker.setSettingUp(false);
	}


	//---------------------------------------------------------------------
	// Define several static items to help working with comboboxes
	//---------------------------------------------------------------------

	protected final static int PreferredWidth = 275;
	protected final static int PreferredHeight = 270;

	/**
	 * Month codes are positions in MonthFormats and in the month combo box list, so a code can be
	 * passed straight to setSelectedIndex; NO_MONTH is 4, the last entry.
	 */
	protected final static int NUMERIC_MONTH = 0;
	protected final static int LEADING_ZERO_NUMERIC_MONTH = 1;
	protected final static int SHORT_MONTH = 2;
	protected final static int LONG_MONTH = 3;
	protected final static int NO_MONTH = 4;

	/**
	 * Day codes index DayFormats the same way, with NO_DAY the last of three entries.
	 */
	protected final static int NUMERIC_DAY = 0;
	protected final static int LEADING_ZERO_NUMERIC_DAY = 1;
	protected final static int NO_DAY = 2;

	/**
	 * Year codes index YearFormats the same way, with NO_YEAR the last of three entries.
	 */
	protected final static int SHORT_YEAR = 0;
	protected final static int LONG_YEAR = 1;
	protected final static int NO_YEAR = 2;

	/**
	 * Display strings are looked up once when the class initialises; their order must stay in step
	 * with the constants above, because indexes, not strings, are stored and returned.
	 */
	protected final static String[] MonthFormats = new String[]
	{
		Config.GetResourceString("RODFormat.NumericMonth"),
		Config.GetResourceString("RODFormat.LeadingZeroNumericMonth"),
		Config.GetResourceString("RODFormat.ShortMonth"),
		Config.GetResourceString("RODFormat.LongMonth"),
		Config.GetResourceString("RODFormat.NoMonth")
	};

	protected final static String[] DayFormats = new String[]
	{
		Config.GetResourceString("RODFormat.NumericDay"),
		Config.GetResourceString("RODFormat.LeadingZeroNumericDay"),
		Config.GetResourceString("RODFormat.NoDay")
	};

	protected final static String[] YearFormats = new String[]
	{
		Config.GetResourceString("RODFormat.ShortYear"),
		Config.GetResourceString("RODFormat.LongYear"),
		Config.GetResourceString("RODFormat.NoYear")
	};

	/**
	 * All three defaults are 0, which selects NUMERIC_MONTH, NUMERIC_DAY and SHORT_YEAR.
	 */
	protected final static int DefaultMonthFormat = 0;
	protected final static int DefaultDayFormat = 0;
	protected final static int DefaultYearFormat = 0;


	/**
	 * Initialise the list items for a month format combo box model 
	 */
	public static ComboBoxModel createMonthFormatModel()
	{
		// Adds every entry of MonthFormats in order, so list index i holds MonthFormats[i], and
		// starts the selection on the default entry.
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		// UI List Content
		for(int i=0; i<MonthFormats.length; i++)
		{
			m.addElement(MonthFormats[i]);
		}

		m.setSelectedItem(MonthFormats[DefaultMonthFormat]);
		return m;
	}

	public static ComboBoxModel createDayFormatModel()
	{
		// Same pattern as the month model, filled from DayFormats.
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		// UI List Content
		for(int i=0; i<DayFormats.length; i++)
		{
			m.addElement(DayFormats[i]);
		}

		m.setSelectedItem(DayFormats[DefaultDayFormat]);
		return m;
	}

	public static ComboBoxModel createYearFormatModel()
	{
		// Same pattern as the month model, filled from YearFormats.
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		// UI List Content
		for(int i=0; i<YearFormats.length; i++)
		{
			m.addElement(YearFormats[i]);
		}

		m.setSelectedItem(YearFormats[DefaultYearFormat]);
		return m;
	}


	//---------------------------------------------------------------------
	// Sample area used to visually show what their choice will look like
	//---------------------------------------------------------------------

	protected static class SampleArea extends JComponent
	{
		public final static String DateSample = "01/31/00";
		public final static String TimeSample = "1:23:45AM";

		// local variables
		protected int monthFormat;
		protected int dayFormat;
		protected int yearFormat;

		/**
		 * Starts from the default codes, all 0.
		 */
		public SampleArea()
		{
			this(DefaultMonthFormat, DefaultDayFormat, DefaultYearFormat);
		}
		public SampleArea(int MonthFormat, int DayFormat, int YearFormat)
		{
			// assign data
			setMDYFormats(MonthFormat, DayFormat, YearFormat);
		}

		/**
		 * Stores the three codes on the component and schedules a repaint so it redraws.
		 */
		public void setMDYFormats(int MonthFormat, int DayFormat, int YearFormat)
		{
			this.monthFormat = MonthFormat;
			this.dayFormat = DayFormat;
			this.yearFormat = YearFormat;

			repaint();
		}

		/**
		 * Draws a fixed sample string centred in the component: x is half the free width past the
		 * left inset, and the baseline adds the ascent to the vertically centred text box. With
		 * zero insets, a 200x40 component, a 60-pixel string and a 13-pixel font height with
		 * ascent 10, x = (200-60)>>1 = 70 and y = ((40-13)>>1)+10 = 13+10 = 23.
		 */
		public void paint(Graphics g)
		{
			// local variables
			String sample = "Fdfadf";

			Dimension d = getSize();
			Insets i = getInsets();
			Rectangle boundsrect = new Rectangle(i.left, i.top, (d.width - i.right),
				(d.height - i.bottom));
			// The caller's font and colour are saved here and restored at the end, so later
			// painting on the same Graphics is unaffected.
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
	// Initialize the date panel
	//---------------------------------------------------------------------
	protected JComboBox monthFormatComboBox;
	protected JComboBox dayFormatComboBox;
	protected JComboBox yearFormatComboBox;

	protected void initDatePanel()
	{
		// GridLayout with a nonzero row count ignores the column count, so the six components
		// below form 3 rows of 2, each label to the left of its combo box.
		GridLayout gl = new GridLayout(3,3);
		gl.setVgap(5);
		datePanel.setLayout(gl);

		datePanel.setBorder(new TitledBorder(Config.GetResourceString("RODFormatEdit.FormatArea")));

		// initialize the components
		monthFormatComboBox = new JComboBox(createMonthFormatModel());
		dayFormatComboBox = new JComboBox(createDayFormatModel());
		yearFormatComboBox = new JComboBox(createYearFormatModel());

		// add the listeners
		monthFormatComboBox.addItemListener(this);
		dayFormatComboBox.addItemListener(this);
		yearFormatComboBox.addItemListener(this);

		// add the components
		datePanel.add(new JLabel(Config.GetResourceString("RODFormatEdit.MonthFormat")));
		datePanel.add(monthFormatComboBox);
		datePanel.add(new JLabel(Config.GetResourceString("RODFormatEdit.DayFormat")));
		datePanel.add(dayFormatComboBox);
		datePanel.add(new JLabel(Config.GetResourceString("RODFormatEdit.YearFormat")));
		datePanel.add(yearFormatComboBox);
	}


	//---------------------------------------------------------------------
	// Initialize the sample area panel
	//---------------------------------------------------------------------

	protected void initSampleAreaPanel()
	{
		// sampleAreaPanel must be non-null before this runs; the sample is built from the current
		// format fields, which already hold the defaults because field initialisers run before any
		// constructor body.
		sampleAreaPanel.setLayout(new GridLayout());
		sampleAreaPanel.setBorder(new TitledBorder(Config.GetResourceString("RODFormatEdit.SampleArea")));

		// initialize the sample area
		sampleArea = new SampleArea(currentMonthFormat, currentDayFormat, currentYearFormat);
		sampleAreaPanel.add(sampleArea);
	}


	//---------------------------------------------------------------------
	// local variables, getters & setters for variables
	//---------------------------------------------------------------------

	protected int currentMonthFormat = DefaultMonthFormat;
	protected int currentDayFormat = DefaultDayFormat;
	protected int currentYearFormat = DefaultYearFormat;

	/**
	 * Clears the modified flag; call it after loading formats with the setters, so changes are
	 * counted from here.
	 */
	public void setInitialized()
	{
		setModified(false);
	}

	/**
	 * Stores the code, then selects the same index in the combo box; JComboBox.setSelectedIndex
	 * throws IllegalArgumentException for an index outside the list, such as 5 for a month, after
	 * the field has already been updated.
	 */
	public void setMonthFormat(int newFormat)
	{
		currentMonthFormat = newFormat;
		monthFormatComboBox.setSelectedIndex(currentMonthFormat);
		if (sampleArea != null)
		{
			sampleArea.setMDYFormats(currentMonthFormat, currentDayFormat, currentYearFormat);
		}
	}
	/**
	 * Same steps as setMonthFormat, for the day code.
	 */
	public void setDayFormat(int newFormat)
	{
		currentDayFormat = newFormat;
		dayFormatComboBox.setSelectedIndex(currentDayFormat);
		if (sampleArea != null)
		{
			sampleArea.setMDYFormats(currentMonthFormat, currentDayFormat, currentYearFormat);
		}
	}
	/**
	 * Same steps as setMonthFormat, for the year code.
	 */
	public void setYearFormat(int newFormat)
	{
		currentYearFormat = newFormat;
		yearFormatComboBox.setSelectedIndex(currentYearFormat);
		if (sampleArea != null)
		{
			sampleArea.setMDYFormats(currentMonthFormat, currentDayFormat, currentYearFormat);
		}
	}
	/**
	 * Narrows the stored index to short; list indexes 0 to 4 fit unchanged.
	 */
	public short getMonthFormat()
	{
		return (short)currentMonthFormat;
	}
	public short getDayFormat()
	{
		return (short)currentDayFormat;
	}
	public short getYearFormat()
	{
		return (short)currentYearFormat;
	}


	//---------------------------------------------------------------------
	// setup listeners for our parts
	//---------------------------------------------------------------------

	public void itemStateChanged(ItemEvent event)
	{
		// change the value
		if (event.getSource() == monthFormatComboBox)
		{
			// Reads the index from the box rather than from the event item, so a deselect event
			// and the following select event both store the same current index.
			currentMonthFormat = monthFormatComboBox.getSelectedIndex();
		}
		else if (event.getSource() == dayFormatComboBox)
		{
			currentDayFormat = dayFormatComboBox.getSelectedIndex();
		}
		else if (event.getSource() == yearFormatComboBox)
		{
			currentYearFormat = yearFormatComboBox.getSelectedIndex();
		}

		// update the sample area
		if (sampleArea != null)
		{
			// All three codes are forwarded together, because setMDYFormats replaces all of them
			// at once.
			sampleArea.setMDYFormats(currentMonthFormat, currentDayFormat, currentYearFormat);
		}

		// Marks the pane modified for any selection change the box reports, whether it comes from
		// the user or from a setter's setSelectedIndex.
		setModified(true);
	}
}
