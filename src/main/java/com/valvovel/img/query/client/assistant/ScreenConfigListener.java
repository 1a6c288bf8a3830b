/*
 * Callback that receives a ScreenConfig describing which panels to show.
 */
package com.valvovel.img.query.client.assistant;

public interface ScreenConfigListener {
	
	void showScreenConfig(ScreenConfig config);
}
