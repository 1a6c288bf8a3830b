/*
 * Unchecked error that PopupPanel throws when no PopupOwner ancestor is found.
 */
package com.valvovel.img.holostools.awt;

class PopupNotFoundException extends RuntimeException
{
}
