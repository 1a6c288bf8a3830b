/*
 * Implemented by containers that PopupPanel finds by walking up the parent chain.
 */
package com.valvovel.img.holostools.awt;

public interface PopupOwner
{
    public PopupPanel getPopup(String key);
}
