/*
 * Splits the loaded image into resources_ side-by-side sections of equal width, held in parsed_ by
 * index. Each constructor lets the superclass load and wait for the whole image before init crops
 * it, because the crop needs the real width and height. getWidth then reports the width of one
 * section rather than of the whole strip.
 */
package com.valvovel.img.ReportViewer;

import java.applet.Applet;
import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.util.Vector;

/* Manages a resource image made of equally wide sections. */

public class CSManageResourceImage extends CSManageImage {

  protected static final int DEFAULT_RESOURCES = 6;
  Vector parsed_;
  int resources_;

  public CSManageResourceImage(Applet applet, String filename) {
	super(applet, filename);
	init(image_, DEFAULT_RESOURCES);
  }

  public CSManageResourceImage(Applet applet, String filename, int resources) {
	super(applet, filename);
	init(image_, resources);
  }

  public CSManageResourceImage(Image image) {
	super(image);
	init(image, DEFAULT_RESOURCES);
  }

  public CSManageResourceImage(Image image, int resources) {
	super(image);
	init(image, resources);
  }

  private void init(Image image, int resources) {
	resources_ = resources;
	parsed_ = new Vector();
	// More than one section is cropped, exactly one keeps the whole image, and zero or negative
	// throws.
	if (resources_ > 1)
	  parseImage(resources_);
	else if (resources_ == 1)
	  parsed_.addElement(image_);
	else
	  throw new IndexOutOfBoundsException("Number of resources must be greater than or equal to one.");
  }

  public Image getImage(int resource) {
	// A negative index passes this test, and elementAt then throws ArrayIndexOutOfBoundsException.
	if (parsed_.size() > resource) { // This is a test to see if the resource has been parsed
	  return (Image)parsed_.elementAt(resource);
	} else {
	  throw new IndexOutOfBoundsException("Index exceeds number of resources in image.");
	}
  }

  public int getWidth() {
	if (image_ != null)
	  return super.getWidth() / resources_;
	return -1;
  }

  public int getHeight() {
	return super.getHeight();
  }

  private void parseImage(int sections) {
	Image image = getImage();
	int width = image.getWidth(this);
	int height = image.getHeight(this);
	Image section = null;
	ImageFilter filter;
	for (int i = 0; i < sections; i++) {
	  // Width 120 with 6 sections gives 20-pixel sections starting at 20*i; with width 125 the
	  // last 5 pixels fall in no section.
	  filter = new CropImageFilter(width / sections * i, 0, width / sections, height);
	  section = this.createImage(new FilteredImageSource(
		image.getSource(), filter));
	  // Starts producing each section's pixels now instead of at first paint.
	  prepareImage(section, this);
	  parsed_.addElement(section);
	  image = getImage();
	}
  }
}
