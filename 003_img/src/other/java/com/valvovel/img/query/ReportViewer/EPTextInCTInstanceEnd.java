/*
 * A text instance end record with nothing added to EP_TextInstanceEnd.
 */
package com.valvovel.img.query.ReportViewer;

class EPTextInCTInstanceEnd extends EP_TextInstanceEnd {

}
