/*
 * Binds a DispatchLog to the commons-logging log named by a class or string, resolving that log
 * each time the name is set. subLog builds a child whose name is this name plus the short class
 * name of an object, with the same default level, so the logger hierarchy carries a parent's level
 * settings down to its children.
 */
package org.selralio.brownie.core.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.core.lang.ClassUtils;

/**
 * ロガー名で出力先を決める{@link DispatchLog}です。
 * {@link #subLog(Object)}で、このログの名前の下に子のログを作れます。
 * 子のロガー名は「親のロガー名.子のクラス名（パッケージ名なし）」となり、
 * ロガーの階層に沿ってログレベルの設定が子に及びます。
 */
public class CascadeNamedLog extends DispatchLog {

	/** ロガー名。 */
	private String loggerName;

	/** ロガー名に対応するログ。 */
	private Log log;

	/** コンストラクタ。クラス名をロガー名とし、デフォルトログレベルはdebugです。 */
	public CascadeNamedLog(Class clazz) {
		this(clazz, "debug");
	}

	/** コンストラクタ。クラス名をロガー名とします。 */
	public CascadeNamedLog(Class clazz, String defaultLevel) {
		this(clazz.getName(), defaultLevel);
	}

	/** コンストラクタ。 */
	public CascadeNamedLog(String loggerName, String defaultLevel) {
		super(defaultLevel);
		// Setting the name here is what resolves log; getLog, log and error all write through it.
		setLoggerName(loggerName);
	}

	/**
	 * 子のログを作ります。ロガー名はこのログのロガー名に子のクラス名を続けたもの、
	 * デフォルトログレベルはこのログと同じです。
	 * @param child ログを出力するオブジェクト
	 */
	public CascadeNamedLog subLog(Object child) {
		// For name "app.Dao" and a child of class com.example.Finder the child is named
		// "app.Dao.Finder"; a null child gives "app.Dao.null".
		return new CascadeNamedLog(loggerName + "." + ClassUtils.getShortClassName(child, "null"),
				getDefaultLevel());
	}

	/** ロガー名を返します。 */
	public String getLoggerName() {
		return loggerName;
	}

	/** ロガー名を設定します。以後のログはこの名前のロガーに出力します。 */
	public void setLoggerName(String loggerName) {
		this.loggerName = loggerName;
		// The log is looked up again on every rename, so messages after the call go to the logger
		// with the new name.
		this.log = LogFactory.getLog(loggerName);
	}

	/** {@inheritDoc} */
	protected Log getLog() {
		return log;
	}

	/** エラーを出力します。 */
	public void error(String message) {
		log.error(message);
	}

	/** エラーを例外のスタックトレースとともに出力します。 */
	public void error(String message, Throwable t) {
		log.error(message, t);
	}
}
