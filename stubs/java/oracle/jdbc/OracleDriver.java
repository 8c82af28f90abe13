// Test stand-in for Oracle's JDBC driver, backed by H2 (MODE=Oracle). Not the real driver.
package oracle.jdbc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for Oracle's {@code oracle.jdbc.OracleDriver}: it shadows the real driver when it comes
 * first on the class path and opens in-memory H2 databases in Oracle mode instead.
 *
 * <p>URLs {@code jdbc:oracle:thin:[user/pass]@host:port:INSTANCE} and
 * {@code jdbc:oracle:thin:@//host[:port]/INSTANCE} are accepted; host and port are ignored and
 * each instance name, lower-cased, is one database that lives until the JVM exits.
 *
 * <p>On the first connection to an instance the driver creates
 * {@code STUB_USERS(USERNAME, PASSWORD)} and then runs, in order, the scripts named in the
 * class-path resources {@code oracle/<instance>/index.txt} (one file name per line, relative to
 * {@code oracle/<instance>/}; blank lines and lines starting with # are skipped; every index.txt
 * on the class path is read, in class-path order). In a script a statement ends with ';' as the
 * last character of a line, and lines starting with -- are skipped.
 *
 * <p>Login: the user (ignoring case) and the password (exactly) must match a row of STUB_USERS,
 * or ORA-01017 is thrown; an empty STUB_USERS accepts anybody. A unique-key violation is thrown as
 * ORA-00001.
 *
 * <p>Connections translate SQL with {@link OracleSql}; prepareCall of a procedure block or a
 * {@code {call}} escape gives a CallableStatement that answers OUT parameters from the alias's
 * returned values.
 */
public class OracleDriver implements Driver {

    private static final Pattern URL_PATTERN = Pattern.compile(
            "jdbc:oracle:thin:(?:([^/@]*)/([^@]*))?@(?://)?[^:/]+(?::\\d+)?[:/]([\\w$#.-]+)",
            Pattern.CASE_INSENSITIVE);
    // VALUE is a keyword in H2 but a plain name in Oracle (e.g. "valor_unitario AS value").
    private static final String H2_OPTIONS = ";MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE";
    private static final String H2_USER = "STUB_ADMIN";
    private static final String H2_PASSWORD = "stub";
    private static final Set<String> LOADED = new HashSet<>();
    private static final Driver H2 = new org.h2.Driver();

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        Matcher m = url == null ? null : URL_PATTERN.matcher(url.trim());
        if (m == null || !m.matches()) {
            return null;
        }
        Properties props = info == null ? new Properties() : info;
        String user = m.group(1) != null ? m.group(1) : props.getProperty("user");
        String password = m.group(1) != null ? m.group(2) : props.getProperty("password");
        String instance = m.group(3).toLowerCase(Locale.ROOT);
        Properties h2Props = new Properties();
        h2Props.setProperty("user", H2_USER);
        h2Props.setProperty("password", H2_PASSWORD);
        Connection h2 = H2.connect("jdbc:h2:mem:" + instance + H2_OPTIONS, h2Props);
        try {
            load(h2, instance);
            checkLogin(h2, user, password);
        } catch (SQLException | RuntimeException e) {
            h2.close();
            throw e;
        }
        return (Connection) proxy(Connection.class, new ConnectionHandler(h2));
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && URL_PATTERN.matcher(url.trim()).matches();
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 23;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("No logger in the Oracle stand-in");
    }

    // Creates STUB_USERS and runs the instance scripts once per JVM.
    private static void load(Connection h2, String instance) throws SQLException {
        synchronized (LOADED) {
            if (LOADED.contains(instance)) {
                return;
            }
            try (Statement st = h2.createStatement()) {
                st.execute("CREATE TABLE IF NOT EXISTS STUB_USERS(USERNAME VARCHAR2(128), PASSWORD VARCHAR2(128))");
                for (String file : index(instance)) {
                    runScript(st, "oracle/" + instance + "/" + file);
                }
                LOADED.add(instance);
            } catch (SQLException | RuntimeException e) {
                // Start from an empty database next time rather than a half-loaded one.
                try (Statement st = h2.createStatement()) {
                    st.execute("DROP ALL OBJECTS");
                }
                throw e;
            }
        }
    }

    private static Set<String> index(String instance) throws SQLException {
        Set<String> files = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(loader().getResources("oracle/" + instance + "/index.txt"))) {
                try (InputStream in = url.openStream()) {
                    for (String line : read(in).split("\\R")) {
                        if (!line.isBlank() && !line.trim().startsWith("#")) {
                            files.add(line.trim());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read the stub index of " + instance, e);
        }
        return files;
    }

    private static void runScript(Statement st, String name) throws SQLException {
        String text;
        try (InputStream in = loader().getResourceAsStream(name)) {
            if (in == null) {
                throw new SQLException("Stub script not found on the class path: " + name);
            }
            text = read(in);
        } catch (IOException e) {
            throw new SQLException("Cannot read stub script " + name, e);
        }
        StringBuilder sql = new StringBuilder();
        for (String line : text.split("\\R")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("--") || (sql.length() == 0 && trimmed.isEmpty())) {
                continue;
            }
            sql.append(line).append('\n');
            if (trimmed.endsWith(";")) {
                execute(st, name, sql.substring(0, sql.lastIndexOf(";")));
                sql.setLength(0);
            }
        }
        if (!sql.toString().isBlank()) {
            execute(st, name, sql.toString());
        }
    }

    private static void execute(Statement st, String name, String sql) throws SQLException {
        try {
            st.execute(OracleSql.translate(sql));
        } catch (SQLException e) {
            throw new SQLException(name + ": " + e.getMessage(), e.getSQLState(), e.getErrorCode(), e);
        }
    }

    private static void checkLogin(Connection h2, String user, String password) throws SQLException {
        boolean empty = true;
        try (Statement st = h2.createStatement();
                ResultSet rs = st.executeQuery("SELECT USERNAME, PASSWORD FROM STUB_USERS")) {
            while (rs.next()) {
                empty = false;
                if (rs.getString(1) != null && rs.getString(1).equalsIgnoreCase(user)
                        && Objects.equals(rs.getString(2), password)) {
                    return;
                }
            }
        }
        if (!empty) {
            throw new SQLException("ORA-01017: invalid username/password; logon denied", "72000", 1017);
        }
    }

    private static ClassLoader loader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : OracleDriver.class.getClassLoader();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** Base of the proxies: answers Object methods and unwraps reflection exceptions. */
    private abstract static class Handler implements InvocationHandler {
        @Override
        public final Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "OracleDriver stand-in " + getClass().getSimpleName();
                }
            }
            try {
                return handle(proxy, m, args);
            } catch (InvocationTargetException e) {
                // H2's unique-key violation is answered as Oracle's ORA-00001.
                if (e.getCause() instanceof SQLException h2 && h2.getErrorCode() == 23505) {
                    throw new SQLException("ORA-00001: unique constraint violated", "23000", 1, h2);
                }
                throw e.getCause();
            }
        }

        abstract Object handle(Object proxy, Method m, Object[] args) throws Exception;
    }

    /** Connection wrapper: translates SQL and wraps statements. */
    private static final class ConnectionHandler extends Handler {
        private final Connection h2;

        ConnectionHandler(Connection h2) {
            this.h2 = h2;
        }

        @Override
        Object handle(Object proxy, Method m, Object[] args) throws Exception {
            String name = m.getName();
            if (name.equals("prepareCall")) {
                OracleSql.Call call = OracleSql.parseCall((String) args[0]);
                if (call != null) {
                    return proxy(CallableStatement.class, new CallHandler(h2, proxy, call));
                }
            }
            if ((name.startsWith("prepare") || name.equals("nativeSQL")) && args[0] instanceof String) {
                args = args.clone();
                args[0] = OracleSql.translate((String) args[0]);
            }
            Object result = m.invoke(h2, args);
            if (name.equals("createStatement")) {
                return proxy(Statement.class, new StatementHandler((Statement) result, proxy));
            }
            return result;
        }
    }

    /** Plain Statement wrapper: translates the SQL given to execute* and addBatch. */
    private static final class StatementHandler extends Handler {
        private final Statement st;
        private final Object connection;

        StatementHandler(Statement st, Object connection) {
            this.st = st;
            this.connection = connection;
        }

        @Override
        Object handle(Object proxy, Method m, Object[] args) throws Exception {
            String name = m.getName();
            if (name.equals("getConnection")) {
                return connection;
            }
            if ((name.startsWith("execute") || name.equals("addBatch")) && args != null && args[0] instanceof String) {
                args = args.clone();
                args[0] = OracleSql.translate((String) args[0]);
            }
            return m.invoke(st, args);
        }
    }

    /**
     * CallableStatement for a procedure call: keeps the IN values and OUT registrations, runs the
     * H2 CALL on execute and answers getX(index) of OUT parameters from the returned values.
     */
    private static final class CallHandler extends Handler {
        private final Connection h2;
        private final Object connection;
        private final OracleSql.Call call;
        private final Map<Integer, Object[]> binds = new TreeMap<>();
        private final List<Object[]> settings = new ArrayList<>();
        private final Set<Integer> outs = new TreeSet<>();
        private OracleSql.Plan plan;
        private PreparedStatement st;
        private SimpleResultSet values;
        private boolean closed;

        CallHandler(Connection h2, Object connection, OracleSql.Call call) {
            this.h2 = h2;
            this.connection = connection;
            this.call = call;
        }

        @Override
        Object handle(Object proxy, Method m, Object[] args) throws Exception {
            String name = m.getName();
            Class<?>[] types = m.getParameterTypes();
            boolean indexed = types.length > 0 && types[0] == int.class;
            if (m.getDeclaringClass() == CallableStatement.class && types.length > 0 && types[0] == String.class) {
                throw new SQLFeatureNotSupportedException("Named parameters are not supported by the stand-in: " + name);
            }
            switch (name) {
                case "registerOutParameter":
                    outs.add((Integer) args[0]);
                    return null;
                case "clearParameters":
                    binds.clear();
                    return null;
                case "execute":
                case "executeUpdate":
                case "executeLargeUpdate":
                    if (types.length > 0) {
                        throw new SQLException("Statement." + name + "(sql) cannot be used on a CallableStatement");
                    }
                    run();
                    return name.equals("execute") ? (Object) false : name.equals("executeUpdate") ? (Object) 0 : (Object) 0L;
                case "executeQuery":
                    throw new SQLException("executeQuery is not supported on a procedure call; use execute()");
                case "wasNull":
                    return values != null && values.wasNull();
                case "getConnection":
                    return connection;
                case "isClosed":
                    return closed;
                case "close":
                    closed = true;
                    if (st != null) {
                        st.close();
                    }
                    return null;
                default:
                    break;
            }
            if (indexed && name.startsWith("set") && types.length >= 2) {
                binds.put((Integer) args[0], new Object[] {m, args});
                return null;
            }
            if (indexed && name.startsWith("get") && !name.equals("getMoreResults")) {
                return outValue(m, args);
            }
            if (st != null) {
                return m.invoke(st, args);
            }
            if (m.getReturnType() == void.class) {
                // Settings such as setQueryTimeout are replayed on the H2 statement.
                settings.add(new Object[] {m, args});
                return null;
            }
            throw new SQLFeatureNotSupportedException("The stand-in cannot answer " + name + " before execute");
        }

        private void run() throws Exception {
            plan = call.plan(outs);
            if (st != null) {
                st.close();
            }
            st = h2.prepareStatement(plan.sql);
            for (Object[] setting : settings) {
                ((Method) setting[0]).invoke(st, (Object[]) setting[1]);
            }
            for (Map.Entry<Integer, Object[]> bind : binds.entrySet()) {
                int index = plan.in(bind.getKey());
                if (index > 0) {
                    Object[] args = ((Object[]) bind.getValue()[1]).clone();
                    args[0] = index;
                    ((Method) bind.getValue()[0]).invoke(st, args);
                }
            }
            List<Object> row = new ArrayList<>();
            if (st.execute()) {
                try (ResultSet rs = st.getResultSet()) {
                    if (rs.next()) {
                        // An Object[] holds the OUT values; otherwise each column is one.
                        int columns = rs.getMetaData().getColumnCount();
                        if (columns == 1 && rs.getObject(1) instanceof Object[]) {
                            row.addAll(Arrays.asList((Object[]) rs.getObject(1)));
                        } else {
                            for (int i = 1; i <= columns; i++) {
                                row.add(rs.getObject(i));
                            }
                        }
                    }
                }
            }
            values = new SimpleResultSet();
            for (int i = 1; i <= row.size(); i++) {
                values.addColumn("OUT" + i, Types.OTHER, 0, 0);
            }
            values.addRow(row.toArray());
            values.next();
        }

        private Object outValue(Method m, Object[] args) throws Exception {
            int index = (Integer) args[0];
            int column = plan == null ? 0 : plan.out(index);
            if (column == 0) {
                throw new SQLException("Parameter " + index + " of " + call.getName()
                        + " is not an OUT parameter, or the call has not been executed");
            }
            if (column > values.getColumnCount()) {
                throw new SQLException(call.getName() + " returned " + values.getColumnCount()
                        + " values but OUT parameter " + index + " needs value " + column);
            }
            Object[] shifted = args.clone();
            shifted[0] = column;
            return ResultSet.class.getMethod(m.getName(), m.getParameterTypes()).invoke(values, shifted);
        }
    }
}
