package com.valvovel.img.ReportViewer.http;

import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Abstract superclass for the ValueInput subclasses. It
 * implements the code that manages the ValueListeners registered
 * with the input panel and fires ValueChanged events to them.
 */

public abstract class ValueInputPanel extends Panel
    implements ValueInput {
  /** Range of valid parameter values. */
  protected EMParameterValue range;

  /** Vector of registered ValueListeners. */
  protected Vector listeners = new Vector();

  /**
   * Returns true if value falls within valid range.
   */
  protected boolean isInRange(String value) {
    // A null range means no bounds. Otherwise both bounds are inclusive and compared as strings,
    // so value must be non-null and formatted the same way as the bounds.
    return (range == null ||
            (value.compareTo(range.getFormattedStart()) >= 0 &&
             value.compareTo(range.getFormattedEnd()) <= 0));
  }

  /** Fires the valueChanged event for registered ValueListeners. */
  protected void fireChanged() {
    Vector targets;

    // Clone the listener vector so it can be changed while
    // firing the event.

    synchronized (this) {
      // The copy is taken under the same lock as addListener and removeListener. A listener can
      // therefore add or remove listeners during firing without affecting the current pass.
      targets = (Vector)listeners.clone();
    }

    // Fire valueChanged event.

    for (Enumeration e = targets.elements(); e.hasMoreElements(); ) {
      ValueListener l = (ValueListener)e.nextElement();
      try {
        // Each listener is isolated: its exceptions and errors are swallowed so the rest still
        // run. ThreadDeath is rethrown so thread stopping still works, and its catch must stay
        // before the Error catch.
        l.valueChanged(this);
      } catch (ThreadDeath td) {
        throw td;
      } catch (Exception ex) {
      } catch (Error err) {
      }
    }
  }

  /** Method for registering a ValueListener. */
  public synchronized void addListener(ValueListener l) {
    // Duplicates are allowed, and a listener added twice is notified twice. removeElement removes
    // only the first occurrence.
    listeners.addElement(l);
  }

  /** Method for removing a ValueListener. */
  public synchronized void removeListener(ValueListener l) {
    listeners.removeElement(l);
  }

  /** Returns the view offset from the top of the panel. */
  public int getViewOffset() {
    // Panels laid out in two rows override this default.
    return 1;
  }

  // Abstract methods for the ValueInput interface.
  public abstract void focusInput();
  public abstract void setValue(String value);
  public abstract String getValue();
}
