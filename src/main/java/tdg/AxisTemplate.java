/*
 * Defines fixed axis presets for diagrams. Each preset holds an axis kind number and seven
 * IdentObj wrappers: the axis itself, its body, label, major grid, minor grid, zero line and
 * title. The constructor is private, so only the six static constants exist, and callers read
 * their parts through the getters. The static isSameType method groups kind numbers into pairs.
 */
package tdg;

import java.io.Serializable;

import tdg.draw.IdentObj;

// Diagramm Achsenvorgabewerte
// Typ : Template

public class AxisTemplate implements Serializable  {
  /**
   * -1 marks no axis and matches none of the presets below.
   */
  public static final int ID_NOAXIS = -1;
  public static final int ID_Y1 = 0;
  public static final int ID_Y2 = 1;
  public static final int ID_O1 = 2;
  public static final int ID_O2 = 3;
  public static final int ID_X1 = 4;
  public static final int ID_Z1 = 5;

  private int m_nObjId;
  private IdentObj m_axis;
  private IdentObj m_body;
  private IdentObj m_label;
  private IdentObj m_majorGrid;
  private IdentObj m_minorGrid;
  private IdentObj m_zeroLine;
  private IdentObj m_title;

  /**
   * Each int id is wrapped in a new IdentObj exactly as given, with no range check.
   */
  private AxisTemplate(int n, int a, int b, int l, int maj, int min, int zero, int t) {
    m_nObjId = n;
    m_axis = new IdentObj(a);
    m_body = new IdentObj(b);
    m_label = new IdentObj(l);
    m_majorGrid = new IdentObj(maj);
    m_minorGrid = new IdentObj(min);
    m_zeroLine = new IdentObj(zero);
    m_title = new IdentObj(t);
  }


  public final IdentObj getAxis() {
    return m_axis;
  }

  public int getAxisObjID() {
    return m_nObjId;
  }

  public final IdentObj getBody() {
    return m_body;
  }

  public final IdentObj getLabel() {
    return m_label;
  }

  public final IdentObj getMajor() {
    return m_majorGrid;
  }

  public final IdentObj getMinor() {
    return m_minorGrid;
  }

  public final IdentObj getTitle() {
    return m_title;
  }

  public final IdentObj getZeroLine() {
    return m_zeroLine;
  }

  /**
   * Only the O1 and O2 presets carry body ids 269 and 273, so this is false for them and true for
   * X1, Y1, Y2 and Z1.
   */
  public final boolean isNumeric() {
    return (m_body.getObjectID() != 269) && (m_body.getObjectID() != 273);
  }

  /**
   * Y1/Y2 (0,1) count as one type, as do O1/O2 (2,3). For example, (1,0) gives true and (0,2)
   * gives false. The non-short-circuit | evaluates every term but does not change the result.
   */
  public static boolean isSameType(int a, int b) {
    return (a == b) | ((( (a == 0) && (b == 1)) | ((a == 1) && (b == 0)))
        | (((a == 2) && (b == 3)) | ((a == 3) && (b == 2))));
  }

  //Achsen :
  public static final AxisTemplate O1_AXIS =
      new AxisTemplate(AxisTemplate.ID_O1, 2001, 269, 270, 271, 272, IdentObj.OBJECT_NA, 8);
  /**
   * O1 and O2 pass IdentObj.OBJECT_NA as their zero-line id.
   */
  public static final AxisTemplate O2_AXIS =
      new AxisTemplate(AxisTemplate.ID_O2, 2002, 273, 274, 275, 276, IdentObj.OBJECT_NA, 9);
  public static final AxisTemplate X1_AXIS =
      new AxisTemplate(AxisTemplate.ID_X1, 2003, 279, 280, 281, 282, 291, 10);
  public static final AxisTemplate Y1_AXIS =
      new AxisTemplate(AxisTemplate.ID_Y1, 2004, 283, 284, 285, 286, 292, 6);
  public static final AxisTemplate Y2_AXIS =
      new AxisTemplate(AxisTemplate.ID_Y2, 2005, 287, 288, 289, 290, 293, 7);
  public static final AxisTemplate Z1_AXIS =
      new AxisTemplate(AxisTemplate.ID_Z1, 2006, 323, 324, 325, 326, 327, 11);
}
