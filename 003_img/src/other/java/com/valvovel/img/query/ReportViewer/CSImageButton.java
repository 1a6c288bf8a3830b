package com.valvovel.img.query.ReportViewer;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
  *
  * The CSImageButton object provides a button with several images
  * and a label that can be displayed as noted by the style.
  * The image buttons draw a border around each of the images
  * to indicate the state.  In regular mode, the button has a raised rim around
  * it.  In a toggled position or otherwise pressed position, there is a
  * sunken rim around it.
  *
  * @see Canvas
  */

public class CSImageButton extends Canvas {
	// For the label part
	public final static int TEXT_NONE = 11;
	public final static int TEXT_BOTTOM = 12;
	public final static int TEXT_TOP = 13;
	public final static int TEXT_LEFT = 14;
	public final static int TEXT_RIGHT = 15;

	// Constants
	private final static int TOTAL_RESOURCES =  6;
	/**
	 * Added to offset_ only while preferredSize runs, as room for the rim.
	 */
	private final static int DRAW_OFFSET = 4;

	// Variables
	private Image default_;
	private Image depressed_;
	private Image disabled_;
	private Image image_;
	private Image mainimage_;
	private CSManageResourceImage manager_;

	/**
	 * An internal state flag to indicate whether the button has been pressed
	 */
	private boolean pressed_;

	private boolean enabled_;
	private boolean on; // toggle
	private Applet applet_;
	private String label_;
	private int style_;
	private int offset_;
	private int resources_;
	/**
	 * True while the mouse left the button with a button still held, so re-entering shows it
	 * pressed again.
	 */
	private boolean pressedOutside_;

  class RegisterListeners {

    public RegisterListeners() {

      // Forwards listener-model mouse events to the older mouseDown/Up/Enter/Exit handlers so both
      // event models share one state machine.
      addMouseListener(
        new MouseAdapter() {

          public void mouseEntered(MouseEvent e) {
            mouseEnter(null, e.getX(), e.getY());
          }
      
          public void mouseExited(MouseEvent e) {
             mouseExit(null, e.getX(), e.getY());
          }
                
          public void mousePressed(MouseEvent e) {
            mouseDown(null, e.getX(), e.getY());
          }

          public void mouseReleased(MouseEvent e) {
            mouseUp(null, e.getX(), e.getY());
          }

        }
      );      /* end addMouseListener(new MouseAdapter()) */

    }
    /* end RegisterListeners constructor */
  
  }
  /* end class RegisterListeners */


	/**
	 * Calls an intialize to set up the images and the layout, loading the image from a file.
	 */
	public CSImageButton(Applet applet, String str, int style, int n, String filein) {
	    // Loads the image synchronously, then splits it into n parts.
	    init(applet, str, style, n, true, new CSManageImage(applet, filein).getImage());
	}

	/**
	 * Calls the init to create the images from the given image holding n images.
	 */
	public CSImageButton(Applet applet, String str, int style, int n, Image img) {
	   init(applet, str, style, n, true, img);
	}

	/**
	 * Just a default constructor to create a CSImageButton from an image file with the layout TEXT_NONE.
	 */
	public CSImageButton(String fileIn) {
	   // TOTAL_RESOURCES is 6: the image holds six states side by side.
	   this(null, "", TEXT_NONE, TOTAL_RESOURCES, fileIn);
	}

	/**
	 * Just a default constructor to create a CSImageButton from an image with the layout TEXT_NONE.
	 */
	public CSImageButton(Image img) {
	   this(null, "", TEXT_NONE, TOTAL_RESOURCES, img);
	}
	/**
	 * Just a default constructor.
	 */
	public CSImageButton()  {
		this(null, "", TEXT_NONE, TOTAL_RESOURCES, "");
	}


	/**
	 * Set the state of the component to disabled.
	 */
	public void disable() {
		super.disable();
		enabled_ = false;
		// Shows the disabled image at once regardless of toggle state.
		image_ = disabled_;
		repaint();
	}

	/**
	 * Set the state of the component to enabled.
	 */
	public void enable() {
		super.enable();
		enabled_ = true;
		image_ = default_;
		repaint();
	}

	/**
	 * Set the CSImageButton's toggle value.  If it changes then we swap the default
	 * image and the depressed image.
	 */
	public void setOn(boolean status) {
	   // Toggling swaps the normal and depressed images, so an on button rests on its pressed
	   // look.
	   if (on != status)	{
		on = status;
		Image temp = depressed_;
		depressed_ = default_;
		default_ = temp;
		// A disabled button keeps showing its disabled image.
		if (enabled_)	{
			image_ = default_;
			repaint();
		}
	   }
	}

	/**
	 * Turns the toggle to true.
	 */
	public void setOn() {
		setOn(true);
	}

	/**
	 * Turns the toggle to false.
	 */
	public void setOff() {
		setOn(false);
	}

	/**
	 * Returns the image for this button.
	 */
	public Image getDefaultImage()  {
		return default_;
	}

	/**
	 * Returns the disabled image for this button.
	 */
	public Image getDisabledImage() {
		return disabled_;
	}

	/**
	 * Returns the depressed image for this button.
	 */
	public Image getDepressedImage() {
		return depressed_;
	}

	/**
	 * Returns the saved image set at a given index;
	 * This function is 0 based.
	 */
	public Image getIndexImage(int n)	{
	    try	{
		// Out-of-range indexes print a message and fall back to the default image instead of
		// failing.
		if (n >= resources_ || n < 0)
		   throw new IndexOutOfBoundsException(" CSImageButton ");
		}catch(IndexOutOfBoundsException e)	{
			System.out.println(e);
			System.out.println("Using default image instead.");
			return default_;
		}
		if (default_ == null)
			return null;
		return manager_.getImage(n);
	}

	/**
	 * Return the text label for the button.
	 */
	public String getLabel() {
		return label_;
	}

	/**
	 * Return the offset distance from the button to the border.
	 */
	public int getOffset() {
		return offset_;
	}

	/**
	 * Return the number of resources to hold.
	 */
	public int getResources() {
		return resources_;
	}

	/**
	 * Return the style drawn, default is TEXT_NONE.
	 */
	public int getStyle() {
		return style_;
	}

	/**
	 * Return the minimum size required by the component.
	 * It calls the preferredSize().
	 */
	public Dimension minimumSize() {
		return preferredSize();
	}

	/**
	 * Handle the mouse down, which repaints the button and change the image.
	 */
	public synchronized boolean mouseDown(Event evt, int x, int y) {
		// Presses on the outer rim row and column are ignored.
		if( (x >= 0) && (y >= 0) && (x < size().width-1) && (y < size().height-1)) {
			pressed_ = true;
			image_ = depressed_;
			repaint();
			}
			return true;
	}

	/**
	 * Handle the mouse up, which repaints the button and change the image.
	 */
	public synchronized boolean mouseUp(Event evt, int x, int y) {
		if (pressed_)	{
			pressed_ = false;
			pressedOutside_ = false;
			image_ = default_;
			// update
			repaint();
			// Fires only if released inside; a release outside after dragging cancels the click.
			if( (x >= 0) && (y >= 0) && (x < size().width-1) && (y < size().height-1)) {
        // The old event model posts an ACTION_EVENT; newer ones call the registered listeners.
        if(Environment.isAWT10x())
				  postEvent(new Event(this, Event.ACTION_EVENT, null));
        else
          tellActionListeners();
			}
		}

		// A release outside ends the dragged-out state so later entries do not re-press.
		if( (x < 0) || (y < 0) || (x >= size().width-1) || (y >= size().height-1)) {
			pressedOutside_ = false;
		}

		return true;
	}

	/**
	 * Handle the mouse moving outside, which repaints the button and change the image.
	 */
	public synchronized boolean mouseExit(Event evt, int x, int y) {
		if (pressed_)	{
			image_ = default_;
			pressed_ = false;
			pressedOutside_ = true;
			repaint();
		}
		// False lets the event continue to other handlers.
		return false;
	}

	/**
	 * Handles the mouse coming back into the bounding box, which repaints the image.
	 */
	public synchronized boolean mouseEnter(Event evt, int x, int y) {
		if (pressedOutside_)	{
			pressedOutside_ = false;
			image_ = depressed_;
			pressed_ = true;
			repaint();
		}
		return false;
	}

	/**
	 * Get the preferred size of the component.
	 */
	public Dimension preferredSize() {
		FontMetrics fm;
		if (getFont() == null)	{
			// Without a font, measuring would fail, so a default is set on the component.
			setFont(new Font("Helvetica", Font.BOLD, 12));
		}
		fm  =  getFontMetrics(getFont());

		Dimension dText = new Dimension(fm.stringWidth(label_), fm.getHeight());
		Dimension dImage;
		if (mainimage_ == null)	 {
			dImage = new Dimension(3, 3);
		}
		else
			dImage = new Dimension(image_.getWidth(this), image_.getHeight(this));

		// Adds a third of the text+image size as spacing, e.g. 30+15 high gives 15.
		int offsetY_ = (dText.height + dImage.height)/3;
		int offsetX_ = (dText.width + dImage.width)/3;

		offset_ += DRAW_OFFSET;
		Dimension d2;

		// allow for the rim around the image
		if ( dText.width > 0 )	{
			// Every style uses the same default size.
			switch (style_)	 {
				default:
					d2 = new Dimension(dImage.width + dText.width+offsetX_+offset_,
					dImage.height + dText.height+offsetY_+offset_);
					break;
			}
			}
			else
				d2 = new Dimension(dImage.width + offset_,
						   dImage.height + offset_);
		// Undo the temporary increase so offset_ keeps the caller's value.
		offset_ -= DRAW_OFFSET;
		return d2;
	 }

	/**
	 * Resize the component, which repaints it.
	 */
	public void resize(int w, int h) {
		 super.resize(w, h);
		 repaint();
	}

	/**
	 * Resize the component, which repaints it.
	 */
	public void resize(Dimension d) {
		 super.resize(d);
		 repaint();
	}

	/**
	 * Sets the new image for the button.
	 */
	public void setDefaultImage(Image img) {
		default_ = img;
	}

	/**
	 * Sets the new disabled image for the button.
	 */
	public void setDisabledImage(Image img) {
		disabled_ = img;
	}

	/**
	 * Sets the new depressed image for the button.
	 */
	public void setDepressedImage(Image img) {
		depressed_ = img;
	}

	/**
	 * Sets the new label for the button.
	 */
	public void setLabel(String s) {
		label_ = s;
	}

	/**
	 * Sets the offset distance from the border to the image 
	 * for the button.
	 */
	public void setOffset(int n) {
		offset_ = n;
	}

	/**
	 * Sets the number of resources used to create the image.
	 */
	public void setResources(int n) {
		resources_ = n;
		// Changing the count re-splits the image and re-registers mouse listeners.
		init(applet_ , label_, style_, resources_, enabled_, mainimage_);
	}

	/**
	 * Sets the style uses to place the image and text in the button.
	 */
	 public void setStyle(int n) {
		 style_ = n;
	 }

	/**
	 * Initializes the image and layout of the button.  It sets all the
	 * local variables, calls prepareImages to create the images, and adds
	 * a mouse adapter to handle button clicks being pressed and released.
	 */
	private void init(Applet app, String str, int style, int n, boolean e, Image img) {
		applet_ = app;
		label_ = str;
		style_ = style;
		offset_ = 0;
		resources_ = n;
		pressed_ = false;
		enabled_ = e;
		on = false;
		mainimage_ = img;

		// Must follow the assignments above: it reads mainimage_ and resources_.
		prepareImages();

    // Each call adds another mouse listener, so repeated init() stacks them.
    if(!Environment.isAWT10x()) {
      new RegisterListeners();
    }

	}

	/**
	 * Splits the image for this button into its resource images and calls
	 * initImages to pick the images for each state.
	 */
	private void prepareImages() {
		manager_ = (new CSManageResourceImage(mainimage_, resources_));
		// Keeps the manager's image, replacing the one passed in.
		mainimage_ = manager_.getImage();
		initImages();
		image_ = default_;
	}

	/**
	 * Determines the disable image index number.
	 */
	private int getDisabledIndex() {
		int i;
		switch(resources_)	{
			// A six-image strip keeps the disabled image at index 2 and the depressed one at 4;
			// other counts fall back to 0 or 1.
			case 6:
				i = 2;
				break;
			case 1:
				i = 0;
				break;
			case 2:
				i = 0;
				break;
			default:
				i = 0;
				break;
		}
		return i;
	}

	/**
	 * Determines the depressed image index number.
	 */
	private int getDepressedIndex() {
		  int i;
		  switch(resources_)	{
			  case 6:
					 i = 4;
					 break;
			  case 1:
					i = 0;
					break;
			  case 2:
					i = 1;
					break;
			 default:
					i = 0;
					break;
		  }
		  return i;
	}

	/**
	 * Retrieves the default image, the disabled image, and the image for depressed
	 * for this button.
	 */
	private void initImages() {
	   // Index 0 is always the normal image.
	   default_ = manager_.getImage(0);
	   disabled_ = manager_.getImage(getDisabledIndex());
	   depressed_ = manager_.getImage(getDepressedIndex());
	}

	/**
	 * Draws the button, and depending on the style how the
	 * two components of it are drawn.
	 */
	 public void paint(Graphics g) {
	   Color saveColor = g.getColor();
     Dimension size;
		 size  =  size();

		 FontMetrics fm  =  getFontMetrics(getFont());
		 Dimension dImage, dText;
		 Point p1  =  new Point(0,0);
		 Point p2  =  new Point(0,0);

		 // get the image height and width
		 if (image_ == null)
				 dImage = new Dimension(0, 0);
		 else
				 dImage = new Dimension(image_.getWidth(this), image_.getHeight(this));

		 // get the label width and ascent
		 dText = new Dimension(fm.stringWidth(label_), fm.getMaxAscent());

		 // Centers image plus text as one block, e.g. height 40, text 10, image 20 leave 5 on top.
		 int offsetY_ = (size.height - (dText.height + dImage.height))/2;
		 int offsetX_ = (size.width - (dText.width + dImage.width))/2;

		 switch(style_)	 {
			 case TEXT_NONE:
				 p1  =  new Point((size.width - dImage.width)/2, (size.height - dImage.height)/2);
				 break;

			 case TEXT_BOTTOM:
				 p1  =  new Point((size.width - dImage.width)/2, offsetY_);
				 p2  =  new Point((size.width - dText.width)/2, size.height - offsetY_);
				 break;

			 case TEXT_TOP:
				 // Text baseline is its ascent below the top offset; image sits above the bottom
				 // offset.
				 p2  =  new Point((size.width - dText.width)/2, dText.height + offsetY_);
				 p1  =  new Point((size.width - dImage.width)/2, size.height - (offsetY_+ dImage.height));
				 break;

			 case TEXT_LEFT:
				 // Baseline at the vertical center plus half the ascent, so text looks centered.
				 p2  =  new Point(offsetX_, (size.height + dText.height)/2);
				 p1  =  new Point(offsetX_ + dText.width,  (size.height - dImage.height)/2);
				 break;

			 case TEXT_RIGHT:
				 p2  =  new Point(offsetX_ + dImage.width, (size.height + dText.height)/2);
				 p1 = new Point( offsetX_, (size.height - dImage.height)/2);
				 break;
		 }

		 Point pLeftRim = new Point( 0, 0);
		 Point pRightRim = new Point( 0, 0);
		 Color rimColor1 = Color.black;
		 Color rimColor2;
		 Color rimColor3;
		 Point pImage;
		 Point pLabel;

		 // Draw the pressed position and image if either pressed, OR if it is toggled on
		 if (( pressed_  && (!on) )  ||	 (  (!pressed_)   && on  )   )	 {
			 // Sunken content is shifted one pixel right and down.
			 pImage = new Point(p1.x+1, p1.y+1);
			 pLabel = new Point(p2.x+1, p2.y+1);
			 rimColor2 = Color.gray;
			 rimColor3 = Color.lightGray;
		 }
		 else	{
		 	 pImage = new Point(p1.x, p1.y);
			 pLabel = new Point(p2.x, p2.y);
			 rimColor2 = Color.white;
			 rimColor3 = Color.gray;
		 }

		 if (image_ != null)
			g.drawImage(image_, pImage.x, pImage.y, this);

		 g.setColor(saveColor);

		 // draw the label
		 if (style_ != TEXT_NONE)	{
			// Disabled labels are drawn with a white shadow under dark gray.
			if (!enabled_)	{
			   g.setColor(Color.white);
			   g.drawString(label_, pLabel.x + 1, pLabel.y + 1);
			   g.setColor(Color.darkGray);
			   g.drawString(label_, pLabel.x, pLabel.y);
			}
			else	{
			   g.setColor(Color.black);
			   g.drawString(label_, pLabel.x, pLabel.y);
			}
		 }

		 g.setColor(rimColor1);
		 // draw the outside rim
		 g.drawLine(0, 0, 0, size.height - 1);
		 g.drawLine(0, 0, size.width - 1, 0);
		 g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
		 g.drawLine(size.width - 1, 0, size.width - 1, size.height - 1);

		 // Light top-left and dark bottom-right give a raised rim; swapped colors look sunken.
		 g.setColor(rimColor2);
		 // draw the  thin rim
		 g.drawLine(1,1, 1, size.height - 2);       // left
		 g.drawLine(1,1, size.width - 2, 1);        // top

		 g.setColor(rimColor3);
		 // draw the  thicker rim
		 g.drawLine(1, size.height-2, size.width - 2, size.height - 2); // bottom
		 g.drawLine(size.width - 2, 1, size.width - 2, size.height - 2); // right

		 // second line of the thicker rim
		 g.drawLine(2, size.height - 3, size.width  - 3, size.height -3);		// bottom
		 g.drawLine(size.width -3, 2, size.width - 3, size.height - 3); 	// right
	}
  
  private transient Vector actionListeners = new Vector();
 
  public void addActionListener(ActionListener l) {
    // A listener is held once, however often it is added.
    if( !actionListeners.contains( l) ) {
      actionListeners.addElement( l);
    }
  }

  public void removeActionListener(ActionListener l) {
    if( actionListeners.contains( l) ) {
      actionListeners.removeElement( l);
    }
  }

  public void tellActionListeners() {

    ActionEvent e=null; 
    
    java.util.Vector listeners;
    
    e = new ActionEvent(this, 0, "");

    synchronized (this) {
      // Listeners are called from a copy so they can register or unregister during dispatch.
      listeners = (Vector)actionListeners.clone();
    }
    Enumeration enum_ = listeners.elements();
    while (enum_.hasMoreElements()) {
      ActionListener hv = (ActionListener)enum_.nextElement();
       try{
             hv.actionPerformed(e);
       }catch (ThreadDeath td){
		        // Rethrow ThreadDeath; other listener failures are ignored so the rest still run.
		        throw td;
       }
      catch (Exception ex){
      // failures of a listener are ignored
      }catch (Error eR){
      // failures of a listener are ignored
      }/*end try within while*/
     }/*end while*/

  }/*end tellActionListeners method*/


}/* end class CSImageButton */
