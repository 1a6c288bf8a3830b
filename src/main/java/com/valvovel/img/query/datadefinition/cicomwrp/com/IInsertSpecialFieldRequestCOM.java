/*
 * Request to insert a special field: it carries the field type, page number, overall and
 * in-section offsets, width and height, a group path, an ID and option flags, each as a separate
 * property pair.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public abstract interface IInsertSpecialFieldRequestCOM extends IRequestBaseCOM
{
  public static final _Guid iid = new _Guid(1881399539, (short) -10065, (short) 4562, (byte) -76, (byte) 60, (byte) 0, (byte) -96, (byte) -55, (byte) -18, (byte) -102, (byte) 126);

  public abstract void put_PageN(int pageN);

  public abstract int get_FieldType();

  public abstract void put_FieldType(int fieldType);

  public abstract int get_ID();

  public abstract void put_ID(int id);

  /**
   * Offsets come in two forms, in-section and overall, as separate int pairs, and the interface
   * does not derive one from the other.
   */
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
   * The group path is an IGroupPathCOM list of ints, passed along with the request.
   */
  public abstract IGroupPathCOM get_GroupPath();

  public abstract void put_GroupPath(IGroupPathCOM groupPath);

  public abstract int get_Width();

  public abstract void put_Width(int width);

  public abstract int get_PageN();
}
