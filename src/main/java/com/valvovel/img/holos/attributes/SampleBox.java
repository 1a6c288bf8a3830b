package com.valvovel.img.holos.attributes;

import com.valvovel.img.holostools.awt.DrawSettings;
import com.valvovel.img.holostools.util.HolosNumberFormat;
import com.valvovel.img.occa.model.attributes.Attribute;
import com.valvovel.img.occa.model.attributes.DrawSettingsVisitor;
import com.valvovel.img.occa.model.attributes.NumberFormatVisitor;
import com.valvovel.img.occa.model.attributes.RangeAttribute;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;

/**
 * A panel that puts in a sample of text showing the format, 
 * color, and style of a set of highlighted numbers that may 
 * appear in a report. This text changes dynamically as 
 * a RangeAttribute being editted is modified.
 */
public class SampleBox extends JPanel
{
	private JTextPane pane;
	/**
	 * Sample magnitudes shown when no numbers are given; each one is displayed as a negative and a
	 * positive value.
	 */
	private final static double[] DEFAULTS = new double[] 
	{0.77d, 5.5600000000000005d, 784.0d, 32567201.01d}; 
	private double[] unformattedNumbers;
	private String[] formattedNumbers;
	private RangeAttribute rangeAttribute;
	private HolosNumberFormat format;
	private DrawSettings settings;

	public SampleBox(RangeAttribute rangeAttribute)
	{
		this(rangeAttribute, DEFAULTS);
	}

	/**
	 * The numbers array is kept as given, not copied, so later changes to it show up on the next
	 * update.
	 */
	public SampleBox(RangeAttribute rangeAttribute, double[] numbers)
	{
		this.rangeAttribute = rangeAttribute;
		this.unformattedNumbers = numbers;
		setupPanel();
	}

	/**
	 * Rebuilds format and settings from defaults on each call, so attributes removed from the
	 * range no longer linger; with a null range the defaults are used.
	 */
	public void setSettings()
	{
		format = new HolosNumberFormat();
		settings = new DrawSettings(
			java.awt.Color.black,
			java.awt.Color.white,
			new java.awt.Font("dialog", java.awt.Font.PLAIN, 12)
			);
		if(rangeAttribute != null) {
			Enumeration e = rangeAttribute.getNodeAttributes().elements();
			while(e.hasMoreElements()) {
				Attribute a = (Attribute)e.nextElement();
				// Each attribute may add to both the number format and the draw settings, so both
				// visitors are applied to it.
				a.accept(new NumberFormatVisitor(format));
				a.accept(new DrawSettingsVisitor(settings));
			} 
		}
	}

	public DrawSettings getSettings()
	{
		return settings;
	}

	public HolosNumberFormat getNumberFormat() 
	{
		return format;
	} //end of getNumberFormat()
		
	/**
	 * Needs setSettings first, because format is null until then. Example: {1.5} gives the pair
	 * "-1.5", "1.5" in that order.
	 */
	public void setDisplayNumbers()
	{
		//each number is shown as a negative and a positive value
		formattedNumbers = new String[unformattedNumbers.length*2];
		for(int i=0; i< unformattedNumbers.length; i++)
		{
			formattedNumbers[i*2] = format.format(-1*unformattedNumbers[i]);
			formattedNumbers[(i*2)+1] = format.format(unformattedNumbers[i]);
		}
		
	} //end of setDisplayNumbers()
	
	public Insets getInsets()
	{
		return new Insets(5, 5, 5, 5);
	}
		
	/***
	 * Callback when something in the RangeAttribute changes.
	*/
	public void updateDisplay(RangeAttribute rangeAttribute)
	{
		// The old pane is replaced rather than edited, so the new text and styles take effect
		// together.
		this.rangeAttribute = rangeAttribute;
		setSettings();
		setDisplayNumbers();
		if(pane != null) {
			this.remove(pane);
		}
		pane = createDisplayPane();
		pane.setEditable(false);
		this.add(pane);
		this.validate();
	} //end of updateDisplay

	/**
	 * Minimum and maximum match the preferred size, so layouts do not stretch or shrink the
	 * sample.
	 */
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
	
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
	
	/**
	 * Builds a text pane listing the formatted numbers in pairs.
	 */
	private JTextPane createDisplayPane()
	{
		StyleContext sc = new StyleContext();
		createStyles(sc);
		DefaultStyledDocument doc = new DefaultStyledDocument(sc);
		try
		{
			//add the text to the beginning
			//start from the end so that the formatting will be done correctly
			for(int i = formattedNumbers.length - 1; i>= 0; i--) { 
				doc.insertString(0, formattedNumbers[i] + System.getProperty("line.separator"), sc.getStyle("formatting"));
				// Adds a blank line before each negative value except the first, so each negative
				// and positive pair forms its own block.
				if((i > 0) && (i%2 == 0)) {
					doc.insertString(0, System.getProperty("line.separator"), sc.getStyle("formatting"));
				}
			}
		}
		catch(BadLocationException e)
		{
			System.err.println("Internal error: " + e);
		}

		return new JTextPane(doc);
	}

	private void createStyles(StyleContext sc)
	{
		Font f;

		// Needs settings to be set already, because its font is read below.
		final Style formatting = sc.addStyle("formatting", sc.getStyle(StyleContext.DEFAULT_STYLE));

		//Right-align.
		StyleConstants.setAlignment(formatting, StyleConstants.ALIGN_RIGHT);
		f = settings.getFont();
		if (f != null) {
			StyleConstants.setFontFamily(formatting, f.getName());
			StyleConstants.setBold(formatting, f.isBold());
			StyleConstants.setItalic(formatting, f.isItalic());
			StyleConstants.setFontSize(formatting, f.getSize());
		}
	}


	private void setupPanel()
	{
		this.setBorder(new BevelBorder(BevelBorder.LOWERED));
		this.setLayout(new BorderLayout());
		// Builds the first display; the constructor calls this only after rangeAttribute and the
		// numbers are set.
		updateDisplay(rangeAttribute);
	}

}
