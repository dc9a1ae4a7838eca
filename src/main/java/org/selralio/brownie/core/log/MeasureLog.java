package org.selralio.brownie.core.log;

/**
 * 処理時間を測定して記録するログです。
 * {@link #reset()}で測定を始め、{@link #done(String)}でそこからの時間を記録します。
 */
public interface MeasureLog {

	/** 測定を始めます。 */
	public void reset();

	/**
	 * 直前の{@link #reset()}からの時間を記録します。
	 * @param name 測定結果を切り分けるキーワード
	 */
	public void done(String name);
}
