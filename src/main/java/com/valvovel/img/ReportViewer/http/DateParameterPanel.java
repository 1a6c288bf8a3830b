/*
 * Collects a date through three AWT text fields for year, month and day, with a caption row above
 * them. getValue parses the three strings and rejects anything that is not a real calendar date.
 * It then joins the parts, padded by EMParameterValue.padDateParts, into year-month-day form and
 * returns null unless that string also passes isInRange. Each edit calls fireChanged, either
 * through handleEvent's key-release path or through the listeners that Listeners registers, so an
 * owner can re-read getValue after each keystroke.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.PlatformSupport;

import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class DateParameterPanel extends ValueInputPanel
        implements ValueInput
{
    protected ExportOptions resources;
    protected TextField yearField;
    protected TextField monthField;
    protected TextField dayField;

    public DateParameterPanel(ExportOptions res, EMParameterValue limit)
    {
        this.resources = res;
        this.range = limit;

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);

        GridBagConstraints c = new GridBagConstraints();
        // Fill 1 is GridBagConstraints.BOTH; one constraints object is reused for all six
        // components, which works because setConstraints stores its own copy.
        c.fill = 1;

        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0.0D;
        c.weighty = 0.0D;
        Label yearLabel = new Label(this.resources.year);
        add(yearLabel);
        c.gridx = 0; c.gridy = 0;
        c.anchor = 14;
        gbl.setConstraints(yearLabel, c);

        Label monthLabel = new Label(this.resources.month);
        add(monthLabel);
        c.gridx = 1; c.gridy = 0;
        c.anchor = 15;
        gbl.setConstraints(monthLabel, c);

        Label dayLabel = new Label(this.resources.day);
        add(dayLabel);
        c.gridx = 2; c.gridy = 0;
        c.anchor = 16;
        gbl.setConstraints(dayLabel, c);

        // Widths of 4, 2 and 2 columns only size the fields; they do not limit how many characters
        // can be typed.
        this.yearField = new TextField(4);
        add(this.yearField);
        c.gridx = 0; c.gridy = 1;
        c.anchor = 12;
        gbl.setConstraints(this.yearField, c);

        this.monthField = new TextField(2);
        add(this.monthField);
        c.gridx = 1; c.gridy = 1;
        c.anchor = 11;
        gbl.setConstraints(this.monthField, c);

        this.dayField = new TextField(2);
        add(this.dayField);
        c.gridx = 2; c.gridy = 1;
        c.anchor = 18;
        gbl.setConstraints(this.dayField, c);

        // Listener-based events are only wired up where the runtime supports them
        if (!PlatformSupport.isJava10OrLegacyNetscape())
            new Listeners();
    }

    public boolean handleEvent(Event e)
    {
        // Event id 402 is KEY_RELEASE, so under the old event model each finished keystroke in any
        // of the three fields reports a change; the event still goes on to the superclass.
        if ((e.id == 402) && ((e.target == this.yearField) || (e.target == this.monthField) || (e.target == this.dayField)))
        {
            fireChanged();
        }
        return super.handleEvent(e);
    }

    public void disable()
    {
        this.yearField.disable();
        this.monthField.disable();
        this.dayField.disable();
        super.disable();
    }

    public void enable()
    {
        super.enable();
        this.yearField.enable();
        this.monthField.enable();
        this.dayField.enable();
    }

    protected static boolean isValidDateStrings(String y, String m, String d)
    {
        int day = 0;int month = 0;int year = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or space-padded text,
            // so a blank field makes the whole date invalid.
            year = Integer.parseInt(y);
            month = Integer.parseInt(m);
            day = Integer.parseInt(d);
        } catch (NumberFormatException e) {
            return false;
        }

        return isValidDate(year, month, day);
    }

    protected static boolean isValidDate(int year, int month, int day)
    {
        // Coarse bounds come first, so the month lookup below never indexes outside the table.
        if ((year < 1) || (year > 9999) || (month < 1) || (month > 12) || (day < 1) || (day > 31))
            return false;
        // Gregorian leap-year rules from 1582 on, Julian rules before
        boolean leap;
        // Example: 1900 is divisible by 100 but not 400, so February has 28 days; 1500 predates
        // 1582 and is divisible by 4, so 1500-02-29 is accepted.
        if (year >= 1582)
            leap = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
        else
            leap = year % 4 == 0;
        // Index 0 is a placeholder so the month number indexes directly; 2024-02-30 gets dMax 29
        // and fails.
        int[] days = { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
        int dMax = days[month];
        if ((month == 2) && (leap))
            dMax++;
        return day <= dMax;
    }

    public String getValue() {
        String y = this.yearField.getText();
        String m = this.monthField.getText();
        String d = this.dayField.getText();

        if (!isValidDateStrings(y, m, d)) {
            return null;
        }
        // The range check runs on the joined string, so a valid date outside the range still
        // yields null.
        String[] parts = EMParameterValue.padDateParts(new String[]{y, m, d}, true);
        String dateStr = parts[0] + "-" + parts[1] + "-" + parts[2];
        if (isInRange(dateStr))
            return dateStr;
        return null;
    }

    public void setValue(String value)
    {
        // A split that is null or does not give exactly three parts leaves all three fields
        // unchanged.
        String[] parts = EMParameterValue.splitDateParts(value, true);
        if ((parts != null) && (parts.length == 3)) {
            this.yearField.setText(parts[0]);
            this.monthField.setText(parts[1]);
            this.dayField.setText(parts[2]);
        }
    }

    public void focusField()
    {
        // Selecting the year text first means typing after focus replaces the old year instead of
        // appending to it.
        this.yearField.selectAll();
        this.yearField.requestFocus();
    }

    /**
     * Two rows, captions over fields; ValueSelectorPanel adds a filler above its value label when
     * this is greater than 1.
     */
    public int getViewOffset() {
        return 2;
    }

    class Listeners
    {
        public Listeners()
        {
            ActionListener actionListsner = new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    DateParameterPanel.this.fireChanged();
                }
            };
            TextListener textListener = new TextListener()
            {
                public void textValueChanged(TextEvent e) {
                    // 900 is TextEvent.TEXT_VALUE_CHANGED, so every text edit reports a change,
                    // not only Enter.
                    if (e.getID() == 900)
                        DateParameterPanel.this.fireChanged();
                }
            };
            DateParameterPanel.this.yearField.addActionListener(actionListsner);
            DateParameterPanel.this.yearField.addTextListener(textListener);
            DateParameterPanel.this.monthField.addActionListener(actionListsner);
            DateParameterPanel.this.monthField.addTextListener(textListener);
            DateParameterPanel.this.dayField.addActionListener(actionListsner);
            DateParameterPanel.this.dayField.addTextListener(textListener);
        }
    }
}
