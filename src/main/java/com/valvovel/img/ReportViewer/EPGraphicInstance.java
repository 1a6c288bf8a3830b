/*
 * Adds no members beyond those inherited from EP_ImageInstance.
 */
package com.valvovel.img.ReportViewer;

class EPGraphicInstance extends EP_ImageInstance {
}
