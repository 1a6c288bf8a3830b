/*
 * Lays out six labeled text fields (year, month, day, hour, minute, second) in a two-row grid and
 * reports each edit to the listeners that ValueInputPanel keeps. Edits reach fireChanged through
 * the key-release branch of handleEvent or, where the platform check allows, through listeners
 * that the inner binder attaches. getValue checks the date and time parts, pads and joins them
 * into one "Y-M-D h:m:s" string, then applies the inherited range check. setValue runs the other
 * way: it splits a string and fills the fields only when exactly six parts come back.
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

/**
 * A ValueInput subclass for editing date/time values.
 */

public class DateTimeInputPanel extends ValueInputPanel
    implements ValueInput {
  /** Input field labels. */
  protected ExportOptions labels;

  /** Year input field. */
  protected TextField yearField;

  /** Month input field. */
  protected TextField monthField;

  /** Day input field. */
  protected TextField dayField;

  /** Hour input field. */
  protected TextField hourField;

  /** Minute input field. */
  protected TextField minuteField;

  /** Second input field. */
  protected TextField secondField;

  /**
   * Constructor for a date/time input panel.
   *
   * @param labels   provides labels for input fields
   * @param range    optional range of date/time values
   */
  public DateTimeInputPanel(ExportOptions labels, EMParameterValue range) {
    this.labels = labels;
    // The inherited range is used only by isInRange in getValue; a null range places no bound on
    // the value.
    this.range = range;
    GridBagLayout gridbag = new GridBagLayout();
    setLayout(gridbag);
    // One constraints object is reused for all twelve components, because
    // GridBagLayout.setConstraints stores a copy, so later changes to gridx, gridy and anchor
    // leave components already placed unchanged.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = gbc.BOTH;
    gbc.gridwidth = gbc.gridheight = 1;
    // With zero weights, no column or row takes extra space when the panel is larger than the
    // preferred size.
    gbc.weightx = gbc.weighty = 0.0;

    // Create input field labels.

    Label yearLabel = new Label(this.labels.year);
    add(yearLabel);
    // Labels fill row 0 and fields fill row 1, with one column per part from year at 0 to second
    // at 5.
    gbc.gridx = gbc.gridy = 0;
    gbc.anchor = gbc.SOUTHEAST;
    gridbag.setConstraints(yearLabel, gbc);

    Label monthLabel = new Label(this.labels.month);
    add(monthLabel);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTH;
    gridbag.setConstraints(monthLabel, gbc);

    Label dayLabel = new Label(this.labels.day);
    add(dayLabel);
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTH;
    gridbag.setConstraints(dayLabel, gbc);

    Label hourLabel = new Label(this.labels.hour);
    add(hourLabel);
    gbc.gridx = 3;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTH;
    gridbag.setConstraints(hourLabel, gbc);

    Label minuteLabel = new Label(this.labels.minute);
    add(minuteLabel);
    gbc.gridx = 4;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTH;
    gridbag.setConstraints(minuteLabel, gbc);

    Label secondLabel = new Label(this.labels.second);
    add(secondLabel);
    gbc.gridx = 5;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTHWEST;
    gridbag.setConstraints(secondLabel, gbc);

    // Create input fields.

    yearField = new TextField(4);
    add(yearField);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTHEAST;
    gridbag.setConstraints(yearField, gbc);

    monthField = new TextField(2);
    add(monthField);
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTH;
    gridbag.setConstraints(monthField, gbc);

    dayField = new TextField(2);
    add(dayField);
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTH;
    gridbag.setConstraints(dayField, gbc);

    hourField = new TextField(2);
    add(hourField);
    gbc.gridx = 3;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTH;
    gridbag.setConstraints(hourField, gbc);

    minuteField = new TextField(2);
    add(minuteField);
    gbc.gridx = 4;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTH;
    gridbag.setConstraints(minuteField, gbc);

    secondField = new TextField(2);
    add(secondField);
    gbc.gridx = 5;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTHWEST;
    gridbag.setConstraints(secondField, gbc);

    // Bind listeners to the input fields.
    if (PlatformSupport.isJava10OrLegacyNetscape() == false)
        new DateTimeFieldBinder();
  }

  /** Hander for the field action and key events. */
  public boolean handleEvent(Event evt) {
    // Only a key release in one of the six fields fires a change; every event is still passed to
    // super so the default handling goes on.
    if (evt.id == Event.KEY_RELEASE &&
        (evt.target == yearField ||
         evt.target == monthField ||
         evt.target == dayField ||
         evt.target == hourField ||
         evt.target == minuteField ||
         evt.target == secondField))
      fireChanged();
    return super.handleEvent(evt);
  }

  /** Enable/disable method for parent container. */
  public void disable() {
    // The fields are disabled before the panel, and enable reverses that order by enabling the
    // panel first.
    yearField.disable();
    monthField.disable();
    dayField.disable();
    hourField.disable();
    minuteField.disable();
    secondField.disable();
    super.disable();
  }

  /** Enable/disable method for parent container. */
  public void enable() {
    super.enable();
    yearField.enable();
    monthField.enable();
    dayField.enable();
    hourField.enable();
    minuteField.enable();
    secondField.enable();
  }

  /** Fetches the formatted date value or null if invalid date. */
  public String getValue() {
    String year = yearField.getText();
    String month = monthField.getText();
    String day = dayField.getText();
    String hour = hourField.getText();
    String minute = minuteField.getText();
    String second = secondField.getText();
    // The time check parses each part as an int and needs hours 0–23 and minutes and seconds 0–59,
    // so an hour of "24" or an empty minute makes getValue return null.
    if (DateParameterPanel.isValidDateStrings(year, month, day) == false ||
        TimeInputPanel.isValidTimeText(hour, minute, second) == false)
      return null;

    // The six parts go in year-first order and are read back by index 0–5 in that same order.
    String[] values = EMParameterValue.padDateParts
                      (new String[] { year, month, day, hour, minute, second },
                       true);
    String dt = new StringBuffer().append(values[0])
                                  .append("-")
                                  .append(values[1])
                                  .append("-")
                                  .append(values[2])
                                  .append(" ")
                                  .append(values[3])
                                  .append(":")
                                  .append(values[4])
                                  .append(":")
                                  .append(values[5])
                                  .toString();
    // isInRange compares strings, not times, against the range's formatted start and end, so the
    // joined format must match the range's format for the ordering to hold.
    return isInRange(dt) ? dt : null;
  }

  /** Assigns a formatted date value to the input display. */
  public void setValue(String value) {
    // If splitting gives null or any count other than six, the fields keep their current text and
    // no error is raised.
    String[] parts = EMParameterValue.splitDateParts(value, true);
    if (parts != null && parts.length == 6) {
      yearField.setText(parts[0]);
      monthField.setText(parts[1]);
      dayField.setText(parts[2]);
      hourField.setText(parts[3]);
      minuteField.setText(parts[4]);
      secondField.setText(parts[5]);
    }
  }

  /** Request input focus for the panel. */
  public void focusInput() {
    // Selecting all before taking focus means the first keystroke replaces the existing year.
    yearField.selectAll();
    yearField.requestFocus();
  }

  /** Return view offset from top of input panel. */
  public int getViewOffset() {
    // Overrides the base value of 1 that ValueInputPanel returns.
    return 2;
  }

  //
  // Inner classes
  //

  /**
   * An inner class that isolates the Java 1.1 specific code from
   * a base implementation that supports Java 1.0.2.
   */

  class DateTimeFieldBinder {
    public DateTimeFieldBinder() {
      // One action listener and one text listener are shared by all six fields, so pressing Enter
      // or changing any field's text reports a change for the whole panel.
      ActionListener ah = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          fireChanged();
        }
      };
      TextListener th = new TextListener() {
        public void textValueChanged(TextEvent e) {
          // Only TEXT_VALUE_CHANGED events fire; text events with any other ID are ignored.
          if (e.getID() == TextEvent.TEXT_VALUE_CHANGED)
            fireChanged();
        }
      };
      yearField.addActionListener(ah);
      yearField.addTextListener(th);
      monthField.addActionListener(ah);
      monthField.addTextListener(th);
      dayField.addActionListener(ah);
      dayField.addTextListener(th);
      hourField.addActionListener(ah);
      hourField.addTextListener(th);
      minuteField.addActionListener(ah);
      minuteField.addTextListener(th);
      secondField.addActionListener(ah);
      secondField.addTextListener(th);
    }
  }
}
