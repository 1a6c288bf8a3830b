/*
 * Placeholder component with no painting that only reports sizes. Its preferred size is 30x30 by
 * default or the given width and height.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Component;
import java.awt.Dimension;

// ----------------------- Misc. components --------------------------

public class DummyPanel extends Component {

  Dimension maxDimension;
  Dimension minDimension;

  public DummyPanel () {
    maxDimension = new Dimension (30, 30);
  }

  public DummyPanel (int width, int height) {
    maxDimension = new Dimension (width, height);
  }

  public Dimension getPreferredSize() {
    // The stored Dimension itself is returned, so a caller changing it changes later answers.
    return maxDimension;
  }

  public Dimension getMinimumSize() {
    // The minimum is always a new 10x10, even when the preferred size is smaller.
    minDimension = new Dimension (10, 10);
    return minDimension ;
  }

}
