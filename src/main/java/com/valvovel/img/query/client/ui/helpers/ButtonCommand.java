/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.valvovel.img.query.client.ui.helpers;

public class ButtonCommand {
}
