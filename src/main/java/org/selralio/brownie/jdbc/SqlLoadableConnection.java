/*
 * Connection wrapper that builds prepared and callable statements from SQL text kept in resource
 * files. The constructors build a base StreamFactoryFacade from an optional resource setting, copy
 * it with a lookup relative to the caller class inserted at position 1, and hand that copy to a
 * StringLoader. Each FromFile method loads the SQL by key through load and then calls the matching
 * prepareStatement or prepareCall of the wrapped connection. SqlLoadableStatement instances are
 * given the base facade instead, without the caller-relative entry.
 */
package org.selralio.brownie.jdbc;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.commons.lang.StringUtils;
import org.selralio.brownie.core.io.sf.RelativeClassResourceStreamFactory;
import org.selralio.brownie.core.io.sf.StreamFactory;
import org.selralio.brownie.core.io.sf.StreamFactoryFacade;
import org.selralio.brownie.core.io.sf.StringLoader;
import org.selralio.brownie.jdbc.wrapper.ConnectionWrapper;

public final class SqlLoadableConnection extends ConnectionWrapper {
    /**
     * Search chain used by this connection's own loader: the base facade plus the caller-relative
     * lookup.
     */
    private final StreamFactory streamFactory;
    /**
     * The base chain built from sqlResources, handed as is to each SqlLoadableStatement, which is
     * therefore not given the caller-relative lookup added for this connection.
     */
    private final StreamFactoryFacade baseFactoryFacade;
    private final StringLoader loader;

    public SqlLoadableConnection(Connection source) {
        // No caller class is given, so newFactory falls back to resolving SQL relative to
        // SqlLoadableConnection itself.
        this(source, null);
    }

    /** @param classToBeCalled 呼び出し元となるクラス名。その相対パスがSQLの検索パスとなる。 */
    public SqlLoadableConnection(Connection source, String classToBeCalled) {
        this(source, classToBeCalled, null);
    }

    /** @param classToBeCalled 呼び出し元となるクラス名。その相対パスがSQLの検索パスとなる。 */
    public SqlLoadableConnection(Connection source, String classToBeCalled, String sqlResources) {
        super(source);
        // The base facade has to exist before newFactory copies it, so these two assignments
        // cannot swap.
        this.baseFactoryFacade = newBaseFactoryFacade(sqlResources);
        this.streamFactory = newFactory(classToBeCalled, baseFactoryFacade);
        this.loader = new StringLoader(streamFactory);
    }

    /** 指定したキーのファイルをロードし、その中身をStringにして返す */
    protected final String load(String key) throws SQLException {
        try {
            return loader.load(key);
        } catch (IOException e) {
            // A read failure is reported as SQLException so callers handle a single exception
            // type; only the message is copied over.
            throw new SQLException(e.getMessage());
        }
    }

    static StreamFactoryFacade newBaseFactoryFacade(String sqlResources) {
        return StreamFactoryFacade.newFacade(sqlResources);
    }

    static StreamFactory newFactory(String classToBeCalled, StreamFactoryFacade baseFactoryFacade) {
        // 呼び出し元クラスからの相対リソースを検索先に加える。クラス名が空ならこのクラスを基準とする。
        StreamFactoryFacade result = baseFactoryFacade.copy();
        // Inserted at index 1, behind whatever newFacade placed at index 0; an empty or null class
        // name falls back to this class.
        result.add(1, new RelativeClassResourceStreamFactory(
                StringUtils.isEmpty(classToBeCalled) ?
                        SqlLoadableConnection.class.getName() :
                        classToBeCalled
        ));
        return result;
    }

    /** statementにてファイルから読み込みが行えるようにする。 */
    public SqlLoadableStatement createSqlLoadableStatement() throws SQLException {
        // The statement wraps a plain statement from the wrapped connection and gets the base
        // chain, not streamFactory.
        return new SqlLoadableStatement(super.createStatement(), this.baseFactoryFacade);
    }

    /** statementにてファイルから読み込みが行えるようにする。 */
    public SqlLoadableStatement createSqlLoadableStatement(
            int resultSetType, int resultSetConcurrency) throws SQLException {
        return new SqlLoadableStatement(super.createStatement(
                resultSetType, resultSetConcurrency), this.baseFactoryFacade);
    }

    /** statementにてファイルから読み込みが行えるようにする。 */
    public SqlLoadableStatement createSqlLoadableStatement(
            int resultSetType, int resultSetConcurrency,
            int resultSetHoldability) throws SQLException {
        return new SqlLoadableStatement(super.createStatement(
                resultSetType, resultSetConcurrency, resultSetHoldability), this.baseFactoryFacade);
    }

    /** SQLをファイルから読み込む。 */
    public CallableStatement prepareCallFromFile(
            String sqlKey, int resultSetType,
            int resultSetConcurrency,
            int resultSetHoldability)
            throws SQLException {
        // load runs first, so a read failure surfaces as SQLException before prepareCall on the
        // wrapped connection is reached.
        return super.prepareCall(load(sqlKey),
                resultSetType,
                resultSetConcurrency,
                resultSetHoldability);
    }


    /** SQLをファイルから読み込む。 */
    public CallableStatement prepareCallFromFile(
            String sqlKey,
            int resultSetType,
            int resultSetConcurrency)
            throws SQLException {
        return super.prepareCall(
                load(sqlKey),
                resultSetType,
                resultSetConcurrency);
    }

    /** SQLをファイルから読み込む。 */
    public CallableStatement prepareCallFromFile(String sqlKey)
            throws SQLException {
        return super.prepareCall(load(sqlKey));
    }

    /** SQLをファイルから読み込む。 */
    public PreparedStatement prepareStatementFromFile(
            String sqlKey,
            int resultSetType,
            int resultSetConcurrency,
            int resultSetHoldability
    ) throws SQLException {
        return super.prepareStatement(
                load(sqlKey),
                resultSetType,
                resultSetConcurrency,
                resultSetHoldability);
    }

    /** SQLをファイルから読み込む。 */
    public PreparedStatement prepareStatementFromFile(
            String sqlKey,
            int resultSetType,
            int resultSetConcurrency
    ) throws SQLException {
        return super.prepareStatement(
                load(sqlKey),
                resultSetType,
                resultSetConcurrency);
    }

    /** SQLをファイルから読み込む。 */
    public PreparedStatement prepareStatementFromFile(String sqlKey,
                                                      int autoGeneratedKeys)
            throws SQLException {
        return super.prepareStatement(
                load(sqlKey),
                autoGeneratedKeys);
    }

    /** SQLをファイルから読み込む。 */
    public PreparedStatement prepareStatementFromFile(String sqlKey, int[] columnIndexes)
            throws SQLException {
        // columnIndexes and columnNames choose which generated key columns the driver returns,
        // passed through unchanged.
        return super.prepareStatement(
                load(sqlKey),
                columnIndexes);
    }

    /** SQLをファイルから読み込む。 */
    public PreparedStatement prepareStatementFromFile(String sqlKey, String[] columnNames)
            throws SQLException {
        return super.prepareStatement(
                load(sqlKey),
                columnNames);
    }

    /** SQLをファイルから読み込む。 */
    public PreparedStatement prepareStatementFromFile(String sqlKey)
            throws SQLException {
        // Simplest form: the loaded text is prepared with the wrapped connection's defaults for
        // type, concurrency and holdability.
        return super.prepareStatement(
                load(sqlKey));
    }
}
