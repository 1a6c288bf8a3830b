/*
 * A paragraph element with no fields or behaviour beyond EP_ParagraphElement.
 */
package com.valvovel.img.query.ReportViewer;

class EPTabElement extends EP_ParagraphElement {

}
