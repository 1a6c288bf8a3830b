/*
 * A static text instance that adds nothing to EP_StaticTextInstance's behaviour.
 */
package com.valvovel.img.query.ReportViewer;

class EPStaticTextInstance extends EP_StaticTextInstance {
  
  public EPStaticTextInstance() {
  }

}
