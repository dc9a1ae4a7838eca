/*
 * Reports any visited table in which no column is marked as primary key.
 */
package org.selralio.joey.gen.command.rdb;

import java.util.Iterator;

import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 主キーが必須の場合、これを使用する。
 * 
 * @uml.dependency   supplier="org.selralio.joey.gen.model.rdb.Table"
 */

public class CheckPrimaryKey extends RdbCommand {

    
	/**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Table)
	 */
	public void visit(Table table) {
		for (Iterator i = table.getColumns().iterator(); i.hasNext();) {
            Column column = (Column) i.next();
            // Returns at the first key column, so the error is added only after all columns are
            // seen. A table with no columns is reported.
            if (column.isPrimaryKey()){
            	return;
            }
        }
		addError(table, "table has no primary key!");
	}

}
