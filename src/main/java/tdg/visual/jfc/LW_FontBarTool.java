/*
 * Builds a small internal frame of font controls for a chart and keeps it in step with that chart
 * in both directions. User clicks, combo choices and the wrap checkbox reach actionPerformed or
 * itemStateChanged, which dispatch to per-control handlers that write the new value into the
 * Perspective and set the matching button's bevel. In the other direction, a selection-changed
 * perspective event reads the selected object's font, alignment, autofit, wrap, shadow and
 * rotation back into the cached fields and controls. Toggle state is shown only by each button's
 * border, lowered for on and raised for off. A flag set during that read-back makes the listeners
 * ignore the events the controls fire while they are being updated.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.border.BevelBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

import tdg.Perspective;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.event.TDGEvent;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

/**
 * This class is a container for the font tool bar. Lays out
 * the buttons and adds Action notifiers to them.
 *
 * NOTE: all of the images used herein are from the Buttons.gif
 * file in env.
 */
public class LW_FontBarTool	extends JInternalFrame
	implements TDGListener, ActionListener, ItemListener
{
  /**
   * Chart taken from the parent pane; every handler writes to it, and each handler checks it for
   * null before use.
   */
  protected Perspective		m_perspective;

  protected JButton		AutoFitButton;
  protected JButton		BoldButton;
  protected JButton		ItalicButton;
  protected JButton		UnderlineButton;
  protected JButton		DropShadowButton;
  protected JButton		LeftAlignButton;
  protected JButton		CenterAlignButton;
  protected JButton		RightAlignButton;
  protected JButton		NormalRotationButton;
  protected JButton		NinetyRotationButton;
  protected JButton		TwoSeventyRotationButton;
  protected JCheckBox	wrapTextCheckbox;
  protected JComboBox	fontNameChoice;
  protected JComboBox	fontSizeChoice;

  /**
   * Vertical column holding the two combos, the centered wrap row and, below them, the three
   * horizontal button rows.
   */
  protected Box		m_boxMain;
  /**
   * Button rows: top holds bold, italic, underline and drop shadow; mid holds the three alignments
   * and AutoFit; bottom holds the three rotations.
   */
  protected Box		m_boxTop;
  protected Box		m_boxMid;
  protected Box		m_boxBottom;
  /**
   * Last font values shown or set by this tool; FontJustHoriz uses 0, 1 and 2 for left, center and
   * right, as the align handlers set them and orientationUpdate reads them.
   */
  protected String	FontName;
  protected int		FontSize;
  protected int		FontStyle;
  protected int		FontJustHoriz;

  /**
   * A raised border marks a button as off and a lowered one as on; these two instances are shared
   * by all buttons.
   */
  private BevelBorder	upBevel;
  private BevelBorder	downBevel;
  /** Set while the controls are brought to the selected object's font. */
  private boolean	m_bShowingSelection;
  private transient Image buttImages;

  private transient Image anImage;
  /**
   * Size of one icon cell in the button image strip and of each button; getPreferredSize also
   * builds on these.
   */
  private int BUTT_HEIGHT = 24;
  private int BUTT_WIDTH = 24;

  //
  // Constructs a FontBarTool
  //
  public LW_FontBarTool(String title, LW_ChartEditorPane parent)
  {
    // Resizable and iconifiable, but not closable or maximizable.
    super(title, true, false, false, true);
    m_perspective = parent.getChart();

    // Icon strip from the environment; every button image below is cropped out of it.
    Image buttImages = parent.getEnvironment().getTDGImage("Buttons.gif");

    upBevel = new BevelBorder(BevelBorder.RAISED);
    downBevel = new BevelBorder(BevelBorder.LOWERED);

    m_boxMain = new Box(BoxLayout.Y_AXIS);
    m_boxTop = new Box(BoxLayout.X_AXIS);
    m_boxMid = new Box(BoxLayout.X_AXIS);
    m_boxBottom = new Box(BoxLayout.X_AXIS);

    // lay out components in the top, mid, bottom boxes.
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_boxMain, BorderLayout.CENTER);

    // 5-pixel vertical gap above the combos; a second one follows the wrap row.
    m_boxMain.add(Box.createRigidArea(new Dimension(0, 5)));

    fontNameChoice = new JComboBox();
    fontNameChoice.setEditable(false);
    // Every font name the AWT toolkit reports is added; the first one added becomes the initial
    // selection, which the constructor reads at the end.
    String fontNames[] = Toolkit.getDefaultToolkit().getFontList();
    for (int i=0; i<fontNames.length; i++)
      fontNameChoice.addItem(fontNames[i]);
    fontNameChoice.setToolTipText("Change Font Type");
    m_boxMain.add(fontNameChoice);

    fontSizeChoice = new JComboBox();
    fontSizeChoice.setEditable(false);
    // Offers sizes 8 through 72 inclusive, stored as strings, so the size handlers parse them back
    // to int and perspectiveEvent selects by string.
    for (int i=8; i<73; i++)  
      fontSizeChoice.addItem(Integer.toString(i));
    fontSizeChoice.setToolTipText("Change Font Size");
    m_boxMain.add(fontSizeChoice);

    wrapTextCheckbox = new JCheckBox("Wrap");
    wrapTextCheckbox.setToolTipText("Wrap/Unwrap text");
    // Glue on both sides centers the checkbox in its row.
    Box aBox = Box.createHorizontalBox();
    aBox.add(Box.createHorizontalGlue());
    aBox.add(wrapTextCheckbox);
    aBox.add(Box.createHorizontalGlue());
    m_boxMain.add(aBox);

    m_boxMain.add(Box.createRigidArea(new Dimension(0, 5)));
    m_boxMain.add(m_boxTop);
    m_boxMain.add(m_boxMid);
    m_boxMain.add(m_boxBottom);

    // Bold button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*23+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    // The crop above takes cell 23 of the strip inset by 2 pixels: x = 24*23+2 = 554, y = 2, size
    // 20 by 20, leaving a 2-pixel margin inside the 24-pixel cell; the other buttons use cells 24
    // to 29 and 31 to 34 the same way.
    BoldButton = new JButton(new ImageIcon(anImage));
    BoldButton.setToolTipText("Bold");
    // A Box layout sizes its children from their preferred, minimum and maximum sizes, so this
    // size is replaced when the row is laid out.
    BoldButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    BoldButton.setBorder(upBevel);
    m_boxTop.add(BoldButton);

    // Italic Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*24+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    ItalicButton = new JButton(new ImageIcon(anImage));
    ItalicButton.setToolTipText("Italic");
    ItalicButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    ItalicButton.setBorder(upBevel);
    m_boxTop.add(ItalicButton);

    // Underline Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*25+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    UnderlineButton = new JButton(new ImageIcon(anImage));
    UnderlineButton.setToolTipText("Underline");
    UnderlineButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    UnderlineButton.setBorder(upBevel);
    m_boxTop.add(UnderlineButton);

    // Drop Shadow Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*26+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    DropShadowButton = new JButton(new ImageIcon(anImage));
    DropShadowButton.setToolTipText("Drop Shadow");
    DropShadowButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    DropShadowButton.setBorder(upBevel);
    m_boxTop.add(DropShadowButton);

    // Left Align Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*27+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    LeftAlignButton = new JButton(new ImageIcon(anImage));
    LeftAlignButton.setToolTipText("Left Alignment");
    LeftAlignButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    LeftAlignButton.setBorder(upBevel);
    m_boxMid.add(LeftAlignButton);

    // Center Align Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*28+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    CenterAlignButton = new JButton(new ImageIcon(anImage));
    CenterAlignButton.setToolTipText("Center Alignment");
    CenterAlignButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    CenterAlignButton.setBorder(upBevel);
    m_boxMid.add(CenterAlignButton);

    // Right Align Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*29+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    RightAlignButton = new JButton(new ImageIcon(anImage));
    RightAlignButton.setToolTipText("Right Alignment");
    RightAlignButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    RightAlignButton.setBorder(upBevel);
    m_boxMid.add(RightAlignButton);

    // AutoFit Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*34+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    // AutoFit's icon comes from cell 34 and is placed after the three alignment buttons in the
    // middle row.
    AutoFitButton = new JButton(new ImageIcon(anImage));
    AutoFitButton.setToolTipText("AutoFit");
    AutoFitButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    AutoFitButton.setBorder(upBevel);
    m_boxMid.add(AutoFitButton);

    // Normal Orientation Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*31+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    NormalRotationButton = new JButton(new ImageIcon(anImage));
    NormalRotationButton.setToolTipText("0 Degree Rotation");
    // Aligns each rotation button to the top within the horizontal bottom row.
    NormalRotationButton.setAlignmentY(0.0f);
    NormalRotationButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    NormalRotationButton.setBorder(upBevel);
    m_boxBottom.add(NormalRotationButton);

    // NinetyDegree Rotation Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*32+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    NinetyRotationButton = new JButton(new ImageIcon(anImage));
    NinetyRotationButton.setToolTipText("90 Degree Rotation");
    NinetyRotationButton.setAlignmentY(0.0f);
    NinetyRotationButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    NinetyRotationButton.setBorder(upBevel);
    m_boxBottom.add(NinetyRotationButton);

    // TwoSeventy Degree Rotation Button
    anImage = createImage(new FilteredImageSource(buttImages.getSource(),
	    new CropImageFilter(BUTT_WIDTH*33+2, 2, BUTT_WIDTH-4, BUTT_HEIGHT-4)));
    TwoSeventyRotationButton = new JButton(new ImageIcon(anImage));
    TwoSeventyRotationButton.setToolTipText("270 Degree Rotation");
    TwoSeventyRotationButton.setAlignmentY(0.0f);
    TwoSeventyRotationButton.setSize(new Dimension(BUTT_WIDTH, BUTT_HEIGHT));
    TwoSeventyRotationButton.setBorder(upBevel);
    m_boxBottom.add(TwoSeventyRotationButton);

    // Initial cache from the combos' first entries, the first toolkit font and size 8, before any
    // selection event arrives.
    FontName = fontNameChoice.getSelectedItem().toString();
    FontSize = (Integer.valueOf(fontSizeChoice.getSelectedItem().toString())).intValue();
    // Style and alignment start at 0; the bevels are not brought into line with them until the
    // first selection event or button click.
    FontStyle = 0;
    FontJustHoriz = 0;


    // Add listeners
    AutoFitButton.addActionListener(this);
    // Listeners are attached only after the combos are filled and the caches read, so building the
    // controls writes nothing to the chart.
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
    wrapTextCheckbox.addItemListener(this);
    fontNameChoice.addActionListener(this);
    fontSizeChoice.addActionListener(this);

    // Registered last so perspective events only reach a fully built tool.
    TDGEventManager.addPerspectiveListener(this);
  }

  //
  // Invoked when Perspective event occurs
  //  Updates Fontname, fontsize, fontstyle, fontjusthoriz.
  public void perspectiveEvent(TDGEvent e)
  {
    // Only the selection-changed ID is handled; all other event IDs fall through and change
    // nothing.
    switch(e.getID())
    {
      // selection changed
      case 3959:
	// All reads below go to the event's source Perspective rather than to m_perspective;
	// rotationUpdate at the end is the exception.
	IdentObj selectionID = ((Perspective)e.getSource()).getSelectionID();
	if ((Perspective)e.getSource() != null)
	{
	  FontName = ((Perspective)e.getSource()).getFontName(selectionID);
	  FontSize = ((Perspective)e.getSource()).getFontSizeVC(selectionID);
	  // Size is stored in virtual coordinates and converted to destination height, so the combo
	  // shows the size as drawn; a converted 12, for example, selects the "12" entry.
	  FontSize = ((Perspective)e.getSource()).getVC().virtToDestHeight(FontSize);
	  FontStyle = ((Perspective)e.getSource()).getFontStyle(selectionID);
	  FontJustHoriz = ((Perspective)e.getSource()).getTextJustHoriz(selectionID);

	  // the controls show the selection's font; their own events write nothing back meanwhile
	  m_bShowingSelection = true;
	  fontNameChoice.setSelectedItem(FontName);
	  // A non-editable JComboBox ignores setSelectedItem for a value not in its list, so a
	  // converted size outside 8 to 72 leaves the previous entry selected while FontSize holds the
	  // new value.
	  fontSizeChoice.setSelectedItem(String.valueOf(FontSize));

	  if (((Perspective)e.getSource()).getAutofit())
	    AutoFitButton.setBorder(downBevel);
	  else
	    AutoFitButton.setBorder(upBevel);

	  // setSelected fires itemStateChanged when the state changes, which the flag suppresses.
	  wrapTextCheckbox.setSelected(((Perspective)e.getSource()).getTextWrap());
	  // Cleared before the shadow and style bevels because setBorder raises no action or item
	  // events.
	  m_bShowingSelection = false;

	  if (((Perspective)e.getSource()).getShadowDisplay())
	    DropShadowButton.setBorder(downBevel);
	  else
	    DropShadowButton.setBorder(upBevel);

	  // style bits: 2 = bold, 1 = italic, 4 = underline
	  if ((FontStyle & TextStyleObj.STYLE_BOLD) !=0)
	    BoldButton.setBorder(downBevel);
	  else
	    BoldButton.setBorder(upBevel);

	  // Each style bit is tested on its own, so bold, italic and underline can all show lowered at
	  // once.
	  if ((FontStyle & TextStyleObj.STYLE_ITALIC) !=0)
	    ItalicButton.setBorder(downBevel);
	  else
	    ItalicButton.setBorder(upBevel);

	  if ((FontStyle & TextStyleObj.STYLE_UNDERLINE) != 0)
	    UnderlineButton.setBorder(downBevel);
	  else
	    UnderlineButton.setBorder(upBevel);

	  // Alignment bevels follow the cached FontJustHoriz; rotation bevels follow m_perspective's
	  // current rotation.
	  orientationUpdate();
	  rotationUpdate();
	} 
    }

  } // perspectiveEvent()

  //
  // Invoked when user performs action
  //  Handles all button actions
  //
  public void actionPerformed(ActionEvent event)
  {
    Object object = event.getSource();
    // Returns before dispatch and repaint, so combo changes made by perspectiveEvent are not
    // written back as user edits.
    if (m_bShowingSelection)
      return;

    // Sources are matched by identity; an event from any other source only repaints.
    if (object == AutoFitButton)
      AutoFitButton_Action();
    else if (object == BoldButton)
      BoldButton_Action();
    else if (object == ItalicButton)
      ItalicButton_Action();
    else if (object == UnderlineButton)
      UnderlineButton_Action();
    else if (object == LeftAlignButton)
      LeftAlignButton_Action();
    else if (object == CenterAlignButton)
      CenterAlignButton_Action();
    else if (object == RightAlignButton)
      RightAlignButton_Action();
    else if (object == NormalRotationButton)
      NormalRotationButton_Action();
    else if (object == NinetyRotationButton)
      NinetyRotationButton_Action();
    else if (object == TwoSeventyRotationButton)
      TwoSeventyRotationButton_Action();
    else if (object == DropShadowButton)
      DropShadowButton_Action();
    else if (object == fontNameChoice)
      fontNameChoice_action();
    else if (object == fontSizeChoice)
      fontSizeChoice_action();

    // Repaints the frame so the changed bevels show.
    repaint();

  }

  //
  // Invoked when the wrapTextCheckbox changes
  //
  public void itemStateChanged(ItemEvent event)
  {
    Object object = event.getSource();
    // Same guard as actionPerformed: the checkbox change made by perspectiveEvent is not written
    // back to the chart.
    if (m_bShowingSelection)
      return;

    if (object == wrapTextCheckbox)
      wrapTextCheckbox_Action();
    repaint();
  }

  //
  // The user can change the size of the window, so we have to specify
  // a preferred size.
  //
  public Dimension getPreferredSize()
  {
    // Width grows 10 pixels per title character with a floor of four cells; height is six cells
    // plus 5. For the title "Font", 40 is raised to 96, giving 96 by 149.
    int width = getTitle().length() * 10;
    if(width < BUTT_WIDTH*4)
      width = BUTT_WIDTH*4;
    return new Dimension(width, BUTT_HEIGHT*6 + 5);
  }


  //
  // AutoFit button action.
  //
  protected void AutoFitButton_Action()
  {
    if (m_perspective != null)
    {
      // Flips autofit from the chart's current value, not from the border, and sets the border to
      // match the new state.
      if ( m_perspective.getAutofit())
      {
	AutoFitButton.setBorder(upBevel);
	m_perspective.setAutofit(false);
      }
      else
      {
	AutoFitButton.setBorder(downBevel);
	m_perspective.setAutofit(true);
      }
    }
  }

  //
  // Bold button action.
  //
  protected void BoldButton_Action()
  {
    if (m_perspective !=null)
    {
      // Starts from the chart's current style, not the cached FontStyle, and flips only the bold
      // bit; a style with italic set, for example, gains bold and keeps italic.
      int aFontStyle = m_perspective.getFontStyle();
      if ((aFontStyle & TextStyleObj.STYLE_BOLD) == 0)
      {
	aFontStyle = aFontStyle | TextStyleObj.STYLE_BOLD;
	BoldButton.setBorder(downBevel);
      }
      else
      {
	aFontStyle = aFontStyle & ~TextStyleObj.STYLE_BOLD;
	BoldButton.setBorder(upBevel);
      }
      // Writes the whole style mask back and mirrors it in the cache.
      m_perspective.setFontStyle(aFontStyle);
      FontStyle = aFontStyle;
    } 
  }

  //
  // Italic button action.
  //
  protected void ItalicButton_Action()
  {
    if ((m_perspective !=null))
    {
      // Same toggle as bold, applied to the italic bit only.
      int aFontStyle = m_perspective.getFontStyle();
      if ((aFontStyle & TextStyleObj.STYLE_ITALIC) == 0)
      {
	aFontStyle = aFontStyle | TextStyleObj.STYLE_ITALIC;
	ItalicButton.setBorder(downBevel);
      }
      else
      {
	aFontStyle = aFontStyle & ~TextStyleObj.STYLE_ITALIC;
	ItalicButton.setBorder(upBevel);
      }
      m_perspective.setFontStyle(aFontStyle);
      FontStyle = aFontStyle;
    } 
  }

  //
  // Underline button action.
  //
  protected void UnderlineButton_Action()
  {
    if (m_perspective != null)
    {
      // Same toggle as bold, applied to the underline bit only.
      int aFontStyle = m_perspective.getFontStyle();
      if((aFontStyle & TextStyleObj.STYLE_UNDERLINE) == 0)
      {
	aFontStyle = aFontStyle | TextStyleObj.STYLE_UNDERLINE;
	UnderlineButton.setBorder(downBevel);
      }
      else
      {
	aFontStyle = aFontStyle & ~TextStyleObj.STYLE_UNDERLINE;
	UnderlineButton.setBorder(upBevel);
      }
      m_perspective.setFontStyle(aFontStyle);
      FontStyle = aFontStyle;
    }
  }

  //
  // LeftAlign button action
  //
  protected void LeftAlignButton_Action()
  {
    if (m_perspective != null)
    {
      // The cache is set before orientationUpdate runs because the bevels are redrawn from
      // FontJustHoriz, not from the chart.
      FontJustHoriz = 0;
      m_perspective.setTextJustHoriz(FontJustHoriz);
      orientationUpdate();
    }
  }

  // CenterAlign button action
  //
  protected void CenterAlignButton_Action()
  {
    if (m_perspective != null)
    {
      // 1 is the center value matched by orientationUpdate.
      FontJustHoriz = 1;
      m_perspective.setTextJustHoriz(FontJustHoriz);
      orientationUpdate();
    }
  }

  // RightAlign button action
  //
  protected void RightAlignButton_Action()
  {
    if (m_perspective != null)
    {
      // 2 is the right value matched by orientationUpdate.
      FontJustHoriz = 2;
      m_perspective.setTextJustHoriz(FontJustHoriz);
      orientationUpdate();
    }
  }

  // NormalTextOrientation button action
  //
  protected void NormalRotationButton_Action()
  {
    if (m_perspective != null)
    {
      // Rotation is not cached here; rotationUpdate reads it back from the chart after the write.
      m_perspective.setTextRotation(TextStyleObj.ROTATE_NONE);
      rotationUpdate();
    }
  }

  // NinetyTextOrientation button action
  //
  protected void NinetyRotationButton_Action()
  {
    if (m_perspective != null)
    {
      m_perspective.setTextRotation(TextStyleObj.ROTATE_90);
      rotationUpdate();
    }
  }

  // TwoSeventyTextOrientation button action
  //
  protected void TwoSeventyRotationButton_Action()
  {
    if (m_perspective != null)
    {
      m_perspective.setTextRotation(TextStyleObj.ROTATE_270);
      rotationUpdate();
    }
  }

  //
  // Change the orientation buttons to show the correct state
  //
  protected void orientationUpdate()
  {
    // Exactly one alignment button ends lowered for 0, 1 or 2; any other value leaves all three
    // borders as they were.
    if (FontJustHoriz == 0)
    {
      LeftAlignButton.setBorder(downBevel);
      CenterAlignButton.setBorder(upBevel);
      RightAlignButton.setBorder(upBevel);
    }
    else if (FontJustHoriz == 1)
    {
      LeftAlignButton.setBorder(upBevel);
      CenterAlignButton.setBorder(downBevel);
      RightAlignButton.setBorder(upBevel);
    }
    else if (FontJustHoriz == 2) 
    {
      LeftAlignButton.setBorder(upBevel);
      CenterAlignButton.setBorder(upBevel);
      RightAlignButton.setBorder(downBevel);
    }

  }

  //
  // Change the rotation buttons to show the correct state.
  //
  protected void rotationUpdate()
  {
    // This method reads m_perspective without a null check, so callers must make sure it is
    // non-null.
    if ( m_perspective.getTextRotation() == TextStyleObj.ROTATE_NONE)
    {
      // Exactly one rotation button ends lowered when the chart's rotation is one of the three
      // constants; any other value leaves the borders unchanged.
      NormalRotationButton.setBorder(downBevel);
      NinetyRotationButton.setBorder(upBevel);
      TwoSeventyRotationButton.setBorder(upBevel);
    }
    else if ( m_perspective.getTextRotation() == TextStyleObj.ROTATE_90)
    {
      NormalRotationButton.setBorder(upBevel);
      NinetyRotationButton.setBorder(downBevel);
      TwoSeventyRotationButton.setBorder(upBevel);
    }
    else if ( m_perspective.getTextRotation() == TextStyleObj.ROTATE_270 ) 
    {
      NormalRotationButton.setBorder(upBevel);
      NinetyRotationButton.setBorder(upBevel);
      TwoSeventyRotationButton.setBorder(downBevel);
    }
  }

  //
  // Toggle the dropshadow button and values.
  //
  protected void DropShadowButton_Action()
  {
    if (m_perspective != null)
    {
      // Toggles from the chart's shadow flag; the border is set before the write, as in the
      // AutoFit handler.
      if (m_perspective.getShadowDisplay())
      {
	DropShadowButton.setBorder(upBevel);
	m_perspective.setShadowDisplay(false);
      }
      else
      {
	DropShadowButton.setBorder(downBevel);
	m_perspective.setShadowDisplay(true);
      }
    }

  }

  //
  // WrapText checkbox action.
  //
  protected void wrapTextCheckbox_Action()
  {
    if (m_perspective != null)
    {
      // Copies the checkbox's new state straight to the chart; nothing is cached for wrap.
      m_perspective.setTextWrap(wrapTextCheckbox.isSelected());
    }
  }

  //
  // Change the font name.
  //
  protected void fontNameChoice_action()
  {
    if (m_perspective != null)
    {
      // Caches the chosen name and applies it to the chart.
      FontName = fontNameChoice.getSelectedItem().toString();
      m_perspective.setFontName(FontName);
    }

  }

  //
  // Change the font size.
  //
  protected void fontSizeChoice_action()
  {

    if (m_perspective != null)
    {
      // Parses the chosen entry, always a decimal string from 8 to 72, into the cache and the
      // chart.
      FontSize = (Integer.valueOf(fontSizeChoice.getSelectedItem().toString())).intValue();
      m_perspective.setFontSize(FontSize);

      // Choosing an explicit size also switches autofit off on the chart and raises the AutoFit
      // button to match.
      AutoFitButton.setBorder(upBevel);
      m_perspective.setAutofit(false);
    }

  }
}
