package com.valvovel.img.query.client.ui;

/**
 * Search settings persist between searchText calls, so set the direction and case sensitivity
 * before searching.
 */
public interface ITextSearcher {

  /**
   * Gets the forward search indicator.
   * @return True if searching forward.
   */
  boolean getForwardSearch();
  
  /**
   * Sets the forward searching indicator.
   */
  void setForwardSearch(boolean value);
  
  /**
   * Gets search case sensitiveness.
   * @return True, if the search is case sensitive.
   */
  boolean getCaseSensitive();
  
  /**
   * Sets search case sensitiveness.
   */
  void setCaseSensitive(boolean value);
  
  /**
   * Searches for the text.
   */
  void searchText(String text);

}
