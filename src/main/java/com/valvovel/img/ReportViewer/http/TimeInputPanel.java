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
 * A ValueInput subclass for editing time values.
 */

public class TimeInputPanel extends ValueInputPanel
    implements ValueInput {
  /** Input field labels. */
  protected ExportOptions labels;

  /** Hour input field. */
  protected TextField hourField;

  /** Minute input field. */
  protected TextField minuteField;

  /** Second input field. */
  protected TextField secondField;

  /**
   * Constructor for a time input panel.
   *
   *@param labels   provides labels for input fields
   *@param range    optional range of valid times
   */
  public TimeInputPanel(ExportOptions labels, EMParameterValue range) {
    // labels must be non-null, because its hour, minute and second texts are read below.
    this.labels = labels;
    this.range = range;
    GridBagLayout gridbag = new GridBagLayout();
    setLayout(gridbag);
    GridBagConstraints gbc = new GridBagConstraints();
    // One constraints object is reused for every component. This works because
    // GridBagLayout.setConstraints stores a copy, so later changes do not affect components
    // already placed.
    gbc.fill = gbc.BOTH;
    gbc.gridwidth = gbc.gridheight = 1;
    gbc.weightx = gbc.weighty = 0.0;

    // Create input field labels.

    Label hourLabel = new Label(this.labels.hour);
    add(hourLabel);
    // Labels go in row 0 and fields in row 1. The outer columns anchor toward the middle column,
    // so the three pairs stay grouped and each label sits directly above its field.
    gbc.gridx = gbc.gridy = 0;
    gbc.anchor = gbc.SOUTHEAST;
    gridbag.setConstraints(hourLabel, gbc);

    Label minuteLabel = new Label(this.labels.minute);
    add(minuteLabel);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTH;
    gridbag.setConstraints(minuteLabel, gbc);

    Label secondLabel = new Label(this.labels.second);
    add(secondLabel);
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.anchor = gbc.SOUTHWEST;
    gridbag.setConstraints(secondLabel, gbc);

    // Create input fields.

    hourField = new TextField(2);
    add(hourField);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTHEAST;
    gridbag.setConstraints(hourField, gbc);

    minuteField = new TextField(2);
    add(minuteField);
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTH;
    gridbag.setConstraints(minuteField, gbc);

    secondField = new TextField(2);
    add(secondField);
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.anchor = gbc.NORTHWEST;
    gridbag.setConstraints(secondField, gbc);

    // Bind listeners to the input fields.
    if (PlatformSupport.isJava10OrLegacyNetscape() == false)
        new TimeFieldBinder();
  }

  /** Hander for the field action and key events. */
  public boolean handleEvent(Event evt) {
    // Key release is the change signal under the Java 1.0 event model, where TimeFieldBinder is
    // not created. All events still reach super for default handling.
    if (evt.id == Event.KEY_RELEASE &&
        (evt.target == hourField ||
         evt.target == minuteField ||
         evt.target == secondField))
      fireChanged();
    return super.handleEvent(evt);
  }

  /** Enable/disable method for parent container. */
  public void disable() {
    // In AWT, disabling a container does not disable its children, so each field is switched off
    // explicitly.
    hourField.disable();
    minuteField.disable();
    secondField.disable();
    super.disable();
  }

  /** Enable/disable method for parent container. */
  public void enable() {
    super.enable();
    hourField.enable();
    minuteField.enable();
    secondField.enable();
  }

  /**
   * This method validates the input time values.
   *
   * @param hour   time hour string
   * @param minute time minute string
   * @param second time second string
   *
   * @return true  if the string arguments represent a valid time value
   */
  protected static boolean isValidTimeText(String hour, String minute,
                                           String second) {
    int h = 0;
    int m = 0;
    int s = 0;

    try {
      // An empty or non-numeric field throws NumberFormatException and makes the time invalid. A
      // negative number parses but then fails the range check.
      h = Integer.parseInt(hour);
      m = Integer.parseInt(minute);
      s = Integer.parseInt(second);
    } catch (NumberFormatException e) {
      return false;
    }
    return isValidTime(h, m, s);
  }

  /**
   * Validate the integer value of the time fields.
   *
   * @param hour    time hour
   * @param minute  time minute
   * @param second  time second
   */
  protected static boolean isValidTime(int hour, int minute, int second) {
    // All bounds are half-open. For example, 23:59:59 passes, while 24:00:00 and a seconds value
    // of 60 fail.
    return hour >= 0 && hour < 24 &&
           minute >= 0 && minute < 60 &&
           second >= 0 && second < 60;
  }

  /** Fetches the formatted time value or null if invalid time. */
  public String getValue() {
    String hour = hourField.getText();
    String minute = minuteField.getText();
    String second = secondField.getText();
    if (isValidTimeText(hour, minute, second) == false)
      return null;
    // isInRange compares strings, so parts are padded before joining. Unpadded, "9:00:00" would
    // sort after "10:00:00".
    String[] values = EMParameterValue.padDateParts
                      (new String[] { hour, minute, second }, false);
    String time = new StringBuffer().append(values[0])
                                    .append(":")
                                    .append(values[1])
                                    .append(":")
                                    .append(values[2])
                                    .toString();
    // An out-of-range time returns null, the same as malformed input, so callers cannot tell the
    // two apart.
    return isInRange(time) ? time : null;
  }

  /** Assigns a formatted time value to the input display. */
  public void setValue(String value) {
    // Anything that does not split into exactly three parts leaves the current field text
    // unchanged; nothing is cleared.
    String[] parts = EMParameterValue.splitDateParts(value, true);
    if (parts != null && parts.length == 3) {
      hourField.setText(parts[0]);
      minuteField.setText(parts[1]);
      secondField.setText(parts[2]);
    }
  }

  /** Request input focus for the panel. */
  public void focusInput() {
    // Selecting the text first means typing replaces the hour instead of appending to it.
    hourField.selectAll();
    hourField.requestFocus();
  }

  /** Return view offset from top of input panel. */
  public int getViewOffset() {
    // Overrides the base value of 1; this panel has two rows, labels above fields.
    return 2;
  }

  //
  // Inner classes
  //

  /**
   * An inner class that isolates the Java 1.1 specific code from
   * a base implementation that supports Java 1.0.2.
   */

  class TimeFieldBinder {
    /**
     * The same two listeners serve all three fields, so a change in any field produces the same
     * event.
     */
    public TimeFieldBinder() {
      ActionListener ah = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          fireChanged();
        }
      };
      TextListener th = new TextListener() {
        public void textValueChanged(TextEvent e) {
          if (e.getID() == TextEvent.TEXT_VALUE_CHANGED)
            fireChanged();
        }
      };
      hourField.addActionListener(ah);
      hourField.addTextListener(th);
      minuteField.addActionListener(ah);
      minuteField.addTextListener(th);
      secondField.addActionListener(ah);
      secondField.addTextListener(th);
    }
  }
}
