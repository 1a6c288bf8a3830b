/*
 * Callback that the favorite model calls once per change, passing the event it built.
 */
package com.valvovel.img.query.client.ui.favorites;

import java.util.EventListener;

 public interface FavoriteChangeListener extends EventListener {
   public void onFavoriteChange(FavoriteChangeEvent changeEvent);
 } // End of FavoriteChangeListener interface
