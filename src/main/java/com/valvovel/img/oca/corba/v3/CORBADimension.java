/*
 * Wraps a remote dimension. The field count, name and definition ordinal are read once at
 * construction and served locally afterwards. Field names come from a CORBAFieldNameCache, and
 * hierarchy questions go to a DimensionHierarchyCache built over a CORBADimensionIterator.
 * Consolidation modes are read through a server-side block query. The dimension and its iterator
 * both register with the connection for release.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.oca.corba.CORBAReleaseable;
import com.valvovel.img.occa.model.BlockQuery;
import com.valvovel.img.occa.model.DimensionHierarchyCache;
import com.valvovel.img.occa.model.DimensionIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.RangeVectorIterator;
import com.valvovel.img.occa.model.StructureDimension;

import img.valvovel.com.OCA.OCAo.OCADimension;
import img.valvovel.com.OCA.OCAo.fld_cons_mode;

import jacorb.Orb.WString;

public class CORBADimension
implements StructureDimension, CORBAReleaseable
{
  CORBAStructure structure;
  OCADimension oca;

  DimensionHierarchyCache cache;

  CORBAFieldNameCache names;

  String name;
  int numFields;
  int ordinal;

  /**
   * Starts a consolidation-mode query on the server; the returned id identifies it in
   * setMaxPartial, next and abort.
   */
  class ConsModesQuery
  implements BlockQuery
  {
    int id;
    RangeVector requested;
    FieldIterator reqIter;

    ConsModesQuery(int[] requested)
    {
      this.requested = new RangeVector(requested);
      reqIter = new RangeVectorIterator(this.requested.toIntArray());
      id = oca.queryFieldConsModes(requested);
    }

    public int setMaxPartial(int n)
    {
      // The limit is narrowed to short, so values above 32767 wrap.
      return oca.queryPartialMaxLength(id, (short)n);
    }

    public Object[] next()
    {
      fld_cons_mode[] value = oca.queryNextConsModes(id);
      Integer[] result = new Integer[value.length];
      for (int i = 0; i < result.length; i++) {
        // Each mode is returned as its integer value.
        result[i] = new Integer(value[i].value());
      }
      return result;
    }

    public void abort()
    {
      oca.queryAbort(id);
    }
  }

  public CORBADimension(CORBAConnection connection,
    CORBAStructure structure, OCADimension oca)
  {
    this.structure = structure;
    this.oca = oca;
    numFields = oca.getNumFields();
    connection.addObject(this);
    // Creating the iterator registers it with the connection after this dimension, so close
    // releases the iterator first.
    cache = new DimensionHierarchyCache(
      this, new CORBADimensionIterator(connection, oca.newIterator()));
    names = new CORBAFieldNameCache(oca);
    name = oca.getName().getString();
    ordinal = oca.getDefinitionOrdinal();
  }

  public void finalize()
  {
    if (oca != null) oca.free();
    oca = null;
  }

  public String getName()
  {
    return name;
  }

  public int getDimClass()
  {
    return oca.getDimClass().value();
  }

  public boolean isHierarchical()
  {
    return oca.isHierarchical();
  }

  /**
   * Returns the number of fields in the dimension.
   * Ordinal #'s range from 0 to the number of fields - 1
   */
  public int countFields()
  {
    return numFields;
  }

  public String getFieldName(int ordinal)
  {
    return names.getFieldName(ordinal);
  }

  public String getLongName(int ordinal)
  {
    String result = names.getLongName(ordinal);
    if (result != null && result.equals("")) result = null;
    return result;
  }

  public int getDFN(String fieldName)
  {
    return oca.getDFN(new WString(fieldName));
  }

  public BlockQuery getFieldConsModes(int[] filter)
  {
    return new ConsModesQuery(filter);
  }

  public BlockQuery getFieldNames(int[] filter)
  {
    return names.getFieldNames(filter);
  }

  public BlockQuery getLongNames(int[] filter)
  {
    return names.getLongNames(filter);
  }

  public int getDefinitionOrdinal()
  {
    return ordinal;
  }

  public DimensionIterator newIterator()
  {
    return cache.newIterator();
  }

  public boolean isAParent(int DFN)
  {
    // Answered from the hierarchy cache, while getChildren asks the server on every call.
    return cache.isAParent(DFN);
  }

  public int[] getChildren(int DFN)
  {
    return oca.getChildren(DFN);
  }

  public void release()
  {
    oca.free();
    oca = null;
  }
}
