package org.selralio.joey.gen.command.rdb2java;

import java.util.Map;

import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;

/**
 * RDBモデルからJAVAモデルを作成する。
 */
public interface Rdb2JavaBuilder {
	/**
	 * @param properties 設定 (Antのプロパティなど)
	 */
	public void setProperties(Map properties);

	/**
	 * RDBモデルを準備・検査して、JAVAモデルを作成する。
	 * @param databases RDBモデル
	 * @return JAVAモデル
	 */
	public AppDomain execute(Databases databases);

	/**
	 * @return RDB要素からJAVA要素へのマップ
	 */
	public Map getRdb2Java();
}
