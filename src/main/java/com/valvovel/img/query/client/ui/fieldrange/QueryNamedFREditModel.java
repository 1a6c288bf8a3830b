/*
 * Adds a fixed name, set by the constructor, to a QueryFREditModel so it serves as a
 * NamedFREditModel.
 */
package com.valvovel.img.query.client.ui.fieldrange;

class QueryNamedFREditModel extends QueryFREditModel implements NamedFREditModel {
    public QueryNamedFREditModel(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
    
    String m_name;
}
