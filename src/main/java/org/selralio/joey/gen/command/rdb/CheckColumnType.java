package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.ColumnType;

/**
 * 
 * カラムの型をチェックする。
 * 正しい型の名前を指定しているか、必須のオプション(size)を
 * 指定しているか。
 * 
 * @uml.dependency   supplier="org.selralio.joey.gen.model.rdb.ColumnType"
 */

public class CheckColumnType extends RdbCommand {


	/**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Column)
	 */
	public void visit(Column column) {
		if (StringUtils.isEmpty(column.getType())){
			addError(column, "column requires type");
			return;
		}
		
		// Looked up by the declared type name; an enumeration of the database is a type too. Size is
		// checked only for types that demand one, and a size below 1 counts as missing.
		ColumnType type = ColumnType.get(column.getType());
		if (type==null){
			if (column.getEnum()==null) {
				addError(column, "type '" + column.getType() + "' not found");
			}
			return;
		}
		
		if (type.isRequiredSize() && column.getSizeAsInt()<1){
            addError(column, "type '" + type.getName() + "' requires size");
		}

	}

}
