/*
 * Notice carrying a kind code and, optionally, the LinkingRequest behind the change; the
 * one-argument constructor leaves the request null. The kind codes are distinct constants grouped
 * in separate number ranges for link events, table events and the arrange request.
 */
package com.valvovel.img.query.client.linking.model;

public class LinkingChangeEvent
{
    public static final int KindAddedLink = 11;
    public static final int KindDeletedLink = 12;
    public static final int KindChangedLink = 13;
    public static final int KindLinkPropertyChanged = 14;
    public static final int KindChangedTable = 101;
    public static final int KindTablePropertyChanged = 102;
    public static final int KindAddedTable = 103;
    public static final int KindRemovedTable = 104;
    public static final int KindAutoArrangeRequest = 1001;
    int                m_kind;
    LinkingRequest     m_request;
    public LinkingChangeEvent(int kind) {
        this(kind, null);
    }
    public LinkingChangeEvent(int kind, LinkingRequest request) {
        m_kind = kind;
        m_request = request;
    }
    public int getKind() {
        return m_kind;
    }
    public LinkingRequest getRequest() {
        return m_request;
    }
}
