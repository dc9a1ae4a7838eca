package org.selralio.joey.gen.command.rdb2java;

import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.rdb.Column;

/**
 * RDBの型をJAVAの型に対応づけるストラテジ。
 */
public interface TypeMappingStrategy {
	/**
	 * @param column カラム
	 * @return JAVAの型。対応が無ければnull
	 */
	public Type toJavaType(Column column);

	/**
	 * @param typeName RDBの型名
	 * @return JAVAの型。対応が無ければnull
	 */
	public Type toJavaType(String typeName);
}
