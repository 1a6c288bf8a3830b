/*
 * Fetches short and long field names of a dimension from the server one ordinal at a time and
 * caches them. The arrays are sized by the field count read at construction. The RangeVectors
 * record which ordinals have been fetched. Block name queries are delegated to
 * CORBAFieldNameCacheBlockQuery, and the remote query calls it needs are exposed here.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.RangeVector;

import img.valvovel.com.OCA.OCAo.OCADimension;

import jacorb.Orb.WString;

public class CORBAFieldNameCache
{
  OCADimension dimension;

  String[] shortNames;
  String[] longNames;
  RangeVector shortList;
  RangeVector longList;

  public CORBAFieldNameCache(OCADimension d)
  {
    int nFields = d.getNumFields();
    shortNames = new String[nFields];
    longNames = new String[nFields];
    shortList = new RangeVector();
    longList = new RangeVector();
    dimension = d;
  }

  public String getFieldName(int f)
  {
    // An ordinal outside 0 to field count minus 1 throws ArrayIndexOutOfBoundsException before the
    // server is asked.
    String result = shortNames[f];
    if (result == null) {
      result = dimension.getFieldName(f).getString();
      shortNames[f] = result;
      shortList.add(f, true);
    }
    return result;
  }

  public String getLongName(int f)
  {
    String result = longNames[f];
    // longList lets a long name stored as null, from an empty server answer, count as fetched, so
    // the server is not asked again.
    if (result == null && !longList.contains(f)) {
      result = dimension.getLongName(f).getString();
      if (result.equals("")) result = null;
      longNames[f] = result;
      longList.add(f, true);
    }
    return result;
  }

  public BlockQuery getFieldNames(int[] filter)
  {
    // The flag selects short names with false and long names with true.
    return new CORBAFieldNameCacheBlockQuery(this, filter, false);
  }

  public BlockQuery getLongNames(int[] filter)
  {
    return new CORBAFieldNameCacheBlockQuery(this, filter, true);
  }

  
  public String[] queryNextNames(int maxLen)
  {
    WString[] names = dimension.queryNextNames(maxLen);
    String[] result = new String[names.length];
    for (int i=0; i < names.length; i++) {
      result[i] = names[i].getString();
    }
    return result;
  }

  public void queryAbort(int length)
  {
    dimension.queryAbort(length);
  }

}
