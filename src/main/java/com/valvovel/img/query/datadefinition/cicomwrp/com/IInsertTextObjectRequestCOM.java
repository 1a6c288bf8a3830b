/*
 * Request to insert a text object, with the same placement properties as the special field request
 * (page, offsets, size, group path, ID, options) and a text string in place of a field type.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IInsertTextObjectRequestCOM extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(-566079200, (short) -10838, (short) 4562, (byte) -76, (byte) 57, (byte) 0, (byte) -96, (byte) -55, (byte) -18, (byte) -102, (byte) 126);

  public abstract void put_PageN(int pageN);

  /**
   * The text to insert, read back through get_Text.
   */
  public abstract void put_Text(String text);

  public abstract int get_ID();

  public abstract void put_ID(int id);

  public abstract int get_XOffsetInSection();

  public abstract void put_XOffsetInSection(int xOffsetInSection);

  public abstract int get_YOffset();

  public abstract void put_YOffset(int yOffset);

  public abstract int get_Options();

  public abstract void put_Options(int options);

  public abstract int get_YOffsetInSection();

  public abstract void put_YOffsetInSection(int yOffsetInSection);

  public abstract int get_Height();

  public abstract void put_Height(int height);

  public abstract int get_XOffset();

  public abstract void put_XOffset(int xOffset);

  /**
   * The group path is an IGroupPathCOM list of ints that travels with the request.
   */
  public abstract IGroupPathCOM get_GroupPath();

  public abstract void put_GroupPath(IGroupPathCOM groupPath);

  public abstract int get_Width();

  public abstract void put_Width(int width);

  public abstract String get_Text();

  public abstract int get_PageN();
}
