/*
 * Callback for receiving SearchResultSelectedEvent notifications.
 */
package com.valvovel.img.query.client.ui.dialogs;

import java.util.EventListener;

public interface SearchResultSelectedListener extends EventListener
{
	void searchResultSelected(SearchResultSelectedEvent event);
}
