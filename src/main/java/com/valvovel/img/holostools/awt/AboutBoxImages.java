package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.ImageBundle;

public class AboutBoxImages extends ImageBundle {
  /**
   * Each entry pairs a key with an image path. "background" is the key AboutBoxPanel looks up.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"background", "images/aboutbox.gif"}//end, each element
    // END OF MATERIAL TO LOCALIZE
  };//end, array of elements
  /** Returns the image resource contents.*/
  public Object getContents() {
    return contents;
  }//end, getContents
}
