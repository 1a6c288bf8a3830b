/*
 * Builds a side toolbar of text-format controls for a chart perspective and keeps it in step with
 * that perspective in both directions. The constructor lays out font name and size combos, a wrap
 * checkbox and eleven image buttons cut from one strip image, then makes this panel the listener
 * for all of them and for perspective events. User actions go through actionPerformed or
 * itemStateChanged to a per-control handler that writes the change to m_perspective and sets that
 * button's bevel. perspectiveEvent pulls the selected object's text attributes back into the
 * cached fields and the controls, with a lowered bevel marking an active setting and a raised one
 * an inactive setting.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

/**
* This class is the font tool bar.
*
* @see 	PFJEditor
*/

public class XLW_FontBarTool extends JPanel implements TDGListener, ActionListener, ItemListener {
//------------------------------------------------------------

/** Reference to current perspective this FontBarTool represents */
protected Perspective m_perspective;

/**
 * Each button shows its on or off state through its border, upBevel for off and downBevel for on,
 * instead of a toggle model.
 */
protected JButton AutoFitButton, BoldButton, ItalicButton,
		    UnderlineButton, DropShadowButton,
		    LeftAlignButton, CenterAlignButton, RightAlignButton,
		    NormalRotationButton, NinetyRotationButton, TwoSeventyRotationButton;
protected JCheckBox wrapTextCheckbox;
/**
 * Both combos are filled with strings, so sizes are read back by parsing the selected text.
 */
protected JComboBox fontNameChoice, fontSizeChoice;
/**
 * m_boxMain stacks the combos, the checkbox and the three button rows; top, mid and bottom are the
 * horizontal rows.
 */
protected Box m_boxMain, m_boxTop, m_boxMid, m_boxBottom;

/**
 * Cached copies of the last known text attributes, set either by a handler after it writes to the
 * perspective or by perspectiveEvent.
 */
protected String FontName;
protected int FontSize;
protected int FontStyle;
/**
 * 0, 1 and 2 mean left, center and right, as set by the three alignment handlers.
 */
protected int FontJustHoriz;
private BevelBorder upBevel;
private BevelBorder downBevel;

private transient Image buttImages;	// For the toolbar
/**
 * Reused for each cropped button image in turn; every button keeps its own ImageIcon, so
 * overwriting this field does not change earlier buttons.
 */
private transient Image anImage;	// For the toolbar




/**
 * The editor supplies both the perspective this bar edits and the strip image the buttons are cut
 * from; resource is not read here.
 */
public XLW_FontBarTool(String resource, PFJEditor editor){

  // Fixed for the life of the bar; every action handler writes to this perspective, and each
  // handler first checks it for null.
  m_perspective = editor.getTDGChart();

  Image temp = editor.getTDGImage("Buttons.gif");

  upBevel = new BevelBorder (BevelBorder.RAISED);
  downBevel = new BevelBorder (BevelBorder.LOWERED);


  m_boxMain = new Box (BoxLayout.Y_AXIS);
  m_boxTop = new Box (BoxLayout.X_AXIS);
  m_boxMid = new Box (BoxLayout.X_AXIS);
  m_boxBottom = new Box (BoxLayout.X_AXIS);

  // The main box sits in CENTER, so it takes all the space the panel is given.
  this.setLayout (new BorderLayout ());
  this.add (m_boxMain, BorderLayout.CENTER);

  // vertical spacer for box
  m_boxMain.add(Box.createRigidArea(new Dimension(0, 5)));

  // font choice
  fontNameChoice = new JComboBox();
  // A non-editable combo only ever selects entries already in its list.
  fontNameChoice.setEditable(false);
  String  flist[] = Toolkit.getDefaultToolkit().getFontList();
  for (int i = 0; i < flist.length; i++) {
	fontNameChoice.addItem(flist[i]);
  }

  fontNameChoice.setToolTipText ("Change Font Type");
  m_boxMain.add(fontNameChoice);


  //font size choice
  fontSizeChoice = new JComboBox();
  fontSizeChoice.setEditable(false);
  // Sizes 8 through 72 inclusive, 65 entries, stored as strings such as "8" and "72".
  for (int i = 8; i < 73; i++) {
	fontSizeChoice.addItem(Integer.toString(i));
  }
  fontSizeChoice.setToolTipText ("Change Font Size");
  m_boxMain.add(fontSizeChoice);
  
  // wrap text checkbox
  wrapTextCheckbox = new JCheckBox ("Wrap");
  wrapTextCheckbox.setToolTipText ("Wrap/Unwrap text");
  // Glue on both sides centers the checkbox across the width of the column.
  Box tmpHbox = Box.createHorizontalBox();
  tmpHbox.add(Box.createHorizontalGlue());
  tmpHbox.add(wrapTextCheckbox);
  tmpHbox.add(Box.createHorizontalGlue());
  m_boxMain.add(tmpHbox);
  
  m_boxMain.add(Box.createRigidArea(new Dimension(0, 5)));
  // Rows are filled in order: top holds bold, italic, underline and shadow; mid holds the three
  // alignments and autofit; bottom holds the three rotations.
  m_boxMain.add(m_boxTop);
  m_boxMain.add(m_boxMid);
  m_boxMain.add(m_boxBottom);

  //BOLD BUTTON
  //button images come from the Buttons.gif file
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*23 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  // The image just cropped is cell 23 of the strip: with BUTT_WIDTH 24 the rectangle starts at x =
  // 24*23+2 = 554, y = 2, and is 20 by 20, trimming two pixels from each edge of the 24-pixel
  // cell. Each later button repeats this with its own cell index.
  BoldButton = new JButton(new ImageIcon(anImage));
  BoldButton.setToolTipText ("Bold");
  BoldButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  // Every button starts raised; none is lowered to match the perspective until a perspective event
  // or a click updates it.
  BoldButton.setBorder(upBevel);
  m_boxTop.add(BoldButton);


  //ITALIC BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*24 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  ItalicButton = new JButton(new ImageIcon(anImage));
  ItalicButton.setToolTipText ("Italic");
  ItalicButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  ItalicButton.setBorder(upBevel);
  m_boxTop.add(ItalicButton);

  //UNDERLINE BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*25 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  UnderlineButton = new JButton(new ImageIcon(anImage));
  UnderlineButton.setToolTipText ("Underline");
  UnderlineButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  UnderlineButton.setBorder(upBevel);
  m_boxTop.add(UnderlineButton);

  //SHADOW EFFECT BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*26 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  DropShadowButton = new JButton(new ImageIcon(anImage));
  DropShadowButton.setToolTipText ("Drop Shadow");
  DropShadowButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  DropShadowButton.setBorder(upBevel);
  m_boxTop.add(DropShadowButton);

  //LEFT JUSTIFY BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*27 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  LeftAlignButton = new JButton(new ImageIcon(anImage));
  LeftAlignButton.setToolTipText ("Left Alignment");
  LeftAlignButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  LeftAlignButton.setBorder(upBevel);
  m_boxMid.add(LeftAlignButton);

  //CENTER JUSTIFY BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*28 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  CenterAlignButton = new JButton(new ImageIcon(anImage));
  CenterAlignButton.setToolTipText ("Center Alignment");
  CenterAlignButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  CenterAlignButton.setBorder(upBevel);
  m_boxMid.add(CenterAlignButton);

  //RIGHT JUSTIFY BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*29 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  RightAlignButton = new JButton(new ImageIcon(anImage));
  RightAlignButton.setToolTipText ("Right Alignment");
  RightAlignButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  RightAlignButton.setBorder(upBevel);
  m_boxMid.add(RightAlignButton);

  //AUTOFIT BUTTON
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*34 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  // The autofit image comes from cell 34, past the rotation cells 31 to 33 used below, though the
  // button sits in the mid row.
  AutoFitButton = new JButton(new ImageIcon(anImage));
  AutoFitButton.setToolTipText ("AutoFit");
  AutoFitButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  AutoFitButton.setBorder(upBevel);
  m_boxMid.add(AutoFitButton);

  //0 DEGREE ROTATION
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*31 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  NormalRotationButton = new JButton(new ImageIcon(anImage));
  NormalRotationButton.setToolTipText ("0 Degree Rotation");
  // Top alignment lines the three rotation buttons up along the top edge of the bottom row.
  NormalRotationButton.setAlignmentY (JComponent.TOP_ALIGNMENT);
  NormalRotationButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  NormalRotationButton.setBorder(upBevel);
  m_boxBottom.add(NormalRotationButton);

  //90 DEGREE ROTATION
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*32 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  NinetyRotationButton = new JButton(new ImageIcon(anImage));
  NinetyRotationButton.setToolTipText ("90 Degree Rotation");
  NinetyRotationButton.setAlignmentY (JComponent.TOP_ALIGNMENT);
  NinetyRotationButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  NinetyRotationButton.setBorder(upBevel);
  m_boxBottom.add(NinetyRotationButton);

  //270 DEGREE ROTATION
  anImage = this.createImage( new FilteredImageSource( temp.getSource(), new CropImageFilter( BUTT_WIDTH*33 + 2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
  TwoSeventyRotationButton = new JButton(new ImageIcon(anImage));
  TwoSeventyRotationButton.setToolTipText ("270 Degree Rotation");
  TwoSeventyRotationButton.setAlignmentY (JComponent.TOP_ALIGNMENT);
  TwoSeventyRotationButton.setSize(new Dimension(BUTT_WIDTH,BUTT_HEIGHT));
  TwoSeventyRotationButton.setBorder(upBevel);
  m_boxBottom.add(TwoSeventyRotationButton);


  // Initial cached values are the first list entries, the first font name and "8", because nothing
  // has been selected yet; an empty font list would leave no selected item to read.
  FontName = fontNameChoice.getSelectedItem().toString();
  FontSize = Integer.valueOf(fontSizeChoice.getSelectedItem().toString()).intValue();
  // Style 0 means no bold, italic or underline bit, and justification 0 is left.
  FontStyle = 0;
  FontJustHoriz = 0;
  
  // All controls route to this one object; actionPerformed and itemStateChanged tell them apart by
  // event source.
  AutoFitButton.addActionListener(this);
  BoldButton.addActionListener(this);
  ItalicButton.addActionListener(this);
  UnderlineButton.addActionListener(this);
  LeftAlignButton.addActionListener(this);
  CenterAlignButton.addActionListener(this);
  RightAlignButton.addActionListener(this);
  NormalRotationButton.addActionListener(this);
  NinetyRotationButton.addActionListener(this);
  TwoSeventyRotationButton.addActionListener(this);
  DropShadowButton.addActionListener(this);
  wrapTextCheckbox.addItemListener (this);
  fontNameChoice.addActionListener(this);
  fontSizeChoice.addActionListener(this);
  // Registration comes last, after every control exists, because perspectiveEvent touches the
  // combos and buttons.
  TDGEventManager.addPerspectiveListener(this);
}

    
    /**
     * Although declared after the constructor, these instance initializers run before the
     * constructor body, so the crops above already see 24.
     */
    private int BUTT_HEIGHT = 24, BUTT_WIDTH=24;

/**
 * Method to notify listener class of any perspective events.
 */

  public void perspectiveEvent (TDGEvent event) 
  {
    IdentObj identID;

    // Only event ID 3959 is acted on; any other ID drops to the empty default and changes nothing.
    switch (event.getID()) 
    {
	case 3959:
	  // The selection ID names the object whose text attributes are read back in the calls below.
	  identID = ((Perspective)event.getSource()).getSelectionID (); 
	  // initialize fields of object
	  if (((Perspective)event.getSource()) == null)
	    break;
	  else 
	  {
	    // set text attributes
	    FontName = ((Perspective)event.getSource()).getFontName(identID);
	    // The perspective stores size in virtual coordinates; its VC converts that to a
	    // destination height, which is the value the size combo lists.
	    FontSize = ((Perspective)event.getSource()).getFontSizeVC(identID);
	    FontSize = ((Perspective)event.getSource()).getVC().virtToDestHeight(FontSize);
	    FontStyle = ((Perspective)event.getSource()).getFontStyle(identID);
	    FontJustHoriz = ((Perspective)event.getSource()).getTextJustHoriz(identID);

	    // setSelectedItem fires the combo's action event, so this bar stops listening to the combos
	    // while they are set, and nothing is written back to the perspective or to autofit here.
	    fontNameChoice.removeActionListener(this);
	    fontSizeChoice.removeActionListener(this);
	    // For a non-editable combo, setSelectedItem with a value not in the list keeps the
	    // previous selection, so a converted size such as 100 leaves the combo showing its old
	    // entry while FontSize holds 100.
	    fontNameChoice.setSelectedItem(FontName);
	    fontSizeChoice.setSelectedItem(String.valueOf(FontSize));
	    fontNameChoice.addActionListener(this);
	    fontSizeChoice.addActionListener(this);

			if (((Perspective)event.getSource()).getAutofit()) AutoFitButton.setBorder(downBevel);
			else AutoFitButton.setBorder(upBevel);
			// Unlike the combos, the checkbox keeps its item listener here, so if the state
			// changes itemStateChanged runs and wrapTextCheckbox_Action writes the same wrap value
			// back to m_perspective.
			wrapTextCheckbox.setSelected(((Perspective)event.getSource()).getTextWrap());
			if (((Perspective)event.getSource()).getShadowDisplay()) DropShadowButton.setBorder(downBevel);
			else DropShadowButton.setBorder(upBevel);

			// a set style bit shows its button pressed
			if((FontStyle & TextStyleObj.STYLE_BOLD) != 0) BoldButton.setBorder(downBevel);
			else BoldButton.setBorder(upBevel);

			if((FontStyle & TextStyleObj.STYLE_ITALIC) != 0) ItalicButton.setBorder(downBevel);
			else ItalicButton.setBorder(upBevel);

			if((FontStyle & TextStyleObj.STYLE_UNDERLINE) != 0) UnderlineButton.setBorder(downBevel);
			else UnderlineButton.setBorder(upBevel);

			// orientationUpdate uses the FontJustHoriz just cached, while rotationUpdate reads the
			// rotation from m_perspective, not from the event's source.
			orientationUpdate();
			rotationUpdate();
	
			break;
	  }
	default:
		
    }
  }

    /**
     * Identity comparison routes each event to at most one handler; repaint runs after every
     * event, matched or not.
     */
    public void actionPerformed(ActionEvent ae) {
      Object temp = ae.getSource();
      if (temp == AutoFitButton) AutoFitButton_Action();
      else if(temp == BoldButton) BoldButton_Action();
      else if(temp == ItalicButton) ItalicButton_Action();
      else if(temp == UnderlineButton) UnderlineButton_Action();
      else if(temp == LeftAlignButton) LeftAlignButton_Action();
      else if(temp == CenterAlignButton) CenterAlignButton_Action();
      else if(temp == RightAlignButton) RightAlignButton_Action();
      else if(temp == NormalRotationButton) NormalRotationButton_Action();
      else if(temp == NinetyRotationButton) NinetyRotationButton_Action();
      else if(temp == TwoSeventyRotationButton) TwoSeventyRotationButton_Action();
      else if(temp == DropShadowButton) DropShadowButton_Action();
      else if(temp == fontNameChoice) fontNameChoice_action();
      else if(temp == fontSizeChoice) fontSizeChoice_action();
      repaint();
    }

/**
 * Invoked when an item in the wrap text checkbox is selected
 */

    public void itemStateChanged (ItemEvent ie) 
    {
      // Only the wrap checkbox registers this listener, so the source test keeps other item events
      // from reaching the wrap handler.
      if(ie.getSource() == wrapTextCheckbox) wrapTextCheckbox_Action();
      repaint();
    }

  /**
   * Width is 4 buttons (24*4 = 96) and height is 6 button heights plus 5 (24*6+5 = 149), giving 96
   * by 149.
   */
  public Dimension getPreferredSize ()
  {
    int width=0, height=0;

	if (width < BUTT_WIDTH * 4) width = BUTT_WIDTH * 4;
	height =  BUTT_HEIGHT * 6 + 5;
	return new Dimension (width, height);
  }

    /**
     * Reads the perspective's current autofit flag, writes its opposite and lowers the button only
     * when autofit becomes true.
     */
    protected void AutoFitButton_Action (){
      if(m_perspective != null){
      if(m_perspective.getAutofit() == true){
	AutoFitButton.setBorder(upBevel);
	m_perspective.setAutofit(false);
      } else {
	AutoFitButton.setBorder(downBevel);
	m_perspective.setAutofit(true);
      }
      }
    }

    /**
     * Toggles the bold bit in the perspective's current style while keeping the other bits; for
     * example, a style with only italic set gains bold, and a second click clears just the bold
     * bit again.
     */
    protected void BoldButton_Action (){
      int tempFS;

      if(m_perspective != null){
      tempFS = m_perspective.getFontStyle();
	             // look to see if bold has been selected
	             // while it has not
	      if((tempFS & TextStyleObj.STYLE_BOLD) == 0){
		tempFS |= TextStyleObj.STYLE_BOLD;
		BoldButton.setBorder(downBevel);
	      } else {
		tempFS &= ~TextStyleObj.STYLE_BOLD;
		BoldButton.setBorder(upBevel);
	      }
	      // The new style goes to the perspective first and is then mirrored in FontStyle so the
	      // cache matches.
	      m_perspective.setFontStyle(tempFS);
      	      FontStyle = tempFS;
      }
    }

    /**
     * Same bit toggle as bold, applied to STYLE_ITALIC.
     */
    protected void ItalicButton_Action (){
      int tempFS;

      if(m_perspective != null){
      tempFS = m_perspective.getFontStyle();
	      // look to see if Italics has been selected
	      // while it has not
	      if((tempFS & TextStyleObj.STYLE_ITALIC) == 0){
		tempFS |= TextStyleObj.STYLE_ITALIC;
		ItalicButton.setBorder(downBevel);
	      } else {
		tempFS &= ~TextStyleObj.STYLE_ITALIC;
		ItalicButton.setBorder(upBevel);
	      }
	       m_perspective.setFontStyle(tempFS);
      	      FontStyle = tempFS;
      }
    }

    /**
     * Same bit toggle as bold, applied to STYLE_UNDERLINE.
     */
    protected void UnderlineButton_Action (){
      int tempFS;

      if(m_perspective != null){
      tempFS = m_perspective.getFontStyle();
	      // look to see if Underline has been selected
	      // while it has not
	      if((tempFS & TextStyleObj.STYLE_UNDERLINE) == 0){
		tempFS |= TextStyleObj.STYLE_UNDERLINE;
		UnderlineButton.setBorder(downBevel);
	      } else {
		tempFS &= ~TextStyleObj.STYLE_UNDERLINE;
		UnderlineButton.setBorder(upBevel);
	      }
	      m_perspective.setFontStyle(tempFS);
	      FontStyle = tempFS;
      }
    }

    /**
     * Stores 0 both in the cache and in the perspective, then redraws the three alignment bevels
     * from the cache.
     */
    protected void LeftAlignButton_Action (){
      if(m_perspective != null){
	FontJustHoriz = 0;
	m_perspective.setTextJustHoriz(FontJustHoriz);
	orientationUpdate();
      }
    }

    /**
     * Stores 1 (center) the same way as the left handler.
     */
    protected void CenterAlignButton_Action (){
      if(m_perspective != null){
	FontJustHoriz = 1;
	m_perspective.setTextJustHoriz(FontJustHoriz);
	orientationUpdate();
      }
    }

    /**
     * Stores 2 (right) the same way as the left handler.
     */
    protected void RightAlignButton_Action (){
      if(m_perspective != null){
	FontJustHoriz = 2;
	m_perspective.setTextJustHoriz(FontJustHoriz);
	orientationUpdate();
      }
    }
    /**
     * Unlike alignment, the rotation is not cached; rotationUpdate reads it back from the
     * perspective, so the bevels show whatever value the perspective stored.
     */
    protected void NormalRotationButton_Action (){
      if(m_perspective != null){
	m_perspective.setTextRotation(TextStyleObj.ROTATE_NONE);
	rotationUpdate();
      }
    }
    protected void NinetyRotationButton_Action (){
      if(m_perspective != null){
	m_perspective.setTextRotation(TextStyleObj.ROTATE_90);
	rotationUpdate();
      }
    }

    protected void TwoSeventyRotationButton_Action (){
      if(m_perspective != null){
	m_perspective.setTextRotation(TextStyleObj.ROTATE_270);
	rotationUpdate();
      }
    }

    /**
     * Lowers exactly one of the three alignment buttons for 0, 1 or 2; any other value leaves all
     * three borders as they were.
     */
    protected void orientationUpdate(){
      if(FontJustHoriz == 0){
	LeftAlignButton.setBorder(downBevel);
	CenterAlignButton.setBorder(upBevel);
	RightAlignButton.setBorder(upBevel);
      } else if( FontJustHoriz == 1){
	LeftAlignButton.setBorder(upBevel);
	CenterAlignButton.setBorder(downBevel);
	RightAlignButton.setBorder(upBevel);
      } else if (FontJustHoriz == 2){
	LeftAlignButton.setBorder(upBevel);
	CenterAlignButton.setBorder(upBevel);
	RightAlignButton.setBorder(downBevel);
      }
    }


    /**
     * Reads the perspective's rotation up to three times and lowers the matching button; a
     * rotation that is none of the three constants leaves every border unchanged.
     */
    protected void rotationUpdate(){
      if(m_perspective.getTextRotation() == TextStyleObj.ROTATE_NONE){
	NormalRotationButton.setBorder(downBevel);
	NinetyRotationButton.setBorder(upBevel);
	TwoSeventyRotationButton.setBorder(upBevel);
      } else if(m_perspective.getTextRotation() == TextStyleObj.ROTATE_90){
	NormalRotationButton.setBorder(upBevel);
	NinetyRotationButton.setBorder(downBevel);
	TwoSeventyRotationButton.setBorder(upBevel);
      } else if (m_perspective.getTextRotation() == TextStyleObj.ROTATE_270){
	NormalRotationButton.setBorder(upBevel);
	NinetyRotationButton.setBorder(upBevel);
	TwoSeventyRotationButton.setBorder(downBevel);
      }
    }

    /**
     * Flips the perspective's shadow flag and lowers the button only when shadow display becomes
     * true.
     */
    protected void DropShadowButton_Action (){
      if (m_perspective != null) {
	if(m_perspective.getShadowDisplay() == true) {
	  DropShadowButton.setBorder(upBevel);
	  m_perspective.setShadowDisplay(false);
	} else {
	  DropShadowButton.setBorder(downBevel); 
	  m_perspective.setShadowDisplay(true);
	}
      }
    }

/**
 * Action to determine the text wrap status
 */

    protected void wrapTextCheckbox_Action () {

      if (m_perspective != null) {
	// isSelected already reflects the new state when the item event arrives, so it is passed
	// straight to the perspective.
	m_perspective.setTextWrap (wrapTextCheckbox.isSelected());
      }
    }


    protected void fontNameChoice_action() {
      if (m_perspective != null) {
			// The selected entry is one of the Toolkit font names listed at construction, cached
			// and then applied to the perspective.
			FontName = fontNameChoice.getSelectedItem().toString();
			m_perspective.setFontName(FontName);
      }
    }


    protected void fontSizeChoice_action() {
      if (m_perspective != null) {
			// Parses the selected string back to an int, so "12" becomes 12 before it is cached
			// and sent to the perspective.
			FontSize = Integer.valueOf(fontSizeChoice.getSelectedItem().toString()).intValue();
			m_perspective.setFontSize(FontSize);
			// Picking a size by hand turns autofit off in the perspective and raises its button;
			// perspectiveEvent detaches this listener while it sets the combo for the same reason.
			AutoFitButton.setBorder(upBevel);
			m_perspective.setAutofit(false);
      }
    }



}
