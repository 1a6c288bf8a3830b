/*
 * A text instance start record with nothing added to EP_TextInstanceStart.
 */
package com.valvovel.img.query.ReportViewer;

class EPTextInstanceStart extends EP_TextInstanceStart {

}
