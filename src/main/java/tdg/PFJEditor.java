package tdg;

import java.awt.Image;

/** A chart editor window: the chart it edits and the images of its tools. */
public interface PFJEditor
{
  Image getTDGImage(String imageName);

  Perspective getTDGChart();
}
