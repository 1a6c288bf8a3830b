/*
 * Contract to show or hide a component and report whether it is hidden.
 */
package com.valvovel.img.query.client.ui;

public interface IShowHideComponent 
{
	public void showComponent();
	public void hideComponent();
	public boolean isComponentHidden();
}
