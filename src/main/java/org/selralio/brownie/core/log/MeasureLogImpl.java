/*
 * Times intervals with System.nanoTime, measured from construction or the last reset, and logs
 * each interval at info.
 */
package org.selralio.brownie.core.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 測定した時間をcommons-loggingのinfoレベルで「キーワード -- ミリ秒 ms」と出力する{@link MeasureLog}です。
 */
public class MeasureLogImpl implements MeasureLog {

	/** 出力先のログ。 */
	private final Log log;

	/** 測定を始めた時刻（ナノ秒）。 */
	private long start = System.nanoTime();

	/**
	 * コンストラクタ。
	 * @param loggerName ロガー名
	 */
	public MeasureLogImpl(String loggerName) {
		this.log = LogFactory.getLog(loggerName);
	}

	/** {@inheritDoc} */
	public void reset() {
		start = System.nanoTime();
	}

	/** {@inheritDoc} */
	public void done(String name) {
		long time = System.nanoTime() - start;
		// done leaves start unchanged, so repeated calls without reset all measure from the same
		// start.
		if (log.isInfoEnabled()) {
			// Nanoseconds are cut to whole microseconds and then divided as a double: 1234567 ns
			// gives "1.234 ms".
			log.info(name + " -- " + (time / 1000) / 1000.0 + " ms");
		}
	}
}
