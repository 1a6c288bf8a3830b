// Stand-in for the query server's query engine (outside this program): turns a query document (its
// tables, table links, record filter, groups, sorts, formula and parameter fields) into one SELECT
// on the H2 sample database, values always as parameters, and cuts the ordered result into the
// rowsets, record batches and totaller (group) nodes the client asks for.
package queryserver;

import com.valvovel.img.query.client.request.IRowsetRequest;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CDBField;
import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.CFilter;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.CTableLink;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IConnection;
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
import com.valvovel.img.query.datadefinition.ISort;
import com.valvovel.img.query.datadefinition.ISpecialField;
import com.valvovel.img.query.datadefinition.ITable;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.TableJoinType;
import com.valvovel.img.query.rowset.CRecord;
import com.valvovel.img.query.rowset.CRecordBatch;
import com.valvovel.img.query.rowset.CRowset;
import com.valvovel.img.query.rowset.CTotallerNode;
import com.valvovel.img.query.rowset.IGroupPath;
import com.valvovel.img.query.rowset.IRowsetMetaData;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class QuerySql {

    /** Raised when a document asks for something this engine cannot express; answered as code 9 or -1. */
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

    /** The links that the database's foreign keys give between the tables of a connection. */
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
                    if (!names.contains(rs.getString(1)) || !names.contains(rs.getString(3)))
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
            throw new Refused(-1, "The document has no table " + alias);
        return t;
    }

    /** The SQL expression of a field; null for fields the server fills in itself (record number). */
    String expression(IField f) throws Refused {
        if (f instanceof ISpecialField)
            return null;
        if (f instanceof IFormulaField)
            return formula(((IFormulaField) f).getText());
        if (f instanceof IParameterField) {
            m_params.add(parameterValue(f.getShortName()));
            return "?";
        }
        table(f.getQualifier());
        return quote(f.getQualifier()) + "." + quote(f.getShortName());
    }

    /**
     * Formula text in the client's field syntax: {alias.field} references, numbers, "text" or 'text'
     * literals (bound as parameters), + - * / ( ) and & (joins text).
     */
    String formula(String text) throws Refused {
        StringBuilder sql = new StringBuilder();
        int i = 0;
        while (text != null && i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || "+-*/()".indexOf(c) >= 0) {
                sql.append(c);
                i++;
            } else if (c == '&') {
                sql.append(" || ");
                i++;
            } else if (c == '{') {
                int end = text.indexOf('}', i);
                if (end < 0)
                    throw new Refused(-1, "Unclosed field in formula " + text);
                String name = text.substring(i + 1, end);
                int dot = name.indexOf('.');
                if (dot < 0 || name.startsWith("?"))
                    throw new Refused(-1, "Formula field " + name + " is not a database field");
                String alias = name.substring(0, dot);
                table(alias);
                sql.append(quote(alias)).append('.').append(quote(name.substring(dot + 1)));
                i = end + 1;
            } else if (c == '"' || c == '\'') {
                int end = text.indexOf(c, i + 1);
                if (end < 0)
                    throw new Refused(-1, "Unclosed text in formula " + text);
                m_params.add(text.substring(i + 1, end));
                sql.append('?');
                i = end + 1;
            } else if (Character.isDigit(c) || c == '.') {
                int end = i;
                while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.'))
                    end++;
                m_params.add(new java.math.BigDecimal(text.substring(i, end)));
                sql.append("CAST(? AS DECFLOAT)");
                i = end;
            } else {
                throw new Refused(-1, "The query server cannot compute formula " + text);
            }
        }
        return sql.length() == 0 ? "NULL" : sql.toString();
    }

    private Object parameterValue(String name) throws Refused {
        IDataDefinition dd = m_doc.getDataDefinition();
        String key = name.startsWith("?") ? name.substring(1) : name;
        for (int i = 0; i < dd.getParameterFieldCount(); i++) {
            IParameterField p = dd.getParameterFields(i);
            String pn = p.getShortName().startsWith("?") ? p.getShortName().substring(1) : p.getShortName();
            if (pn.equalsIgnoreCase(key)) {
                IFieldValue v = p.getCurrentValue() != null ? p.getCurrentValue() : p.getDefaultValue();
                if (v == null)
                    throw new Refused(9, "Parameter " + name + " has no value");
                return value(v);
            }
        }
        throw new Refused(-1, "The document has no parameter " + name);
    }

    private Object value(IFieldValue v) throws Refused {
        if (v.getParameterName() != null && v.getParameterName().length() > 0)
            return parameterValue(v.getParameterName());
        if (v instanceof CNumberFieldValue)
            return v.getNumberValue();
        if (v instanceof CDateFieldValue)
            return new java.sql.Timestamp(v.getDateValue().getTime());
        if (v instanceof CBooleanFieldValue)
            return v.getBooleanValue();
        return v.getStringValue();
    }

    private String from() throws Refused {
        IDatabase db = m_doc.getDatabase();
        if (db.getTableCount() == 0)
            throw new Refused(-1, "The document has no table");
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
                switch (link.getJoinType() == null ? 0 : link.getJoinType().value()) {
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
                throw new Refused(-1, "The query server cannot compute the filter " + filter.getFreeEditingText());
            return null;
        }
        StringBuilder sql = new StringBuilder();
        boolean needOperator = false;
        for (int i = 0; i < filter.getFieldRangeItemCount(); i++) {
            IFieldRangeItem item = filter.getFieldRangeItems(i);
            if (item instanceof IFieldRangeOperatorItem) {
                String op = String.valueOf(((IFieldRangeOperatorItem) item).getOperator()).trim().toUpperCase();
                if (!op.equals("AND") && !op.equals("OR") && !op.equals("NOT") && !op.equals("(") && !op.equals(")"))
                    throw new Refused(-1, "Unknown filter operator " + op);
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
            v.add(value(r.getValues(i)));
        int op = r.getOperation().value();
        switch (op) {
            case 0: return "TRUE";
            case 1: return bind(f + " = ?", v, 1);
            case 2: return bind(f + " <> ?", v, 1);
            case 3: return bind(f + " < ?", v, 1);
            case 4: return bind(f + " > ?", v, 1);
            case 5: return bind(f + " >= ?", v, 1);
            case 6: return bind(f + " <= ?", v, 1);
            case 7: return bind(f + " BETWEEN ? AND ?", v, 2);
            case 8: return bind(f + " NOT BETWEEN ? AND ?", v, 2);
            case 9:
            case 10: {
                if (v.isEmpty())
                    return op == 9 ? "FALSE" : "TRUE";
                m_params.addAll(v);
                return f + (op == 10 ? " NOT" : "") + " IN (" + String.join(", ", java.util.Collections.nCopies(v.size(), "?")) + ")";
            }
            case 15: return f + " = TRUE";
            case 16: return f + " = FALSE";
            case 17: return bind(f + " LIKE ?", like(v), 1);
            case 18: return bind(f + " NOT LIKE ?", like(v), 1);
            case 21: return bind(f + " LIKE ? || '%'", v, 1);
            case 22: return bind(f + " NOT LIKE ? || '%'", v, 1);
            default:
                throw new Refused(-1, "The query server cannot compute the selection " + r.computeText());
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
            throw new Refused(-1, "The selection needs " + count + " value(s)");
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
            int dir = sort.getDirection() == null ? 0 : sort.getDirection().value();
            String e = expression(sort.getSortField());
            if (dir == 0 || dir == 4)
                items.add(e + " ASC");
            else if (dir == 1 || dir == 5)
                items.add(e + " DESC");
        }
        return items.isEmpty() ? null : String.join(", ", items);
    }

    /** The statement for the given select list (the document's result fields when null). */
    String statement(List<IField> fields) throws Refused {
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
        if (select.isEmpty())
            throw new Refused(-1, "The document has no result field");
        StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", select)).append(" FROM ").append(from());
        String where = where(dd.getRecordFilter());
        if (where != null)
            sql.append(" WHERE ").append(where);
        String order = orderBy();
        if (order != null)
            sql.append(" ORDER BY ").append(order);
        return sql.toString();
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
        String sql = statement(fields);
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
                throw new Refused(-1, "No group level " + level);
            List<int[]> runs = runs(rows, first, end, level);
            int i = path.elementAt(level);
            if (i < 0 || i >= runs.size())
                throw new Refused(-1, "No group " + path);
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
     * numbers count from 0 over the whole ordered result; bookmarks are record numbers.
     */
    IResultInfo rowset(IRowsetRequest request, int options) throws SQLException {
        try {
            IRowsetMetaData meta = request.getMetaData();
            List<IField> fields = new ArrayList<>();
            for (int i = 0; meta != null && i < meta.getFieldCount(); i++)
                fields.add(meta.getFields(i));
            List<Object[]> rows = rows(fields, request.getMaxNumOfRecords());
            int[] range = groupRange(rows, QueryService.path(request.getGroupPath()));
            int groups = m_doc.getDataDefinition().getGroupCount();
            int batchSize = request.getBatchSize() > 0 ? request.getBatchSize() : 100;
            int start = Math.max(range[0], request.getPreviousBookmark() + 1);
            CRowset rowset = new CRowset();
            rowset.setBatchSize(batchSize);
            rowset.setTotalRecordCount(range[1] - range[0]);
            CRecordBatch batch = new CRecordBatch();
            batch.setFirstRecordN(start - range[0]);
            for (int r = start; r < range[1] && r < start + batchSize; r++) {
                CRecord record = new CRecord();
                record.setRecordN(r);
                for (int c = 0; c < fields.size(); c++)
                    record.addFieldValue(fields.get(c) instanceof ISpecialField
                            ? new CNumberFieldValue(Integer.valueOf(r)) : fieldValue(rows.get(r)[groups + c]));
                batch.addRecord(record);
            }
            rowset.addRecordBatch(batch);
            return new CResultInfo(0, null, rowset);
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
            return new CResultInfo(0, null, node);
        } catch (Refused e) {
            return refused(e);
        }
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
            return new CResultInfo(0, null, rowset);
        } catch (Refused e) {
            return refused(e);
        }
    }
}
