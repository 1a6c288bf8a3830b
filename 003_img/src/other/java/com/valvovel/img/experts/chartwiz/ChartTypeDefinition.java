/*
 * Describes one chart type: a display name, a description, an icon and an int of bit flags. The
 * first constructor builds resource keys from a major code and a minor code, and the second takes
 * the values directly. The two axis checks each test a single flag bit.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.Icon;

import java.util.ResourceBundle;

public class ChartTypeDefinition
{
  public static final int NONE			= 0;
  public static final int ORIENTATION		= 0x01;
  public static final int BAR			= 0x02;
  public static final int PIE			= 0x04;
  public static final int SIMPLE_THREE_D	= 0x10;
  public static final int COMPLEX_THREE_D	= 0x20;
  public static final int HAS_MARKERS		= 0x100;
  public static final int HAS_DUAL_AXIS		= 0x200;
  public static final int HAS_DATA_POINT_LABELS	= 0x400;

  public ChartTypeDefinition(ResourceBundle localerb,String majorcode,int minorcode,int typeOpts)
  {
    // The name key uses only the major code, so all minor variants share one name, while the
    // description and icon keys join both codes, for example "Bar" and 2 give
    // "LABEL.ChartDesc.Bar2".
    name = localerb.getString("LABEL.ChartType."+majorcode);
    desc = localerb.getString("LABEL.ChartDesc."+majorcode+minorcode);
    icon = (Icon)localerb.getObject("ICON.ChartDesc."+majorcode+minorcode);

    options = typeOpts;
  }

  public ChartTypeDefinition(String wholename, String brief, Icon displayimage, int typeOpts)
  {
    name = wholename;
    desc = brief;
    icon = displayimage;

    options = typeOpts;
  }

  public String getName()
  {
    return name;
  }
  public String getDescription()
  {
    return desc;
  }
  public Icon getIcon()
  {
    return icon;
  }
  public int getOptions()
  {
    return options;
  }

  public boolean isDualAxesChart()
  {
    // Tests bit 0x200, so options 0x202 (BAR plus HAS_DUAL_AXIS) return true, and 0x002 returns
    // false.
    return ((options & HAS_DUAL_AXIS) > 0);
  }
  public boolean isTripleAxesChart()
  {
    // The triple-axis check tests the COMPLEX_THREE_D bit (0x20), not a separate axis flag.
    return ((options & COMPLEX_THREE_D) > 0);
  }

  protected String name;
  protected String desc;
  protected Icon icon;
  protected int options;
}
