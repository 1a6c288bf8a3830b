// Stand-in for the query server's query engine (outside this program): turns a query document (its
// tables, table links, record filter, groups, sorts, formula and parameter fields) into one SELECT
// on the H2 sample database, values always as parameters, and cuts the ordered result into the
// rowsets, record batches and totaller (group) nodes the client asks for, and into the report pages
// of the report view with the charts of the document's report definition.
package queryserver;

import com.valvovel.img.query.client.request.DataRequestType;
import com.valvovel.img.query.client.request.IFetchReportViewingRequest;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CByteArray;
import com.valvovel.img.query.datadefinition.CCubeDataInfo;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.CFilter;
import com.valvovel.img.query.datadefinition.CFormulaField;
import com.valvovel.img.query.datadefinition.CFormulaFunctionCatalog;
import com.valvovel.img.query.datadefinition.CFormulaFunctionInfo;
import com.valvovel.img.query.datadefinition.CFormulaFunctionManager;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CReportSection;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.CTableLink;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IChartDefinition;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IChartStyle;
import com.valvovel.img.query.datadefinition.IConnection;
import com.valvovel.img.query.datadefinition.ICubeDataInfo;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IDatabase;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldRange;
import com.valvovel.img.query.datadefinition.IFieldRangeDataItem;
import com.valvovel.img.query.datadefinition.IFieldRangeItem;
import com.valvovel.img.query.datadefinition.IFieldRangeOperatorItem;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IFormulaField;
import com.valvovel.img.query.datadefinition.IParameterField;
import com.valvovel.img.query.datadefinition.IParameterFieldValue;
import com.valvovel.img.query.datadefinition.IReportDefinition;
import com.valvovel.img.query.datadefinition.IReportDocument;
import com.valvovel.img.query.datadefinition.IReportSection;
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ISpecialField;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.SelectionOperation;
import com.valvovel.img.query.datadefinition.SortDirection;
import com.valvovel.img.query.datadefinition.SpecialFieldType;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import com.valvovel.img.query.datadefinition.TableJoinType;
import com.valvovel.img.query.rowset.CRecord;
import com.valvovel.img.query.rowset.CRecordBatch;
import com.valvovel.img.query.rowset.CRowset;
import com.valvovel.img.query.rowset.CTotallerNode;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.IRowsetMetaData;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import reportserver.ChartImage;
import reportserver.ReportPages;

public class QuerySql {

    /** Raised when a document asks for something this engine cannot express; answered with its result code. */
    static class Refused extends Exception {
        final int m_code;

        Refused(int code, String msg) {
            super(msg);
            m_code = code;
        }
    }

    private final Connection m_db;
    private final String m_schema;
    private final IDataDocument m_doc;
    /** Values bound to the ? of the statement being built, in order. */
    private final List<Object> m_params = new ArrayList<>();
    /** The fonts and alignments the document's report objects were given (request 56), by object name (ReportPages.objectNames). */
    Map<String, ReportPages.Look> looks = new HashMap<>();

    QuerySql(Connection db, String schema, IDataDocument doc) {
        m_db = db;
        m_schema = schema;
        m_doc = doc;
    }

    static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    static FieldValueType valueType(String sqlType) {
        String t = sqlType.toUpperCase();
        if (t.contains("CHAR") || t.contains("CLOB"))
            return FieldValueType.stringField;
        if (t.equals("BOOLEAN"))
            return FieldValueType.booleanField;
        if (t.equals("DATE"))
            return FieldValueType.dateField;
        if (t.startsWith("TIMESTAMP"))
            return FieldValueType.dateTimeField;
        if (t.startsWith("TIME"))
            return FieldValueType.timeField;
        if (t.contains("INT"))
            return FieldValueType.int32sField;
        if (t.contains("DECIMAL") || t.contains("NUMERIC"))
            return FieldValueType.currencyField;
        if (t.contains("DOUBLE") || t.contains("REAL") || t.contains("FLOAT"))
            return FieldValueType.numberField;
        return FieldValueType.unknownField;
    }

    /**
     * The links that the foreign keys of the connection's tables give, to any table of the schema: the
     * client asks for the tables it opens one by one and links each added table to those already there.
     */
    List<ITableLink> foreignKeyLinks(IConnection c) throws SQLException {
        List<ITableLink> links = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < c.getTableCount(); i++)
            names.add(c.getTables(i).getName());
        try (PreparedStatement ps = m_db.prepareStatement(
                "SELECT FK.TABLE_NAME, FK.COLUMN_NAME, PK.TABLE_NAME, PK.COLUMN_NAME"
                + " FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS RC"
                + " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE FK ON FK.CONSTRAINT_SCHEMA = RC.CONSTRAINT_SCHEMA"
                + " AND FK.CONSTRAINT_NAME = RC.CONSTRAINT_NAME"
                + " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE PK ON PK.CONSTRAINT_SCHEMA = RC.UNIQUE_CONSTRAINT_SCHEMA"
                + " AND PK.CONSTRAINT_NAME = RC.UNIQUE_CONSTRAINT_NAME AND PK.ORDINAL_POSITION = FK.POSITION_IN_UNIQUE_CONSTRAINT"
                + " WHERE RC.CONSTRAINT_SCHEMA = ? ORDER BY RC.CONSTRAINT_NAME")) {
            ps.setString(1, m_schema);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    if (!names.contains(rs.getString(1)))
                        continue;
                    CTableLink link = new CTableLink();
                    link.setSourceTableName(rs.getString(1));
                    link.setTargetTableName(rs.getString(3));
                    link.setJoinType(TableJoinType.equal);
                    link.addSourceField(new CDBField(rs.getString(1), ".", rs.getString(2), FieldValueType.int32sField, 4));
                    link.addTargetField(new CDBField(rs.getString(3), ".", rs.getString(4), FieldValueType.int32sField, 4));
                    links.add(link);
                }
            }
        }
        return links;
    }

    // ---- building the statement

    private ITable table(String alias) throws Refused {
        ITable t = m_doc.getDatabase().findTable(alias);
        if (t == null)
            throw new Refused(ResultCode.failed, "The document has no table " + alias);
        return t;
    }

    /** The SQL expression of a field; null for fields the server fills in itself (record number). */
    String expression(IField f) throws Refused {
        if (f instanceof ISpecialField)
            return null;
        if (f instanceof ISummaryField) // the summarized values; summary() computes over them
            return expression(((ISummaryField) f).getSummarizedField());
        if (f instanceof IFormulaField)
            return formula(((IFormulaField) f).getText());
        if (f instanceof IParameterField) {
            m_params.add(parameterValue(f.getShortName()));
            return "?";
        }
        table(f.getQualifier());
        return quote(f.getQualifier()) + "." + quote(f.getShortName());
    }

    /** The formula operators this engine computes, with their SQL; the operator catalog lists them. */
    static final String[][] OPERATORS = {
        {"+", "+", "Arithmetic"}, {"-", "-", "Arithmetic"}, {"*", "*", "Arithmetic"}, {"/", "/", "Arithmetic"},
        {"(", "(", "Arithmetic"}, {")", ")", "Arithmetic"}, {"&", " || ", "Strings"},
        {"=", "=", "Comparisons"}, {"<>", "<>", "Comparisons"}, {"<", "<", "Comparisons"}, {">", ">", "Comparisons"},
        {"<=", "<=", "Comparisons"}, {">=", ">=", "Comparisons"}, {"and", " AND ", "Boolean"}, {"or", " OR ", "Boolean"},
        {"not", " NOT ", "Boolean"},
    };

    /**
     * Formula and selection text in the client's syntax as SQL: {table.field} and {?parameter}
     * references, "text" and 'text', numbers, Date (y, m, d) and DateTime (y, m, d, h, m, s)
     * (all bound as parameters), the OPERATORS above, true, false, and the selection forms
     * "in [a, b]", "in a to b", "like a" (wildcards * and ?) and "startswith a".
     */
    String formula(String text) throws Refused {
        return formula(text, 0);
    }

    private String formula(String text, int depth) throws Refused {
        Formula f = new Formula(text == null ? "" : text);
        f.m_depth = depth;
        StringBuilder sql = new StringBuilder();
        for (String tok = f.next(); tok != null; tok = f.next()) {
            String op = operator(tok);
            if (op != null)
                sql.append(op);
            else if (tok.equalsIgnoreCase("in")) {
                String t = f.next();
                if ("[".equals(t)) {
                    List<String> items = new ArrayList<>();
                    for (t = f.next(); t != null && !t.equals("]"); t = f.next())
                        if (!t.equals(","))
                            items.add(value(f, t, true));
                    sql.append(" IN (").append(items.isEmpty() ? "NULL" : String.join(", ", items)).append(')');
                } else {
                    String low = value(f, t, true);
                    if (f.peekIs("to")) {
                        f.next();
                        sql.append(" BETWEEN ").append(low).append(" AND ").append(value(f, f.next(), false));
                    } else
                        sql.append(" IN (").append(low).append(')');
                }
            } else if (tok.equalsIgnoreCase("like")) {
                int at = m_params.size();
                sql.append(" LIKE ").append(value(f, f.next(), false));
                for (int i = at; i < m_params.size(); i++)
                    if (m_params.get(i) instanceof String)
                        m_params.set(i, ((String) m_params.get(i)).replace('*', '%').replace('?', '_'));
            } else if (tok.equalsIgnoreCase("startswith"))
                sql.append(" LIKE ").append(value(f, f.next(), false)).append(" || '%'");
            else if (tok.equalsIgnoreCase("true") || tok.equalsIgnoreCase("false"))
                sql.append(tok.toUpperCase());
            else
                sql.append(value(f, tok, false));
        }
        return sql.length() == 0 ? "NULL" : sql.toString();
    }

    private static String operator(String tok) {
        for (String[] o : OPERATORS)
            if (o[0].equalsIgnoreCase(tok))
                return o[1];
        return null;
    }

    /** One operand: a field, parameter, literal or date; list = all values of a multi-valued parameter. */
    private String value(Formula f, String tok, boolean list) throws Refused {
        if (tok == null)
            throw new Refused(ResultCode.failed, "The formula ends too early: " + f.m_text);
        char open = tok.charAt(0);
        if ((open == '{' || open == '"' || open == '\'')
                && (tok.length() < 2 || tok.charAt(tok.length() - 1) != (open == '{' ? '}' : open)))
            throw new Refused(ResultCode.failed, "Unclosed " + tok + " in " + f.m_text);
        if (tok.startsWith("{?")) {
            List<Object> values = parameterValues(tok);
            if (!list)
                values = values.subList(0, 1);
            m_params.addAll(values);
            return String.join(", ", java.util.Collections.nCopies(values.size(), "?"));
        }
        if (tok.startsWith("{@")) {
            IFormulaField ff = m_doc.getDataDefinition().findFormulaField(tok.substring(2, tok.length() - 1));
            if (ff == null || f.m_depth > 8)
                throw new Refused(ResultCode.failed, "No formula field " + tok);
            return "(" + formula(ff.getText(), f.m_depth + 1) + ")";
        }
        if (tok.startsWith("{")) {
            String name = tok.substring(1, tok.length() - 1);
            int dot = name.indexOf('.');
            if (dot < 0)
                throw new Refused(ResultCode.failed, "Formula field " + name + " is not a database field");
            table(name.substring(0, dot));
            return quote(name.substring(0, dot)) + "." + quote(name.substring(dot + 1));
        }
        if (tok.startsWith("\"") || tok.startsWith("'")) {
            m_params.add(tok.substring(1, tok.length() - 1));
            return "?";
        }
        if (Character.isDigit(tok.charAt(0)) || tok.charAt(0) == '.') {
            m_params.add(new java.math.BigDecimal(tok));
            return "CAST(? AS DECFLOAT)";
        }
        if (tok.equalsIgnoreCase("date") || tok.equalsIgnoreCase("datetime")) {
            int[] v = new int[6];
            int n = 0;
            if (!"(".equals(f.next()))
                throw new Refused(ResultCode.failed, "A date needs (year, month, day)");
            for (String t = f.next(); t != null && !t.equals(")"); t = f.next())
                if (!t.equals(",") && n < 6)
                    v[n++] = Integer.parseInt(t);
            m_params.add(java.sql.Timestamp.valueOf(java.time.LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5])));
            return "?";
        }
        throw new Refused(ResultCode.failed, "The query server cannot compute \"" + tok + "\" in " + f.m_text);
    }

    /** Splits formula text into fields ({...}), literals, numbers, words and operator symbols. */
    static class Formula {
        final String m_text;
        int m_pos;
        int m_depth;

        Formula(String text) {
            m_text = text;
        }

        boolean peekIs(String word) {
            int save = m_pos;
            String t = next();
            m_pos = save;
            return word.equalsIgnoreCase(t);
        }

        String next() {
            String t = m_text;
            while (m_pos < t.length() && Character.isWhitespace(t.charAt(m_pos)))
                m_pos++;
            if (m_pos >= t.length())
                return null;
            int start = m_pos;
            char c = t.charAt(m_pos);
            if (c == '{' || c == '"' || c == '\'') {
                int end = t.indexOf(c == '{' ? '}' : c, m_pos + 1);
                m_pos = end < 0 ? t.length() : end + 1;
                return t.substring(start, m_pos); // an unclosed one keeps no closing mark, and value() refuses it
            }
            if (Character.isLetterOrDigit(c) || c == '.' || c == '_') {
                while (m_pos < t.length() && (Character.isLetterOrDigit(t.charAt(m_pos)) || t.charAt(m_pos) == '.'
                        || t.charAt(m_pos) == '_'))
                    m_pos++;
                return t.substring(start, m_pos);
            }
            if (m_pos + 1 < t.length() && (t.startsWith("<>", m_pos) || t.startsWith("<=", m_pos) || t.startsWith(">=", m_pos))) {
                m_pos += 2;
                return t.substring(start, m_pos);
            }
            m_pos++;
            return String.valueOf(c);
        }
    }

    /** The current values of the named parameter field; none yet answers missingParameterValueWarning. */
    private List<Object> parameterValues(String name) throws Refused {
        IDataDefinition dd = m_doc.getDataDefinition();
        String key = name.replace("{", "").replace("}", "");
        key = key.startsWith("?") ? key.substring(1) : key;
        for (int i = 0; i < dd.getParameterFieldCount(); i++) {
            IParameterField p = dd.getParameterFields(i);
            if (!p.getShortName().substring(1).equalsIgnoreCase(key))
                continue;
            List<Object> values = new ArrayList<>();
            for (int k = 0; k < p.getCurrentValueCount(); k++)
                values.addAll(values(p.getCurrentValues(k)));
            if (values.isEmpty())
                throw new Refused(ResultCode.missingParameterValueWarning, "Parameter " + key + " has no value");
            return values;
        }
        throw new Refused(ResultCode.failed, "The document has no parameter " + key);
    }

    private Object parameterValue(String name) throws Refused {
        return parameterValues(name).get(0);
    }

    /** A field value as the JDBC values it stands for (a parameter field value: the parameter's values). */
    private List<Object> values(IFieldValue v) throws Refused {
        if (v instanceof IParameterFieldValue)
            return parameterValues(v.toString());
        if (v instanceof CNumberFieldValue)
            return java.util.Collections.singletonList(v.getNumberValue());
        if (v instanceof CDateFieldValue)
            return java.util.Collections.singletonList(new java.sql.Timestamp(v.getDateValue().getTime()));
        if (v instanceof CBooleanFieldValue)
            return java.util.Collections.singletonList(v.getBooleanValue());
        return java.util.Collections.singletonList(v.getStringValue());
    }

    private String from() throws Refused {
        IDatabase db = m_doc.getDatabase();
        if (db.getTableCount() == 0)
            throw new Refused(ResultCode.failed, "The document has no table");
        StringBuilder sql = new StringBuilder();
        List<String> joined = new ArrayList<>();
        for (int t = 0; t < db.getTableCount(); t++) {
            ITable table = db.getTables(t);
            String ref = quote(m_schema) + "." + quote(table.getName()) + " AS " + quote(table.getAlias());
            if (t == 0) {
                sql.append(ref);
                joined.add(table.getAlias());
                continue;
            }
            StringBuilder on = new StringBuilder();
            String join = " CROSS JOIN ";
            for (int l = 0; l < db.getTableLinkCount(); l++) {
                ITableLink link = db.getTableLinks(l);
                boolean forward = link.getTargetTableName().equalsIgnoreCase(table.getAlias())
                        && joined.contains(link.getSourceTableName());
                boolean backward = link.getSourceTableName().equalsIgnoreCase(table.getAlias())
                        && joined.contains(link.getTargetTableName());
                if (!forward && !backward)
                    continue;
                String op = "=";
                switch (link.getJoinType() == null ? TableJoinType._equal : link.getJoinType().value()) {
                    case TableJoinType._leftOuter: join = forward ? " LEFT JOIN " : " RIGHT JOIN "; break;
                    case TableJoinType._rightOuter: join = forward ? " RIGHT JOIN " : " LEFT JOIN "; break;
                    case TableJoinType._outer: join = " FULL OUTER JOIN "; break;
                    case TableJoinType._greaterThan: op = ">"; break;
                    case TableJoinType._lessThan: op = "<"; break;
                    case TableJoinType._greaterOrEqual: op = ">="; break;
                    case TableJoinType._lessOrEqual: op = "<="; break;
                    case TableJoinType._notEqual: op = "<>"; break;
                    default: break;
                }
                if (join.equals(" CROSS JOIN "))
                    join = " JOIN ";
                for (int k = 0; k < link.getSourceFieldCount() && k < link.getTargetFieldCount(); k++) {
                    if (on.length() > 0)
                        on.append(" AND ");
                    on.append(column(link.getSourceTableName(), link.getSourceFields(k))).append(' ').append(op)
                            .append(' ').append(column(link.getTargetTableName(), link.getTargetFields(k)));
                }
            }
            sql.append(join).append(ref);
            if (on.length() > 0)
                sql.append(" ON ").append(on);
            joined.add(table.getAlias());
        }
        return sql.toString();
    }

    private static String column(String alias, IField f) {
        String q = f.getQualifier() != null && f.getQualifier().length() > 0 ? f.getQualifier() : alias;
        return quote(q) + "." + quote(f.getShortName());
    }

    /** The record filter as a condition; operator items (and, or, not, parentheses) join the ranges. */
    String where(IFilter filter) throws Refused {
        if (filter == null || filter.getFieldRangeItemCount() == 0) {
            if (filter != null && filter.getFreeEditingText() != null && filter.getFreeEditingText().trim().length() > 0)
                return "(" + formula(filter.getFreeEditingText()) + ")";
            return null;
        }
        StringBuilder sql = new StringBuilder();
        boolean needOperator = false;
        for (int i = 0; i < filter.getFieldRangeItemCount(); i++) {
            IFieldRangeItem item = filter.getFieldRangeItems(i);
            if (item instanceof IFieldRangeOperatorItem) {
                String op = String.valueOf(((IFieldRangeOperatorItem) item).getOperator()).trim().toUpperCase();
                if (!op.equals("AND") && !op.equals("OR") && !op.equals("NOT") && !op.equals("(") && !op.equals(")"))
                    throw new Refused(ResultCode.failed, "Unknown filter operator " + op);
                sql.append(' ').append(op).append(' ');
                needOperator = op.equals(")");
            } else if (item instanceof IFieldRangeDataItem) {
                if (needOperator)
                    sql.append(filter instanceof CFilter && !((CFilter) filter).getAndOperation() ? " OR " : " AND ");
                sql.append(range(((IFieldRangeDataItem) item).getFieldRange()));
                needOperator = true;
            }
        }
        return sql.toString();
    }

    private String range(IFieldRange r) throws Refused {
        String f = expression(r.getRangeField());
        int n = r.getValueCount();
        List<Object> v = new ArrayList<>();
        for (int i = 0; i < n; i++)
            v.addAll(values(r.getValues(i)));
        int op = r.getOperation().value();
        if ((op == SelectionOperation._equal || op == SelectionOperation._notEqual) && v.size() > 1) // a multi-valued parameter: "in"
            op = op == SelectionOperation._equal ? SelectionOperation._oneOf : SelectionOperation._notOneOf;
        switch (op) {
            case SelectionOperation._anyValue: return "TRUE";
            case SelectionOperation._equal: return bind(f + " = ?", v, 1);
            case SelectionOperation._notEqual: return bind(f + " <> ?", v, 1);
            case SelectionOperation._lessThan: return bind(f + " < ?", v, 1);
            case SelectionOperation._greaterThan: return bind(f + " > ?", v, 1);
            case SelectionOperation._notLessThan: return bind(f + " >= ?", v, 1);
            case SelectionOperation._notGreaterThan: return bind(f + " <= ?", v, 1);
            case SelectionOperation._inRange: return bind(f + " BETWEEN ? AND ?", v, 2);
            case SelectionOperation._notInRange: return bind(f + " NOT BETWEEN ? AND ?", v, 2);
            case SelectionOperation._oneOf:
            case SelectionOperation._notOneOf: {
                if (v.isEmpty())
                    return op == SelectionOperation._oneOf ? "FALSE" : "TRUE";
                m_params.addAll(v);
                return f + (op == SelectionOperation._notOneOf ? " NOT" : "") + " IN (" + String.join(", ", java.util.Collections.nCopies(v.size(), "?")) + ")";
            }
            case SelectionOperation._isTrue: return f + " = TRUE";
            case SelectionOperation._isFalse: return f + " = FALSE";
            case SelectionOperation._like: return bind(f + " LIKE ?", like(v), 1);
            case SelectionOperation._notLike: return bind(f + " NOT LIKE ?", like(v), 1);
            case SelectionOperation._startWith: return bind(f + " LIKE ? || '%'", v, 1);
            case SelectionOperation._notStartWith: return bind(f + " NOT LIKE ? || '%'", v, 1);
            default:
                throw new Refused(ResultCode.failed, "The query server cannot compute the selection " + r.computeText());
        }
    }

    /** The client's wildcards (* and ?) as SQL's. */
    private static List<Object> like(List<Object> v) {
        List<Object> out = new ArrayList<>();
        for (Object o : v)
            out.add(String.valueOf(o).replace('*', '%').replace('?', '_'));
        return out;
    }

    private String bind(String sql, List<Object> values, int count) throws Refused {
        if (values.size() < count)
            throw new Refused(ResultCode.failed, "The selection needs " + count + " value(s)");
        m_params.addAll(values.subList(0, count));
        return sql;
    }

    /** Group fields first, then sorts; each as an ORDER BY item. */
    private String orderBy() throws Refused {
        IDataDefinition dd = m_doc.getDataDefinition();
        List<String> items = new ArrayList<>();
        for (int g = 0; g < dd.getGroupCount(); g++)
            items.add(expression(dd.getGroups(g).getConditionField()));
        for (int s = 0; s < dd.getSortCount(); s++) {
            ISort sort = dd.getSorts(s);
            int dir = sort.getDirection() == null ? SortDirection._inAscendingOrder : sort.getDirection().value();
            String e = expression(sort.getSortField());
            if (dir == SortDirection._inAscendingOrder || dir == SortDirection._inTopNOrder)
                items.add(e + " ASC");
            else if (dir == SortDirection._inDescendingOrder || dir == SortDirection._inBottomNOrder)
                items.add(e + " DESC");
        }
        return items.isEmpty() ? null : String.join(", ", items);
    }

    /** The statement for the given select list (the document's result fields when null). */
    String statement(List<IField> fields) throws Refused {
        return statement(fields, null);
    }

    /** With a search condition, a last column tells whether each row is a hit. */
    private String statement(List<IField> fields, String search) throws Refused {
        m_params.clear();
        IDataDefinition dd = m_doc.getDataDefinition();
        List<String> select = new ArrayList<>();
        for (int g = 0; g < dd.getGroupCount(); g++)
            select.add(expression(dd.getGroups(g).getConditionField()));
        if (fields == null) {
            fields = new ArrayList<>();
            for (int i = 0; i < dd.getResultFieldCount(); i++)
                fields.add(dd.getResultFields(i));
        }
        for (IField f : fields) {
            String e = expression(f);
            select.add(e == null ? "NULL" : e);
        }
        if (search != null)
            select.add("CASE WHEN " + formula(search) + " THEN TRUE ELSE FALSE END");
        if (select.isEmpty())
            throw new Refused(ResultCode.failed, "The document has no result field");
        StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", select)).append(" FROM ").append(from());
        String where = where(dd.getRecordFilter());
        if (where != null)
            sql.append(" WHERE ").append(where);
        String order = orderBy();
        if (order != null)
            sql.append(" ORDER BY ").append(order);
        return sql.toString();
    }

    /**
     * Request 76: the cube of the definition over the document's rows, as the cube server's CSV
     * (cubeserver.Cube): a "#levels=" line, the header (a dimension's first column is named by the
     * dimension, its other columns by their levels, then the measures), and a row per combination
     * of the levels' values with each measure's summary over those rows. Of a dimension, its first
     * hierarchy's levels are taken, under the All level (every row's member: the All name) where the
     * hierarchy has one. Upper levels of the cube are the sums of these rows.
     */
    String cubeCsv(ICubeDefinition cube) throws SQLException, Refused {
        List<IField> fields = new ArrayList<>();
        StringBuilder levels = new StringBuilder("#levels=");
        List<String> head = new ArrayList<>();
        List<String> alls = new ArrayList<>(); // per key column: the All member's name, or null for a level's field
        for (int d = 0; d < cube.getDimensionCount(); d++) {
            IHierarchy h = cube.getDimension(d).getHierarchy(0);
            levels.append(d == 0 ? "" : ",").append(h.getHierarchyLevelCount() + (h.hasLevelAll() ? 1 : 0));
            if (h.hasLevelAll()) {
                alls.add(h.getLevelAllName());
                head.add(cube.getDimension(d).getName());
            }
            for (int l = 0; l < h.getHierarchyLevelCount(); l++) {
                fields.add(h.getHierarchyLevel(l).getField());
                alls.add(null);
                head.add(l == 0 && !h.hasLevelAll() ? cube.getDimension(d).getName() : h.getHierarchyLevel(l).getName());
            }
        }
        int keys = fields.size();
        for (int m = 0; m < cube.getMeasureCount(); m++) {
            fields.add(cube.getMeasure(m).getSummaryField().getSummarizedField());
            head.add(cube.getMeasure(m).getName());
        }
        int skip = m_doc.getDataDefinition().getGroupCount();
        Map<List<String>, List<Object[]>> cells = new LinkedHashMap<>();
        for (Object[] row : rows(fields, 0)) {
            List<String> key = new ArrayList<>();
            for (int c = 0, f = 0; c < alls.size(); c++)
                key.add(csvText(alls.get(c) != null ? alls.get(c) : row[skip + f++]));
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
        }
        StringBuilder csv = new StringBuilder(levels).append('\n');
        List<String> cleanHead = new ArrayList<>();
        for (String h : head)
            cleanHead.add(csvText(h));
        csv.append(String.join(",", cleanHead)).append('\n');
        for (Map.Entry<List<String>, List<Object[]>> cell : cells.entrySet()) {
            List<String> line = new ArrayList<>(cell.getKey());
            for (int m = 0; m < cube.getMeasureCount(); m++) {
                List<Object> values = new ArrayList<>();
                for (Object[] row : cell.getValue())
                    values.add(row[skip + keys + m]);
                Object v = summary(values, cube.getMeasure(m).getSummaryField().getOperation().value());
                line.add(v instanceof Number ? v.toString() : "0");
            }
            csv.append(String.join(",", line)).append('\n');
        }
        return csv.toString();
    }

    /**
     * Request 76: writes the cube of the definition (cubeCsv) as name.csv into the cube server's
     * data folder and answers its URI on that server.
     */
    IResultInfo buildCube(ICubeDefinition cube, Path folder, String cubeServer, String name)
            throws SQLException, IOException {
        try {
            Files.createDirectories(folder);
            Path part = folder.resolve(name + ".part");
            Files.write(part, cubeCsv(cube).getBytes(StandardCharsets.UTF_8));
            Files.move(part, folder.resolve(name + ".csv"), StandardCopyOption.REPLACE_EXISTING);
        } catch (Refused e) {
            return refused(e);
        }
        CCubeDataInfo info = new CCubeDataInfo();
        info.setURI(cubeURI(cubeServer, name));
        // a drill-through names each member by its long name, the member's value (the field name where it has none)
        info.setDrillThroughOptions(ICubeDataInfo.DTO_LongNameFirst);
        return new CResultInfo(ResultCode.succeeded, null, info);
    }

    /** The URI of a cube of the cube server bound under cubeServer. */
    static String cubeURI(String cubeServer, String name) {
        return "osca:iiop://" + cubeServer + ";database=" + name + "#" + name;
    }

    /** A member name as the cube server's CSV reader takes it: no commas or line breaks. */
    private static String csvText(Object o) {
        return o == null ? "" : o.toString().replace(',', ';').replace('\n', ' ').replace('\r', ' ');
    }

    /** Checks a formula by preparing it over the document's tables; the field carries the type it gives. */
    IResultInfo checkFormula(String text) throws SQLException {
        try {
            m_params.clear();
            String sql = "SELECT " + formula(text) + " FROM " + from();
            try (PreparedStatement ps = m_db.prepareStatement(sql)) {
                java.sql.ResultSetMetaData md = ps.getMetaData();
                FieldValueType type = valueType(md.getColumnTypeName(1));
                int length = Math.max(1, Math.min(md.getPrecision(1), 65534));
                return new CResultInfo(ResultCode.succeeded, null, new CFormulaField("", type, length, text));
            } catch (SQLException e) {
                return new CResultInfo(ResultCode.formulaParserWarning, e.getMessage(), null);
            }
        } catch (Refused e) {
            return new CResultInfo(ResultCode.formulaParserWarning, e.getMessage(), null);
        }
    }

    /** The catalog of the operators above, one catalog per kind; this engine has no functions. */
    static CFormulaFunctionManager formulaFunctions() {
        CFormulaFunctionManager m = new CFormulaFunctionManager();
        m.putCaret("|");
        java.util.Map<String, CFormulaFunctionCatalog> kinds = new java.util.LinkedHashMap<>();
        for (String[] o : OPERATORS) {
            CFormulaFunctionCatalog c = kinds.computeIfAbsent(o[2], k -> {
                CFormulaFunctionCatalog n = new CFormulaFunctionCatalog();
                n.putName(k);
                return n;
            });
            CFormulaFunctionInfo info = new CFormulaFunctionInfo();
            info.putName(o[0]);
            info.putTemplate(o[0].equals("(") ? "(|)" : o[0].equals(")") ? ")" : " " + o[0] + " |");
            c.addFunctionInfo(info);
        }
        for (CFormulaFunctionCatalog c : kinds.values())
            m.addOperatorCatalog(c);
        return m;
    }

    /** Show SQL: the document's statement with its parameters listed after it. */
    String statementText() {
        try {
            String sql = statement(null);
            return m_params.isEmpty() ? sql : sql + "\n-- parameters: " + m_params;
        } catch (Refused e) {
            return "";
        }
    }

    private List<Object[]> rows(List<IField> fields, int max) throws SQLException, Refused {
        return rows(fields, null, max);
    }

    private List<Object[]> rows(List<IField> fields, String search, int max) throws SQLException, Refused {
        String sql = statement(fields, search);
        List<Object[]> rows = new ArrayList<>();
        try (PreparedStatement ps = m_db.prepareStatement(sql)) {
            for (int i = 0; i < m_params.size(); i++)
                ps.setObject(i + 1, m_params.get(i));
            if (max > 0)
                ps.setMaxRows(max);
            try (ResultSet rs = ps.executeQuery()) {
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] row = new Object[n];
                    for (int c = 0; c < n; c++)
                        row[c] = rs.getObject(c + 1);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Row range [first, end) of the group the path names, within rows ordered by the group fields. */
    private int[] groupRange(List<Object[]> rows, IGroupPath path) throws Refused {
        int first = 0, end = rows.size();
        int groups = m_doc.getDataDefinition().getGroupCount();
        for (int level = 0; path != null && level < path.size(); level++) {
            if (level >= groups)
                throw new Refused(ResultCode.failed, "No group level " + level);
            List<int[]> runs = runs(rows, first, end, level);
            int i = path.elementAt(level);
            if (i < 0 || i >= runs.size())
                throw new Refused(ResultCode.failed, "No group " + path);
            first = runs.get(i)[0];
            end = runs.get(i)[1];
        }
        return new int[] {first, end};
    }

    /** Consecutive runs of equal values of group column <level> within [first, end). */
    private static List<int[]> runs(List<Object[]> rows, int first, int end, int level) {
        List<int[]> runs = new ArrayList<>();
        int start = first;
        for (int r = first + 1; r <= end; r++)
            if (r == end || !Objects.equals(rows.get(r)[level], rows.get(start)[level])) {
                runs.add(new int[] {start, r});
                start = r;
            }
        return runs;
    }

    /** The group path ("i-j-...") of row r. */
    private String pathOf(List<Object[]> rows, int r) {
        StringBuilder path = new StringBuilder();
        int first = 0, end = rows.size();
        for (int level = 0; level < m_doc.getDataDefinition().getGroupCount(); level++) {
            List<int[]> runs = runs(rows, first, end, level);
            for (int i = 0; i < runs.size(); i++)
                if (r >= runs.get(i)[0] && r < runs.get(i)[1]) {
                    path.append(path.length() > 0 ? "-" : "").append(i);
                    first = runs.get(i)[0];
                    end = runs.get(i)[1];
                    break;
                }
        }
        return path.toString();
    }

    /** A summary over the rows of row r's group at the summary's group level (all rows with no group). */
    private Object summary(List<Object[]> rows, int col, ISummaryField f, int r) {
        IDataDefinition dd = m_doc.getDataDefinition();
        int level = f.getGroup() == null ? -1 : dd.getGroupIndex(f.getGroup());
        int first = 0, end = rows.size();
        for (int l = 0; l <= level; l++)
            for (int[] run : runs(rows, first, end, l))
                if (r >= run[0] && r < run[1]) {
                    first = run[0];
                    end = run[1];
                    break;
                }
        List<Object> values = new ArrayList<>();
        for (int i = first; i < end; i++)
            values.add(rows.get(i)[col]);
        return summary(values, f.getOperation().value());
    }

    /** A summary operation (SummaryOperation's value) over values; nulls are left out. */
    private static Object summary(List<Object> values, int operation) {
        List<java.math.BigDecimal> nums = new ArrayList<>();
        Set<Object> distinct = new HashSet<>();
        Comparable<Object> max = null, min = null;
        int count = 0;
        for (Object v : values) {
            if (v == null)
                continue;
            count++;
            distinct.add(v);
            if (v instanceof Number)
                nums.add(new java.math.BigDecimal(v.toString()));
            @SuppressWarnings("unchecked") Comparable<Object> c = (Comparable<Object>) v;
            if (max == null || c.compareTo(max) > 0)
                max = c;
            if (min == null || c.compareTo(min) < 0)
                min = c;
        }
        java.math.BigDecimal sum = nums.stream().reduce(java.math.BigDecimal.ZERO, java.math.BigDecimal::add);
        int n = nums.size();
        double mean = n == 0 ? 0 : sum.doubleValue() / n;
        double sq = nums.stream().mapToDouble(x -> (x.doubleValue() - mean) * (x.doubleValue() - mean)).sum();
        switch (operation) {
            case SummaryOperation._sum: return sum;
            case SummaryOperation._average: return n == 0 ? null : mean;
            case SummaryOperation._variance: return n < 2 ? null : sq / (n - 1);
            case SummaryOperation._standardDeviation: return n < 2 ? null : Math.sqrt(sq / (n - 1));
            case SummaryOperation._maximum: return max;
            case SummaryOperation._minimum: return min;
            case SummaryOperation._count: return Integer.valueOf(count);
            case SummaryOperation._popVariance: return n == 0 ? null : sq / n;
            case SummaryOperation._popStandardDeviation: return n == 0 ? null : Math.sqrt(sq / n);
            case SummaryOperation._distinctCount: return Integer.valueOf(distinct.size());
            default: return null;
        }
    }

    private static IFieldValue fieldValue(Object o) {
        if (o instanceof Number)
            return new CNumberFieldValue((Number) o);
        if (o instanceof Boolean)
            return new CBooleanFieldValue((Boolean) o);
        if (o instanceof Date)
            return new CDateFieldValue((Date) o);
        if (o instanceof java.time.LocalDate)
            return new CDateFieldValue(java.sql.Date.valueOf((java.time.LocalDate) o));
        if (o instanceof java.time.LocalDateTime)
            return new CDateFieldValue(java.sql.Timestamp.valueOf((java.time.LocalDateTime) o));
        return new CStringFieldValue(o == null ? "" : o.toString());
    }

    private IResultInfo refused(Refused e) {
        return new CResultInfo(e.m_code, e.getMessage(), null);
    }

    /**
     * One batch of the rowset of the group the request names, after its previous bookmark. Record
     * numbers count from 0 over the whole ordered result; bookmarks are record numbers. A request
     * filter (formula text, as the search sends it) keeps only the rows it holds for.
     */
    IResultInfo rowset(IRowsetRequest request) throws SQLException {
        try {
            IRowsetMetaData meta = request.getMetaData();
            List<IField> fields = new ArrayList<>();
            for (int i = 0; meta != null && i < meta.getFieldCount(); i++)
                fields.add(meta.getFields(i));
            String search = request.getFilter() != null && request.getFilter().trim().length() > 0 ? request.getFilter() : null;
            List<Object[]> rows = rows(fields, search, request.getMaxNumOfRecords());
            int[] range = groupRange(rows, QueryService.path(request.getGroupPath()));
            int groups = m_doc.getDataDefinition().getGroupCount();
            int batchSize = request.getBatchSize() > 0 ? request.getBatchSize() : 100;
            // the rows of the group (the search hits among them), by their record numbers
            List<Integer> numbers = new ArrayList<>();
            for (int r = range[0]; r < range[1]; r++)
                if (search == null || Boolean.TRUE.equals(rows.get(r)[groups + fields.size()]))
                    numbers.add(r);
            int first = 0;
            while (first < numbers.size() && numbers.get(first) <= request.getPreviousBookmark())
                first++;
            CRowset rowset = new CRowset();
            rowset.setBatchSize(batchSize);
            rowset.setTotalRecordCount(numbers.size());
            CRecordBatch batch = new CRecordBatch();
            batch.setFirstRecordN(first);
            for (int k = first; k < numbers.size() && k < first + batchSize; k++) {
                int r = numbers.get(k);
                CRecord record = new CRecord();
                record.setRecordN(r);
                for (int c = 0; c < fields.size(); c++) {
                    IField f = fields.get(c);
                    if (f instanceof ISpecialField)
                        record.addFieldValue(((ISpecialField) f).getSpecialFieldType().value() == SpecialFieldType._recordNumber
                                ? new CNumberFieldValue(Integer.valueOf(r)) : new CStringFieldValue(pathOf(rows, r)));
                    else if (f instanceof ISummaryField)
                        record.addFieldValue(fieldValue(summary(rows, groups + c, (ISummaryField) f, r)));
                    else
                        record.addFieldValue(fieldValue(rows.get(r)[groups + c]));
                }
                batch.addRecord(record);
            }
            rowset.addRecordBatch(batch);
            return new CResultInfo(ResultCode.succeeded, null, rowset);
        } catch (Refused e) {
            return refused(e);
        }
    }

    /** The totaller node of a group path with one child per group of the next level. */
    IResultInfo totaller(IGroupPath path) throws SQLException {
        try {
            List<Object[]> rows = rows(null, 0);
            int[] range = groupRange(rows, path);
            CTotallerNode node = new CTotallerNode();
            node.setFirstRecordN(range[0]);
            node.setRecordCount(range[1] - range[0]);
            int level = path == null ? 0 : path.size();
            if (level < m_doc.getDataDefinition().getGroupCount())
                for (int[] run : runs(rows, range[0], range[1], level)) {
                    CTotallerNode sub = new CTotallerNode();
                    Object v = rows.get(run[0])[level];
                    sub.setName(v == null ? "" : v.toString());
                    sub.setFirstRecordN(run[0]);
                    sub.setRecordCount(run[1] - run[0]);
                    node.addSubtotallerNode(sub);
                }
            return new CResultInfo(ResultCode.succeeded, null, node);
        } catch (Refused e) {
            return refused(e);
        }
    }

    /**
     * The document's rows as a report's data set grouped by the document's first two groups: columns
     * and rows start with two group columns (empty for a level the document lacks), then the result
     * fields, values as text.
     */
    reportserver.ReportData reportData() throws SQLException, Refused {
        IDataDefinition dd = m_doc.getDataDefinition();
        int groups = dd.getGroupCount();
        List<String> columns = new ArrayList<>();
        for (int g = 0; g < 2; g++)
            columns.add(g < groups ? dd.getGroups(g).getConditionField().getName() : "");
        for (int i = 0; i < dd.getResultFieldCount(); i++)
            columns.add(dd.getResultFields(i).getName());
        List<String[]> report = new ArrayList<>();
        List<Object[]> rows = rows(null, 0);
        Map<String[], Integer> rowOf = new IdentityHashMap<>();
        for (int r = 0; r < rows.size(); r++) {
            String[] cells = new String[columns.size()];
            for (int c = 0; c < cells.length; c++) {
                int col = c < 2 ? (c < groups ? c : -1) : groups + c - 2;
                IField f = c < 2 ? null : dd.getResultFields(c - 2);
                Object v = col < 0 ? null : f instanceof ISummaryField ? summary(rows, col, (ISummaryField) f, r) : rows.get(r)[col];
                cells[c] = v == null ? "" : v.toString();
            }
            report.add(cells);
            rowOf.put(cells, r);
        }
        String name = m_doc.getName() == null || m_doc.getName().isEmpty() ? "Query" : m_doc.getName();
        reportserver.ReportData data = reportserver.ReportData.of("query", name, columns.toArray(new String[0]), report,
                Math.min(groups, 2));
        IField last = dd.getResultFields(dd.getResultFieldCount() - 1);
        if (last instanceof ISummaryField)
            summarize(data.root, rows, rowOf, groups + columns.size() - 3, ((ISummaryField) last).getOperation().value());
        return data;
    }

    /** The report objects' names by object index (ReportPages.objectNames), over the long names of the report's columns' fields. */
    List<String> objectNames() {
        IDataDefinition dd = m_doc.getDataDefinition();
        List<String> fields = new ArrayList<>();
        if (dd == null)
            return fields;      // a cube view document has no report objects
        for (int g = 0; g < 2; g++)
            fields.add(g < dd.getGroupCount() ? dd.getGroups(g).getConditionField().getLongName() : "");
        for (int i = 0; i < dd.getResultFieldCount(); i++)
            fields.add(dd.getResultFields(i).getLongName());
        return ReportPages.objectNames(fields);
    }

    /** A summary column's group totals: its operation over the summarized values of each group's rows. */
    private static void summarize(reportserver.ReportData.Group group, List<Object[]> rows, Map<String[], Integer> rowOf,
                                  int col, int operation) {
        List<Object> values = new ArrayList<>();
        for (String[] cells : group.rows)
            values.add(rows.get(rowOf.get(cells))[col]);
        Object v = summary(values, operation);
        group.summary = v instanceof Number ? Double.valueOf(((Number) v).doubleValue()) : null;
        for (reportserver.ReportData.Group sub : group.subgroups)
            summarize(sub, rows, rowOf, col, operation);
    }

    /**
     * A report viewing request of the report view (26 page, 27 group tree, 28 page of a group, 29
     * last page, 30 text search, 32 export) answered with the report server's records (or export
     * file) for the document's rows, as the bytes the client reads.
     */
    IResultInfo report(int code, IFetchReportViewingRequest request) throws SQLException {
        try {
            reportserver.ReportData data = reportData();
            reportserver.ReportData.Group document = data.find(ints(request.getGroupPath()));
            if (document == null)
                return new CResultInfo(ResultCode.failed, "No group " + request.getGroupPath(), null);
            if (code == DataRequestType.fetchReportTotallerRequest)
                return bytes(reportserver.ReportPages.groupTree(data));
            if (code == DataRequestType.fetchReportExportRequest)
                return bytes(data.export(new String[] {"", "u2fwordw", "u2fxls", "u2frtf"}[
                        Math.max(0, Math.min(request.getExportFormat(), 3))], document));
            reportserver.ReportPages pages = new reportserver.ReportPages(data, document, charts());
            List<String> names = objectNames();
            for (Map.Entry<String, ReportPages.Look> look : looks.entrySet())
                pages.looks.put(names.indexOf(look.getKey()), look.getValue());
            switch (code) {
                case DataRequestType.fetchReportDrillDownChartInfoRequest: { // chart drill-down: the group of the bar under the point
                    ReportPages.Bar bar = pages.barAt(request.getPageN(), request.getXOffset(), request.getYOffset());
                    reportserver.ReportData.Group group = bar == null || bar.path == null ? null : data.find(bar.path);
                    if (group == null)
                        return bytes(ReportPages.error(1, "No group of a chart at this point"));
                    return bytes(ReportPages.groupPath(group.path, group.name));
                }
                case DataRequestType.fetchReportPageRequest:
                    return bytes(pages.page(Math.min(Math.max(request.getPageN(), 1), pages.lastPage())));
                case DataRequestType.fetchReportNavigationInfoRequest:
                    return bytes(reportserver.ReportPages.pageNumber(pages.pageOf(ints(request.getSearchPath()))));
                case DataRequestType.fetchReportLastPageRequest:
                    return bytes(reportserver.ReportPages.pageNumber(pages.lastPage()));
                default:
                    return bytes(reportserver.ReportPages.pageNumber(pages.search(
                            request.getSearchString() == null ? "" : request.getSearchString(), request.getPageN())));
            }
        } catch (Refused e) {
            return refused(e);
        }
    }

    /** The number of the chart at the identifier's page and point in the document its group path names, or -1. */
    int chartAt(IReportObjectIdentifier id) throws SQLException {
        try {
            reportserver.ReportData data = reportData();
            reportserver.ReportData.Group document = data.find(ints(id.getGroupPath()));
            ReportPages.Chart chart = document == null ? null
                    : new ReportPages(data, document, charts()).chartAt(id.getPageN(), id.getXOffset(), id.getYOffset());
            return chart == null ? -1 : chart.id;
        } catch (Refused e) {
            return -1;
        }
    }

    /** The name of the report object (title, heading or field) at the identifier's page and point, or null. */
    String objectAt(IReportObjectIdentifier id) throws SQLException {
        try {
            reportserver.ReportData data = reportData();
            reportserver.ReportData.Group document = data.find(ints(id.getGroupPath()));
            int o = document == null ? -1
                    : new ReportPages(data, document, charts()).objectAt(id.getPageN(), id.getXOffset(), id.getYOffset());
            return o < 0 ? null : objectNames().get(o);
        } catch (Refused e) {
            return null;
        }
    }

    /**
     * The charts of the document's report definition as the report pages draw them, numbered by
     * their place in it. The section code (CReportSection) places a chart: report header (1) or
     * footer (8), or the header (3) or footer (5) of each group of group n; a chart in another
     * section, or without a condition or data field, is not drawn.
     */
    List<ReportPages.Chart> charts() throws SQLException, Refused {
        List<ReportPages.Chart> charts = new ArrayList<>();
        IReportDefinition rd = m_doc instanceof IReportDocument ? ((IReportDocument) m_doc).getReportDefinition() : null;
        IDataDefinition dd = m_doc.getDataDefinition();
        for (int k = 0; rd != null && k < rd.getChartObjectCount(); k++) {
            IChartObject chart = rd.getChartObjects(k);
            IChartDefinition def = chart.getChartDefinition();
            int code = chart.getSectionCode(), kind = CReportSection.GetSectionType(code);
            int section = kind == IReportSection.ReportHeader ? ReportPages.REPORT_HEADER
                    : kind == IReportSection.ReportFooter ? ReportPages.REPORT_FOOTER
                    : kind == IReportSection.GroupHeader ? ReportPages.GROUP_HEADER
                    : kind == IReportSection.GroupFooter ? ReportPages.GROUP_FOOTER : 0;
            if (section == 0 || def == null || def.getChartConditionFieldCount() == 0 || def.getDataFieldCount() == 0)
                continue;
            IField condition = def.getChartConditionFields(0), value = def.getDataFields(0);
            int groups = dd.getGroupCount(), level = -1;
            for (int g = 0; g < groups && level < 0; g++)
                if (dd.getGroups(g).getConditionField().equals(condition))
                    level = g;
            int conditionLevel = level;
            int operation = value instanceof ISummaryField ? ((ISummaryField) value).getOperation().value() : SummaryOperation._sum;
            List<Object[]> rows = rows(Arrays.asList(condition, value), 0);
            IChartStyle style = def.getChartStyle();
            int major = style == null ? 0 : style.getChartType();   // the wizard's types: 0 bar, 1 line, 2 area, 3 pie
            charts.add(new ReportPages.Chart(k, section, section == ReportPages.GROUP_HEADER
                    || section == ReportPages.GROUP_FOOTER ? CReportSection.GetGroupN(code) + 1 : 0,
                    def.getChartType() == 0 ? 1 : def.getChartType() == 2 ? 2 : 4,   // group, cross-tab, detail/OLAP
                    major == 3 ? ChartImage.PIE : major == 1 || major == 2 ? ChartImage.LINE : ChartImage.BAR,
                    style == null ? "" : style.getTitle(), scope -> bars(rows, groups, scope, conditionLevel, operation)));
        }
        return charts;
    }

    /**
     * A chart's bars in the group with this path (null: all rows), from rows holding the group
     * columns, then the condition and the data column: one per condition value in row order, valued
     * by the summary of its data values (a plain data field: their sum). Where the condition field
     * is the group field of the level below the path, a bar is that subgroup and carries its path.
     */
    private static List<ReportPages.Bar> bars(List<Object[]> rows, int groups, int[] scope, int conditionLevel,
                                              int operation) {
        int first = 0, end = rows.size(), depth = scope == null ? 0 : scope.length;
        for (int l = 0; l < depth; l++) {
            List<int[]> runs = runs(rows, first, end, l);
            if (scope[l] >= runs.size())
                return new ArrayList<>();
            first = runs.get(scope[l])[0];
            end = runs.get(scope[l])[1];
        }
        Map<Object, List<Object>> values = new LinkedHashMap<>();
        for (int r = first; r < end; r++)
            values.computeIfAbsent(rows.get(r)[groups], v -> new ArrayList<>()).add(rows.get(r)[groups + 1]);
        List<ReportPages.Bar> bars = new ArrayList<>();
        for (Map.Entry<Object, List<Object>> e : values.entrySet()) {
            Object v = summary(e.getValue(), operation);
            int[] path = null;
            if (conditionLevel == depth) {
                path = Arrays.copyOf(scope == null ? new int[0] : scope, depth + 1);
                path[depth] = bars.size();
            }
            bars.add(new ReportPages.Bar(e.getKey() == null ? "" : e.getKey().toString(),
                    v instanceof Number ? ((Number) v).doubleValue() : 0, path));
        }
        return bars;
    }

    private static IResultInfo bytes(byte[] b) {
        return new CResultInfo(ResultCode.succeeded, null, new CByteArray(b));
    }

    private static int[] ints(IGroupPath path) {
        if (path == null || path.size() == 0)
            return null;
        int[] p = new int[path.size()];
        for (int i = 0; i < p.length; i++)
            p[i] = path.elementAt(i);
        return p;
    }

    /** Distinct values of the requested fields (browse data), at most the batch size of them. */
    IResultInfo browse(IRowsetRequest request) throws SQLException {
        try {
            IRowsetMetaData meta = request.getMetaData();
            List<String> cols = new ArrayList<>();
            m_params.clear();
            for (int i = 0; i < meta.getFieldCount(); i++)
                cols.add(expression(meta.getFields(i)));
            String sql = "SELECT DISTINCT " + String.join(", ", cols) + " FROM " + from() + " ORDER BY "
                    + String.join(", ", cols);
            CRowset rowset = new CRowset();
            CRecordBatch batch = new CRecordBatch();
            try (PreparedStatement ps = m_db.prepareStatement(sql)) {
                for (int i = 0; i < m_params.size(); i++)
                    ps.setObject(i + 1, m_params.get(i));
                ps.setMaxRows(request.getBatchSize());
                try (ResultSet rs = ps.executeQuery()) {
                    int n = 0;
                    while (rs.next()) {
                        CRecord record = new CRecord();
                        record.setRecordN(n++);
                        for (int c = 0; c < cols.size(); c++)
                            record.addFieldValue(fieldValue(rs.getObject(c + 1)));
                        batch.addRecord(record);
                    }
                }
            }
            rowset.setBatchSize(Math.max(1, batch.getRecordCount()));
            rowset.setTotalRecordCount(batch.getRecordCount());
            rowset.addRecordBatch(batch);
            return new CResultInfo(ResultCode.succeeded, null, rowset);
        } catch (Refused e) {
            return refused(e);
        }
    }
}
