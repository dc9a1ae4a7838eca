/*
 * Writes a message to the subclass's commons-logging log at a level chosen by a stored name, which
 * is lower-cased when it is set.
 */
package org.selralio.brownie.core.log;

import java.util.Locale;

import org.apache.commons.logging.Log;

/**
 * ログレベルに対応したロガーへ処理を振り分けるログです。
 * {@link #log(String)}は、デフォルトログレベル（trace, debug, info, warn, error, fatal）で出力します。
 */
public abstract class DispatchLog {

	/** デフォルトログレベル。 */
	private String defaultLevel;

	/** コンストラクタ。 */
	protected DispatchLog(String defaultLevel) {
		setDefaultLevel(defaultLevel);
	}

	/**
	 * 出力先のcommons-loggingのログを返します。
	 */
	protected abstract Log getLog();

	/**
	 * デフォルトログレベルを返します。
	 */
	public String getDefaultLevel() {
		return defaultLevel;
	}

	/**
	 * デフォルトログレベルを設定します。
	 * @param defaultLevel trace, debug, info, warn, error, fatalのいずれか（大文字小文字は問いません。それ以外はfatalで出力します）
	 */
	public void setDefaultLevel(String defaultLevel) {
		// String.valueOf turns null into "null", which matches no level; the English locale keeps
		// "INFO" becoming "info" under any default locale.
		this.defaultLevel = String.valueOf(defaultLevel).toLowerCase(Locale.ENGLISH);
	}

	/**
	 * デフォルトログレベルでメッセージを出力します。
	 */
	public void log(String message) {
		// The log and level are read on each call, so a change made through a setter applies to
		// the next message.
		Log log = getLog();
		String level = getDefaultLevel();
		if ("trace".equals(level)) {
			log.trace(message);
		} else if ("debug".equals(level)) {
			log.debug(message);
		} else if ("info".equals(level)) {
			log.info(message);
		} else if ("warn".equals(level)) {
			log.warn(message);
		} else if ("error".equals(level)) {
			log.error(message);
		} else {
			// Any unrecognized level, a null one included, ends up at fatal.
			log.fatal(message);
		}
	}
}
