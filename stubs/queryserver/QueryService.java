// Stand-in for the query server's request handling (the server is outside this program): answers
// the DataRequestType codes the client's jobs send - version check, log on, global settings, the
// server's connection directory, tables and fields, query documents kept per id and changed by the
// client's (compound) data-definition requests, rowsets, totaller nodes, report pages with their charts
// (kept on the document's report definition) and chart drill-down, SQL text, browse data and
// saving/opening documents - from the request and the H2 database loaded with sample.sql.
package queryserver;

import com.valvovel.img.query.client.request.CFetchDirectoryItemPropertiesResult;
import com.valvovel.img.query.client.request.CNumberFieldInfo;
import com.valvovel.img.query.client.request.CSQLStatementResult;
import com.valvovel.img.query.client.request.CSaveDataDocumentResult;
import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.FetchConnectionDirRequestOptions;
import com.valvovel.img.query.client.request.IAddObjectRequest;
import com.valvovel.img.query.client.request.IAttachedDataDocumentRequest;
import com.valvovel.img.query.client.request.IChangeReportObjectAdornmentRequest;
import com.valvovel.img.query.client.request.ICheckFormulaRequest;
import com.valvovel.img.query.client.request.ICompoundRequest;
import com.valvovel.img.query.client.request.IFetchConnectionTableDetailInfoRequest;
import com.valvovel.img.query.client.request.IFetchDataDocumentRequest;
import com.valvovel.img.query.client.request.IFetchDirectoryItemPropertiesRequest;
import com.valvovel.img.query.client.request.IFetchNumberFieldInfoRequest;
import com.valvovel.img.query.client.request.IFetchReportViewingRequest;
import com.valvovel.img.query.client.request.IModifyChartObjectRequest;
import com.valvovel.img.query.client.request.IModifyDataDefBooleanPropertyRequest;
import com.valvovel.img.query.client.request.IModifyFilterRequest;
import com.valvovel.img.query.client.request.IModifyObjectRequest;
import com.valvovel.img.query.client.request.IRemoveObjectRequest;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.IReorderObjectRequest;
import com.valvovel.img.query.client.request.IRequestBase;
import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.client.request.ISQLLogonInfoRequest;
import com.valvovel.img.query.client.request.ISaveAsCubeViewDocumentRequest;
import com.valvovel.img.query.client.request.ISaveAsDataDocumentRequest;
import com.valvovel.img.query.communication.CCompoundResultInfo;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ISecurityContext;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CByteArray;
import com.valvovel.img.query.datadefinition.CConnection;
import com.valvovel.img.query.datadefinition.CConnectionDirectory;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDirectoryItem;
import com.valvovel.img.query.datadefinition.CGlobalSetting;
import com.valvovel.img.query.datadefinition.CReportDefinition;
import com.valvovel.img.query.datadefinition.CSQLFunctionManager;
import com.valvovel.img.query.datadefinition.CSerializer;
import com.valvovel.img.query.datadefinition.CTable;
import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.DirectoryItemType;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IFontColor;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.IConnectionInfo;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.IReportDefinition;
import com.valvovel.img.query.datadefinition.IReportDocument;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ISummaryInfo;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.rowset.CGroupPath;
import com.valvovel.img.query.rowset.IGroupPath;
import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import reportserver.ReportPages;
import org.h2.tools.RunScript;

public class QueryService {

    /** The one connection this server offers; its tables are those of the schema named in the settings. */
    static final String CONNECTION_UID = "conn:sales";
    static final String DOCUMENTS_UID = "folder:documents";

    private final Connection m_db;
    private final Properties m_settings;
    private final String m_schema;
    private final Map<String, IDataDocument> m_documents = new ConcurrentHashMap<>();
    /** The fonts and alignments of each document's report objects, by document id (not saved with it). */
    private final Map<String, Map<String, ReportPages.Look>> m_looks = new ConcurrentHashMap<>();
    /** The report style each document's objects were last given (request 48), by document id. */
    private final Map<String, Integer> m_styles = new ConcurrentHashMap<>();
    private final AtomicInteger m_nextId = new AtomicInteger(1);
    private final CSerializer m_serializer = new CSerializer();

    QueryService(Connection db, Properties settings) {
        m_db = db;
        m_settings = settings;
        m_schema = settings.getProperty("queryserver.db.schema", "SALES");
    }

    /** Opens the database named in the settings and loads the sample data set into it. */
    public static QueryService open(Properties p) throws SQLException, IOException {
        Connection db = DriverManager.getConnection(
                p.getProperty("queryserver.db.url", "jdbc:h2:mem:queryserver;DB_CLOSE_DELAY=-1"),
                p.getProperty("queryserver.db.user", "sa"), p.getProperty("queryserver.db.password", ""));
        try (Reader script = new InputStreamReader(QueryService.class.getResourceAsStream("sample.sql"),
                StandardCharsets.UTF_8)) {
            RunScript.execute(db, script);
        }
        return new QueryService(db, p);
    }

    public void close() {
        try {
            m_db.close();
        } catch (SQLException e) {
        }
    }

    public synchronized IResultInfo answer(int code, int subCode, String docId, ISecurityContext sc, Object request) {
        // the http adapter sends "<url>;-1;" and "<url>;;" where the tcpip one sends ";-1;" or nothing
        if (docId != null && (docId.isEmpty() || docId.indexOf(';') >= 0))
            docId = null;
        try {
            if (code == DataRequestType.verifyClientVersion)
                return verifyClientVersion(subCode);
            if (code == DataRequestType.getGlobalSetting)
                return new CResultInfo(ResultCode.succeeded, null, globalSetting());
            if (!logonValid(sc))
                return new CResultInfo(ResultCode.verifyLogonFailed, "Logon failed for user " + (sc == null ? null : sc.getUserId()), null);
            switch (code) {
                case DataRequestType.verifyLogon: // the context comes back with a session token
                    sc.setToken(UUID.randomUUID().toString());
                    sc.setCanModifySQL(false);
                    return new CResultInfo(ResultCode.succeeded, null, sc);
                case DataRequestType.fetchConnectionDirectoryRequest:
                    return new CResultInfo(ResultCode.succeeded, null, connectionDirectory(subCode));
                case DataRequestType.fetchDirectoryItemContentRequest:
                    return new CResultInfo(ResultCode.succeeded, null, directoryItemContent((IDirectoryItem) request));
                case DataRequestType.freeDirectoryRequest: // nothing is kept per directory
                    return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
                case DataRequestType.fetchConnectionTablesRequest: {
                    IConnection c = (IConnection) request;
                    String refused = databaseLogonRefused(c.getUserName(), c.getPassword());
                    return refused != null ? new CResultInfo(ResultCode.directoryItemLogonFailed, refused, null) : new CResultInfo(ResultCode.succeeded, null, connectionTables(c));
                }
                case DataRequestType.fetchConnectionTableDetailInfoRequest: {
                    IFetchConnectionTableDetailInfoRequest r = (IFetchConnectionTableDetailInfoRequest) request;
                    for (int i = 0; i < r.getConnectionCount(); i++) {
                        String refused = databaseLogonRefused(r.getConnection(i).getUserName(), r.getConnection(i).getPassword());
                        if (refused != null)
                            return new CResultInfo(ResultCode.directoryItemLogonFailed, refused, null);
                    }
                    return connectionTableFields(r);
                }
                case DataRequestType.createDataDocumentRequest:
                    return new CResultInfo(ResultCode.succeeded, null, register((IDataDocument) request));
                case DataRequestType.fetchDataDocumentRequest:
                    return fetchDocument((IFetchDataDocumentRequest) request);
                case DataRequestType.openAttachedDocumentRequest:
                    return openAttached((IAttachedDataDocumentRequest) request);
                case DataRequestType.closeDataDocumentRequest:
                    m_looks.remove(String.valueOf(docId));
                    m_styles.remove(String.valueOf(docId));
                    return new CResultInfo(ResultCode.succeeded, null, Boolean.valueOf(m_documents.remove(String.valueOf(docId)) != null));
                case DataRequestType.cancelQueryRequest: // every query has finished by the time its answer is sent
                    return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
                case DataRequestType.fetchFormulaFunctionsRequest:
                    return new CResultInfo(ResultCode.succeeded, null, QuerySql.formulaFunctions());
                case DataRequestType.fetchDirectoryItemPropertiesRequest: { // directory item properties: a cube item's URI; no naming-service IOR, the client keeps the cube server's own
                    IFetchDirectoryItemPropertiesRequest p = (IFetchDirectoryItemPropertiesRequest) request;
                    String uid = p.getDirectoryItem().getUID();
                    CFetchDirectoryItemPropertiesResult r = new CFetchDirectoryItemPropertiesResult();
                    for (int i = 0; i < p.getPropertyCount(); i++)
                        r.addPropertyValue(uid != null && uid.startsWith("cube:") && p.getProperty(i).value() == DirectoryItemPropertyID._sz_cube_uri
                                ? QuerySql.cubeURI(cubeServer(), uid.substring(5)) : null);
                    return new CResultInfo(ResultCode.succeeded, null, r);
                }
                case DataRequestType.checkRequestStatus:
                    return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
                default:
                    break;
            }
            IDataDocument doc = docId == null ? null : m_documents.get(docId);
            if (doc == null)
                return new CResultInfo(ResultCode.failed, "No open document " + docId, null);
            QuerySql sql = new QuerySql(m_db, m_schema, doc);
            if (!m_looks.containsKey(docId))
                m_looks.put(docId, new ConcurrentHashMap<String, ReportPages.Look>());
            sql.looks = m_looks.get(docId);
            sql.looks.keySet().retainAll(sql.objectNames());   // an object whose field the document lost takes its look away
            switch (code) {
                case DataRequestType.compoundRequest:
                    return compound(doc, (ICompoundRequest) request);
                case DataRequestType.fetchRowsetRequest:
                case DataRequestType.fetchSearchResultRequest:
                    return sql.rowset((IRowsetRequest) request);
                case DataRequestType.fetchSimpleTotallerNodeRequest:
                case DataRequestType.fetchTotallerNodeRequest:
                    return sql.totaller((IGroupPath) request);
                case DataRequestType.fetchSQLStatementRequest: {
                    CSQLStatementResult r = new CSQLStatementResult();
                    r.setSQL(sql.statementText());
                    return new CResultInfo(ResultCode.succeeded, null, r);
                }
                case DataRequestType.checkFormulaRequest:
                    return sql.checkFormula(((ICheckFormulaRequest) request).getFormula());
                case DataRequestType.fetchSQLFunctionsRequest: { // SQL expressions are not passed through, so no SQL function is offered
                    CSQLFunctionManager functions = new CSQLFunctionManager();
                    functions.setQuoteChar(m_db.getMetaData().getIdentifierQuoteString());
                    return new CResultInfo(ResultCode.succeeded, null, functions);
                }
                case DataRequestType.fetchReportPageRequest:
                case DataRequestType.fetchReportTotallerRequest:
                case DataRequestType.fetchReportNavigationInfoRequest:
                case DataRequestType.fetchReportLastPageRequest:
                case DataRequestType.fetchReportSearchInfoRequest:
                case DataRequestType.fetchReportDrillDownChartInfoRequest:
                case DataRequestType.fetchReportExportRequest:
                    return sql.report(code, (IFetchReportViewingRequest) request);
                case DataRequestType.createChartObject:
                case DataRequestType.fetchChartObject:
                case DataRequestType.modifyChartObject:
                case DataRequestType.removeReportObject:
                    return chart(doc, sql, code, request);
                case DataRequestType.changeReportObjectAdornment: { // a report object's font, alignment, border and number format, drawn into the pages from now on
                    IChangeReportObjectAdornmentRequest m = (IChangeReportObjectAdornmentRequest) request;
                    IFontColor f = m.getFont();
                    String o = sql.objectAt(m.getReportObjectIdentifier());
                    if (o == null || f == null)
                        return new CResultInfo(ResultCode.failed, "No field at this point of page " + m.getReportObjectIdentifier().getPageN(), null);
                    ReportPages.Look look = new ReportPages.Look(f.getFontName(), f.getPointSize() * 20, f.isBold() ? 700 : 400,
                            (f.isItalic() ? 2 : 0) | (f.isUnderlined() ? 4 : 0) | (f.isStruckOut() ? 8 : 0),
                            f.getColor() == -1 ? Color.black : colour(f.getColor()), m.getHAlignment());
                    look.left = m.getLeftLineStyle();
                    look.right = m.getRightLineStyle();
                    look.top = m.getTopLineStyle();
                    look.bottom = m.getBottomLineStyle();
                    look.borderFlags = (m.isTightHorizontal() ? 1 : 0) | (m.isDropShadow() ? 4 : 0);
                    look.line = m.getForeColor() == -1 ? Color.black : colour(m.getForeColor());
                    look.background = colour(m.getBackColor());
                    // Format > Field's number page gives roundings from 1; a font or border change, 0 (the default): the format stays
                    boolean field = m.getRoundings() != 0;
                    ReportPages.Look was = field || !sql.looks.containsKey(o) ? look : sql.looks.get(o);
                    look.decimals = field ? m.getNDecimalPlaces() : was.decimals;
                    look.rounding = field ? m.getRoundings() : was.rounding;
                    look.leadZero = field ? m.getUseLeadZero() : was.leadZero;
                    look.negative = field ? m.getNegativeType() : was.negative;
                    look.currency = field ? m.getCurrencySymbolType() : was.currency;
                    sql.looks.put(o, look);
                    return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
                }
                case DataRequestType.autoFormatReport: { // Format > Report Style...: the style (the options) gives every report object its look; number formats stay
                    if (subCode < 0 || subCode >= STYLES.length)
                        return new CResultInfo(ResultCode.failed, "No report style " + subCode, null);
                    // the same style again (sent after the fields changed): only objects without a look take it
                    boolean same = Integer.valueOf(subCode).equals(m_styles.put(docId, subCode));
                    for (String o : sql.objectNames()) {
                        ReportPages.Look look = styled(STYLES[subCode], o), was = sql.looks.get(o);
                        if (same && was != null)
                            continue;
                        if (was != null) {
                            look.decimals = was.decimals;
                            look.rounding = was.rounding;
                            look.leadZero = was.leadZero;
                            look.negative = was.negative;
                            look.currency = was.currency;
                        }
                        sql.looks.put(o, look);
                    }
                    return new CResultInfo(ResultCode.succeeded, null, null);
                }
                case DataRequestType.fetchNumberFieldInfoRequest: { // a number field's format, as the pages draw it
                    String o = sql.objectAt(((IFetchNumberFieldInfoRequest) request).getReportObjectIdentifier());
                    ReportPages.Look look = o != null && sql.looks.containsKey(o) ? sql.looks.get(o) : new ReportPages.Look(null, 0, 0, 0, null, 0);
                    CNumberFieldInfo info = new CNumberFieldInfo();
                    info.setNDecimalPlaces((short) look.decimals);
                    info.setRoundings((short) look.rounding);
                    info.setUseLeadZero(look.leadZero);
                    info.setNegativeType((short) look.negative);
                    info.setCurrencySymbolType((short) look.currency);
                    return new CResultInfo(ResultCode.succeeded, null, info);
                }
                case DataRequestType.fetchDateTimeFieldInfoRequest:
                case DataRequestType.fetchDateFieldInfoRequest: // the report's fields are strings and numbers: no date or date-time format
                    return new CResultInfo(ResultCode.succeeded, null, null);
                case DataRequestType.fetchBrowseDataRequest:
                    return sql.browse((IRowsetRequest) request);
                case DataRequestType.saveAsCubeViewDocumentRequest:
                case DataRequestType.saveCubeViewDocumentRequest:    // a cube view is saved as the client sends it, with its worksheet definition
                    doc = ((ISaveAsCubeViewDocumentRequest) request).getCubeViewDocument();
                    m_documents.put(docId, doc);
                case DataRequestType.saveAsDataDocumentRequest:
                case DataRequestType.saveDataDocumentRequest:
                    return save(doc, (ISaveAsDataDocumentRequest) request, sc.getUserId(), code == DataRequestType.saveAsDataDocumentRequest || code == DataRequestType.saveAsCubeViewDocumentRequest);
                case DataRequestType.saveAttachedDocumentRequest:
                    return new CResultInfo(ResultCode.succeeded, null, new CByteArray(m_serializer.saveToBytes(doc)));
                case DataRequestType.fetchCubeDataInfoRequest:
                    return sql.buildCube((ICubeDefinition) request, cubeDir(), cubeServer(), "Cube" + docId.replaceAll("\\W", ""));
                default:
                    return apply(doc, code, request);
            }
        } catch (SQLException | IOException | ClassNotFoundException | RuntimeException e) {
            return new CResultInfo(ResultCode.failed, e.toString(), null);
        }
    }

    /**
     * Reads a request object of the document with this id. A field of one of the document's tables
     * comes as the table's own field object: the client's document shares that one object among its
     * tables, links, result fields, groups and sorts, and relies on it when the saved document is
     * opened again (a link's fields are looked up among its tables' fields, a group level by the
     * condition field's identity).
     */
    synchronized Object readRequest(String docId, byte[] bytes) throws IOException, ClassNotFoundException {
        IDataDocument doc = m_documents.get(docId);
        if (doc == null || doc.getDatabase() == null)
            return m_serializer.loadFromBytes(bytes);
        IDatabase db = doc.getDatabase();
        return new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            {
                enableResolveObject(true);
            }

            @Override
            protected Object resolveObject(Object o) {
                IField own = o instanceof CDBField ? db.findField(((CDBField) o).getQualifier(), ((CDBField) o).getShortName()) : null;
                return own != null ? own : o;
            }
        }.readObject();
    }

    IResultInfo verifyClientVersion(int clientVersion) {
        int current = Integer.decode(m_settings.getProperty("queryserver.client.version", "0x1002005"));
        int oldest = Integer.decode(m_settings.getProperty("queryserver.client.minVersion", "0x1001001"));
        String upgrade = m_settings.getProperty("queryserver.client.upgradeInfo", "");
        if (clientVersion < oldest)
            return new CResultInfo(ResultCode.versionTooOld, upgrade, null);
        if (clientVersion < current)
            return new CResultInfo(ResultCode.olderVersion, upgrade, null);
        if (clientVersion > current)
            return new CResultInfo(ResultCode.newerVersion, upgrade, null);
        return new CResultInfo(ResultCode.succeeded, null, Integer.valueOf(current));
    }

    CGlobalSetting globalSetting() {
        CGlobalSetting gs = new CGlobalSetting();
        gs.setNeedVerifyLogon(Boolean.parseBoolean(m_settings.getProperty("queryserver.verifyLogon", "true")));
        gs.setMaxNumOfRecords(Integer.parseInt(m_settings.getProperty("queryserver.maxRecords", "10000")));
        return gs;
    }

    boolean logonValid(ISecurityContext sc) throws SQLException {
        if (sc == null || sc.getUserId() == null || sc.getPassword() == null)
            return false;
        try (PreparedStatement ps = m_db.prepareStatement(
                "SELECT 1 FROM QS.USERS WHERE USER_ID = ? AND PASSWORD_SHA256 = ?")) {
            ps.setString(1, sc.getUserId());
            ps.setString(2, sha256(sc.getPassword()));
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        }
    }

    static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Options are FetchConnectionDirRequestOptions bits: 1 reports, 2 connections, 4 cubes (those built by request 76), 8 cube views (saved in the documents folder too). */
    CConnectionDirectory connectionDirectory(int options) throws SQLException {
        CConnectionDirectory dir = new CConnectionDirectory();
        dir.setUID("dir:" + m_nextId.getAndIncrement());
        dir.setName(m_settings.getProperty("queryserver.name", "Query Server"));
        if ((options & FetchConnectionDirRequestOptions.CONNECTIONS) != 0) {
            CConnection c = new CConnection();
            c.setUID(CONNECTION_UID);
            c.setName(m_settings.getProperty("queryserver.connection.name", "Sales"));
            c.setPath(m_schema);
            c.setItemType(DirectoryItemType.CONNECTION); // its tables come with request 74
            dir.addRoot(c);
        }
        if ((options & (FetchConnectionDirRequestOptions.REPORTS | FetchConnectionDirRequestOptions.CUBEVIEWS)) != 0) {
            CDirectoryItem folder = new CDirectoryItem();
            folder.setUID(DOCUMENTS_UID);
            folder.setName("Documents");
            folder.setItemType(DirectoryItemType.FOLDER);
            folder.setLeaf(false);
            dir.addRoot(folder);
        }
        Path cubes = cubeDir();
        if ((options & FetchConnectionDirRequestOptions.CUBES) != 0 && Files.isDirectory(cubes)) {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(cubes, "*.csv")) {
                for (Path f : files) {
                    String name = f.getFileName().toString().replaceAll("\\.csv$", "");
                    CDirectoryItem cube = new CDirectoryItem();
                    cube.setUID("cube:" + name);
                    cube.setName(name);
                    cube.setPath(name);
                    cube.setItemType(DirectoryItemType.CUBE);
                    cube.setLeaf(true);
                    cube.setHierarchyLeaf(true);
                    dir.addRoot(cube);
                }
            } catch (IOException e) {
                throw new SQLException(e);
            }
        }
        return dir;
    }

    /** The saved documents under the documents folder, newest last. */
    IDirectoryItem directoryItemContent(IDirectoryItem item) throws SQLException {
        if (DOCUMENTS_UID.equals(item.getUID()) && item.getChildCount() == 0) {
            try (PreparedStatement ps = m_db.prepareStatement("SELECT DOC_ID, NAME FROM QS.DOCUMENTS ORDER BY DOC_ID");
                 ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    CDirectoryItem doc = new CDirectoryItem();
                    doc.setUID("doc:" + rs.getInt(1));
                    doc.setName(rs.getString(2));
                    doc.setPath(rs.getString(2));
                    doc.setLocation(rs.getString(2));
                    doc.setItemType(DirectoryItemType.REPORT);
                    item.addChild(doc);
                }
            }
        }
        item.setChildrenFetched(true);
        item.setHierarchyFetched(true);
        return item;
    }

    /**
     * Null when the log-on opens the connection's database: any log-on while queryserver.connection.user
     * is empty, else that user with queryserver.connection.password; otherwise the error text.
     */
    String databaseLogonRefused(String user, String password) {
        String need = m_settings.getProperty("queryserver.connection.user", "");
        if (need.isEmpty() || (need.equals(user)
                && m_settings.getProperty("queryserver.connection.password", "").equals(password == null ? "" : password)))
            return null;
        return "Database logon failed for user " + user;
    }

    /** The tables of the connection, without their fields (those come with request 75); each carries the connection's log-on. */
    IConnection connectionTables(IConnection c) throws SQLException {
        c.removeAllTables();
        try (PreparedStatement ps = m_db.prepareStatement("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES"
                + " WHERE TABLE_SCHEMA = ? ORDER BY TABLE_NAME")) {
            ps.setString(1, m_schema);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    com.valvovel.img.query.datadefinition.CSQLConnectionInfo info = new com.valvovel.img.query.datadefinition.CSQLConnectionInfo();
                    info.setUserName(c.getUserName());
                    info.setPassword(c.getPassword());
                    CTable t = new CTable(rs.getString(1), rs.getString(1));
                    t.setConnectionInfo(info);
                    c.addTable(t);
                }
            }
        }
        c.setDetailFetched(true);
        return c;
    }

    /** Fills each requested table with its columns and adds the links its foreign keys give. */
    IResultInfo connectionTableFields(IFetchConnectionTableDetailInfoRequest request) throws SQLException {
        for (int i = 0; i < request.getConnectionCount(); i++) {
            IConnection c = request.getConnection(i);
            for (int t = 0; t < c.getTableCount(); t++) {
                ITable table = c.getTables(t);
                if (table.getFieldCount() == 0)
                    for (IField f : columns(table))
                        table.addField(f);
            }
            for (ITableLink link : new QuerySql(m_db, m_schema, null).foreignKeyLinks(c))
                c.addTableLink(link);
        }
        return new CResultInfo(ResultCode.succeeded, null, request);
    }

    java.util.List<IField> columns(ITable table) throws SQLException {
        java.util.List<IField> fields = new java.util.ArrayList<>();
        try (PreparedStatement ps = m_db.prepareStatement("SELECT COLUMN_NAME, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH"
                + " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION")) {
            ps.setString(1, m_schema);
            ps.setString(2, table.getName());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    FieldValueType type = QuerySql.valueType(rs.getString(2));
                    int length = rs.getObject(3) == null ? 8 : (int) Math.min(rs.getLong(3), Integer.MAX_VALUE);
                    fields.add(new CDBField(table.getAlias(), ".", rs.getString(1), type, length));
                }
            }
        }
        return fields;
    }

    /** Keeps the client's document under a new id and sends it back carrying that id. */
    IDataDocument register(IDataDocument doc) {
        String uid = "qd:" + m_nextId.getAndIncrement();
        doc.setUID(uid);
        m_documents.put(uid, doc);
        return doc;
    }

    IResultInfo fetchDocument(IFetchDataDocumentRequest request) throws SQLException, IOException, ClassNotFoundException {
        String key = request.getDirectoryItemUID() != null && request.getDirectoryItemUID().startsWith("doc:")
                ? request.getDirectoryItemUID() : request.getDocumentPath();
        String sql = key != null && key.startsWith("doc:")
                ? "SELECT CONTENT FROM QS.DOCUMENTS WHERE DOC_ID = ?" : "SELECT CONTENT FROM QS.DOCUMENTS WHERE NAME = ?";
        try (PreparedStatement ps = m_db.prepareStatement(sql)) {
            if (key != null && key.startsWith("doc:"))
                ps.setInt(1, Integer.parseInt(key.substring(4)));
            else
                ps.setString(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next())
                    return new CResultInfo(ResultCode.failed, "No document " + key + " on the server", null);
                return new CResultInfo(ResultCode.succeeded, null, register((IDataDocument) m_serializer.loadFromBytes(rs.getBytes(1))));
            }
        }
    }

    IResultInfo openAttached(IAttachedDataDocumentRequest request) throws IOException, ClassNotFoundException {
        Object doc = m_serializer.loadFromBytes(request.getBytes().getByteArray());
        if (!(doc instanceof IDataDocument))
            return new CResultInfo(ResultCode.failed, request.getName() + " is no query document", null);
        ((IDataDocument) doc).setFileName(request.getName());
        return new CResultInfo(ResultCode.succeeded, null, register((IDataDocument) doc));
    }

    /** Saves the server's copy of the document under the request's display name (fileExists when it exists). */
    IResultInfo save(IDataDocument doc, ISaveAsDataDocumentRequest request, String user, boolean saveAs)
            throws SQLException, IOException {
        String name = request.getDisplayName() != null ? request.getDisplayName() : doc.getName();
        if (name == null || name.isEmpty())
            return new CResultInfo(ResultCode.failed, "A document needs a name to be saved", null);
        Integer existing = null;
        try (PreparedStatement ps = m_db.prepareStatement("SELECT DOC_ID FROM QS.DOCUMENTS WHERE NAME = ?")) {
            ps.setString(1, name);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next())
                    existing = rs.getInt(1);
            }
        }
        if (existing != null && saveAs && !request.isOverwriteExisting())
            return new CResultInfo(ResultCode.fileExists, name + " exists", null);
        doc.setName(name);
        doc.setFileName(name);
        byte[] bytes = m_serializer.saveToBytes(doc);
        if (existing == null) {
            try (PreparedStatement ps = m_db.prepareStatement(
                    "INSERT INTO QS.DOCUMENTS (NAME, OWNER, SAVED, CONTENT) VALUES (?, ?, ?, ?)",
                    PreparedStatement.RETURN_GENERATED_KEYS)) {
                ps.setString(1, name);
                ps.setString(2, user);
                ps.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
                ps.setBytes(4, bytes);
                ps.executeUpdate();
                try (ResultSet keys = ps.getGeneratedKeys()) {
                    keys.next();
                    existing = keys.getInt(1);
                }
            }
        } else {
            try (PreparedStatement ps = m_db.prepareStatement(
                    "UPDATE QS.DOCUMENTS SET OWNER = ?, SAVED = ?, CONTENT = ? WHERE DOC_ID = ?")) {
                ps.setString(1, user);
                ps.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
                ps.setBytes(3, bytes);
                ps.setInt(4, existing);
                ps.executeUpdate();
            }
        }
        CSaveDataDocumentResult r = new CSaveDataDocumentResult();
        r.setName(name);
        r.setFileName(name);
        r.setDirItemUID("doc:" + existing);
        return new CResultInfo(ResultCode.succeeded, null, r);
    }

    IResultInfo compound(IDataDocument doc, ICompoundRequest request) {
        CCompoundResultInfo result = new CCompoundResultInfo(ResultCode.succeeded, null, null);
        result.setFailedRequestIndex(-1);
        for (int i = 0; i < request.getRequestCount(); i++) {
            IRequestBase r = request.getRequests(i);
            IResultInfo one = r == null ? new CResultInfo(ResultCode.failed, "unreadable request", null) : apply(doc, r.getID(), r.getDetail());
            result.addDetailResult(one);
            if (one.getResultCode() < 0) {
                result.setResultCode(one.getResultCode());
                result.setErrorMsg(one.getErrorMsg());
                result.setFailedRequestIndex(i);
                break;
            }
            if (one.getResultCode() > 0 && result.getResultCode() == 0)
                result.setResultCode(one.getResultCode());
        }
        return result;
    }

    /** Applies one data-definition change of the client to the server's copy of the document. */
    IResultInfo apply(IDataDocument doc, int code, Object request) {
        IDatabase db = doc.getDatabase();
        IDataDefinition dd = doc.getDataDefinition();
        switch (code) {
            case DataRequestType.addTableRequest: {
                ITable table = (ITable) ((IAddObjectRequest) request).getObject();
                if (!tableExists(table.getName()))
                    return new CResultInfo(ResultCode.failed, "No table " + table.getName() + " on this server", null);
                IConnectionInfo info = table.getConnectionInfo();
                String refused = databaseLogonRefused(info == null ? null : info.getUserName(), info == null ? null : info.getPassword());
                if (refused != null)
                    return new CResultInfo(ResultCode.tableLogonFailed, refused, null);
                db.addTable(table);
                return new CResultInfo(ResultCode.succeeded, null, table);
            }
            case DataRequestType.removeTableRequest:
                db.removeTable((ITable) ((IRemoveObjectRequest) request).getObject());
                break;
            case DataRequestType.addTableLinkRequest:
                db.addTableLink((ITableLink) ((IAddObjectRequest) request).getObject());
                break;
            case DataRequestType.removeTableLinkRequest:
                db.removeTableLink((ITableLink) ((IRemoveObjectRequest) request).getObject());
                break;
            case DataRequestType.modifyTableLinkRequest: {
                IModifyObjectRequest m = (IModifyObjectRequest) request;
                db.removeTableLink((ITableLink) m.getOldObject());
                db.addTableLink((ITableLink) m.getObject());
                break;
            }
            case DataRequestType.addResultFieldRequest:
                dd.addResultField(((IAddObjectRequest) request).getPosition(), (IField) ((IAddObjectRequest) request).getObject());
                break;
            case DataRequestType.removeResultFieldRequest:
                dd.removeResultField((IField) ((IRemoveObjectRequest) request).getObject());
                break;
            case DataRequestType.reorderResultFieldRequest: {
                IReorderObjectRequest m = (IReorderObjectRequest) request;
                IField f = (IField) m.getObject();
                dd.removeResultField(f);
                dd.addResultField(target(m), f);
                break;
            }
            case DataRequestType.modifyResultFieldRequest:
                replace(dd, (IModifyObjectRequest) request);
                break;
            case DataRequestType.addGroupRequest:
                dd.addGroup(((IAddObjectRequest) request).getPosition(), (IGroup) ((IAddObjectRequest) request).getObject());
                break;
            case DataRequestType.removeGroupRequest:
                dd.removeGroup((IGroup) ((IRemoveObjectRequest) request).getObject());
                break;
            case DataRequestType.reorderGroupRequest: {
                IReorderObjectRequest m = (IReorderObjectRequest) request;
                dd.removeGroup((IGroup) m.getObject());
                dd.addGroup(target(m), (IGroup) m.getObject());
                break;
            }
            case DataRequestType.modifyGroupRequest: {
                IModifyObjectRequest m = (IModifyObjectRequest) request;
                int at = dd.getGroupIndex((IGroup) m.getOldObject());
                if (at < 0)
                    return new CResultInfo(ResultCode.failed, "No such group", null);
                dd.setGroups(at, (IGroup) m.getObject());
                break;
            }
            case DataRequestType.addSortRequest:
                dd.addSort(((IAddObjectRequest) request).getPosition(), (ISort) ((IAddObjectRequest) request).getObject());
                break;
            case DataRequestType.removeSortRequest:
            case DataRequestType.reorderSortRequest:
            case DataRequestType.modifySortRequest: { // a sort is known by its field (the copies the client sends are other objects)
                ISort old = (ISort) (code == DataRequestType.removeSortRequest ? ((IRemoveObjectRequest) request).getObject()
                        : code == DataRequestType.reorderSortRequest ? ((IReorderObjectRequest) request).getObject() : ((IModifyObjectRequest) request).getOldObject());
                int at = -1;
                for (int i = 0; i < dd.getSortCount() && at < 0; i++)
                    if (dd.getSorts(i).getSortField().equals(old.getSortField()))
                        at = i;
                if (at < 0)
                    return new CResultInfo(ResultCode.failed, "No sort on " + old.getSortField().getLongName(), null);
                if (code == DataRequestType.modifySortRequest) {
                    dd.setSorts(at, (ISort) ((IModifyObjectRequest) request).getObject());
                    break;
                }
                ISort sort = dd.getSorts(at);
                dd.removeSort(sort);
                if (code == DataRequestType.reorderSortRequest)
                    dd.addSort(target((IReorderObjectRequest) request), sort);
                break;
            }
            case DataRequestType.modifyRecordFilterRequest:
            case DataRequestType.modifyGroupFilterRequest: {
                IModifyFilterRequest m = (IModifyFilterRequest) request;
                IFilter filter = (IFilter) m.getObject();
                IFilter old = code == DataRequestType.modifyRecordFilterRequest ? dd.getRecordFilter() : dd.getGroupFilter();
                if (m.getAppend() && old != null && filter != null) {
                    for (int i = 0; i < filter.getFieldRangeItemCount(); i++)
                        old.addFieldRangeItem(filter.getFieldRangeItems(i));
                    filter = old;
                }
                if (code == DataRequestType.modifyRecordFilterRequest)
                    dd.setRecordFilter(filter);
                else
                    dd.setGroupFilter(filter);
                break;
            }
            case DataRequestType.addParameterFieldRequest:
                dd.addParameterField((IParameterField) ((IAddObjectRequest) request).getObject());
                break;
            case DataRequestType.removeParameterFieldRequest:
                dd.removeParameterField((IParameterField) ((IRemoveObjectRequest) request).getObject());
                break;
            case DataRequestType.modifyParameterFieldRequest: {
                IModifyObjectRequest m = (IModifyObjectRequest) request;
                for (int i = 0; i < dd.getParameterFieldCount(); i++)
                    if (dd.getParameterFields(i).equals(m.getOldObject()))
                        dd.setParameterFields(i, (IParameterField) m.getObject());
                break;
            }
            case DataRequestType.addFormulaFieldRequest:
                dd.addFormulaField((IFormulaField) ((IAddObjectRequest) request).getObject());
                break;
            case DataRequestType.removeFormulaFieldRequest:
                dd.removeFormulaField((IFormulaField) ((IRemoveObjectRequest) request).getObject());
                break;
            case DataRequestType.modifyFormulaFieldRequest: {
                IModifyObjectRequest m = (IModifyObjectRequest) request;
                for (int i = 0; i < dd.getFormulaFieldCount(); i++)
                    if (dd.getFormulaFields(i).equals(m.getOldObject()))
                        dd.setFormulaFields(i, (IFormulaField) m.getObject());
                break;
            }
            case DataRequestType.setSQLLogonInfoRequest: { // a table's connection (logon) info, kept with the document
                ISQLLogonInfoRequest m = (ISQLLogonInfoRequest) request;
                ITable table = db.findTable(m.getTableAlias());
                if (table == null)
                    return new CResultInfo(ResultCode.failed, "No table " + m.getTableAlias() + " in the document", null);
                table.setConnectionInfo(m.getConnectionInfo());
                break;
            }
            case DataRequestType.modifyPushDownGroupBy:
                dd.setPushDownGroupBy(((IModifyDataDefBooleanPropertyRequest) request).getNewBool());
                break;
            case DataRequestType.modifySaveDataWithDoc:
                dd.setSaveDataWithDoc(((IModifyDataDefBooleanPropertyRequest) request).getNewBool());
                break;
            case DataRequestType.setGroupContentViewRequest: // groups only (the rows of the current group) or every row
                dd.setGroupContentView(((IModifyDataDefBooleanPropertyRequest) request).getNewBool());
                break;
            case DataRequestType.refreshData: // every rowset is read afresh from the database anyway
                break;
            case DataRequestType.modifySummaryInfoRequest: // File > Summary Info...: the report's title, subject, author, keywords and comments, saved with it
                ((IReportDocument) doc).setSummaryInfo((ISummaryInfo) request);
                break;
            default:
                return new CResultInfo(ResultCode.serverProgrammingError, "Request " + code + " is not served by this query server", null);
        }
        return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
    }

    /**
     * The report's charts, kept on the document's report definition: 63 adds one; 64 gives, 65
     * replaces and 73 removes the chart at the identifier's page and point.
     */
    IResultInfo chart(IDataDocument doc, QuerySql sql, int code, Object request) throws SQLException {
        if (!(doc instanceof IReportDocument))
            return new CResultInfo(ResultCode.failed, "The document has no report", null);
        IReportDocument report = (IReportDocument) doc;
        if (report.getReportDefinition() == null)
            report.setReportDefinition(new CReportDefinition());
        IReportDefinition rd = report.getReportDefinition();
        if (code == DataRequestType.createChartObject) {
            rd.addChartObject((IChartObject) request);
            return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
        }
        IReportObjectIdentifier id = (IReportObjectIdentifier) (code == DataRequestType.modifyChartObject
                ? ((IModifyChartObjectRequest) request).getReportObjectIdentifier()
                : code == DataRequestType.removeReportObject ? ((IRemoveObjectRequest) request).getObject() : request);
        int k = sql.chartAt(id);
        if (k < 0)
            return new CResultInfo(ResultCode.failed, "No chart at this point of page " + id.getPageN(), null);
        if (code == DataRequestType.fetchChartObject)
            return new CResultInfo(ResultCode.succeeded, null, rd.getChartObjects(k));
        if (code == DataRequestType.modifyChartObject)
            rd.setChartObjects(k, ((IModifyChartObjectRequest) request).getChartObject());
        else
            rd.removeChartObject(rd.getChartObjects(k));
        return new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
    }

    /**
     * A report style: the face, the colour of the title, group names and totals, the headings' colour and
     * background, the line styles ("LRTB": left, right, top, bottom; 0 none, 1 single, 2 double) of the
     * headings and of the fields, and the headings' drop shadow.
     */
    private record Style(String face, Color title, Color heading, Color back, String headingLines, String fieldLines,
                         boolean shadow) { }

    /** The report styles by PEAutoReportFormatStyle code (0-9); Standard 1 has the layout's own fonts, in black, without lines. */
    private static final Style[] STYLES = {
        new Style("Arial", Color.black, Color.black, null, "0000", "0000", false),                       // Standard 1
        new Style("Serif", Color.black, Color.black, null, "0001", "0000", false),                       // Standard 2
        new Style("Arial", Color.black, Color.black, null, "0011", "0000", false),                       // Standard 3
        new Style("Arial", Color.black, Color.black, null, "1111", "1111", false),                       // Table 1
        new Style("Arial", Color.black, Color.white, new Color(0, 0, 128), "1111", "0001", false),       // Table 2
        new Style("Serif", new Color(0, 0, 128), new Color(0, 0, 128), null, "0002", "0000", false),     // Executive
        new Style("Arial", Color.black, Color.black, new Color(0xD8, 0xD8, 0xD8), "1111", "0000", true), // Shadowed
        new Style("Arial", Color.darkGray, Color.black, Color.lightGray, "0000", "0000", false),         // Gray
        new Style("Arial", new Color(128, 0, 0), Color.white, new Color(128, 0, 0), "0000", "0000", false), // Color 1
        new Style("Arial", new Color(0, 100, 0), new Color(0, 100, 0), new Color(255, 255, 204), "0001", "0000", false), // Color 2
    };

    /** The look of the report object of this name (ReportPages.objectNames) in the style: the title 16 points, the rest 10. */
    private static ReportPages.Look styled(Style s, String object) {
        boolean heading = object.startsWith("heading "), field = object.startsWith("field "),
                plain = field || object.equals("page number");
        ReportPages.Look look = new ReportPages.Look(s.face(), object.equals("title") ? 320 : 200, plain ? 400 : 700, 0,
                heading ? s.heading() : plain ? Color.black : s.title(), 0);
        String lines = heading ? s.headingLines() : field ? s.fieldLines() : "0000";
        look.left = lines.charAt(0) - '0';
        look.right = lines.charAt(1) - '0';
        look.top = lines.charAt(2) - '0';
        look.bottom = lines.charAt(3) - '0';
        look.borderFlags = heading && s.shadow() ? 4 : 0;
        look.line = Color.black;
        look.background = heading ? s.back() : null;
        return look;
    }

    /** The folder built cubes are written to: the data folder of the cube server the client runs in. */
    private Path cubeDir() {
        return Paths.get(m_settings.getProperty("queryserver.cube.dir", "target/cubes"));
    }

    /** The name the cube server is bound under, in the built cubes' URIs. */
    private String cubeServer() {
        return m_settings.getProperty("queryserver.cube.server", "InfoServer");
    }

    /** The client's colour 0xBBGGRR, or null for -1 (none). */
    private static Color colour(int c) {
        return c == -1 ? null : new Color(c & 0xFF, c >> 8 & 0xFF, c >> 16 & 0xFF);
    }

    /** The client sends the index the object has after its move (what its own list gave back). */
    private static int target(IReorderObjectRequest m) {
        return m.getTargetPosition();
    }

    private static void replace(IDataDefinition dd, IModifyObjectRequest m) {
        for (int i = 0; i < dd.getResultFieldCount(); i++)
            if (dd.getResultFields(i).equals(m.getOldObject()))
                dd.setResultFields(i, (IField) m.getObject());
    }

    private boolean tableExists(String name) {
        try (PreparedStatement ps = m_db.prepareStatement(
                "SELECT 1 FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?")) {
            ps.setString(1, m_schema);
            ps.setString(2, name);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException e) {
            return false;
        }
    }

    static CGroupPath path(String s) {
        CGroupPath p = new CGroupPath();
        p.fromString(s == null ? "" : s);
        return p;
    }

}
