/*
 * Wraps an array of favorites for drag-and-drop under one custom data flavor. getTransferData
 * returns the same array reference the constructor received, so the drop target and the drag
 * source share those favorites. Any other flavor is refused with UnsupportedFlavorException.
 */
package com.valvovel.img.query.client.ui.favorites;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Used in DnD support
 */
public class FavoriteTransferable implements Transferable
{
  public static final DataFlavor        FavoriteArrayDataFlavor = new DataFlavor("application/x-Favorites-Array", "An Array of Favorites");

  protected static final DataFlavor[]   sm_supportedFlavor = { FavoriteArrayDataFlavor };
  protected Favorite[]                  m_aryFavorite;

  public FavoriteTransferable(Favorite[] aryFavorite)
  {
    m_aryFavorite = aryFavorite;
  }

  public Object                 getTransferData(DataFlavor flavor)
                                throws UnsupportedFlavorException, IOException
  {
    if (flavor.equals(FavoriteArrayDataFlavor))
    {
      return m_aryFavorite;
    }
    
    throw new UnsupportedFlavorException(flavor);
  }

  public DataFlavor[]           getTransferDataFlavors()
  {
    return sm_supportedFlavor;
  }

  public boolean                isDataFlavorSupported(DataFlavor flavor)
  {
    // Flavors are compared with DataFlavor.equals, which matches on MIME type, not by reference.
    for (int nFlavorIndex = sm_supportedFlavor.length - 1; nFlavorIndex >= 0; nFlavorIndex--)
      if (flavor.equals(sm_supportedFlavor[nFlavorIndex]))
        return true;
    
    return false;
  }
}
