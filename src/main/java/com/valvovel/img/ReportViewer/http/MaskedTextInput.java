package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.PlatformSupport;

import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * A ValueInput subclass for editing masked text values.
 * The masking structure follows the Microsoft Access
 * input mask syntax.
 */

public class MaskedTextInput extends ValueInputPanel
    implements ValueInput {
  /** Text field for editing value. */
  protected TextField textField;

  /** Flag set only if length limits are set. */
  protected boolean hasLimits;

  /** Minimum length of value. */
  protected int minLength;

  /** Maximum length of value. */
  protected int maxLength;

  /** Literal for which a character in the input/value is required. */
  protected static final int LITERAL_FLAG = 0x01;

  /** Optional literal if last char in value is reached. */
  protected static final int OPTIONAL_FLAG = 0x02;

  /** Lower case literal. */
  protected static final int LOWER_FLAG = 0x04;

  /** Upper case literal. */
  protected static final int UPPER_FLAG = 0x08;

  /** Digit literal. */
  protected static final int DIGIT_FLAG = 0x10;

  /** Plus/minus symbol literal. */
  protected static final int SIGN_FLAG = 0x20;

  /** Space literal. */
  protected static final int SPACE_FLAG = 0x40;

  /** Other literal. */
  protected static final int OTHER_FLAG = 0x80;

  /** The input mask in compiled form. */
  protected String mask;

  /**
   * Constructor for a masked text input panel.
   *
   * @param password  flag set if value is password text
   * @param range     optional range for text length
   * @param mask      optional text input mask
   */
  public MaskedTextInput(boolean password, EMParameterValue range,
                         String mask) {
    // Store min/max range of valid value strings (if any).
    hasLimits = (range != null);
    // Range bounds are lengths written as decimal strings. If either bound fails to parse, both
    // limits are dropped.
    if (hasLimits) {
      try {
        minLength = Integer.parseInt(range.getFormattedStart());
        maxLength = Integer.parseInt(range.getFormattedEnd());
      } catch (NumberFormatException nfe) {
        hasLimits = false;
      }
    }

    // Compile text input mask.
    if (mask != null)
      this.mask = compileMask(mask);

    // Create text field and bind to listeners.
    setLayout(new BorderLayout());
    textField = new TextField();
    // The field fills the whole panel.
    add("Center", textField);
    if (password)
      textField.setEchoCharacter('*');

    if (PlatformSupport.isJava10OrLegacyNetscape() == false)
        new MaskedFieldBinder();
  }

  /** Hander for the field action and key events. */
  public boolean handleEvent(Event evt) {
    if (evt.target == textField && evt.id == evt.KEY_RELEASE)
      fireChanged();
    return super.handleEvent(evt);
  }

  /** Enable/disable method for parent container. */
  public void disable() {
    textField.disable();
    super.disable();
  }

  /** Enable/disable method for parent container. */
  public void enable() {
    super.enable();
    textField.enable();
  }

  /** Compiles the mask into a series of flags and flag/literal pairs. */
  protected String compileMask(String maskString) {
    // The compiled mask has one flag char per input position, and each literal becomes
    // LITERAL_FLAG followed by that char. For example, ">LL-00" gives UPPER, UPPER, LITERAL '-',
    // DIGIT, DIGIT.
    StringBuffer buf = new StringBuffer();
    boolean escapeNext = false;
    // Letters keep their case until '<' or '>' is seen. Those two emit nothing and stay in effect
    // until the end of the mask.
    int maskFlags = LOWER_FLAG | UPPER_FLAG, len = maskString.length();

    // Process each mask character.
    for (int i = 0; i < len; i++) {
      char maskChar = maskString.charAt(i);

      // Handle escaped literals first.
      if (escapeNext) {
        escapeNext = false;
        // An escaped char is always a literal, even a mask char such as '0'. A trailing backslash
        // is dropped.
        buf.append((char) LITERAL_FLAG);
        buf.append(maskChar);
        continue;
      }

      // Handle other characters.
      switch (maskChar) {
      case 'L':
        buf.append((char)(maskFlags));
        break;
      case '<':
        maskFlags = LOWER_FLAG;
        break;
      case '>':
        maskFlags = UPPER_FLAG;
        break;
      case '0':
        buf.append((char)(DIGIT_FLAG));
        break;
      case '9':
        buf.append((char)(DIGIT_FLAG | OPTIONAL_FLAG));
        break;
      case '#':
        buf.append((char)(DIGIT_FLAG | SIGN_FLAG | SPACE_FLAG | OPTIONAL_FLAG));
        break;
      case 'A':
        buf.append((char)(maskFlags | DIGIT_FLAG));
        break;
      case 'a':
        buf.append((char)(maskFlags | DIGIT_FLAG | OPTIONAL_FLAG));
        break;
      case '\\':
        escapeNext = true;
        break;
      case '&':
        buf.append((char)(maskFlags | DIGIT_FLAG | SIGN_FLAG | SPACE_FLAG |
                          OTHER_FLAG));
        break;
      case 'C':
        buf.append((char)(maskFlags | DIGIT_FLAG | SIGN_FLAG | SPACE_FLAG |
                          OTHER_FLAG | OPTIONAL_FLAG));
        break;
      case '?':
        buf.append((char)(maskFlags | OPTIONAL_FLAG));
        break;
      default:
        // Assume any other char is a literal.
        buf.append((char) LITERAL_FLAG);
        // Any unrecognised mask char, including a space, must be typed exactly as it appears.
        buf.append(maskChar);
        break;
      }
    }
    return buf.toString();
  }

  /**
   * Applies the mask to a string value. The string is transformed
   * if necessary and checked against the inherent masking behavior.
   */
  protected String applyMask(String value) {
    // mask must be non-null. Each mask position consumes one input char, so an optional slot can
    // be skipped only once the input is used up. For example, "999" accepts "12" but rejects "1a".
    StringBuffer buf = new StringBuffer();
    int m = 0, v = 0;
    int mlen = mask.length(), vlen = value.length();

    // Transform the input based on the masking flags.
    for (; m < mlen; m++) {
      int maskFlags = (int) mask.charAt(m), c = 0;

      // Handle input characters
      if (v < vlen)
        c = (int) value.charAt(v++);

      // Validate literal characters.
      if (maskFlags == LITERAL_FLAG) {
        // Literals must be typed; they are never inserted. ++m steps over the stored literal char.
        if (c != (int) mask.charAt(++m))
          return null;
      } else if (c == 0) {
        // Handle missing characters.
        if ((maskFlags & OPTIONAL_FLAG) == 0)
          return null;
        else
          continue;
        // Apply any case transformations.
      } else if (Character.isLowerCase((char)c)) {
        // In an upper-only slot, "ab" becomes "AB". A slot with no case flag rejects the letter.
        if ((maskFlags & LOWER_FLAG) == 0)
          if ((maskFlags & UPPER_FLAG) != 0)
            c = (int) Character.toUpperCase((char) c);
          else
            return null;
      } else if (Character.isUpperCase((char)c)) {
        if ((maskFlags & UPPER_FLAG) == 0)
          if ((maskFlags & LOWER_FLAG) != 0)
            c = (int) Character.toLowerCase((char) c);
          else
            return null;
        // Check for the membership of the character in the mask set.
      } else if (Character.isLetter((char)c)) {
        // Letters without case pass any slot that allows either case.
        if ((maskFlags & (UPPER_FLAG | LOWER_FLAG)) == 0)
          return null;
      } else if (Character.isDigit((char)c)) {
        if ((maskFlags & DIGIT_FLAG) == 0)
          return null;
      } else if (c == '+' || c == '-') {
        if ((maskFlags & SIGN_FLAG) == 0)
          return null;
      } else if (c == ' ') {
        if ((maskFlags & SPACE_FLAG) == 0)
          return null;
      } else if ((maskFlags & OTHER_FLAG) == 0)
        return null;

      // Character is validated, append to buffer.
      buf.append((char)c);
    }

    // Value is invalid if input isn't exhausted.
    if (v < vlen)
      return null;

    return buf.toString();
  }

  /** Fetches the text value or null if the value is invalid. */
  public String getValue() {
    // Check for literal value.
    String value = textField.getText();
    // Length is checked on the raw text before masking, so typed literals count toward the limits.
    if (hasLimits) {
      int vlen = value.length();
      if (vlen < minLength || vlen > maxLength)
        return null;
    }
    // Without a mask, any text within the length limits is returned unchanged.
    if (mask == null)
      return value;

    // Apply mask to value.
    return applyMask(value);
  }

  /** Assigns a text value to the input display. */
  public void setValue(String value) {
    // The value is not validated here; getValue does that.
    textField.setText(value);
  }

  /** Request input focus for the panel. */
  public void focusInput() {
    textField.selectAll();
    textField.requestFocus();
  }

  //
  // Inner classes
  //

  /**
   * An inner class that isolates the Java 1.1 specific code from
   * a base implementation that supports Java 1.0.2.
   */

  class MaskedFieldBinder {
    /**
     * Both listeners report every edit or action on the single field as a change.
     */
    public MaskedFieldBinder() {
      textField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          fireChanged();
        }
      });
      textField.addTextListener(new TextListener() {
        public void textValueChanged(TextEvent e) {
          if (e.getID() == TextEvent.TEXT_VALUE_CHANGED)
            fireChanged();
        }
      });
    }
  }
}
